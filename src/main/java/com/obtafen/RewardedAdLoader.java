/*
 * Loads and shows a rewarded ad through the Google Mobile Ads SDK and reports load success or
 * failure, and the end of each show, to the game script through NativeUtils.fireEvent. The reward
 * listener passed to show and the full-screen callback share the rewardEarned flag: the listener
 * sets it and the dismissal callback reads it. Revenue from the paid-event listener goes to
 * Airbridge.
 */
package com.obtafen;

import android.app.Activity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.obtafen.utility.NativeUtils;

/**
 * Keeps at most one loaded rewarded ad; showing it drops it and tells whether the reward was
 * earned.
 */
public class RewardedAdLoader implements AdLoader {
    private RewardedAd rewardedAd = null;
    /**
     * Reset at the start of every show so that a reward from an earlier show can't carry into the
     * next result.
     */
    private boolean rewardEarned = false;

    @Override
    public void load(Activity activity, String placementId) {
        AdRequest adRequest = new AdRequest.Builder().build();
        RewardedAd.load(activity, placementId, adRequest, new RewardedAdLoadCallback() {
            @Override
            public void onAdLoaded(RewardedAd ad) {
                rewardedAd = ad;
                ad.setOnPaidEventListener(adValue -> NativeUtils.getInstance().sendAdImpressionToAirbridge(
                        adValue, ad.getAdUnitId(), ad.getResponseInfo().getMediationAdapterClassName()));
                NativeUtils.getInstance().fireEvent("onLoadRewardedAdComplete");
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                NativeUtils.getInstance().fireEvent("onLoadRewardedAdError", loadAdError.getMessage());
            }
        });
    }

    @Override
    public void show(Activity activity) {
        if (rewardedAd == null) return;
        rewardEarned = false;
        rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                rewardedAd = null;
                NativeUtils.getInstance().fireEvent("onShowRewardedAdComplete", rewardEarned);
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                rewardedAd = null;
                // A failed show reports false whatever rewardEarned holds.
                NativeUtils.getInstance().fireEvent("onShowRewardedAdComplete", false);
            }
        });
        // If the SDK calls the reward listener before dismissal, the dismissal event carries true;
        // otherwise it carries the false set at the start of show.
        rewardedAd.show(activity, rewardItem -> rewardEarned = true);
    }

    @Override
    public void remove() {
        rewardedAd = null;
    }
}
