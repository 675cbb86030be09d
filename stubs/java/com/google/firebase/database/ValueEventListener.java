package com.google.firebase.database;

/** Stand-in for the database's value listener. */
public interface p {
    void onDataChange(b snapshot);

    void onCancelled(c error);
}
