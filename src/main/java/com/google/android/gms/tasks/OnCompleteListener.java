/*
 * Implemented by callers; CompleteListenerEntry calls it for each finished task, successful or
 * not.
 */
package com.google.android.gms.tasks;

/**
 * Listener notified when a task completes, whatever its outcome.
 */
public interface OnCompleteListener<TResult> {

    void onComplete(Task<TResult> task);
}
