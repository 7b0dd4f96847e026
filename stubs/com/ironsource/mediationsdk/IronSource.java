// Stand-in for ironSource's mediation SDK, which can't be had here: no ad server and nothing
// drawn. A loaded interstitial is ready; the offerwall and the rewarded video are available once
// init ran; a show prints the placement and the app key.
package com.ironsource.mediationsdk;

import android.app.Activity;

import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.ironsource.mediationsdk.sdk.OfferwallListener;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

public class IronSource {
    private static String appKey;
    private static boolean interstitialReady;
    private static InterstitialListener interstitialListener;
    private static OfferwallListener offerwallListener;
    private static RewardedVideoListener rewardedVideoListener;

    public static void init(Activity activity, String key) {
        appKey = key;
    }

    public static void setInterstitialListener(InterstitialListener listener) {
        interstitialListener = listener;
    }

    public static void loadInterstitial() {
        // Nothing here clears this flag after a show, unlike the real SDK, where a shown
        // interstitial needs a new load.
        interstitialReady = true;
        if (interstitialListener != null) interstitialListener.onInterstitialAdReady();
    }

    public static boolean isInterstitialReady() {
        return interstitialReady;
    }

    public static void showInterstitial(String placement) {
        System.out.println("ironsource interstitial shown: " + placement + " " + appKey);
        if (interstitialListener != null) interstitialListener.onInterstitialAdOpened();
    }

    public static void setOfferwallListener(OfferwallListener listener) {
        offerwallListener = listener;
    }

    public static boolean isOfferwallAvailable() {
        return appKey != null;
    }

    public static void showOfferwall(String placement) {
        System.out.println("ironsource offerwall shown: " + placement + " " + appKey);
        if (offerwallListener != null) offerwallListener.onOfferwallOpened();
    }

    public static void setRewardedVideoListener(RewardedVideoListener listener) {
        rewardedVideoListener = listener;
    }

    /**
     * True once init ran, with no video fetched, unlike the real SDK.
     */
    public static boolean isRewardedVideoAvailable() {
        return appKey != null;
    }

    public static void showRewardedVideo(String placement) {
        System.out.println("ironsource rewarded video shown: " + placement + " " + appKey);
        if (rewardedVideoListener != null) rewardedVideoListener.onRewardedVideoAdOpened();
    }
}
