/*
 * Runnable scheduled by FailureListenerEntry. When it runs, it rechecks the entry's listener under
 * the entry's lock and, if it is still set, passes the task's exception to onFailure; a cancel in
 * between skips it.
 */
package com.google.android.gms.tasks;

/**
 * Runs on the executor of FailureListenerEntry: calls its listener under its lock, unless it
 * was cleared.
 */
final class FailureListenerCall<TResult> implements Runnable {
    private final FailureListenerEntry<TResult> entry;

    private final Task<TResult> task;

    FailureListenerCall(FailureListenerEntry<TResult> entry, Task<TResult> task) {
        this.entry = entry;
        this.task = task;
    }

    @Override
    public final void run() {
        synchronized (entry.b) {
            if (entry.c != null) {
                entry.c.onFailure(task.getException());
            }
        }
    }
}
