package j1;

/** Stand-in for Play Billing's owned-purchases query parameters. */
public class k_2 {
    public static Builder a() {
        return new Builder();
    }

    public static class Builder {
        public Builder b(String productType) {
            return this;
        }

        public k_2 a() {
            return new k_2();
        }
    }
}
