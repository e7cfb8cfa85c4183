/*
 * Runs ConfigRequest against a local AdPlatformServer to check the whole config cycle. A fetch
 * applies the server's Configuration to AdConfig, persists its version, fetch time and a config
 * file, and marks FeatureGate ready. A second init restores the saved config, and a failed fetch
 * leaves both the applied values and the stored version in place. Each test points CONFIG_URL at a
 * fresh server and stops it afterwards.
 */
package com.alsatro.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.alsatro.sdk.common.proto.Config;
import com.alsatro.sdk.config.AdConfig;
import com.alsatro.sdk.config.ConfigImpl;
import com.alsatro.sdk.config.ConfigRequest;
import com.alsatro.sdk.config.FeatureGate;
import com.alsatro.sdk.constants.ApiConstants;
import com.alsatro.sdk.util.CacheDirUtil;
import com.alsatro.sdk.util.Prefs;
import com.alsatro.server.AdPlatformServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ConfigRequestTest {
    private AdPlatformServer server;
    private Context context;

    @Before
    public void start() throws Exception {
        context = RuntimeEnvironment.getApplication();
        server = new AdPlatformServer();
        ApiConstants.CONFIG_URL = server.configUrl();
        // Cleared so Await.logged only matches messages written during this test.
        ShadowLog.clear();
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void fetchAppliesSavesAndRestoresConfigAndKeepsItWhenAFetchFails() throws Exception {
        server.configuration = Config.Configuration.newBuilder()
                .setVersion("v7")
                .setMetricsLogRate(0.5)
                .setCacheCapabilityEnabled(false)
                .setCtaBannerEnable(true)
                .setCtaBannerPosition(Config.CtaBannerPosition.CTA_BANNER_POSITION_TOP)
                .setVideoCloseDelaySec(12)
                .setEndcardCloseDelaySec(0)
                .setDualEndcardEnable(true)
                .setEndcardApplyScope(Config.EndcardApplyScope.ENDCARD_APPLY_SCOPE_ALL)
                .build();
        ConfigRequest request = ConfigRequest.getInstance();
        request.init(context);
        // The request completes asynchronously, so the stored version and the config file are
        // awaited before any assert.
        request.requestConfig();

        Await.until("version", () -> "v7".equals(Prefs.get(context, "BLUE_X_ADS_CONFIG_VERSION", "")));
        Await.until("config file", () -> CacheDirUtil.getConfigFile(context).length() > 0);
        // The outgoing request carries the SDK version, and the app's package name as bundle.
        assertEquals(ConfigImpl.getInstance().getSdkVersion(), server.requests.get(0).getSdkVersion());
        assertEquals(context.getPackageName(), server.requests.get(0).getApp().getBundle());
        assertApplied(request.getAdConfig());
        assertTrue((Long) Prefs.get(context, "BLUE_X_ADS_CONFIG_TIME", 0L) > 0);
        assertTrue(FeatureGate.getInstance().isReady());

        // The next start restores the saved config before any fetch.
        request.init(context);
        Await.until("restore", () -> request.getAdConfig().isDualEndcardEnable());
        assertApplied(request.getAdConfig());

        // A failed fetch keeps what was applied and saved.
        server.configuration = null;
        request.requestConfig();
        Await.logged("StatusCode = ERROR");
        assertApplied(request.getAdConfig());
        assertEquals("v7", Prefs.get(context, "BLUE_X_ADS_CONFIG_VERSION", ""));
        // The second request reports the version that is still in effect.
        assertEquals("v7", server.requests.get(1).getConfigEffectiveInfo().getConfigVersion());
    }

    private static void assertApplied(AdConfig adConfig) {
        assertFalse(adConfig.isCacheCapabilityEnabled());
        assertTrue(adConfig.isCtaBannerEnable());
        // These are the expected values after the SDK maps them. The TOP position reads as 1, the
        // 12 s video close delay as 8000 ms and the 0 s endcard delay as 1000 ms, so the applied
        // delays are not the raw seconds times 1000.
        assertEquals(1, adConfig.getCtaBannerPosition());
        assertEquals(8000, adConfig.getVideoCloseDelayMs());
        assertEquals(1000, adConfig.getEndcardCloseDelayMs());
        assertTrue(adConfig.isDualEndcardEnable());
        assertEquals(Config.EndcardApplyScope.ENDCARD_APPLY_SCOPE_ALL, adConfig.getEndcardApplyScope());
    }
}
