package com.google.android.gms.e;

import android.app.Activity;

import java.util.concurrent.Executor;

/**
 * @param <TResult> The type of the result of the operation.
 */
public abstract class e<TResult> {

    /**
     * Registers a failure listener; the two-argument form chooses the executor that runs it.
     */
    public abstract e<TResult> a(b listener);

    public abstract e<TResult> a(Executor executor, b listener);

    /**
     * Accepts a listener for any supertype of TResult, so a c<Object> also fits.
     */
    public abstract e<TResult> a(Executor executor, c<? super TResult> listener);

    /**
     * Adds a completion listener; not supported unless a subclass overrides it.
     */
    public e<TResult> a(a<TResult> listener) {
        // The default throws, so only subclasses that override it support this listener type.
        throw new UnsupportedOperationException("addOnCompleteListener is not implemented");
    }

    /**
     * Adds a completion listener run on the given executor; not supported unless a subclass
     * overrides it.
     */
    public e<TResult> a(Executor executor, a<TResult> listener) {
        throw new UnsupportedOperationException("addOnCompleteListener is not implemented");
    }

    /**
     * Adds a completion listener tied to the given activity; not supported unless a subclass
     * overrides it.
     */
    public e<TResult> a(Activity activity, a<TResult> listener) {
        throw new UnsupportedOperationException("addOnCompleteListener is not implemented");
    }

    public abstract boolean a();

    /**
     * Returns true if the task completed successfully.
     */
    public abstract boolean b();

    public abstract TResult c();

    public abstract Exception d();
}
