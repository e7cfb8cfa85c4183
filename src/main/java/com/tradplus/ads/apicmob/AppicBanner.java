/*
 * Loads Appic banner ads for the TradPlus mediation layer, for both ordinary waterfall loads and
 * client-side bidding. getC2SBidding stores the bidding listener and then runs the same
 * loadCustomAd path. That path reads placement, size, name and deeplink settings into fields and
 * hands this adapter to AppicAdUtils.initLoad, flagging bidding only when a token listener is
 * stored. load builds a fresh APAdBannerView from those fields; its callbacks report load results
 * to mLoadAdapterListener, bidding results to the bidding listener, and impressions and clicks
 * through the TPBannerAdImpl wrapper created on success. clean destroys the current view.
 */
package com.tradplus.ads.apicmob;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.ap.android.trunk.sdk.ad.banner.APAdBannerSize;
import com.ap.android.trunk.sdk.ad.banner.APAdBannerView;
import com.ap.android.trunk.sdk.ad.listener.APAdBannerViewListener;
import com.ap.android.trunk.sdk.core.APSDK;
import com.ap.android.trunk.sdk.core.others.APAdError;
import com.tradplus.ads.apicmob.utils.AppicAdUtils;
import com.tradplus.ads.base.adapter.TPBaseAdapter;
import com.tradplus.ads.base.adapter.banner.TPBannerAdImpl;
import com.tradplus.ads.base.adapter.banner.TPBannerAdapter;
import com.tradplus.ads.base.common.TPError;

import java.util.Map;

/**
 * Banner adapter for the Appic network.
 */
public class AppicBanner extends TPBannerAdapter implements IAppicAdAdapter<TPBaseAdapter.OnC2STokenListener> {

    private static final String TAG = "TradPlus-AppicBanner";
    private TPBannerAdImpl mTpBannerAd;
    private APAdBannerView bannerView;
    private String mPlacementId;
    /**
     * Size code later read by calculateAdSize; "1" (320x50) stays in effect when no per-placement
     * size is configured.
     */
    private String mAdSize="1";
    private String mName;
    /**
     * Stays empty unless tpParams supplies appic_deeplink, and load sets a deeplink tip only when
     * it is non-empty.
     */
    private String mDeepLinkTitile = "";
    /**
     * Set only by a successful bidding load, then passed to AppicAdUtils.isBiddingLoaded on the
     * next loadCustomAd call together with the stored listener and banner wrapper to decide
     * whether that call can return without loading again.
     */
    private boolean isBiddingLoaded;
    private TPBaseAdapter.OnC2STokenListener mOnC2STokenListener;

    @Override
    public void getC2SBidding(Context context, Map<String, Object> tpParams, Map<String, String> extrasMap, TPBaseAdapter.OnC2STokenListener onC2STokenListener) {
        Log.i(TAG, "getC2SBidding: ");
        // Stored before loading so loadCustomAd sees a non-null listener and hands initLoad a
        // bidding flag of true.
        mOnC2STokenListener = onC2STokenListener;
        loadCustomAd(context, tpParams, extrasMap);
    }

    @Override
    public void loadCustomAd(Context context, Map<String, Object> tpParams, Map<String, String> extrasMap) {
        Log.i(TAG, "loadCustomAd: mOnC2STokenListener=" + mOnC2STokenListener + ", isBiddingLoaded=" + isBiddingLoaded + ", mLoadAdapterListener=" + mLoadAdapterListener);
        // When the helper reports that a bidding load already produced an ad, returning here keeps
        // that ad instead of requesting a new one.
        if(AppicAdUtils.isBiddingLoaded(mOnC2STokenListener, isBiddingLoaded, mLoadAdapterListener, mTpBannerAd)){
            return;
        }

        if (extrasMap == null || extrasMap.isEmpty()) {
            if (mLoadAdapterListener != null) {
                mLoadAdapterListener.loadAdapterLoadFailed(new TPError("Native Network or Custom Event adapter was configured incorrectly."));
            }
            return;
        }
        mPlacementId = extrasMap.get("placementId");

        // The size key is per placement: for placementId "123" the code looks up "ad_size123", and
        // without that key mAdSize keeps its current value.
        if(extrasMap.containsKey("ad_size"+mPlacementId)){
            mAdSize =extrasMap.get("ad_size"+mPlacementId);
        }

        if(extrasMap.containsKey("name")){
            mName =extrasMap.get("name");
        }

        // Server-supplied width and height are applied first, then 320 by 50 is passed as the
        // default size; mAdWidth and mAdHeight later feed setImageAcceptedSize in load.
        setAdHeightAndWidthByService(mPlacementId, extrasMap);
        setDefaultAdSize(320, 50);
        if(tpParams != null && !tpParams.isEmpty() && tpParams.containsKey("appic_deeplink")){
            mDeepLinkTitile = (String) tpParams.get("appic_deeplink");
        }

        // The fourth argument is true only after getC2SBidding stored a listener, so plain
        // waterfall loads pass false and a null listener.
        AppicAdUtils.initLoad(context, tpParams, extrasMap, mOnC2STokenListener != null, mOnC2STokenListener, this, mLoadAdapterListener);
    }

