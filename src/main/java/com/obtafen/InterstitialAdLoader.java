/*
 * Requests an interstitial through the Google Mobile Ads SDK and keeps the loaded one in a field
 * until it is shown or removed. Each outcome is reported to the game script by event name through
 * NativeUtils.fireEvent. A successful load also attaches a paid-event listener that forwards
 * revenue to Airbridge. Callers load, wait for onLoadInterAdComplete, then show; a show with
 * nothing stored returns without emitting anything.
 */
package com.obtafen;

import android.app.Activity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.obtafen.utility.NativeUtils;

/**
 * Keeps at most one loaded interstitial; showing it drops it, so the next load runs.
 */
public class InterstitialAdLoader implements AdLoader {
    /**
     * Null until onAdLoaded fires, and null again after dismissal, a failed show or remove. A
     * later successful load overwrites whatever is stored.
     */
    private InterstitialAd interstitialAd = null;

    @Override
    public void load(Activity activity, String placementId) {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(activity, placementId, adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                interstitialAd = ad;
                ad.setOnPaidEventListener(adValue -> NativeUtils.getInstance().sendAdImpressionToAirbridge(
                        adValue, ad.getAdUnitId(), ad.getResponseInfo().getMediationAdapterClassName()));
                NativeUtils.getInstance().fireEvent("onLoadInterAdComplete");
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                NativeUtils.getInstance().fireEvent("onLoadInterAdError", loadAdError.getMessage());
            }
        });
    }

    @Override
    public void show(Activity activity) {
        if (interstitialAd == null) return;
        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                // The field is cleared before the event goes out, so a show requested from the
                // game's handler for this event finds nothing stored and returns.
                interstitialAd = null;
                NativeUtils.getInstance().fireEvent("onShowInterAdComplete", true);
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                interstitialAd = null;
                // A failed show sends the same event name with false, so the game tells the
                // outcomes apart by the flag alone.
                NativeUtils.getInstance().fireEvent("onShowInterAdComplete", false);
            }
        });
        // The callback is set before show so that it is in place when the SDK reports dismissal or
        // failure.
        interstitialAd.show(activity);
    }

    @Override
    public void remove() {
        interstitialAd = null;
    }
}
