package com.google.android.gms.tasks;

/**
 * Listener notified with the error of a task that did not succeed.
 */
public interface OnFailureListener {

    /**
     * In the wrappers shown here, this is only delivered for tasks whose isSuccessful() is false.
     */
    void onFailure(Exception exception);
}
