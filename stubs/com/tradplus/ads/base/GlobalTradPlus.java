// Stand-in for the TradPlus SDK's GlobalTradPlus (an ad mediation host, not rebuilt here): holds
// the activity and context that the host hands to its adapters (set through AdapterHost.start).
package com.tradplus.ads.base;

import android.app.Activity;
import android.content.Context;

public class GlobalTradPlus {
    private static final GlobalTradPlus sInstance = new GlobalTradPlus();
    Activity activity;
    Context context;

    public static GlobalTradPlus getInstance() {
        return sInstance;
    }

    public Activity getActivity() {
        return activity;
    }

    public Context getContext() {
        return context;
    }
}
