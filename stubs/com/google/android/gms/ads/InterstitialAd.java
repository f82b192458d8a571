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

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest adRequest) {
        request = adRequest;
        loaded = true;
    }

    public void setAdListener(AdListener adListener) {
        listener = adListener;
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * Shows the loaded ad, which uses it up; it closes at once
     */
    public void show() {
        // Closes even when not loaded, while the real ad then shows nothing.
        loaded = false;
        shown++;
        listener.onAdClosed();
    }
}
