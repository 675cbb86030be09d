package com.google.android.gms.e;

/**
 * Runs on the executor of i: calls its listener under its lock, unless it was cleared.
 */
final class j<TResult> implements Runnable {
    private final i<TResult> a;

    private final e<TResult> b;

    j(i<TResult> listener, e<TResult> task) {
        this.a = listener;
        this.b = task;
    }

    @Override
    public final void run() {
        synchronized (a.b) {
            if (a.c != null) {
                a.c.onComplete(b);
            }
        }
    }
}
