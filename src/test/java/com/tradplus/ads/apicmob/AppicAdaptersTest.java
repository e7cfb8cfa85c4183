/*
 * Tests the Appic adapters (interstitial, rewarded video, native, splash) through AdapterHost,
 * with SdkSide installed as a Robolectric shadow. SdkSide's last, handed and listener calls let a
 * test read back the SDK objects an adapter created, the values handed to them and the listeners
 * it registered. load() creates an adapter, loads or bids it, answers the recorded init listener
 * and runs the main looper. Each test then calls the ad's listener methods itself and checks what
 * reached the shared Host, whose events list keeps every callback in order. start() resets
 * SdkSide, so last() only sees objects from the current test.
 */
package com.tradplus.ads.apicmob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;

import com.ap.android.trunk.sdk.ad.APBaseAD;
import com.ap.android.trunk.sdk.ad.SdkSide;
import com.ap.android.trunk.sdk.ad.base.nativ.APNativeViewBinder;
import com.ap.android.trunk.sdk.ad.interstitial.APAdInterstitial;
import com.ap.android.trunk.sdk.ad.listener.APAdInterstitialListener;
import com.ap.android.trunk.sdk.ad.listener.APAdNativeListener;
import com.ap.android.trunk.sdk.ad.listener.APAdRewardVideoListener;
import com.ap.android.trunk.sdk.ad.listener.APAdSplashListener;
import com.ap.android.trunk.sdk.ad.nativ.APAdNative;
import com.ap.android.trunk.sdk.ad.splash.APAdSplash;
import com.ap.android.trunk.sdk.ad.video.APAdRewardVideo;
import com.ap.android.trunk.sdk.core.others.APAdError;
import com.ap.android.trunk.sdk.core.utils.APSDKListener;
import com.jallerio.GamePlayerActivityTest;
import com.tradplus.ads.base.AdapterHost;
import com.tradplus.ads.base.adapter.TPBaseAdapter;
import com.tradplus.ads.yso.YsoAdaptersTest.Host;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

// The Appic SDK's loads end in the native runtime's stand-in and never call back: each test
// answers the SDK's init and ad listeners that the adapter registered, as the SDK would.
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SdkSide.class)
public class AppicAdaptersTest {
    /**
     * Static, so appIds stay distinct across every test of the run; each server() call names an
     * app not yet initialised, and load() can expect a new init listener.
     */
    private static int apps;
    private Activity activity;
    private final Host host = new Host();
    /**
     * Collects bidding results; a failure is stored under its code, e.g. "204" mapped to "no
     * fill".
     */
    private final Map<String, Object> bid = new HashMap<>();
    private final TPBaseAdapter.OnC2STokenListener bidder = new TPBaseAdapter.OnC2STokenListener() {
        @Override
        public void onC2SBiddingResult(Map<String, Object> result) {
            bid.putAll(result);
        }

        @Override
        public void onC2SBiddingFailed(String code, String msg) {
            bid.put(code, msg);
        }
    };

    @Before
    public void start() {
        activity = GamePlayerActivityTest.launch();
        AdapterHost.start(activity);
        SdkSide.reset();
    }

    /** The server configuration of a placement, under an app not yet initialised. */
    private static Map<String, String> server(String placement) {
        Map<String, String> serverMap = new HashMap<>();
        serverMap.put("appId", "app" + ++apps);
        serverMap.put("placementId", placement);
        return serverMap;
    }

    /** The host loads (or bids, with a bidder) and the SDK's init answers with the result. */
    private TPBaseAdapter load(String name, Map<String, Object> localMap, Map<String, String> serverMap,
                               TPBaseAdapter.OnC2STokenListener bidder, boolean initialised) throws Exception {
        TPBaseAdapter adapter = AdapterHost.create("com.tradplus.ads.apicmob." + name);
        if (bidder != null) {
            // For a bid, the load listener is set on the adapter first, so the load result that
            // follows the bid still reaches the host.
            adapter.mLoadAdapterListener = host;
            AdapterHost.bid(adapter, activity, localMap, serverMap, bidder);
        } else {
            AdapterHost.load(adapter, activity, localMap, serverMap, host);
        }
        // The init listener the adapter registered for this load; answering it lets the load go
        // on, or fail with code 5 and "no app".
        APSDKListener init = SdkSide.last(APSDKListener.class);
        if (initialised) {
            init.onSDKInitializeSuccess();
        } else {
            init.onSDKInitializeFail(new APAdError(5, "no app"));
        }
        // Runs what the adapter posted to the main thread after init.
        shadowOf(Looper.getMainLooper()).idle();
        return adapter;
    }

