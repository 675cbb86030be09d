package com.google.firebase.messaging;

/** Stand-in for a push message: its sender and, when it has one, its notification. */
public class b {
    private final String from;
    private final a notification;

    b(String from, String body) {
        this.from = from;
        this.notification = body == null ? null : new a(body);
    }

    public String a() {
        return from;
    }

    public a b() {
        return notification;
    }

    /** The notification part of a message. */
    public static class a {
        private final String body;

        a(String body) {
            this.body = body;
        }

        public String a() {
            return body;
        }
    }
}
