/*
 * Routes ad requests from static entry points to one loader per ad type, and runs each load, show
 * and remove on the UI thread of the stored activity. init stores that activity and sets the
 * request configuration. initNative then starts the ads SDK, and only its completion callback
 * fills the loader map. Until then, every load and show finds no loader and does nothing. Calls
 * made before init reach a null activity, and the resulting exception is caught and dropped.
 */
package com.obtafen;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdInspectorError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnAdInspectorClosedListener;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.obtafen.utility.NativeUtils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdsManager{
    /**
     * Set by init and read by initNative, so init must run before initNative.
     */
    static Activity context = null;

    enum AdType {
        INTERSTITIAL,
        REWARDED,
        BANNER,
        REWARDED_INTER,
    }
    public static AdsManager instance = new AdsManager();
    public static AdsManager getInstance() {
        return instance;
    }

    /**
     * Starts empty and is replaced as a whole by loadAds, so lookups before SDK initialization
     * return null.
     */
    Map<AdType, AdLoader> loaders = new HashMap<>();

    public void init(Activity context, Context appContext) {
        AdsManager.context = context;

        // A fixed one-entry list of test device ids is applied globally through MobileAds before
        // the SDK is initialized.
        List<String> testDeviceIds = Arrays.asList("70C284DED8E530F27050EA83CD5658FD");
        RequestConfiguration configuration =
                new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
        MobileAds.setRequestConfiguration(configuration);
    }

    public void load(AdType adType, String placementID) {
        // A NullPointerException, for example from a null activity before init, is swallowed, so
        // the call quietly does nothing.
        try {
            if (loaders.get(adType) != null) {
                // The lambda looks the loader up again when it runs on the UI thread, so it uses
                // the map as it is at that moment.
                context.runOnUiThread(() -> loaders.get(adType).load(context,placementID));
            }
        }catch (NullPointerException e) {
        }
    }

    public void removeAd(AdType adType) {
        try {
            if (loaders.get(adType) != null) {
                context.runOnUiThread(() -> loaders.get(adType).remove());
            }
        }catch (NullPointerException e){
        }
    }
    public void show(AdType adType) {
        try {
            if (loaders.get(adType) != null) {
                context.runOnUiThread(() -> loaders.get(adType).show(context));
            }
        }catch (NullPointerException e) {
        }
    }

    /**
     * The inspector opens on the activity argument, while the stored activity only supplies the UI
     * thread.
     */
    public void openAdInspect(Activity activity){
        try{
            Log.d("AD_INSPECTOR", "open");
            context.runOnUiThread(
                    () -> {
                        Log.d("AD_INSPECTOR", "success");
                        MobileAds.openAdInspector(activity, new OnAdInspectorClosedListener() {
                            @Override
                            public void onAdInspectorClosed(AdInspectorError adInspectorError) {

                            }
                        });
                    });
        }catch (NullPointerException err){
        }
    }

    /**
     * show and hide map to show and removeAd, and removing a banner destroys it, so loadBanner
     * must run again before the banner can reappear.
     */
    public static void showBanner(){
        AdsManager.getInstance().show(AdType.BANNER);
    }

    public static void hideBanner(){
        AdsManager.getInstance().removeAd(AdType.BANNER);
    }

    public static void loadBanner(String placementId){
        AdsManager.getInstance().load(AdType.BANNER, placementId);
    }

    /**
     * Uses the activity stored by init. The completion callback fires onInitAdsSuccessfully and
     * then calls loadAds, and load and show only take effect from that point.
     */
    public static void initNative(){
        MobileAds.initialize(context, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                NativeUtils.getInstance().fireEvent("onInitAdsSuccessfully");
                AdsManager.getInstance().loadAds();
            }
        });
    }

    /**
     * Creates fresh loaders each time it runs and discards any earlier ones, along with whatever
     * they held.
     */
    private void loadAds(){
        loaders = new HashMap<>();
        loaders.put(AdType.INTERSTITIAL, new InterstitialAdLoader());
        loaders.put(AdType.REWARDED, new RewardedAdLoader());
        loaders.put(AdType.BANNER, new BannerAdLoader());
        loaders.put(AdType.REWARDED_INTER, new RewardedInterAdLoader());
    }

    /**
     * Each remaining helper forwards one placement id or one show request to the matching map
     * entry.
     */
    public static void loadInter(String placementId){
        AdsManager.getInstance().load(AdType.INTERSTITIAL, placementId);
    }

    public static void showInter(){
        AdsManager.getInstance().show(AdType.INTERSTITIAL);
    }

    public static void loadRewarded(String placementId){
        AdsManager.getInstance().load(AdType.REWARDED, placementId);
    }

    public static void showRewarded(){
        AdsManager.getInstance().show(AdType.REWARDED);
    }

    public static void loadRewardedInters(String placementId){
        AdsManager.getInstance().load(AdType.REWARDED_INTER, placementId);
    }

    public static void showRewardedInters(){
        AdsManager.getInstance().show(AdType.REWARDED_INTER);
    }
}
