/*
 * Checks that handing an adapter's settings map to DMSdkManager.initSdk does several things: it
 * initializes the SDK singleton, carries the consent values into config and privacy state, sends
 * one config request to a local AdPlatformServer and installs the crash monitor's wrapper as the
 * default uncaught-exception handler. Global state is changed before the run and restored in the
 * finally block, so later tests see the original handler and a stopped server.
 */
package com.alsatro.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.alsatro.sdk.ads.BlueXSdk;
import com.alsatro.sdk.ads.adapter.DMSdkManager;
import com.alsatro.sdk.common.proto.AdData;
import com.alsatro.sdk.common.proto.Config;
import com.alsatro.sdk.config.ConfigImpl;
import com.alsatro.sdk.config.FeatureGate;
import com.alsatro.sdk.constants.ApiConstants;
import com.alsatro.sdk.privacy.PrivacyManager;
import com.alsatro.sdk.util.Prefs;
import com.alsatro.server.AdPlatformServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class BlueXSdkTest {

    @Test
    public void adapterMapInitsSdkWithConsentAndStartsConfigFetchAndCrashMonitor() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        AdPlatformServer server = new AdPlatformServer();
        server.configuration = Config.Configuration.newBuilder().setVersion("v1").setMetricsLogRate(1).build();
        ApiConstants.CONFIG_URL = server.configUrl();
        // Saved so the finally block can restore the JVM-wide handler that the crash monitor
        // replaces.
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        BlueXSdk sdk = BlueXSdk.getInstance();
        // The gate is a singleton shared across tests, so it is forced back to not ready before
        // init.
        FeatureGate.getInstance().ready = false;
        try {
            Map<String, Object> map = new HashMap<>();
            map.put("bx_is_can_get_gaid", false);
            map.put("bx_user_is_adult", false);
            map.put("bx_ccpa_consent", false);
            map.put("bx_gdpr_consent", false);
            map.put("bx_tcf_consent", "CPXxRfAPXxRfAAfKABENB-CgAAAAAAAAAAYgAAAAAAAA");
            map.put("bx_gpp_string", "DBABMA~1YNN");
            DMSdkManager.getInstance().initSdk(context, map);

            // Right after the synchronous initSdk call, the SDK is expected to report success
            // while ConfigImpl still reports not initialized, because the fetch has not finished.
            assertTrue(sdk.isInitSuccess());
            ConfigImpl config = ConfigImpl.getInstance();
            assertFalse(config.isAdEnabled());
            assertFalse(config.isCoppaExempt());
            assertFalse(config.isFrequencyCapEnabled());
            assertFalse(config.isInitialized());
            assertEquals("DBABMA~1YNN", config.getGppString());

            // The fetch runs off the calling thread, so the test polls until the server has
            // recorded exactly one request.
            Await.until("config request", () -> server.requests.size() == 1);
            String bootUid = server.requests.get(0).getBootUid();
            assertFalse(bootUid.isEmpty());
            // The boot uid sent in the request must match the one persisted under
            // BLUE_X_ADS_START_ID.
            assertEquals(bootUid, Prefs.get(context, "BLUE_X_ADS_START_ID", ""));
            Await.until("crash monitor", () -> sdk.stabilityMetrics.monitor.wrapperHandler != null
                    && sdk.stabilityMetrics.monitor.wrapperHandler == Thread.getDefaultUncaughtExceptionHandler());

            AdData.BidRequest.User user = PrivacyManager.getInstance().buildUser();
            assertEquals("CPXxRfAPXxRfAAfKABENB-CgAAAAAAAAAAYgAAAAAAAA", user.getConsent());
            assertEquals(2, user.getCoppa());
            assertEquals(2, user.getPrivacyStatus());
        } finally {
            // Cleared so the singleton gate keeps no listener into later tests.
            FeatureGate.getInstance().readyListener = null;
            sdk.stabilityMetrics.stop();
            Thread.setDefaultUncaughtExceptionHandler(before);
            server.stop();
        }
    }
}
