// Stand-in for Google Mobile Ads' AdListener: a service, so no server is reached.
package com.google.android.gms.ads;

public class AdListener {

    public void onAdClosed() {
    }
}
