/*
 * Exercises the mediation adapter for the Appic SDK against a launched game activity. Each test
 * creates the adapter through MaxAdapterHost and drives a load or init. It idles the main looper
 * so the adapter's work reaches the SDK, then finds the created ad with SdkSide.last and answers
 * through that ad's own listener. Host turns every adapter callback into a short entry in events.
 * Each assertion compares the whole ordered sequence, failure codes included.
 */
package com.applovin.mediation.adapters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;

import com.ap.android.trunk.sdk.ad.APBaseAD;
import com.ap.android.trunk.sdk.ad.SdkSide;
import com.ap.android.trunk.sdk.ad.interstitial.APAdInterstitial;
import com.ap.android.trunk.sdk.ad.listener.APAdInterstitialListener;
import com.ap.android.trunk.sdk.ad.listener.APAdNativeListener;
import com.ap.android.trunk.sdk.ad.listener.APAdRewardVideoListener;
import com.ap.android.trunk.sdk.ad.nativ.APAdNative;
import com.ap.android.trunk.sdk.ad.video.APAdRewardVideo;
import com.ap.android.trunk.sdk.core.others.APAdError;
import com.ap.android.trunk.sdk.core.utils.APSDKListener;
import com.applovin.impl.mediation.MaxAdapterHost;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.adapter.MaxAdapterError;
import com.applovin.mediation.adapter.listeners.MaxInterstitialAdapterListener;
import com.applovin.mediation.adapter.listeners.MaxNativeAdAdapterListener;
import com.applovin.mediation.adapter.listeners.MaxRewardedAdapterListener;
import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters;
import com.applovin.mediation.nativeAds.MaxNativeAd;
import com.jallerio.GamePlayerActivityTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

// The Appic SDK's init and loads end in the native runtime's stand-in and never call back: each
// test answers the listener that the adapter handed the SDK, as the SDK would.
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SdkSide.class)
public class ALAppicAdMediationAdapterTest {
    private Activity activity;
    private ALAppicAdMediationAdapter adapter;
    /**
     * Filled only by Host's callbacks and the init listeners; each test checks its full order.
     */
    private final List<String> events = new ArrayList<>();
    /**
     * Runs inside onRewardedAdLoaded. It does nothing by default, and the rewarded test replaces
     * it to show from within the loaded callback.
     */
    private Runnable onLoaded = () -> { };

    /** The host's side: what reaches the listeners it hands in. */
    private class Host implements MaxInterstitialAdapterListener, MaxRewardedAdapterListener, MaxNativeAdAdapterListener {
        @Override public void onInterstitialAdLoaded() { events.add("loaded"); }
        @Override public void onInterstitialAdLoadFailed(MaxAdapterError e) { events.add("loadFailed " + e.getCode()); }
        @Override public void onInterstitialAdDisplayed() { events.add("displayed"); }
        @Override public void onInterstitialAdDisplayFailed(MaxAdapterError e) { events.add("displayFailed " + e.getCode()); }
        @Override public void onInterstitialAdClicked() { events.add("clicked"); }
        @Override public void onInterstitialAdHidden() { events.add("hidden"); }
        /**
         * Only this callback runs onLoaded, so a show can be nested inside the load notification.
         */
        @Override public void onRewardedAdLoaded() { events.add("loaded"); onLoaded.run(); }
        @Override public void onRewardedAdLoadFailed(MaxAdapterError e) { events.add("loadFailed " + e.getCode()); }
        @Override public void onRewardedAdDisplayed() { events.add("displayed"); }
        @Override public void onRewardedAdDisplayFailed(MaxAdapterError e) { events.add("displayFailed " + e.getCode()); }
        @Override public void onRewardedAdVideoStarted() { events.add("started"); }
        @Override public void onRewardedAdVideoCompleted() { events.add("completed"); }
        @Override public void onRewardedAdClicked() { events.add("clicked"); }
        @Override public void onUserRewarded(MaxReward reward) { events.add("rewarded"); }
        @Override public void onRewardedAdHidden() { events.add("hidden"); }
        @Override public void onNativeAdLoaded(MaxNativeAd ad, Bundle extras) { events.add("loaded"); }
        /**
         * The native failure also records the message, because the expected entry tells the
         * missing-assets case apart by its text.
         */
        @Override public void onNativeAdLoadFailed(MaxAdapterError e) { events.add("loadFailed " + e.getCode() + " " + e.getMessage()); }
        @Override public void onNativeAdDisplayed(Bundle extras) { events.add("displayed"); }
        @Override public void onNativeAdClicked() { events.add("clicked"); }
    }

    private final Host host = new Host();

    @Before
    public void start() throws Exception {
        activity = GamePlayerActivityTest.launch();
        // reset comes after the launch, so anything forwarded during start-up is dropped and
        // lookups see only what the adapter forwards.
        SdkSide.reset();
        adapter = (ALAppicAdMediationAdapter) MaxAdapterHost.create(ALAppicAdMediationAdapter.class.getName(), activity);
    }

