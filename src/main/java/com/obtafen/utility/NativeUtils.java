/*
 * Turns Java-side results into script calls for the Cocos game, and sends revenue data to
 * Airbridge and the two analytics loggers held by FirebaseManager. fireEvent builds a
 * cc.game.emit(...) string and hands it to callJS2, which queues it on the engine's GL thread
 * through the activity that AppActivity.onCreate stored. That activity must exist before any event
 * is fired. The Airbridge methods convert micro-units to currency units before tracking.
 */
package com.obtafen.utility;

import android.os.Bundle;

import co.ab180.airbridge.Airbridge;
import co.ab180.airbridge.common.AirbridgeAttribute;
import co.ab180.airbridge.common.AirbridgeCategory;

import com.google.android.gms.ads.AdValue;
import com.obtafen.FirebaseManager;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Sends answers back to the game's script through the engine's bridge, and revenue events to
 * Airbridge and the analytics loggers.
 */
public class NativeUtils {
    /**
     * A single, eagerly created instance that the ad loaders and other callers reach through
     * getInstance.
     */
    private static final NativeUtils instance = new NativeUtils();
    public static NativeUtils getInstance() {
        return instance;
    }

    /**
     * Emits cc.game.emit("name", args...) in the game: strings quoted, numbers and booleans as
     * they are.
     */
    public void fireEvent(String name, Object... args) {
        // For example, fireEvent("onPurchaseError", 1, "USER_CANCELED") builds
        // cc.game.emit("onPurchaseError", 1, "USER_CANCELED"). JSONObject.quote escapes quotes and
        // backslashes in strings, and a null argument becomes the bare word null.
        StringBuilder script = new StringBuilder("cc.game.emit(").append(JSONObject.quote(name));
        for (Object arg : args) {
            script.append(", ").append(arg instanceof String ? JSONObject.quote((String) arg) : String.valueOf(arg));
        }
        callJS2(script.append(")").toString());
    }

    public void callJS2(String script) {
        // The script is queued for the GL thread rather than run on the calling thread.
        AppActivity.getInstance().runOnGLThread(() -> Cocos2dxJavascriptJavaBridge.evalString(script));
    }

    public void sendAdImpressionToAirbridge(AdValue adValue, String adUnitId, String adNetwork) {
        Map<String, Object> attributes = new HashMap<>();
        attributes.put(AirbridgeAttribute.ACTION, adNetwork);
        attributes.put(AirbridgeAttribute.LABEL, adUnitId);
        // Here 1990000 micros becomes 1.99. The network name goes in ACTION and the ad unit id in
        // LABEL.
        attributes.put(AirbridgeAttribute.VALUE, adValue.getValueMicros() / 1000000.0);
        attributes.put(AirbridgeAttribute.CURRENCY, adValue.getCurrencyCode());
        Airbridge.trackEvent(AirbridgeCategory.AD_IMPRESSION, attributes);
    }

    public void sendIAPEventToAirbridge(String productId, long priceAmountMicros, String currencyCode) {
        Map<String, Object> attributes = new HashMap<>();
        attributes.put(AirbridgeAttribute.ACTION, productId);
        // The same micros-to-units step as for impressions: 1990000 becomes 1.99, with the product
        // id as the action.
        attributes.put(AirbridgeAttribute.VALUE, priceAmountMicros / 1000000.0);
        attributes.put(AirbridgeAttribute.CURRENCY, currencyCode);
        Airbridge.trackEvent(AirbridgeCategory.ORDER_COMPLETED, attributes);
    }

    public void logIAPRevenue(String productId, String currency, float price) {
        Bundle bundle = new Bundle();
        bundle.putString("item_id", productId);
        bundle.putString("currency", currency);
        // Here the price already arrives in currency units as a float, and the same "purchase"
        // name and bundle go to both FirebaseManager fields.
        bundle.putFloat("value", price);
        FirebaseManager.mFirebaseAnalytics.a("purchase", bundle);
        FirebaseManager.logger.logEvent("purchase", bundle);
    }
}
