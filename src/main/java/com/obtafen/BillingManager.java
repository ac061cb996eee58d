/*
 * Bridges the script side to the billing library through one shared instance. init builds the
 * client and its purchase-update handler, establishConnection starts the connection,
 * getListsInAppDetail fills listProduct from a JSON array of ids, and eventBuyPack launches a
 * purchase for a product found there. Results never return as values: every outcome is reported
 * through NativeUtils events, and error events carry the numeric response code and its name from
 * getResponseCode. billingClient is only assigned in init, so the other operations depend on init
 * having run, and purchases start and are reported only for ids already in the loaded catalog.
 */
package com.obtafen;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.c_2;
import com.android.billingclient.api.d_2;
import com.android.billingclient.api.e_2;
import com.google.gson.j_2;
import com.google.gson.reflect.TypeToken;
import com.obtafen.utility.NativeUtils;

import j1.f_2;
import j1.i_2;

import java.util.ArrayList;

public class BillingManager {

   public static BillingManager instance = new BillingManager();
   public static BillingManager getInstance() {
      return instance;
   }
   /**
    * Activity passed to the purchase flow, set by init.
    */
   Activity bActivity;
   private com.android.billingclient.api.a_2 billingClient;
   /**
    * Catalog entries appended by each successful getListsInAppDetail call. Repeated calls with the
    * same ids add duplicates, and lookups return the first match.
    */
   private ArrayList<e_2> listProduct = new ArrayList<>();
   /**
    * Product id of the most recent eventBuyPack match. handlePurchase reports only purchases whose
    * product list contains it, compared without regard to case.
    */
   private String currentPID = "";
   /**
    * Position of the matched product in listProduct, as counted by eventBuyPack.
    */
   private int indexPID = 0;
   private String TAG = "IAP_MERGE";

   Context context = null;

   /**
    * Acts only when purchase.h() is false, and builds its parameters from the value reported as
    * purchaseToken. On response code 0 it fires onPurchase with the first product id, the purchase
    * time and the token, then sends revenue to the analytics helpers.
    */
   void handlePurchase(Purchase purchase) {
      if (!purchase.h()) {
         j1.a_2 acknowledgeParams =
                 j1.a_2.b().b(purchase.f()).a();

         billingClient.a(acknowledgeParams, billingResult -> {
            if (billingResult.b() == 0) {
               for(String s : purchase.c()) {
                  if(s.equalsIgnoreCase(currentPID)) {
                     j_2 pJsonObject = new j_2();
                     pJsonObject.D("productID", purchase.c().get(0));
                     pJsonObject.C("purchaseTime", purchase.e());
                     pJsonObject.D("purchaseToken", purchase.f());

                     NativeUtils.getInstance().fireEvent("onPurchase", pJsonObject.toString());

                     // The price fields come from the catalog entry, so this depends on
                     // getListsInAppDetail having loaded the id.
                     e_2 details = getProductDetails(s);
                     NativeUtils.getInstance().sendIAPEventToAirbridge(s, details.b().b(), details.b().c());
                     
                     // The value exposed as priceAmountMicros is divided by one million, so for
                     // example 1990000 becomes 1.99.
                     NativeUtils.getInstance().logIAPRevenue(s, details.b().c(), (float)(details.b().b() / 1000000.0));
                  }
               }

            } else {
               String responseCode = getResponseCode(billingResult.b());
               NativeUtils.getInstance().fireEvent("onPurchaseError", billingResult.b(), responseCode);
            }
         });
      }
   }

   /**
    * Reports the result by event only. The token passed in is the one exposed as purchaseToken by
    * getPurchases or onPurchase.
    */
   void consumePurchase(String purchaseToken) {
      var consumeParams =
              j1.e_2
                      .b()
                      .b(purchaseToken)
                      .a();

      f_2 listener = (billingResult, consumedToken) -> {
         if (billingResult.b() == 0) {
            Log.d(TAG,"Consuming Successful: "+consumedToken);
            NativeUtils.getInstance().fireEvent("onConsumePurchase");
         }else {
            String responseCode = getResponseCode(billingResult.b());
            Log.d(TAG, "Consuming error: " + billingResult.b() + ": " + responseCode);
            NativeUtils.getInstance().fireEvent("onConsumePurchaseError", billingResult.b(), responseCode);
         }
      };
      billingClient.b(consumeParams, listener);
   }

