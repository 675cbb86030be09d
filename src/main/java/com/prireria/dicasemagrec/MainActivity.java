/*
 * Lists the recipes received in the "receitas" Intent extra and filters them as the user types.
 * allRecipes keeps the full list, while recipes, the list given to RecipeAdapter, is cleared and
 * refilled by filterRecipes on each text change. onResume empties the search field, which restores
 * the full list. A banner ad loads in onCreate, and a single static interstitial is loaded here
 * with limited retries and shown through the public static showInterstitialIfDue.
 */
package com.prireria.dicasemagrec;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.prireria.dicasemagrec.Entidades.Recipe;
import com.prireria.dicasemagrec.Utilidades.PrefsHelper;
import com.prireria.dicasemagrec.adapter.RecipeAdapter;

import java.text.Normalizer;
import java.util.ArrayList;

public class MainActivity extends BaseActivity {

    private RecyclerView recyclerView;
    private RecyclerView.Adapter recipeAdapter;
    private RecyclerView.LayoutManager layoutManager;
    ArrayList<Recipe> recipes;
    ArrayList<Recipe> allRecipes;
    private EditText searchField;

    AdView adView;
    /**
     * Static so showInterstitialIfDue can reach it without an instance; each onCreate replaces it.
     */
    private static InterstitialAd interstitialAd;
    /**
     * Counts failed interstitial loads for this activity instance; retries stop once it passes 2.
     */
    private int adFailureCount;
    private static int interstitialCounter;

    /**
     * NFD splits each accented letter into a base letter plus combining marks, which the regex
     * then removes, so "Pão" becomes "Pao".
     */
    public static String removeAccents(String text) {
        return Normalizer.normalize(text, Normalizer.Form.NFD)
                .replaceAll("[\\p{InCombiningDiacriticalMarks}]", "");
    }

    /**
     * Matching is a case- and accent-insensitive substring search on titles: query "pao" matches
     * the title "Pão de Queijo" because both sides become lowercase without accents. An empty
     * query restores every recipe, and recipes with a null title never match a non-empty query.
     * The list object passed to RecipeAdapter is refilled in place, and then the adapter is
     * notified.
     */
    private void filterRecipes(String query) {
        recipes.clear();
        if (query.isEmpty()) {
            recipes.addAll(allRecipes);
        } else {
            for (Recipe recipe : allRecipes) {
                if (recipe.getTitle() != null) {
                    System.out.println("item pesquisado: " + removeAccents(query.toLowerCase()));
                    System.out.println("item lista: " + removeAccents(recipe.getTitle().toLowerCase()));
                    if (removeAccents(recipe.getTitle().toLowerCase()).contains(removeAccents(query.toLowerCase()))) {
                        System.out.println("item filtrado: " + recipe.getTitle());
                        recipes.add(recipe);
                    }
                }
            }
        }
        recipeAdapter.notifyDataSetChanged();
    }

    /**
     * Each call raises the counter from 0 to 1; a call that finds it at 1 or more with isLoaded()
     * true calls show() and resets it to 0, so this happens at most every second call.
     */
    public static void showInterstitialIfDue() {
        if (interstitialCounter >= 1 && interstitialAd.isLoaded()) {
            interstitialAd.show();
            interstitialCounter = 0;
        } else
            interstitialCounter++;
    }

    /**
     * Errors thrown while building or starting the request are swallowed; failures reported later
     * arrive in onAdFailedToLoad below.
     */
    public void loadInterstitial() {
        try {
            AdRequest interstitialRequest = new AdRequest.Builder()
                    .build();
            interstitialAd.loadAd(interstitialRequest);
        } catch (Exception e) {
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);

        setSupportActionBar(toolbar);

        // Resets the shared show counter each time this screen is created, so the first
        // showInterstitialIfDue call afterwards only raises the counter.
        interstitialCounter = 0;
        prefs = new PrefsHelper(this);
        recipes = new ArrayList<>();
        Intent intent = getIntent();
        // The "receitas" extra must be present, since addAll on null throws. allRecipes then takes
        // the same elements as the unfiltered source.
        recipes.addAll((ArrayList<Recipe>) intent.getSerializableExtra("receitas"));
        allRecipes = new ArrayList<>();
        allRecipes.addAll(recipes);

        recyclerView = (RecyclerView) findViewById(R.id.receitas_recycler_view);
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        //define our recipeAdapter
        recipeAdapter = new RecipeAdapter(this, recipes);
        recyclerView.setAdapter(recipeAdapter);

        CollapsingToolbarLayout collapsingToolbar =
                (CollapsingToolbarLayout) findViewById(R.id.toolbar_layout);
        collapsingToolbar.setExpandedTitleColor(getResources().getColor(android.R.color.transparent));
        String tipo = getIntent().getExtras().getString("tipo");
        searchField = (EditText) findViewById(R.id.edtpesquisar);
        searchField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, including the programmatic clear in onResume.
                filterRecipes(s.toString());
            }
        });

        //Anunctions do google
        adView = (AdView) findViewById(R.id.banner);
        try {
            AdRequest adRequest = new AdRequest.Builder()
                    .build();

            adView.loadAd(adRequest);
        } catch (Exception e) {
        }

        //intersticial do google

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                // Each close queues the next interstitial so one can be ready for a later
                // showInterstitialIfDue call.
                loadInterstitial();

            }

            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
                // The check runs before the increment, so counts 0, 1 and 2 each trigger a retry.
                // That gives three retries after the first load, after which loading stops.
                if (adFailureCount <= 2)
                    loadInterstitial();

                adFailureCount++;
            }
        });
        loadInterstitial();
    }


    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }


    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }


    @Override
    public void onResume() {
        super.onResume();
        try {
            // Clearing the field fires afterTextChanged, which calls filterRecipes("") and shows
            // the full list again on return to this screen.
            searchField.setText("");
        } catch (Exception e) {
        }
        if (adView != null) {
            adView.resume();
        }

    }
}
