/*
 * Holds what every ad shares: the application context, a main-thread Handler and the metrics
 * objects that record its load and network events. init or bindEnvironment sets the metrics, and
 * setChainTracker pushes the tracker into whichever of them exist. Because init passes the current
 * chainTracker field on, a tracker set before init reaches the new metrics. sendBidRequest builds
 * the protobuf request and reports its start and outcome to adContext. It then moves back to the
 * main thread through handler before calling the listener.
 */
package com.alsatro.sdk.l;

import android.content.Context;
import android.os.Handler;

import com.alsatro.sdk.ads.config.BXAdConfig;
import com.alsatro.sdk.callback.BidListener;
import com.alsatro.sdk.chain.AdChainTracker;
import com.alsatro.sdk.common.AdConstants;
import com.alsatro.sdk.common.core.PlatformSdk;
import com.alsatro.sdk.common.error.AdError;
import com.alsatro.sdk.common.error.BxErrorCode;
import com.alsatro.sdk.common.proto.AdData;
import com.alsatro.sdk.config.ConfigImpl;
import com.alsatro.sdk.constants.ApiConstants;
import com.alsatro.sdk.metrics.AdChainMetrics;
import com.alsatro.sdk.metrics.AdChainMetricsImpl;
import com.alsatro.sdk.metrics.AdContext;
import com.alsatro.sdk.metrics.NetworkMetricsImpl;
import com.alsatro.sdk.metrics.ResourceMetrics;
import com.alsatro.sdk.metrics.ResourceMetricsImpl;
import com.alsatro.sdk.net.ResponseCallback;
import com.alsatro.sdk.net.http.HttpClient;
import com.alsatro.sdk.privacy.PrivacyManager;
import com.alsatro.sdk.util.Logger2;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Base of the SDK's ad classes: the bid request, the expiry check, and the metrics the ad reports
 * to (bound at init, or again when the ad is taken from the cache).
 */
public abstract class Ad {

    /**
     * Where the ad logo leads; the server config sets it.
     */
    public static String logoClickUrl;

    public final Context appContext;
    public final Handler handler;
    public String adType = "";
    public AdChainTracker chainTracker;
    public AdContext adContext;
    public AdChainMetrics chainMetrics;
    public ResourceMetrics resourceMetrics;
    /** How long a loaded ad stays valid, in ms; a bid's exp replaces it. */
    public long timeoutMs = AdConstants.CACHE_EXPIRY_MS;
    /** The host runs its own auction: the ad renders after biddingSuccess. */
    public boolean enableBidding;

    public Ad(Context context) {
        // Keeping the application context rather than the one passed in keeps an Activity from
        // being held for the ad's lifetime.
        this.appContext = context.getApplicationContext();
        // The Handler is bound to the main looper, so everything posted through it runs on the UI
        // thread in the order it was posted.
        this.handler = new Handler(context.getMainLooper());
    }

    /**
     * The prefix of this ad's log lines.
     */
    public abstract String getLogTag();

    /**
     * Frees what the ad holds; the ad's handle calls it from destroy.
     */
    public void release() {
    }

    public Handler handler() {
        return handler;
    }

    /**
     * An ad loaded directly (not from the cache) reports to metrics of its own.
     */
    public void init(String type, BXAdConfig config) {
        this.adType = type;
        // Every init creates a fresh ResourceMetricsImpl; it gets the tracker only through
        // setChainTracker, which bindEnvironment calls.
        this.resourceMetrics = new ResourceMetricsImpl(appContext);
        // NetworkMetricsImpl serves as the AdContext here.
        bindEnvironment(new AdChainMetricsImpl(appContext), new NetworkMetricsImpl(appContext), chainTracker);
    }