   /**
    * On success, fires onGetPurchases with a JSON array of objects built by purchaseToJson, or
    * "[]" when the list is empty, so the script side always receives an array.
    */
   void getPurchases() {
      var queryPurchaseParams =
              j1.k_2
                      .a()
                      .b("inapp")
                      .a();

      i_2 inaListener = (billingResult, list) -> {
         // Process the purchase ownership.
         if (billingClient == null) {
            Log.e(TAG, "Store recovery failed, mBillingClient is null.");
            NativeUtils.getInstance().fireEvent("onGetPurchasesError");
            return;
         }
         int responseCode = billingResult.b();
         if (responseCode != 0) {
            Log.e(TAG, "Query purchase history failed. " + responseCode);
            String responseCodeStr = getResponseCode(responseCode);
            NativeUtils.getInstance().fireEvent("onGetPurchasesError", responseCode, responseCodeStr);
            return;
         }
         // Process the query result.
         if (!list.isEmpty()) {
            com.google.gson.f_2 purchaseArray = new com.google.gson.f_2();
            for (Purchase purchase : list) {
               Log.d(TAG, "IN APP item Purchase" + purchase.c() + ": " + purchase.f());
               purchaseArray.B(this.purchaseToJson(purchase));
            }
            NativeUtils.getInstance().fireEvent("onGetPurchases", purchaseArray.toString());
         }else {
            Log.d(TAG, "Purchase list is empty.");
            NativeUtils.getInstance().fireEvent("onGetPurchases", "[]");
         }
      };
      billingClient.h(queryPurchaseParams, inaListener);
   }

   /**
    * Linear, case-insensitive search of listProduct that returns null when the id was never
    * loaded.
    */
   private e_2 getProductDetails(String purchaseID) {
      for (e_2 product: listProduct) {
         if (product.c().equalsIgnoreCase(purchaseID)) {
            return product;
         }
      }
      return null;
   }

   /**
    * Only response code 0 fires onIAPInitialized, and any other setup result fires nothing. A
    * disconnect fires onIAPInitializedError with code 0.
    */
   void establishConnection() {

      j1.d_2 billingResponseListener = new j1.d_2() {
         @Override
         public void onBillingSetupFinished(d_2 billingResult) {
            int responseCode = billingResult.b();
            if (responseCode == 0) {
               Log.d(TAG,"Connection Established");
               NativeUtils.getInstance().fireEvent("onIAPInitialized");
            }
         }

         @Override
         public void onBillingServiceDisconnected() {
            Log.d(TAG,"Connection NOT Established");
            NativeUtils.getInstance().fireEvent("onIAPInitializedError", 0, "Connection NOT Established");
         }
      };

      billingClient.i(billingResponseListener);
   }

   void getListsInAppDetail(String json) {
      // The argument must be a JSON array of strings, such as ["a","b"], and each id is queried as
      // an in-app product.
      ArrayList<String> itemIds = new com.google.gson.d_2().i(json, new TypeToken<ArrayList<String>>(){}.e());

      ArrayList<com.android.billingclient.api.f_2.b_2> queryProducts = new ArrayList<>();

      for (String id: itemIds) {
         queryProducts.add(com.android.billingclient.api.f_2.b_2.a()
                 .b(id)
                 .c("inapp")
                 .a());
      }

      var queryProductDetailsParams =
              com.android.billingclient.api.f_2.a().b(queryProducts).a();

      j1.g_2 detailsResponseListener =
              (billingResult, detailsList) -> {
                 if (billingResult.b() == 0) {
                    com.google.gson.f_2 productsArray = new com.google.gson.f_2();
                    for (e_2 p : detailsList) {
                       listProduct.add(p);
                       productsArray.B(this.productToJson(p));
                    }

                    NativeUtils.getInstance().fireEvent("onGetCatalogLoaded", productsArray.toString());
                 }
                 else {
                    String responseCode = getResponseCode(billingResult.b());
                    NativeUtils.getInstance().fireEvent("onGetCatalogLoadedError", billingResult.b(), responseCode);
                 }
              };

      billingClient.g(queryProductDetailsParams, detailsResponseListener);
   }

