// Stand-in for StartApp's ad, which can't be had here: no ad server and nothing drawn. A load is
// ready at once; a show prints the ad mode and the app id given to StartAppSDK.init.
package com.startapp.android.publish.adsCommon;

import android.content.Context;

import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;

public class StartAppAd extends Ad {
    public enum AdMode {
        OFFERWALL,
        REWARDED_VIDEO
    }

    private AdMode mode;
    private boolean ready;

    public StartAppAd(Context context) {
    }

    public static void disableSplash() {
    }

    public static void disableAutoInterstitial() {
    }

    public void loadAd(AdMode adMode) {
        mode = adMode;
        ready = true;
    }

    public boolean isReady() {
        return ready;
    }

    public boolean showAd(AdDisplayListener listener) {
        System.out.println("startapp " + mode + " shown: " + StartAppSDK.appId);
        if (listener != null) listener.adDisplayed(this);
        return true;
    }

    public void close() {
        ready = false;
    }
}
