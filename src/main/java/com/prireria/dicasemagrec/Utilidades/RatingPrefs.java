/*
 * Tells whether a rating prompt may still be shown. The result is true unless show_never is stored
 * as true in the private "RatingDialog" preferences file.
 */
package com.prireria.dicasemagrec.Utilidades;

import android.content.Context;
import android.content.SharedPreferences;

public class RatingPrefs {

    private Context context;
    private SharedPreferences prefs;

    public RatingPrefs(Context context) {
        this.context = context;
    }

    public boolean shouldShowRating(){
        // Opened on each call; the constructor only keeps the context.
        prefs = context.getSharedPreferences(
                "RatingDialog", Context.MODE_PRIVATE);

        return !prefs.getBoolean("show_never", false);
    }
}
