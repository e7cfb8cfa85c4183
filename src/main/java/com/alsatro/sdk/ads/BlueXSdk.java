/*
 * Holds the SDK's single instance. Its init stores the host's consent and privacy values in the
 * shared config, starts the crash-rate monitor and sends the first configuration request. Ad loads
 * go through a lazily created AdLoadManager, and the listener overloads adapt older callback types
 * onto the ones the manager uses. MainThreadUtils posts work to the main handler for callers that
 * must touch views.
 */
package com.alsatro.sdk.ads;

import android.content.Context;

import com.alsatro.sdk.adload2.AdLoadManager;
import com.alsatro.sdk.ads.config.BXAdConfig;
import com.alsatro.sdk.ads.interfaces.ad.BXBannerAdListener;
import com.alsatro.sdk.ads.interfaces.ad.BXInteractionAdListener;
import com.alsatro.sdk.ads.interfaces.ad.BXRewardAdListener;
import com.alsatro.sdk.ads.interfaces.ad.BXSplashAdListener;
import com.alsatro.sdk.ads.interfaces.ad.BXTemplateAd;
import com.alsatro.sdk.ads.interfaces.listener.IBXInteractionAdLoadListener;
import com.alsatro.sdk.ads.interfaces.listener.IBXTemplateAdListener;
import com.alsatro.sdk.ads.interfaces.nativead.BXNativeAdListener;
import com.alsatro.sdk.banner3.SplashAd;
import com.alsatro.sdk.common.ErrorLogger;
import com.alsatro.sdk.common.config.BXConfig;
import com.alsatro.sdk.common.core.PlatformSdk;
import com.alsatro.sdk.common.interfaces.ConfigInterface;
import com.alsatro.sdk.config.ConfigImpl;
import com.alsatro.sdk.config.ConfigRequest;
import com.alsatro.sdk.config.FeatureGate;
import com.alsatro.sdk.config.ProviderConfig;
import com.alsatro.sdk.privacy.PrivacyManager;
import com.alsatro.sdk.stability.StabilityMetricsCoordinator;
import com.alsatro.sdk.util.Logger2;
import com.alsatro.sdk.util.Prefs;

import java.util.UUID;

/**
 * The SDK's public entry: init applies the host's privacy settings and starts the config fetch,
 * privacy and the crash-rate monitor; the load methods request ads (splash directly, the other
 * types through the unified load manager and its cache).
 */
public class BlueXSdk {

    public static final BlueXSdk INSTANCE = new BlueXSdk();

    public final MainThreadUtils mainThreadUtils = new MainThreadUtils();
    public final StabilityMetricsCoordinator stabilityMetrics = new StabilityMetricsCoordinator();
    /**
     * volatile so that isInitSuccess, which takes no lock, sees the value written inside the
     * synchronized init.
     */
    public volatile boolean initSuccess = false;
    public AdLoadManager adLoadManager;

    /**
     * INSTANCE is created when the class loads, so getInstance never returns null and needs no
     * lock.
     */
    public static BlueXSdk getInstance() {
        return INSTANCE;
    }

    public static ConfigInterface config() {
        return ConfigImpl.getInstance();
    }

    public boolean isInitSuccess() {
        return initSuccess;
    }

    public MainThreadUtils getMainThreadUtils() {
        return mainThreadUtils;
    }

