/*
 * Reads one link entry from a fixed Firebase Realtime Database node, hands it to a RunCallback,
 * and also looks up saved links by id. loadRuns attaches a value listener that parses the "items"
 * child into a single Run. The first successful parse detaches the listener and calls
 * onRunsLoaded. A ten-second timer otherwise detaches it and calls onTimeout, and a shared flag
 * tells the timer which case happened.
 */
package com.prireria.dicasemagrec.Firebase;

import android.content.ContentValues;
import android.util.Log;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.prireria.dicasemagrec.Entidades.SaveRun;
import com.prireria.dicasemagrec.Firebase.Entidades.Items;
import com.prireria.dicasemagrec.Firebase.Entidades.Run;
import com.prireria.dicasemagrec.Firebase.callback.RunCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class RunLoader {
    FirebaseDatabase database = FirebaseDatabase.getInstance();
    DatabaseReference runsRef = database.getReference("39438598349");
    RunCallback callback;

    /**
     * Linear search returning the link of the first SaveRun whose idd equals id, or null when none
     * matches or the list is empty.
     */
    public static String findLink(String id, List<SaveRun> savedLinks) {
        for(SaveRun savedLink : savedLinks) {
            if(savedLink.getIdd().equals(id)) return savedLink.getLink();
        }
        return null;
    }

    /**
     * this.callback is overwritten on each call, but the listener and the timer use the parameter
     * captured by this call.
     */
    public void loadRuns (RunCallback callback) {
        System.out.println("RealAllB");
        this.callback = callback;
        List<Run> runs = new ArrayList<>();
        // A one-element array, so the anonymous listener and timer can set the flag from inside,
        // since captured locals must be effectively final.
        final boolean[] dataLoaded = {false};

        ValueEventListener postListener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                System.out.println("On data Change");
                Items item1 = dataSnapshot.child("items").getValue(Items.class);


                try {
                    // item1 is expected as "id;link"; e.g. "a;b" becomes Run("a", "", "b"). A
                    // missing items child or a string without ';' throws, which is caught below
                    // and leaves the listener attached for the next change.
                    runs.add(new Run(item1.getItem1().split(";")[0],"",item1.getItem1().split(";")[1]));
                    dataLoaded[0] = true;
                    // Detached before the callback runs, so at most one parsed snapshot is
                    // delivered.
                    runsRef.removeEventListener(this);
                    callback.onRunsLoaded(runs);
                } catch (Exception ex) {
                    Log.w(ContentValues.TAG, "Failed DataChange.");
                    dataLoaded[0] = false;
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                dataLoaded[0] = false;
                Log.w(ContentValues.TAG, "Failed to read value.", databaseError.toException());
            }
        };
        // A value listener fires at once with the current data, then again on each change.
        runsRef.addValueEventListener(postListener);
        final Timer timer = new Timer();

        // If nothing has parsed after 10,000 ms, the listener is removed from runsRef and onTimeout runs
        // on the timer thread. Failed reads report only through this.
        timer.schedule(new TimerTask() {
            public void run() {
                timer.cancel(); // one-shot timer
                if(!dataLoaded[0]) {
                    runsRef.removeEventListener(postListener);
                    callback.onTimeout();
                }
            }
        }, 10000); // the timer will count 10s...
    }

}
