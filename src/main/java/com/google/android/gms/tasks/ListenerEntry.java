package com.google.android.gms.tasks;

/**
 * A registered listener that a completed task is handed to.
 */
interface ListenerEntry<TResult> {

    // Hands on a completed task.
    void onComplete(Task<TResult> task);

    // Drops the listener so no further callback is delivered.
    void cancel();
}
