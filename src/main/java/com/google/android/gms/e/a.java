package com.google.android.gms.e;

/**
 * Listener notified when a task completes, whatever its outcome.
 */
public interface a<TResult> {

    void onComplete(e<TResult> task);
}
