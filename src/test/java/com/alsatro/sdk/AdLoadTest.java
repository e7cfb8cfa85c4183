/*
 * Robolectric tests that drive BlueXSdk end to end for banner, splash, interstitial, reward and
 * feed native ads. Each test queues bid responses on the inherited server and loads an ad through
 * the SDK. The load's listener either stores the ad or appends a word to the shared events list,
 * and Await waits until the load settles. The test then shows the ad and simulates by hand what
 * Robolectric does not do on its own: surface availability, player preparation, page loads, taps
 * and looper time. It asserts on the tracking paths the server recorded and on the exact order of
 * events.
 */
package com.alsatro.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.SurfaceTexture;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alsatro.sdk.ads.BlueXSdk;
import com.alsatro.sdk.ads.R;
import com.alsatro.sdk.ads.adtype.reward.ui.RewardImgPlayActivity;
import com.alsatro.sdk.ads.adapter.AdapterFixture;
import com.alsatro.sdk.ads.adtype.reward.ui.RewardVideoPlayActivity;
import com.alsatro.sdk.ads.config.BXAdConfig;
import com.alsatro.sdk.ads.interfaces.ad.BXBannerAdListener;
import com.alsatro.sdk.ads.interfaces.ad.BXInteractionAdListener;
import com.alsatro.sdk.ads.interfaces.ad.BXRewardAdListener;
import com.alsatro.sdk.ads.interfaces.ad.BXSplashAdListener;
import com.alsatro.sdk.ads.interfaces.ad.BXTemplateAd;
import com.alsatro.sdk.ads.interfaces.nativead.BXNativeAd;
import com.alsatro.sdk.ads.interfaces.nativead.BXNativeAdListener;
import com.alsatro.sdk.common.config.BXConfig;
import com.alsatro.sdk.common.error.BxError;
import com.alsatro.sdk.common.proto.AdData;
import com.alsatro.sdk.config.ConfigRequest;
import com.alsatro.sdk.loader.BannerAdLoader;
import com.alsatro.sdk.model.AdType;
import com.alsatro.sdk.util.CacheDirUtil;
import com.alsatro.sdk.util.FileNameUtil;
import com.iab.omid.library.bluexadai.Omid;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

/** Ads requested through BlueXSdk from the platform stand-in, shown in an activity. */
@RunWith(RobolectricTestRunner.class)
public class AdLoadTest extends AdapterFixture {

    /**
     * Runs before every test: the server is started first, then a new activity is built through
     * its full lifecycle and passed to init, so each test loads against that activity.
     */
    @Override
    @Before
    public void startApp() throws Exception {
        startServer();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        BlueXSdk.getInstance().init(activity, new BXConfig().isCanGetGAID(true).setIsAdult(true)
            .setCCPAConsent(true).setGDPRConsent(true));
    }

    /**
     * Every load in this class goes through here: codeId is sent as the bid request's imp tagid,
     * which the first banner test checks, and the same 1080×1920 template size is used for every
     * ad type.
     */
    static BXAdConfig config(String codeId) {
        BXAdConfig config = new BXAdConfig();
        config.codeId = codeId;
        config.setTemplateViewSize(1080, 1920);
        return config;
    }

    /** Puts the view on screen and lets layout and the SDK's main-thread work run. */
    void show(View view) {
        // Each call replaces the activity's whole content with a new FrameLayout, so only the
        // latest view is attached.
        FrameLayout content = new FrameLayout(activity);
        activity.setContentView(content);
        content.addView(view);
    }

    /** Loads a banner through the SDK; null when it failed (the failure is in events). */
    BXTemplateAd loadBanner(String codeId) {
        // A one-element array lets the anonymous listener hand the ad back, since it can only
        // capture effectively final locals.
        BXTemplateAd[] loaded = new BXTemplateAd[1];
        BlueXSdk.getInstance().loadBannerAd(activity, config(codeId), new BXBannerAdListener() {
            @Override
            public void onSuccess(BXTemplateAd ad) {
                loaded[0] = ad;
            }

            @Override
            public void onFailed(int code, String message) {
                // Failures go into the shared events list rather than the result, so callers read
                // the code and message from there.
                events.add("failed " + code + " " + message);
            }
        });
        // The wait ends on success or on any event at all, so events must be empty before this
        // call; an event left over from earlier ends it at once and the method may return null.
        Await.onMain("banner " + codeId, () -> loaded[0] != null || !events.isEmpty());
        return loaded[0];
    }

