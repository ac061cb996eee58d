package com.google.android.gms.ads;

// Stand-in for the Google Mobile Ads SDK (not served here): why the ad inspector failed.
public class AdInspectorError {
}
