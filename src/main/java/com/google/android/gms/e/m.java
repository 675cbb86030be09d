package com.google.android.gms.e;

import java.util.concurrent.Executor;

final class m<TResult> implements o<TResult> {
    private final Executor a;

    final Object b = new Object();

    c<? super TResult> c;

    public m(Executor executor, c<? super TResult> listener) {
        this.a = executor;
        this.c = listener;
    }

    // Drops the listener so no further callback is delivered.
    @Override
    public final void a() {
        synchronized (b) {
            c = null;
        }
    }

    // Only successful tasks are handed to the executor.
    @Override
    public final void a(e<TResult> task) {
        if (task.b()) {
            // Shares its lock with a(), so once the listener is cleared no new run is scheduled;
            // execute is called outside the lock so the executor never holds it.
            synchronized (b) {
                if (c == null) {
                    return;
                }
            }

            a.execute(new n(this, task));
        }
    }
}
