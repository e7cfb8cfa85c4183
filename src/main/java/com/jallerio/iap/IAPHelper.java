/*
 * Bridges a Unity game and the Google Play billing library: Unity calls the static wrappers, which
 * route through a lazily created singleton to the BillingService built in init. That service
 * reports back through the PurchaseListener callbacks. Each callback turns its result into a JSON
 * string, or a plain string, and sends it to the Unity object "IAPManager" through a UnityEvent
 * constant. init must run first. Until then, purchase, subscribe, consume, acknowledge and restore
 * do nothing because billingService is still null. Logging to Unity is switched on separately by a
 * static flag.
 */
package com.jallerio.iap;

import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingConfig;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.unity3d.player.UnityPlayer;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

/** Proxy for Unity Library */
public class IAPHelper implements PurchaseListener {

    private static final String TAG = "IAPHelper";

    /**
     * Created lazily by getInstance with no synchronization; every static wrapper goes through it,
     * so they all share one billingService.
     */
    private static IAPHelper mHelper = null;

    /**
     * Null until _init runs, and each underscore method checks it, so calls made before init are
     * dropped silently. Calling init again replaces it with a new service.
     */
    private BillingService billingService;

    /**
     * Starts false, so logEvent stays silent until setLogEventEnabled(true) is called.
     */
    private static boolean logEventEnabled;

    /**
     * Retrieves the singleton instance of IAPHelper.
     *
     * @return IAPHelper instance
     */
    public static IAPHelper getInstance() {
        if (mHelper == null) {
            mHelper = new IAPHelper();
        }
        return mHelper;
    }

    private void _init(List<String> consumableProductIds, List<String> nonConsumableProductIds, List<String> subscriptionProductIds) {
        // Built on the Activity Unity currently shows, so init has to be called after the Unity
        // player activity exists.
        billingService = new BillingService(UnityPlayer.currentActivity);
        // Registered before init is called, so any callback the service raises while it
        // initializes already has a listener.
        billingService.addPurchaseListener(this);
        billingService.init(consumableProductIds, nonConsumableProductIds, subscriptionProductIds);
    }

    @Override
    public void onProductRequestSuccess(List<ProductDetails> productDetailList) {

        // Unity receives one JSON object of the form {"products":[...]}, built by
        // buildProductInfo.
        UnityEvent.GooglePlayStorePriceUpdate.emit(buildProductInfo(productDetailList).toString());
    }

    @Override
    public void onPurchased(Purchase purchase, boolean isRestore) {

        JsonObject object = new JsonObject();
        // Only the first product ID is forwarded, so a purchase that covers several products is
        // reported under a single ID.
        String productId = purchase.getProducts().get(0);

        object.addProperty("isRestore", isRestore);
        object.addProperty("productId", productId);
        object.addProperty("purchaseToken", purchase.getPurchaseToken());
        object.addProperty("purchaseToken", purchase.getPurchaseToken());
        // The original JSON and signature are passed through as the store returned them, together
        // with the token that consume and acknowledge need later.
        object.addProperty("originalJson", purchase.getOriginalJson());
        object.addProperty("signature", purchase.getSignature());

        UnityEvent.GooglePlayStorePurchased.emit(object.toString());
    }

    /** Triggers when a error occurs during IAP processing. */
    @Override
    public void onError(int errorCode) {

        // Only these two codes reach Unity, and any other error code is dropped. The message is
        // empty because the event name carries the meaning.
        if (errorCode == ErrorCode.StoreVersionOutdated) {
            UnityEvent.GooglePlayStoreVersionOutdated.emit("");
        } else if (errorCode == ErrorCode.BillingUnavailable) {
            UnityEvent.GooglePlayStoreBillingUnavailable.emit("");
        }
    }

    @Override
    public void onRestoreSuccess(boolean isRestored) {
        // Sent as the text "true" or "false", not as JSON.
        UnityEvent.GooglePlayStoreRestoreSuccess.emit(String.valueOf(isRestored));
    }

    @Override
    public void onConfigRequestSuccess(BillingConfig billingConfig) {

        JsonObject object = new JsonObject();

        object.addProperty("countryCode", billingConfig.getCountryCode());

        UnityEvent.GooglePlayStoreConfigUpdate.emit(object.toString());
    }

