package com.android.billingclient.api;

import org.json.JSONObject;

/** Stand-in for Play Billing's product details, read from a catalog.json entry. */
public class e_2 {
    private final JSONObject p;

    e_2(JSONObject p) {
        this.p = p;
    }

    public String c() {
        return p.optString("productId");
    }

    public String f() {
        return p.optString("title");
    }

    public String a() {
        return p.optString("description");
    }

    /**
     * Never null here, while Play Billing gives null when a product has no one-time offer.
     */
    public Offer b() {
        return new Offer();
    }

    /** The one-time purchase offer. */
    public class Offer {
        public String a() {
            return p.optString("price");
        }

        public long b() {
            return p.optLong("priceAmountMicros");
        }

        public String c() {
            return p.optString("priceCurrencyCode");
        }
    }
}
