/*
 * Loads and shows Appic interstitial ads for TradPlus mediation, with optional client-side
 * bidding. getC2SBidding stores the bidding listener and reruns loadCustomAd, which reads
 * placement, mute, name and deeplink settings, registers the load listener with the shared
 * CallbackRouter under the placement id, and hands this adapter to AppicAdUtils.initLoad. load
 * creates a new APAdInterstitial whose callbacks look listeners up in the router by placement id
 * rather than using the adapter's fields. showAd registers the show listener in the router and
 * presents on the current Activity; clean destroys the ad and removes the placement's router
 * entries.
 */
package com.tradplus.ads.apicmob;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.ap.android.trunk.sdk.ad.interstitial.APAdInterstitial;
import com.ap.android.trunk.sdk.ad.listener.APAdInterstitialListener;
import com.ap.android.trunk.sdk.core.APSDK;
import com.ap.android.trunk.sdk.core.others.APAdError;
import com.tradplus.ads.apicmob.utils.AppicAdUtils;
import com.tradplus.ads.base.GlobalTradPlus;
import com.tradplus.ads.base.adapter.TPBaseAdapter;
import com.tradplus.ads.base.adapter.interstitial.TPInterstitialAdapter;
import com.tradplus.ads.base.common.TPError;

import java.util.Map;

public class AppicInterstitial extends TPInterstitialAdapter implements IAppicAdAdapter<TPBaseAdapter.OnC2STokenListener> {
    private static final String TAG = "TradPlus-Appic插屏";

    private APAdInterstitial apInterstitial;
    private String mPlacementId;
    private String mName;
    private String mDeepLinkTitile = "";
    /**
     * Refers to the shared router; every callback resolves its load or show listener through it by
     * mPlacementId, so lookups depend on the placement id set in loadCustomAd.
     */
    private CallbackRouter mCallbackRouter;
    /**
     * Muted by default; only a non-empty video_mute value can change it, and showAd applies the
     * value just before presenting.
     */
    private boolean mVideoMute = true;
    private boolean isBiddingLoaded;
    private TPBaseAdapter.OnC2STokenListener mOnC2STokenListener;

    @Override
    public void getC2SBidding(Context context, Map<String, Object> tpParams, Map<String, String> extrasMap, TPBaseAdapter.OnC2STokenListener onC2STokenListener) {
        Log.i(TAG, "getC2SBidding: ");
        mOnC2STokenListener = onC2STokenListener;
        loadCustomAd(context, tpParams, extrasMap);
    }

    @Override
    public void loadCustomAd(Context context, Map<String, Object> tpParams, Map<String, String> extrasMap) {
        Log.i(TAG, "loadCustomAd: mOnC2STokenListener=" + mOnC2STokenListener + ", isBiddingLoaded=" + isBiddingLoaded + ", mLoadAdapterListener=" + mLoadAdapterListener);
        // Unlike the banner, no ad wrapper is passed; when the helper reports a finished bidding
        // load the call returns and the loaded interstitial is kept.
        if(AppicAdUtils.isBiddingLoaded(mOnC2STokenListener, isBiddingLoaded, mLoadAdapterListener)){
            return;
        }

        if (extrasMap == null || extrasMap.isEmpty()) {
            if (mLoadAdapterListener != null) {
                mLoadAdapterListener.loadAdapterLoadFailed(new TPError("Native Network or Custom Event adapter was configured incorrectly."));
            }
            return;
        }

        mPlacementId = extrasMap.get("placementId");

        // Example: a missing or empty video_mute keeps muting on, "1" keeps it on, and "0" turns
        // it off.
        String videoMute = extrasMap.get("video_mute");
        // Any configured value other than "1" turns muting off
        if (!TextUtils.isEmpty(videoMute) && !"1".equals(videoMute)) {
            mVideoMute = false;
            Log.i(TAG, "VideoMute: " + mVideoMute);
        }

        if(extrasMap.containsKey("name")){
            mName =extrasMap.get("name");
        }

        if(tpParams != null && !tpParams.isEmpty() && tpParams.containsKey("appic_deeplink")){
            mDeepLinkTitile = (String) tpParams.get("appic_deeplink");
        }

        mCallbackRouter = CallbackRouter.getInstance();
        // Registration must come before initLoad because load callbacks reach the listener only
        // through the router.
        mCallbackRouter.addListener(mPlacementId, mLoadAdapterListener);

        AppicAdUtils.initLoad(context, tpParams, extrasMap, mOnC2STokenListener != null, mOnC2STokenListener, this, mLoadAdapterListener);
    }

