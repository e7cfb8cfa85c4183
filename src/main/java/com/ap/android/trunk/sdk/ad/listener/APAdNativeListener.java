/*
 * Callbacks for a native ad: the load result, presentation, a click, the app going to the
 * background, and its landing page being shown or dismissed. Only a failed load carries an
 * APAdError.
 */
package com.ap.android.trunk.sdk.ad.listener;

import com.ap.android.trunk.sdk.ad.nativ.APAdNative;
import com.ap.android.trunk.sdk.core.others.APAdError;

public interface APAdNativeListener {
    void onApAdNativeDidLoadSuccess(APAdNative ad);

    void onApAdNativeDidLoadFail(APAdNative ad, APAdError err);

    void onAPAdNativePresentSuccess(APAdNative ad);

    void onApAdNativeDidClick(APAdNative ad);

    void onApAdNativeApplicationWillEnterBackground(APAdNative ad);

    void onApAdNativeDidDismissLanding(APAdNative ad);

    void onApAdNativeDidPresentLanding(APAdNative ad);
}
