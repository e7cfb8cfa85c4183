// Stand-in for the Google Mobile Ads SDK's mediation core (an ad service, not rebuilt here): it
// does the host's part only. It creates a custom-event adapter by the class name from its ad unit
// mapping, initialises it and loads with the server parameters, hands each result to the caller's
// callback, and shows what the caller asks it to show.
package com.google.android.gms.ads.mediation;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;

import java.util.Collections;

public class MediationHost {
    public static Adapter create(String className) throws ReflectiveOperationException {
        return (Adapter) Class.forName(className).getDeclaredConstructor().newInstance();
    }

    public static void initialize(Adapter adapter, Context context, Bundle serverParameters, InitializationCompleteCallback callback) {
        // Passes one configuration; the SDK hands an adapter the configurations of all its ad
        // units at once.
        adapter.initialize(context, callback, Collections.singletonList(new MediationConfiguration(serverParameters)));
    }

    public static void loadBanner(Adapter adapter, Context context, Bundle serverParameters,
                                  MediationAdLoadCallback<MediationBannerAd, MediationBannerAdCallback> callback) {
        adapter.loadBannerAd(new MediationBannerAdConfiguration(context, serverParameters), callback);
    }

    public static void loadInterstitial(Adapter adapter, Context context, Bundle serverParameters,
                                        MediationAdLoadCallback<MediationInterstitialAd, MediationInterstitialAdCallback> callback) {
        adapter.loadInterstitialAd(new MediationInterstitialAdConfiguration(context, serverParameters), callback);
    }

    public static void loadRewarded(Adapter adapter, Context context, Bundle serverParameters,
                                    MediationAdLoadCallback<MediationRewardedAd, MediationRewardedAdCallback> callback) {
        adapter.loadRewardedAd(new MediationRewardedAdConfiguration(context, serverParameters), callback);
    }

    /** Banners: the host puts the loaded ad's view into the app's container. */
    public static void show(MediationBannerAd ad, ViewGroup container) {
        container.addView(ad.getView());
    }

    /** Full-screen formats: the adapter shows the ad itself. */
    public static void show(MediationInterstitialAd ad, Context context) {
        ad.showAd(context);
    }

    public static void show(MediationRewardedAd ad, Context context) {
        ad.showAd(context);
    }
}
