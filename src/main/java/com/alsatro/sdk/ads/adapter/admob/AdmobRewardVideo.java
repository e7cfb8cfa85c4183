/*
 * Bridges AdMob's rewarded mediation to BlueX. load reads the slot id from the server parameter
 * "parameter" and requests a rewarded video through BlueXSdk, and it answers AdMob only after the
 * ad renders, on the main thread. There it installs the reward listener, stores the ad, reports
 * the bid win and receives from onSuccess the callback that every later show, click, close and
 * reward event is sent to. showAd then plays the stored ad in the Activity saved at load.
 */
package com.alsatro.sdk.ads.adapter.admob;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.alsatro.sdk.ads.BlueXSdk;
import com.alsatro.sdk.ads.config.InternalAdConfig;
import com.alsatro.sdk.ads.interfaces.ad.BXRewardAdListener;
import com.alsatro.sdk.ads.interfaces.ad.BXTemplateAd;
import com.alsatro.sdk.common.ErrorLogger;
import com.alsatro.sdk.error.ErrorFormatter;
import com.alsatro.sdk.util.Logger2;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationRewardedAd;
import com.google.android.gms.ads.mediation.MediationRewardedAdCallback;
import com.google.android.gms.ads.mediation.MediationRewardedAdConfiguration;
import com.google.android.gms.ads.rewarded.RewardItem;

/**
 * AdMob rewarded video adapter. AdmobNetworkAdapter.loadRewardedAd creates one instance per
 * request.
 */
public class AdmobRewardVideo extends AdmobBase implements MediationRewardedAd {

    public final String logTag = "Admob激励视频->";
    /**
     * Saved from the ad configuration on each load and reused at show time.
     */
    public Context context;
    /**
     * Null until onSuccess returns it, which is why every listener event checks it first; events
     * that arrive before then are dropped.
     */
    public MediationRewardedAdCallback callback;
    /**
     * Set only after a successful render; showAd refuses to play while it is null or while the ad
     * reports that it is not ready.
     */
    public BXTemplateAd templateAd;

    /**
     * Shows with the Context saved in load, which must be an Activity.
     */
    @Override
    public void showAd(@NonNull Context context) {
        try {
            // A non-Activity context, a missing ad and an ad that is not ready all end in the same
            // failure, code -4.
            if (this.context instanceof Activity && templateAd != null && templateAd.isReady()) {
                templateAd.showRewardVideoAd((Activity) this.context);
                return;
            }
            Logger2.error(logTag + "播放传入的Context非Activity,展示失败");
            if (callback != null) {
                callback.onAdFailedToShow(createAdError(-4, "context not instanceof Activity,ad show failed"));
            }
        } catch (Throwable e) {
            // Exceptions thrown while showing are only logged; AdMob is not told of them.
            ErrorLogger.log(logTag + "显示异常: ", e);
        }
    }

