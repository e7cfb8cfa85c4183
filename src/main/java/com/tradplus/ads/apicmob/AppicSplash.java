/*
 * Loads and presents a splash ad through the network SDK for the mediation layer, either as a
 * plain load or as a client-side bidding request. getC2SBidding stores the token listener and
 * reuses loadCustomAd, which may return early through AppicAdUtils.isBiddingLoaded, reads
 * placementId, name and optional user parameters, and hands off to AppicAdUtils.initLoad with this
 * adapter. load, the IAppicAdAdapter method, builds a fresh APAdSplash configured from the fields
 * userParams filled, so those must be set before it runs. Its listener reports load results to
 * mLoadAdapterListener and, when bidding, to the token listener, while show events go to
 * mShowListener; showAd presents the splash in mAdContainerView.
 */
package com.tradplus.ads.apicmob;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ap.android.trunk.sdk.ad.listener.APAdSplashListener;
import com.ap.android.trunk.sdk.ad.splash.APAdSplash;
import com.ap.android.trunk.sdk.core.APSDK;
import com.ap.android.trunk.sdk.core.others.APAdError;
import com.tradplus.ads.apicmob.utils.AppicAdUtils;
import com.tradplus.ads.base.adapter.TPBaseAdapter;
import com.tradplus.ads.base.adapter.splash.TPSplashAdapter;
import com.tradplus.ads.base.common.TPError;

import java.util.Map;

public class AppicSplash extends TPSplashAdapter implements IAppicAdAdapter<TPBaseAdapter.OnC2STokenListener> {

    /**
     * Taken from serverMap; null when the key is absent, which is still passed to the APAdSplash
     * constructor.
     */
    private String mPlacementId;
    private String mName;
    /**
     * Empty by default, which means no deeplink tip title is set on the splash.
     */
    private String mDeepLinkTitile = "";
    private APAdSplash mSplash;
    private static final String TAG = "TradPlus-AppicSplash";
    /**
     * Maximum load time in seconds: 3 unless the time_out parameter supplies at least 3000 ms.
     */
    private int timeout = 3;
    /**
     * Display time in seconds: 5 unless the splash_showtime parameter supplies at least 5000 ms.
     */
    private int showtime = 5;
    /**
     * Passed to Color.parseColor in load, so it must be in a format that method accepts, such as
     * "#RRGGBB"; otherwise parseColor throws IllegalArgumentException during load.
     */
    private String backgroundcolor;
    private View mCloseBtn;
    private FrameLayout.LayoutParams layoutParams;
    private ViewGroup mBottonView;
    private boolean mBottonViewAutoFit = false;

    private TPBaseAdapter.OnC2STokenListener mOnC2STokenListener;
    /**
     * Set true only when a bidding load succeeds; loadCustomAd passes it to
     * AppicAdUtils.isBiddingLoaded to decide whether to skip a new load.
     */
    private boolean isBiddingLoaded;


    @Override
    public void getC2SBidding(Context context, Map<String, Object> localMap, Map<String, String> serverMap, TPBaseAdapter.OnC2STokenListener onC2STokenListener) {
        Log.i(TAG, "getC2SBidding: ");
        // Stored before loadCustomAd runs, because that method treats the request as bidding only
        // when mOnC2STokenListener is non-null.
        mOnC2STokenListener = onC2STokenListener;
        loadCustomAd(context, localMap, serverMap);
    }

    @Override
    public void loadCustomAd(Context context, Map<String, Object> localMap, Map<String, String> serverMap) {
        Log.i(TAG, "loadCustomAd: mOnC2STokenListener=" + mOnC2STokenListener + ", isBiddingLoaded=" + isBiddingLoaded + ", mLoadAdapterListener=" + mLoadAdapterListener);
        // When the helper reports true, this call returns before any server or user parameters are
        // read and no new splash is built here.
        if (AppicAdUtils.isBiddingLoaded(mOnC2STokenListener, isBiddingLoaded, mLoadAdapterListener)) {
            return;
        }

        // placementId and name come only from serverMap. A null or empty serverMap fails the load, and user
        // parameters in localMap are read only when serverMap has entries.
        if (serverMap != null && !serverMap.isEmpty()) {
            mPlacementId = serverMap.get("placementId");
            if (serverMap.containsKey("name")) {
                mName = serverMap.get("name");
            }
            if (localMap != null && !localMap.isEmpty()) {
                userParams(localMap);
            }
            // Plain loads arrive with no token listener, so this flag is false for them and true
            // after getC2SBidding.
            boolean isBiddingRequest = (mOnC2STokenListener != null);
            AppicAdUtils.initLoad(context, localMap, serverMap, isBiddingRequest, mOnC2STokenListener, this, mLoadAdapterListener);
        } else {
            if (mLoadAdapterListener != null) {
                // Covers a null or empty serverMap; nothing is loaded and, with no load listener,
                // the failure goes unreported.
                mLoadAdapterListener.loadAdapterLoadFailed(new TPError("Native Network or Custom Event adapter was configured incorrectly."));
            }
        }
    }

