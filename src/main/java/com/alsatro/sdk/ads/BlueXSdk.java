package com.alsatro.sdk.ads;

import android.content.Context;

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

/**
 * The SDK's public entry: init applies the host's privacy settings and starts the config fetch,
 * privacy and the crash-rate monitor.
 */
public class BlueXSdk {

    public static final BlueXSdk INSTANCE = new BlueXSdk();

    public final MainThreadUtils mainThreadUtils = new MainThreadUtils();
    public final StabilityMetricsCoordinator stabilityMetrics = new StabilityMetricsCoordinator();
    public volatile boolean initSuccess = false;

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
        if (initSuccess) {
            return;
        }
        if (context == null || config == null) {
            Logger2.error("BlueXSdk 初始化失败: Context或BXConfig为空");
            return;
        }
        try {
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

            ConfigRequest.getInstance().init(app);
            ConfigRequest.getInstance().requestConfig();
            initSuccess = true;
            Logger2.info("BlueXSdk 初始化完成, 版本 : " + impl.getSdkVersion());
        } catch (Throwable t) {
            ErrorLogger.log("BlueXSdk 初始化异常 : ", t);
        }
    }

    public static class MainThreadUtils {
        public void addTask(Runnable task) {
            PlatformSdk.MainHandlerProvider.getMainHandler().post(task);
        }
    }
}
