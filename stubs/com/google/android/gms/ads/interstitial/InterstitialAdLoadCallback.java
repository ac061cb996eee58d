package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.AdLoadCallback;

// Stand-in for the Google Mobile Ads SDK (not served here): an interstitial ad's load events.
public abstract class InterstitialAdLoadCallback extends AdLoadCallback<InterstitialAd> {
}
