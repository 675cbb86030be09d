/*
 * Runnable scheduled by SuccessListenerEntry. On run it rechecks the entry's listener under the
 * entry's lock and, if it is still set, hands it task.getResult(), so a cancel in between drops
 * the callback.
 */
package com.google.android.gms.tasks;

/**
 * Runs on the executor of SuccessListenerEntry: calls its listener under its lock, unless it
 * was cleared.
 */
final class SuccessListenerCall<TResult> implements Runnable {
    private final SuccessListenerEntry<TResult> entry;

    private final Task<TResult> task;

    SuccessListenerCall(SuccessListenerEntry<TResult> entry, Task<TResult> task) {
        this.entry = entry;
        this.task = task;
    }

    @Override
    public final void run() {
        synchronized (entry.b) {
            if (entry.c != null) {
                entry.c.onSuccess(task.getResult());
            }
        }
    }
}
