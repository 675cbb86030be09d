package com.google.android.gms.tasks;

import java.util.concurrent.Executor;

final class FailureListenerEntry<TResult> implements ListenerEntry<TResult> {
    private final Executor executor;

    final Object lock = new Object();

    OnFailureListener listener;

    public FailureListenerEntry(Executor executor, OnFailureListener listener) {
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

    // Only unsuccessful tasks are handed to the executor.
    @Override
    public final void onComplete(Task<TResult> task) {
        if (!task.isSuccessful()) {
            // Shares its lock with cancel(), so once the listener is cleared no new run is scheduled;
            // execute is called outside the lock.
            synchronized (lock) {
                if (listener == null) {
                    return;
                }
            }

            executor.execute(new FailureListenerCall(this, task));
        }
    }
}
