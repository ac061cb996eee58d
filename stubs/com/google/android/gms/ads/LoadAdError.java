package com.google.android.gms.ads;

// Stand-in for the Google Mobile Ads SDK (not served here): why an ad could not load.
public class LoadAdError extends AdError {
    public LoadAdError(String message) {
        super(message);
    }
}
