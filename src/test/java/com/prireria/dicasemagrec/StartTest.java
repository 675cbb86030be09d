/*
 * Runs the app's start path through SplashActivity against the served site and checks where it
 * leads. With the site intact it should reach MainActivity with four recipes in the "receitas"
 * extra, save a run linking the key to the recipe page, store the recipe total and schedule an
 * alarm. With the recipe page missing the list is empty; afterwards, with the database
 * unreachable, the recipes still come back through the saved run. When a higher version is
 * published it should reach ResultActivity on the store page instead.
 */
package com.prireria.dicasemagrec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;

import com.prireria.dicasemagrec.Entidades.Recipe;
import com.prireria.dicasemagrec.Entidades.SaveRun;
import com.prireria.dicasemagrec.Firebase.RunLoader;
import com.prireria.dicasemagrec.Utilidades.PrefsHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

public class StartTest extends AppTest {

    private Intent startSplash() throws Exception {
        return nextStarted(Robolectric.buildActivity(SplashActivity.class).setup().get());
    }

    @SuppressWarnings("unchecked")
    static List<Recipe> recipes(Intent intent) {
        // The cast is unchecked: the extra is read back as a Serializable and taken to be a list
        // of Recipe; with no such extra this returns null.
        return (List<Recipe>) intent.getSerializableExtra("receitas");
    }

    @Test
    public void startLoadsRunAndRecipesThenOpensTheListAndSchedulesTheDailyRecipe() throws Exception {
        serveSite();
        Intent list = startSplash();

        assertEquals(MainActivity.class.getName(), list.getComponent().getClassName());
        assertEquals(4, recipes(list).size());
        assertEquals("Pão de Aveia", recipes(list).get(0).getTitle());
        assertEquals("http://apps.example/receitas/index.html",
                RunLoader.findLink("-L14982894823", SaveRun.listAll(SaveRun.class)));
        Context app = RuntimeEnvironment.getApplication();
        assertEquals(4, new PrefsHelper(app).getInt("total_receitas"));
        // The shadow only records alarms, so a non-null next alarm means the start scheduled one.
        assertNotNull(shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm());
    }

    @Test
    public void aFailedPageGivesAnEmptyListAndOfflineTheSavedRunIsUsed() throws Exception {
        serveSite();
        // The page text is read first so it can be written back later in this test.
        String page = new String(Files.readAllBytes(Paths.get("stubs/site/receitas/index.html")), "UTF-8");
        new File(folder.getRoot(), "receitas/index.html").delete();
        Intent list = startSplash();
        assertEquals(MainActivity.class.getName(), list.getComponent().getClassName());
        assertTrue(recipes(list).isEmpty());

        write("receitas/index.html", page);
        // Sends the database read to an address where nothing is expected to answer, so the read
        // fails and this start can only get its recipes from the run saved earlier.
        System.setProperty("firebase.database.url", "http://localhost:1");
        assertEquals(4, recipes(startSplash()).size());
    }

    @Test
    public void newerVersionOpensTheStorePageInsteadOfTheRecipes() throws Exception {
        serveSite();
        // Publishing version 2 makes the splash treat the app as outdated and open ResultActivity,
        // whose WebView should load the store page with JavaScript on.
        write("fitness/dicas/versao.html", "<versao>2</versao>");
        ResultActivity page = open(startSplash());

        WebView web = page.findViewById(R.id.webview);
        assertEquals("https://play.google.com/store/apps/details?id=com.prireria.dicasemagrec", shadowOf(web).getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());
    }
}
