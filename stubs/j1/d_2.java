package j1;

/** Stand-in for Play Billing's client state listener. */
public interface d_2 {
    void onBillingSetupFinished(com.android.billingclient.api.d_2 result);

    void onBillingServiceDisconnected();
}
