package org.cocos2dx.javascript;

import android.os.Bundle;
import android.util.Log;
import android.widget.FrameLayout;

import com.obtafen.AdsManager;
import com.obtafen.BillingManager;
import com.obtafen.FirebaseManager;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The game's activity: the engine starts it, and it sets up the ads, billing and analytics
 * managers that the game's script then calls.
 */
public class AppActivity extends Cocos2dxActivity {
    public static AppActivity instance;

    public static AppActivity getInstance() {
        return instance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d("AppActivity", "onCreate");
        instance = this;

        AdsManager.getInstance().init(this, getApplicationContext());
        BillingManager.getInstance().init(getApplicationContext(), this);
        FirebaseManager.getInstance().init(this, getApplicationContext());
    }

    public FrameLayout getFrameLayout() {
        return mFrameLayout;
    }
}
