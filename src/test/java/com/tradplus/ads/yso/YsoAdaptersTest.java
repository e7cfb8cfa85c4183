/*
 * Tests the Yso adapters (rewarded video, interstitial, banner) through AdapterHost. A shared Host
 * records each load and show callback as a word in events and keeps the latest ad and error.
 * load() creates an adapter by class name, loads it with a server map from server() and runs the
 * main looper so posted callbacks reach the host; show calls are likewise followed by idle()
 * before events are checked. The Bidding-Payload entry decides what is loaded: a payload built
 * from the bidding token, a plain string, or an empty string, which fails.
 */
package com.tradplus.ads.yso;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.jallerio.GamePlayerActivityTest;
import com.tradplus.ads.base.AdapterHost;
import com.tradplus.ads.base.adapter.TPBaseAdapter;
import com.tradplus.ads.base.adapter.TPLoadAdapterListener;
import com.tradplus.ads.base.adapter.TPShowAdapterListener;
import com.tradplus.ads.base.bean.TPBaseAd;
import com.tradplus.ads.base.common.TPError;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class YsoAdaptersTest {
    private Activity activity;
    private final Host host = new Host();

    /** The host's side: what reaches its load and show listeners. */
    public static class Host implements TPLoadAdapterListener, TPShowAdapterListener {
        /**
         * Public and static so AppicAdaptersTest shares it; events grows for the whole test, while
         * ad and error are overwritten by each callback that carries one.
         */
        public final List<String> events = new ArrayList<>();
        public TPBaseAd ad;
        public TPError error;

        @Override public void loadAdapterLoaded(TPBaseAd ad) { this.ad = ad; events.add("loaded"); }
        @Override public void loadAdapterLoadFailed(TPError error) { this.error = error; events.add("loadFailed"); }
        @Override public void onAdShown() { events.add("shown"); }
        @Override public void onAdClicked() { events.add("clicked"); }
        @Override public void onAdClosed() { events.add("closed"); }
        @Override public void onAdVideoError(TPError error) { this.error = error; events.add("videoError"); }
        @Override public void onAdVideoStart() { events.add("videoStart"); }
        @Override public void onAdVideoEnd() { events.add("videoEnd"); }
        @Override public void onReward() { events.add("reward"); }
    }

    @Before
    public void start() {
        activity = GamePlayerActivityTest.launch();
        AdapterHost.start(activity);
    }

    private static Map<String, String> server(String placement, String payload) {
        Map<String, String> serverMap = new HashMap<>();
        serverMap.put("name", "Yso");
        serverMap.put("placementId", placement);
        serverMap.put("Bidding-Payload", payload);
        return serverMap;
    }

    private TPBaseAdapter load(String className, Map<String, String> serverMap) throws Exception {
        TPBaseAdapter adapter = AdapterHost.create(className);
        AdapterHost.load(adapter, activity, new HashMap<>(), serverMap, host);
        shadowOf(Looper.getMainLooper()).idle();
        return adapter;
    }

    @Test
    public void rewardedBidsLoadsAndRewardsOnce() throws Exception {
        TPBaseAdapter adapter = AdapterHost.create("com.tradplus.ads.yso.YsoInterstitialVideo");
        String[] token = {null};
        // The token arrives through the callback; a one-element array lets the lambda store it.
        adapter.getBiddingToken(activity, server("r1", null), new HashMap<>(), (t, extras) -> token[0] = t);
        assertFalse(token[0].isEmpty());

        adapter = load("com.tradplus.ads.yso.YsoInterstitialVideo", server("r1", "bid-for-" + token[0]));
        assertEquals(List.of("loaded"), host.events);
        // The rewarded load reports success with no TPBaseAd, so the host keeps null.
        assertNull(host.ad);
        assertTrue(adapter.isReady());

        AdapterHost.show(adapter, host);
        shadowOf(Looper.getMainLooper()).idle();
        // Here reward comes before videoEnd, and the show leaves the adapter not ready.
        assertEquals(List.of("loaded", "shown", "videoStart", "reward", "videoEnd", "closed"), host.events);
        assertFalse(adapter.isReady());
    }

    @Test
    public void interstitialShowsOnceThenIsNotReady() throws Exception {
        TPBaseAdapter adapter = load("com.tradplus.ads.yso.YsoInterstitial", server("i1", "payload"));
        AdapterHost.show(adapter, host);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("loaded", "shown", "closed"), host.events);
        assertFalse(adapter.isReady());

        // A second show finds nothing loaded and adds videoError as the fourth event, after
        // loaded, shown and closed.
        AdapterHost.show(adapter, host);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("videoError", host.events.get(3));
        assertEquals("Didn't find valid adv.Show Failed", host.error.getTpErrorCode());
    }

    @Test
    public void bannerViewHoldsTheBiddingPayload() throws Exception {
        load("com.tradplus.ads.yso.YsoBanner", server("b1", "banner-payload"));
        FrameLayout container = new FrameLayout(activity);
        AdapterHost.show(host.ad, container, host);
        // idleFor advances the looper's clock, so tasks posted with a delay of up to 500 ms also
        // run; plain idle() would leave them queued.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));

        // The banner's layout is the container's first child, and its first child is a TextView
        // holding the payload.
        FrameLayout adLayout = (FrameLayout) container.getChildAt(0);
        assertEquals("banner-payload", ((TextView) adLayout.getChildAt(0)).getText().toString());
        assertEquals(List.of("loaded", "shown"), host.events);
    }

    @Test
    public void loadFailuresReachTheHost() throws Exception {
        // An empty payload fails the load with "payload is Empty"; a null placementId fails it
        // with "InvalidRequest".
        load("com.tradplus.ads.yso.YsoInterstitial", server("i2", ""));
        assertEquals("payload is Empty", host.error.getErrorMessage());

        load("com.tradplus.ads.yso.YsoInterstitialVideo", server(null, "payload"));
        assertEquals("InvalidRequest", host.error.getErrorMessage());
        assertEquals(List.of("loadFailed", "loadFailed"), host.events);
    }
}
