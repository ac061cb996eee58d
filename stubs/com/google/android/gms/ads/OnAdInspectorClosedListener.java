package com.google.android.gms.ads;

// Stand-in for the Google Mobile Ads SDK (not served here): told when the ad inspector closes.
public interface OnAdInspectorClosedListener {
    void onAdInspectorClosed(AdInspectorError adInspectorError);
}