   /**
    * Maps a numeric response code to its name. Code 0 and any code not listed fall to the default
    * and return OK.
    */
   String getResponseCode(int code){
      String result = "";
      switch (code){
         case -3:
            result = "SERVICE_TIMEOUT";
            break;
         case -2:
            result = "FEATURE_NOT_SUPPORTED";
            break;
         case -1:
            result = "SERVICE_DISCONNECTED";
            break;
         case 1:
            result = "USER_CANCELED";
            break;
         case 2:
            result = "SERVICE_UNAVAILABLE";
            break;
         case 3:
            result = "BILLING_UNAVAILABLE";
            break;
         case 4:
            result = "ITEM_UNAVAILABLE";
            break;
         case 5:
            result = "DEVELOPER_ERROR";
            break;
         case 6:
            result = "ERROR";
            break;
         case 7:
            result = "ITEM_ALREADY_OWNED";
            break;
         case 8:
            result = "ITEM_NOT_OWNED";
            break;
         case 12:
            result = "NETWORK_ERROR";
            break;
         default:
            result = "OK";
      }
      return result;
   }

   /**
    * Wraps the single catalog entry in a one-item list and starts the flow on bActivity. The
    * outcome arrives later in the update handler set in init.
    */
   void launchPurchaseFlow(e_2 productDetails) {
      ArrayList<c_2.b_2> productDetailsParamsList = new ArrayList<>();
      productDetailsParamsList.add(
              c_2.b_2.a()
                      .b(productDetails)
                      .a());

      var billingFlowParams =
              c_2.a()
                      .b(productDetailsParamsList)
                      .a();

      billingClient.e(bActivity, billingFlowParams);
   }

   /**
    * indexPID starts at -1 and is incremented before each comparison, so a match at the second
    * entry leaves 1. With no match it ends at the last index (or stays -1 on an empty list) and no
    * flow starts.
    */
   void eventBuyPack(String ID) {
      getInstance().indexPID = -1;
      for (var product : getInstance().listProduct) {
         getInstance().indexPID++;
         if (product.c().equalsIgnoreCase(ID)) {
            getInstance().currentPID = ID;
            getInstance().launchPurchaseFlow(product);
            break;
         }
      }
   }

   /**
    * The handler registered here receives every purchase update. Code 0 with a list sends each
    * purchase to handlePurchase, and any other code fires onPurchaseError with the code and its
    * name.
    */
   public void init(Context context, Activity activity) {
      bActivity = activity;

      billingClient = com.android.billingclient.api.a_2.f(context)
              .b()
              .c((billingResult, list) -> {
                 if (billingResult.b() == 0 && list != null) {
                    for (Purchase purchase : list) {
                       Log.d(TAG,"Response is OK");
                       handlePurchase(purchase);
                    }
                 } else if (billingResult.b() == 1) {
                    // Handle an error caused by a user cancelling the purchase flow.
                    String responseCode = getResponseCode(billingResult.b());
                    NativeUtils.getInstance().fireEvent("onPurchaseError", billingResult.b(), responseCode);

                 } else {
                    String responseCode = getResponseCode(billingResult.b());
                    NativeUtils.getInstance().fireEvent("onPurchaseError", billingResult.b(), responseCode);
                 }
              })
              .a();

   }

   /**
    * Only the first product id of the purchase is included.
    */
   private j_2 purchaseToJson(Purchase p) {
      j_2 pJsonObject = new j_2();
      pJsonObject.D("productID", p.c().get(0));
      pJsonObject.D("purchaseToken", p.f());
      return pJsonObject;
   }

   private j_2 productToJson(e_2 p) {
      j_2 pJsonObject = new j_2();
      pJsonObject.D("productID", p.c());
      pJsonObject.D("title", p.f());
      pJsonObject.D("priceCurrencyCode", p.b().c());
      pJsonObject.D("price", p.b().a());
      pJsonObject.C("priceAmountMicros", p.b().b());
      pJsonObject.D("description", p.a());

      return pJsonObject;
   }

   public static void getCatalogAsync(String json) { getInstance().getListsInAppDetail(json); }
   public static void initializeIAPAsync() {
      getInstance().establishConnection();
   }
   public static void getPurchasesAsync() { getInstance().getPurchases(); }
   public static void consumePurchaseAsync(String purchaseToken) { getInstance().consumePurchase(purchaseToken); }
   public static void purchaseAsync(String productID) { getInstance().eventBuyPack(productID); }
}
