package com.google.android.gms.e;

import java.util.concurrent.Executor;

/**
 * Wraps a listener with its executor; every completed task is scheduled, whatever its outcome.
 */
final class i<TResult> implements o<TResult> {
    private final Executor a;

    final Object b = new Object();

    a<TResult> c;

    public i(Executor executor, a<TResult> listener) {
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

    // Hands the task to the executor while a listener is still registered.
    @Override
    public final void a(e<TResult> task) {
        // Checked under the same lock a() clears with, but execute is called outside it so the
        // executor never runs while holding the lock.
        synchronized (b) {
            if (c == null) {
                return;
            }
        }

        a.execute(new j(this, task));
    }
}
