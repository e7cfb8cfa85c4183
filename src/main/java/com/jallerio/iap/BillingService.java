/*
 * Wraps the Play Billing client for one Activity context and reports every outcome through the
 * registered PurchaseListener list. init stores the three product-id lists, builds the client with
 * this object as both purchase and connection listener, and starts connecting. When setup
 * succeeds, details for consumables, then non-consumables, then subscriptions are fetched in
 * sequence into productDetailsMap, and the billing config is requested. purchase and subscribe
 * re-query one product and launch the flow, whose result returns through onPurchasesUpdated into
 * processPurchases. init must run first, since the client and the id lists are only set there.
 */
package com.jallerio.iap;

import static com.jallerio.iap.IAPHelper.logEvent;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.GetBillingConfigParams;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Consumer;

import org.apache.commons.lang3.StringUtils;

/**
 * Implements both client callbacks itself, so init passes this same instance to setListener and to
 * startConnection.
 */
public class BillingService implements BillingClientStateListener, PurchasesUpdatedListener {

  private static final String TAG = "BillingService";
  /**
   * Filled only by successful product-detail replies, keyed by product id; a later reply for the
   * same id replaces the earlier entry. processPurchases skips purchased products missing here, so
   * purchases seen before details load reach no listener.
   */
  private final Map<String, ProductDetails> productDetailsMap = new HashMap<>();
  /**
   * The class has no removal method, so listeners stay registered for the object's lifetime and
   * all receive every event.
   */
  private final List<PurchaseListener> purchaseListeners = new ArrayList<>();
  /**
   * Must be an Activity whenever purchase or subscribe reaches launchBillingFlow, which casts it.
   */
  private final Context mCtx;
  /**
   * Null until init; isFeatureSupported and queryPurchases use it without a null check.
   */
  private BillingClient mBillingClient;
  /**
   * The three id lists are held by reference from init and decide which path consume, acknowledge
   * and processPurchases take.
   */
  private List<String> consumableIds;
  private List<String> nonConsumableIds;
  private List<String> subscriptionIds;

  BillingService(final Context ctx) {
    mCtx = ctx;
  }

