package com.google.android.gms.ads;

/** Stand-in for the ads' listener. */
public abstract class AdListener {

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
