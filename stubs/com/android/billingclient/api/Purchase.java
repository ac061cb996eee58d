package com.android.billingclient.api;

import java.util.List;

/** Stand-in for Play Billing's purchase. The stand-in store never makes one. */
public class Purchase {
    private final List<String> productIds;
    private final long time;
    private final String token;
    private final boolean acknowledged;

    /**
     * Play Billing builds a Purchase from JSON and a signature, not from fields.
     */
    public Purchase(List<String> productIds, long time, String token, boolean acknowledged) {
        this.productIds = productIds;
        this.time = time;
        this.token = token;
        this.acknowledged = acknowledged;
    }

    public List<String> c() {
        return productIds;
    }

    public long e() {
        return time;
    }

    public String f() {
        return token;
    }

    public boolean h() {
        return acknowledged;
    }
}
