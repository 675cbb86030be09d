package com.google.android.gms.ads;

/** Stand-in for an ad request (no ad server here). */
public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
