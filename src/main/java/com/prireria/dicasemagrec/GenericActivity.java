/*
 * Shows an HTML page passed in through the launching Intent: onCreate reads the "html" and
 * "titulo" extras, renders the HTML into a TextView with trailing newlines cut, and wires a share
 * button and a banner ad. Each creation also adds one to the "avaliar" preference counter, which
 * ReceitaActivity reads when deciding on its rating prompt. The ad view is paused, resumed and
 * destroyed along with the activity.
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
import com.prireria.dicasemagrec.Utilidades.PrefsHelper;

public class GenericActivity extends BaseActivity {

    String htmlContent;
    TextView titleView;
    TextView bodyView;
    LinearLayout shareButton;
    AdView adView;

    /**
     * Sends plain text made of the share string resource plus a store link built from
     * getPackageName(), through a chooser. Any failure to start it ends in a long toast instead of
     * a crash.
     */
    private void shareApp() {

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
     * Removes every trailing '\n' so the rendered text doesn't end in blank lines, e.g. "abc\n\n"
     * becomes "abc". On an empty sequence charAt(-1) throws, and on null length() throws; the
     * catch then returns the input as it stands.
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_generic);
        setupToolbar();
        bodyView = (TextView) findViewById(R.id.texto);
        titleView = (TextView) findViewById(R.id.titulo);

        Intent intent = getIntent();

        htmlContent = intent.getStringExtra("html");

        setTitle(intent.getStringExtra("titulo"));
        titleView.setText(intent.getStringExtra("titulo"));
        CollapsingToolbarLayout collapsingToolbar =
                (CollapsingToolbarLayout) findViewById(R.id.toolbar_layout);
        // Only the expanded title is made transparent, so the large header text comes from
        // titleView rather than the toolbar.
        collapsingToolbar.setExpandedTitleColor(getResources().getColor(android.R.color.transparent));

        // The overload taking FROM_HTML_MODE_LEGACY exists only from API 24 (N); older devices use
        // the single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            bodyView.setText(trimTrailingNewlines(Html.fromHtml(htmlContent, Html.FROM_HTML_MODE_LEGACY)));
        } else {
            bodyView.setText(trimTrailingNewlines(Html.fromHtml(htmlContent)));
        }

        shareButton = (LinearLayout) findViewById(R.id.btncompartilhar);
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareApp();
            }
        });

        prefs = new PrefsHelper(GenericActivity.this);
        // Records one more page visit; ReceitaActivity offers its rating dialog once this reaches
        // 3.
        prefs.putInt("avaliar", prefs.getInt("avaliar") + 1);

        //Anunctions do google
        adView = (AdView) findViewById(R.id.banner);
        // Ad load errors are swallowed so the page still shows without a banner.
        try {
            AdRequest adRequest = new AdRequest.Builder()
                    .build();

            adView.loadAd(adRequest);
        }catch (Exception e){
        }

    }

    @Override
    public void onDestroy() {
        // Ad view calls bracket the lifecycle: destroy() before super.onDestroy, pause() before
        // super.onPause, resume() after super.onResume.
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
