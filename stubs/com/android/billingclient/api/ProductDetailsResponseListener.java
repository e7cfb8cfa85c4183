// Stand-in for Google Play Billing (com.android.billingclient.api), a billing service that is not
// rebuilt here: the listener of queryProductDetailsAsync.
package com.android.billingclient.api;

public interface ProductDetailsResponseListener {
    void onProductDetailsResponse(BillingResult billingResult, QueryProductDetailsResult result);
}
