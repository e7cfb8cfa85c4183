/*
 * Drives the TradPlus adapters through TradPlus's host, which creates each adapter by class name
 * and runs client-side bidding, load and show against ads from the local server. The bidder
 * listener collects the bid result or failure into the bid map. The Host from YsoAdaptersTest
 * records load, show and click events and any load error. The tests pin down when each format
 * sends its win notice: at load for banner and splash, at show for interstitial. A loss notice is
 * sent when the host reports a lost auction.
 */
package com.alsatro.sdk.ads.adapter.tradplus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.alsatro.sdk.Await;
import com.alsatro.sdk.ads.R;
import com.alsatro.sdk.ads.adapter.AdapterFixture;
import com.alsatro.sdk.ads.adtype.reward.ui.RewardImgPlayActivity;
import com.alsatro.sdk.ads.adapter.tradpluspd.TPRewardVideoAdPd;
import com.alsatro.sdk.ads.adapter.tradpluspd.TPSplashAdPd;
import com.alsatro.sdk.util.PriceFormatter;
import com.tradplus.ads.base.AdapterHost;
import com.tradplus.ads.base.adapter.TPBaseAdapter;
import com.tradplus.ads.base.adapter.splash.TPSplashAdapter;
import com.tradplus.ads.yso.YsoAdaptersTest.Host;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.HashMap;
import java.util.Map;

/** TradPlus's host creates the adapters by class name, bids, loads and shows; the ads come from the platform stand-in. */
@RunWith(RobolectricTestRunner.class)
public class TradPlusAdaptersTest extends AdapterFixture {

    final Host host = new Host();
    /**
     * Filled by the bidder; JUnit creates a new instance for each test method, so the map starts
     * empty in every test.
     */
    final Map<String, Object> bid = new HashMap<>();
    final TPBaseAdapter.OnC2STokenListener bidder = new TPBaseAdapter.OnC2STokenListener() {
        @Override
        public void onC2SBiddingResult(Map<String, Object> result) {
            bid.putAll(result);
        }

        @Override
        public void onC2SBiddingFailed(String code, String msg) {
            // A failure is stored as its code mapped to its message, so the map becomes non-empty
            // on failure too and the wait in bid still ends.
            bid.put(code, msg);
        }
    };

    /**
     * Runs after AdapterFixture.startApp, so the activity handed to the host already exists.
     */
    @Before
    public void startHost() {
        AdapterHost.start(activity);
    }

    static Map<String, String> placement(String id) {
        Map<String, String> serverMap = new HashMap<>();
        serverMap.put("placementId", id);
        return serverMap;
    }

    TPBaseAdapter bid(Class<?> type, String placement) throws Exception {
        TPBaseAdapter adapter = AdapterHost.create(type.getName());
        AdapterHost.bid(adapter, activity, new HashMap<>(), placement(placement), bidder);
        // Waits on the main looper until either bidder callback has written to the map.
        Await.onMain("bid " + placement, () -> !bid.isEmpty());
        return adapter;
    }

    @Test
    public void bannerBidsWithItsPriceThenIsWonWhenLoadedAndIsShownAndClicked() throws Exception {
        server.bids.add(htmlBid("bid-1", 1.5));
        TPBaseAdapter adapter = bid(TPBannerAd.class, "tp-banner");
        // bid.get returns Object, so this compares boxed values, and the ecpm must be a Double
        // equal to the bid price.
        assertEquals(1.5, bid.get("ecpm"));
        assertEquals(1.5, adapter.getC2sprice(), 0);
        // Bidding alone sends no win notice.
        assertFalse(hit("/track/win"));

        AdapterHost.load(adapter, activity, new HashMap<>(), placement("tp-banner"), host);
        Await.until("win notice", () -> hit("/track/win"));
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        AdapterHost.show(host.ad, container, host);
        Await.onMain("impression", () -> hit("/track/imp"));
        tap(container.findViewById(R.id.bx_ads_banner_web));
        assertEquals("[loaded, shown, clicked]", host.events.toString());
    }

