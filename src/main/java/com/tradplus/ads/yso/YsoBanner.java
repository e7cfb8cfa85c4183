/*
 * Adapts the Yso network's banner to the TradPlus banner adapter contract. loadCustomAd reads the
 * placement id and the required bidding payload from the server map, initializes the SDK through
 * the shared YsoInitManager singleton, and then requestAd loads the banner. On a successful load
 * it builds an empty FrameLayout, reports it as the loaded ad, and at once asks the SDK to show
 * the banner; actionDisplay later puts the SDK's view into that container and reports the
 * impression. getBiddingToken runs the same init but returns the SDK's signal string instead of
 * loading.
 */
package com.tradplus.ads.yso;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.tradplus.ads.base.GlobalTradPlus;
import com.tradplus.ads.base.adapter.TPBaseAdapter;
import com.tradplus.ads.base.adapter.TPInitMediation;
import com.tradplus.ads.base.adapter.banner.TPBannerAdImpl;
import com.tradplus.ads.base.adapter.banner.TPBannerAdapter;
import com.tradplus.ads.base.common.TPError;
import com.ysocorp.ysonetwork.YNManager;
import com.ysocorp.ysonetwork.YsoNetwork;
import com.ysocorp.ysonetwork.enums.YNEnumActionError;

import java.util.Map;

public class YsoBanner extends TPBannerAdapter {

    private static final String TAG = "YsoBanner";
    /**
     * Container handed to TradPlus at load time; the SDK's banner view is added into it after
     * display, and clean empties and drops it.
     */
    private FrameLayout mFrameLayout;

    private String mName;

    private String mPlacementId;

    private String payload;

    /**
     * Created together with mFrameLayout by a successful load; actionDisplay reports show, click
     * and close through it.
     */
    private TPBannerAdImpl mTpBannerAd;
    private final YNManager.ActionDisplay actionDisplay = new YNManager.ActionDisplay() {
        @Override
        public void onDisplay(final View view) {
            Log.i(TAG, "onDisplay: ");
            if (view == null) {
                TPError tpError = new TPError();
                tpError.setErrorMessage("view == null");
                mTpBannerAd.onAdShowFailed(tpError);
                return;
            }
            // The no-argument Handler posts to the Looper of the thread running onDisplay, so the
            // view is attached there 500 ms later; if clean has already nulled the container, no
            // view is added but adShown is still reported.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (mFrameLayout != null) {
                        mFrameLayout.addView(view);
                    }
                    mTpBannerAd.adShown();
                }
            }, 500L);
        }

        @Override
        public void onClick() {
            Log.i(TAG, "onClick: ");
            if (mTpBannerAd != null) {
                mTpBannerAd.adClicked();
            }
        }

        @Override
        public void onClose(boolean b, boolean isComplete) {
            Log.i(TAG, "onClose complete: " + isComplete);
            // Only a close flagged complete is forwarded; the first flag is not read.
            if (isComplete && mTpBannerAd != null) {
                mTpBannerAd.adClosed();
            }
        }
    };

    @Override
    public void loadCustomAd(final Context context, Map<String, Object> localMap, Map<String, String> serverMap) {
        // Without a load listener there is nowhere to send a result, so nothing is loaded.
        if (mLoadAdapterListener == null) {
            return;
        }
        // With a null or empty server map, placement id and payload keep their earlier values,
        // null on a fresh adapter, and init still runs.
        if (serverMap != null && serverMap.size() > 0) {
            mPlacementId = serverMap.get("placementId");

            String payload = serverMap.get("Bidding-Payload");
            // A missing or empty payload fails the load before the SDK is initialized.
            if (TextUtils.isEmpty(payload)) {
                if (mLoadAdapterListener != null) {
                    TPError tpError = new TPError("Can not init config data.");
                    tpError.setErrorMessage("payload is Empty");
                    mLoadAdapterListener.loadAdapterLoadFailed(tpError);
                }
                return;
            }
            this.payload = payload;
            if (serverMap.containsKey(YsoConstant.NAME)) {
                mName = serverMap.get(YsoConstant.NAME);
            }
        }

        YsoInitManager.getInstance().initSDK(context, localMap, serverMap, new TPInitMediation.InitCallback() {
            @Override
            public void onSuccess() {
                requestAd(context);
            }

            @Override
            public void onFailed(String code, String msg) {
                if (mLoadAdapterListener != null) {
                    TPError tpError = new TPError("Third-party network SDK failed to init");
                    tpError.setErrorCode(code);
                    tpError.setErrorMessage(msg);
                    mLoadAdapterListener.loadAdapterLoadFailed(tpError);
                }
            }
        });
    }

    private void requestAd(final Context context) {
        // The banner is shown against the Activity TradPlus currently tracks, not the passed
        // context; with none tracked, the load fails.
        final Activity activity = GlobalTradPlus.getInstance().getActivity();
        if (activity == null) {
            if (mLoadAdapterListener != null) {
                mLoadAdapterListener.loadAdapterLoadFailed(new TPError("Context is not Acvitiy context"));
            }
            return;
        }
        YsoNetwork.bannerLoad(mPlacementId, payload, new YNManager.ActionLoad() {
            @Override
            public void onLoad(YNEnumActionError errorEnum) {
                if (errorEnum == YNEnumActionError.None) {
                    Log.i(TAG, "onLoad bannerShow: ");
                    mFrameLayout = new FrameLayout(context);
                    mTpBannerAd = new TPBannerAdImpl(null, mFrameLayout);
                    if (mLoadAdapterListener != null) {
                        // Loaded is reported before bannerShow, so TradPlus holds the still-empty
                        // container until onDisplay fills it.
                        mLoadAdapterListener.loadAdapterLoaded(mTpBannerAd);
                    }
                    YsoNetwork.bannerShow(mPlacementId, actionDisplay, activity);
                } else {
                    String error = errorEnum.name();
                    Log.i(TAG, "onLoadFailed: " + error);
                    TPError tpError = new TPError("Third-party network failed to provide an ad.");
                    tpError.setErrorMessage(error);
                    if (mLoadAdapterListener != null) {
                        mLoadAdapterListener.loadAdapterLoadFailed(tpError);
                    }
                }
            }
        });
    }

    @Override
    public void clean() {
        // Emptying and nulling the container makes a pending delayed attach skip addView.
        if (mFrameLayout != null) {
            mFrameLayout.removeAllViews();
            mFrameLayout = null;
        }
    }

    @Override
    public String getNetworkName() {
        return mName;
    }

    @Override
    public String getNetworkVersion() {
        return YsoNetwork.getSdkVersion();
    }

    @Override
    public void getBiddingToken(Context context, Map<String, String> serverMap, Map<String, Object> localMap, final TPBaseAdapter.OnS2STokenListener onS2STokenListener) {
        YsoInitManager.getInstance().setInitState("2");
        YsoInitManager.getInstance().initSDK(context, localMap, serverMap, new TPInitMediation.InitCallback() {
            @Override
            public void onSuccess() {
                if (onS2STokenListener != null) {
                    // On success the token is the SDK signal string, on init failure an empty
                    // string; the second argument is null in both cases.
                    onS2STokenListener.onTokenResult(YsoNetwork.getSignal(), null);
                }
            }

            @Override
            public void onFailed(String code, String msg) {
                if (onS2STokenListener != null) {
                    onS2STokenListener.onTokenResult("", null);
                }
            }
        });
    }
}
