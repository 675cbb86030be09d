package com.google.firebase.iid;

import java.util.UUID;

/** Stand-in for Firebase's instance id: a token made once on this machine. */
public class FirebaseInstanceId {
    private static final FirebaseInstanceId instance = new FirebaseInstanceId();
    private final String token = UUID.randomUUID().toString();

    public static FirebaseInstanceId getInstance() {
        return instance;
    }

    public String getToken() {
        // Never null here; the library returns null until a token has been generated.
        return token;
    }
}