    @Override
    public void load(boolean isBidding, TPBaseAdapter.OnC2STokenListener biddingListener) {
        /*
        Create ad
         */
        if (apInterstitial != null) {
            apInterstitial.destroy();
            apInterstitial = null;
        }

        Log.i(TAG, "onInterstitialLoadSuccess: mPlacementId=" + mPlacementId);

        apInterstitial = new APAdInterstitial(mPlacementId, new APAdInterstitialListener() {
            @Override
            public void onApAdInterstitialLoadSuccess(APAdInterstitial adInterstitial) {
                // The listener is read from the router when the callback fires, so if the
                // placement's entry was removed by clean, a late callback reports nothing to
                // mediation.
                if (mCallbackRouter.getListener(mPlacementId)!= null) {
                    /*
                    The request is successful, send the interstitial ad view to mediation for display
                     */
                    Log.i(TAG, "onInterstitialLoadSuccess: ");
                    // The network object is stored on the adapter and the listener is given null
                    // instead of a wrapper, unlike the banner.
                    setNetworkObjectAd(adInterstitial);

                    /*
                    Notify successful injection
                    */
                    mCallbackRouter.getListener(mPlacementId).loadAdapterLoaded(null);
                }

                if (isBidding) {
                    isBiddingLoaded = true;
                    // Bidding is reported with the ad's eCPM value, whereas the banner passes its
                    // view to the same helper.
                    AppicAdUtils.notifyBiddingSuccess(biddingListener, adInterstitial.getECPM());
                }

                Log.i(TAG, "onInterstitialLoadSuccess: ecpm=" + adInterstitial.getECPM() + ", currency=" + adInterstitial.getCurrency());
            }

            @Override
            public void onApAdInterstitialLoadFail(APAdInterstitial adInterstitial, APAdError error) {
                if (mCallbackRouter.getListener(mPlacementId) != null) {
                    /*
                    Ad Network failed to provide ad
                     */
                    Log.i(TAG, "onInterstitialLoadFail，code：" + error.getCode() + "，msg：" + error.getMsg());

                    TPError adError = new TPError("Third-party network failed to provide an ad.");
                    adError.setErrorCode(error.getCode() + "");
                    adError.setErrorMessage(error.getMsg());
                    mCallbackRouter.getListener(mPlacementId).loadAdapterLoadFailed(adError);
                }

                if (isBidding) {
                    AppicAdUtils.notifyBiddingFail(biddingListener, String.valueOf(error.getCode()), error.getMsg());
                }

                Log.i(TAG, "onInterstitialLoadFail: ");
            }

            @Override
            public void onApAdInterstitialPresentSuccess(APAdInterstitial adInterstitial) {
                /*
                    Ad show successful
                 */
                Log.i(TAG, "onInterstitialPresentSuccess: ");
                // Show-side events go to the separate show listener that showAd registers, so an
                // impression before any registration has no receiver.
                if (mCallbackRouter.getShowListener(mPlacementId) != null) {
                    mCallbackRouter.getShowListener(mPlacementId).onAdShown();
                }
            }

            @Override
            public void onApAdInterstitialPresentFail(APAdInterstitial adInterstitial, APAdError error) {
                if (mCallbackRouter.getShowListener(mPlacementId) != null) {
                    Log.i(TAG, "onInterstitialPresentFail，code：" + error.getCode() + "，msg：" + error.getMsg());
                    // Present failures are reported as video errors with the network code as text,
                    // so code 3 becomes "3".
                    TPError adError = new TPError("Didn't find valid adv.Show Failed");
                    adError.setErrorCode(error.getCode() + "");
                    adError.setErrorMessage(error.getMsg());
                    mCallbackRouter.getShowListener(mPlacementId).onAdVideoError(adError);
                }
            }

            @Override
            public void onApAdInterstitialDidPresentLanding(APAdInterstitial adInterstitial) {
            }

            @Override
            public void onApAdInterstitialClick(APAdInterstitial adInterstitial) {
                Log.i(TAG, "onInterstitialClick: ");
                /*
                    Notify ad click
                 */
                if (mCallbackRouter.getShowListener(mPlacementId) != null) {
                    mCallbackRouter.getShowListener(mPlacementId).onAdClicked();
                }
            }

            @Override
            public void onApAdInterstitialDidDismissLanding(APAdInterstitial adInterstitial) {
            }

            @Override
            public void onApAdInterstitialApplicationWillEnterBackground(APAdInterstitial adInterstitial) {
            }

            @Override
            public void onAPAdInterstitialDismiss(APAdInterstitial adInterstitial) {
                Log.i(TAG, "onAdInterstitialDismiss: ");
                if (mCallbackRouter.getShowListener(mPlacementId) != null) {
                    mCallbackRouter.getShowListener(mPlacementId).onAdClosed();
                }
            }
        });

        //Deeplink Title
        if(!TextUtils.isEmpty(mDeepLinkTitile)){
            Log.i(TAG, "DeepLinkTitile: " + mDeepLinkTitile);
            apInterstitial.setDeeplinkTipWithTitle(mDeepLinkTitile);
        }
        apInterstitial.load();
    }

