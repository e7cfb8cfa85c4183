/*
 * Banner ad controller that extends APBaseAD, fills a caller-supplied ViewGroup and reports banner
 * events to a BannerListener. The constructor clears the container and sets the sizes on a
 * BannerLayoutHelper. checkAndLoad reports a show only when the container is visible; otherwise it
 * posts a delayed message to a Handler on the main looper. Impression counts per slot live in
 * impressionRecords, keyed by the handler's slotId and updated through recordImpression and
 * removeImpression. Loading, errors, readiness, refresh, destroy and message handling are passed
 * to JniLib1729765002, each with a distinct integer constant.
 */
package com.ap.android.trunk.sdk.ad.banner;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.ViewGroup;

import com.ap.android.trunk.sdk.ad.APADIntegrationHandler;
import com.ap.android.trunk.sdk.ad.APAdType;
import com.ap.android.trunk.sdk.ad.APBaseAD;
import com.ap.android.trunk.sdk.ad.base.WrapADBase;
import com.ap.android.trunk.sdk.ad.base.banner.BannerLayoutHelper;
import com.ap.android.trunk.sdk.ad.utils.MediaUtils;
import com.ap.android.trunk.sdk.ad.utils.ViewUtils;
import com.ap.android.trunk.sdk.core.APCore;
import com.ap.android.trunk.sdk.core.utils.LogUtils;
import com.ap.android.trunk.sdk.others.crypto.StringHelper;
import com.fort.andJni.JniLib1729765002;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Banner 广告
 */
public class APAdBanner extends APBaseAD {

    /**
     * Request counter starting at 0; being an AtomicLong, increments from different threads do not
     * lose counts.
     */
    private final AtomicLong requestCounter = new AtomicLong(0);
    /**
     * Impression records keyed by ad slot id. This is a plain HashMap, not synchronized, so
     * concurrent updates need outside coordination.
     */
    private final Map<String, ImpressionRecord> impressionRecords = new HashMap<>();
    private final ViewGroup container;
    private final BannerListener listener;
    final BannerLayoutHelper bannerView;

    private static final int STATE_LOADING = 1;
    private static final int STATE_SHOWING = 2;
    private static final int STATE_CLOSED = 3;
    private static final int STATE_DESTROYED = 4;
    /**
     * Delay in milliseconds (2000) before the message that checkAndLoad posts when the container
     * is not visible.
     */
    private static final int RETRY_DELAY_MS = 2000;

    private static final int STATE_IDLE = 3;
    private APADIntegrationHandler integrationHandler;
    long lastShownTime = 0;

    /**
     * Random UUID generated once per banner instance; notifyShown stamps it onto the ad response
     * before reporting a show.
     */
    private String sessionId = UUID.randomUUID().toString();
    String adId;

    private void setAdId(String adId) {
        this.adId = adId;
    }

    private void removeImpression(APADIntegrationHandler handler) {
        // Drops the record for this handler's slot, and a missing key changes nothing. A null
        // handler or adConfig throws NullPointerException here.
        impressionRecords.remove(handler.adConfig.slotId);
    }

    @Override
    public final APAdType getAdType() {
        return APAdType.BANNER;
    }

    // 消息处理由本地代码实现
    private final Handler messageHandler = new Handler(Looper.getMainLooper()) {

        @Override
        public final void handleMessage(Message msg) {
            // The Handler is bound to the main looper, so every message, including the delayed
            // STATE_LOADING message from checkAndLoad, is handled on the UI thread.
            JniLib1729765002.cV(this, msg, 442);
        }
    };

    /**
     * Callbacks the banner raises to its owner; dispatchClosed and dispatchClicked skip them when
     * the listener is null.
     */
    interface BannerListener {
        void onLoaded();

        void onFailed(int code, String message);

        void onClicked();

        void onClosed();
    }

    /**
     *
     * @param placementId
     *            广告位ID
     * @param viewGroup
     *            展示容器
     * @param listener
     *            广告事件的回调监听器
     */
    public APAdBanner(String placementId, ViewGroup viewGroup, BannerListener listener) {
        // BANNER is passed to the base class, matching what getAdType returns.
        super(placementId, APAdType.BANNER);
        this.listener = listener;
        this.container = viewGroup;
        // Clears the container up front so the banner starts from an empty view; a null viewGroup
        // fails here with NullPointerException.
        container.removeAllViews();
        bannerView = new BannerLayoutHelper(APCore.getContext());
        // Most spacing values are converted from dp to pixels with dipToPx, while gapD (12) and
        // the text sizes 14 and 11 are set as raw numbers.
        bannerView.gapA = MediaUtils.dipToPx(bannerView.context, 68.0F);
        bannerView.topPadding = MediaUtils.dipToPx(bannerView.context, 28.0F);
        bannerView.gapD = 12.0F;
        bannerView.gapB = MediaUtils.dipToPx(bannerView.context, 15.0F);
        bannerView.gapC = MediaUtils.dipToPx(bannerView.context, 14.0F);

        bannerView.textLeftMargin = MediaUtils.dipToPx(bannerView.context, 10.0F);
        bannerView.titleTextSize = 14;
        bannerView.subtitleTextSize = 11;
        bannerView.subtitleTopMargin = MediaUtils.dipToPx(bannerView.context, 5.0F);
        // gapE is a resource float times 5 plus textLeftMargin, which has already been converted
        // to pixels, so textLeftMargin must be set before this line.
        bannerView.gapE = MediaUtils.getResourceFloat(bannerView.context, StringHelper.bytesToString(new byte[]{}, new byte[]{})) * 5.0F + bannerView.textLeftMargin;
        bannerView.iconSize = MediaUtils.dipToPx(bannerView.context, 40.0F);
        bannerView.iconPadding = MediaUtils.dipToPx(bannerView.context, 14.0F);

    }


