/*
 * Wraps a banner ad for AdBannerWrapBase. loadNetworkAd resolves a callback interface by
 * reflection and builds a dynamic proxy whose handler maps two callback method names to a load
 * success or a load failure. It then asks Banners to load a BANNER-sized ad. getAdView fetches a
 * banner only when Banners reports one playable, wires a second proxy as its play callback, and
 * stores the result in the banner field. createNetworkAd, onDestroy and initSdk forward to
 * JniLib1729765002.
 */
package com.ap.android.trunk.sdk.ad.platform.c2s.vg;

import android.view.View;

import com.ap.android.trunk.sdk.ad.base.AdSize;
import com.ap.android.trunk.sdk.ad.base.InitCallback;
import com.ap.android.trunk.sdk.ad.base.banner.AdBannerWrapBase;
import com.ap.android.trunk.sdk.core.utils.RefUtils;
import com.ap.android.trunk.sdk.others.crypto.StringHelper;
import com.apd.sdk.c2s.vg.show.AdConfig;
import com.apd.sdk.c2s.vg.show.BannerAdConfig;
import com.apd.sdk.c2s.vg.show.Banners;
import com.apd.sdk.c2s.vg.show.LoadAdCallback;
import com.apd.sdk.c2s.vg.show.PlayAdCallback;
import com.apd.sdk.c2s.vg.show.VgBanner;
import com.fort.andJni.JniLib1729765002;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

public class VgBannerAd extends AdBannerWrapBase {

    /**
     * Holds the banner from the last successful getAdView call; it keeps its earlier value,
     * possibly null, when no ad is playable.
     */
    private VgBanner banner;

    @Override
    public void loadNetworkAd() throws Exception {
        Class<?> cls = RefUtils.getClass(StringHelper.bytesToString(new byte[]{}, new byte[]{}));
        // When the class lookup yields null, the load is reported as failed and no proxy or load
        // request is made.
        if (cls == null) {
            callbackAdRequestOrLoadFailed(null, StringHelper.bytesToString(new byte[]{}, new byte[]{}), true);
            return;
        }

        // Proxy for the load callback interface, resolved at runtime
        LoadAdCallback listener = (LoadAdCallback) RefUtils.newInterfaceInstance(cls,
                new InvocationHandler() {
                    {
                        // This initializer runs when the handler is created, before loadBanner is
                        // called; it passes the handler and the outer adapter to JniLib1729765002.
                        JniLib1729765002.cV(this, VgBannerAd.this, 1665);
                    }

                    @Override
                    public final Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                        // Dispatch is by method name only, so overloads sharing a name are treated
                        // alike, and any other name just returns null.
                        String name = method.getName();
                        if (name.equals(StringHelper.bytesToString(new byte[]{}, new byte[]{}))) {
                            // A load notification becomes a success only when Banners.canPlayAd
                            // also confirms a BANNER ad for this placement; otherwise it is
                            // reported as a failure.
                            if (Banners.canPlayAd(getPlacementId(), AdConfig.AdSize.BANNER)) {
                                callbackThirdAdFillAndLoadSuccess(null);
                            } else {
                                callbackAdRequestOrLoadFailed(null, StringHelper.bytesToString(new byte[]{}, new byte[]{}), true);
                            }
                        } else if (name.equals(StringHelper.bytesToString(new byte[]{}, new byte[]{}))) {
                            // The second recognised name always reports a load failure.
                            callbackAdRequestOrLoadFailed(null, StringHelper.bytesToString(new byte[]{}, new byte[]{}), true);
                        }
                        // Every intercepted call returns null, which fits void callback methods;
                        // for a primitive return type the proxy would throw instead.
                        return null;

                    }

                }
        );

        // The same BANNER size is used for loading, for both canPlayAd checks and for getBanner.
        BannerAdConfig config = new BannerAdConfig();
        config.setAdSize(AdConfig.AdSize.BANNER);
        // The outcome is reported later through the listener's invoke, not through this method.
        Banners.loadBanner(getPlacementId(), config, listener);
    }

    @Override
    public View getAdView() throws Exception {
        // When nothing is playable, no new banner is fetched and the stored value is returned as
        // is.
        if (Banners.canPlayAd(getPlacementId(), AdConfig.AdSize.BANNER)) {
            // This play-callback proxy forwards every call, with its proxy, method and arguments,
            // to JniLib1729765002.
            PlayAdCallback callback = (PlayAdCallback) RefUtils.newInterfaceInstance(RefUtils.getClass(StringHelper.bytesToString(new byte[]{}, new byte[]{})), new InvocationHandler() {
                {
                    JniLib1729765002.cV(this, VgBannerAd.this, 1667);
                }

                @Override
                public final Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                    Object result;
                    result = JniLib1729765002.cL(this, proxy, method, args, 1666);
                    return result;
                }
            });
            // Each playable call replaces the stored banner with a fresh one from
            // Banners.getBanner.
            banner = Banners.getBanner(getPlacementId(), AdConfig.AdSize.BANNER, callback);
        }
        return banner;
    }


    @Override
    public void createNetworkAd(AdSize adSize) throws Exception {
        JniLib1729765002.cV(this, adSize, 1668);
    }

    @Override
    public void onDestroy() throws Exception {
        JniLib1729765002.cV(this, 1670);
    }

    @Override
    public void initSdk(String platformId, String mediaId, InitCallback callback) {
        JniLib1729765002.cV(this, platformId, mediaId, callback, 1669);
    }

}
