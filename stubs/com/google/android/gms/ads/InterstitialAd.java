// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt here): no network, no ads; an interstitial that never loads by itself; only a test's own call sets loaded.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    public boolean loaded;
    public String adUnitId;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String id) {
        adUnitId = id;
    }

    /**
     * Requests nothing, so only a direct write changes loaded; the SDK fetches an ad in the
     * background, then isLoaded turns true.
     */
    public void loadAd(AdRequest request) {
    }

    public boolean isLoaded() {
        return loaded;
    }

    /** A shown ad is used up. */
    public void show() {
        // Displays nothing; the SDK shows a full-screen ad.
        loaded = false;
    }
}
