package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.net.URL;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Stand-in for a database reference: a listener added here gets the JSON read from the address,
 * or the error, on the main thread, unless it was removed before then.
 */
public class DatabaseReference {
    private final String url;
    private final Set<ValueEventListener> listeners = new CopyOnWriteArraySet<>();

    DatabaseReference(String url) {
        this.url = url;
    }

    /**
     * Reads once over HTTP on a new thread. Firebase instead keeps the listener attached and calls
     * it again on every later change.
     */
    public ValueEventListener addValueEventListener(final ValueEventListener listener) {
        listeners.add(listener);
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                Runnable deliver;
                try (InputStreamReader reader = new InputStreamReader(new URL(url).openStream(), "UTF-8")) {
                    final DataSnapshot snapshot = new DataSnapshot(new JsonParser().parse(reader));
                    deliver = () -> listener.onDataChange(snapshot);
                } catch (final Exception ex) {
                    deliver = () -> listener.onCancelled(new DatabaseError(ex));
                }
                final Runnable call = deliver;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (listeners.contains(listener)) call.run();
                    }
                });
            }
        }).start();
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        listeners.remove(listener);
    }
}
