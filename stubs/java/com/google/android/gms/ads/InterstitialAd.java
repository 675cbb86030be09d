package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for a full-screen ad (no ad server here): loadAd makes it loaded, isLoaded() says
 * whether it is, and show() shows it as closed at once.
 */
public class InterstitialAd {
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /**
     * Never fails here; the library loads over the network and may call onAdFailedToLoad.
     */
    public void loadAd(AdRequest request) {
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        loaded = false;
        if (listener != null) listener.onAdClosed();
    }
}