  /**
   * Returns as soon as connecting starts; all further setup happens in onBillingSetupFinished.
   */
  public void init(List<String> consumableSkuIds,
      List<String> nonConsumableSkuIds,
      List<String> subscriptionSkuIds) {

    logEvent("init: consumableIds: " + StringUtils.join(consumableSkuIds, ",")
        + ", nonConsumableIds: " + StringUtils.join(nonConsumableSkuIds, ",")
        + ", subscriptionIds: " + StringUtils.join(subscriptionSkuIds, ","));

    consumableIds = consumableSkuIds;
    nonConsumableIds = nonConsumableSkuIds;
    subscriptionIds = subscriptionSkuIds;

    // With pending one-time purchases enabled, such purchases arrive in a state other than
    // PURCHASED and fall to the default branch of processPurchases.
    mBillingClient = BillingClient.newBuilder(mCtx)
        .setListener(this)
        .enablePendingPurchases(
            PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
        .build();

    mBillingClient.startConnection(this);
  }

  /**
   * Returns null for ids whose details have not loaded yet.
   */
  public ProductDetails getProductDetails(final String skuId) {
    return productDetailsMap.get(skuId);
  }

  public void addPurchaseListener(final PurchaseListener listener) {
    purchaseListeners.add(listener);
  }

  @Override
  public void onBillingSetupFinished(BillingResult billingResult) {

    logEvent("onBillingSetupFinished responseCode=" + billingResult.getResponseCode()
        + ", debugMessage=" + billingResult.getDebugMessage());

    int response = billingResult.getResponseCode();

    // Any other response code is only logged; nothing retries the connection here.
    if (response == BillingClient.BillingResponseCode.OK) {
      // Each query starts from the previous one's callback, so a non-OK reply stops the chain
      // because queryProductDetails calls back only on OK or an empty list. An empty id list calls
      // back at once and moves on; the final empty lambda ends the chain.
      queryProductDetails(consumableIds, BillingClient.ProductType.INAPP,
          (productDetailsList) -> queryProductDetails(nonConsumableIds,
              BillingClient.ProductType.INAPP,
              productDetailsList1 -> queryProductDetails(subscriptionIds,
                  BillingClient.ProductType.SUBS,
                  productDetailsList2 -> {
                  })));
      // Runs alongside the product chain, not after it.
      queryConfig();
    }
  }

  /**
   * Adds one entry per id, all with the same product type, into the caller's list.
   */
  private void appendQueryProducts(List<String> productIds, String productType,
      List<QueryProductDetailsParams.Product> queryProducts) {
    for (String id : productIds) {
      queryProducts.add(QueryProductDetailsParams.Product.newBuilder()
          .setProductId(id)
          .setProductType(productType)
          .build());
    }
  }
  
  @Override
  public void onBillingServiceDisconnected() {
    // Only logs; the client is not reconnected, so later isReady checks fail and those paths
    // return early.
    Log.i(TAG, "onBillingServiceDisconnected");
  }

  @Override
  public void onPurchasesUpdated(BillingResult billingResult,
      List<Purchase> purchases) {
    int responseCode = billingResult.getResponseCode();
    logEvent("onPurchasesUpdated: responseCode=" + responseCode + " debugMessage="
        + billingResult.getDebugMessage());

    // Only OK forwards purchases, and a null purchase list is handled in processPurchases.
    switch (responseCode) {
      case BillingClient.BillingResponseCode.OK:
        Log.d(TAG, "onPurchasesUpdated. purchase: " + purchases);
        processPurchases(purchases);
        break;
      case BillingClient.BillingResponseCode.USER_CANCELED:
        Log.d(TAG, "onPurchasesUpdated: User canceled the purchase");
        break;
      case BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED:
        Log.d(TAG, "onPurchasesUpdated: The user already owns this item");
        // Silent refresh: owned items are reported through onPurchased with isRestore true, but
        // onRestoreSuccess is not fired because isManual is false.
        queryPurchases(false);
        break;
      case BillingClient.BillingResponseCode.DEVELOPER_ERROR:
        Log.e(TAG, "onPurchasesUpdated: Developer error means that Google Play " +
            "does not recognize the configuration. If you are just getting started, " +
            "make sure you have configured the application correctly in the " +
            "Google Play Console. The SKU product ID must match and the APK you " +
            "are using must be signed with release keys."
        );
        break;
      default:
        break;
    }
  }

  /**
   * 이전 구매 복원
   */
  public void queryPurchases(boolean isManual) {

    // 인앱과 구독을 각각 조회하고, 둘 다 끝나면 결과를 알린다.
    final CompletableFuture<Void> querySubscriptionsFuture = new CompletableFuture<>();
    // Each future is completed by its own query callback, whatever the response code, so allOf
    // always gets both.
    final CompletableFuture<Void> queryInAppFuture = new CompletableFuture<>();
    // Counts purchases from OK replies only; for example 0 in-app plus 2 subscriptions gives 2, so
    // a manual restore reports true.
    final AtomicInteger restoredPurchaseSize = new AtomicInteger();

    mBillingClient.queryPurchasesAsync(
        QueryPurchasesParams.newBuilder().setProductType(
            BillingClient.ProductType.INAPP).build(),
        (billingResult, purchases) -> {

          logEvent(
              "queryPurchasesAsync: isManual=" + isManual + ", productType=INAPP, responseCode="
                  + billingResult.getResponseCode()
                  + ", debugMessage=" + billingResult.getDebugMessage()
                  + ", purchaseCount=" + purchases.size());

          // Non-OK replies add nothing to the count but still complete their future below.
          if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            processPurchases(purchases, true);
            restoredPurchaseSize.addAndGet(purchases.size());
          }

          queryInAppFuture.complete(null);
        });

    mBillingClient.queryPurchasesAsync(
        QueryPurchasesParams.newBuilder().setProductType(
            BillingClient.ProductType.SUBS).build(),
        (billingResult, purchases) -> {

          logEvent(
              "queryPurchasesAsync: isManual=" + isManual + ", productType=SUBS, responseCode="
                  + billingResult.getResponseCode()
                  + ", debugMessage=" + billingResult.getDebugMessage()
                  + ", purchaseCount=" + purchases.size());

          if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            processPurchases(purchases, true);
            restoredPurchaseSize.addAndGet(purchases.size());
          }

          querySubscriptionsFuture.complete(null);
        }
    );

