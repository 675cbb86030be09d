package com.google.firebase.database;

/** Stand-in for a database error: why the read failed. */
public class c {
    private final Exception exception;

    c(Exception exception) {
        this.exception = exception;
    }

    public Exception b() {
        return exception;
    }
}
