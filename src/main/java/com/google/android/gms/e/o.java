package com.google.android.gms.e;

/**
 * A registered listener that a completed task is handed to.
 */
interface o<TResult> {

    // Hands on a completed task.
    void a(e<TResult> task);

    // Drops the listener so no further callback is delivered.
    void a();
}
