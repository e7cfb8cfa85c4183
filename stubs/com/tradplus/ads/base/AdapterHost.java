// Stand-in for the TradPlus SDK's mediation core (an ad mediation host, not rebuilt here): it does
// the host's part only. It creates a custom-network adapter by the class name from its server
// configuration, hands it the load and show listeners, and calls it as the host does.
package com.tradplus.ads.base;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.tradplus.ads.base.adapter.TPBaseAdapter;
import com.tradplus.ads.base.adapter.TPLoadAdapterListener;
import com.tradplus.ads.base.adapter.TPShowAdapterListener;
import com.tradplus.ads.base.bean.TPBaseAd;

import java.util.Map;

public class AdapterHost {
    public static void start(Activity activity) {
        GlobalTradPlus.getInstance().activity = activity;
        GlobalTradPlus.getInstance().context = activity.getApplicationContext();
    }

    public static TPBaseAdapter create(String className) throws ReflectiveOperationException {
        return (TPBaseAdapter) Class.forName(className).getDeclaredConstructor().newInstance();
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

    /** View formats: the host puts the loaded ad's view into its container. */
    public static void show(TPBaseAd ad, ViewGroup container, TPShowAdapterListener listener) {
        ad.mShowListener = listener;
        container.addView(ad.getRenderView());
    }
}
