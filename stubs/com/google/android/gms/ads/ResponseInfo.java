package com.google.android.gms.ads;

// Stand-in for the Google Mobile Ads SDK (not served here): the adapter that served an ad (the
// stand-in class that made it).
public class ResponseInfo {
    private final String mediationAdapterClassName;

    public ResponseInfo(String mediationAdapterClassName) {
        this.mediationAdapterClassName = mediationAdapterClassName;
    }

    public String getMediationAdapterClassName() {
        return mediationAdapterClassName;
    }
}
