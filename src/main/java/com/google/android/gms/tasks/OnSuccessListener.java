package com.google.android.gms.tasks;

/**
 * @param <TResult> The type returned by the completed task.
 */
public interface OnSuccessListener<TResult> {

    /**
     * Receives the completed task's result; the wrappers deliver it only when isSuccessful() is true.
     */
    void onSuccess(TResult result);
}