    @Test
    public void bannerIsBidForShownAndReportsWinImpressionAndClick() {
        // One queued bid answers the SDK's bid request; its 1.5 price is what getBidPrice must
        // return below.
        server.bids.add(htmlBid().build());
        BXTemplateAd ad = loadBanner("banner-1");
        assertNotNull(String.valueOf(events), ad);
        // The first recorded bid request must carry the placement as its tagid and a positive imp
        // width.
        AdData.BidRequest request = server.bidRequests.get(0);
        assertEquals("banner-1", request.getImp(0).getTagid());
        assertTrue(request.getImp(0).getW() > 0);
        assertEquals(1.5, ad.getBidPrice(), 0);

        // Reporting the auction win at 2.0 makes the SDK send the bid's win notice, awaited below
        // by its path with a price parameter.
        ad.biddingSuccess(2.0);
        // The listener is set before the view goes on screen, so the show callback is recorded.
        ad.setTemplateAdListener(new Recorder());
        show(ad.getTemplateView());
        Await.onMain("impression", () -> hit("/track/imp"));
        Await.until("win notice", () -> hit("/track/win?p="));
        assertTrue(events.contains("show"));

        // Two taps on the banner's web view must give a single click event, so repeated taps on
        // one ad are reported once.
        tap(ad.getTemplateView().findViewById(R.id.bx_ads_banner_web));
        tap(ad.getTemplateView().findViewById(R.id.bx_ads_banner_web));
        assertEquals(1, events.stream().filter("click"::equals).count());
    }

    @Test
    public void deliveredBannerIsRefilledAndTheNextRequestIsServedFromTheCache() {
        // Cache capability is switched on in the served configuration and fetched again; the wait
        // holds until the SDK's parsed config reports it, because the request completes later.
        server.configuration = server.configuration.toBuilder().setCacheCapabilityEnabled(true).build();
        ConfigRequest.getInstance().requestConfig();
        Await.until("config", () -> ConfigRequest.getInstance().getAdConfig() != null
            && ConfigRequest.getInstance().getAdConfig().isCacheCapabilityEnabled());
        server.bids.add(htmlBid().build());
        BXTemplateAd first = loadBanner("banner-4");
        // After the first banner is delivered, the SDK refills its banner cache; that costs a
        // second bid request, one for the load and one for the refill, hence the count of 2.
        Await.onMain("refill", () -> BlueXSdk.getInstance().getAdLoadManager().cacheLookup.getCaches(AdType.BANNER) != null
            && !BlueXSdk.getInstance().getAdLoadManager().cacheLookup.getCaches(AdType.BANNER).isEmpty());
        assertEquals(2, server.bidRequests.size());

        BXTemplateAd[] cached = new BXTemplateAd[1];
        // A second load of the same placement; its failure callback is left empty because only a
        // cache hit is expected here.
        BlueXSdk.getInstance().loadBannerAd(activity, config("banner-4"), new BXBannerAdListener() {
            @Override
            public void onSuccess(BXTemplateAd ad) {
                cached[0] = ad;
            }

            @Override
            public void onFailed(int code, String message) {
            }
        });
        // A hit is handed over at once, before any request.
        assertNotNull(cached[0]);
        // The cached ad must be a different object from the one delivered first, and ready to
        // show.
        assertTrue(cached[0] != first && cached[0].isReady());
    }

    @Test
    public void videoBannerPlaysAndSendsVastImpressionEventAndClickTracking() {
        // Runs the shared VAST banner flow on the default load path.
        playVideoBanner("banner-3");
    }