    /**
     * 请求激励视频广告
     */
    public void load(@NonNull MediationRewardedAdConfiguration adConfiguration, @NonNull MediationAdLoadCallback<MediationRewardedAd, MediationRewardedAdCallback> callback) {
        try {
            context = adConfiguration.getContext();
            Bundle serverParams = adConfiguration.getServerParameters();
            Logger2.debug(logTag + "发起请求,serverParams= " + serverParams);
            // Without the slot id, no request is made and AdMob gets code -3.
            if (serverParams.containsKey("parameter")) {
                // The value is cast to String, so a non-String parameter throws and ends in the
                // outer catch with code -5.
                String codeId = (String) serverParams.get("parameter");
                InternalAdConfig config = InternalAdConfig.create(codeId, "admob");
                // Inside this listener, callback names load's AdMob load callback, which shadows
                // the field that holds the show callback.
                BlueXSdk.getInstance().loadRewardVideoAd(context, config, new BXRewardAdListener() {

                    @Override
                    public void onLoadSuccess(BXTemplateAd ad) {
                    }

                    @Override
                    public void onLoadFailed(int code, String msg) {
                        callback.onFailure(createAdError(code, msg));
                    }

                    // The ad counts as loaded for AdMob once it has rendered.
                    @Override
                    public void onRenderSuccess(BXTemplateAd ad) {
                        // Posted to the main thread, so the listener wiring and onSuccess run
                        // there, after this callback has returned.
                        BlueXSdk.getInstance().getMainThreadUtils().addTask(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    // The listener is set before onSuccess, so events fired early
                                    // still find it, and they reach AdMob only once the field
                                    // callback is set.
                                    ad.setRewardAdListener(new BXTemplateAd.RewardAdListener() {
                                        @Override
                                        public void onAdClick() {
                                            if (AdmobRewardVideo.this.callback != null) {
                                                AdmobRewardVideo.this.callback.reportAdClicked();
                                            }
                                        }

                                        @Override
                                        public void onAdClose() {
                                            if (AdmobRewardVideo.this.callback != null) {
                                                AdmobRewardVideo.this.callback.onAdClosed();
                                            }
                                            // The BlueX ad is destroyed after AdMob has heard the
                                            // close.
                                            ad.destroy();
                                        }

                                        @Override
                                        public void onAdShow() {
                                            if (AdmobRewardVideo.this.callback != null) {
                                                // AdMob hears opened and an impression together,
                                                // from the same show event.
                                                AdmobRewardVideo.this.callback.onAdOpened();
                                                AdmobRewardVideo.this.callback.reportAdImpression();
                                            }
                                        }

                                        @Override
                                        public void onAdVideoStart() {

                                        }

                                        @Override
                                        public void onAdVideoEnd() {

                                        }

                                        @Override
                                        public void onVideoError() {
                                            if (AdmobRewardVideo.this.callback != null) {
                                                AdmobRewardVideo.this.callback.onAdFailedToShow(createAdError(-1, "video play error"));
                                            }
                                        }

                                        @Override
                                        public void onRewardArrived(boolean isRewardValid, Bundle extraInfo) {
                                            // Only a valid reward reaches AdMob; the item carries
                                            // amount 0 and an empty type.
                                            if (isRewardValid && AdmobRewardVideo.this.callback != null) {
                                                AdmobRewardVideo.this.callback.onUserEarnedReward(new RewardItem() {
                                                    @Override
                                                    public int getAmount() {
                                                        return 0;
                                                    }

                                                    @Override
                                                    public String getType() {
                                                        return "";
                                                    }
                                                });
                                            }
                                        }
                                    });
                                    Logger2.info(logTag + "回调请求成功");
                                    templateAd = ad;
                                    // 竞价：上报胜出并带上价格
                                    templateAd.biddingSuccess(ad.getBidPrice());
                                    // onSuccess hands back the callback for show-time events,
                                    // stored in the field that the listener reads.
                                    AdmobRewardVideo.this.callback = callback.onSuccess(AdmobRewardVideo.this);
                                } catch (Throwable e) {
                                    ErrorLogger.log(logTag + "渲染完成后处理异常: ", e);
                                    // A failure while wiring the ad becomes a load failure with
                                    // code -2.
                                    onLoadFailed(-2, ErrorFormatter.format("请求成功后处理异常: ", e));
                                }
                            }
                        });
                    }

                    @Override
                    public void onRenderFail(int code, String msg) {
                        // A render failure fails the AdMob load with BlueX's own code and message.
                        callback.onFailure(createAdError(code, msg));
                    }
                });
            } else {
                Logger2.error(logTag + "广告位为空,不发起广告请求");
                callback.onFailure(createAdError(-3, "Params is null"));
            }
        } catch (Throwable e) {
            // Exceptions while starting the request fail the load with code -5 and the exception's
            // text.
            Logger2.error(logTag + "请求广告异常 : " + e);
            callback.onFailure(createAdError(-5, "request RewardVideo Ad Exception : " + e));
        }
    }
}
