/*
 * A banner ad adapter that holds a third-party view and reports its events to AdBannerWrapBase.
 * The static notify methods turn load, failure and click events into the base callbacks, each
 * passing null as the first argument, and a load failure also passes true. prepareAdView sets up
 * the held view through two reflective calls. Init, load, destroy and view release each make a
 * single JniLib1729765002 call.
 */
package com.ap.android.trunk.sdk.ad.platform.apltick;

import android.view.View;

import com.ap.android.trunk.sdk.ad.base.AdSize;
import com.ap.android.trunk.sdk.ad.base.InitCallback;
import com.ap.android.trunk.sdk.ad.base.banner.AdBannerWrapBase;
import com.ap.android.trunk.sdk.core.utils.LogUtils;
import com.ap.android.trunk.sdk.core.utils.RefUtils;
import com.ap.android.trunk.sdk.others.crypto.StringHelper;
import com.fort.andJni.JniLib1729765002;

public class AplTickBannerAd extends AdBannerWrapBase {
    /**
     * getAdView returns this field unchanged, so a caller can receive null before the field is
     * set.
     */
    private View adView;

    // Callback entry points used by AplTickBannerProxyHandler
    static void notifyLoadFailed(AplTickBannerAd ad, String reason) {
        ad.callbackAdRequestOrLoadFailed(null, reason, true);
    }

    static void notifyLoaded(AplTickBannerAd ad) {
        ad.callbackThirdAdFillAndLoadSuccess(null);
    }

    static void notifyClicked(AplTickBannerAd ad) {
        ad.callbackAdClicked(null);
    }

    @Override
    public View getAdView() throws Exception {
        return adView;
    }

    // Configures the loaded ad view through reflection, logging a warning on failure
    static void prepareAdView(AplTickBannerAd ad) {
        // The first reflective call passes two strings to a method taking two String parameters,
        // and the second calls a method with no arguments. Any Throwable from lookup or
        // invocation, including one thrown by the view itself, is caught and only logged under
        // TAG. So a failure never reaches the caller, and a null view skips both calls.
        View view = ad.adView;
        if (view != null) {
            try {
                RefUtils.getMethod(view.getClass(),
                        StringHelper.bytesToString(new byte[]{}, new byte[]{}), String.class, String.class)
                        .invoke(ad.adView,
                                StringHelper.bytesToString(new byte[]{}, new byte[]{}),
                                StringHelper.bytesToString(new byte[]{}, new byte[]{}));
                RefUtils.getMethod(ad.adView.getClass(),
                        StringHelper.bytesToString(new byte[]{}, new byte[]{})).invoke(ad.adView);
            } catch (Throwable e) {
                LogUtils.w(ad.TAG, StringHelper.bytesToString(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * This method is left empty, so it creates nothing for the given size.
     */
    @Override
    public void createNetworkAd(AdSize adSize) throws Exception {
    }

    @Override
    public void initSdk(String appKey, String tag, InitCallback callback) {
        JniLib1729765002.cV(this, appKey, tag, callback, 1246);
    }

    @Override
    public void loadNetworkAd() throws Exception {
        JniLib1729765002.cV(this, 1247);
    }

    @Override
    public void onDestroy() throws Exception {
        JniLib1729765002.cV(this, 1248);
    }

    private void releaseView() {
        JniLib1729765002.cV(this, 1249);
    }
}
