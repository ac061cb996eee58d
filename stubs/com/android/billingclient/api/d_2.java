package com.android.billingclient.api;

/** Stand-in for Play Billing's result: the response code (0 OK, 1 USER_CANCELED, 8 ITEM_NOT_OWNED...). */
public class d_2 {
    private final int code;

    public d_2(int code) {
        this.code = code;
    }

    public int b() {
        return code;
    }
}
