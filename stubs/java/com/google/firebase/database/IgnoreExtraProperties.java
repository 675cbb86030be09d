package com.google.firebase.database;

/** Stand-in for the database's marker annotation on model classes; it changes nothing here. */
public @interface IgnoreExtraProperties {
}