    @Test
    public void videoBannerOfTheRefactoredLoadReportsImpressionShowAndClickOnce() {
        // The banner load refactor flag is turned on in the served configuration, fetched again,
        // and awaited until BannerAdLoader reports it active.
        server.configuration = server.configuration.toBuilder().setBannerLoadRefactorEnabled(true).build();
        ConfigRequest.getInstance().requestConfig();
        Await.until("config", () -> BannerAdLoader.isRefactorEnabled());
        try {
            View view = playVideoBanner("banner-5");
            // This second tap follows the one inside playVideoBanner, yet the server must hold
            // exactly one VAST impression and one click tracking hit, and the listener exactly one
            // show and one click.
            view.findViewById(R.id.bx_ads_banner_video_parent).performClick();
            assertEquals(1, server.hits.stream().filter(h -> h.startsWith("/track/vimp")).count());
            assertEquals(1, server.hits.stream().filter(h -> h.startsWith("/track/vclick")).count());
            assertEquals("[show, click]", events.toString());
        } finally {
            // The SDK starts once per run, so the next tests load through the legacy arm again.
            ConfigRequest.getInstance().applyConfiguration(server.configuration.toBuilder()
                .setBannerLoadRefactorEnabled(false).build(), false);
        }
    }

    /** Loads a VAST banner, plays it and taps it once; returns its view. */
    View playVideoBanner(String codeId) {
        // The video URL and the bytes served at that path let the SDK download the media file
        // before playback.
        String video = server.url("/vast/v.mp4");
        server.documents.put("/vast/v.mp4", "video-bytes");
        // The SDK's copy lives in the video cache dir, named FileNameUtil.fromUrl of the URL plus
        // .mp4. Its media info is registered under that same context-and-Uri data source so the
        // player can open it, with a 15,000 ms duration and no preparation delay.
        File file = new File(CacheDirUtil.getVideoCacheDir(activity), FileNameUtil.fromUrl(video) + ".mp4");
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(activity, Uri.fromFile(file)), new ShadowMediaPlayer.MediaInfo(15_000, 0));
        // Each ShadowMediaPlayer the SDK creates is captured, so the test can drive the first one
        // by hand.
        List<ShadowMediaPlayer> players = new CopyOnWriteArrayList<>();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        // The VAST document names the impression URL, the start tracking URL, the click-through,
        // the click tracking URL and the MP4 media file the SDK downloads.
        server.bids.add(htmlBid().setAdm("<VAST version=\"4.0\"><Ad><InLine><AdTitle>Game</AdTitle>"
            + "<Impression>" + server.url("/track/vimp") + "</Impression><Creatives><Creative><Linear>"
            + "<TrackingEvents><Tracking event=\"start\">" + server.url("/track/vstart") + "</Tracking></TrackingEvents>"
            + "<VideoClicks><ClickThrough>https://advertiser.example/store</ClickThrough>"
            + "<ClickTracking>" + server.url("/track/vclick") + "</ClickTracking></VideoClicks>"
            + "<MediaFiles><MediaFile type=\"video/mp4\">" + video + "</MediaFile></MediaFiles>"
            + "</Linear></Creative></Creatives></InLine></Ad></VAST>").build());
        BXTemplateAd ad = loadBanner(codeId);
        assertNotNull(String.valueOf(events), ad);
        // The listener is set before the view is shown, so show and click reach the events list.
        ad.setTemplateAdListener(new Recorder());
        show(ad.getTemplateView());
        // The TextureView has no surface of its own here, so one is set and the SDK's listener is
        // told it is available at 280×44, which starts the player.
        TextureView texture = ad.getTemplateView().findViewById(R.id.bx_ads_banner_video_view);
        SurfaceTexture surface = new SurfaceTexture(0);
        texture.setSurfaceTexture(surface);
        texture.getSurfaceTextureListener().onSurfaceTextureAvailable(surface, 280, 44);
        // The video was downloaded first, so it plays from the file. A device reports a prepared
        // player through the looper; Robolectric does so within prepare(), before the listener is set.
        players.get(0).invokePreparedListener();
        // Both the VAST impression and the start tracking URL must be hit once playback begins.
        Await.onMain("VAST impression", () -> hit("/track/vimp") && hit("/track/vstart"));
        assertTrue(events.contains("show"));

