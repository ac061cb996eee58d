package j1;

import com.android.billingclient.api.Purchase;

import java.util.List;

/** Stand-in for Play Billing's purchases-updated listener (the code does not name its type). */
public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(com.android.billingclient.api.d_2 result, List<Purchase> purchases);
}
