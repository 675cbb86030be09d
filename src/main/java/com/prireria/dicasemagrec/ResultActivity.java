/*
 * Opens a toolbar screen whose WebView loads the page at SplashActivity.url inside the app, with
 * JavaScript enabled; the URL is read from that static field when the screen is created.
 */
package com.prireria.dicasemagrec;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.webkit.WebView;

public class ResultActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // Configura o webview para iniciar a página web no próprio aplicativo
        WebView webView = (WebView) findViewById(R.id.webview);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(SplashActivity.url);


    }


}