    @Test
    public void interstitialBidsAtTheSdksPriceLoadsOnceAndShows() throws Exception {
        Map<String, String> serverMap = server("i1");
        serverMap.put("video_mute", "0");
        Map<String, Object> localMap = new HashMap<>(Map.of("appic_deeplink", "Open"));
        TPBaseAdapter adapter = load("AppicInterstitial", localMap, serverMap, bidder, true);
        APAdInterstitial ad = SdkSide.last(APAdInterstitial.class);
        assertEquals("i1", ad.placementId);
        // The deeplink tip from the local map reaches the ad unchanged.
        assertTrue(SdkSide.handed(ad, "Open"));

        // The SDK's price 250 becomes ecpm 2.5, that is 250 divided by 100, both in the bid result
        // and in getC2sprice.
        SdkSide.loaded(ad, 250);
        SdkSide.<APAdInterstitialListener>listener(ad).onApAdInterstitialLoadSuccess(ad);
        assertEquals(2.5, bid.get("ecpm"));
        assertEquals(2.5, adapter.getC2sprice(), 0);
        assertEquals(List.of("loaded"), host.events);

        // The host's load after the won bid hands on the loaded ad without a new request.
        SdkSide.reset();
        // Loading again after the won bid creates no new ad object, yet the host gets a second
        // "loaded".
        AdapterHost.load(adapter, activity, localMap, serverMap, host);
        assertNull(SdkSide.last(APAdInterstitial.class));

        AdapterHost.show(adapter, host);
        // Show hands false to the ad here, with video_mute "0" in the server map; the rewarded
        // test, without that key, expects true.
        assertTrue(SdkSide.handed(ad, false));
        assertTrue(SdkSide.handed(ad, activity));
        APAdInterstitialListener sdk = SdkSide.listener(ad);
        sdk.onApAdInterstitialPresentSuccess(ad);
        sdk.onApAdInterstitialClick(ad);
        sdk.onAPAdInterstitialDismiss(ad);
        assertEquals(List.of("loaded", "loaded", "shown", "clicked", "closed"), host.events);

        // After clean() the adapter no longer forwards the ad's callbacks, so a click leaves five
        // events.
        adapter.clean();
        sdk.onApAdInterstitialClick(ad);
        assertEquals(5, host.events.size());
    }

    @Test
    public void rewardedRewardsOnlyAPlayedVideo() throws Exception {
        TPBaseAdapter adapter = load("AppicInterstitialVideo", new HashMap<>(), server("r1"), null, true);
        APAdRewardVideo ad = SdkSide.last(APAdRewardVideo.class);
        APAdRewardVideoListener sdk = SdkSide.listener(ad);
        sdk.onAPAdRewardVideoLoadSuccess(ad);
        AdapterHost.show(adapter, host);
        assertTrue(SdkSide.handed(ad, true));
        assertTrue(SdkSide.handed(ad, activity));
        sdk.onAPAdRewardVideoPresentSuccess(ad);
        sdk.onAPAdRewardVideoDidPlayComplete(ad);
        sdk.onAPAdRewardVideoDismiss(ad);
        // A complete play adds videoEnd and reward between videoStart and closed.
        assertEquals(List.of("loaded", "shown", "videoStart", "videoEnd", "reward", "closed"), host.events);

        host.events.clear();
        adapter = load("AppicInterstitialVideo", new HashMap<>(), server("r2"), null, true);
        ad = SdkSide.last(APAdRewardVideo.class);
        sdk = SdkSide.listener(ad);
        sdk.onAPAdRewardVideoLoadSuccess(ad);
        AdapterHost.show(adapter, host);
        // This ad is dismissed without PresentSuccess or DidPlayComplete, so neither shown, the
        // video events nor reward reach the host.
        sdk.onAPAdRewardVideoDismiss(ad);
        assertEquals(List.of("loaded", "closed"), host.events);
    }

    @Test
    public void showBeforeAnyLoadReportsAnError() throws Exception {
        for (String name : new String[]{"AppicInterstitial", "AppicInterstitialVideo", "AppicSplash"}) {
            AdapterHost.show(AdapterHost.create("com.tradplus.ads.apicmob." + name), host);
            // Each adapter reports a show with nothing loaded as a video error; host.error keeps
            // only the latest.
            assertEquals("Unspecified error.", host.error.getTpErrorCode());
        }
        assertEquals(List.of("videoError", "videoError", "videoError"), host.events);
    }

