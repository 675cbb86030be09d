package com.google.android.gms.e;

/**
 * @param <TResult> The type returned by the completed task.
 */
public interface c<TResult> {

    /**
     * Receives the completed task's result; the wrappers deliver it only when b() is true.
     */
    void onSuccess(TResult result);
}
