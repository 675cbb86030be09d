package com.prireria.dicasemagrec.Firebase;

import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.b;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(b remoteMessage) {
        // Only logs the message; nothing is shown to the user from this method.
        System.out.println("recebeu");
        Log.d("MSG", "From: " + remoteMessage.a());

        // data-only messages carry no notification part
        if (remoteMessage.b() != null) {
            Log.d("MSG", "Notification Message Body: " + remoteMessage.b().a());

        }
    }

}
