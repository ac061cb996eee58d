package j1;

import com.android.billingclient.api.Purchase;

import java.util.List;

/** Stand-in for Play Billing's owned-purchases listener. */
public interface i_2 {
    void onQueryPurchasesResponse(com.android.billingclient.api.d_2 result, List<Purchase> purchases);
}