    public synchronized void init(Context context, BXConfig config) {
        // A call after a success does nothing; a failed call leaves initSuccess false, so init may
        // be called again.
        if (initSuccess) {
            return;
        }
        if (context == null || config == null) {
            // Nothing is set up when either argument is null, and initSuccess stays false.
            Logger2.error("BlueXSdk 初始化失败: Context或BXConfig为空");
            return;
        }
        try {
            // Only the application context is kept, so a passed Activity is not held beyond its
            // life.
            Context app = context.getApplicationContext();
            ConfigImpl impl = ConfigImpl.getInstance();
            impl.init(app);
            // GDPR and CCPA consent reach the compliance handlers through these two flags.
            impl.setFrequencyCapEnabled(config.gdprConsent);
            impl.setInitialized(config.ccpaConsent);
            impl.setTcfString(config.tcfConsentString);
            impl.setGppString(config.gppString);
            impl.setAdEnabled(config.canGetGAID);
            impl.setCoppaExempt(config.isAdult);
            new ProviderConfig(app);
            PrivacyManager.getInstance();

            // The crash-rate monitor waits for the first configuration, restored or fetched.
            FeatureGate.getInstance().readyListener = () -> stabilityMetrics.start(app);
            stabilityMetrics.start(app);

            // ConfigRequest is initialized before the start id is written and the request is sent.
            ConfigRequest.getInstance().init(app);
            // Each start gets a new id, which the configuration request sends as boot_uid.
            Prefs.put(app, "BLUE_X_ADS_START_ID", UUID.randomUUID().toString());
            ConfigRequest.getInstance().requestConfig();
            // Set only when every step above has returned; a throw anywhere skips this line and is
            // logged below.
            initSuccess = true;
            Logger2.info("BlueXSdk 初始化完成, 版本 : " + impl.getSdkVersion());
        } catch (Throwable t) {
            ErrorLogger.log("BlueXSdk 初始化异常 : ", t);
        }
    }

    /**
     * Created on the first load, after init has set up the app context.
     */
    public synchronized AdLoadManager getAdLoadManager() {
        // Lazy creation under the method's lock gives every caller the same manager.
        if (adLoadManager == null) {
            adLoadManager = new AdLoadManager();
        }
        return adLoadManager;
    }

    public void loadBannerAd(Context context, BXAdConfig config, BXBannerAdListener listener) {
        getAdLoadManager().loadBanner(context, config, listener);
    }

    public void loadBannerAd(Context context, BXAdConfig config, IBXTemplateAdListener listener) {
        // Wraps the template listener so both overloads share one load path; its two callbacks map
        // one to one.
        loadBannerAd(context, config, new BXBannerAdListener() {
            @Override
            public void onSuccess(BXTemplateAd ad) {
                listener.onSuccess(ad);
            }

            @Override
            public void onFailed(int code, String message) {
                listener.onFailed(code, message);
            }
        });
    }

    public void loadInteractionAd(Context context, BXAdConfig config, BXInteractionAdListener listener) {
        getAdLoadManager().loadInteraction(context, config, listener);
    }

    /**
     * The ad is loaded once it is ready to show (rendered); a render failure is a load failure.
     */
    public void loadInteractionAd(Context context, BXAdConfig config, IBXInteractionAdLoadListener listener) {
        loadInteractionAd(context, config, new BXInteractionAdListener() {
            @Override
            public void onLoadSuccess(BXTemplateAd ad) {
            }

            @Override
            public void onLoadFailed(int code, String message) {
                listener.onLoadFailed(code, message);
            }

            @Override
            public void onRenderSuccess(BXTemplateAd ad) {
                listener.onLoadSuccess(ad);
            }

            @Override
            public void onRenderFailed(int code, String message) {
                listener.onLoadFailed(code, message);
            }
        });
    }

    public void loadRewardVideoAd(Context context, BXAdConfig config, BXRewardAdListener listener) {
        getAdLoadManager().loadRewardVideo(context, config, listener);
    }

    public void loadFeedNativeAd(Context context, BXAdConfig config, BXNativeAdListener listener) {
        getAdLoadManager().loadNative(context, config, listener);
    }

    public void loadSplashAd(Context context, BXAdConfig config, BXSplashAdListener listener) {
        // Splash ads bypass the load manager and its cache: each call loads through a new
        // SplashAd.
        new SplashAd(context, config).loadAd(listener);
    }

    /**
     * Holds no state; every instance posts to the same main handler from PlatformSdk.
     */
    public static class MainThreadUtils {
        public void addTask(Runnable task) {
            // Handler.post queues the task even when called on the main thread, so it runs after
            // the current message finishes.
            PlatformSdk.MainHandlerProvider.getMainHandler().post(task);
        }
    }
}