    @Test
    public void nativeBidIsLoadedAsTheBlueXAdAndItsLossIsReported() throws Exception {
        server.bids.add(htmlBid("bid-2", 0.8));
        TPFeedAd adapter = (TPFeedAd) bid(TPFeedAd.class, "tp-native");
        assertEquals(0.8, bid.get("ecpm"));
        AdapterHost.load(adapter, activity, new HashMap<>(), placement("tp-native"), host);
        // The ad handed to the host wraps the adapter's own nativeAd object.
        assertSame(adapter.nativeAd, host.ad.getNetworkObj());

        AdapterHost.lose(adapter, "1.1", "2");
        // Reporting the loss sends the bid's loss URL, and the test expects its macro replaced by
        // 0 for these arguments.
        Await.until("loss notice", () -> hit("/track/loss?r=0"));
    }

    @Test
    public void interstitialBidIsWonAtTheSettledPriceWhenShown() throws Exception {
        server.bids.add(htmlBid("bid-4", 1.2));
        TPBaseAdapter adapter = bid(TPInteractionAd.class, "tp-inter");
        assertEquals(1.2, bid.get("ecpm"));
        AdapterHost.load(adapter, activity, new HashMap<>(), placement("tp-inter"), host);
        assertEquals("[loaded]", host.events.toString());
        assertTrue(adapter.isReady());
        // Unlike the banner, loading the interstitial sends no win notice.
        assertFalse(hit("/track/win"));

        AdapterHost.show(adapter, host);
        // The win notice fires on show, with the price macro replaced by PriceFormatter.encrypt of
        // the settled price "1.2".
        Await.until("win notice", () -> hit("/track/win?p=" + PriceFormatter.encrypt("1.2")));
        Intent intent = Shadows.shadowOf(activity.getApplication()).getNextStartedActivity();
        RewardImgPlayActivity page = Robolectric.buildActivity(RewardImgPlayActivity.class, intent).setup().get();
        WebView web = page.findViewById(R.id.bx_ads_reward_img_web);
        Shadows.shadowOf(web).getWebViewClient().onPageFinished(web, "");
        // videoStart is recorded once the page reports that it finished loading.
        assertEquals("[loaded, shown, videoStart]", host.events.toString());
    }

    @Test
    public void failedBidAndFailedLoadReachTheHostAsItsErrors() throws Exception {
        server.bidStatus = 500;
        bid(TPInteractionAd.class, "tp-inter");
        // The failed bid reaches onC2SBiddingFailed as code 1001 with the message HTTP 500.
        assertEquals("{1001=HTTP 500}", bid.toString());

        // The server still answers bid requests with HTTP 500, so this load fails too and its
        // error reaches the Host.
        AdapterHost.load(AdapterHost.create(TPRewardVideoAdPd.class.getName()), activity, new HashMap<>(), placement("pd-reward"), host);
        Await.onMain("rewarded", () -> host.error != null);
        assertEquals("1001", host.error.getErrorCode());
    }

    @Test
    public void splashLoadsAtTheGivenSizeAndIsShownInTheHostsContainer() throws Exception {
        server.bids.add(htmlBid("bid-3", 2.0));
        TPSplashAdPd adapter = (TPSplashAdPd) AdapterHost.create(TPSplashAdPd.class.getName());
        Map<String, Object> local = new HashMap<>();
        // The splash size is passed through the local extras map under these keys.
        local.put("bx_splash_width", 1080);
        local.put("bx_splash_height", 1600);
        AdapterHost.load(adapter, activity, local, placement("pd-splash"), host);
        Await.onMain("splash", () -> !host.events.isEmpty());
        assertEquals("[loaded]", host.events.toString());
        assertTrue(adapter.isReady());
        Await.until("win notice", () -> hit("/track/win"));

        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        AdapterHost.show((TPSplashAdapter) adapter, container, host);
        Await.onMain("impression", () -> hit("/track/imp"));
        // The skip control closes the splash, which produces the closed event.
        container.findViewById(R.id.bx_ads_splash_skip).performClick();
        assertEquals("[loaded, shown, closed]", host.events.toString());
    }
}
