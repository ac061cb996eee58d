/*
 * Manages a single bottom-anchored adaptive banner inside the game's frame layout. load builds or
 * reuses the banner view for a placement id and requests an ad, show only makes an existing view
 * visible, and remove hides, detaches and destroys the view so the next load starts over. One
 * lazily built listener is shared by every view this loader creates. It reports load results to
 * the script side and, after a successful load, attaches a paid-event listener that forwards
 * revenue with the ad unit id and the mediation adapter name.
 */
package com.obtafen;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowMetrics;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnPaidEventListener;
import com.obtafen.utility.NativeUtils;

import org.cocos2dx.javascript.AppActivity;

import java.util.Objects;

public class BannerAdLoader implements AdLoader {
    private AdView adView = null;
    private AdListener adListener = null;

    /**
     * Built on first use and kept for the loader's lifetime, so views created after a remove get
     * the same listener instance.
     */
    private AdListener getAdListener() {
        if (adListener == null) {
            adListener = new AdListener() {

                @Override
                public void onAdFailedToLoad(LoadAdError adError) {
                    NativeUtils.getInstance().fireEvent("onBannerAdError", adError.getMessage());
                    Log.d("BANNER_FAIL", adError.getMessage());
                    NativeUtils.getInstance().callJS2("FbLogs.log(\"AD_SHOW_NG\", { \"type\": \"banner\" }), FbLogs.log(\"AD_SHOW_NG_3\");");
                }

                @Override
                public void onAdLoaded() {
                    NativeUtils.getInstance().fireEvent("onBannerAdLoaded");
                    NativeUtils.getInstance().callJS2("FbLogs.log(\"AD_SHOW_OK\", { \"type\": \"banner\" }), FbLogs.log(\"AD_SHOW_OK_3\");");

                    // Keeps the view that is current when the load answers, as remove sets the field
                    // to null.
                    AdView loadedView = adView;
                    if (loadedView == null) return;
                    loadedView.setOnPaidEventListener(new OnPaidEventListener() {
                        @Override
                        public void onPaidEvent(AdValue adValue) {
                            String adUnitId = loadedView.getAdUnitId();
                            String adNetwork = loadedView.getResponseInfo().getMediationAdapterClassName();
                            NativeUtils.getInstance().sendAdImpressionToAirbridge(adValue, adUnitId, adNetwork);
                        }
                    });
                }
            };
        }

        return adListener;
    }

    /**
     * Converts the screen width from pixels to density-independent units. For example, 1080 pixels
     * at density 2.75 gives 392 after truncation, and that width sizes the anchored adaptive
     * banner for the current orientation.
     */
    private AdSize getAdSize(Activity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Check if Android version is 11 or higher to determine the correct way to calculate the ad width.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // On these versions the width comes from the current window bounds and replaces the
            // display metrics value, while the density still comes from the display.
            WindowMetrics windowMetrics = activity.getWindowManager().getCurrentWindowMetrics();
            Rect bounds = windowMetrics.getBounds();
            widthPixels = bounds.width();
        }

        int adWidth = (int) (widthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth);
    }

    private AdView createAdView(Activity activity, String placementId) {
        // Reusing the view when the unit id matches keeps it attached. A different id tears down
        // the old view first, so each loader holds only one banner.
        if(adView != null && Objects.equals(adView.getAdUnitId(), placementId)) return adView;

        remove();
        adView = new AdView(activity);
        adView.setAdListener(getAdListener());
        adView.setAdUnitId(placementId);

        adView.setAdSize(getAdSize(activity));
        adView.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);

        // Anchor the banner at the bottom center of the game view.
        LinearLayout container = new LinearLayout(activity);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.BOTTOM | Gravity.CENTER;
        container.addView(adView, params);

        // Each new view adds its own container; remove takes it out of the layout again.
        AppActivity.instance.getFrameLayout().addView(container);

        return adView;
    }
    @Override
    public void show(Activity activity) {
        // Does nothing until load has created a view, and after remove, load must run again.
        if(adView == null) return;
        adView.setVisibility(View.VISIBLE);
    }

    @Override
    public void load(Activity activity, String placementId) {
        AdRequest adRequest = new AdRequest.Builder().build();
        // The view is also stored in adView, which the next lines use. Calling load again with the
        // same id requests a fresh ad into the same view.
        createAdView(activity, placementId);
        Log.d("BANNER_AD", placementId);
        adView.loadAd(adRequest);
    }

    @Override
    public void remove() {
        if(adView == null) return;
        // Hidden before it is detached with its container and destroyed, then the reference is
        // dropped so the next load builds a new view.
        adView.setVisibility(View.GONE);

        // The parent is the LinearLayout added in createAdView, and taking that out of its own
        // parent undoes the addView on the frame layout.
        ViewGroup container = (ViewGroup) adView.getParent();
        if(container != null) {
            container.removeView(adView);
            if(container.getParent() != null) ((ViewGroup) container.getParent()).removeView(container);
        }
        adView.destroy();
        adView = null;
    }
}
