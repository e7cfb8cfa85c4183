package com.jallerio.iap;

import com.android.billingclient.api.BillingConfig;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;

import java.util.List;

/**
 * Callbacks that IAPHelper forwards to Unity. Its onError reacts only to IAPHelper.ErrorCode
 * values and ignores any other code.
 */
public interface PurchaseListener {

    /**
     * Triggers when a user completes a purchase.
     *
     * @param purchase the completed purchase.
     */
    void onPurchased(Purchase purchase, boolean isRestore);

    /**
     * Triggers when indicates whether the user has purchased a product.
     *
     * @param isRestored If true, the user has purchased the product.
     */
    void onRestoreSuccess(boolean isRestored);

    void onError(int errorCode);

    /**
     * The list may mix one-time and subscription products.
     */
    void onProductRequestSuccess(List<ProductDetails> productDetailList);

    void onConsumeSuccess(String productId);

    void onConfigRequestSuccess(BillingConfig billingConfig);
}