    @Override
    public boolean isReady() {
        /*
        Timeout judgment
         */
        return apInterstitial != null && apInterstitial.isReady() && !isAdsTimeOut();
    }

    @Override
    public void showAd() {
        /*
        set show listener
         */
        // The router is shared, so a show before any load still reports through it.
        mCallbackRouter = CallbackRouter.getInstance();
        // Registration is skipped when no show listener is set, leaving whatever the router
        // already holds for this placement.
        if (mShowListener != null) {
            mCallbackRouter.addShowListener(mPlacementId, mShowListener);
        }

        // Without a loaded ad, the failure goes to the router's show listener instead of
        // presenting.
        if (apInterstitial == null) {
            if (mCallbackRouter.getShowListener(mPlacementId) != null) {
                mCallbackRouter.getShowListener(mPlacementId).onAdVideoError(new TPError("Unspecified error."));
            }
        } else {
            // Presenting needs an Activity taken from GlobalTradPlus rather than the context
            // passed to loadCustomAd; when none is available a show error is reported.
            Activity activity = GlobalTradPlus.getInstance().getActivity();
            if (activity != null) {
                /*
                Apply the mute setting, then present with the current Activity.
                */
                apInterstitial.setMute(mVideoMute);
                apInterstitial.presentWithActivity(activity);
            } else {
                if (mCallbackRouter.getShowListener(mPlacementId) != null) {
                    mCallbackRouter.getShowListener(mPlacementId).onAdVideoError(new TPError("Context is not Acvitiy context"));
                }
            }
        }
    }

    @Override
    public void clean() {
        // The base cleanup runs first, then the network ad is destroyed and the placement's router
        // entries are removed so later callbacks reach no stale listener.
        super.clean();
        if (apInterstitial != null) {
            apInterstitial.destroy();
            apInterstitial = null;
        }
        if (mCallbackRouter != null) {
            mCallbackRouter.removeListeners(mPlacementId);
        }
    }

    @Override
    public String getNetworkName() {
        // As in the banner, "Appic" is the fallback for a missing or empty name.
        if(TextUtils.isEmpty(mName)){
            return "Appic";
        }
        return mName;
    }

    @Override
    public String getNetworkVersion() {
        // Reports the Appic SDK's own version string.
        return APSDK.getSdkVersion();
    }
}
