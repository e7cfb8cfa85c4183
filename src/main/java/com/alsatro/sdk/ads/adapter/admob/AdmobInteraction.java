/*
 * Adapts BlueX interstitial ads to AdMob's interstitial mediation contract. load keeps the request
 * context, reads the ad unit id from the "parameter" server parameter and asks BlueX for an
 * interstitial. On success, work queued through getMainThreadUtils().addTask attaches event
 * forwarders, stores the ad, reports the bid win and passes this object to AdMob. AdMob later
 * calls showAd, which needs the stored context to be an Activity and the ad to report ready. A
 * close event also destroys the BlueX ad.
 */
package com.alsatro.sdk.ads.adapter.admob;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.alsatro.sdk.ads.BlueXSdk;
import com.alsatro.sdk.ads.config.InternalAdConfig;
import com.alsatro.sdk.ads.interfaces.ad.BXTemplateAd;
import com.alsatro.sdk.ads.interfaces.listener.IBXInteractionAdLoadListener;
import com.alsatro.sdk.error.ErrorFormatter;
import com.alsatro.sdk.common.ErrorLogger;
import com.alsatro.sdk.util.Logger2;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationInterstitialAd;
import com.google.android.gms.ads.mediation.MediationInterstitialAdCallback;
import com.google.android.gms.ads.mediation.MediationInterstitialAdConfiguration;

public class AdmobInteraction extends AdmobBase implements MediationInterstitialAd {

    public final String logTag = "Admob插屏->";
    /**
     * Context saved from the load configuration. showAd launches the ad with this, not with its
     * own argument.
     */
    public Context context;
    /**
     * Show-side callback returned by AdMob's onSuccess; it stays null until a load succeeds.
     */
    public MediationInterstitialAdCallback callback;
    public BXTemplateAd templateAd;

    @Override
    public void showAd(@NonNull Context context) {
        try {
            // Both checks must pass: the stored context is an Activity, and the ad exists and
            // isReady. If either check fails, control falls through to the single -4 show failure
            // below.
            if (this.context != null && this.context instanceof Activity) {
                if (templateAd != null && templateAd.isReady()) {
                    templateAd.showInteractionAd(((Activity) this.context));
                    return;
                }
            }
            Logger2.error(logTag + "播放传入的Context非Activity,展示失败");
            if (callback != null) {
                callback.onAdFailedToShow(createAdError(-4, "context not instanceof Activity,ad show failed"));
            }
        } catch (Throwable e) {
            ErrorLogger.log(logTag + "显示异常: ", e);
        }
    }

    /**
     * 请求插屏广告
     */
    public void load(@NonNull MediationInterstitialAdConfiguration adConfiguration, @NonNull MediationAdLoadCallback<MediationInterstitialAd, MediationInterstitialAdCallback> callback) {
        try {
            context = adConfiguration.getContext();
            Bundle serverParams = adConfiguration.getServerParameters();
            Logger2.debug(logTag + "发起请求,serverParams= " + serverParams);
            if (serverParams.containsKey("parameter")) {
                String codeId = (String) serverParams.get("parameter");
                InternalAdConfig config = InternalAdConfig.create(codeId, "admob");
                BlueXSdk.getInstance().loadInteractionAd(context, config, new IBXInteractionAdLoadListener() {

                    @Override
                    public void onLoadSuccess(BXTemplateAd ad) {
                        BlueXSdk.getInstance().getMainThreadUtils().addTask(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    // Listeners are attached before AdMob receives this object.
                                    // Any event that fires before callback is assigned is dropped
                                    // by the null checks.
                                    ad.setInteractionAdListener(new BXTemplateAd.InteractionAdListener() {
                                        @Override
                                        public void onAdClick() {
                                            if (AdmobInteraction.this.callback != null) {
                                                AdmobInteraction.this.callback.reportAdClicked();
                                            }
                                        }

                                        @Override
                                        public void onAdClose() {
                                            if (AdmobInteraction.this.callback != null) {
                                                AdmobInteraction.this.callback.onAdClosed();
                                            }
                                            // The BlueX ad is destroyed on close, after AdMob has
                                            // been told the ad closed.
                                            if (ad != null) {
                                                ad.destroy();
                                            }
                                        }

                                        @Override
                                        public void onAdShow() {
                                            if (AdmobInteraction.this.callback != null) {
                                                AdmobInteraction.this.callback.onAdOpened();
                                                AdmobInteraction.this.callback.reportAdImpression();
                                            }
                                        }

                                        // Video start and end have no AdMob counterpart here, so
                                        // they are ignored.
                                        @Override
                                        public void onAdVideoStart() {

                                        }

                                        @Override
                                        public void onAdVideoEnd() {

                                        }

                                        @Override
                                        public void onVideoError() {
                                            if (AdmobInteraction.this.callback != null) {
                                                // A playback error is reported to AdMob as a show
                                                // failure with code -1.
                                                AdmobInteraction.this.callback.onAdFailedToShow(createAdError(-1, "video play error"));
                                            }
                                        }
                                    });
                                    Logger2.info(logTag + "回调请求成功");
                                    templateAd = ad;
                                    // 竞价：上报胜出并带上价格
                                    templateAd.biddingSuccess(ad.getBidPrice());

                                    AdmobInteraction.this.callback = callback.onSuccess(AdmobInteraction.this);
                                } catch (Throwable e) {
                                    ErrorLogger.log(logTag + "渲染完成后处理异常: ", e);
                                    // This resolves to the enclosing listener's onLoadFailed, so
                                    // AdMob gets a load failure with code -2.
                                    onLoadFailed(-2, ErrorFormatter.format("请求成功后处理异常: ", e));
                                }
                            }
                        });
                    }

                    @Override
                    public void onLoadFailed(int code, String msg) {
                        callback.onFailure(createAdError(code, msg));
                    }
                });
            } else {
                Logger2.error(logTag + "广告位为空,不发起广告请求");
                // Load codes used by this class: -2 for a failure after success, -3 for a missing
                // parameter, -5 for an exception while starting the request.
                callback.onFailure(createAdError(-3, "Params is null"));
            }
        } catch (Throwable e) {
            Logger2.error(logTag + "请求广告异常 : " + e);
            callback.onFailure(createAdError(-5, "request Interaction Ad Exception : " + e));
        }
    }
}
