/*
 * Adapts the SDK's APAdNative to TradPlus's native adapter contract along the same path as the
 * reward adapter: loadCustomAd, or getC2SBidding with a token listener, reads settings and calls
 * AppicAdUtils.initLoad with this adapter. load creates a new APAdNative. On success, load wraps
 * it in an AppicNativeAd with the mute flag and the global context, then hands the wrapper to
 * downloadAndCallback. Present and click events are forwarded to that wrapper. Load results go
 * straight to mLoadAdapterListener, without CallbackRouter.
 */
package com.tradplus.ads.apicmob;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.ap.android.trunk.sdk.ad.listener.APAdNativeListener;
import com.ap.android.trunk.sdk.ad.nativ.APAdNative;
import com.ap.android.trunk.sdk.core.APSDK;
import com.ap.android.trunk.sdk.core.others.APAdError;
import com.tradplus.ads.apicmob.utils.AppicAdUtils;
import com.tradplus.ads.base.GlobalTradPlus;
import com.tradplus.ads.base.adapter.TPBaseAdapter;
import com.tradplus.ads.base.adapter.nativead.TPNativeAdapter;
import com.tradplus.ads.base.common.TPError;

import java.util.Map;

/**
 * Adnative
 */
public class AppicNative extends TPNativeAdapter implements IAppicAdAdapter<TPBaseAdapter.OnC2STokenListener> {
    private static final String TAG = "TradPlus-AppicNative";
    private APAdNative mApAdnative;
    private String mPlacementId;
    private String mDeepLinkTitile = "";
    private AppicNativeAd mAppicNativeAd;
    /**
     * Set only when localExtra "need_down_load_img" is the string "true"; passed to
     * downloadAndCallback.
     */
    private boolean mNeedDownloadImg = false;
    /**
     * 1 means muted, which is the default; read from localExtra "video_mute" as an Integer.
     */
    private Integer mVideoMute = 1;
    /**
     * Set after a bidding load succeeds and checked by AppicAdUtils.isBiddingLoaded on the next
     * loadCustomAd call.
     */
    private boolean isBiddingLoaded;
    private OnC2STokenListener mOnC2STokenListener;
    private String mName;


    public AppicNative() {

    }

    @Override
    public void getC2SBidding(Context context, Map<String, Object> localExtra, Map<String, String> serverExtra, TPBaseAdapter.OnC2STokenListener onC2STokenListener) {
        Log.i(TAG, "getC2SBidding: ");
        mOnC2STokenListener = onC2STokenListener;
        loadCustomAd(context, localExtra, serverExtra);
    }

    @Override
    public void loadCustomAd(Context context, Map<String, Object> localExtra, Map<String, String> serverExtra) {
        Log.i(TAG, "loadCustomAd: mOnC2STokenListener=" + mOnC2STokenListener + ", isBiddingLoaded=" + isBiddingLoaded + ", mLoadAdapterListener=" + mLoadAdapterListener);
        // Unlike the reward adapter, this check also receives the loaded native wrapper.
        if (AppicAdUtils.isBiddingLoaded(mOnC2STokenListener, isBiddingLoaded, mLoadAdapterListener, mAppicNativeAd)) {
            return;
        }

        // Missing or empty server settings fail the load at once.
        if (null == serverExtra || serverExtra.isEmpty()) {
            if (null != mLoadAdapterListener) {
                mLoadAdapterListener.loadAdapterLoadFailed(new TPError("Native Network or Custom Event adapter was configured incorrectly."));
            }
            return;
        }
        mPlacementId = serverExtra.get("placementId");
        if (serverExtra.containsKey("name")) {
            mName = serverExtra.get("name");
        }
        if (null != localExtra && !localExtra.isEmpty()) {
            if (localExtra.containsKey("appic_deeplink")) {
                mDeepLinkTitile = (String) localExtra.get("appic_deeplink");
            }
            // The value must be a String; a null value under this key throws NullPointerException
            // at equals.
            if (localExtra.containsKey("need_down_load_img")) {
                String status = (String) localExtra.get("need_down_load_img");
                if (status.equals("true")) {
                    mNeedDownloadImg = true;
                }
            }
            if (localExtra.containsKey("video_mute")) {
                // The value is cast to Integer and unboxed, so a String or null value throws.
                mVideoMute = ((Integer) localExtra.get("video_mute")).intValue();
                Log.i(TAG, "VideoMute: " + mVideoMute);
            }
        }
        AppicAdUtils.initLoad(context, localExtra, serverExtra, (mOnC2STokenListener != null), mOnC2STokenListener, this, mLoadAdapterListener);
    }

