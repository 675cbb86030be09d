package com.google.android.gms.tasks;

import java.util.concurrent.Executor;

/**
 * Wraps a listener with its executor; every completed task is scheduled, whatever its outcome.
 */
final class CompleteListenerEntry<TResult> implements ListenerEntry<TResult> {
    private final Executor executor;

    final Object lock = new Object();

    OnCompleteListener<TResult> listener;

    public CompleteListenerEntry(Executor executor, OnCompleteListener<TResult> listener) {
        this.executor = executor;
        this.listener = listener;
    }

    // Drops the listener so no further callback is delivered.
    @Override
    public final void cancel() {
        synchronized (lock) {
            listener = null;
        }
    }

    // Hands the task to the executor while a listener is still registered.
    @Override
    public final void onComplete(Task<TResult> task) {
        // Checked under the same lock cancel() clears with, but execute is called outside it so the
        // executor never runs while holding the lock.
        synchronized (lock) {
            if (listener == null) {
                return;
            }
        }

        executor.execute(new CompleteListenerCall(this, task));
    }
}
