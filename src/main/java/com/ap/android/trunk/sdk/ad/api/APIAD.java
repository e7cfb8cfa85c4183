/*
 * Holds one parsed ad response and reports its tracking events. parse builds an instance from the
 * response JSON: status code, app key and request id from the root, and an AdInfo (config,
 * response, template, tracking) from the first entry of the ad array. The URL getters scan the
 * lists inside adInfo.response for the first entry with a given numeric type. trackEvent and
 * onVideoProgress send tracking URLs through AdRetryHelper.trackUrls, and remove them once sent,
 * so each fires once. The download callbacks match eventHandlers by package name to forward
 * download events, and many other overrides hand their work to JniLib1729765002.
 */
package com.ap.android.trunk.sdk.ad.api;

import android.content.Context;

import com.ap.android.trunk.sdk.ad.AdRetryHelper;
import com.ap.android.trunk.sdk.ad.AdRetryHelper.AdRect;
import com.ap.android.trunk.sdk.core.utils.CoreUtils;
import com.ap.android.trunk.sdk.core.utils.LogUtils;
import com.ap.android.trunk.sdk.others.crypto.StringHelper;
import com.ap.android.trunk.sdk.others.database.CacheRecord;
import com.ap.android.trunk.sdk.others.model.AdButton;
import com.ap.android.trunk.sdk.others.model.AdConfig;
import com.ap.android.trunk.sdk.others.model.AdInfo;
import com.ap.android.trunk.sdk.others.model.AdResponse;
import com.ap.android.trunk.sdk.others.model.AdTemplate;
import com.ap.android.trunk.sdk.others.model.StreamUtils;
import com.ap.android.trunk.sdk.others.model.ThirdPartyEventHandler;
import com.ap.android.trunk.sdk.others.model.TrackItem;
import com.fort.andJni.JniLib1729765002;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 该类对应广告请求的返回
 */
public class APIAD extends APIBaseAD {
    /**
     * Log tag used by this class's debug and warning logs.
     */
    private static final String TAG = StringHelper.bytesToString(new byte[]{}, new byte[]{});
    /**
     * Set by parse from the response root and returned by getRequestId.
     */
    String requestId;
    /**
     * Written only by setExtraInfo and read by getExtraInfo.
     */
    String extraInfo;
    private String appKey;
    /**
     * Set by parse from the extension entries; when there are several entries, the last one's flag
     * wins.
     */
    public boolean enabled;
    /**
     * Set from the response root; isAvailable requires it to be 200.
     */
    int statusCode;
    private String title;
    /**
     * Stays null when the ad array is empty or any required ad part fails to parse, because parse
     * assigns it only after every part is built.
     */
    public AdInfo adInfo;
    /**
     * Set to the matched download's key: the record's mime on queue, or the key argument on
     * completion.
     */
    private String pendingKey;
    private Context context;

    @Override
    public final String getClickUrl() {
        String clickUrl = null;
        try {
            for (AdButton button : adInfo.response.buttons) {
                if (button.type == 9) {
                    if (CoreUtils.isNotEmpty(button.url)) {
                        clickUrl = button.url;
                    } else {
                        clickUrl = "";
                    }
                    break;
                }
            }
        } catch (Exception e) {

        }
        return clickUrl;
    }

    @Override
    public final String getDownloadUrl() {
        String clickUrl = null;
        try {
            for (AdButton button : adInfo.response.buttons) {
                if (button.type == 11) {
                    if (CoreUtils.isNotEmpty(button.url)) {
                        clickUrl = button.url;
                    } else {
                        clickUrl = "";
                    }
                    break;
                }
            }
        } catch (Exception e) {

        }
        return clickUrl;
    }

    @Override
    public final void trackEvent(APIADTracking.API_TRACK_EVENT event, AdRect adRect) {
        LogUtils.v(StringHelper.bytesToString(new byte[]{}, new byte[]{}), StringHelper.bytesToString(new byte[]{}, new byte[]{}) + event.name() + StringHelper.bytesToString(new byte[]{}, new byte[]{}) + adRect);
        try {
            // A separate copy is needed because the stored list is cleared before the URLs are
            // reported.
            List<String> urls = new LinkedList<>();
            if (adInfo.tracking.getTrackingUrls(event) != null) {
                urls.addAll(adInfo.tracking.getTrackingUrls(event).urls);
                if (adInfo.tracking.getTrackingUrls(event).urls != null) {
                    adInfo.tracking.getTrackingUrls(event).urls.clear();
                }
            }

            LogUtils.d(TAG, StringHelper.bytesToString(new byte[]{}, new byte[]{}) + event);

            for (String url : urls)
                LogUtils.d(TAG, StringHelper.bytesToString(new byte[]{}, new byte[]{}) + url);

            // Nothing is sent when the event had no URLs or they were already used up.
            if (urls.size() > 0)
                reportUrls(urls, adRect);
        } catch (Exception e) {
            LogUtils.w(TAG, "", e);
            CoreUtils.handleExceptions(e);
        }
    }

