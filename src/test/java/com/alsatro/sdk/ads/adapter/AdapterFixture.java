/*
 * Shared setup for the mediation adapter tests. Before each test it starts a local ad server,
 * points the SDK's config and bid URLs at it and launches the app. After each test it tears down
 * SDK state and stops the server. Subclasses queue bids on the server, record host callbacks in
 * events and check which tracking URLs the server received.
 */
package com.alsatro.sdk.ads.adapter;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.alsatro.sdk.ads.BlueXSdk;
import com.alsatro.sdk.common.proto.AdData;
import com.alsatro.sdk.common.proto.Config;
import com.alsatro.sdk.config.FeatureGate;
import com.alsatro.sdk.constants.ApiConstants;
import com.alsatro.server.AdPlatformServer;
import com.jallerio.GamePlayerActivityTest;

import org.junit.After;
import org.junit.Before;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The app started, the platform stand-in serving the bids a test gives it, and the host's events. */
public abstract class AdapterFixture {

    protected AdPlatformServer server;
    protected Activity activity;
    /**
     * Copy-on-write, so callbacks on other threads can append while a wait loop iterates the list.
     */
    protected final List<String> events = new CopyOnWriteArrayList<>();
    Thread.UncaughtExceptionHandler before;

    @Before
    public void startApp() throws Exception {
        // The server has to exist and the URLs have to be set before launch, so that the SDK's
        // first config and bid requests reach it.
        startServer();
        activity = GamePlayerActivityTest.launch();
    }

    protected void startServer() throws Exception {
        server = new AdPlatformServer();
        server.configuration = Config.Configuration.newBuilder().setVersion("v1").build();
        ApiConstants.CONFIG_URL = server.configUrl();
        ApiConstants.BID_URL = server.bidUrl();
        // Saved so that stopSdk can restore it, which keeps a handler installed during one test
        // from carrying into the next.
        before = Thread.getDefaultUncaughtExceptionHandler();
    }

    @After
    public void stopSdk() {
        FeatureGate.getInstance().readyListener = null;
        BlueXSdk.getInstance().stabilityMetrics.stop();
        Thread.setDefaultUncaughtExceptionHandler(before);
        server.stop();
    }

    protected AdData.BidResponse.SeatBid.Bid.Builder htmlBid() {
        // The win and loss URLs carry the ${AUCTION_PRICE} and ${AUCTION_LOSS} macros, so tests
        // can check the substituted values in the recorded hits. Returning the builder lets a test
        // change other fields before building.
        return AdData.BidResponse.SeatBid.Bid.newBuilder().setId("bid-1").setPrice(1.5).setExp(300)
            .setAdm("<a href=\"https://advertiser.example/landing\">Play</a>")
            .setNurl(server.url("/track/win?p=${AUCTION_PRICE}"))
            .setLurl(server.url("/track/loss?r=${AUCTION_LOSS}"))
            .setExt(AdData.BidResponse.SeatBid.Bid.BidExt.newBuilder().addImpTrackers(server.url("/track/imp")));
    }

    protected AdData.BidResponse.SeatBid.Bid htmlBid(String id, double price) {
        return htmlBid().setId(id).setPrice(price).build();
    }

    protected boolean hit(String prefix) {
        // A prefix match, so a check on a path passes whatever query string follows it.
        return server.hits.stream().anyMatch(h -> h.startsWith(prefix));
    }

    protected static void tap(View view) {
        long now = SystemClock.uptimeMillis();
        // Dispatching raw down and up events reaches touch listeners, which performClick would
        // skip.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 5, 5, 0));
    }
}
