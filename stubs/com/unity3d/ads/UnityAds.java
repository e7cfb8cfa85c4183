// Stand-in for Unity Ads' entry class (an ad service, not rebuilt here): only the error type
// its initialization listener names; the unity adapters start it natively.
package com.unity3d.ads;

public final class UnityAds {
    /**
     * Has no constants in this stub, unlike Unity Ads, whose enum lists the initialization errors.
     */
    public enum UnityAdsInitializationError {
    }
}