    @Test
    public void loadFailuresReachTheHost() throws Exception {
        // Empty maps give no appId or placementId, and the native load fails as a configuration
        // error.
        AdapterHost.load(AdapterHost.create("com.tradplus.ads.apicmob.AppicNative"), activity, new HashMap<>(), new HashMap<>(), host);
        assertEquals("Native Network or Custom Event adapter was configured incorrectly.", host.error.getTpErrorCode());

        load("AppicInterstitial", new HashMap<>(), server("i2"), null, false);
        // The init failure's code reaches the host as "5 " with a trailing space, and no
        // interstitial object is created.
        assertEquals("5 ", host.error.getErrorCode());
        assertEquals("no app", host.error.getErrorMessage());
        assertNull(SdkSide.last(APAdInterstitial.class));

        load("AppicSplash", new HashMap<>(), server("s2"), bidder, true);
        APAdSplash splash = SdkSide.last(APAdSplash.class);
        // A no-fill during a bid reaches both the host, as error code "204", and the bidder, as
        // its failure.
        SdkSide.<APAdSplashListener>listener(splash).onAPAdSplashLoadFail(splash, new APAdError(204, "no fill"));
        assertEquals("204", host.error.getErrorCode());
        assertEquals("no fill", bid.get("204"));
        assertEquals(List.of("loadFailed", "loadFailed", "loadFailed"), host.events);
    }

    @Test
    public void nativeTakesTheDeeplinkTipAndBindsTheHostsViews() throws Exception {
        // video_mute is an Integer in this local map, unlike the String in the interstitial test's
        // server map.
        Map<String, Object> localMap = new HashMap<>(Map.of("appic_deeplink", "Go", "video_mute", 0));
        load("AppicNative", localMap, server("n1"), null, true);
        APAdNative ad = SdkSide.last(APAdNative.class);
        // placementId is read through APBaseAD, the type that holds it.
        assertEquals("n1", ((APBaseAD) ad).placementId);
        assertTrue(SdkSide.handed(ad, "Go"));
        APAdNativeListener sdk = SdkSide.listener(ad);
        sdk.onApAdNativeDidLoadSuccess(ad);
        // The looper is run before checking host.ad, which must wrap the SDK's own native object
        // as its network object.
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(ad, host.ad.getNetworkObj());

        FrameLayout container = new FrameLayout(activity);
        AdapterHost.show(host.ad, container, host);
        APNativeViewBinder binder = SdkSide.last(APNativeViewBinder.class);
        // The binder gets the ids of the container's views tagged tp_title and tp_action, so the
        // SDK binds the views the host supplied.
        assertTrue(SdkSide.handed(binder, container.findViewWithTag("tp_title").getId()));
        assertTrue(SdkSide.handed(binder, container.findViewWithTag("tp_action").getId()));
        sdk.onAPAdNativePresentSuccess(ad);
        sdk.onApAdNativeDidClick(ad);
        assertEquals(List.of("loaded", "shown", "clicked"), host.events);
    }

    @Test
    public void splashTakesItsTimesAndShowsInTheHostsContainer() throws Exception {
        Map<String, Object> localMap = new HashMap<>(Map.of("time_out", 4500, "splash_showtime", 7999));
        TPBaseAdapter adapter = load("AppicSplash", localMap, server("s1"), null, true);
        APAdSplash ad = SdkSide.last(APAdSplash.class);
        // Times in milliseconds reach the ad as whole seconds rounded down: time_out 4500 gives
        // 4.0, not 4.5, and splash_showtime 7999 gives 7.
        assertTrue(SdkSide.handed(ad, 4.0));
        assertTrue(SdkSide.handed(ad, 7));
        APAdSplashListener sdk = SdkSide.listener(ad);
        sdk.onAPAdSplashLoadSuccess(ad);

        FrameLayout container = new FrameLayout(activity);
        AdapterHost.show((com.tradplus.ads.base.adapter.splash.TPSplashAdapter) adapter, container, host);
        // The splash is shown in the container the host passed in.
        assertTrue(SdkSide.handed(ad, container));
        sdk.onAPAdSplashPresentSuccess(ad);
        sdk.onAPAdSplashDismiss(ad);
        assertEquals(List.of("loaded", "shown", "closed"), host.events);
    }
}