    private static MaxAdapterResponseParameters params(String placement) {
        Bundle custom = new Bundle();
        // Custom values arrive as strings. The tests expect is_muted "1" to reach the SDK as true
        // and key_dptitle to reach it as the text "Open".
        custom.putString("is_muted", "1");
        custom.putString("key_dptitle", "Open");
        return new MaxAdapterResponseParameters(placement, custom);
    }

    @Test
    public void initializeNeedsAnAppIdThenAnswersWithTheSdk() {
        Bundle server = new Bundle();
        // An app id of a single space is expected to give INITIALIZED_FAILURE, so a blank id
        // counts as missing.
        server.putString("app_id", " ");
        MaxAdapterHost.initialize(adapter, server, "unit", activity, (status, message) -> events.add(status.name()));
        server.putString("app_id", "app1");
        MaxAdapterHost.initialize(adapter, server, "unit", activity, (status, message) -> events.add(status.name()));
        // The app id is expected to go out with the application context as target, not with the
        // activity.
        assertTrue(SdkSide.handed(activity.getApplicationContext(), "app1"));
        // Answering through the last APSDKListener forwarded gives the second status,
        // INITIALIZED_SUCCESS.
        SdkSide.last(APSDKListener.class).onSDKInitializeSuccess();
        assertEquals(List.of("INITIALIZED_FAILURE", "INITIALIZED_SUCCESS"), events);
    }

    @Test
    public void interstitialLoadsMutedAndShowsOnTheHostsActivity() throws Exception {
        // Showing before any load is expected to report displayFailed -5001 straight away.
        adapter.showInterstitialAd(params("i1"), activity, host);
        adapter.loadInterstitialAd(params("i1"), activity, host);
        // Idling lets any load work posted to the main looper run, so the SDK ad exists before
        // last looks for it.
        shadowOf(Looper.getMainLooper()).idle();
        APAdInterstitial ad = SdkSide.last(APAdInterstitial.class);
        assertEquals("i1", ad.placementId);
        // The adapter is expected to hand this ad true, matching is_muted "1".
        assertTrue(SdkSide.handed(ad, true));
        APAdInterstitialListener sdk = SdkSide.listener(ad);
        // A failure and then a success on the same listener. The host should see loadFailed 204
        // followed by loaded, so the adapter forwards both.
        sdk.onApAdInterstitialLoadFail(ad, new APAdError(204, "no fill"));
        sdk.onApAdInterstitialLoadSuccess(ad);

        adapter.showInterstitialAd(params("i1"), activity, host);
        // After loaded, show is expected to hand the SDK the activity it was given.
        assertTrue(SdkSide.handed(ad, activity));
        sdk.onApAdInterstitialPresentSuccess(ad);
        sdk.onApAdInterstitialClick(ad);
        sdk.onAPAdInterstitialDismiss(ad);
        assertEquals(List.of("displayFailed -5001", "loadFailed 204", "loaded", "displayed", "clicked", "hidden"), events);
    }

    @Test
    public void rewardedShowsFromItsLoadedCallbackAndRewardsAPlayedVideo() throws Exception {
        // Showing from inside the loaded callback checks that the adapter is ready to show by the
        // time it reports loaded.
        onLoaded = () -> adapter.showRewardedAd(params("r1"), activity, host);
        adapter.loadRewardedAd(params("r1"), activity, host);
        shadowOf(Looper.getMainLooper()).idle();
        APAdRewardVideo ad = SdkSide.last(APAdRewardVideo.class);
        assertTrue(SdkSide.handed(ad, "Open"));
        APAdRewardVideoListener sdk = SdkSide.listener(ad);
        sdk.onAPAdRewardVideoLoadSuccess(ad);
        // The show nested in the loaded callback has already forwarded the activity by the time
        // onAPAdRewardVideoLoadSuccess returns.
        assertTrue(SdkSide.handed(ad, activity));
        sdk.onAPAdRewardVideoPresentSuccess(ad);
        // One play-complete callback is expected to give both completed and rewarded, after the
        // started entry that came with present success.
        sdk.onAPAdRewardVideoDidPlayComplete(ad);
        sdk.onAPAdRewardVideoDismiss(ad);
        assertEquals(List.of("loaded", "displayed", "started", "completed", "rewarded", "hidden"), events);
    }

    @Test
    public void nativeWithoutMediaFailsAsMissingAssets() throws Exception {
        adapter.loadNativeAd(params("n1"), activity, host);
        shadowOf(Looper.getMainLooper()).idle();
        APAdNative ad = SdkSide.last(APAdNative.class);
        // placementId is read through the APBaseAD cast.
        assertEquals("n1", ((APBaseAD) ad).placementId);
        assertTrue(SdkSide.handed(ad, "Open"));
        // A load success from the SDK for an ad with no media is expected to end in a load failure
        // rather than loaded.
        SdkSide.<APAdNativeListener>listener(ad).onApAdNativeDidLoadSuccess(ad);
        // The failure arrives later, so the loop waits up to 100 × 20 ms, about two seconds,
        // idling the main looper until the first event appears.
        for (int i = 0; i < 100 && events.isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(List.of("loadFailed -5400 Missing Native Ad Assets"), events);
    }
}
