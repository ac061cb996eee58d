package com.obtafen;

import android.app.Activity;

/**
 * One kind of ad as AdsManager drives it: load for a placement, show what was loaded, drop it.
 */
public interface AdLoader {
    void load(Activity activity, String placementId);

    void show(Activity activity);

    void remove();
}