    /**
     * isBidding and onC2STokenListener are captured by the anonymous listener below, so each
     * callback reports to the listener given to this call.
     */
    @Override
    public void load(boolean isBidding, TPBaseAdapter.OnC2STokenListener onC2STokenListener) {

        // Each load drops the previous APAdSplash and builds a new one.
        if (mSplash != null) {
            mSplash = null;
        }

        mSplash = new APAdSplash(mPlacementId, new APAdSplashListener() {
            @Override
            public void onAPAdSplashLoadSuccess(APAdSplash adSplash) {
                Log.i(TAG, "onAdSplashLoadSuccess: ");
                if (mLoadAdapterListener != null) {
                    // The splash is stored as the network object before loadAdapterLoaded, so it
                    // is in place when the layer learns of the load; both steps are skipped when
                    // there is no load listener.
                    setNetworkObjectAd(adSplash);
                    mLoadAdapterListener.loadAdapterLoaded(null);
                }

                if (isBidding) {
                    isBiddingLoaded = true;
                    // The bid result carries the splash's ECPM, read from the loaded splash rather
                    // than from any stored field.
                    AppicAdUtils.notifyBiddingSuccess(onC2STokenListener, adSplash.getECPM());
                }

                Log.i(TAG, "onAdSplashLoadSuccess: ecpm=" + adSplash.getECPM() + ", currency=" + adSplash.getCurrency());

            }

            @Override
            public void onAPAdSplashRenderSuccess(APAdSplash adSplash) {

            }

            @Override
            public void onAPAdSplashLoadFail(APAdSplash adSplash, APAdError error) {
                Log.i(TAG, "onAdSplashLoadFail\uff0ccode\uff1a" + error.getCode() + "\uff0cmsg\uff1a" + error.getMsg());
                if (mLoadAdapterListener != null) {
                    TPError tpError = new TPError("Third-party network failed to provide an ad.");
                    // The numeric SDK error code is turned into a string by concatenation, as
                    // TPError takes codes as text.
                    tpError.setErrorCode("" + error.getCode());
                    tpError.setErrorMessage(error.getMsg());
                    mLoadAdapterListener.loadAdapterLoadFailed(tpError);
                }
                if (isBidding) {
                    AppicAdUtils.notifyBiddingFail(onC2STokenListener, error.getCode() + "", error.getMsg());
                }
                Log.i(TAG, "onAdSplashLoadFail: ");
            }

            @Override
            public void onAPAdSplashPresentSuccess(APAdSplash adSplash) {
                Log.i(TAG, "onAdSplashPresentSuccess: ");
                if (mShowListener != null) {
                    mShowListener.onAdShown();
                }
            }

            @Override
            public void onAPAdSplashPresentFail(APAdSplash adSplash, APAdError error) {
                Log.i(TAG, "onAdSplashPresentFail\uff0ccode\uff1a" + error.getCode() + "\uff0cmsg\uff1a" + error.getMsg());
                // The error is always built, but it is delivered only when a show listener is set.
                TPError tpError = new TPError("Didn't find valid adv.Show Failed");
                tpError.setErrorCode(error.getCode() + "");
                tpError.setErrorMessage(error.getMsg());
                if (mShowListener != null) {
                    mShowListener.onAdVideoError(tpError);
                }
            }

            @Override
            public void onAPAdSplashClick(APAdSplash adSplash) {
                Log.i(TAG, "onAdSplashClick: ");
                if (mShowListener != null) {
                    mShowListener.onAdClicked();
                }
            }

            @Override
            public void onAPAdSplashDismiss(APAdSplash adSplash) {
                Log.i(TAG, "onAdSplashDismiss: ");
                if (mShowListener != null) {
                    mShowListener.onAdClosed();
                }
            }

            @Override
            public void onAPAdSplashDidDismissLanding(APAdSplash adSplash) {

            }

            @Override
            public void onAPAdSplashApplicationWillEnterBackground(APAdSplash adSplash) {

            }

            @Override
            public void onAPAdSplashDidPresentLanding(APAdSplash adSplash) {

            }

            @Override
            public void onAPAdSplashDidAssembleViewFail(APAdSplash adSplash, APAdError error) {

            }

            @Override
            public void onAPAdSplashPresentTimeLeft(long leftTime) {
                Log.i(TAG, "onAdSplashPresentTimeLeft: " + leftTime);
                if (mShowListener != null) {
                    // Each remaining-time value from the SDK is forwarded unchanged as a countdown
                    // tick.
                    mShowListener.onTick(leftTime);
                }
            }

        });

        /**
         * 设置 deeplink 提示框标题
         */
        if (!TextUtils.isEmpty(mDeepLinkTitile)) {
            Log.i(TAG, "DeepLinkTitile: " + mDeepLinkTitile);
            mSplash.setDeeplinkTipWithTitle(mDeepLinkTitile);
        }


        /**
         * Splash-开屏广告最大加载时间（单位：s）
         */
        mSplash.setSplashMaxLoadInterval(timeout);

        /**
         * Splash-开屏广告展示时间（单位：s）
         */
        mSplash.setSplashShowInterval(showtime);

        /**
         * Splash-开屏广告背景色
         */
        if (!TextUtils.isEmpty(backgroundcolor)) {
            mSplash.setSplashBackgroundColor(Color.parseColor(backgroundcolor));
        }

        /**
         * Splash-设置自定义关闭按钮样式
         */
        if (mCloseBtn != null) {
            mSplash.setSplashCloseButtonView(mCloseBtn);
        }

        if (layoutParams != null) {
            // The close button position is applied on its own, whether or not a custom close
            // button was supplied.
            mSplash.setSplashCloseButtonPosition(layoutParams);
        }

        if(mBottonView != null){
            // The autofit flag is false unless splash_bottom_autofit was given, and it is used
            // only together with a bottom view.
            mSplash.setSplashBottomLayoutView(mBottonView, mBottonViewAutoFit);
        }

        mSplash.load();
    }