    @Override
    public void load(boolean isbidding, OnC2STokenListener tpBiddingListener) {
        // Any previous native object is destroyed before the new one replaces it.
        if (null != mApAdnative) {
            mApAdnative.destroy();
            mApAdnative = null;
        }
        mApAdnative = new APAdNative(mPlacementId, new APAdNativeListener() {
            @Override
            public void onApAdNativeDidLoadSuccess(final APAdNative adNative) {
                // Without a global context no wrapper can be built, so the load is reported as
                // failed even though the SDK succeeded.
                Context mContext = GlobalTradPlus.getInstance().getContext();
                if (null == mContext) {
                    if (null != mLoadAdapterListener) {
                        mLoadAdapterListener.loadAdapterLoadFailed(new TPError("Context == null"));
                    }
                    return;
                }
                Log.i(TAG, "onNativeDidLoadSuccess:");
                // The wrapper is told to mute only when mVideoMute is exactly 1; for example, 0
                // gives unmuted.
                mAppicNativeAd = new AppicNativeAd(adNative, (mVideoMute == 1), mContext);
                downloadAndCallback(mAppicNativeAd, mNeedDownloadImg);
                if (isbidding) {
                    isBiddingLoaded = true;
                    // In bidding mode, the loaded flag is set and the SDK's eCPM is reported to
                    // the bidding listener.
                    AppicAdUtils.notifyBiddingSuccess(tpBiddingListener, adNative.getECPM());
                }
                Log.i(TAG, "onNativeDidLoadSuccess: ecpm=" + adNative.getECPM() + ", currency=" + adNative.getCurrency());
            }

            @Override
            public void onApAdNativeDidLoadFail(APAdNative adNative, APAdError error) {
                Log.i(TAG, "onNativeDidLoadFail code：" + error.getCode() + "，msg：" + error.getMsg());
                if (null != mLoadAdapterListener) {
                    TPError tpError = new TPError("Third-party network failed to provide an ad.");
                    tpError.setErrorCode(error.getCode() + "");
                    tpError.setErrorMessage(error.getMsg());
                    mLoadAdapterListener.loadAdapterLoadFailed(tpError);
                }
                // The bidding listener hears of the failure as well as the load listener.
                if (isbidding) {
                    AppicAdUtils.notifyBiddingFail(tpBiddingListener, String.valueOf(error.getCode()), error.getMsg());
                }
                Log.i(TAG, "onNativeDidLoadFail: ");
            }

            @Override
            public void onAPAdNativePresentSuccess(final APAdNative adNative) {
                Log.i(TAG, "onAdNativePresentSuccess: ");
                // Events that arrive before a wrapper exists are dropped.
                if (null != mAppicNativeAd) {
                    mAppicNativeAd.onShown();
                }
            }

            @Override
            public void onApAdNativeDidPresentLanding(final APAdNative adNative) {

            }

            @Override
            public void onApAdNativeDidClick(final APAdNative adNative) {
                Log.i(TAG, "onNativeDidClick: ");
                if (null != mAppicNativeAd) {
                    mAppicNativeAd.onClicked();
                }
            }

            @Override
            public void onApAdNativeDidDismissLanding(final APAdNative adNative) {

            }

            @Override
            public void onApAdNativeApplicationWillEnterBackground(final APAdNative adNative) {
            }


        });

        // The deeplink tip is set before load() whenever a title was supplied.
        if (!TextUtils.isEmpty(mDeepLinkTitile)) {
            Log.i(TAG, "DeepLinkTitile: " + mDeepLinkTitile);
            mApAdnative.setDeeplinkTipWithTitle(mDeepLinkTitile);
        }
        mApAdnative.load();
    }

    @Override
    public void clean() {
        // Destroys only the SDK native object; the wrapper and the stored settings stay as they
        // are.
        if (null != mApAdnative) {
            mApAdnative.destroy();
            mApAdnative = null;
        }
    }


    @Override
    public String getNetworkName() {
        // A configured "name" overrides the default network name.
        if (TextUtils.isEmpty(mName)) {
            return "Appic";
        } else {
            return mName;
        }
    }

    @Override
    public String getNetworkVersion() {
        return APSDK.getSdkVersion();
    }
}
