// Stand-in for the Google Mobile Ads interstitial; never serves an ad.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    AdListener listener;

    public InterstitialAd(Context c) {
    }

    public void setAdUnitId(String id) {
    }

    public void loadAd(AdRequest r) {
    }

    /**
     * Fixed false; the real one is true once an ad has loaded.
     */
    public boolean isLoaded() {
        return false;
    }

    public void setAdListener(AdListener l) {
        listener = l;
    }

    public void show() {
    }
}
