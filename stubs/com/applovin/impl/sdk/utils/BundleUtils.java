// Stand-in for the AppLovin MAX SDK's bundle helper (an ad service, not rebuilt here).
package com.applovin.impl.sdk.utils;

import android.os.Bundle;

public class BundleUtils {
    /** The int under the key, or the default when the bundle is null or lacks it. */
    public static int getInt(String key, int defaultValue, Bundle bundle) {
        return bundle != null ? bundle.getInt(key, defaultValue) : defaultValue;
    }
}
