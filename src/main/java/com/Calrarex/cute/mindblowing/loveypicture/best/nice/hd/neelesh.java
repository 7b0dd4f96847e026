/*
 * Drives several ad SDKs through static calls. setNetwork picks one by name, and loadAd creates
 * that network's ad and starts loading it. isAdReady asks the matching SDK whether it can show,
 * and showAd displays it; showAdAfter can first show the meantime waiting screen. Every method
 * reads the same static fields, so the needed order is setNetwork, then loadAd, then isAdReady and
 * showAd or showAdAfter. Clicks reported by the AdMob, Facebook, Leadbolt, MoPub and StartApp
 * listeners add to a per-day count in the "eminent" preferences, and todayClickCount reads that
 * count. releaseAds destroys or closes the Facebook, MoPub and StartApp ad objects.
 */
package com.Calrarex.cute.mindblowing.loveypicture.best.nice.hd;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.apptracker.android.listener.AppModuleListener;
import com.apptracker.android.track.AppTracker;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.ironsource.mediationsdk.sdk.OfferwallListener;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;
import com.mopub.common.MoPub;
import com.mopub.common.SdkConfiguration;
import com.mopub.common.SdkInitializationListener;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;

import java.sql.Date;

/**
 * Static wrapper that drives one ad network at a time, picked by setNetwork. All fields are
 * process-wide, so each new loadAd call replaces the previous ad and activity.
 */
public class neelesh {

    /**
     * Lowercased name set by setNetwork. Every switch in this class branches on it, so its case
     * labels must stay lowercase.
     */
    private static String network;
    private static String unitId;
    /**
     * Host activity from the latest loadAd. showAdAfter starts meantime from it, so the meantime
     * result comes back to this activity.
     */
    private static Activity activity;
    /**
     * Count of loadAd calls since start or since resetLoadCount. isAdReady treats zero as not
     * ready, whatever the SDKs report.
     */
    private static int loadCount;

    /**
     * One field per ad type. loadAd creates only the field for the current network, and a later
     * loadAd for the same network replaces it with a new object.
     */
    private static com.google.android.gms.ads.InterstitialAd admobAd;
    private static com.facebook.ads.InterstitialAd facebookAd;
    private static MoPubInterstitial mopubAd;
    private static StartAppAd startAppAd;

    /**
     * Built in the admob branch of loadAd and passed to that interstitial's loadAd.
     */
    private static AdRequest adRequest;
    /**
     * Same object as activity. It serves as the Context for preferences, toasts, the Leadbolt
     * calls and the meantime intent.
     */
    private static Context appContext;

    /**
     * Call this before loadAd, isAdReady or showAd. A switch on a null network throws
     * NullPointerException. loadAd and isAdReady catch it; showAd does not.
     */
    public static void setNetwork(String networkName) {
        // Lowercased so names like "AdMob" match the lowercase case labels. A null networkName throws
        // here.
        network = networkName.toLowerCase();
    }

    public static void resetLoadCount() {
        // After a reset, isAdReady reports false until the next loadAd call.
        loadCount = 0;
    }

    // Ad clicks are counted per day under "resident" + date
    public static long todayClickCount(Activity activity) {
        // java.sql.Date.toString gives yyyy-mm-dd in the default time zone. Removing the dashes
        // leaves an eight-digit day, so the key changes at local midnight and every new day starts
        // from 0.
        String date1 = "resident";
        Date d1 = new Date(System.currentTimeMillis());
        date1 = date1 + d1.toString().replace("-", "");
        // Mode 0 is MODE_PRIVATE. A day with no recorded clicks yet returns the default 0.
        SharedPreferences settings = activity.getSharedPreferences("eminent", 0);
        long count = settings.getLong(date1, 0);
        return count;
    }

