package com.google.android.gms.e;

/**
 * Runs on the executor of m: calls its listener under its lock, unless it was cleared.
 */
final class n<TResult> implements Runnable {
    private final m<TResult> a;

    private final e<TResult> b;

    n(m<TResult> listener, e<TResult> task) {
        this.a = listener;
        this.b = task;
    }

    @Override
    public final void run() {
        synchronized (a.b) {
            if (a.c != null) {
                a.c.onSuccess(b.c());
            }
        }
    }
}
