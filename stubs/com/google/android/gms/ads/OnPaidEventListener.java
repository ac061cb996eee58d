package com.google.android.gms.ads;

// Stand-in for the Google Mobile Ads SDK (not served here): told what an ad earned.
public interface OnPaidEventListener {
    void onPaidEvent(AdValue adValue);
}
