package com.google.firebase.database;

/**
 * Stand-in for the Firebase Realtime Database client (not served here): it reads the database
 * through its REST form, {@code <url>/<path>.json}. The url is the system property
 * {@code firebase.database.url}, which points at this machine (the stub server in stubs/).
 */
public class FirebaseDatabase {
    private static final FirebaseDatabase instance = new FirebaseDatabase();

    public static FirebaseDatabase getInstance() {
        return instance;
    }

    public DatabaseReference getReference(String path) {
        // Without the property it falls back to localhost:9000, not to the project's database.
        return new DatabaseReference(System.getProperty("firebase.database.url", "http://localhost:9000") + "/" + path + ".json");
    }
}
