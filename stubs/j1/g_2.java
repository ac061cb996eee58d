package j1;

import com.android.billingclient.api.e_2;

import java.util.List;

/** Stand-in for Play Billing's product details listener. */
public interface g_2 {
    void onProductDetailsResponse(com.android.billingclient.api.d_2 result, List<e_2> details);
}
