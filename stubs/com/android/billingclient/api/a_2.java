package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import j1.AcknowledgeListener;
import j1.PurchasesUpdatedListener;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Play Billing client, which is not served here: a store where nothing gets paid.
 * Setup succeeds, products come from catalog.json, every purchase flow ends cancelled, nothing is
 * owned, acknowledging succeeds and consuming finds nothing to consume. Listeners answer on the
 * main looper.
 */
public class a_2 {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final PurchasesUpdatedListener updated;

    private a_2(PurchasesUpdatedListener updated) {
        this.updated = updated;
    }

    public static Builder f(Context context) {
        return new Builder();
    }

    public static class Builder {
        private PurchasesUpdatedListener updated;

        public Builder b() {
            return this;
        }

        public Builder c(PurchasesUpdatedListener updated) {
            this.updated = updated;
            return this;
        }

        public a_2 a() {
            return new a_2(updated);
        }
    }

    public void i(j1.d_2 listener) {
        main.post(() -> listener.onBillingSetupFinished(new d_2(0)));
    }

    /** Details of the requested products that the catalog holds; unknown ids are left out. */
    public void g(f_2 params, j1.g_2 listener) {
        List<e_2> found = new ArrayList<>();
        try (InputStream in = a_2.class.getResourceAsStream("catalog.json")) {
            JSONArray catalog = new JSONArray(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            for (int i = 0; i < catalog.length(); i++) {
                JSONObject p = catalog.getJSONObject(i);
                if (params.ids.contains(p.getString("productId"))) found.add(new e_2(p));
            }
        } catch (Exception e) {
            throw new IllegalStateException("catalog.json", e);
        }
        main.post(() -> listener.onProductDetailsResponse(new d_2(0), found));
    }

    public void e(Activity activity, c_2 params) {
        main.post(() -> updated.onPurchasesUpdated(new d_2(1), null));
    }

    public void h(j1.k_2 params, j1.i_2 listener) {
        main.post(() -> listener.onQueryPurchasesResponse(new d_2(0), new ArrayList<>()));
    }

    public void a(j1.a_2 params, AcknowledgeListener listener) {
        main.post(() -> listener.onAcknowledgePurchaseResponse(new d_2(0)));
    }

    public void b(j1.e_2 params, j1.f_2 listener) {
        main.post(() -> listener.onConsumeResponse(new d_2(8), params.token));
    }
}
