package com.google.firebase.database;

/**
 * Stand-in for the Firebase Realtime Database client (not served here): it reads the database
 * through its REST form, {@code <url>/<path>.json}. The url is the system property
 * {@code firebase.database.url}, which points at this machine (the stub server in stubs/).
 */
public class g {
    private static final g instance = new g();

    public static g a() {
        return instance;
    }

    public e a(String path) {
        return new e(System.getProperty("firebase.database.url", "http://localhost:9000") + "/" + path + ".json");
    }
}
