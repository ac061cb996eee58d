package j1;

/** Stand-in for Play Billing's acknowledge listener (the code does not name its type). */
public interface AcknowledgeListener {
    void onAcknowledgePurchaseResponse(com.android.billingclient.api.d_2 result);
}
