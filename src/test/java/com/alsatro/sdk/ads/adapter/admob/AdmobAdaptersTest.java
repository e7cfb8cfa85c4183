/*
 * Drives the AdMob mediation adapter the way AdMob's host does. The adapter is created by class
 * name and initialised, then asked to load banner, interstitial and rewarded ads, and finally
 * shown. One Host object serves as both AdMob's load callback and each ad's event callback, and it
 * appends every event to the shared list. Each test therefore checks the full ordered event
 * history along with the tracking hits the ad server recorded.
 */
package com.alsatro.sdk.ads.adapter.admob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.alsatro.sdk.Await;
import com.alsatro.sdk.ads.BlueXSdk;
import com.alsatro.sdk.ads.R;
import com.alsatro.sdk.ads.adapter.AdapterFixture;
import com.alsatro.sdk.ads.adtype.reward.ui.RewardImgPlayActivity;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.mediation.Adapter;
import com.google.android.gms.ads.mediation.InitializationCompleteCallback;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationBannerAd;
import com.google.android.gms.ads.mediation.MediationBannerAdCallback;
import com.google.android.gms.ads.mediation.MediationHost;
import com.google.android.gms.ads.mediation.MediationInterstitialAdCallback;
import com.google.android.gms.ads.mediation.MediationRewardedAd;
import com.google.android.gms.ads.mediation.MediationRewardedAdCallback;
import com.google.android.gms.ads.rewarded.RewardItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** AdMob's host loads the adapter by class name and drives it; the ads come from the platform stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AdmobAdaptersTest extends AdapterFixture {

    /** AdMob's side of a loaded ad: it records each event and takes the ad on success. */
    class Host<A> implements MediationAdLoadCallback<A, Object>, MediationRewardedAdCallback, MediationInterstitialAdCallback, MediationBannerAdCallback {
        A ad;

        /**
         * Returning this makes the same Host the ad's event callback, so show-time events land in
         * the same list as load events.
         */
        @Override public Object onSuccess(A ad) { this.ad = ad; events.add("loaded"); return this; }
        @Override public void onFailure(AdError error) { events.add("failed " + error.getCode() + " " + error.getDomain()); }
        @Override public void onAdFailedToShow(AdError error) { events.add("showFailed " + error.getCode()); }
        @Override public void onUserEarnedReward(RewardItem item) { events.add("reward"); }
        @Override public void reportAdClicked() { events.add("clicked"); }
        @Override public void reportAdImpression() { events.add("impression"); }
        @Override public void onAdOpened() { events.add("opened"); }
        @Override public void onAdClosed() { events.add("closed"); }
    }

    static Bundle parameter(String codeId) {
        Bundle params = new Bundle();
        // The ad unit id travels under the "parameter" key, and the banner test checks that it
        // reaches the bid request as the tag id.
        params.putString("parameter", codeId);
        return params;
    }

    Adapter initialised() throws Exception {
        Adapter adapter = MediationHost.create(AdmobNetworkAdapter.class.getName());
        MediationHost.initialize(adapter, activity, parameter("admob-banner"), new InitializationCompleteCallback() {
            @Override public void onInitializationSucceeded() { events.add("initialised"); }
            @Override public void onInitializationFailed(String error) { events.add(error); }
        });
        // Initialisation must already have succeeded when initialize returns, because the loads
        // that follow depend on it.
        assertTrue(BlueXSdk.getInstance().isInitSuccess());
        return adapter;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Test
    public void bannerIsLoadedWonShownAndClickedThroughTheHost() throws Exception {
        // Queued before loading so that the first bid request gets this bid.
        server.bids.add(htmlBid("bid-1", 1.5));
        Adapter adapter = initialised();
        Host<MediationBannerAd> host = new Host<>();
        // The raw cast is needed because Host<MediationBannerAd> does not match the generic
        // callback type that loadBanner declares.
        MediationHost.loadBanner(adapter, activity, parameter("admob-banner"), (MediationAdLoadCallback) host);
        // More than one event means the load outcome has arrived after initialised.
        Await.onMain("banner", () -> events.size() > 1);
        assertEquals("[initialised, loaded]", events.toString());
        assertEquals("admob-banner", server.bidRequests.get(0).getImp(0).getTagid());
        // The win notice follows the load, before the ad is ever shown.
        Await.until("win notice", () -> hit("/track/win"));

        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        MediationHost.show(host.ad, container);
        Await.onMain("impression", () -> hit("/track/imp"));
        tap(container.findViewById(R.id.bx_ads_banner_web));
        // Opened and impression both follow the show, and clicked follows the tap on the banner's
        // web view.
        assertEquals("[initialised, loaded, opened, impression, clicked]", events.toString());
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Test
    public void loadFailuresReachTheHostAsItsErrors() throws Exception {
        // Every bid request now gets HTTP 500, which both loads report as code 1001 in the SDK's
        // error domain.
        server.bidStatus = 500;
        Adapter adapter = initialised();
        MediationHost.loadInterstitial(adapter, activity, parameter("admob-inter"), (MediationAdLoadCallback) new Host<>());
        MediationHost.loadRewarded(adapter, activity, parameter("admob-reward"), (MediationAdLoadCallback) new Host<>());
        // Waits for both failures after initialised; their strings are identical, so the order
        // they arrive in does not matter.
        Await.onMain("failures", () -> events.size() > 2);
        assertEquals("[initialised, failed 1001 com.alsatro.sdk, failed 1001 com.alsatro.sdk]", events.toString());
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Test
    public void rewardedIsLoadedShownAndRewardsOnClose() throws Exception {
        server.bids.add(htmlBid("bid-2", 1.5));
        Adapter adapter = initialised();
        Host<MediationRewardedAd> host = new Host<>();
        MediationHost.loadRewarded(adapter, activity, parameter("admob-reward"), (MediationAdLoadCallback) host);
        Await.onMain("rewarded", () -> events.size() > 1);
        assertEquals("[initialised, loaded]", events.toString());
        Await.until("win notice", () -> hit("/track/win"));

        MediationHost.show(host.ad, activity);
        // Robolectric records the started activity but does not run it, so the test builds the
        // page from the recorded intent.
        Intent intent = Shadows.shadowOf(activity.getApplication()).getNextStartedActivity();
        RewardImgPlayActivity page = Robolectric.buildActivity(RewardImgPlayActivity.class, intent).setup().get();
        WebView web = page.findViewById(R.id.bx_ads_reward_img_web);
        // The shadow WebView loads nothing, so page-finished is called by hand to let the page go
        // on to its impression.
        Shadows.shadowOf(web).getWebViewClient().onPageFinished(web, "");
        Await.onMain("impression", () -> hit("/track/imp"));
        // Advancing the main looper by 40 seconds runs the tasks the page delayed, and the
        // expected list shows the reward recorded before closed.
        ShadowLooper.idleMainLooper(40, TimeUnit.SECONDS);
        page.findViewById(R.id.bx_ads_reward_img_close).performClick();
        // Lets the close handling posted to the main looper finish before the events are read.
        ShadowLooper.idleMainLooper();
        assertEquals("[initialised, loaded, opened, impression, reward, closed]", events.toString());
    }
}