    @Override
    public void load(boolean isBidding, TPBaseAdapter.OnC2STokenListener biddingListener) {
        // Destroying any previous view first keeps only one banner per adapter, so repeated loads
        // do not leave stale views with live listeners.
        if (bannerView != null) {
            bannerView.destroy();
            bannerView = null;
        }

        /*
        Create ad
        */
        (bannerView = new APAdBannerView(mPlacementId, calculateAdSize(mAdSize), new APAdBannerViewListener() {
            @Override
            public void onAPAdBannerViewLoadSuccess(APAdBannerView bannerView) {
                Log.i(TAG, "onBannerViewLoadSuccess: ");
                /*
                The request is successful, send the banner ad view to mediation for display
                 */
                mTpBannerAd = new TPBannerAdImpl(null,bannerView);

                /*
                Notify successful injection
                 */
                if (mLoadAdapterListener != null) {
                    // Load success is reported with the wrapper just built; the same object later
                    // receives adShown and adClicked.
                    mLoadAdapterListener.loadAdapterLoaded(mTpBannerAd);
                }

                // Bidding success is reported in addition to the normal load callback, and
                // isBiddingLoaded is set first so a following loadCustomAd can keep this ad.
                if (isBidding) {
                    isBiddingLoaded = true;
                    AppicAdUtils.notifyBiddingSuccess(biddingListener, bannerView);
                }

                Log.i(TAG, "onBannerViewLoadSuccess: ecpm="+bannerView.getECPM()+", currency="+bannerView.getCurrency());
            }

            @Override
            public void onAPAdBannerViewLoadFail(APAdBannerView bannerView, APAdError error) {
                Log.i(TAG, "onBannerViewLoadFail code："+error.getCode()+"，msg："+error.getMsg());
                /*
                Ad Network failed to provide ad
                 */

                if (mLoadAdapterListener != null) {
                    TPError adError = new TPError("Third-party network failed to provide an ad.");
                    // The numeric network code is turned into text, so code 204 becomes "204", and
                    // the network message is copied unchanged.
                    adError.setErrorCode(error.getCode() + "");
                    adError.setErrorMessage(error.getMsg());
                    mLoadAdapterListener.loadAdapterLoadFailed(adError);
                }

                if (isBidding) {
                    AppicAdUtils.notifyBiddingFail(biddingListener, String.valueOf(error.getCode()), error.getMsg());
                }

                Log.i(TAG, "onBannerViewLoadFail: ");
            }

            @Override
            public void onAPAdBannerViewPresentSuccess(APAdBannerView bannerView) {
                /*
                present success callback
                 */
                Log.i(TAG, "onBannerViewPresentSuccess: ");
                /*
                    Notify impression
                 */
                if(mTpBannerAd != null){
                    // Guarded because a present callback arriving without a prior load success
                    // would find no wrapper.
                    mTpBannerAd.adShown();
                }
            }

            @Override
            public void onAPAdBannerViewClick(APAdBannerView bannerView) {
                /*
                click
                 */
                Log.i(TAG, "onBannerViewClick: ");
                /*
                    Notify ad click
                 */
                if(mTpBannerAd != null){
                    mTpBannerAd.adClicked();
                }
            }
        }))
                .setImageAcceptedSize(mAdWidth, mAdHeight);


        bannerView.setRefreshTimer(0);
        //Deeplink Title
        if(!TextUtils.isEmpty(mDeepLinkTitile)){
            Log.i(TAG, "DeepLinkTitile: " + mDeepLinkTitile);
            bannerView.setDeeplinkTipWithTitle(mDeepLinkTitile);
        }
        // The request starts only after the size, accepted image size and deeplink tip are set on
        // the view.
        bannerView.load();
    }

    @Override
    public void clean() {
        if (bannerView != null) {
            bannerView.destroy();
            bannerView = null;
        }
    }

    @Override
    public String getNetworkName() {
        // Falls back to "Appic" when extras gave no name or an empty one.
        if(TextUtils.isEmpty(mName)){
            return "Appic";
        }
        return mName;
    }

    @Override
    public String getNetworkVersion() {
        return APSDK.getSdkVersion();
    }

    /**
     * Maps the configured size code to a banner size; unknown codes fall back to 320x50.
     */
    private APAdBannerSize calculateAdSize(String adSize) {
        // Codes are compared as exact strings, so "2" gives 468x60 while " 2" or "02" lands on
        // 320x50.
        if (adSize.equals("1")) {
            return APAdBannerSize.APAdBannerSize320x50;
        } else if (adSize.equals("2")) {
            return APAdBannerSize.APAdBannerSize468x60;
        } else if (adSize.equals("3")) {
            return APAdBannerSize.APAdBannerSize728x90;
        } else {
            return APAdBannerSize.APAdBannerSize320x50;
        }
    }
}
