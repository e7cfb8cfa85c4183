// Stand-in for the TradPlus SDK's mediation core (an ad mediation host, not rebuilt here): it does
// the host's part only. It creates a custom-network adapter by the class name from its server
// configuration, hands it the load and show listeners, and calls it as the host does: a
// client-side (C2S) bid, whose price it keeps as the adapter's settled price or whose loss it
// reports, the load, and the show, rendering a native ad's assets into the app's container.
package com.tradplus.ads.base;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tradplus.ads.base.adapter.TPBaseAdapter;
import com.tradplus.ads.base.adapter.TPLoadAdapterListener;
import com.tradplus.ads.base.adapter.TPShowAdapterListener;
import com.tradplus.ads.base.adapter.nativead.TPNativeAdView;
import com.tradplus.ads.base.adapter.splash.TPSplashAdapter;
import com.tradplus.ads.base.bean.TPBaseAd;

import java.util.ArrayList;
import java.util.Map;

public class AdapterHost {
    public static void start(Activity activity) {
        GlobalTradPlus.getInstance().activity = activity;
        GlobalTradPlus.getInstance().context = activity.getApplicationContext();
    }

    public static TPBaseAdapter create(String className) throws ReflectiveOperationException {
        return (TPBaseAdapter) Class.forName(className).getDeclaredConstructor().newInstance();
    }

    /** A C2S bid: the "ecpm" of the adapter's result becomes its settled price, then the caller hears. */
    public static void bid(TPBaseAdapter adapter, Context context, Map<String, Object> localMap,
                           Map<String, String> serverMap, TPBaseAdapter.OnC2STokenListener listener) {
        adapter.getC2SBidding(context, localMap, serverMap, new TPBaseAdapter.OnC2STokenListener() {
            @Override
            public void onC2SBiddingResult(Map<String, Object> result) {
                Object ecpm = result.get("ecpm");
                if (ecpm instanceof Number) {
                    adapter.setC2sprice(((Number) ecpm).doubleValue());
                }
                listener.onC2SBiddingResult(result);
            }

            @Override
            public void onC2SBiddingFailed(String code, String msg) {
                listener.onC2SBiddingFailed(code, msg);
            }
        });
    }

    /** Another bid won at winPrice: the adapter hears it with its own price and the reason. */
    public static void lose(TPBaseAdapter adapter, String winPrice, String reason) {
        adapter.setLossNotifications(winPrice, String.valueOf(adapter.getC2sprice()), reason);
    }

    public static void load(TPBaseAdapter adapter, Context context, Map<String, Object> localMap,
                            Map<String, String> serverMap, TPLoadAdapterListener listener) {
        adapter.mLoadAdapterListener = listener;
        adapter.loadCustomAd(context, localMap, serverMap);
    }

    /** Full-screen formats: the adapter shows the ad itself. */
    public static void show(TPBaseAdapter adapter, TPShowAdapterListener listener) {
        adapter.mShowListener = listener;
        adapter.showAd();
    }

    /** Splash: the adapter shows the ad itself, in the container the host hands it. */
    public static void show(TPSplashAdapter adapter, ViewGroup container, TPShowAdapterListener listener) {
        adapter.mAdContainerView = container;
        show(adapter, listener);
    }

    /**
     * View formats: the host puts the loaded ad's view into its container. A native ad without a
     * view of its own gets the host's layout, its assets in views tagged tp_icon, tp_title,
     * tp_subtitle, tp_image and tp_action, inside the ad's own container where it has one.
     */
    public static void show(TPBaseAd ad, ViewGroup container, TPShowAdapterListener listener) {
        ad.mShowListener = listener;
        if (ad.getRenderView() != null) {
            container.addView(ad.getRenderView());
            return;
        }
        TPNativeAdView assets = ad.getTPNativeView();
        Context context = container.getContext();
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        ArrayList<View> clickViews = new ArrayList<>();
        ImageView icon = add(layout, new ImageView(context), "tp_icon", clickViews);
        icon.setImageDrawable(assets.getIconImage());
        add(layout, new TextView(context), "tp_title", clickViews).setText(assets.getTitle());
        add(layout, new TextView(context), "tp_subtitle", clickViews).setText(assets.getSubTitle());
        if (assets.getMediaView() != null) {
            layout.addView(assets.getMediaView());
        } else {
            add(layout, new ImageView(context), "tp_image", clickViews).setImageDrawable(assets.getMainImage());
        }
        add(layout, new Button(context), "tp_action", clickViews).setText(assets.getCallToAction());
        ViewGroup adContainer = ad.getCustomAdContainer();
        if (adContainer != null) {
            adContainer.addView(layout);
            container.addView(adContainer);
        } else {
            container.addView(layout);
        }
        ad.registerClickAfterRender(layout, clickViews);
    }

    private static <V extends View> V add(ViewGroup layout, V view, String tag, ArrayList<View> clickViews) {
        view.setId(View.generateViewId());
        view.setTag(tag);
        layout.addView(view);
        clickViews.add(view);
        return view;
    }
}
