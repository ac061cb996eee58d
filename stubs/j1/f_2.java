package j1;

/** Stand-in for Play Billing's consume listener. */
public interface f_2 {
    void onConsumeResponse(com.android.billingclient.api.d_2 result, String purchaseToken);
}
