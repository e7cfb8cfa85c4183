/*
 * Adapts the Yso network's interstitial to the TradPlus interstitial adapter contract.
 * loadCustomAd takes the placement id and required bidding payload from the server map,
 * initializes the SDK through the YsoInitManager singleton, and requestAd loads the ad, setting
 * loaded on success. showAd needs the Activity that TradPlus tracks, clears loaded, and forwards
 * the SDK's display, click and close callbacks to the show listener. getBiddingToken runs the same
 * init and returns the SDK signal as a bidding token.
 */
package com.tradplus.ads.yso;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.tradplus.ads.base.GlobalTradPlus;
import com.tradplus.ads.base.adapter.TPBaseAdapter;
import com.tradplus.ads.base.adapter.TPInitMediation;
import com.tradplus.ads.base.adapter.interstitial.TPInterstitialAdapter;
import com.tradplus.ads.base.common.TPError;
import com.ysocorp.ysonetwork.YNManager;
import com.ysocorp.ysonetwork.YsoNetwork;
import com.ysocorp.ysonetwork.enums.YNEnumActionError;

import java.util.Map;

public class YsoInterstitial extends TPInterstitialAdapter {

    private static final String TAG = "YsoInterstitial";

    private String mName;

    private String mPlacementId;

    /**
     * Bidding payload from the server map, passed to interstitialLoad.
     */
    private String serverBiddingAdm;
    /**
     * Set true by a successful load, and back to false when the ad is shown.
     */
    private boolean loaded = false;

    @Override
    public void loadCustomAd(final Context context, Map<String, Object> localMap, Map<String, String> serverMap) {
        // Without a load listener no result can be reported, so the call does nothing.
        if (mLoadAdapterListener == null) {
            return;
        }
        // With a null or empty server map the placement id and payload keep earlier values, null
        // on a new adapter, and init still runs.
        if (serverMap != null && serverMap.size() > 0) {
            mPlacementId = serverMap.get("placementId");

            String payload = serverMap.get("Bidding-Payload");
            // An empty or missing payload fails the load before any SDK call.
            if (TextUtils.isEmpty(payload)) {
                if (mLoadAdapterListener != null) {
                    TPError tpError = new TPError("Can not init config data.");
                    tpError.setErrorMessage("payload is Empty");
                    mLoadAdapterListener.loadAdapterLoadFailed(tpError);
                }
                return;
            }
            this.serverBiddingAdm = payload;
            if (serverMap.containsKey(YsoConstant.NAME)) {
                mName = serverMap.get(YsoConstant.NAME);
            }
        }

        YsoInitManager.getInstance().initSDK(context, localMap, serverMap, new TPInitMediation.InitCallback() {
            @Override
            public void onSuccess() {
                requestAd();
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

    private void requestAd() {
        YsoNetwork.interstitialLoad(mPlacementId, serverBiddingAdm, new YNManager.ActionLoad() {
            @Override
            public void onLoad(YNEnumActionError errorEnum) {
                if (errorEnum == YNEnumActionError.None) {
                    loaded = true;
                    Log.i(TAG, "onLoad: ");
                    if (mLoadAdapterListener != null) {
                        // No ad object is handed over; the SDK keeps the loaded ad and showAd
                        // addresses it by placement id.
                        mLoadAdapterListener.loadAdapterLoaded(null);
                    }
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
    public void showAd() {
        // Without a show listener the show is skipped silently and loaded keeps its value.
        if (mShowListener == null) {
            return;
        }
        Activity activity = GlobalTradPlus.getInstance().getActivity();
        if (activity == null && mShowListener != null) {
            mShowListener.onAdVideoError(new TPError("Context is not Acvitiy context"));
            return;
        }
        // Cleared before the show call, so isReady is false from here on even if the SDK then
        // reports the ad was not displayed.
        loaded = false;
        YsoNetwork.interstitialShow(mPlacementId, new YNManager.ActionDisplay() {
            @Override
            public void onDisplay(View view) {
                Log.i(TAG, "onDisplay: ");
                if (mShowListener != null) {
                    mShowListener.onAdShown();
                }
            }

            @Override
            public void onClick() {
                Log.i(TAG, "onClick: ");
                if (mShowListener != null) {
                    mShowListener.onAdClicked();
                }
            }

            @Override
            public void onClose(boolean isDisplay, boolean b) {
                // A close reported as not displayed becomes a video error instead of a close, so
                // onAdClosed is not called for it.
                if (!isDisplay) {
                    Log.i(TAG, "not display: ");
                    if (mShowListener != null) {
                        mShowListener.onAdVideoError(new TPError("Didn't find valid adv.Show Failed"));
                    }
                    return;
                }
                Log.i(TAG, "onClose: ");
                if (mShowListener != null) {
                    mShowListener.onAdClosed();
                }
            }
        }, activity);
    }

    @Override
    public boolean isReady() {
        // True only between a successful load and the next showAd that passes the Activity check.
        return loaded;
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
        // Sets the manager's init state to "2" before initializing, as each adapter here does when
        // fetching a token.
        YsoInitManager.getInstance().setInitState("2");
        YsoInitManager.getInstance().initSDK(context, localMap, serverMap, new TPInitMediation.InitCallback() {
            @Override
            public void onSuccess() {
                if (onS2STokenListener != null) {
                    // Success returns the SDK signal and init failure an empty string, so the
                    // listener gets a token either way.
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
