/*
 * Drives the AppLovin MAX adapter the way MAX's host does. The host creates the adapter by class
 * name and initialises it before each test, and the test then calls its load and show methods for
 * the banner, interstitial and rewarded formats. One Host object implements all three MAX listener
 * interfaces and appends every event to the shared list. The loaded banner view is kept in adView
 * so the test can attach it.
 */
package com.alsatro.sdk.ads.adapter.max;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.alsatro.sdk.Await;
import com.alsatro.sdk.ads.R;
import com.alsatro.sdk.ads.adapter.AdapterFixture;
import com.alsatro.sdk.ads.adtype.reward.ui.RewardImgPlayActivity;
import com.applovin.impl.mediation.MaxAdapterHost;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.adapter.MaxAdapterError;
import com.applovin.mediation.adapter.listeners.MaxAdViewAdapterListener;
import com.applovin.mediation.adapter.listeners.MaxInterstitialAdapterListener;
import com.applovin.mediation.adapter.listeners.MaxRewardedAdapterListener;
import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** MAX's host creates the adapter by class name with its SDK and drives it; the ads come from the platform stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MaxAdaptersTest extends AdapterFixture {

    MaxNetworkAdapter adapter;
    /**
     * Set by onAdViewAdLoaded and null until a banner has loaded.
     */
    View adView;

    /** MAX's side of the ad formats: it records each event. */
    class Host implements MaxAdViewAdapterListener, MaxInterstitialAdapterListener, MaxRewardedAdapterListener {
        @Override public void onAdViewAdLoaded(View view) { adView = view; events.add("loaded"); }
        @Override public void onAdViewAdLoadFailed(MaxAdapterError error) { events.add("failed " + error.getCode()); }
        @Override public void onAdViewAdClicked() { events.add("clicked"); }
        @Override public void onAdViewAdHidden() { events.add("hidden"); }
        @Override public void onAdViewAdDisplayed() { events.add("displayed"); }
        @Override public void onInterstitialAdLoaded() { events.add("loaded"); }
        @Override public void onInterstitialAdLoadFailed(MaxAdapterError error) { events.add("failed " + error.getCode()); }
        @Override public void onInterstitialAdDisplayed() { events.add("displayed"); }
        @Override public void onInterstitialAdDisplayFailed(MaxAdapterError error) { events.add("displayFailed " + error.getCode()); }
        @Override public void onInterstitialAdHidden() { events.add("hidden"); }
        @Override public void onInterstitialAdClicked() { events.add("clicked"); }
        @Override public void onRewardedAdLoaded() { events.add("loaded"); }
        @Override public void onRewardedAdLoadFailed(MaxAdapterError error) { events.add("failed " + error.getCode()); }
        @Override public void onRewardedAdDisplayed() { events.add("displayed"); }
        @Override public void onRewardedAdDisplayFailed(MaxAdapterError error) { events.add("displayFailed " + error.getCode()); }
        @Override public void onRewardedAdVideoStarted() { events.add("videoStarted"); }
        @Override public void onRewardedAdVideoCompleted() { events.add("videoCompleted"); }
        @Override public void onRewardedAdHidden() { events.add("hidden"); }
        @Override public void onRewardedAdClicked() { events.add("clicked"); }
        @Override public void onUserRewarded(MaxReward reward) { events.add("rewarded"); }
    }

    final Host host = new Host();

    @Before
    public void initialise() throws Exception {
        adapter = (MaxNetworkAdapter) MaxAdapterHost.create(MaxNetworkAdapter.class.getName(), activity);
        // The status callback adds the status name, which is why every expected list starts with
        // INITIALIZED_SUCCESS.
        MaxAdapterHost.initialize(adapter, new Bundle(), "unit", activity, (status, message) -> events.add(status.name()));
    }

    static MaxAdapterResponseParameters placement(String id) {
        // Only the placement id matters to these tests, so the server parameters bundle is left
        // empty.
        return new MaxAdapterResponseParameters(id, new Bundle());
    }

    @Test
    public void adViewIsLoadedWonShownAndClickedThroughTheHost() {
        server.bids.add(htmlBid("bid-1", 1.5));
        adapter.loadAdViewAd(placement("max-banner"), MaxAdFormat.BANNER, activity, host);
        Await.onMain("ad view", () -> events.size() > 1);
        assertEquals("[INITIALIZED_SUCCESS, loaded]", events.toString());
        // The placement id reaches the bid request as the imp's tag id.
        assertEquals("max-banner", server.bidRequests.get(0).getImp(0).getTagid());
        Await.until("win notice", () -> hit("/track/win"));

        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        // The view arrives detached from any window, and displayed is expected only after it is
        // added here, not at load.
        container.addView(adView);
        Await.onMain("impression", () -> hit("/track/imp"));
        tap(adView.findViewById(R.id.bx_ads_banner_web));
        assertEquals("[INITIALIZED_SUCCESS, loaded, displayed, clicked]", events.toString());
    }

    @Test
    public void interstitialIsShownOnceRenderedAndRewardedLoadFailureReachesTheHost() {
        server.bids.add(htmlBid("bid-2", 1.2));
        adapter.loadInterstitialAd(placement("max-inter"), activity, host);
        Await.onMain("interstitial", () -> events.size() > 1);
        assertEquals("[INITIALIZED_SUCCESS, loaded]", events.toString());
        // isReady is read from the adapter's interstitialAd field, which the load must have
        // filled.
        assertTrue(adapter.interstitialAd.isReady());
        Await.until("win notice", () -> hit("/track/win"));
        adapter.showInterstitialAd(placement("max-inter"), activity, host);
        // Robolectric records the started activity rather than running it, so the page is built
        // from its intent.
        Intent intent = Shadows.shadowOf(activity.getApplication()).getNextStartedActivity();
        RewardImgPlayActivity page = Robolectric.buildActivity(RewardImgPlayActivity.class, intent).setup().get();
        WebView web = page.findViewById(R.id.bx_ads_reward_img_web);
        // The shadow WebView never loads, so page-finished is called by hand.
        Shadows.shadowOf(web).getWebViewClient().onPageFinished(web, "");
        // Runs the page's delayed main-looper tasks before the close click.
        ShadowLooper.idleMainLooper(40, TimeUnit.SECONDS);
        page.findViewById(R.id.bx_ads_reward_img_close).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("[INITIALIZED_SUCCESS, loaded, displayed, hidden]", events.toString());

        // From here on every bid request fails with HTTP 500, which reaches the rewarded listener
        // as code 1001.
        server.bidStatus = 500;
        adapter.loadRewardedAd(placement("max-reward"), activity, host);
        // Four events were already present, so a fifth means the rewarded outcome has arrived.
        Await.onMain("rewarded", () -> events.size() > 4);
        assertEquals("[INITIALIZED_SUCCESS, loaded, displayed, hidden, failed 1001]", events.toString());
    }
}
