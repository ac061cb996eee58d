package j1;

/** Stand-in for Play Billing's consume parameters: the purchase token. */
public class e_2 {
    public String token;

    public static Builder b() {
        return new Builder();
    }

    public static class Builder {
        private final e_2 params = new e_2();

        public Builder b(String token) {
            params.token = token;
            return this;
        }

        public e_2 a() {
            return params;
        }
    }
}
