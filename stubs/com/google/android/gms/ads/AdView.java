package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.FrameLayout;

// Stand-in for the Google Mobile Ads SDK (not served here): a banner view that shows
// nothing, loads on the main looper and logs when it enters or leaves the window.
public class AdView extends FrameLayout {
    private String adUnitId;
    private AdListener adListener;
    private OnPaidEventListener paidListener;
    private ResponseInfo responseInfo;

    public AdView(Context context) {
        super(context);
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Nothing is drawn, so the size is not used. */
    public void setAdSize(AdSize adSize) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        paidListener = listener;
    }

    public ResponseInfo getResponseInfo() {
        return responseInfo;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        Log.d("AdView", "attached to the window: \"" + adUnitId + "\"");
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        Log.d("AdView", "detached from the window: \"" + adUnitId + "\"");
    }

    /** Drops what the view holds; an answer already on its way still reaches the ad listener. */
    public void destroy() {
        paidListener = null;
        responseInfo = null;
        Log.d("AdView", "destroyed: \"" + adUnitId + "\"");
    }

    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId == null || adUnitId.isEmpty()) {
                adListener.onAdFailedToLoad(new LoadAdError("Empty ad unit id"));
                return;
            }
            responseInfo = new ResponseInfo(AdView.class.getName());
            adListener.onAdLoaded();
            if (paidListener != null) paidListener.onPaidEvent(new AdValue("USD", 0));
        });
    }
}
