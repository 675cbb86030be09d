package com.google.firebase.messaging;

/** Stand-in for a push message: its sender and, when it has one, its notification. */
public class RemoteMessage {
    private final String from;
    private final Notification notification;

    RemoteMessage(String from, String body) {
        this.from = from;
        // Only a body makes a notification here; the library also builds one from a notification
        // payload without a body.
        this.notification = body == null ? null : new Notification(body);
    }

    public String getFrom() {
        return from;
    }

    public Notification getNotification() {
        return notification;
    }

    /** The notification part of a message. */
    public static class Notification {
        private final String body;

        Notification(String body) {
            this.body = body;
        }

        public String getBody() {
            return body;
        }
    }
}
