// Stand-in for the AppLovin MAX SDK's mediation core (an ad service, not rebuilt here): it does
// the host's part only. It creates a network adapter by the class name from its ad unit's waterfall
// with the SDK instance, initialises it with the network's server parameters, and renders a loaded
// native ad into the app's view. Loads and shows go to the adapter's own format interfaces with
// the caller's listeners, as the host hands them in.
package com.applovin.impl.mediation;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.applovin.mediation.adapter.MaxAdapter;
import com.applovin.mediation.adapter.parameters.MaxAdapterInitializationParameters;
import com.applovin.mediation.nativeAds.MaxNativeAd;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.sdk.AppLovinSdk;

public class MaxAdapterHost {
    public static MaxAdapter create(String className, Context context) throws ReflectiveOperationException {
        return (MaxAdapter) Class.forName(className).getConstructor(AppLovinSdk.class)
                .newInstance(AppLovinSdk.getInstance(context));
    }

    public static void initialize(MaxAdapter adapter, Bundle serverParameters, String adUnitId, Activity activity,
                                  MaxAdapter.OnCompletionListener listener) {
        adapter.initialize(new MaxAdapterInitializationParameters(serverParameters, adUnitId), activity, listener);
    }

    /** Native ads: the host fills the app's template with the assets, then the adapter prepares it. */
    public static void render(MaxNativeAd ad, MaxNativeAdView view) {
        view.getTitleTextView().setText(ad.getTitle());
        view.getBodyTextView().setText(ad.getBody());
        view.getCallToActionButton().setText(ad.getCallToAction());
        if (ad.getIcon() != null) {
            view.getIconImageView().setImageDrawable(ad.getIcon().getDrawable());
        }
        if (ad.getMediaView() != null) {
            view.getMainView().addView(ad.getMediaView());
        }
        ad.prepareViewForInteraction(view);
    }
}
