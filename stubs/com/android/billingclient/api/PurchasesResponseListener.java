// Stand-in for Google Play Billing (com.android.billingclient.api), a billing service that is not
// rebuilt here: the listener of queryPurchasesAsync.
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesResponseListener {
    void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases);
}
