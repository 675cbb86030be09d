package com.google.firebase.database;

/** Stand-in for a database error: why the read failed. */
public class DatabaseError {
    private final Exception exception;

    DatabaseError(Exception exception) {
        this.exception = exception;
    }

    public Exception toException() {
        // Returns the read's own exception, not a DatabaseException as in Firebase.
        return exception;
    }
}
