package x5;

/** Stand-in for Firebase Remote Config's settings, under the short name the code calls. */
public class n_2 {
    public final long minimumFetchIntervalInSeconds;

    n_2(long minimumFetchIntervalInSeconds) {
        this.minimumFetchIntervalInSeconds = minimumFetchIntervalInSeconds;
    }

    /** The settings' builder. */
    public static class b_2 {
        private long minimumFetchIntervalInSeconds;

        /** Sets the minimum fetch interval. */
        public b_2 e(long seconds) {
            minimumFetchIntervalInSeconds = seconds;
            return this;
        }

        /** Builds the settings. */
        public n_2 c() {
            return new n_2(minimumFetchIntervalInSeconds);
        }
    }
}
