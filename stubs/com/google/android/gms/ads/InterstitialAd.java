// Stand-in for AdMob's interstitial ad (Google Mobile Ads SDK), which can't be had here: no ad
// server and nothing drawn. A load is ready at once; a show prints the unit id.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    private String adUnitId;
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        loaded = true;
        if (listener != null) listener.onAdLoaded();
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        System.out.println("admob interstitial shown: " + adUnitId);
        if (listener != null) listener.onAdOpened();
    }
}
