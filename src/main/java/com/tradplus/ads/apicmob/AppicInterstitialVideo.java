/*
 * Adapts the SDK's APAdRewardVideo to TradPlus's reward-ad adapter contract. loadCustomAd, called
 * directly or through getC2SBidding for client-side bidding, reads server and local settings into
 * fields, registers the load listener in the shared CallbackRouter under the placement id, and
 * hands this adapter to AppicAdUtils.initLoad. load builds a fresh APAdRewardVideo whose callbacks
 * look up the load or show listener in CallbackRouter by placement id. showAd registers the show
 * listener and presents the video in the current Activity. The flag set when playback completes is
 * read on dismissal to decide whether onReward fires, and clean drops the video and the router
 * entries.
 */
package com.tradplus.ads.apicmob;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.ap.android.trunk.sdk.ad.listener.APAdRewardVideoListener;
import com.ap.android.trunk.sdk.ad.video.APAdRewardVideo;
import com.ap.android.trunk.sdk.core.APSDK;
import com.ap.android.trunk.sdk.core.others.APAdError;
import com.tradplus.ads.apicmob.utils.AppicAdUtils;
import com.tradplus.ads.base.GlobalTradPlus;
import com.tradplus.ads.base.adapter.TPBaseAdapter;
import com.tradplus.ads.base.adapter.reward.TPRewardAdapter;
import com.tradplus.ads.base.common.TPError;

import java.util.Map;

/**
 * 激励视频
 */
public class AppicInterstitialVideo extends TPRewardAdapter implements IAppicAdAdapter<TPBaseAdapter.OnC2STokenListener> {

    private static final String TAG = "TradPlus-AppicRV";

    /**
     * Deeplink tip title taken from localExtra "appic_deeplink"; while it stays empty, load sets
     * no tip.
     */
    private String mDeepLinkTitile = "";
    /**
     * Set to true when playback completes; read on dismissal to decide whether the user is
     * rewarded.
     */
    private boolean hasGrantedReward = false;
    /**
     * Muted by default; it becomes false only when "video_mute" is present and is not "1".
     */
    private boolean mVideoMute = true;
    private APAdRewardVideo mApRewardVideo;
    private CallbackRouter mCallbackRouter;
    private String mPlacementId;
    /**
     * Set after a bidding load succeeds and passed to AppicAdUtils.isBiddingLoaded on the next
     * loadCustomAd call.
     */
    private boolean isBiddingLoaded;
    /**
     * A non-null value marks the bidding path: initLoad receives true as its bidding flag.
     */
    private TPBaseAdapter.OnC2STokenListener mOnC2STokenListener;
    private String mName;

    /**
     * From server key "always_reward" equal to 1; grants the reward on dismissal even if playback
     * never completed.
     */
    private boolean alwaysRewardUser;

    public AppicInterstitialVideo() {

    }

    /**
     * Stores the token listener before loading, so loadCustomAd sees it as non-null and takes the
     * bidding path.
     */
    @Override
    public void getC2SBidding(Context context, Map<String, Object> localExtra, Map<String, String> serverExtra, TPBaseAdapter.OnC2STokenListener onC2STokenListener) {
        Log.i(TAG, "getC2SBidding: ");
        mOnC2STokenListener = onC2STokenListener;
        loadCustomAd(context, localExtra, serverExtra);
    }

