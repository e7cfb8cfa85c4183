/*
 * Entry point AdMob mediation uses for the BlueX network. initialize starts BlueX through
 * DMSdkManager using the server parameters of the first mediation configuration. Each load method
 * creates a fresh per-format object that handles one request. Both version queries derive their
 * value from the BlueX SDK version string.
 */
package com.alsatro.sdk.ads.adapter.admob;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;

import com.alsatro.sdk.ads.adapter.DMSdkManager;
import com.alsatro.sdk.config.ConfigImpl;
import com.alsatro.sdk.util.ViewUtils;
import com.google.android.gms.ads.VersionInfo;
import com.google.android.gms.ads.mediation.Adapter;
import com.google.android.gms.ads.mediation.InitializationCompleteCallback;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationBannerAd;
import com.google.android.gms.ads.mediation.MediationBannerAdCallback;
import com.google.android.gms.ads.mediation.MediationBannerAdConfiguration;
import com.google.android.gms.ads.mediation.MediationConfiguration;
import com.google.android.gms.ads.mediation.MediationInterstitialAd;
import com.google.android.gms.ads.mediation.MediationInterstitialAdCallback;
import com.google.android.gms.ads.mediation.MediationInterstitialAdConfiguration;
import com.google.android.gms.ads.mediation.MediationRewardedAd;
import com.google.android.gms.ads.mediation.MediationRewardedAdCallback;
import com.google.android.gms.ads.mediation.MediationRewardedAdConfiguration;

import java.util.List;

public class AdmobNetworkAdapter extends Adapter {

    public final String logTag = "Admob->";

    /**
     * Splits the version on dots and parses the first three parts, and any further parts are
     * ignored. For example, "3.4.1" gives (3, 4, 1), while "3.4" has only two parts and yields (0,
     * 0, 0).
     */
    public static VersionInfo buildVersionInfo() {
        String[] ss = ConfigImpl.getInstance().getSdkVersion().split("\\.");
        if (ss.length >= 3) {
            int major = Integer.parseInt(ss[0]);
            int minor = Integer.parseInt(ss[1]);
            int micro = Integer.parseInt(ss[2]);
            return new VersionInfo(major, minor, micro);
        }
        return new VersionInfo(0, 0, 0);
    }

    @Override
    public VersionInfo getSDKVersionInfo() {
        return buildVersionInfo();
    }

    @Override
    public VersionInfo getVersionInfo() {
        return buildVersionInfo();
    }

    @Override
    public void initialize(Context context, InitializationCompleteCallback initializationCompleteCallback, List<MediationConfiguration> list) {
        try {
            Log.i("BX_SDK_ADS", logTag + "触发初始化接口");
            // Only the first configuration's server parameters are used. With an empty list or a
            // null first entry, the bundle stays null and is converted as-is.
            Bundle serverParameters = null;
            MediationConfiguration mediationConfiguration;
            if(list.size()>0 && (mediationConfiguration = list.get(0))!=null){
                serverParameters = mediationConfiguration.getServerParameters();
            }
            DMSdkManager.getInstance().initSdk(context, ViewUtils.bundleToMap(serverParameters));
            // Success is reported whenever initSdk returns. Because initSdk catches its own
            // errors, BlueX init failures never reach onInitializationFailed.
            initializationCompleteCallback.onInitializationSucceeded();
        } catch (Throwable e) {
            Log.e("BX_SDK_ADS", logTag + "初始化异常 : " + e);
            initializationCompleteCallback.onInitializationFailed("init exception : " + e);
        }
    }

    /**
     * 加载Banner广告
     */
    @Override
    public void loadBannerAd(@NonNull MediationBannerAdConfiguration adConfiguration,
                             @NonNull MediationAdLoadCallback<MediationBannerAd, MediationBannerAdCallback> callback) {
        // A new banner object per request keeps each ad's stored ad and callbacks apart from every
        // other request.
        AdmobBanner admobBanner = new AdmobBanner();
        admobBanner.load(adConfiguration, callback);
    }

    /**
     * 加载插屏广告
     */
    @Override
    public void loadInterstitialAd(@NonNull MediationInterstitialAdConfiguration adConfiguration,
                                   @NonNull MediationAdLoadCallback<MediationInterstitialAd, MediationInterstitialAdCallback> callback) {
        AdmobInteraction admobInteraction = new AdmobInteraction();
        admobInteraction.load(adConfiguration, callback);
    }

    /**
     * 加载激励视频广告
     */
    @Override
    public void loadRewardedAd(@NonNull MediationRewardedAdConfiguration adConfiguration,
                               @NonNull MediationAdLoadCallback<MediationRewardedAd, MediationRewardedAdCallback> callback) {
        AdmobRewardVideo admobRewardVideo = new AdmobRewardVideo();
        admobRewardVideo.load(adConfiguration, callback);
    }
}
