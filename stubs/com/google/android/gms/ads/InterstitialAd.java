// Stand-in for Google Mobile Ads' interstitial: a service, so no server is reached; a load
// counts as loaded at once, and showing closes at once.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

    public String adUnitId;
    public AdRequest request;
    public AdListener listener = new AdListener();
    public int shown;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    /**
     * Sets the ad unit id
     */
    public void a(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /**
     * Loads an ad
     */
    public void a(AdRequest adRequest) {
        request = adRequest;
        loaded = true;
    }

    public void a(AdListener adListener) {
        listener = adListener;
    }

    /**
     * Whether an ad is loaded
     */
    public boolean a() {
        return loaded;
    }

    /**
     * Shows the loaded ad, which uses it up; it closes at once
     */
    public void b() {
        loaded = false;
        shown++;
        listener.c();
    }
}