    @Override
    public void loadCustomAd(Context context, Map<String, Object> localExtra, Map<String, String> serverExtra) {
        Log.i(TAG, "loadCustomAd: mOnC2STokenListener=" + mOnC2STokenListener + ", isBiddingLoaded=" + isBiddingLoaded + ", mLoadAdapterListener=" + mLoadAdapterListener);
        // When AppicAdUtils.isBiddingLoaded returns true for the token listener, loaded flag and
        // load listener, the method stops here and starts no new load.
        if (AppicAdUtils.isBiddingLoaded(mOnC2STokenListener, isBiddingLoaded, mLoadAdapterListener)) {
            return;
        }

        // Missing or empty server settings fail the load at once; with no load listener, the
        // method just returns.
        if (null == serverExtra || serverExtra.isEmpty()) {
            if (null != mLoadAdapterListener) {
                mLoadAdapterListener.loadAdapterLoadFailed(new TPError("Native Network or Custom Event adapter was configured incorrectly."));
            }
            return;
        }

        mPlacementId = serverExtra.get("placementId");

        String videoMutestr = serverExtra.get("video_mute");
        // 视频声音静音标示：1：静音 0：不静音 默认1
        if (!TextUtils.isEmpty(serverExtra.get("always_reward"))) {
            // Only the value 1 enables it; a non-numeric value makes Integer.parseInt throw
            // NumberFormatException.
            alwaysRewardUser = (Integer.parseInt(serverExtra.get("always_reward")) == 1);
        }
        // An empty value or "1" keeps the muted default; any other value, such as "0", unmutes.
        if (TextUtils.isEmpty(videoMutestr) || "1".equals(videoMutestr)) {

        } else {
            mVideoMute = false;
            Log.i(TAG, "VideoMute: " + mVideoMute);
        }
        if (serverExtra.containsKey("name")) {
            mName = serverExtra.get("name");
        }

        // The deeplink value is cast to String, so a value of another type throws
        // ClassCastException.
        if (null != localExtra && !localExtra.isEmpty()) {
            if (localExtra.containsKey("appic_deeplink")) {
                mDeepLinkTitile = (String) localExtra.get("appic_deeplink");
            }
        }
        // CallbackRouter is a shared instance keyed by placement id; the load callbacks in load
        // read the listener from it, not from mLoadAdapterListener.
        mCallbackRouter = CallbackRouter.getInstance();
        mCallbackRouter.addListener(mPlacementId, mLoadAdapterListener);
        AppicAdUtils.initLoad(context, localExtra, serverExtra, (mOnC2STokenListener != null), mOnC2STokenListener, this, mLoadAdapterListener);
    }

    @Override
    public void load(boolean isbidding, OnC2STokenListener tpBiddingListener) {
        if (null != mApRewardVideo) {
            //Set to null, waiting for GC processing
            mApRewardVideo = null;
        }
        mApRewardVideo = new APAdRewardVideo(mPlacementId, new APAdRewardVideoListener() {

            @Override
            public void onAPAdRewardVideoLoadSuccess(final APAdRewardVideo adRewardVideo) {
                // Load success is reported only while the router still holds a listener for this
                // placement. The network object is set before loadAdapterLoaded.
                if (null != mCallbackRouter.getListener(mPlacementId)) {
                    Log.i(TAG, "onAdRewardVideoLoadSuccess: ");
                    setNetworkObjectAd(adRewardVideo);
                    mCallbackRouter.getListener(mPlacementId).loadAdapterLoaded(null);
                }

                // In bidding mode, the loaded flag is set and the ad's eCPM is reported to the
                // bidding listener.
                if (isbidding) {
                    isBiddingLoaded = true;
                    AppicAdUtils.notifyBiddingSuccess(tpBiddingListener, adRewardVideo.getECPM());
                }
                Log.i(TAG, "onAdRewardVideoLoadSuccess: ecpm=" + adRewardVideo.getECPM() + ", currency=" + adRewardVideo.getCurrency());
            }

            @Override
            public void onAPAdRewardVideoLoadFail(final APAdRewardVideo adRewardVideo, APAdError error) {
                if (null != mCallbackRouter.getListener(mPlacementId)) {
                    Log.i(TAG, "onAdRewardVideoLoadFail，code：" + error.getCode() + "，msg：" + error.getMsg());
                    TPError tpError = new TPError("Third-party network failed to provide an ad.");
                    // The SDK's numeric error code is carried as a string in the TPError.
                    tpError.setErrorCode(error.getCode() + "");
                    tpError.setErrorMessage(error.getMsg());
                    mCallbackRouter.getListener(mPlacementId).loadAdapterLoadFailed(tpError);
                }
                if (isbidding) {
                    AppicAdUtils.notifyBiddingFail(tpBiddingListener, String.valueOf(error.getCode()), error.getMsg());
                }
                Log.i(TAG, "onAdRewardVideoLoadFail: ");

            }


            @Override
            public void onAPAdRewardVideoPresentSuccess(final APAdRewardVideo adRewardVideo) {
                Log.i(TAG, "onAdRewardVideoPresentSuccess: ");
                // A successful present fires both onAdShown and onAdVideoStart, in that order.
                if (null != mCallbackRouter.getShowListener(mPlacementId)) {
                    mCallbackRouter.getShowListener(mPlacementId).onAdShown();
                    mCallbackRouter.getShowListener(mPlacementId).onAdVideoStart();
                }
            }

            @Override
            public void onAPAdRewardVideoPresentFail(final APAdRewardVideo adRewardVideo, APAdError error) {
                if (null != mCallbackRouter.getShowListener(mPlacementId)) {
                    Log.i(TAG, "onAdRewardVideoPresentFail，code：" + error.getCode() + "，msg：" + error.getMsg());
                    TPError tpError = new TPError("Didn't find valid adv.Show Failed");
                    tpError.setErrorCode(error.getCode() + "");
                    tpError.setErrorMessage(error.getMsg());
                    mCallbackRouter.getShowListener(mPlacementId).onAdVideoError(tpError);
                }
            }

            @Override
            public void onAPAdRewardVideoClick(final APAdRewardVideo adRewardVideo) {
                Log.i(TAG, "onAdRewardVideoClick: ");
                if (null != mCallbackRouter.getShowListener(mPlacementId)) {
                    mCallbackRouter.getShowListener(mPlacementId).onAdClicked();
                }
            }

            @Override
            public void onAPAdRewardVideoDidPlayComplete(final APAdRewardVideo adRewardVideo) {
                Log.i(TAG, "onAdRewardVideoDidPlayComplete: ");
                hasGrantedReward = true;
                if (null != mCallbackRouter.getShowListener(mPlacementId)) {
                    mCallbackRouter.getShowListener(mPlacementId).onAdVideoEnd();
                }

            }

            @Override
            public void onAPAdRewardVideoDismiss(final APAdRewardVideo adRewardVideo) {
                if (null != mCallbackRouter.getShowListener(mPlacementId)) {
                    // Example: if the user closes before the video completes and "always_reward"
                    // is "0", only onAdClosed fires. If it is "1", onReward fires first and then
                    // onAdClosed.
                    if (hasGrantedReward || alwaysRewardUser) {
                        Log.i(TAG, "onReward: ");
                        mCallbackRouter.getShowListener(mPlacementId).onReward();
                    }
                    Log.i(TAG, "onAdRewardVideoDismiss: ");
                    mCallbackRouter.getShowListener(mPlacementId).onAdClosed();
                }

            }
        });
        // The deeplink tip is applied before load() so that it is in place for this ad.
        if (!TextUtils.isEmpty(mDeepLinkTitile)) {
            Log.i(TAG, "DeepLinkTitile: " + mDeepLinkTitile);
            mApRewardVideo.setDeeplinkTipWithTitle(mDeepLinkTitile);
        }
        mApRewardVideo.load();
    }

