/*
 * Abstract task state that the listener entries read: isSuccessful picks which entry forwards a
 * task, getResult feeds success listeners and getException feeds failure listeners. A subclass
 * must supply the failure and success registrations and the four readers. The completion
 * registrations throw UnsupportedOperationException unless overridden, so TasksTest's stub
 * implements only the abstract methods.
 */
package com.google.android.gms.tasks;

import android.app.Activity;

import java.util.concurrent.Executor;

/**
 * @param <TResult> The type of the result of the operation.
 */
public abstract class Task<TResult> {

    /**
     * Registers a failure listener; the two-argument form chooses the executor that runs it.
     */
    public abstract Task<TResult> addOnFailureListener(OnFailureListener listener);

    public abstract Task<TResult> addOnFailureListener(Executor executor, OnFailureListener listener);

    /**
     * Accepts a listener for any supertype of TResult, so an OnSuccessListener<Object> also fits.
     */
    public abstract Task<TResult> addOnSuccessListener(Executor executor, OnSuccessListener<? super TResult> listener);

    /**
     * Adds a completion listener; not supported unless a subclass overrides it.
     */
    public Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener) {
        // The default throws, so only subclasses that override it support this listener type.
        throw new UnsupportedOperationException("addOnCompleteListener is not implemented");
    }

    /**
     * Adds a completion listener run on the given executor; not supported unless a subclass
     * overrides it.
     */
    public Task<TResult> addOnCompleteListener(Executor executor, OnCompleteListener<TResult> listener) {
        throw new UnsupportedOperationException("addOnCompleteListener is not implemented");
    }

    /**
     * Adds a completion listener tied to the given activity; not supported unless a subclass
     * overrides it.
     */
    public Task<TResult> addOnCompleteListener(Activity activity, OnCompleteListener<TResult> listener) {
        throw new UnsupportedOperationException("addOnCompleteListener is not implemented");
    }

    /**
     * The entries never call isComplete; they treat any task handed to onComplete as finished.
     */
    public abstract boolean isComplete();

    /**
     * Returns true if the task completed successfully.
     */
    public abstract boolean isSuccessful();

    /**
     * SuccessListenerCall reads this only after isSuccessful returned true.
     */
    public abstract TResult getResult();

    /**
     * Passed to onFailure only for tasks that were not successful; TasksTest's stub returns null
     * on success.
     */
    public abstract Exception getException();
}
