// Stand-in for the AppLovin MAX SDK instance (an ad service, not rebuilt here): the host hands it
// to each adapter it creates, and it keeps the application context.
package com.applovin.sdk;

import android.content.Context;

public class AppLovinSdk {
    /**
     * A fixed text here; the SDK's VERSION is its actual version name.
     */
    public static final String VERSION = "stand-in";
    private static AppLovinSdk sInstance;
    private final Context context;

    private AppLovinSdk(Context context) {
        this.context = context;
    }

    /** One instance per application. */
    public static synchronized AppLovinSdk getInstance(Context context) {
        Context application = context.getApplicationContext();
        if (sInstance == null || sInstance.context != application) {
            sInstance = new AppLovinSdk(application);
        }
        return sInstance;
    }

    /** The application context the SDK was created with. */
    public Context getApplicationContext() {
        return context;
    }
}
