package com.google.android.gms.e;

/**
 * Listener notified with the error of a task that did not succeed.
 */
public interface b {

    /**
     * In the wrappers shown here, this is only delivered for tasks whose b() is false.
     */
    void onFailure(Exception exception);
}
