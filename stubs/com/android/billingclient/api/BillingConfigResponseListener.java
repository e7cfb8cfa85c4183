// Stand-in for Google Play Billing (com.android.billingclient.api), a billing service that is not
// rebuilt here: the listener of getBillingConfigAsync.
package com.android.billingclient.api;

public interface BillingConfigResponseListener {
    void onBillingConfigResponse(BillingResult billingResult, BillingConfig billingConfig);
}
