// Stand-in for Google Play Billing (com.android.billingclient.api), a billing service that is not
// rebuilt here: the billing country, which the stand-in takes from the device locale.
package com.android.billingclient.api;

public final class BillingConfig {
    private final String countryCode;

    BillingConfig(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getCountryCode() {
        return countryCode;
    }
}
