/*
 * Logs the sender and, when present, the notification body of each Firebase Cloud Messaging
 * message this service receives. Nothing is shown or stored.
 */
package com.prireria.dicasemagrec.Firebase;

import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        System.out.println("recebeu");
        Log.d("MSG", "From: " + remoteMessage.getFrom());

        // data-only messages carry no notification part
        if (remoteMessage.getNotification() != null) {
            Log.d("MSG", "Notification Message Body: " + remoteMessage.getNotification().getBody());

        }
    }

}
