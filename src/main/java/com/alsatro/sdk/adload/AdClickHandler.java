/*
 * Reads click settings from a bid's extension and opens click links with a view intent, reporting
 * each outcome to the chain metrics when they are given. handleClick is the single path out of the
 * app: the logo listener and the end-card handler both end in it, the end card after firing its
 * tracking link. Every getter falls back to a default when the bid or its extension is absent.
 */
package com.alsatro.sdk.adload;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alsatro.sdk.callback.AdClickCallback;
import com.alsatro.sdk.common.error.AdError;
import com.alsatro.sdk.common.error.BxErrorCode;
import com.alsatro.sdk.common.proto.AdData;
import com.alsatro.sdk.l.Ad;
import com.alsatro.sdk.metrics.AdChainMetrics;
import com.alsatro.sdk.util.Logger2;
import com.alsatro.sdk.util.OnViewClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Click helpers for a bid.
 */
public final class AdClickHandler {

    /**
     * The close button's hit areas as "base_expanded" in dp, 100 for a value the bid leaves out.
     */
    public static String getClickHitAreaMark(AdData.BidResponse.SeatBid.Bid bid) {
        // Both values default to 100; for example, an extension that sets only a 48 base gives
        // "48_100".
        int base = 100;
        int expanded = 100;
        if (bid != null && bid.hasExt()) {
            AdData.BidResponse.SeatBid.Bid.BidExt ext = bid.getExt();
            if (ext.hasCloseBtnHitAreaDp()) {
                base = ext.getCloseBtnHitAreaDp();
            }
            if (ext.hasCloseBtnHitAreaExpandToDp()) {
                expanded = ext.getCloseBtnHitAreaExpandToDp();
            }
        }
        return base + "_" + expanded;
    }

    /**
     * Opens an ad's link outside the app (browser, store or deep link). The callback is told that
     * the app goes to the background; metrics get the click's outcome.
     */
    public static void handleClick(Context context, String url, AdClickCallback callback, AdChainMetrics metrics, int clickType, String rid) {
        // An empty or null link fails with a missing-parameter error, and the callback is never
        // touched.
        if (TextUtils.isEmpty(url)) {
            if (metrics != null) {
                metrics.onClickFail(String.valueOf(clickType), AdError.create(BxErrorCode.PARAM_MISSING, "点击链接为空"));
            }
            return;
        }
        try {
            Logger2.debug("广告点击跳转(type=" + clickType + ", rid=" + rid + ") : " + url);
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            // The context may be the application rather than an Activity, and starting an activity
            // from a non-Activity context requires a new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            if (metrics != null) {
                metrics.onClickSuccess(url);
            }
            // The callback hears onStop only after startActivity has returned without throwing.
            if (callback != null) {
                callback.onStop();
            }
        } catch (Throwable e) {
            // A failure such as no app handling the link is logged and reported as a show failure;
            // the callback is not told.
            Logger2.error("广告点击跳转异常 : " + e);
            if (metrics != null) {
                metrics.onClickFail(String.valueOf(clickType), AdError.create(BxErrorCode.AD_SHOW_FAILED, "点击跳转异常").withCause(e));
            }
        }
    }

    /**
     * The ad label opens the configured logo link.
     */
    public static void bindLogoClick(Context context, TextView logoView, String tag, AdClickCallback callback) {
        if (logoView == null) {
            return;
        }
        logoView.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View v) {
                Logger2.debug(tag + "点击广告标识");
                // The logo link is read at click time, so a later change to it applies to views
                // bound earlier; no metrics, type 0 and an empty rid are passed.
                handleClick(context, Ad.logoClickUrl, callback, null, 0, "");
            }
        });
    }

    public static int getClickType(AdData.BidResponse.SeatBid.Bid bid) {
        return bid != null && bid.hasExt() ? bid.getExt().getClickType() : 0;
    }

    /**
     * The bid's third-party impression links.
     */
    public static List<String> getImpressionUrls(AdData.BidResponse.SeatBid.Bid bid) {
        // Every case returns a fresh list, so callers may change it without affecting the bid.
        if (bid == null || !bid.hasExt()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(bid.getExt().getImpTrackersList());
    }

    /**
     * Whether the whole ad area (video layer, end card, container) takes a click: the bid carries
     * no switch for it, so any bid does.
     */
    public static boolean isClickable(AdData.BidResponse.SeatBid.Bid bid) {
        return bid != null;
    }

    /**
     * An end card's click: its click-tracking link is reported, then the click link opens.
     */
    public static void handleClickCompanion(Context context, String url, String trackUrl, AdChainMetrics metrics, int clickType, String rid) {
        // The tracking report goes out first and whether or not the link then opens; no callback
        // is passed, so no onStop follows.
        if (!TextUtils.isEmpty(trackUrl)) {
            TrackingReporter.report(trackUrl, 0, "EndCard->");
        }
        handleClick(context, url, null, metrics, clickType, rid);
    }
}