    /**
     * Sends the URLs through AdRetryHelper with the ad's rect and a null third argument.
     */
    private static void reportUrls(List<String> urls, AdRect adInfo) {
        AdRetryHelper.trackUrls(urls, adInfo, null);
    }

    @Override
    public final String getImpressionUrl() {
        try {
            for (TrackItem imp : adInfo.response.trackItems) {
                if (imp.type == 5)
                    return imp.url;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public final String getCloseUrl() {
        try {
            for (TrackItem imp : adInfo.response.trackItems) {
                if (imp.type == 6)
                    return imp.url;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public final String getIconUrl() {
        try {
            for (StreamUtils material : adInfo.response.materials) {
                if (material.type == 2)
                    return material.url;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public final String getImageUrl() {
        try {
            for (StreamUtils material : adInfo.response.materials) {
                if (material.type == 1)
                    return material.url;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public final void onVideoProgress(int duration, int currentPosition) {
        super.onVideoProgress(duration, currentPosition);
        // keys are percentages of the video; their urls fire once the current position reaches that point.
        // The player passes the time remaining, so a mark is reached once that drops to the mark's remaining time
        HashMap<Integer, Object> detail = adInfo.tracking.progressUrls;
        if (detail != null && !detail.isEmpty()) {
            // The keys are copied into an array because dispatchUrls removes map entries inside
            // this loop; walking keySet directly would throw ConcurrentModificationException.
            Object[] keys = detail.keySet().toArray();
            for (Object key : keys) {
                int percent = (Integer) key;
                // Example: duration 30000 and percent 25 give 30000 - (int)(30000 * 0.25) = 22500,
                // so the 25 mark fires once currentPosition is 22500 or less.
                int dPercentPos = duration - (int) (duration * (percent / 100F));

                // Several marks can fire in one call if the position jumps. Each fires at most
                // once, because dispatchUrls removes its key.
                if (currentPosition <= dPercentPos) {
                    LogUtils.v(TAG, StringHelper.bytesToString(new byte[]{}, new byte[]{}) + key + StringHelper.bytesToString(new byte[]{}, new byte[]{}) + currentPosition + StringHelper.bytesToString(new byte[]{}, new byte[]{}) + duration + StringHelper.bytesToString(new byte[]{}, new byte[]{}));
                    dispatchUrls(detail, percent);
                }
            }
        }
    }

    @Override
    public final void onDownloadQueued(CacheRecord recentDownloadIapInfo) {
        super.onDownloadQueued(recentDownloadIapInfo);
        try {
            LogUtils.i(TAG, StringHelper.bytesToString(new byte[]{}, new byte[]{}) + recentDownloadIapInfo.extra);
            LogUtils.i(TAG, StringHelper.bytesToString(new byte[]{}, new byte[]{}) + eventHandlers.size() + StringHelper.bytesToString(new byte[]{}, new byte[]{}) + eventHandlers);

            for (ThirdPartyEventHandler thirdPartyEventHandler : eventHandlers) {
                if (thirdPartyEventHandler.packageName.equals(recentDownloadIapInfo.extra)) {
                    pendingKey = recentDownloadIapInfo.mime;
                    thirdPartyEventHandler.listener.onEvent(APIADTracking.API_TRACK_EVENT.DOWNLOAD_QUEUED, getAdRect());
                }
            }
        } catch (Exception e) {
            LogUtils.w(TAG, "", e);
            CoreUtils.handleExceptions(e);
        }
    }

    @Override
    public final void onDownloadRecordUpdated(CacheRecord recentDownloadIapInfo) {
        super.onDownloadRecordUpdated(recentDownloadIapInfo);
    }

    @Override
    public final void onDownloadStarted(final String key, String packageName, String schema) {
        super.onDownloadStarted(key, packageName, schema);
        try {
            LogUtils.i(TAG, StringHelper.bytesToString(new byte[]{}, new byte[]{}) + packageName);
            LogUtils.i(TAG, StringHelper.bytesToString(new byte[]{}, new byte[]{}) + eventHandlers.size() + StringHelper.bytesToString(new byte[]{}, new byte[]{}) + eventHandlers);
            for (ThirdPartyEventHandler thirdPartyEventHandler : eventHandlers) {
                if (thirdPartyEventHandler.packageName.equals(packageName))
                    thirdPartyEventHandler.listener.onEvent(APIADTracking.API_TRACK_EVENT.DOWNLOAD_STARTED, getAdRect());
            }
        } catch (Exception e) {
            LogUtils.w(TAG, "", e);
            CoreUtils.handleExceptions(e);
        }
    }

    @Override
    public final void onDownloadCompleted(final String key, String packageName, String path, String schema) {
        super.onDownloadCompleted(key, packageName, path, schema);
        try {
            LogUtils.i(TAG, StringHelper.bytesToString(new byte[]{}, new byte[]{}) + packageName);
            LogUtils.i(TAG, StringHelper.bytesToString(new byte[]{}, new byte[]{}) + eventHandlers.size() + StringHelper.bytesToString(new byte[]{}, new byte[]{}) + eventHandlers);
            // An explicit Iterator is used so that iterator.remove can drop a handler during the
            // loop without a ConcurrentModificationException.
            Iterator<ThirdPartyEventHandler> iterator = eventHandlers.iterator();
            while (iterator.hasNext()) {
                ThirdPartyEventHandler thirdPartyEventHandler = iterator.next();
                if (thirdPartyEventHandler.packageName.equals(packageName)) {
                    pendingKey = key;
                    thirdPartyEventHandler.listener.onEvent(APIADTracking.API_TRACK_EVENT.DOWNLOAD_COMPLETED, getAdRect());
                    iterator.remove();
                }
            }
        } catch (Exception e) {
            LogUtils.w(TAG, "", e);
            CoreUtils.handleExceptions(e);
        }
    }

    private void dispatchUrls(HashMap<Integer, Object> details, int percent) {
        // The map values are expected to be JSONArrays of URL strings; a value of any other type
        // throws ClassCastException here.
        JSONArray jsonUrls = (JSONArray) details.get(percent);
        if (jsonUrls != null) {
            List<String> urls = new ArrayList<>();
            for (int idx = 0; idx < jsonUrls.length(); ++idx) {
                try {
                    // An entry that can't be read as a string is logged and skipped; the rest are
                    // still sent.
                    urls.add(jsonUrls.getString(idx));
                } catch (JSONException e) {
                    LogUtils.w(TAG, "", e);
                    CoreUtils.handleExceptions(e);
                }
            }
            if (urls.size() > 0) {
                AdRetryHelper.trackUrls(urls, getAdRect(), null);
            }
            // The key is removed even when no URL could be read, so a bad mark is not tried again
            // on the next progress tick.
            details.remove(Integer.valueOf(percent));
        }
    }

    /**
     * Never throws. A parse failure is logged, and an APIAD is returned with whatever fields were
     * set before the failure. For example, a missing ad array leaves statusCode and appKey set but
     * adInfo null.
     */
    public static APIAD parse(Context context, String responseCont) {
        APIAD apiad = new APIAD();
        try {
            apiad.context = context;

            JSONObject root = new JSONObject(responseCont);

            apiad.statusCode = root.getInt(StringHelper.bytesToString(new byte[]{}, new byte[]{}));
            apiad.appKey = root.getString(StringHelper.bytesToString(new byte[]{}, new byte[]{}));
            apiad.requestId = root.getString(StringHelper.bytesToString(new byte[]{}, new byte[]{}));
            JSONArray rootAd = root.getJSONArray(StringHelper.bytesToString(new byte[]{}, new byte[]{}));

            if (rootAd.length() > 0) {
                AdInfo adInfo = new AdInfo();

                // Only the first ad in the array is used; any further entries are ignored.
                JSONObject ad = rootAd.getJSONObject(0);

                adInfo.id = ad.getString(StringHelper.bytesToString(new byte[]{}, new byte[]{}));
                // optJSONObject lets config be absent and passes null to AdConfig. The
                // getJSONObject calls below throw when their part is missing, which stops the
                // parse.
                adInfo.config = new AdConfig(ad.optJSONObject(StringHelper.bytesToString(new byte[]{}, new byte[]{})));
                adInfo.response = new AdResponse(ad.getJSONObject(StringHelper.bytesToString(new byte[]{}, new byte[]{})));
                adInfo.template = new AdTemplate(ad.getJSONObject(StringHelper.bytesToString(new byte[]{}, new byte[]{})));
                APIADTracking tracking = new APIADTracking();
                tracking.parse(ad.getJSONObject(StringHelper.bytesToString(new byte[]{}, new byte[]{})));
                adInfo.tracking = tracking;

                apiad.title = ad.optString(StringHelper.bytesToString(new byte[]{}, new byte[]{}));
                apiad.adInfo = adInfo;
            }

            // Extensions have their own try so that a bad extension block keeps the ad data
            // already parsed. They are skipped if the ad parsing above threw.
            try {
                JSONObject extensions = root.optJSONObject(StringHelper.bytesToString(new byte[]{}, new byte[]{}));
                if (extensions != null) {
                    JSONArray switchExtensions = extensions.optJSONArray(StringHelper.bytesToString(new byte[]{}, new byte[]{}));
                    if (switchExtensions != null) {
                        for (int i = 0; i < switchExtensions.length(); i++) {
                            JSONObject json = switchExtensions.getJSONObject(i);
                            // optInt yields 0 for a missing value, so an entry without the flag
                            // sets enabled to false.
                            apiad.enabled = json.optInt(StringHelper.bytesToString(new byte[]{}, new byte[]{})) == 1 ? true : false;
                        }
                    }
                }
            } catch (Exception e) {
                LogUtils.w(TAG, StringHelper.bytesToString(new byte[]{}, new byte[]{}), e);
            }
        } catch (Exception e) {
            LogUtils.w(TAG, "", e);
        }

        return apiad;
    }

    @Override
    protected final String getRequestId() {
        return requestId;
    }

    private String getTitle() {
        return title;
    }

    @Override
    protected final String getExtraInfo() {
        return extraInfo;
    }

    @Override
    protected final String getAppKey() {
        return appKey;
    }

    @Override
    protected final void handleEvent(Object constant, String secret, String data) {
        JniLib1729765002.cV(this, constant, secret, data, 290);
    }

    @Override
    protected final void handleEvent(String secret) {
        JniLib1729765002.cV(this, secret, 291);
    }

    @Override
    public final boolean isVideo() {
        return JniLib1729765002.cZ(this, 292);
    }

    @Override
    public final boolean click(ClickInfo clickInfo) {
        return JniLib1729765002.cZ(this, clickInfo, 293);
    }

    @Override
    public final boolean click(ClickInfo info, boolean fetchPreLoad) {
        return JniLib1729765002.cZ(this, info, fetchPreLoad, 294);
    }

    @Override
    public final boolean isReady() {
        return JniLib1729765002.cZ(this, 295);
    }

    @Override
    public final boolean isValid() {
        return JniLib1729765002.cZ(this, 296);
    }

    @Override
    public final boolean isCloseable() {
        return JniLib1729765002.cZ(this, 297);
    }

    @Override
    public final AdConfig getConfig() {
        return (AdConfig) JniLib1729765002.cL(this, 298);
    }

    @Override
    public final boolean isExpired() {
        return JniLib1729765002.cZ(this, 299);
    }

    @Override
    public final boolean isShown() {
        return JniLib1729765002.cZ(this, 300);
    }

    @Override
    public final String getVideoUrl() {
        return (String) JniLib1729765002.cL(this, 301);
    }

    @Override
    public final long getExpireTime() {
        return JniLib1729765002.cJ(this, 302);
    }

    @Override
    public final float getPrice() {
        return JniLib1729765002.cF(this, 303);
    }

    @Override
    public final void show() {
        JniLib1729765002.cV(this, 304);
    }

    @Override
    public final void close() {
        JniLib1729765002.cV(this, 305);
    }

    @Override
    public final void start() {
        JniLib1729765002.cV(this, 306);
    }

    @Override
    public final void pause() {
        JniLib1729765002.cV(this, 307);
    }

    @Override
    public final void resume() {
        JniLib1729765002.cV(this, 308);
    }

    @Override
    public final void stop() {
        JniLib1729765002.cV(this, 309);
    }

    @Override
    public final void destroy() {
        JniLib1729765002.cV(this, 310);
    }

    private AdInfo getAdInfo() {
        return adInfo;
    }

    private boolean isAvailable() {
        // True only for status 200 with a parsed ad, and, for a video ad, a non-null video URL.
        // Example: status 200 with an ad that is not a video gives true, while status 204 gives
        // false.
        return statusCode == 200 && adInfo != null && (!isVideo() || isVideo() && getVideoUrl() != null);
    }

    private boolean isEnabled() {
        return enabled;
    }

    /**
     * The only writer of extraInfo in this class.
     */
    private void setExtraInfo(String extra) {
        extraInfo = extra;
    }

    private void performClick(AdRect adRect) {
        JniLib1729765002.cV(this, adRect, 311);
    }

    private boolean openLink(String link, AdRect adRect) {
        return JniLib1729765002.cZ(this, link, adRect, 312);
    }

    private void showConfirmDialog(AdRect adRect) {
        JniLib1729765002.cV(this, adRect, 313);
    }
}