    /**
     * Creates and starts loading an ad for the current network. The activity is kept for showAdAfter and
     * showAd. The ad is shown later through showAd, not here.
     */
    public static void loadAd(String adUnitId, Activity hostActivity) {
        // Any failure during setup, including a switch on a null network, falls to the catch below
        // and only prints. The caller gets no error and can learn only through isAdReady returning
        // false.
        try {
            // The activity and context are replaced on each call, so every later callback, toast
            // and showAdAfter uses the most recent host.
            activity = hostActivity;
            appContext = hostActivity;
            unitId = adUnitId;
            // Incremented before the switch, so isAdReady passes its zero check even if the setup
            // below then throws.
            loadCount++;
            // Switching on a null String throws NullPointerException, which the catch handles. The
            // case labels rely on setNetwork having lowercased the name.
            switch (network) {
                case "admob":
                    // AdMob: the interstitial is bound to the activity and given the unit id, then
                    // gets its listener before the load starts.
                    admobAd = new com.google.android.gms.ads.InterstitialAd(activity);
                    admobAd.setAdUnitId(adUnitId);
                    adRequest = new AdRequest.Builder().build();
                    admobAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdLeftApplication() {
                            // Same file ("eminent") and daily key as todayClickCount, so clicks from every
                            // network add up to one total per day.
                            String date1 = "resident";
                            Date d1 = new Date(System.currentTimeMillis());
                            date1 = date1 + d1.toString().replace("-", "");
                            SharedPreferences settings = appContext.getSharedPreferences("eminent", 0);
                            SharedPreferences.Editor editor = settings.edit();
                            long count = settings.getLong(date1, 0);
                            editor.putLong(date1, ++count);
                            editor.apply();
                        }

                        // A load failure only shows a toast with the numeric error code. Nothing
                        // retries here, so isLoaded stays false until loadAd is called again.
                        @Override
                        public void onAdFailedToLoad(int error) {

                            Toast.makeText(appContext, "ultima: "+error, Toast.LENGTH_LONG).show();
                        }

                        @Override
                        public void onAdClosed() {

                        }

                        @Override
                        public void onAdLoaded() {

                        }

                        @Override
                        public void onAdOpened() {

                        }

                    });

                    // Only the load starts here. isAdReady reports readiness and showAd shows the
                    // ad.
                    admobAd.loadAd(adRequest);
                    break;
                case "facebook":
                    // Facebook: the placement id goes to the constructor rather than a setter, and
                    // loadAd starts the request.
                    facebookAd = new com.facebook.ads.InterstitialAd(activity, adUnitId);
                    facebookAd.setAdListener(new InterstitialAdListener() {
                        @Override
                        public void onInterstitialDisplayed(Ad ad) {

                        }

                        @Override
                        public void onInterstitialDismissed(Ad ad) {

                        }

                        @Override
                        public void onError(Ad ad, AdError adError) {
                            Toast.makeText(appContext, "ultima: "+adError.getErrorMessage(), Toast.LENGTH_LONG).show();
                        }

                        @Override
                        public void onAdLoaded(Ad ad) {

                        }

                        // Facebook counts on a click callback, unlike AdMob, which counts when the
                        // user leaves the app. Both add to the same daily key.
                        @Override
                        public void onAdClicked(Ad ad) {
                            String date1 = "resident";
                            Date d1 = new Date(System.currentTimeMillis());
                            date1 = date1 + d1.toString().replace("-", "");
                            SharedPreferences settings = appContext.getSharedPreferences("eminent", 0);
                            SharedPreferences.Editor editor = settings.edit();
                            long count = settings.getLong(date1, 0);
                            editor.putLong(date1, ++count);
                            editor.apply();
                        }

                        @Override
                        public void onLoggingImpression(Ad ad) {

                        }
                    });
                    // The ad is only loaded here. Readiness comes from isAdLoaded in isAdReady.
                    facebookAd.loadAd();
                    break;
                case "leadbolt_reward":
                    // The listener is set before the session starts. The module name "reward" must
                    // match the one used in isAdReady and showAd.
                    AppTracker.setModuleListener(new AppModuleListener() {
                        @Override
                        public void onModuleLoaded(String type) {

                        }

                        @Override
                        public void onModuleFailed(String type, String reason, boolean isActive) {

                        }

                        @Override
                        public void onModuleCached(String type) {

                        }

                        @Override
                        public void onModuleClosed(String type, boolean completed) {

                        }

                        @Override
                        public void onModuleClicked(String type) {
                            String date1 = "resident";
                            Date d1 = new Date(System.currentTimeMillis());
                            date1 = date1 + d1.toString().replace("-", "");
                            SharedPreferences settings = appContext.getSharedPreferences("eminent", 0);
                            SharedPreferences.Editor editor = settings.edit();
                            long count = settings.getLong(date1, 0);
                            editor.putLong(date1, ++count);
                            editor.apply();
                        }
                    });
                    // The session must start before the "reward" module is cached. isAdReady then
                    // checks that module and showAd displays it.
                    AppTracker.startSession(appContext, adUnitId, true);
                    AppTracker.loadModuleToCache(appContext, "reward");
                    break;
                case "mopub":
                    // MoPub: the unit id also serves as the SDK initialisation id. The
                    // interstitial is created and loaded right after initializeSdk returns,
                    // without waiting for the empty onInitializationFinished callback.
                    SdkConfiguration sdkConfiguration = new SdkConfiguration.Builder(adUnitId).build();
                    MoPub.initializeSdk(activity, sdkConfiguration, new SdkInitializationListener() {
                        @Override
                        public void onInitializationFinished() {
                        }
                    });

                    mopubAd = new MoPubInterstitial(activity, adUnitId);
                    mopubAd.setInterstitialAdListener(new MoPubInterstitial.InterstitialAdListener() {

                        @Override
                        public void onInterstitialLoaded(MoPubInterstitial interstitial) {

                        }

                        @Override
                        public void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode) {
                            // Uses activity for the toast where the other branches use appContext.
                            // Both hold the same object.
                            Toast.makeText(activity, "electrical "+errorCode.toString(), Toast.LENGTH_LONG).show();
                        }

                        @Override
                        public void onInterstitialShown(MoPubInterstitial interstitial) {

                        }

                        @Override
                        public void onInterstitialClicked(MoPubInterstitial interstitial) {
                            String date1 = "resident";
                            Date d1 = new Date(System.currentTimeMillis());
                            date1 = date1 + d1.toString().replace("-", "");
                            SharedPreferences settings = appContext.getSharedPreferences("eminent", 0);
                            SharedPreferences.Editor editor = settings.edit();
                            long count = settings.getLong(date1, 0);
                            editor.putLong(date1, ++count);
                            editor.apply();
                        }

                        @Override
                        public void onInterstitialDismissed(MoPubInterstitial interstitial) {

                        }

                    });
                    // Only starts the load. isAdReady checks mopubAd.isReady, and showAd calls
                    // show.
                    mopubAd.load();
                    break;
                case "startapp":
                    // StartApp: init takes the unit id as its id argument, then user consent is
                    // recorded as false with the current time.
                    StartAppSDK.init(activity, adUnitId, false);
                    StartAppSDK.setUserConsent (activity,
                            "pas",
                            System.currentTimeMillis(),
                            false);
                    // Splash and automatic interstitials are switched off. This ad is displayed
                    // through showAd.
                    StartAppAd.disableSplash();
                    StartAppAd.disableAutoInterstitial();
                    startAppAd = new StartAppAd(activity);
                    // The "startapp" branch loads an offerwall. "startapp_reward" below repeats
                    // the same setup but loads a rewarded video. Both store into startAppAd, so
                    // the last branch run decides what showAd displays.
                    startAppAd.loadAd(StartAppAd.AdMode.OFFERWALL);
                    break;
                case"startapp_reward":
                    StartAppSDK.init(activity, adUnitId, false);
                    StartAppSDK.setUserConsent (activity,
                            "pas",
                            System.currentTimeMillis(),
                            false);
                    StartAppAd.disableSplash();
                    StartAppAd.disableAutoInterstitial();
                    startAppAd = new StartAppAd(activity);
                    startAppAd.loadAd(StartAppAd.AdMode.REWARDED_VIDEO);
                    break;
                case "ironsource":
                    // IronSource interstitial: init, then the listener, then the first load. All
                    // three IronSource branches call init with the unit id passed to loadAd.
                    IronSource.init(activity, adUnitId);
                    IronSource.setInterstitialListener(new InterstitialListener() {
                        @Override
                        public void onInterstitialAdReady() {

                        }

                        @Override
                        public void onInterstitialAdLoadFailed(IronSourceError ironSourceError) {

                            // A load failure shows the error code and message. Only
                            // onInterstitialAdClosed triggers a reload, so after a failure
                            // isAdReady stays false until loadAd runs again.
                            Toast.makeText(appContext, "Error: "+ironSourceError.getErrorCode()+" "+ironSourceError.getErrorMessage(), Toast.LENGTH_LONG).show();
                        }

                        @Override
                        public void onInterstitialAdOpened() {
                        }

                        @Override
                        public void onInterstitialAdClosed() {
                            // Reloading on close keeps a fresh interstitial ready for the next
                            // showAd call.
                            IronSource.loadInterstitial();
                        }

                        @Override
                        public void onInterstitialAdShowSucceeded() {
                        }

                        @Override
                        public void onInterstitialAdShowFailed(IronSourceError ironSourceError) {
                        }

                        @Override
                        public void onInterstitialAdClicked() {
                        }
                    });
                    IronSource.loadInterstitial();
                    break;
                case "ironsource_offer":
                    // No load call here. isAdReady asks IronSource whether the offerwall is
                    // available.
                    IronSource.init(activity, adUnitId);
                    IronSource.setOfferwallListener(new OfferwallListener() {
                        @Override
                        public void onOfferwallOpened() {

                        }

                        @Override
                        public void onOfferwallShowFailed(IronSourceError ironSourceError) {

                        }

                        // The credit amounts and flag are ignored, and true is always returned.
                        @Override
                        public boolean onOfferwallAdCredited(int i, int i1, boolean b) {
                            return true;
                        }

                        @Override
                        public void onGetOfferwallCreditsFailed(IronSourceError ironSourceError) {

                        }

                        @Override
                        public void onOfferwallClosed() {

                        }

                        @Override
                        public void onOfferwallAvailable(boolean b) {

                        }
                    });
                    break;
                case "ironsource_reward":
                    // As with the offerwall, nothing is loaded here. isAdReady asks IronSource
                    // whether a rewarded video is available.
                    IronSource.init(activity, adUnitId);
                    IronSource.setRewardedVideoListener(new RewardedVideoListener() {
                        @Override
                        public void onRewardedVideoAdOpened() {

                        }

                        @Override
                        public void onRewardedVideoAdClosed() {

                        }

                        @Override
                        public void onRewardedVideoAvailabilityChanged(boolean b) {

                        }

                        @Override
                        public void onRewardedVideoAdStarted() {

                        }

                        @Override
                        public void onRewardedVideoAdEnded() {

                        }

                        @Override
                        public void onRewardedVideoAdRewarded(Placement placement) {

                        }

                        @Override
                        public void onRewardedVideoAdShowFailed(IronSourceError ironSourceError) {

                        }

                        @Override
                        public void onRewardedVideoAdClicked(Placement placement) {

                        }
                    });
                    break;
                // An unknown name only prints a marker. loadCount was still incremented, but
                // isAdReady's own default case returns false for the same name.
                default:
                    System.out.println("stratford");
            }
        } catch (Exception ex) {
            // The exception is reduced to a console print. Fields assigned before the failure,
            // such as activity and loadCount, keep their new values.
            System.out.println("teeth");
        }
    }

    /**
     * Reports whether an ad is ready to show. Returns false before the first loadAd call (or after
     * resetLoadCount), for an unknown network, and on any exception such as a null network or ad
     * field.
     */
    public static boolean isAdReady() {
        try {
            if (loadCount == 0) {
                return false;
            }
            // Each case asks its own ad object or SDK. Example: after loading admob,
            // setNetwork("facebook") without a new loadAd leaves facebookAd null. isFacebook's
            // isAdLoaded then throws, and the catch returns false.
            switch (network) {
                case "admob":
                    return admobAd.isLoaded();
                case "facebook":
                    return facebookAd.isAdLoaded();
                case "leadbolt_reward":
                    return AppTracker.isAdReady("reward");
                case "mopub":
                    return mopubAd.isReady();
                case "startapp":
                    return startAppAd.isReady();
                // Both StartApp modes share startAppAd, so this reports on whichever mode loadAd
                // built last.
                case "startapp_reward":
                    return startAppAd.isReady();
                case "ironsource":
                    return IronSource.isInterstitialReady();
                case "ironsource_offer":
                    return IronSource.isOfferwallAvailable();
                case "ironsource_reward":
                    return IronSource.isRewardedVideoAvailable();
                default:
                    System.out.println("stratford");
            }
            // Reached only through the default case, for a name no branch knows.
            return false;
        } catch (Exception ex) {
            System.out.println("teeth");
            return false;
        }
    }

    /**
     * A nonzero value shows meantime for that many milliseconds; the ad then appears from handleActivityResult.
     * Zero shows the ad right away. A negative value also goes through meantime.
     */
    public static void showAdAfter(long delayMillis) {
        try {
            if (delayMillis != 0) {
                // The delay goes to meantime in the "bhaskar" extra, which meantime reads with
                // getLong and uses as its timer length.
                Intent intent = new Intent(appContext, meantime.class);
                intent.putExtra("bhaskar", delayMillis);
                // Request code 789 must stay equal to the one handleActivityResult checks.
                activity.startActivityForResult(intent, 789);
            } else {
                showAd();
            }
        } catch (Exception ex) {
            // showAd runs inside this try, so its exceptions are swallowed here too.
            System.out.println("teeth occurred");
        }
    }

    /**
     * A null network is skipped here, unlike in the other switches. Only Facebook, MoPub and
     * StartApp hold objects that are destroyed or closed; the remaining cases do nothing.
     */
    public static void releaseAds() {
        if (network != null) {
            switch (network) {
                case "admob":
                    break;
                case "facebook":
                    if (facebookAd != null)
                        facebookAd.destroy();
                    break;
                case "mopub":
                    if (mopubAd != null)
                        mopubAd.destroy();
                    break;
                case "startapp":
                    // startAppAd must already have been created by a StartApp loadAd. It is closed
                    // without a null check, unlike the facebook and mopub branches.
                    startAppAd.close();
                    break;
                case"startapp_reward":
                    startAppAd.close();
                    break;
                case "leadbolt_reward":
                    break;
                case "ironsource":
                    break;
                case "ironsource_offer":
                    break;
                case "ironsource_reward":
                    break;
                default:
                    System.out.println("premature");
            }
        }
    }

    /**
     * Handles the meantime result. Only request code 789 with RESULT_OK shows the ad. A back press
     * ends meantime with the default RESULT_CANCELED, so the ad is not shown.
     */
    static void handleActivityResult(int requestCode, int resultCode, Intent data)
    {
        if (requestCode == 789) {
            if(resultCode == Activity.RESULT_OK) {
                showAd();
            }
        }
    }

    /**
     * Shows the ad loaded by loadAd. There is no try here, so when handleActivityResult calls it, a null network
     * or missing ad object throws to the caller.
     */
    static void showAd() {
        // Readiness is not checked here. Each branch asks its SDK to show whatever it currently
        // holds.
        switch (network) {
            case "admob":
                // AdMob and Facebook skip silently when their ad was never created. The MoPub and
                // StartApp branches dereference their fields directly and throw in that case.
                if (admobAd != null)
                    admobAd.show();
                break;
            case "facebook":
                if (facebookAd != null)
                    facebookAd.show();
                break;
            case "mopub":
                mopubAd.show();
                break;
            case "startapp":
                // StartApp clicks are counted only through this display listener, because loadAd
                // sets no StartApp listener.
                startAppAd.showAd(new AdDisplayListener() {
                    @Override
                    public void adHidden(com.startapp.android.publish.adsCommon.Ad ad) {

                    }

                    @Override
                    public void adDisplayed(com.startapp.android.publish.adsCommon.Ad ad) {

                    }

                    @Override
                    public void adClicked(com.startapp.android.publish.adsCommon.Ad ad) {
                        String date1 = "resident";
                        Date d1 = new Date(System.currentTimeMillis());
                        date1 = date1 + d1.toString().replace("-", "");
                        SharedPreferences settings = appContext.getSharedPreferences("eminent", 0);
                        SharedPreferences.Editor editor = settings.edit();
                        long count = settings.getLong(date1, 0);
                        editor.putLong(date1, ++count);
                        editor.apply();
                    }

                    @Override
                    public void adNotDisplayed(com.startapp.android.publish.adsCommon.Ad ad) {

                    }

                });
                break;
            case"startapp_reward":
                startAppAd.showAd(new AdDisplayListener() {
                    @Override
                    public void adHidden(com.startapp.android.publish.adsCommon.Ad ad) {

                    }

                    @Override
                    public void adDisplayed(com.startapp.android.publish.adsCommon.Ad ad) {

                    }

                    @Override
                    public void adClicked(com.startapp.android.publish.adsCommon.Ad ad) {
                        String date1 = "resident";
                        Date d1 = new Date(System.currentTimeMillis());
                        date1 = date1 + d1.toString().replace("-", "");
                        SharedPreferences settings = appContext.getSharedPreferences("eminent", 0);
                        SharedPreferences.Editor editor = settings.edit();
                        long count = settings.getLong(date1, 0);
                        editor.putLong(date1, ++count);
                        editor.apply();
                    }

                    @Override
                    public void adNotDisplayed(com.startapp.android.publish.adsCommon.Ad ad) {

                    }
                });
                break;
            case "leadbolt_reward":
                // The Leadbolt ad is shown by loading the "reward" module that loadAd cached.
                AppTracker.loadModule(appContext, "reward");
                break;
            case "ironsource":
                // Each IronSource ad type is shown with a fixed default placement name.
                IronSource.showInterstitial("DefaultInterstitial");
                break;
            case "ironsource_offer":
                IronSource.showOfferwall("DefaultOfferWall");
                break;
            case "ironsource_reward":
                IronSource.showRewardedVideo("DefaultRewardedVideo");
                break;
            default:
                System.out.println("stratford");
        }
    }

}
