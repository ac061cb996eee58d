package com.android.billingclient.api;

import java.util.List;

/** Stand-in for Play Billing's purchase flow parameters. */
public class c_2 {
    public static Builder a() {
        return new Builder();
    }

    public static class Builder {
        /**
         * The products are ignored in this stub, while Play Billing's flow parameters keep them.
         */
        public Builder b(List<b_2> products) {
            return this;
        }

        public c_2 a() {
            return new c_2();
        }
    }

    /** One product to buy. */
    public static class b_2 {
        public static Builder a() {
            return new Builder();
        }

        public static class Builder {
            public Builder b(e_2 product) {
                return this;
            }

            public b_2 a() {
                return new b_2();
            }
        }
    }
}
