package com.google.android.gms.ads;

// Stand-in for the Google Mobile Ads SDK (not served here): a banner's load events.
public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