    @Override
    public void onConsumeSuccess(String productId) {

        JsonObject object = new JsonObject();

        object.addProperty("productId", productId);

        UnityEvent.GooglePlayStoreConsumeSuccess.emit(object.toString());
    }

    /**
     * Each constant names a method on the Unity GameObject "IAPManager", so renaming a constant or
     * the Unity-side method breaks delivery without any error here.
     */
    private enum UnityEvent {

        /** Sends the product prices. */
        GooglePlayStorePriceUpdate("GooglePlayStorePriceUpdate"),

        /** Triggers when a user completes a purchase. */
        GooglePlayStorePurchased("GooglePlayStorePurchased"),

        /** Triggers when the restore is completed and indicates whether the user has purchased a product. */
        GooglePlayStoreRestoreSuccess("GooglePlayStoreRestoreSuccess"),

        GooglePlayStoreVersionOutdated("GooglePlayStoreVersionOutdated"),
        GooglePlayStoreBillingUnavailable("GooglePlayStoreBillingUnavailable"),

        /** Use it to log to the console. */
        GooglePlayIAPLog("GooglePlayIAPLog"),

        GooglePlayStoreConfigUpdate("GooglePlayStoreConfigUpdate"),

        GooglePlayStoreConsumeSuccess("GooglePlayStoreConsumeSuccess");

        private final String name;

        UnityEvent(String name) {
            // Wraps the constant's name, so GooglePlayStorePurchased is sent to the Unity method
            // "EmitGooglePlayStorePurchasedEvent".
            this.name = "Emit" + name + "Event";
        }

        public final void emit(String message) {

            Log.d(TAG, "Sending message to Unity: IAPManager#" + this.name + "#" + message);

            // Delivers the string to the method of that name on the "IAPManager" GameObject. The
            // debug log line shows the same object#method#message triple.
            UnityPlayer.UnitySendMessage("IAPManager", this.name, message);
        }
    }

    /**
     * Produces {"products":[{productId, price, priceValue, currencyCode}, ...]} in the order of
     * the list. A product whose offer details are null gets only its productId.
     */
    private JsonObject buildProductInfo(List<ProductDetails> productDetailList) {

        JsonObject root = new JsonObject();
        JsonArray array = new JsonArray();

        for (ProductDetails productDetails : productDetailList) {
            JsonObject product = new JsonObject();
            long priceValue;

            product.addProperty("productId", productDetails.getProductId());

            // Any product type other than INAPP is treated as a subscription.
            if(BillingClient.ProductType.INAPP.equals(productDetails.getProductType())){

                ProductDetails.OneTimePurchaseOfferDetails oneTimePurchaseOfferDetails = productDetails.getOneTimePurchaseOfferDetails();
                if(oneTimePurchaseOfferDetails != null) {
                    product.addProperty("price", oneTimePurchaseOfferDetails.getFormattedPrice());
                    // priceValue is the price in hundredths of the currency unit. Micros are
                    // millionths, so 1,990,000 micros / 10000 = 199 for a price of 1.99, and
                    // integer division drops any finer fraction.
                    priceValue = oneTimePurchaseOfferDetails.getPriceAmountMicros() / 10000;
                    product.addProperty("priceValue", priceValue);
                    product.addProperty("currencyCode", oneTimePurchaseOfferDetails.getPriceCurrencyCode());
                }
            }else {
                List<ProductDetails.SubscriptionOfferDetails> subscriptionOfferDetails = productDetails.getSubscriptionOfferDetails();
                if(subscriptionOfferDetails != null) {
                    // Only the first pricing phase of the first subscription offer is reported,
                    // and later phases and offers are ignored.
                    ProductDetails.PricingPhase price = subscriptionOfferDetails.get(0)
                                                    .getPricingPhases()
                                                    .getPricingPhaseList()
                                                    .get(0);
                    product.addProperty("price", price.getFormattedPrice());
                    priceValue = price.getPriceAmountMicros() / 10000;
                    product.addProperty("priceValue", priceValue);
                    product.addProperty("currencyCode", price.getPriceCurrencyCode());
                }
            }
            array.add(product);
        }
        root.add("products", array);

        return root;
    }

    private void _purchase(String productId) {
        if(billingService != null) {
            billingService.purchase(productId);
        }
    }

    private void _subscribe(String productId) {
        if(billingService != null) {
            billingService.subscribe(productId);
        }
    }

