/*
 * Adapts the Yso network's rewarded ad to the TradPlus reward adapter contract. loadCustomAd reads
 * the placement id, the required bidding payload and the optional always_reward flag from the
 * server map, initializes the SDK through YsoInitManager, and requestAd loads the ad, setting
 * loaded on success. showAd needs the tracked Activity, clears loaded, and maps the SDK callbacks
 * to shown, video start, click, reward, video end and close. The reward is granted on close when
 * the SDK reports completion or the always_reward flag is on. getBiddingToken returns the SDK
 * signal after the same init.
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
import com.tradplus.ads.base.adapter.reward.TPRewardAdapter;
import com.tradplus.ads.base.common.TPError;
import com.ysocorp.ysonetwork.YNManager;
import com.ysocorp.ysonetwork.YsoNetwork;
import com.ysocorp.ysonetwork.enums.YNEnumActionError;

import java.util.Map;

public class YsoInterstitialVideo extends TPRewardAdapter {

    private static final String TAG = "YsoInterstitialVideo";

    private String mName;

    private String mPlacementId;

    private String serverBiddingAdm;
    /**
     * Set true by a successful load, and back to false when the ad is shown.
     */
    private boolean loaded = false;
    /**
     * Lets a closed, displayed ad grant the reward even without completion; keeps its previous
     * value when the server map lacks always_reward.
     */
    private boolean alwaysRewardUser;


    @Override
    public void loadCustomAd(final Context context, Map<String, Object> localMap, Map<String, String> serverMap) {
        // Without a load listener no result can be reported, so the call does nothing.
        if (mLoadAdapterListener == null) {
            return;
        }
        // With a null or empty server map, placement id, payload and the reward flag keep earlier
        // values and init still runs.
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
            // Only the parsed value 1 enables it: "1" gives true, "0" or "2" give false.
            if (serverMap.containsKey("always_reward")) {
                String alwaysReward = serverMap.get("always_reward");
                alwaysRewardUser = (Integer.parseInt(alwaysReward) == 1);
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
        YsoNetwork.rewardedLoad(mPlacementId, serverBiddingAdm, new YNManager.ActionLoad() {
            @Override
            public void onLoad(YNEnumActionError errorEnum) {
                if (errorEnum == YNEnumActionError.None) {
                    // Stays true until the next showAd that passes the Activity check; no ad
                    // object is passed to TradPlus.
                    loaded = true;
                    Log.i(TAG, "onLoad: ");
                    if (mLoadAdapterListener != null) {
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
        if (mShowListener == null) {
            return;
        }
        Activity activity = GlobalTradPlus.getInstance().getActivity();
        // Without a tracked Activity the show fails with a video error and loaded stays true.
        if (activity == null && mShowListener != null) {
            mShowListener.onAdVideoError(new TPError("Context is not Acvitiy context"));
            return;
        }
        // Cleared before the show call, so isReady is false even if the SDK then reports the ad
        // was not displayed.
        loaded = false;
        YsoNetwork.rewardedShow(mPlacementId, new YNManager.ActionDisplay() {
            @Override
            public void onDisplay(View view) {
                Log.i(TAG, "onDisplay: ");
                if (mShowListener != null) {
                    mShowListener.onAdShown();
                    // Shown is reported before video start on every display.
                    mShowListener.onAdVideoStart();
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
            public void onClose(boolean isDisplay, boolean isComplete) {
                // An undisplayed ad gets a video error only, with no reward, video end or close.
                if (!isDisplay) {
                    Log.i(TAG, "not display: ");
                    if (mShowListener != null) {
                        mShowListener.onAdVideoError(new TPError("Didn't find valid adv.Show Failed"));
                    }
                    return;
                }
                if (mShowListener != null) {
                    // Example: isComplete false with always_reward "1" still calls onReward;
                    // isComplete false with "0" skips it, while video end and close follow in both
                    // cases.
                    if (isComplete || alwaysRewardUser) {
                        Log.i(TAG, "complete: " + isComplete);
                        mShowListener.onReward();
                    }
                    mShowListener.onAdVideoEnd();
                    mShowListener.onAdClosed();
                }
            }
        }, activity);
    }

    @Override
    public boolean isReady() {
        // True only between a successful load and the next showAd that reaches the SDK.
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
                    // Success returns the SDK signal and init failure an empty string; the second
                    // argument is null.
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