    @Override
    public void showAd() {
        // Registers the current show listener for the placement. Without one, any listener
        // registered earlier under the same placement id is still used.
        mCallbackRouter = CallbackRouter.getInstance();
        if (null != mShowListener) {
            mCallbackRouter.addShowListener(mPlacementId, mShowListener);
        }
        // No video object (never loaded, or cleaned) reports a video error instead of presenting.
        if (null == mApRewardVideo) {
            if (null != mCallbackRouter.getShowListener(mPlacementId)) {
                mCallbackRouter.getShowListener(mPlacementId).onAdVideoError(new TPError("Unspecified error."));
            }
            return;
        }

        // Presents only in the Activity held by GlobalTradPlus; the mute setting is applied just
        // before presenting.
        Activity context = GlobalTradPlus.getInstance().getActivity();
        if (null != context) {
            mApRewardVideo.setMute(mVideoMute);
            mApRewardVideo.presentWithViewContainer(context);
        } else {
            if (null != mCallbackRouter.getShowListener(mPlacementId)) {
                mCallbackRouter.getShowListener(mPlacementId).onAdVideoError(new TPError("Context is not Acvitiy context"));
            }
        }
    }

    @Override
    public void clean() {
        super.clean();
        if (null != mApRewardVideo) {
            //Set to null, waiting for GC to process.
            mApRewardVideo = null;
        }

        // Removes this placement's router entries, so later SDK callbacks find no listener and
        // report nothing.
        if (null != mCallbackRouter) {
            mCallbackRouter.removeListeners(mPlacementId);
        }
    }

    @Override
    public boolean isReady() {
        // Ready only when a video exists, the SDK reports it ready and the base class's ad timeout
        // has not passed.
        return null != mApRewardVideo && mApRewardVideo.isReady() && !isAdsTimeOut();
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
