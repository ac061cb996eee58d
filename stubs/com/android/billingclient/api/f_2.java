package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Play Billing's product details query: the ids asked for. */
public class f_2 {
    final List<String> ids = new ArrayList<>();

    public static Builder a() {
        return new Builder();
    }

    public static class Builder {
        private final f_2 params = new f_2();

        public Builder b(List<b_2> products) {
            for (b_2 p : products) params.ids.add(p.id);
            return this;
        }

        public f_2 a() {
            return params;
        }
    }

    /** One product asked for. */
    public static class b_2 {
        String id;

        public static Builder a() {
            return new Builder();
        }

        public static class Builder {
            private final b_2 product = new b_2();

            public Builder b(String id) {
                product.id = id;
                return this;
            }

            /**
             * The product type is ignored here, while Play Billing's query keeps it and requires
             * it.
             */
            public Builder c(String productType) {
                return this;
            }

            public b_2 a() {
                return product;
            }
        }
    }
}
