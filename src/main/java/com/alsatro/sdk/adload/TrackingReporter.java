/*
 * Sends third-party tracking pings for video ad events. reportEvent maps an EventType key to one
 * or more named tracking events. For PROGRESS it works out which quartile, if any, the current
 * playback second falls on. reportTracking picks the VAST Tracking entries whose event name
 * matches and passes each URL to report. report forwards to ThirdPartyTracker together with a
 * price value and a tag built from the caller's tag plus the event name.
 */
package com.alsatro.sdk.adload;

import com.alsatro.sdk.ads.bean.VAST;
import com.alsatro.sdk.tracking.ThirdPartyTracker;
import com.alsatro.sdk.util.Logger2;

import java.util.List;

/**
 * @describe : 上报事件
 */
public class TrackingReporter {

    /**
     * String keys accepted by reportEvent's switch. Any other value reports nothing.
     */
    public static class EventType {
        public static final String START = "START";
        public static final String PROGRESS = "PROGRESS";
        public static final String RESUME = "RESUME";
        public static final String PAUSE = "PAUSE";
        public static final String SOUND_CLOSE = "SOUND_CLOSE";
        public static final String SOUND_OPEN = "SOUND_OPEN";
        public static final String COMPLETE = "COMPLETE";
    }

    /**
     * 上报事件
     */
    public static void reportEvent(String eventType, List<VAST.Ad.InLine.Creatives.Creative.Linear.TrackingEvents.Tracking> trackings, double progress, String errorCode) {
        // Passes no player, so a PROGRESS event through this overload returns without reporting.
        reportEvent(eventType, trackings, progress, 0, null, errorCode);
    }

    /**
     * @param player    用于获取视频时长,计算PROGRESS的四分位时间
     */
    public static void reportEvent(String eventType, List<VAST.Ad.InLine.Creatives.Creative.Linear.TrackingEvents.Tracking> trackings, double progress, int mediaDuration, com.alsatro.sdk.player.VideoPlayer player, String errorCode) {
        // The progress argument is forwarded as the price value, and errorCode is forwarded as the
        // tag prefix. A null eventType makes the string switch throw, and the catch below logs it.
        if (trackings == null) {
            return;
        }
        try {
            switch (eventType) {
                case TrackingReporter.EventType.START:
                    // START sends the "impression" tracking entries first, then the "start"
                    // entries.
                    reportTracking(trackings, "impression", progress, errorCode);
                    reportStart(trackings, progress, errorCode);
                    break;
                case TrackingReporter.EventType.PROGRESS:
                    if (player == null) {
                        return;
                    }
                    int duration = player.getDuration();
                    if (duration <= 0) {
                        return;
                    }
                    // Quartile points are whole seconds from the player's duration in ms. For a
                    // 30000 ms duration they are 7500/1000 = 7, 15000/1000 = 15 and 22500/1000 =
                    // 22.
                    int quarter = (duration * 25 / 100) / 1000;
                    int midpoint = (duration * 50 / 100) / 1000;
                    int third_quarter = (duration * 75 / 100) / 1000;
                    // mediaDuration is truncated to whole seconds. For example, 7400 ms gives 7,
                    // which matches the first quartile of a 30 s video. Each check is separate, so
                    // one call can match more than one point only if they share a second.
                    int progressSeconds = mediaDuration / 1000;
                    if (progressSeconds == quarter) {
                        reportFirstQuartile(trackings, progress, errorCode);
                    }
                    if (progressSeconds == midpoint) {
                        reportMidpoint(trackings, progress, errorCode);
                    }
                    if (progressSeconds == third_quarter) {
                        reportThirdQuartile(trackings, progress, errorCode);
                    }
                    break;
                case TrackingReporter.EventType.RESUME:
                    reportResume(trackings, progress, errorCode);
                    break;
                case TrackingReporter.EventType.PAUSE:
                    reportPause(trackings, progress, errorCode);
                    break;
                case TrackingReporter.EventType.SOUND_CLOSE:
                    reportMute(trackings, progress, errorCode);
                    break;
                case TrackingReporter.EventType.SOUND_OPEN:
                    reportUnmute(trackings, progress, errorCode);
                    break;
                case TrackingReporter.EventType.COMPLETE:
                    reportComplete(trackings, progress, errorCode);
                    break;
            }
        } catch (Throwable e) {
            Logger2.error(errorCode + "Tracking 事件上报异常: " + eventType + ", " + e);
        }
    }

