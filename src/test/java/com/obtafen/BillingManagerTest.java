/*
 * Drives BillingManager's static calls as the game's script would. It checks the events the script
 * receives under the JS log tag, plus the revenue lines logged for Airbridge, Firebase Analytics
 * and the app events logger. Each test sets up the activity first, so the managers are initialised
 * and NativeUtils can reach it. Purchases follow a getCatalogAsync call, and the tests rely on the
 * catalog holding coins_small and coins_large but not unknown.
 */
package com.obtafen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.android.billingclient.api.Purchase;

import org.cocos2dx.javascript.AppActivity;
import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class BillingManagerTest {
    @Before
    public void start() {
        // Setup runs AppActivity.onCreate, which calls BillingManager.init and stores the activity
        // that NativeUtils fires events through.
        Robolectric.buildActivity(AppActivity.class).setup();
    }

    /** What the given tag logged so far, after the main looper has run. */
    private static List<String> logs(String tag) {
        // Idles the main looper before reading, so events posted by async billing calls are
        // included.
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowLog.getLogsForTag(tag).stream().map(l -> l.msg).collect(Collectors.toList());
    }

    /** The string argument of the one event named name that the game received. */
    private static String arg(String name) throws Exception {
        // Keeps only the events of that name that carry at least one argument, and requires
        // exactly one such event.
        List<String> events = logs("JS").stream().filter(s -> s.startsWith("cc.game.emit(\"" + name + "\", "))
                .collect(Collectors.toList());
        assertEquals(1, events.size());
        String s = events.get(0);
        // Cuts out the text between the first ", " and the closing parenthesis and parses it as
        // one JSON string, so cc.game.emit("onGetPurchases", "[]") yields []. It therefore fits
        // events whose only argument is a string.
        return (String) new JSONTokener(s.substring(s.indexOf(", ") + 2, s.length() - 1)).nextValue();
    }

    @Test
    public void connects() {
        BillingManager.initializeIAPAsync();
        // Connecting reports onIAPInitialized with no arguments.
        assertEquals(List.of("cc.game.emit(\"onIAPInitialized\")"), logs("JS"));
    }

    @Test
    public void loadsTheCatalogProductsItHolds() throws Exception {
        BillingManager.getCatalogAsync("[\"coins_small\",\"coins_large\",\"unknown\"]");
        // The unknown id is dropped, and the two products found keep the requested order.
        JSONArray products = new JSONArray(arg("onGetCatalogLoaded"));
        assertEquals(2, products.length());
        assertEquals("coins_small", products.getJSONObject(0).getString("productID"));
        JSONObject large = products.getJSONObject(1);
        assertEquals("coins_large", large.getString("productID"));
        assertEquals("$1.99", large.getString("price"));
        // 1990000 micros is the $1.99 price, which the paid-purchase test expects Airbridge to
        // receive as value=1.99.
        assertEquals(1990000, large.getLong("priceAmountMicros"));
        assertEquals("USD", large.getString("priceCurrencyCode"));
    }

    @Test
    public void purchaseFlowEndsUnpaidAndUnknownIdsStartNoFlow() {
        BillingManager.getCatalogAsync("[\"coins_large\"]");
        logs("JS");
        ShadowLog.clear();
        BillingManager.purchaseAsync("unknown");
        // An id missing from the loaded catalog starts no purchase flow and emits nothing.
        assertEquals(List.of(), logs("JS"));
        BillingManager.purchaseAsync("coins_large");
        // Code 1 is USER_CANCELED, matching namesResponseCodes.
        assertEquals(List.of("cc.game.emit(\"onPurchaseError\", 1, \"USER_CANCELED\")"), logs("JS"));
    }

    @Test
    public void ownsNothing() {
        BillingManager.getPurchasesAsync();
        // Owning nothing yields an empty JSON array passed as a string argument.
        assertEquals(List.of("cc.game.emit(\"onGetPurchases\", \"[]\")"), logs("JS"));
    }

    @Test
    public void consumesNothing() {
        BillingManager.consumePurchaseAsync("token-1");
        // Code 8 names ITEM_NOT_OWNED.
        assertEquals(List.of("cc.game.emit(\"onConsumePurchaseError\", 8, \"ITEM_NOT_OWNED\")"), logs("JS"));
    }

    @Test
    public void paidPurchaseIsReportedOnceAcknowledged() throws Exception {
        BillingManager.getCatalogAsync("[\"coins_large\"]");
        BillingManager.purchaseAsync("coins_large");
        // Reading and then clearing the log drops the catalog and purchase-start events, so later
        // checks see only the handled purchases.
        logs("JS");
        ShadowLog.clear();
        List<String> ids = List.of("coins_large");
        // Already acknowledged, or not the product being bought: nothing is reported.
        BillingManager.getInstance().handlePurchase(new Purchase(ids, 1700000000000L, "token-2", true));
        BillingManager.getInstance().handlePurchase(new Purchase(List.of("coins_small"), 1L, "token-3", false));
        assertEquals(List.of(), logs("JS"));
        assertEquals(List.of(), logs("Airbridge"));

        // The same purchase, now unacknowledged, is reported: productID, purchaseTime and token
        // reach the game as JSON.
        BillingManager.getInstance().handlePurchase(new Purchase(ids, 1700000000000L, "token-2", false));
        JSONObject paid = new JSONObject(arg("onPurchase"));
        assertEquals("coins_large", paid.getString("productID"));
        assertEquals(1700000000000L, paid.getLong("purchaseTime"));
        assertEquals("token-2", paid.getString("purchaseToken"));
        String airbridge = logs("Airbridge").get(0);
        // value=1.99 comes from the product's 1990000 micros divided by one million.
        assertTrue(airbridge, airbridge.contains("action=coins_large") && airbridge.contains("value=1.99"));
        for (String tag : new String[] {"FirebaseAnalytics", "AppEventsLogger"}) {
            // Both analytics loggers get a purchase event carrying the product's price and
            // currency.
            String revenue = logs(tag).get(0);
            assertTrue(revenue, revenue.startsWith("purchase ") && revenue.contains("value=1.99") && revenue.contains("USD"));
        }
    }

    @Test
    public void namesResponseCodes() {
        int[] codes = {-3, -2, -1, 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 12};
        String names = "SERVICE_TIMEOUT FEATURE_NOT_SUPPORTED SERVICE_DISCONNECTED OK USER_CANCELED SERVICE_UNAVAILABLE"
                + " BILLING_UNAVAILABLE ITEM_UNAVAILABLE DEVELOPER_ERROR ERROR ITEM_ALREADY_OWNED ITEM_NOT_OWNED OK NETWORK_ERROR";
        String[] expected = names.split(" ");
        for (int i = 0; i < codes.length; i++) {
            // Each code is paired with the name at the same index of the split list; 9 is paired
            // with OK and 12 with NETWORK_ERROR.
            assertEquals(expected[i], BillingManager.getInstance().getResponseCode(codes[i]));
        }
    }
}
