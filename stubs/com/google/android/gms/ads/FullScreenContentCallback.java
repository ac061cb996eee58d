package com.google.android.gms.ads;

// Stand-in for the Google Mobile Ads SDK (not served here): a full-screen ad's show events.
public abstract class FullScreenContentCallback {
    public void onAdShowedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdDismissedFullScreenContent() {
    }
}