    private void _consume(String productId, String purchaseToken) {
        if(billingService != null) {
            billingService.consume(productId, purchaseToken);
        }
    }

    private void _acknowledge(String productId, String purchaseToken) {
        if(billingService != null) {
            billingService.acknowledge(productId, purchaseToken);
        }
    }

    private void _restore() {
        if(billingService != null) {
            billingService.restore();
        }
    }

    /**
     * Return true if billing is supported.
     */
    public static boolean isSupport() {
        // Returns true unconditionally, without consulting the device or billingService.
        return true;
    }

    // Unity Wrapper ■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■

    /**
     * Must be called once at the beginning to register products to purchase.
     *
     * @param productsJson Contains a JSON array of a product type entry.
     *                     JSONObject array>productId(string), type(string: "consumable"|"non_consumable"|"subs")\n
     *                     e.g. '''{"products":[{"productId":"com.example.apple", "type":"consumable"},...]}'''
     */
    @SuppressWarnings("unused")
    public static void init(String productsJson) {
        // A missing "products" array or a missing productId or type makes parsing throw before
        // _init runs, so no service is created.
        JsonObject jObject = JsonParser.parseString(productsJson).getAsJsonObject();

        List<String> consumableProductIds = new ArrayList<>();
        List<String> nonConsumableProductIds = new ArrayList<>();
        List<String> subscriptionProductIds = new ArrayList<>();

        JsonArray array = jObject.getAsJsonArray("products");
        array.forEach(jsonElement -> {
            JsonObject product = jsonElement.getAsJsonObject();
            String productId = product.get("productId").getAsString();
            String productType = product.get("type").getAsString();

            // Entries with any other type string are skipped. Duplicate IDs stay in the lists as
            // duplicates.
            if("consumable".equals(productType)) {
                consumableProductIds.add(productId);
            } else if("non_consumable".equals(productType)) {
                nonConsumableProductIds.add(productId);
            } else if("subs".equals(productType)) {
                subscriptionProductIds.add(productId);
            }
        });

        // Stored on the singleton, so later static calls such as purchase find this service.
        getInstance()._init(consumableProductIds, nonConsumableProductIds, subscriptionProductIds);
    }

    /**
     * Purchase product.
     *
     * @param productId The product ID to purchase.
     */
    @SuppressWarnings("unused")
    public static void purchase(String productId) {
        getInstance()._purchase(productId);
    }

    /**
     * Subscribe product.
     *
     * @param productId The product ID to subscribe.
     */
    @SuppressWarnings("unused")
    public static void subscribe(String productId) {
        getInstance()._subscribe(productId);
    }

    /**
     * Consume the finished consumable purchases.
     *
     * @param productId The product ID to consume.
     * @param purchaseToken The purchase token to consume.
     */
    @SuppressWarnings("unused")
    public static void consume(String productId, String purchaseToken) {
        getInstance()._consume(productId, purchaseToken);
    }

    /**
     * Acknowledges the completed purchases.
     *
     * @param productId The product ID to acknowledge.
     * @param purchaseToken The purchase token to acknowledge.
     */
    @SuppressWarnings("unused")
    public static void acknowledge(String productId, String purchaseToken) {
        getInstance()._acknowledge(productId, purchaseToken);
    }

    /**
     * Restores purchases.
     */
    @SuppressWarnings("unused")
    public static void restore() {
        getInstance()._restore();
    }

    /**
     * Just for debugging.
     *
     * @param message A message to log to the Unity console
     */
    @SuppressWarnings("unused")
    public static void logEvent(String message) {
        // When the flag is off, the message is neither written to logcat nor sent to Unity.
        if(logEventEnabled){
            Log.i(TAG, message);
            UnityEvent.GooglePlayIAPLog.emit(message);
        }
    }

    /**
     * Set whether to enable log events
     *
     * @param enabled Whether to enable log events
     */
    @SuppressWarnings("unused")
    public static void setLogEventEnabled(boolean enabled) {
        logEventEnabled = enabled;
    }

    // Annotation ■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■
    @Retention(RetentionPolicy.SOURCE)
    public @interface ErrorCode {

        /**
         * Compared against the code passed to onError. With SOURCE retention the annotation is not
         * kept at runtime, and only the int constants are used.
         */
        int StoreVersionOutdated = 1;

        int BillingUnavailable = 2;
    }
}
