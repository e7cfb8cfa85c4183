// Stand-in for Google Play Billing's BillingClient (com.android.billingclient.api), a billing
// service that is not rebuilt here. It answers unpaid: it connects, knows no products, holds no
// purchases, and a billing flow ends cancelled, unless a test's own call below (stock, pay, own,
// setFeatureSupported) gives it products, a purchase or an old store. Results come back on the
// main looper, as the real library delivers them.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class BillingClient {

    public @interface BillingResponseCode {
        int SERVICE_DISCONNECTED = -1;
        int FEATURE_NOT_SUPPORTED = -2;
        int OK = 0;
        int USER_CANCELED = 1;
        int DEVELOPER_ERROR = 5;
        int ERROR = 6;
        int ITEM_ALREADY_OWNED = 7;
        int ITEM_NOT_OWNED = 8;
    }

    public @interface ProductType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }

    // The store: what it sells, the purchase a test paid for per product, what the account owns.
    private static final Map<String, ProductDetails> products = new LinkedHashMap<>();
    private static final Map<String, Purchase> paid = new HashMap<>();
    private static final List<Purchase> owned = new ArrayList<>();
    private static boolean featureSupported = true;

    // Test-only entry points: nothing in src/main calls them.
    public static void stock(String productId, String productType, String formattedPrice,
            long priceAmountMicros, String priceCurrencyCode) {
        products.put(productId, new ProductDetails(productId, productType, formattedPrice,
                priceAmountMicros, priceCurrencyCode));
    }

    /** The next billing flow for the purchase's product completes with it. */
    public static void pay(Purchase purchase) {
        paid.put(purchase.getProducts().get(0), purchase);
    }

    /** The account already owns the purchase. */
    public static void own(Purchase purchase) {
        owned.add(purchase);
    }

    public static void setFeatureSupported(boolean supported) {
        featureSupported = supported;
    }

    public static void clear() {
        products.clear();
        paid.clear();
        owned.clear();
        featureSupported = true;
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final PurchasesUpdatedListener listener;
    private boolean ready;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    /**
     * The context is ignored here; the real library refuses to build a client without one.
     */
    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Ignored here, and build checks nothing, whereas the real builder rejects a missing
         * purchases listener or pending-purchases option.
         */
        public Builder enablePendingPurchases(PendingPurchasesParams params) {
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    public void startConnection(BillingClientStateListener stateListener) {
        // Setup always succeeds and onBillingServiceDisconnected is never called here, unlike the
        // real client, which can fail to reach the Play service or lose it later.
        handler.post(() -> {
            ready = true;
            stateListener.onBillingSetupFinished(result(BillingResponseCode.OK));
        });
    }

    public boolean isReady() {
        return ready;
    }

    public BillingResult isFeatureSupported(String feature) {
        // The feature name is ignored: one static switch answers for every feature, where the real
        // client checks each feature on its own.
        return result(!ready ? BillingResponseCode.SERVICE_DISCONNECTED
                : featureSupported ? BillingResponseCode.OK : BillingResponseCode.FEATURE_NOT_SUPPORTED);
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params,
            ProductDetailsResponseListener responseListener) {
        List<ProductDetails> found = new ArrayList<>();
        for (QueryProductDetailsParams.Product product : params.productList) {
            ProductDetails details = products.get(product.productId);
            if (details != null && details.getProductType().equals(product.productType)) {
                found.add(details);
            }
        }
        handler.post(() -> responseListener.onProductDetailsResponse(readyResult(),
                new QueryProductDetailsResult(ready ? found : Collections.emptyList())));
    }

    public void getBillingConfigAsync(GetBillingConfigParams params,
            BillingConfigResponseListener responseListener) {
        handler.post(() -> responseListener.onBillingConfigResponse(readyResult(),
                ready ? new BillingConfig(Locale.getDefault().getCountry()) : null));
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        // No purchase screen opens and the activity is ignored; the outcome comes at once from
        // what a test passed to own or pay, else a cancel.
        if (!ready) {
            return readyResult();
        }
        BillingFlowParams.ProductDetailsParams item = params.productDetailsParamsList.get(0);
        if (!item.productDetails.offerToken.equals(item.offerToken)) {
            return result(BillingResponseCode.DEVELOPER_ERROR);
        }
        String productId = item.productDetails.getProductId();
        Purchase purchase;
        if (owns(productId)) {
            post(BillingResponseCode.ITEM_ALREADY_OWNED, null);
        } else if ((purchase = paid.remove(productId)) != null) {
            owned.add(purchase);
            post(BillingResponseCode.OK, Collections.singletonList(purchase));
        } else {
            post(BillingResponseCode.USER_CANCELED, null);
        }
        return result(BillingResponseCode.OK);
    }

    public void queryPurchasesAsync(QueryPurchasesParams params,
            PurchasesResponseListener responseListener) {
        List<Purchase> found = new ArrayList<>();
        for (Purchase purchase : owned) {
            ProductDetails details = products.get(purchase.getProducts().get(0));
            if (ready && details != null && details.getProductType().equals(params.productType)) {
                found.add(purchase);
            }
        }
        handler.post(() -> responseListener.onQueryPurchasesResponse(readyResult(), found));
    }

    public void consumeAsync(ConsumeParams params, ConsumeResponseListener responseListener) {
        Purchase purchase = ready ? ownedToken(params.purchaseToken) : null;
        owned.remove(purchase);
        handler.post(() -> responseListener.onConsumeResponse(ownedResult(purchase), params.purchaseToken));
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params,
            AcknowledgePurchaseResponseListener responseListener) {
        Purchase purchase = ready ? ownedToken(params.purchaseToken) : null;
        if (purchase != null) {
            // This changes the Purchase object the app already holds, which a real acknowledgement
            // does not.
            purchase.acknowledged = true;
        }
        handler.post(() -> responseListener.onAcknowledgePurchaseResponse(ownedResult(purchase)));
    }

    private boolean owns(String productId) {
        for (Purchase purchase : owned) {
            if (purchase.getProducts().contains(productId)) {
                return true;
            }
        }
        return false;
    }

    private Purchase ownedToken(String purchaseToken) {
        for (Purchase purchase : owned) {
            if (purchase.getPurchaseToken().equals(purchaseToken)) {
                return purchase;
            }
        }
        return null;
    }

    private void post(int responseCode, List<Purchase> purchases) {
        handler.post(() -> listener.onPurchasesUpdated(result(responseCode), purchases));
    }

    private BillingResult ownedResult(Purchase purchase) {
        return !ready ? readyResult()
                : result(purchase != null ? BillingResponseCode.OK : BillingResponseCode.ITEM_NOT_OWNED);
    }

    private BillingResult readyResult() {
        return result(ready ? BillingResponseCode.OK : BillingResponseCode.SERVICE_DISCONNECTED);
    }

    private static BillingResult result(int responseCode) {
        return new BillingResult(responseCode, responseCode == BillingResponseCode.OK ? "" : "stand-in: " + responseCode);
    }
}