    private void checkAndLoad() {
        LogUtils.i(tag, StringHelper.bytesToString(new byte[]{}, new byte[]{}));
            // A visible container goes straight to notifyShown. Any other state posts message 1
            // (STATE_LOADING), delivered after 2000 ms.
            if (ViewUtils.isViewVisible(container)) {
                LogUtils.i(tag, StringHelper.bytesToString(new byte[]{}, new byte[]{}));
                notifyShown();
            } else {
                LogUtils.i(tag, StringHelper.bytesToString(new byte[]{}, new byte[]{}));
                messageHandler.sendEmptyMessageDelayed(STATE_LOADING, RETRY_DELAY_MS);
            }
    }

    private void notifyShown() {
        // Without a response or its data there is nothing to report, so no session id is set and
        // no show is marked.
        if (adResponse == null || adResponse.data == null) {
            return;
        }
        // The session id is attached before markShown and reportShow are called.
        adResponse.setSessionId(sessionId);
        markShown();
        reportShow();
    }

    // 已有记录则累加展示次数并刷新时间，否则新建记录
    static void recordImpression(APAdBanner banner, APADIntegrationHandler handler) {
        String key = handler.adConfig.slotId;
        Map<String, ImpressionRecord> records = banner.impressionRecords;
        // For example, if slot "a" already has a record, its showCount goes from 1 to 2 and
        // lastShownAt becomes the current time. Otherwise a new record stamped with the current
        // time is stored.
        if (records != null) {
            if (records.containsKey(key)) {
                ImpressionRecord record = banner.impressionRecords.get(key);
                record.showCount++;
                record.lastShownAt = System.currentTimeMillis();
                return;
            }
            banner.impressionRecords.put(key, new ImpressionRecord(System.currentTimeMillis()));
        }
    }

    static void dispatchClosed(APAdBanner banner) {
        BannerListener listener = banner.listener;
        if (listener != null) {
            listener.onClosed();
        }
        // The listener is told first, then handleClosed runs whether or not a listener exists.
        banner.handleClosed();
    }

    /**
     * A click only notifies the listener; this method changes no banner state.
     */
    static void dispatchClicked(APAdBanner banner) {
        BannerListener listener = banner.listener;
        if (listener != null) {
            listener.onClicked();
        }
    }

    /**
     * Each method from here on passes this object, its arguments and a distinct integer constant
     * to JniLib1729765002. cV is used for void results, cZ for boolean, cI for int and cJ for
     * long.
     */
    private void setImageAcceptedSize(int width, int height) {
        JniLib1729765002.cV(this, width, height, 452);
    }

    private void setRefreshTimer(int timer) {
        JniLib1729765002.cV(this, timer, 453);
    }

    private void addImpression(APADIntegrationHandler handler) {
        JniLib1729765002.cV(this, handler, 454);
    }

    private boolean hasImpression(String key) {
        return JniLib1729765002.cZ(this, key, 455);
    }

    private void handleShown(APADIntegrationHandler handler) {
        JniLib1729765002.cV(this, handler, 456);
    }

    private void handleClicked(APADIntegrationHandler handler) {
        JniLib1729765002.cV(this, handler, 457);
    }

    private int getRefreshInterval() {
        return JniLib1729765002.cI(this, 458);
    }

    private long getElapsedTime() {
        return JniLib1729765002.cJ(this, 459);
    }

    private void scheduleRefresh() {
        JniLib1729765002.cV(this, 460);
    }

    private void cancelRefresh() {
        JniLib1729765002.cV(this, 461);
    }

    protected boolean isDestroyed() {
        return JniLib1729765002.cZ(this, 462);
    }

    private void handleClose() {
        JniLib1729765002.cV(this, 463);
    }

    private void handleClick() {
        JniLib1729765002.cV(this, 464);
    }

    @Override
    public final void handleError(int code) {
        JniLib1729765002.cV(this, code, 445);
    }

    @Override
    public final void handleLoaded(APADIntegrationHandler handler) {
        JniLib1729765002.cV(this, handler, 446);
    }

    @Override
    public final void onAdLoaded(APADIntegrationHandler handler, WrapADBase adapter) {
        JniLib1729765002.cV(this, handler, adapter, 447);
    }

    @Override
    public final void startLoad() {
        JniLib1729765002.cV(this, 448);
    }

    /**
     * 销毁广告
     */
    @Override
    public void destroy() {
        JniLib1729765002.cV(this, 449);
    }

    @Override
    public final void finishLoad() {
        JniLib1729765002.cV(this, 450);
    }

    @Override
    public final boolean isReady() {
        return JniLib1729765002.cZ(this, 451);
    }

    /**
     * Impression entry for one slot. recordImpression reads and writes showCount and lastShownAt
     * directly, not through the getters.
     */
    static final class ImpressionRecord {
        int showCount;
        long lastShownAt;

        private static ImpressionRecord create() {
            // Builds a record stamped with the current time in milliseconds.
            return new ImpressionRecord(System.currentTimeMillis());
        }

        private int getShowCount() {
            return showCount;
        }

        private long getLastShownAt() {
            return lastShownAt;
        }

        ImpressionRecord(long time) {
            JniLib1729765002.cV(this, time, 443);
        }

        private void touch() {
            JniLib1729765002.cV(this, 444);
        }
    }

}
