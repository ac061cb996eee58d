package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

// Stand-in for the Google Mobile Ads SDK (not served here): a rewarded ad.
public class RewardedAd extends FullScreenAd {
    private RewardedAd(String adUnitId) {
        super(adUnitId);
    }

    public static void load(Context context, String adUnitId, AdRequest request, RewardedAdLoadCallback callback) {
        answer(adUnitId, callback, RewardedAd::new);
    }

    /**
     * Rewards at once here, while the SDK rewards only once the ad is watched.
     */
    public void show(Activity activity, OnUserEarnedRewardListener listener) {
        present(activity, listener);
    }
}
