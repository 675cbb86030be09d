package com.google.android.gms.e;

import java.util.concurrent.Executor;

final class k<TResult> implements o<TResult> {
    private final Executor a;

    final Object b = new Object();

    b c;

    public k(Executor executor, b listener) {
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

    // Only unsuccessful tasks are handed to the executor.
    @Override
    public final void a(e<TResult> task) {
        if (!task.b()) {
            // Shares its lock with a(), so once the listener is cleared no new run is scheduled;
            // execute is called outside the lock.
            synchronized (b) {
                if (c == null) {
                    return;
                }
            }

            a.execute(new l(this, task));
        }
    }
}
