/*
 * Loads and shows at most one app open ad at a time, keeping the loaded ad and two flags in static
 * fields shared by all callers. loadAd refuses to start while a load is pending or an ad is
 * already held, and both load callbacks clear its loading flag. showAdIfAvailable needs a held ad
 * and drops it once the ad is dismissed or fails to show, so loadAd must run again before the next
 * show. Outcomes reach the script side as events, and onShowOpenAdComplete carries true on
 * dismissal and false on show failure.
 */
package com.obtafen;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.obtafen.utility.NativeUtils;

import org.cocos2dx.javascript.AppActivity;

public class AppOpenAdManager {

    /**
     * True from the moment loadAd passes its guard until either load callback runs, which blocks
     * overlapping loads.
     */
    private static boolean isLoadingAd = false;
    /**
     * Set only once the ad reports it is on screen, and cleared when it is dismissed or fails to
     * show.
     */
    private static boolean isAdShowing = false;

    // Hold a reference to the loaded app open ad instance.
    private static AppOpenAd appOpenAd = null;

    public static void loadAd(String placementId) {
        if(isLoadingAd || isAdAvailable()) {
            return;
        }
        // Set before the request is posted to the UI thread, so a second call arriving before the
        // request starts is already rejected.
        isLoadingAd = true;
        AppActivity.getInstance().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AdRequest request = new AdRequest.Builder().build();
                AppOpenAd.load(
                        AppActivity.getInstance().getApplication(),
                        placementId,
                        request,
                        new AppOpenAd.AppOpenAdLoadCallback(){
                            @Override
                            public void onAdLoaded(AppOpenAd ad) {
                                // Called when the app open ad has loaded.
                                appOpenAd = ad;
                                isLoadingAd = false;
                                NativeUtils.getInstance().fireEvent("onLoadOpenAdComplete");
                            }
                            @Override
                            public void onAdFailedToLoad(LoadAdError loadAdError) {
                                // Called when the app open ad has failed to load.
                                isLoadingAd = false;
                                NativeUtils.getInstance().fireEvent("onLoadOpenAdError");
                            }
                        });
            }
        });
    }

    public static void showAdIfAvailable() {
        // Only show ad if there is not already an app open ad currently showing
        // and an ad is available.
        if (isAdShowing || !isAdAvailable()) {
            return;
        }
        // Set the full screen content callback.
        AppActivity.getInstance().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The callback is installed right before show, so that dismissal or a show failure
                // releases the held ad.
                appOpenAd.setFullScreenContentCallback(
                        new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Set the reference to null so isAdAvailable() returns false.
                                appOpenAd = null;
                                isAdShowing = false;
                                NativeUtils.getInstance().fireEvent("onShowOpenAdComplete", true);
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                appOpenAd = null;
                                isAdShowing = false;
                                NativeUtils.getInstance().fireEvent("onShowOpenAdComplete", false);
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                isAdShowing = true;
                            }
                        });
                appOpenAd.show(AppActivity.getInstance());
            }
        });
    }

    private static boolean isAdAvailable() {
        return appOpenAd != null;
    }
}
