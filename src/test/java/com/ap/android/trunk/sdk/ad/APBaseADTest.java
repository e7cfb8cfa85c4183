/*
 * Drives the ad's load-timeout step by hand and checks how it settles the waterfall. Each test
 * calls load first, which records start, then builds the handler group directly and calls onFinish
 * on an APBaseAD$2 made with a zero argument. The anonymous ad writes every hook it receives into
 * the shared calls list. The assertions therefore compare the exact order of start, loaded or
 * error, and finish.
 */
package com.ap.android.trunk.sdk.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ap.android.trunk.sdk.ad.base.WrapADBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

// The waterfall's load timeout (APBaseAD$2): the public ad types answer their hooks natively, so
// the test's ad records the hooks; PeriodicTimer.start is native, so the test ends the timer.
@RunWith(RobolectricTestRunner.class)
public class APBaseADTest {
    /**
     * Hook names in the order the ad invoked them. JUnit builds a new test instance for each test
     * method, so every test starts with an empty list.
     */
    private final List<String> calls = new ArrayList<>();

    /**
     * Each override only records, and onAdLoaded adds the chosen handler's slot id, so "loaded b"
     * tells which handler the timeout showed.
     */
    private final APBaseAD ad = new APBaseAD("slot", APAdType.NATIVE) {
        @Override
        public APAdType getAdType() {
            return APAdType.NATIVE;
        }

        @Override
        protected void handleError(int code) {
            calls.add("error " + code);
        }

        @Override
        protected void onAdLoaded(APADIntegrationHandler handler, WrapADBase wrapped) {
            calls.add("loaded " + handler.adConfig.slotId);
        }

        @Override
        protected void startLoad() {
            calls.add("start");
        }

        @Override
        protected void finishLoad() {
            calls.add("finish");
        }
    };

    /**
     * The handler's ad is SdkSide's network ad, whose methods are all empty, so only the load
     * state given here decides how the timeout treats it.
     */
    private APADIntegrationHandler handler(String slotId, APADIntegrationHandler.APIntegrationLoadState state) {
        APADIntegrationHandler handler = new APADIntegrationHandler("unit", slotId, null, new HashMap(), null);
        handler.ad = SdkSide.networkAd();
        handler.loadState = state;
        return handler;
    }

    @Test
    public void timeoutFlagsLoadingHandlersAndShowsTheReadyOne() {
        ad.load();
        APADIntegrationHandler loading = handler("a", APADIntegrationHandler.APIntegrationLoadState.LOADING);
        APADIntegrationHandler ready = handler("b", APADIntegrationHandler.APIntegrationLoadState.SUCCEEDED);
        ad.handlerGroup = new AdHandlerGroup(new HashMap<String, Object>());
        // A LOADING handler comes before a SUCCEEDED one, so the timeout must flag the first as
        // timed out and still go on to show the second.
        ad.handlerGroup.handlers = Arrays.asList(loading, ready);

        new APBaseAD$2(ad, 0).onFinish();

        assertTrue(loading.timedOut);
        assertFalse(ready.timedOut);
        assertEquals(Arrays.asList("start", "loaded b", "finish"), calls);
        assertTrue(ad.isReady());
    }

    @Test
    public void timeoutWithoutHandlersFailsWith51002() {
        ad.load();

        // No handler group is assigned here. The timeout has nothing to show, so it reports 51002
        // through handleError, still followed by finish.
        new APBaseAD$2(ad, 0).onFinish();

        assertEquals(Arrays.asList("start", "error 51002", "finish"), calls);
        assertFalse(ad.isReady());
    }
}
