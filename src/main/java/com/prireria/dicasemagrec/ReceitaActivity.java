/*
 * Shows one recipe from the "receita" Intent extra: its title in a header and the toolbar, and its
 * ingredients rendered from HTML with trailing newlines cut. Each creation adds one to the shared
 * "avaliar" preference counter. onBackPressed combines that counter with RatingPrefs to show a
 * rating dialog at most once per instance, and showRatingDialog sets the counter back to 1. A back
 * press on an entry whose "tipo" is "receitadodia" opens MainActivity instead of simply returning.
 */
package com.prireria.dicasemagrec;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.CollapsingToolbarLayout;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.prireria.dicasemagrec.Entidades.Recipe;
import com.prireria.dicasemagrec.Utilidades.PrefsHelper;
import com.prireria.dicasemagrec.Utilidades.RatingPrefs;

public class ReceitaActivity extends BaseActivity {
    Recipe recipe;
    TextView ingredientsView;
    LinearLayout shareButton;
    private RatingPrefs appRater;
    /**
     * Keeps the dialog from showing again during this activity instance; as a plain field it is
     * lost when the activity is recreated.
     */
    private boolean ratingShown = false;
    AdView adView;

    /**
     * The share text is built the same way as in GenericActivity, with a link from
     * getPackageName(). A failure to start the chooser shows a toast.
     */
    private void shareRecipe(String recipeTitle) {
        try {
            Intent it = new Intent(Intent.ACTION_SEND);
            it.setType("text/plain");
            it.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name2));

            it.putExtra(Intent.EXTRA_TEXT, getString(R.string.txtshare) + "https://play.google.com/store/apps/details?id=" + getPackageName());
            startActivity(Intent.createChooser(it, "Como deseja compartilhar?"));
        } catch (Exception e) {
            Toast.makeText(this, "Não foi possível compartilhar, tente novamente.", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Strips all trailing '\n' characters. For an empty or null sequence the thrown exception is
     * caught and the input is returned unchanged.
     */
    protected CharSequence trimTrailingNewlines(CharSequence charSequence) {
        try {
            while (charSequence.charAt(charSequence.length() - 1) == '\n') {
                charSequence = charSequence.subSequence(0, charSequence.length() - 1);
            }
        } catch (Exception e) {
        }
        return charSequence;
    }

    public void showRatingDialog() {
        com.codemybrainsout.ratingdialog.RatingDialog.Builder dialog = new com.codemybrainsout.ratingdialog.RatingDialog.Builder(this);
        dialog.threshold(4.0F)
                .title("Gostaria de avaliar o app com 5 estrelas? Você estará ajudando a mantê-lo em funcionamento!")
                .titleTextColor(R.color.black)
                .positiveButtonText("Mais tarde")
                .negativeButtonText("Não Incomodar")
                .positiveButtonTextColor(R.color.grey_500)
                .negativeButtonTextColor(R.color.grey_500)
                .formTitle("Enviar Sugestão")
                .formHint("Com o que podemos melhorar?")
                .formSubmitText("Enviar")
                .formCancelText("Cancelar")
                .build().show();
        // Resetting to 1 means two more recipe or page openings bring the counter back to 3.
        prefs.putInt("avaliar", 1);
    }

    @Override
    public void onBackPressed() {
        Bundle bn = getIntent().getExtras();

        // Showing the dialog uses up this back press, so the screen stays open. With "avaliar" at
        // 3 and shouldShowRating() true, the first press shows the dialog and the second falls
        // through to the branches below.
        if (appRater.shouldShowRating() && !ratingShown && (prefs.getInt("avaliar") >= 3)) {
            showRatingDialog();
            ratingShown = true;
        } else if (bn != null && bn.getString("tipo") != null && bn.getString("tipo").equals("receitadodia")) {
            // Forwards the "receitas" list this screen was started with, so MainActivity gets its
            // required extra; finish() removes this screen from the stack.
            startActivity(new Intent(this, MainActivity.class).putExtra("receitas", getIntent().getSerializableExtra("receitas")));
            finish();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_receita);
        setupToolbar();
        appRater = new RatingPrefs(this);
        ingredientsView = (TextView) findViewById(R.id.ingredientes);
        TextView titleView = (TextView) findViewById(R.id.titulo);
        // Required: a missing "receita" extra leaves recipe null, and getTitle below then throws.
        recipe = (Recipe) getIntent().getSerializableExtra("receita");
        CollapsingToolbarLayout collapsingToolbar =
                (CollapsingToolbarLayout) findViewById(R.id.toolbar_layout);
        collapsingToolbar.setExpandedTitleColor(getResources().getColor(android.R.color.transparent));
        titleView.setText(recipe.getTitle());
        setTitle(recipe.getTitle());
        System.out.println(recipe.getIngredients());
        System.out.println(recipe.getPreparation());
        // API 24 and later use the fromHtml overload that takes a mode; older versions fall back
        // to the single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            ingredientsView.setText(trimTrailingNewlines(Html.fromHtml(recipe.getIngredients(), Html.FROM_HTML_MODE_LEGACY)));
        } else {
            ingredientsView.setText(trimTrailingNewlines(Html.fromHtml(recipe.getIngredients())));
        }

        shareButton = (LinearLayout) findViewById(R.id.btncompartilhar);
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareRecipe(recipe.getTitle());
            }
        });

        prefs = new PrefsHelper(ReceitaActivity.this);
        prefs.putInt("avaliar", prefs.getInt("avaliar") + 1);

        //Anunctions do google

        adView = (AdView) findViewById(R.id.banner);
        try {
            AdRequest adRequest = new AdRequest.Builder()
                    .build();

            adView.loadAd(adRequest);
        } catch (Exception e) {
        }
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
        if (adView != null) {
            adView.resume();
        }

    }
}