    // Waits for both callbacks in either order; the continuation runs on whichever thread
    // completed the later future.
    CompletableFuture
        .allOf(queryInAppFuture, querySubscriptionsFuture)
        .thenRun(() -> {
          if (isManual) {
            purchaseListeners.forEach(listener -> listener.onRestoreSuccess(restoredPurchaseSize.get() > 0));
          }
        }).exceptionally(e -> {
          // Reached only if the continuation itself throws, for example a listener failing, since
          // the futures are never completed exceptionally.
          if (isManual) {
            purchaseListeners.forEach(listener -> listener.onRestoreSuccess(false));
          }
          Log.e(TAG, "queryPurchases failed", e);
          return null;
        });
  }

  /**
   * New purchases from onPurchasesUpdated are reported with isRestore false.
   */
  private void processPurchases(List<Purchase> purchases) {
    processPurchases(purchases, false);
  }

  private void processPurchases(List<Purchase> purchases, boolean isRestore) {

    // onPurchasesUpdated can pass a null list, so the null check is needed.
    if (purchases == null) {
      Log.d(TAG, "processPurchases: with no purchases");
      return;
    }

    logEvent("processPurchases: isRestore=" + isRestore + ", purchaseCount=" + purchases.size());

    for (Purchase purchase : purchases) {
      // Only the first product of each purchase is examined.
      String productId = purchase.getProducts().get(0);

      switch (purchase.getPurchaseState()) {
        case Purchase.PurchaseState.PURCHASED:
          ProductDetails details = productDetailsMap.get(productId);
          // 존재하지 않는 상품이면 무시한다.
          if (details == null) {
            continue;
          }
          // Listeners are told before any acknowledgment; in-app purchases are neither consumed
          // nor acknowledged here, which callers do through consume or acknowledge with the
          // purchase token.
          onProductOwned(purchase, isRestore);
          // 구독 상품
          if (subscriptionIds.contains(productId)) {
            // Subscriptions are acknowledged automatically; acknowledgePurchase skips already
            // acknowledged ones, so repeated restores do not re-acknowledge.
            acknowledgePurchase(purchase);
          }
          break;
        // Pending and other non-purchased states are only logged; no listener is notified.
        default:
          logEvent("processPurchases failed: isRestore=" + isRestore + ", purchaseState="
              + purchase.getPurchaseState() +
              ", isSkuReady=" + productDetailsMap.containsKey(productId));
          break;
      }
    }
  }

  /**
   * 소비 가능 상품용
   */
  public void consumeAsync(String purchaseToken, final int remainRetry, Consumer<String> callback) {

    // purchaseToken 토큰 전달
    ConsumeParams consumeParams = ConsumeParams.newBuilder()
        .setPurchaseToken(purchaseToken)
        .build();

    // remainRetry counts the attempts left, including this one: consume passes 3, so an ERROR
    // reply retries with 2, then 1, and stops there. Any other failure code stops at once and the
    // callback is never called.
    ConsumeResponseListener listener = (billingResult, purchaseToken2) -> {

      if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
        logEvent("consumeAsync success");
        callback.accept(purchaseToken2);
      } else {
        logEvent("consumeAsync fail: responseCode=" + billingResult.getResponseCode() +
            ", debugMessage=" + billingResult.getDebugMessage());

        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.ERROR && remainRetry > 1) {
          consumeAsync(purchaseToken, remainRetry - 1, callback);
        }
      }

    };

    // The result arrives asynchronously in the listener above.
    mBillingClient.consumeAsync(consumeParams, listener);

  }

  /**
   * 비소모성 상품용
   */
  public void acknowledgeAsync(String purchaseToken, final int remainRetry, Consumer<String> callback) {

    AcknowledgePurchaseParams acknowledgePurchaseParams =
        AcknowledgePurchaseParams.newBuilder()
            .setPurchaseToken(purchaseToken)
            .build();
    // Same retry rule as consumeAsync; on success the callback receives the token that was passed
    // in.
    mBillingClient.acknowledgePurchase(acknowledgePurchaseParams, billingResult -> {

      if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
        logEvent("acknowledgeAsync success");
        callback.accept(purchaseToken);
      } else {
        logEvent("acknowledgeAsync fail: responseCode=" + billingResult.getResponseCode() +
            ", debugMessage=" + billingResult.getDebugMessage());

        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.ERROR && remainRetry > 1) {
          acknowledgeAsync(purchaseToken, remainRetry - 1, callback);
        }
      }
    });

  }

  /**
   * Result is only logged; failures are not retried or reported to listeners.
   */
  private void acknowledgePurchase(Purchase purchase) {
    if (!purchase.isAcknowledged()) {
      // acknowledge
      AcknowledgePurchaseParams acknowledgePurchaseParams =
          AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build();

      mBillingClient.acknowledgePurchase(acknowledgePurchaseParams, billingResult -> Log.d(
          TAG, "onAcknowledgePurchaseResponse: responseCode = " + billingResult.getResponseCode()));
    }
  }

  private void onProductOwned(Purchase purchase, boolean isRestore) {
    purchaseListeners.forEach(listener -> listener.onPurchased(purchase, isRestore));
  }

  /**
   * Calls back only on OK or for an empty id list; on failure nothing is called, which ends any
   * chain built on it. Every OK reply, including single-product re-queries from purchase and
   * subscribe, fires onProductRequestSuccess on all listeners.
   */
  private void queryProductDetails(List<String> productList, String productType,
      Consumer<List<ProductDetails>> callback) {

    if (mBillingClient == null || !mBillingClient.isReady()) {
      Log.d(TAG, "queryProductDetails. Google billing service is not ready yet.");
    }

    // The empty case skips the request and does not notify listeners.
    if (productList.isEmpty()) {
      if (callback != null) {
        callback.accept(Collections.emptyList());
      }
    } else {
      List<QueryProductDetailsParams.Product> queryProducts = new ArrayList<>();

      appendQueryProducts(productList, productType, queryProducts);

      QueryProductDetailsParams queryProductDetailsParams =
          QueryProductDetailsParams.newBuilder()
              .setProductList(queryProducts)
              .build();

      mBillingClient.queryProductDetailsAsync(queryProductDetailsParams,
          (productDetailsResult, productDetailList) -> {

            logEvent("queryProductDetails: responseCode=" + productDetailsResult.getResponseCode() +
                ", debugMessage=" + productDetailsResult.getDebugMessage());

            int response = productDetailsResult.getResponseCode();
            if (response == BillingClient.BillingResponseCode.OK) {
              List<ProductDetails> productDetailsList = productDetailList.getProductDetailsList();
              // Refreshes the cache so processPurchases can recognise these products.
              productDetailsList.forEach(
                  productDetail -> productDetailsMap.put(productDetail.getProductId(),
                      productDetail));
              purchaseListeners.forEach(listener -> listener.onProductRequestSuccess(productDetailsList));
              if (callback != null) {
                callback.accept(productDetailsList);
              }
            }
          });
    }
  }

  /**
   * Queries fresh details even if cached and launches only when the reply holds this exact id;
   * otherwise nothing further happens and no listener is told.
   */
  public void purchase(String productId) {

    logEvent("purchase: " + productId);

    if (mBillingClient == null || !mBillingClient.isReady()) {
      logEvent("purchase: Google billing service is not ready yet.");
      return;
    }

    if (!isFeatureSupported()) {
      logEvent("purchase: feature not supported");
      // Error code 1 is shared with subscribe and restore for this same check.
      purchaseListeners.forEach(listener -> listener.onError(1));
    } else {
      queryProductDetails(Collections.singletonList(productId), BillingClient.ProductType.INAPP, productDetailsList -> {
        for (ProductDetails product : productDetailsList) {
          String skuId = product.getProductId();
          if (productId.equals(skuId)) {
            launchBillingFlow(product);
            break;
          }
        }
      });
    }
  }

  /**
   * Same flow as purchase but queries the id as a subscription.
   */
  public void subscribe(String productId) {

    logEvent("subscribe: " + productId);

    if (mBillingClient == null || !mBillingClient.isReady()) {
      logEvent("subscribe: Google billing service is not ready yet.");
      return;
    }

    if (!isFeatureSupported()) {
      logEvent("subscribe: feature not supported");
      purchaseListeners.forEach(listener -> listener.onError(1));
    } else {
      queryProductDetails(Collections.singletonList(productId),
          BillingClient.ProductType.SUBS, productDetailsList -> {
            for (ProductDetails product : productDetailsList) {
              String skuId = product.getProductId();
              if (productId.equals(skuId)) {
                launchBillingFlow(product);
                break;
              }
            }
          });
    }
  }

  /**
   * Ids in neither list are ignored silently; otherwise up to 3 consume attempts are made and
   * every listener gets onConsumeSuccess with the product id.
   */
  public void consume(String productId, String purchaseToken) {
    if (mBillingClient == null || !mBillingClient.isReady()) {
      Log.d(TAG, "consume. Google billing service is not ready yet.");
    }

    if (consumableIds.contains(productId) || nonConsumableIds.contains(productId)) {
      consumeAsync(purchaseToken, 3, item -> purchaseListeners.forEach(listener -> listener.onConsumeSuccess(productId)));
    }
  }

  /**
   * Only ids in the non-consumable list are acknowledged, with up to 3 attempts; success notifies
   * no listener.
   */
  public void acknowledge(String productId, String purchaseToken) {
    if (mBillingClient == null || !mBillingClient.isReady()) {
      Log.d(TAG, "acknowledge. Google billing service is not ready yet.");
    }

    if (nonConsumableIds.contains(productId)) {
      acknowledgeAsync(purchaseToken, 3, item -> { });
    }
  }

  /**
   * Uses the first offer with a non-empty token. Any product type other than the literal inapp is
   * treated as a subscription.
   */
  private void launchBillingFlow(ProductDetails productDetails) {

    String offerToken = "";
    if ("inapp".equals(productDetails.getProductType())) {
      List<ProductDetails.OneTimePurchaseOfferDetails> details = productDetails.getOneTimePurchaseOfferDetailsList();
      if (details != null) {
        for (int i = 0; i < details.size(); i++) {
          String token = details.get(i).getOfferToken();
          if (token != null && !token.isEmpty()) {
            offerToken = token;
            break;
          }
        }
      }
    } else {
      List<ProductDetails.SubscriptionOfferDetails> details = productDetails.getSubscriptionOfferDetails();
      if (details != null) {
        for (int i = 0; i < details.size(); i++) {
          String token = details.get(i).getOfferToken();
          if (!token.isEmpty()) {
            offerToken = token;
            break;
          }
        }
      }
    }

    List<BillingFlowParams.ProductDetailsParams> productDetailsParamsList =
        Collections.singletonList(
            BillingFlowParams.ProductDetailsParams.newBuilder()
                // retrieve a value for "productDetails" by calling queryProductDetailsAsync()
                .setProductDetails(productDetails)
                .setOfferToken(offerToken)
                .build()
        );

    BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
        .setProductDetailsParamsList(productDetailsParamsList)
        .build();

    // Throws ClassCastException if the context given to the constructor is not an Activity.
    Activity activity = (Activity) mCtx;
    logEvent("launchBillingFlow: productId=" + productDetails.getProductId());
    // The returned result is only logged; the purchase outcome arrives later in
    // onPurchasesUpdated.
    BillingResult result  = mBillingClient.launchBillingFlow(activity, billingFlowParams);
    logEvent("launchBillingFlow: responseCode=" + result.getResponseCode() + ", debugMessage=" + result.getDebugMessage());
  }

  /**
   * Synchronous check: any response code other than OK counts as unsupported.
   */
  public boolean isFeatureSupported() {

    BillingResult iapResult = mBillingClient.isFeatureSupported("fff");

    if (iapResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
      Log.i(TAG, "onBillingSetupFinished Feature Not Supported, ResponseCode="
          + iapResult.getResponseCode());
      return false;
    }

    return true;
  }


  /**
   * Reports error 2 when the client is not ready and error 1 when the feature check fails;
   * otherwise runs a manual query so listeners get exactly one onRestoreSuccess.
   */
  public void restore() {
    if (mBillingClient == null || !mBillingClient.isReady()) {
      Log.d(TAG, "restore. Google billing service is not ready yet.");
      purchaseListeners.forEach(listener -> listener.onError(2));
      return;
    }

    /*
     * 필요한 구매를 모두 복원하려면 두 번 쿼리해야 한다.
     * - queryPurchases (INAPP)
     * - queryPurchases (SUBS)
     */

    if (!isFeatureSupported()) {
      purchaseListeners.forEach(listener -> listener.onError(1));
      return;
    }

    queryPurchases(true);
  }

  /**
   * Listeners hear only about OK replies that carry a non-null config; failures are just logged.
   */
  private void queryConfig() {
    if (mBillingClient == null || !mBillingClient.isReady()) {
      Log.d(TAG, "restore. Google billing service is not ready yet.");
      return;
    }

    GetBillingConfigParams params = GetBillingConfigParams.newBuilder().build();
    mBillingClient.getBillingConfigAsync(params, (billingResult, billingConfig) -> {
      logEvent("getBillingConfigAsync: responseCode=" + billingResult.getResponseCode() +
          ", debugMessage=" + billingResult.getDebugMessage());

      if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK &&
          billingConfig != null) {
        purchaseListeners.forEach(listener -> listener.onConfigRequestSuccess(billingConfig));
      }
    });
  }



}
