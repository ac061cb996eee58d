/*
 * Drives a rewarded interstitial the way the rewarded loader drives its ad, using the
 * rewarded-interstitial classes and event names containing RewardedInter. load stores the ad and
 * hooks up Airbridge revenue reporting. show resets rewardEarned, registers callbacks that clear
 * the stored ad and tell the game whether the reward came, and then displays the ad. A show made
 * while a load is still pending returns at once because the field is still null.
 */
package com.obtafen;

import android.app.Activity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;
import com.obtafen.utility.NativeUtils;

/**
 * Keeps at most one loaded rewarded interstitial; showing it drops it and tells whether the
 * reward was earned.
 */
public class RewardedInterAdLoader implements AdLoader {
    /**
     * Holds the loaded ad from onAdLoaded until the end of the next show, or until remove.
     */
    private RewardedInterstitialAd rewardedInterAd = null;
    private boolean rewardEarned = false;

    @Override
    public void load(Activity activity, String placementId) {
        AdRequest adRequest = new AdRequest.Builder().build();
        RewardedInterstitialAd.load(activity, placementId, adRequest, new RewardedInterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(RewardedInterstitialAd ad) {
                rewardedInterAd = ad;
                ad.setOnPaidEventListener(adValue -> NativeUtils.getInstance().sendAdImpressionToAirbridge(
                        adValue, ad.getAdUnitId(), ad.getResponseInfo().getMediationAdapterClassName()));
                NativeUtils.getInstance().fireEvent("onLoadRewardedInterAdComplete");
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                NativeUtils.getInstance().fireEvent("onLoadRewardedInterAdError", loadAdError.getMessage());
            }
        });
    }

    @Override
    public void show(Activity activity) {
        if (rewardedInterAd == null) return;
        // For example, a show that earns the reward ends with onShowRewardedInterAdComplete, true,
        // and the next show starts again from false.
        rewardEarned = false;
        rewardedInterAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                rewardedInterAd = null;
                NativeUtils.getInstance().fireEvent("onShowRewardedInterAdComplete", rewardEarned);
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                rewardedInterAd = null;
                NativeUtils.getInstance().fireEvent("onShowRewardedInterAdComplete", false);
            }
        });
        // The reward listener only flips the flag; the game learns of the reward through the
        // dismissal event, not at the moment it is earned.
        rewardedInterAd.show(activity, rewardItem -> rewardEarned = true);
    }

    @Override
    public void remove() {
        rewardedInterAd = null;
    }
}
