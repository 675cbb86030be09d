/*
 * Builds SplashActivity through setup with a launcher intent, takes the next activity it started
 * and opens it. It then walks that window's view tree depth first and prints every shown,
 * non-empty TextView under a header of the class name and title.
 */
package com.prireria.dicasemagrec;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The start command (README): runs the app in Robolectric against the stub server on stubs/site,
 * launches SplashActivity as the launcher does, follows it to the screen it opens and prints it.
 */
public class Start extends AppTest {

    @Test
    public void start() throws Exception {
        serveSite();
        Activity splash = Robolectric.buildActivity(SplashActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        Activity screen = open(nextStarted(splash));
        System.out.println("== " + screen.getClass().getSimpleName() + ": " + screen.getTitle());
        print(screen.getWindow().getDecorView());
    }

    private static void print(View view) {
        // isShown is false when the view or any ancestor is not visible, so hidden texts are left
        // out; empty texts are skipped too.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}
