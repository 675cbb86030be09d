/*
 * Drives app start as a chain of callbacks. onCreate starts the more-apps loader and the version
 * loader side by side. A version not above the installed code starts the run loader, whose result
 * or timeout starts the recipe loader, whose result picks the next screen. Menu taps and a newer
 * version both go through openPage, which sets the static url before starting ResultActivity. The
 * activity is never finished here, so back returns to it.
 */
package com.prireria.dicasemagrec;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.prireria.dicasemagrec.Alarme.AlarmScheduler;
import com.prireria.dicasemagrec.Entidades.Recipe;
import com.prireria.dicasemagrec.Entidades.RecipeData;
import com.prireria.dicasemagrec.Entidades.SaveRun;
import com.prireria.dicasemagrec.Firebase.Entidades.Run;
import com.prireria.dicasemagrec.Firebase.RunLoader;
import com.prireria.dicasemagrec.Firebase.callback.RunCallback;
import com.prireria.dicasemagrec.Utilidades.PrefsHelper;
import com.prireria.dicasemagrec.adapter.MenuAdapter;
import com.prireria.dicasemagrec.callback.MenuAppsCallback;
import com.prireria.dicasemagrec.callback.RecipesCallback;
import com.prireria.dicasemagrec.callback.VersionCallback;
import com.prireria.dicasemagrec.loader.MenuAppsLoader;
import com.prireria.dicasemagrec.loader.RecipesLoader;
import com.prireria.dicasemagrec.loader.VersionLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * The start: shows the more-apps menu while it checks the version, loads the runs and then the
 * recipes, and opens the recipe list (or the recipe of the day, or the store page of a newer
 * version). It stays under the screen it opens.
 */
public class SplashActivity extends AppCompatActivity implements MenuAppsCallback, VersionCallback, RunCallback, RecipesCallback {

    /**
     * Read back after ResultActivity starts, as MenuAppsTest does; each openPage call overwrites
     * it.
     */
    public static String url;
    private static final String STORE = "https://play.google.com/store/apps/details?id=";
    // The hour of the daily recipe notification.
    private static final int HORA_RECEITA_DO_DIA = 9;

    RecyclerView menuRecyclerView;
    PrefsHelper prefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        prefs = new PrefsHelper(this);
        menuRecyclerView = (RecyclerView) findViewById(R.id.menu_recycler_view);
        menuRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Both loaders call back into this activity through the callback interfaces it implements;
        // neither waits for the other.
        new MenuAppsLoader(this, this);
        new VersionLoader(this, this);
    }

    private void openPage(String page) {
        url = page;
        startActivity(new Intent(this, ResultActivity.class));
    }

    @Override
    public void onMenuAppsLoaded(List<RecipeData> items) {
        // An empty result leaves only the reload entry.
        if (items.isEmpty()) items.add(null);
        menuRecyclerView.setAdapter(new MenuAdapter(items, this, this));
    }

    @Override
    public void onMenuAction(String id) {
        // reload comes from the entry shown for an empty load. Any other id is a package id
        // appended to STORE; for example, the treinoemcasa id in MenuAppsTest gives that app's
        // store page.
        if (id.equals("reload")) {
            new MenuAppsLoader(this, this);
        } else {
            openPage(STORE + id);
        }
    }

    @Override
    public void onVersionLoaded(Integer version) {
        // Stays 0 if the app's own package is not found, so any served version above 0 then leads
        // to the store page.
        int versionCode = 0;
        try {
            versionCode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
        }
        if (version > versionCode) {
            openPage(STORE + getPackageName());
        } else {
            // Only an up-to-date install goes on to load runs and recipes; the store branch never
            // reaches onRecipesLoaded.
            new RunLoader().loadRuns(this);
        }
    }

    @Override
    public void onRunsLoaded(List<Run> runs) {
        // The stored runs are replaced wholesale on each successful load, so ids missing from the
        // new list do not linger.
        SaveRun.deleteAll(SaveRun.class);
        for (Run run : runs) {
            SaveRun saveRun = new SaveRun();
            saveRun.setIdd(run.getId());
            saveRun.setLink(run.getLink());
            saveRun.save();
        }
        new RecipesLoader(this, this);
    }

    @Override
    public void onTimeout() {
        // Called on the timer's thread; the links saved earlier stay.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                new RecipesLoader(SplashActivity.this, SplashActivity.this);
            }
        });
    }

    @Override
    public void onRecipesLoaded(List<Recipe> items) {
        ArrayList<Recipe> receitas = new ArrayList<>(items);
        Intent intent = new Intent(this, MainActivity.class);
        // With no recipes, neither the count, the alarm nor the recipe of the day is touched, and
        // the plain list opens.
        if (!receitas.isEmpty()) {
            prefs.putInt("total_receitas", receitas.size());
            AlarmScheduler.setDailyAlarm(this, HORA_RECEITA_DO_DIA, 0);
            // receita_do_dia is used as an index into this list, so it must be below its size.
            if ("receitadodia".equals(getIntent().getStringExtra("tipo"))) {
                intent = new Intent(this, ReceitaActivity.class)
                        .putExtra("receita", receitas.get(prefs.getInt("receita_do_dia")))
                        .putExtra("tipo", "receitadodia");
            }
        }
        // Both targets get the full list, so the recipe of the day can later hand it on to the
        // list screen.
        startActivity(intent.putExtra("receitas", receitas));
    }
}
