package com.google.android.gms.e;

/**
 * Runs on the executor of k: calls its listener under its lock, unless it was cleared.
 */
final class l<TResult> implements Runnable {
    private final k<TResult> a;

    private final e<TResult> b;

    l(k<TResult> listener, e<TResult> task) {
        this.a = listener;
        this.b = task;
    }

    @Override
    public final void run() {
        synchronized (a.b) {
            if (a.c != null) {
                a.c.onFailure(b.d());
            }
        }
    }
}