    public void setChainTracker(AdChainTracker tracker) {
        this.chainTracker = tracker;
        // A null tracker is stored in the field but not pushed to the metrics, so they keep any
        // tracker they already had.
        if (tracker == null) {
            return;
        }
        if (chainMetrics != null) {
            chainMetrics.setTracker(tracker);
        }
        if (adContext != null) {
            adContext.setTracker(tracker);
        }
        if (resourceMetrics != null) {
            resourceMetrics.setTracker(tracker);
        }
    }

    /**
     * Binds the metrics of the load in progress; subclasses hand them on to their parts.
     */
    public void bindEnvironment(AdChainMetrics metrics, AdContext context, AdChainTracker tracker) {
        this.chainMetrics = metrics;
        this.adContext = context;
        setChainTracker(tracker);
    }

    /**
     * True while the ad loaded at requestTime is younger than timeoutMs.
     */
    public boolean isWithinExpiry(long requestTime, String tag) {
        // Example: with timeoutMs = 60000, an ad requested 59,999 ms ago is valid and one
        // requested 60,000 ms ago is expired; wall-clock time is used, so a clock change shifts
        // the result.
        boolean valid = System.currentTimeMillis() - requestTime < timeoutMs;
        if (!valid) {
            Logger2.info(tag + "广告已过期, 请求时间: " + requestTime + ", 有效期: " + timeoutMs + " ms");
        }
        return valid;
    }

    /**
     * POSTs a BidRequest for the impression to the platform's bid endpoint; the listener gets the
     * bids of the response, or the error, on the main thread after what the ad posted before.
     */
    public void sendBidRequest(Context context, AdData.BidRequest.Imp imp, BXAdConfig config, BidListener listener) {
        final String url = ApiConstants.BID_URL;
        // Each request gets a new random UUID as its id; adType comes from init, so it is empty if
        // init has not run.
        AdData.BidRequest.Builder request = AdData.BidRequest.newBuilder()
            .setId(UUID.randomUUID().toString())
            .addImp(imp)
            .setDevice(PlatformSdk.device().getDeviceInfo())
            .setApp(PlatformSdk.getAppInfo(context))
            .setSdkVersion(ConfigImpl.getInstance().getSdkVersion())
            .setAdType(adType);
        // Null when there is no privacy field to send.
        AdData.BidRequest.User user = PrivacyManager.getInstance().buildUser();
        if (user != null) {
            request.setUser(user);
        }
        // adContext is null until init or bindEnvironment runs; the request is then sent without
        // network events.
        if (adContext != null) {
            // The false argument marks this as a live request, not a cache one.
            adContext.onRequestStart(url, adType, false);
        }
        // config must be non-null here, although it is only used for this log line.
        Logger2.info(getLogTag() + "发起广告请求: " + config.getCodeId());
        // The callback runs on the executor thread, which is why results are posted to handler
        // below.
        HttpClient.getInstance().post(url, request.build().toByteArray(), new ResponseCallback() {
            @Override
            public void onSuccess(byte[] response) {
                // Bids from all seat bids are flattened into one list in response order; a
                // response with no bids still counts as success, with an empty list.
                List<AdData.BidResponse.SeatBid.Bid> bids = new ArrayList<>();
                try {
                    for (AdData.BidResponse.SeatBid seatBid : AdData.BidResponse.parseFrom(response).getSeatbidList()) {
                        bids.addAll(seatBid.getBidList());
                    }
                } catch (Exception e) {
                    // A parse failure goes through onError, so adContext records a failure instead
                    // of a success.
                    onError(AdError.create(BxErrorCode.HTTP_RESPONSE_PARSE_FAILED, "广告响应解析失败").withCause(e));
                    return;
                }
                if (adContext != null) {
                    adContext.onRequestSuccess(url, false);
                }
                handler.post(() -> listener.onSuccess(bids));
            }

            @Override
            public void onError(AdError error) {
                if (adContext != null) {
                    adContext.onRequestFail(url, error, false);
                }
                handler.post(() -> listener.onError(error));
            }
        });
    }
}
