/*
 * Adapts a BlueX template banner to AdMob's mediation banner contract. load reads the BlueX ad
 * unit id from the "parameter" server parameter and asks BlueX for a banner. On success it queues
 * work through BlueXSdk's getMainThreadUtils().addTask. That work stores the ad, reports the bid
 * win, wires click, close and show events to AdMob, and finally hands this object to AdMob, which
 * then calls getView for the template view. Any failure reaches the load callback's onFailure with
 * a numeric code.
 */
package com.alsatro.sdk.ads.adapter.admob;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.alsatro.sdk.ads.BlueXSdk;
import com.alsatro.sdk.ads.config.InternalAdConfig;
import com.alsatro.sdk.ads.interfaces.ad.BXTemplateAd;
import com.alsatro.sdk.ads.interfaces.listener.IBXTemplateAdListener;
import com.alsatro.sdk.error.ErrorFormatter;
import com.alsatro.sdk.common.ErrorLogger;
import com.alsatro.sdk.util.Logger2;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationBannerAd;
import com.google.android.gms.ads.mediation.MediationBannerAdCallback;
import com.google.android.gms.ads.mediation.MediationBannerAdConfiguration;

public class AdmobBanner extends AdmobBase implements MediationBannerAd {

    public final String logTag = "Admob-Banner->";

    /**
     * Set only after a successful load, so getView returns null before then.
     */
    public BXTemplateAd templateAd;
    /**
     * Holds the callback returned by AdMob's onSuccess. The event forwarders check it for null
     * because it stays unset until that return.
     */
    public MediationBannerAdCallback callback;

    /**
     * 返回广告模板View
     */
    @Override
    public View getView() {
        if (templateAd != null) {
            return templateAd.getTemplateView();
        }
        return null;
    }

    /**
     * 请求Banner广告
     */
    public void load(@NonNull MediationBannerAdConfiguration adConfiguration, @NonNull MediationAdLoadCallback<MediationBannerAd, MediationBannerAdCallback> callback) {
        try {
            Context context = adConfiguration.getContext();
            Bundle serverParams = adConfiguration.getServerParameters();
            Logger2.debug(logTag + "发起请求,serverParams= " + serverParams);
            if (serverParams.containsKey("parameter")) {
                // The parameter value becomes the BlueX ad unit id in an InternalAdConfig tagged
                // "admob".
                String codeId = (String) serverParams.get("parameter");
                Logger2.debug(logTag + "codeId= " + codeId);
                InternalAdConfig config = InternalAdConfig.create(codeId, "admob");
                BlueXSdk.getInstance().loadBannerAd(context, config, new IBXTemplateAdListener() {
                    @Override
                    public void onSuccess(BXTemplateAd ad) {
                        BlueXSdk.getInstance().getMainThreadUtils().addTask(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    templateAd = ad;
                                    // 竞价：上报胜出并带上价格
                                    ad.biddingSuccess(ad.getBidPrice());
                                    templateAd.setTemplateAdListener(new BXTemplateAd.AdListener() {
                                        @Override
                                        public void onAdClick() {
                                            if (AdmobBanner.this.callback != null) {
                                                AdmobBanner.this.callback.reportAdClicked();
                                            }
                                        }

                                        @Override
                                        public void onAdClose() {
                                            if (AdmobBanner.this.callback != null) {
                                                AdmobBanner.this.callback.onAdClosed();
                                            }
                                        }

                                        @Override
                                        public void onAdShow() {
                                            if (AdmobBanner.this.callback != null) {
                                                // One BlueX show event is reported to AdMob both as
                                                // an open and as an impression.
                                                AdmobBanner.this.callback.onAdOpened();
                                                AdmobBanner.this.callback.reportAdImpression();
                                            }
                                        }
                                    });

                                    // This is assigned last, after the listener is in place. The
                                    // field is the show-side callback, distinct from the load
                                    // callback parameter.
                                    AdmobBanner.this.callback = callback.onSuccess(AdmobBanner.this);
                                } catch (Throwable e) {
                                    ErrorLogger.log(logTag + "banner->请求成功后处理异常: ", e);
                                    // This resolves to the enclosing listener's onFailed, so AdMob
                                    // receives a load failure with code -1.
                                    onFailed(-1, ErrorFormatter.format("请求成功后处理异常: ", e));
                                }
                            }
                        });
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        callback.onFailure(createAdError(code, msg));
                    }
                });
            } else {
                Logger2.error(logTag + "banner->广告位为空,不发起广告请求");
                // Codes used by this class: -1 for a failure after a successful load, -2 for a
                // missing parameter, -3 for an exception while starting the request.
                callback.onFailure(createAdError(-2, "Params is null"));
            }
        } catch (Throwable e) {
            Logger2.error(logTag + "requestBannerAd异常 : " + e);
            callback.onFailure(createAdError(-3, "requestBannerAd Exception : " + e));
        }
    }
}
