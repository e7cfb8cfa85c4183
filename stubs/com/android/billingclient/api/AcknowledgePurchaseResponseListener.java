// Stand-in for Google Play Billing (com.android.billingclient.api), a billing service that is not
// rebuilt here: the listener of acknowledgePurchase.
package com.android.billingclient.api;

public interface AcknowledgePurchaseResponseListener {
    void onAcknowledgePurchaseResponse(BillingResult billingResult);
}