    /**
     * Reads optional settings from localMap; each key is looked at only if present, and values are
     * cast, so time_out and splash_showtime must be Integers, the view keys Views or layout
     * params, and splash_bottom_autofit a Boolean.
     */
    private void userParams(Map<String, Object> map) {
        if (map.containsKey("appic_deeplink")) {
            mDeepLinkTitile = (String) map.get("appic_deeplink");
        }
        if (map.containsKey("time_out")) {
            int t = (int) map.get("time_out");
            // time_out is in milliseconds: 4500 gives 4500 / 1000 = 4 s by integer division, while
            // 2000 is below 3000 and leaves the default of 3 s.
            if (t >= 3000) {
                timeout = t / 1000;
                Log.i(TAG, "timeout: " + timeout);
            }
        }

        if (map.containsKey("splash_showtime")) {
            int t = (int) map.get("splash_showtime");
            // Same rule with a 5000 ms floor: 7999 becomes 7 s, and 4000 keeps the default of 5 s;
            // the log prints the raw milliseconds.
            if (t >= 5000) {
                showtime = t / 1000;
                Log.i(TAG, "showTime: " + t);
            }
        }
        if (map.containsKey("splash_color")) {
            String t = (String) map.get("splash_color");
            if (!TextUtils.isEmpty(t)) {
                backgroundcolor = t;
                Log.i(TAG, "backgroundcolor: " + backgroundcolor);
            }
        }
        if (map.containsKey("splash_close_btn")) {
            View view = (View) map.get("splash_close_btn");
            if (view != null) {
                mCloseBtn = view;
            }
        }
        if (map.containsKey("splash_close_btn_position")) {
            FrameLayout.LayoutParams view = (FrameLayout.LayoutParams) map.get("splash_close_btn_position");
            if (view != null) {
                layoutParams = view;
            }
        }

        if (map.containsKey("splash_bottom")) {
            ViewGroup view = (ViewGroup) map.get("splash_bottom");
            if (view != null) {
                mBottonView = view;
            }
        }
        if(map.containsKey("splash_bottom_autofit")){
            // The value is cast and unboxed, so it must be a Boolean.
            mBottonViewAutoFit = (boolean) map.get("splash_bottom_autofit");
        }

    }


    @Override
    public void clean() {
        // Drops the splash reference only; no SDK call is made here.
        if (mSplash != null) {
            mSplash = null;
        }
    }

    @Override
    public void showAd() {
        // Without a loaded splash or a container to draw into, the show fails at once with an
        // unspecified-error report instead of presenting.
        if (mSplash == null || mAdContainerView == null) {

            if (mShowListener != null) {
                mShowListener.onAdVideoError(new TPError("Unspecified error."));
            }
            return;
        }

        mSplash.presentWithViewContainer(mAdContainerView);
    }

    @Override
    public String getNetworkName() {
        // Falls back to a fixed network name when serverMap gave no name or an empty one.
        if (TextUtils.isEmpty(mName)) {
            return "Appic";
        }
        return mName;
    }

    @Override
    public String getNetworkVersion() {
        return APSDK.getSdkVersion();
    }

    @Override
    public boolean isReady() {
        return true;
    }


}
