/*
 * Every own-demand ad adds itself to a static weak set as it is built. find can then map a
 * download source back to its ad, and the entry goes away once the ad is garbage-collected.
 * Download and install reports from outside arrive through the onDownload methods and
 * onAppInstalled, which relay them to hooks that a subclass overrides; by default these do nothing
 * or only log. registerView captures the container's size into adRect and hooks touches on the
 * click view.
 */
package com.ap.android.trunk.sdk.ad.api;

import android.view.View;

import com.ap.android.trunk.sdk.ad.AdRetryHelper.AdRect;
import com.ap.android.trunk.sdk.core.utils.LogUtils;
import com.ap.android.trunk.sdk.others.crypto.StringHelper;
import com.ap.android.trunk.sdk.others.database.CacheRecord;
import com.ap.android.trunk.sdk.others.model.AdConfig;
import com.ap.android.trunk.sdk.others.model.ThirdPartyEventHandler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Base of the own-demand ads: their urls, state and tracking come from the subclass; this keeps
 * the live ads (found by request id, the "source" of a download), the third-party download
 * handlers and the routing of download and install events to the subclass's hooks.
 */
public abstract class APIBaseAD {

    private static final String TAG = StringHelper.bytesToString(new byte[]{}, new byte[]{});
    /**
     * Weak keys mean the set holds no strong reference, so an ad that nothing else holds drops out
     * without a remove call. WeakHashMap isn't thread-safe, which is why both the add and the scan
     * lock on the set.
     */
    private static final Set<APIBaseAD> ADS = Collections.newSetFromMap(new WeakHashMap<APIBaseAD, Boolean>());

    /**
     * Public and unsynchronized: callers add and read handlers on the list directly.
     */
    public final List<ThirdPartyEventHandler> eventHandlers = new ArrayList<>();
    private AdRect adRect;

    protected APIBaseAD() {
        // The ad is added before the subclass constructor has run, so getRequestId may still be
        // null at this point; find copes, because source.equals(null) is false.
        synchronized (ADS) {
            ADS.add(this);
        }
    }

    // The live ad whose request id is the given download source
    public static APIBaseAD find(String source) {
        // A null source matches nothing, rather than matching an ad whose request id is null.
        if (source == null) {
            return null;
        }
        synchronized (ADS) {
            // Linear scan in the hash map's order; if two live ads share a request id, which one
            // is returned isn't fixed.
            for (APIBaseAD ad : ADS) {
                if (source.equals(ad.getRequestId())) {
                    return ad;
                }
            }
        }
        return null;
    }

    public AdRect getAdRect() {
        return adRect;
    }

    public void registerView(View container, View clickView) {
        // The rect records the container's size and padding at the moment of the call. Before the
        // container has been laid out, getWidth and getHeight are 0, so the rect is empty.
        adRect = new AdRect(0, 0, container.getWidth(), container.getHeight(), container.getPaddingLeft(), container.getPaddingTop());
        // setOnTouchListener replaces any touch listener the click view already had.
        clickView.setOnTouchListener(new APIBaseAD$6(this, container));
    }

    // Tracks a view that the ad is shown in: its bounds and its clicks
    public void track(View view, ClickInfo info) {
        // The ClickInfo is not used; the one view serves as both the container and the click view.
        registerView(view, view);
    }

    public abstract String getClickUrl();

    public abstract String getDownloadUrl();

    public abstract String getImpressionUrl();

    public abstract String getCloseUrl();

    public abstract String getIconUrl();

    public abstract String getImageUrl();

    public abstract String getVideoUrl();

    public abstract void trackEvent(APIADTracking.API_TRACK_EVENT event, AdRect adRect);

    protected abstract String getRequestId();

    protected abstract String getExtraInfo();

    protected abstract String getAppKey();

    protected abstract void handleEvent(Object constant, String secret, String data);

    protected abstract void handleEvent(String secret);

    public abstract boolean isVideo();

    public abstract boolean click(ClickInfo clickInfo);

    public abstract boolean click(ClickInfo info, boolean fetchPreLoad);

    public abstract boolean isReady();

    public abstract boolean isValid();

    public abstract boolean isCloseable();

    public abstract boolean isExpired();

    public abstract boolean isShown();

    public abstract AdConfig getConfig();

    public abstract long getExpireTime();

    public abstract float getPrice();

    public abstract void show();

    public abstract void close();

    public abstract void start();

    public abstract void pause();

    public abstract void resume();

    public abstract void stop();

    public abstract void destroy();

    public void onVideoResume() {
        LogUtils.d(TAG, StringHelper.bytesToString(new byte[]{}, new byte[]{}) + getRequestId());
    }

    public void onVideoProgress(int duration, int currentPosition) {
    }

    /**
     * Subclass hooks; they are empty by default, so an ad that doesn't override them ignores the
     * event.
     */
    public void onDownloadQueued(CacheRecord record) {
    }

    public void onDownloadRecordUpdated(CacheRecord record) {
    }

    public void onDownloadStarted(String key, String packageName, String schema) {
    }

    public void onDownloadCompleted(String key, String packageName, String path, String schema) {
    }

    // The service reports a download as it goes: first progress, then the saved record, or a failure
    public void onDownloadProgress(String apkPath, String url, int soFarBytes) {
        // Only the path and url are passed on. The path becomes the key, the package name is null,
        // the url fills the schema parameter and soFarBytes is dropped, so every progress report
        // calls onDownloadStarted again.
        onDownloadStarted(apkPath, null, url);
    }

    public void onDownloadRecorded(CacheRecord record) {
        // Queued is reported before completed, both from the same record. The record's mime, path,
        // url and extra fill the key, packageName, path and schema parameters, in that order.
        onDownloadQueued(record);
        onDownloadCompleted(record.mime, record.path, record.url, record.extra);
    }

    public void onDownloadFinished(CacheRecord record) {
        onDownloadRecordUpdated(record);
    }

    /**
     * Failures and installs are only logged; a subclass must override these methods to react to
     * them.
     */
    public void onDownloadFailed(String apkPath, String url) {
        LogUtils.w(TAG, StringHelper.bytesToString(new byte[]{}, new byte[]{}) + apkPath + url);
    }

    public void onAppInstalled(String key, String source, String packageName, String label) {
        LogUtils.i(TAG, StringHelper.bytesToString(new byte[]{}, new byte[]{}) + packageName + label);
    }

    // The click patterns of an ad's material, which the splash adapters hold
    public static final class MaterialClickPatterns {
    }
}