    /**
     * Sends the links of the trackings whose event matches (case-insensitive).
     */
    public static void reportTracking(List<VAST.Ad.InLine.Creatives.Creative.Linear.TrackingEvents.Tracking> trackings, String event, double price, String tag) {
        // Entries that are null, or whose event name differs ignoring case, are skipped. Every
        // match is sent, so duplicate entries send duplicate pings. The event argument must be
        // non-null.
        if (trackings == null) {
            return;
        }
        for (VAST.Ad.InLine.Creatives.Creative.Linear.TrackingEvents.Tracking tracking : trackings) {
            if (tracking != null && event.equalsIgnoreCase(tracking.getEvent())) {
                // The event name is appended to the tag to label the ping, for example a tag "X"
                // with "start" gives "Xstart".
                report(tracking.getUrl(), price, tag + event);
            }
        }
    }

    public static void reportStart(List<VAST.Ad.InLine.Creatives.Creative.Linear.TrackingEvents.Tracking> trackings, double price, String tag) {
        reportTracking(trackings, "start", price, tag);
    }

    public static void reportCreativeView(List<VAST.Ad.InLine.Creatives.Creative.Linear.TrackingEvents.Tracking> trackings, double price, String tag) {
        reportTracking(trackings, "creativeView", price, tag);
    }

    public static void reportFirstQuartile(List<VAST.Ad.InLine.Creatives.Creative.Linear.TrackingEvents.Tracking> trackings, double price, String tag) {
        reportTracking(trackings, "firstQuartile", price, tag);
    }

    public static void reportMidpoint(List<VAST.Ad.InLine.Creatives.Creative.Linear.TrackingEvents.Tracking> trackings, double price, String tag) {
        reportTracking(trackings, "midpoint", price, tag);
    }

    public static void reportThirdQuartile(List<VAST.Ad.InLine.Creatives.Creative.Linear.TrackingEvents.Tracking> trackings, double price, String tag) {
        reportTracking(trackings, "thirdQuartile", price, tag);
    }

    public static void reportComplete(List<VAST.Ad.InLine.Creatives.Creative.Linear.TrackingEvents.Tracking> trackings, double price, String tag) {
        reportTracking(trackings, "complete", price, tag);
    }

    public static void reportPause(List<VAST.Ad.InLine.Creatives.Creative.Linear.TrackingEvents.Tracking> trackings, double price, String tag) {
        reportTracking(trackings, "pause", price, tag);
    }

    public static void reportResume(List<VAST.Ad.InLine.Creatives.Creative.Linear.TrackingEvents.Tracking> trackings, double price, String tag) {
        reportTracking(trackings, "resume", price, tag);
    }

    public static void reportMute(List<VAST.Ad.InLine.Creatives.Creative.Linear.TrackingEvents.Tracking> trackings, double price, String tag) {
        reportTracking(trackings, "mute", price, tag);
    }

    public static void reportUnmute(List<VAST.Ad.InLine.Creatives.Creative.Linear.TrackingEvents.Tracking> trackings, double price, String tag) {
        reportTracking(trackings, "unmute", price, tag);
    }

    public static void reportImpressions(List<String> urls, double price, String tag) {
        // The label is appended here because reportUrls uses the tag as given.
        reportUrls(urls, price, tag + "impression");
    }

    public static void reportClicks(List<String> urls, double price, String tag) {
        reportUrls(urls, price, tag + "click");
    }

    public static void reportUrls(List<String> urls, double price, String tag) {
        if (urls == null) {
            return;
        }
        // Every URL in the list is forwarded, null entries included.
        for (String url : urls) {
            report(url, price, tag);
        }
    }

    public static void report(String url, double price, String tag) {
        // The arguments are reordered to match ThirdPartyTracker's price, URL, tag signature.
        ThirdPartyTracker.report(price, url, tag);
    }
}
