/*
 * Runnable that one executor run performs for CompleteListenerEntry. It rechecks the entry's
 * listener field under the entry's lock, so a cancel between scheduling and running drops the
 * callback.
 */
package com.google.android.gms.tasks;

/**
 * Runs on the executor of CompleteListenerEntry: calls its listener under its lock, unless it
 * was cleared.
 */
final class CompleteListenerCall<TResult> implements Runnable {
    private final CompleteListenerEntry<TResult> entry;

    private final Task<TResult> task;

    CompleteListenerCall(CompleteListenerEntry<TResult> entry, Task<TResult> task) {
        this.entry = entry;
        this.task = task;
    }

    @Override
    public final void run() {
        synchronized (entry.b) {
            if (entry.c != null) {
                entry.c.onComplete(task);
            }
        }
    }
}
