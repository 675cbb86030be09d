/*
 * Pairs an executor with a failure listener. onComplete ignores successful tasks and otherwise
 * schedules a FailureListenerCall, which reads c again under lock b. cancel nulls c under the same
 * lock, so once it returns no callback starts.
 */
package com.google.android.gms.tasks;

import java.util.concurrent.Executor;

final class FailureListenerEntry<TResult> implements ListenerEntry<TResult> {
    private final Executor a;

    /**
     * Package-private so FailureListenerCall can lock on it.
     */
    final Object b = new Object();

    OnFailureListener c;

    public FailureListenerEntry(Executor executor, OnFailureListener listener) {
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

    // Only unsuccessful tasks are handed to the executor.
    @Override
    public final void onComplete(Task<TResult> task) {
        if (!task.isSuccessful()) {
            // Shares its lock with cancel(), so once the listener is cleared no new run is scheduled;
            // execute is called outside the lock.
            synchronized (b) {
                if (c == null) {
                    return;
                }
            }

            a.execute(new FailureListenerCall(this, task));
        }
    }
}
