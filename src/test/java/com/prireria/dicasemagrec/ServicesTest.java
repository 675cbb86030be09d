/*
 * Starts the two Firebase services under Robolectric with plain intents and checks what they log.
 * The messaging service logs the sender, plus the notification body when the intent carries a
 * "body" extra, under tag MSG. The token service logs the current instance token under tag TAG.
 * Each test drives a service through create and then startCommand, which the service base classes
 * turn into onMessageReceived or onTokenRefresh.
 */
package com.prireria.dicasemagrec;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.google.firebase.iid.FirebaseInstanceId;
import com.prireria.dicasemagrec.Firebase.MyFirebaseInstanceIDService;
import com.prireria.dicasemagrec.Firebase.MyFirebaseMessagingService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ServicesTest {

    /**
     * Keeps only the message texts, in logging order, so a whole sequence can be compared with one
     * equals.
     */
    private static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) messages.add(item.msg);
        return messages;
    }

    @Test
    public void pushMessageLogsSenderAndNotificationBody() {
        Robolectric.buildService(MyFirebaseMessagingService.class,
                new Intent().putExtra("from", "12345").putExtra("body", "Nova receita!")).create().startCommand(0, 1);
        Robolectric.buildService(MyFirebaseMessagingService.class,
                new Intent().putExtra("from", "67890")).create().startCommand(0, 2);
        // The second intent has no "body", so its message has no notification and adds only its
        // "From" line; both services' lines come in start order.
        assertEquals(List.of("From: 12345", "Notification Message Body: Nova receita!", "From: 67890"), logs("MSG"));
    }

    @Test
    public void tokenRefreshLogsTheToken() {
        Robolectric.buildService(MyFirebaseInstanceIDService.class, new Intent()).create().startCommand(0, 1);
        // The instance id is made once per run, so reading getToken again gives the same token the
        // service logged.
        assertEquals(List.of("Refreshed token: " + FirebaseInstanceId.getInstance().getToken()), logs("TAG"));
    }
}