        // A tap on the video area must open the VAST click-through as the next started activity
        // and send the click tracking URL.
        ad.getTemplateView().findViewById(R.id.bx_ads_banner_video_parent).performClick();
        Await.until("click tracking", () -> hit("/track/vclick"));
        assertEquals("https://advertiser.example/store",
            Shadows.shadowOf(activity.getApplication()).getNextStartedActivity().getDataString());
        assertTrue(events.contains("click"));
        return ad.getTemplateView();
    }

    @Test
    public void splashRendersAfterTheBiddingWinAndReportsImpressionClickAndSkip() {
        // The bid's extension carries advertiser info, an about link and a disclaimer with its
        // text, which the splash renders; OMID_1 in the bid's APIs enables Open Measurement for
        // this ad.
        AdData.BidResponse.SeatBid.Bid.Builder bid = htmlBid();
        bid.getExtBuilder().setAdvertiserinfo("erid: 2VtzqxYz").setAboutAdvertiserLink("https://advertiser.example/about")
            .setDisclaimer(AdData.BidResponse.SeatBid.Bid.BidExt.Disclaimer.newBuilder().setPercent(4).setText("Ad. Game Ltd"));
        server.bids.add(bid.addApi(AdData.APIFramework.OMID_1).build());
        // Same one-element array pattern as loadBanner, for the splash listener.
        BXTemplateAd[] loaded = new BXTemplateAd[1];
        BlueXSdk.getInstance().loadSplashAd(activity, config("splash-1"), new BXSplashAdListener() {
            @Override
            public void onLoadSuccess(BXTemplateAd ad) {
                loaded[0] = ad;
            }

            @Override
            public void onError(int code, String message) {
                // Errors, show, click and close all go to the shared events list, so the wait
                // below also ends on an error.
                events.add("error " + code);
            }

            @Override
            public void onAdShow() {
                events.add("show");
            }

            @Override
            public void onAdClick() {
                events.add("click");
            }

            @Override
            public void onAdClose(int code) {
                events.add("close " + code);
            }
        });
        Await.onMain("splash", () -> loaded[0] != null || !events.isEmpty());
        BXTemplateAd ad = loaded[0];
        assertNotNull(String.valueOf(events), ad);
        // The splash is ready as soon as it is delivered, before any win notice.
        assertTrue(ad.isReady());

        // The win is reported and its notice awaited before the splash is shown.
        ad.biddingSuccess(2.0);
        Await.until("win notice", () -> hit("/track/win?p="));
        // The container is made the activity's content before showSplashAd, so the splash renders
        // into an attached view.
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        ad.showSplashAd(container);
        Await.onMain("impression", () -> hit("/track/imp"));
        assertTrue(events.contains("show"));

        // The disclaimer text from the bid and its icon must both be visible.
        TextView disclaimer = container.findViewById(R.id.bx_ads_erid_text);
        assertEquals("Ad. Game Ltd", disclaimer.getText().toString());
        assertEquals(View.VISIBLE, disclaimer.getVisibility());
        assertEquals(View.VISIBLE, container.findViewById(R.id.bx_ads_erid_icon).getVisibility());

        WebView web = container.findViewById(R.id.bx_ads_splash_web);
        // OM measurement: the script goes into the page, and the session starts once it has loaded.
        assertTrue(Shadows.shadowOf(web).getLastLoadDataWithBaseURL().data.contains("omidSessionPlaceholder"));
        // The page is not actually loaded, so onPageFinished is called by hand; that finished load
        // is what starts the OM session checked next.
        Shadows.shadowOf(web).getWebViewClient().onPageFinished(web, "");
        assertTrue(Omid.isActive());
        // A tap on the web view reports a click; the landing URL the page then navigates to must
        // open outside the ad as the next started activity.
        tap(web);
        assertTrue(events.contains("click"));
        Shadows.shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://advertiser.example/landing");
        assertEquals("https://advertiser.example/landing",
            Shadows.shadowOf(activity.getApplication()).getNextStartedActivity().getDataString());

        // Skip closes the splash with code 1 in onAdClose.
        container.findViewById(R.id.bx_ads_splash_skip).performClick();
        assertTrue(events.contains("close 1"));
    }

    @Test
    public void interstitialRendersItsOffersAndSendsEachOffersLossNotice() {
        // Two offers answer one request: the second has its own id, a lower price of 1.0, and its
        // own win and loss URLs.
        server.bids.add(htmlBid().build());
        server.bids.add(htmlBid().setId("bid-2").setPrice(1.0).setNurl(server.url("/track/win2"))
            .setLurl(server.url("/track/loss2")).build());
        BXTemplateAd ad = loadInteraction("inter-1");
        // Both offers arrive as one ad, so the load reports a single loaded event.
        assertEquals("[loaded]", events.toString());
        assertTrue(ad.isReady());

        // Losing the auction at 1.2 with reason 102 must send each offer's loss notice, the first
        // with the reason in its query, and no win notice for either.
        ad.biddingFailed(1.2, 102);
        Await.until("loss notices", () -> hit("/track/loss?r=102") && hit("/track/loss2"));
        assertFalse(hit("/track/win"));
    }

    /** Records a full-screen ad's load; rendered is the ad once it can be shown. */
    class LoadRecorder implements BXInteractionAdListener, BXRewardAdListener {
        /**
         * volatile, so a value written by the SDK's callback is seen by the thread polling in
         * await.
         */
        volatile BXTemplateAd rendered;

        @Override
        public void onLoadSuccess(BXTemplateAd ad) {
            // Load success only adds an event; the ad is taken from onRenderSuccess, since it can
            // be shown only once rendered.
            events.add("loaded");
        }

        @Override
        public void onLoadFailed(int code, String message) {
            events.add("failed " + code);
        }

        @Override
        public void onLoadFailed(BxError error) {
            onLoadFailed(error.getCode(), error.getMessage());
        }

        @Override
        public void onRenderSuccess(BXTemplateAd ad) {
            rendered = ad;
        }

        @Override
        public void onRenderFailed(int code, String message) {
            events.add("render failed " + code);
        }

        @Override
        public void onRenderFail(int code, String message) {
            onRenderFailed(code, message);
        }

        BXTemplateAd await(String what) {
            // Ends on a render or on any event containing failed, which covers both load and
            // render failures; a bare loaded event keeps it waiting, and null is returned on
            // failure.
            Await.onMain(what, () -> rendered != null || events.stream().anyMatch(e -> e.contains("failed")));
            return rendered;
        }
    }

    BXTemplateAd loadInteraction(String codeId) {
        LoadRecorder recorder = new LoadRecorder();
        // The cast passes the recorder as an interstitial listener, since it implements both
        // listener types.
        BlueXSdk.getInstance().loadInteractionAd(activity, config(codeId), (BXInteractionAdListener) recorder);
        return recorder.await("interstitial " + codeId);
    }

    BXTemplateAd loadReward(String codeId) {
        LoadRecorder recorder = new LoadRecorder();
        BlueXSdk.getInstance().loadRewardVideoAd(activity, config(codeId), recorder);
        return recorder.await("reward " + codeId);
    }

    @Test
    public void nativeAdCarriesItsBidPriceAndLossNotice() {
        // The native ad is priced from the same bid at 1.5; losing at 2.0 with reason 101 must
        // send the loss notice with that reason in its query.
        server.bids.add(htmlBid().build());
        BXNativeAd[] loaded = new BXNativeAd[1];
        BlueXSdk.getInstance().loadFeedNativeAd(activity, config("native-1"), new BXNativeAdListener() {
            @Override
            public void onSuccess(BXNativeAd ad) {
                loaded[0] = ad;
            }

            @Override
            public void onFailed(int code, String message) {
                events.add("failed " + code);
            }
        });
        Await.onMain("native", () -> loaded[0] != null || !events.isEmpty());
        assertEquals(1.5, loaded[0].getBidPrice(), 0);
        loaded[0].biddingFailed(2.0, 101);
        Await.until("loss notice", () -> hit("/track/loss?r=101"));
    }

    @Test
    public void failedBidRequestReachesTheListenerAsAnError() {
        // The bid endpoint answers HTTP 500, which must reach the listener as code 1001 with
        // message HTTP 500 and deliver no ad.
        server.bidStatus = 500;
        assertNull(loadBanner("banner-2"));
        assertEquals("[failed 1001 HTTP 500]", events.toString());
    }

    /** A VAST offer whose video the stand-in serves; the player knows the downloaded file. */
    AdData.BidResponse.SeatBid.Bid vastBid(String id) {
        // Like playVideoBanner's offer, but paths are named after id so several offers can
        // coexist, and the ad declares a 15 s duration and a complete tracking URL. Its media info
        // is registered by the file's absolute path, the form the full-screen player opens.
        String video = server.url("/vast/" + id + ".mp4");
        server.documents.put("/vast/" + id + ".mp4", "video-bytes");
        File file = new File(CacheDirUtil.getVideoCacheDir(activity), FileNameUtil.fromUrl(video) + ".mp4");
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.getAbsolutePath()), new ShadowMediaPlayer.MediaInfo(15_000, 0));
        return htmlBid().setId(id).setAdm("<VAST version=\"4.0\"><Ad><InLine><AdTitle>Game</AdTitle>"
            + "<Impression>" + server.url("/track/" + id + "-imp") + "</Impression><Creatives><Creative><Linear>"
            + "<Duration>00:00:15</Duration><TrackingEvents>"
            + "<Tracking event=\"start\">" + server.url("/track/" + id + "-start") + "</Tracking>"
            + "<Tracking event=\"complete\">" + server.url("/track/" + id + "-complete") + "</Tracking></TrackingEvents>"
            + "<VideoClicks><ClickThrough>https://advertiser.example/store</ClickThrough></VideoClicks>"
            + "<MediaFiles><MediaFile type=\"video/mp4\">" + video + "</MediaFile></MediaFiles>"
            + "</Linear></Creative></Creatives></InLine></Ad></VAST>").build();
    }

    /** The screen's video surface becomes available, so its player prepares and plays. */
    static void playVideo(TextureView texture) {
        // A new SurfaceTexture is set on the view, and the SDK's listener is told it is available
        // at full-screen size.
        SurfaceTexture surface = new SurfaceTexture(0);
        texture.setSurfaceTexture(surface);
        texture.getSurfaceTextureListener().onSurfaceTextureAvailable(surface, 1080, 1920);
    }

    /** Loads an interstitial video ad and shows it; its video starts. */
    Dialog showInteraction(String codeId) {
        // The interstitial is shown as a dialog; the latest dialog is taken as its screen, and its
        // video view is given a surface.
        BXTemplateAd ad = loadInteraction(codeId);
        assertNotNull(String.valueOf(events), ad);
        ad.setInteractionAdListener(new InteractionRecorder());
        ad.showInteractionAd(activity);
        Dialog dialog = ShadowDialog.getLatestDialog();
        playVideo(dialog.findViewById(R.id.bx_ads_reward_video_view));
        return dialog;
    }

    /** Records an ad's events. */
    class Recorder implements BXTemplateAd.AdListener, BXTemplateAd.BaseAdListener {
        @Override
        public void onAdShow() {
            events.add("show");
        }

        @Override
        public void onAdClick() {
            events.add("click");
        }

        @Override
        public void onAdClose() {
            events.add("close");
        }

        @Override
        public void onAdVideoStart() {
            events.add("start");
        }

        @Override
        public void onAdVideoEnd() {
            events.add("end");
        }

        @Override
        public void onVideoError() {
            events.add("error");
        }
    }

    /**
     * Adds the reward word together with its validity flag.
     */
    class RewardRecorder extends Recorder implements BXTemplateAd.RewardAdListener {
        @Override
        public void onRewardArrived(boolean valid, Bundle extra) {
            events.add("reward " + valid);
        }
    }

    /**
     * Declares nothing of its own; it only gives Recorder's callbacks the interstitial listener
     * type.
     */
    class InteractionRecorder extends Recorder implements BXTemplateAd.InteractionAdListener {
    }

    @Test
    public void rewardedVideoPlaysCountsDownShowsItsEndCardAndRewardsOnClose() {
        server.bids.add(vastBid("rv"));
        BXTemplateAd ad = loadReward("reward-1");
        assertNotNull(String.valueOf(events), ad);
        ad.setRewardAdListener(new RewardRecorder());
        ad.showRewardVideoAd(activity);
        // The ad starts RewardVideoPlayActivity by intent, and the shadow only records that
        // intent, so the test builds the activity from it.
        Intent intent = Shadows.shadowOf(activity.getApplication()).getNextStartedActivity();
        RewardVideoPlayActivity page = Robolectric.buildActivity(RewardVideoPlayActivity.class, intent).setup().get();
        playVideo(page.findViewById(R.id.bx_ads_reward_video_view));
        Await.onMain("VAST impression", () -> hit("/track/rv-imp") && hit("/track/rv-start"));
        // Once the video starts, the countdown reads 14s and the close button stays hidden.
        assertEquals("[loaded, show, start]", events.toString());
        assertEquals("14s", ((TextView) page.findViewById(R.id.bx_ads_reward_video_time)).getText().toString());
        assertEquals(View.GONE, page.findViewById(R.id.bx_ads_reward_video_close).getVisibility());

        // Sixteen seconds of looper time take the 15 s video past its end. Complete tracking
        // fires, and the end card shows the VAST AdTitle and the close button.
        ShadowLooper.idleMainLooper(16, TimeUnit.SECONDS);
        Await.onMain("complete", () -> hit("/track/rv-complete"));
        ViewGroup endCard = page.findViewById(R.id.bx_ads_reward_endcard_view);
        assertEquals("[loaded, show, start, end]", events.toString());
        assertEquals(View.VISIBLE, endCard.getVisibility());
        assertEquals("Game", ((TextView) page.findViewById(R.id.bx_ads_endcard_native_title)).getText().toString());
        assertEquals(View.VISIBLE, page.findViewById(R.id.bx_ads_reward_video_close).getVisibility());

        // Closing after the end must grant a valid reward before the close event and finish the
        // page.
        page.findViewById(R.id.bx_ads_reward_video_close_touch_layer).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("[loaded, show, start, end, reward true, close]", events.toString());
        assertTrue(page.isFinishing());
    }

    @Test
    public void rewardedHtmlAdShowsItsOfferAndRewardsOnCloseAfterAnEarlierPageIsDestroyed() {
        // A first reward ad is shown and its page built; events are then cleared, so the next
        // load's wait starts empty.
        server.bids.add(htmlBid().build());
        loadReward("reward-4").showRewardVideoAd(activity);
        ActivityController<RewardImgPlayActivity> earlier = Robolectric.buildActivity(RewardImgPlayActivity.class,
                Shadows.shadowOf(activity.getApplication()).getNextStartedActivity()).setup();
        events.clear();
        server.bids.add(htmlBid().build());
        BXTemplateAd ad = loadReward("reward-2");
        assertNotNull(String.valueOf(events), ad);
        ad.setRewardAdListener(new RewardRecorder());
        ad.showRewardVideoAd(activity);
        // The earlier page is destroyed after the second ad is shown but before its page exists;
        // the second ad's events must still arrive intact.
        earlier.destroy();
        Intent intent = Shadows.shadowOf(activity.getApplication()).getNextStartedActivity();
        RewardImgPlayActivity page = Robolectric.buildActivity(RewardImgPlayActivity.class, intent).setup().get();
        WebView web = page.findViewById(R.id.bx_ads_reward_img_web);
        // The HTML offer is loaded into the page's web view and carries the bid's landing URL;
        // finishing its load by hand produces the impression.
        assertTrue(Shadows.shadowOf(web).getLastLoadDataWithBaseURL().data.contains("advertiser.example/landing"));
        Shadows.shadowOf(web).getWebViewClient().onPageFinished(web, "");
        Await.onMain("impression", () -> hit("/track/imp"));
        // An HTML reward still reports start, and later end, like a video.
        assertEquals("[loaded, show, start]", events.toString());
        assertEquals(View.GONE, page.findViewById(R.id.bx_ads_reward_img_close).getVisibility());

        // The close button stays hidden until 40 s of looper time have passed.
        ShadowLooper.idleMainLooper(40, TimeUnit.SECONDS);
        assertEquals(View.VISIBLE, page.findViewById(R.id.bx_ads_reward_img_close).getVisibility());
        page.findViewById(R.id.bx_ads_reward_img_close).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("[loaded, show, start, end, reward true, close]", events.toString());
        assertTrue(page.isFinishing());
    }

    /** The skip unlocks after its delay, the close and skip hit areas follow the bid within 0-300 dp, and the close reaches
     *  this ad's listener though a later interstitial has been shown since. */
    @Test
    public void interstitialVideoDialogIsSkippedThenClosed() {
        // The bid asks for a 40 dp close hit area and a 500 dp expand area. 500 is above the 300
        // dp ceiling, so the expand trigger gets 300 dp; at a density of 2, the widths would be 80
        // and 600 px.
        AdData.BidResponse.SeatBid.Bid.Builder bid = vastBid("iv").toBuilder();
        bid.getExtBuilder().setCloseBtnHitAreaDp(40).setCloseBtnHitAreaExpandToDp(500);
        server.bids.add(bid.build());
        Dialog dialog = showInteraction("inter-2");
        Await.onMain("VAST impression", () -> hit("/track/iv-imp") && hit("/track/iv-start"));
        assertEquals("[loaded, show, start]", events.toString());
        View skip = dialog.findViewById(R.id.bx_ads_reward_video_skip_touch_layer);
        assertEquals(View.GONE, skip.getVisibility());
        float density = activity.getResources().getDisplayMetrics().density;
        assertEquals(Math.round(40 * density), skip.getLayoutParams().width);
        assertEquals(Math.round(300 * density), dialog.findViewById(R.id.bx_ads_reward_video_skip_expand_trigger_layer).getLayoutParams().width);

        // After 6 s of looper time the skip hit area shows; skipping fills the end card with one
        // child and shows the close button.
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
        assertEquals(View.VISIBLE, skip.getVisibility());
        skip.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, ((ViewGroup) dialog.findViewById(R.id.bx_ads_reward_endcard_view)).getChildCount());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.bx_ads_reward_video_close).getVisibility());
        // A second interstitial is loaded and shown on top with its own close word. Its load adds
        // one more loaded event. The single plain close in the list proves that the tap reached
        // the first ad's listener.
        server.bids.add(vastBid("iv-later"));
        BXTemplateAd later = loadInteraction("inter-5");
        later.setInteractionAdListener(new InteractionRecorder() {
            @Override
            public void onAdClose() {
                events.add("later close");
            }
        });
        later.showInteractionAd(activity);
        dialog.findViewById(R.id.bx_ads_reward_video_close_touch_layer).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("[loaded, show, start, loaded, close]", events.toString());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void offerWhoseVideoCannotBeFetchedReachesTheListenerAsAnError() {
        // Removing the video document makes the media download fail: the load succeeds, then
        // rendering fails with 2004, and loadReward returns null.
        server.bids.add(vastBid("bad"));
        server.documents.remove("/vast/bad.mp4");
        assertNull(loadReward("reward-3"));
        assertEquals("[loaded, render failed 2004]", events.toString());
    }

    @Test
    public void twoOfferInterstitialPlaysBothVideosThenTheirEndCard() {
        // Both VAST offers go into one interstitial and play in order: 16 s of looper time ends
        // the first, and its completion is followed by the second's start; another 16 s ends the
        // second.
        server.bids.add(vastBid("o1"));
        server.bids.add(vastBid("o2"));
        Dialog dialog = showInteraction("inter-3");
        Await.onMain("first offer", () -> hit("/track/o1-imp") && hit("/track/o1-start"));
        ShadowLooper.idleMainLooper(16, TimeUnit.SECONDS);
        Await.onMain("second offer", () -> hit("/track/o1-complete") && hit("/track/o2-start"));
        ShadowLooper.idleMainLooper(16, TimeUnit.SECONDS);
        Await.onMain("second offer's end", () -> hit("/track/o2-complete"));
        ShadowLooper.idleMainLooper();
        // The listener sees one start and one end for the whole ad, not one per offer; the end
        // card lists both offers, with the second's title from its AdTitle.
        assertEquals("[loaded, show, start, end]", events.toString());
        assertEquals("Game", ((TextView) dialog.findViewById(R.id.bx_ads_endcard_multiple_second_title)).getText().toString());

        // The first offer's install button must open its store click-through and report a click,
        // after which close dismisses the dialog.
        dialog.findViewById(R.id.bx_ads_endcard_multiple_first_install_btn).performClick();
        assertEquals("https://advertiser.example/store",
            Shadows.shadowOf(activity.getApplication()).getNextStartedActivity().getDataString());
        dialog.findViewById(R.id.bx_ads_reward_video_close_touch_layer).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("[loaded, show, start, end, click, close]", events.toString());
        assertFalse(dialog.isShowing());
    }
}
