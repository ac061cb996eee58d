package com.google.android.gms.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.rewarded.RewardItem;

import java.util.function.Function;

// Stand-in for the Google Mobile Ads SDK (not served here): what its full-screen ad kinds share.
public abstract class FullScreenAd {
    private final String adUnitId;
    private final ResponseInfo responseInfo = new ResponseInfo(getClass().getName());
    private FullScreenContentCallback callback;
    private OnPaidEventListener paidListener;

    protected FullScreenAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Answers on the main looper: an error for an empty ad unit id, else an ad for that unit. */
    protected static <T> void answer(String adUnitId, AdLoadCallback<T> callback, Function<String, T> ad) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId == null || adUnitId.isEmpty()) callback.onAdFailedToLoad(new LoadAdError("Empty ad unit id"));
            else callback.onAdLoaded(ad.apply(adUnitId));
        });
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public ResponseInfo getResponseInfo() {
        return responseInfo;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        paidListener = listener;
    }

    /** Shows and closes at once: the ad earns 0, and the reward is given if asked for. */
    protected void present(Activity activity, OnUserEarnedRewardListener rewardListener) {
        if (callback != null) callback.onAdShowedFullScreenContent();
        if (paidListener != null) paidListener.onPaidEvent(new AdValue("USD", 0));
        if (rewardListener != null) rewardListener.onUserEarnedReward(new RewardItem());
        if (callback != null) callback.onAdDismissedFullScreenContent();
    }
}
