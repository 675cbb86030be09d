/*
 * Pairs an executor with a completion listener: onComplete schedules a CompleteListenerCall for
 * every task, and cancel clears the listener under lock b. The call rechecks c under the same
 * lock, so the listener only runs while registered, and b also keeps a running callback and cancel
 * from overlapping.
 */
package com.google.android.gms.tasks;

import java.util.concurrent.Executor;

/**
 * Wraps a listener with its executor; every completed task is scheduled, whatever its outcome.
 */
final class CompleteListenerEntry<TResult> implements ListenerEntry<TResult> {
    private final Executor a;

    /**
     * Package-private so CompleteListenerCall can lock on it.
     */
    final Object b = new Object();

    OnCompleteListener<TResult> c;

    public CompleteListenerEntry(Executor executor, OnCompleteListener<TResult> listener) {
        this.a = executor;
        this.c = listener;
    }

    // Drops the listener so no further callback is delivered.
    @Override
    public final void cancel() {
        synchronized (b) {
            c = null;
        }
    }

    // Hands the task to the executor while a listener is still registered.
    @Override
    public final void onComplete(Task<TResult> task) {
        // Checked under the same lock cancel() clears with, but execute is called outside it so the
        // executor never runs while holding the lock.
        synchronized (b) {
            if (c == null) {
                return;
            }
        }

        a.execute(new CompleteListenerCall(this, task));
    }
}
