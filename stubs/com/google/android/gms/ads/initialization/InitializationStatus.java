package com.google.android.gms.ads.initialization;

// Stand-in for the Google Mobile Ads SDK (not served here): the SDK's state once started.
public class InitializationStatus {
}
