package com.google.android.gms.tasks;

import java.util.concurrent.Executor;

final class SuccessListenerEntry<TResult> implements ListenerEntry<TResult> {
    private final Executor executor;

    final Object lock = new Object();

    OnSuccessListener<? super TResult> listener;

    public SuccessListenerEntry(Executor executor, OnSuccessListener<? super TResult> listener) {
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

    // Only successful tasks are handed to the executor.
    @Override
    public final void onComplete(Task<TResult> task) {
        if (task.isSuccessful()) {
            // Shares its lock with cancel(), so once the listener is cleared no new run is scheduled;
            // execute is called outside the lock so the executor never holds it.
            synchronized (lock) {
                if (listener == null) {
                    return;
                }
            }

            executor.execute(new SuccessListenerCall(this, task));
        }
    }
}
