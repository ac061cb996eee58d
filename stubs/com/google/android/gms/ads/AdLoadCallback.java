package com.google.android.gms.ads;

// Stand-in for the Google Mobile Ads SDK (not served here): a full-screen ad's load events.
public abstract class AdLoadCallback<T> {
    public void onAdLoaded(T ad) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
