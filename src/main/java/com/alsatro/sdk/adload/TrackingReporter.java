package com.alsatro.sdk.adload;

import com.alsatro.sdk.ads.bean.VAST;
import com.alsatro.sdk.util.Logger2;

import java.util.List;

/**
 * @describe : 上报事件
 */
public class TrackingReporter {

    /**
     * These are the values matched by reportEvent; any other string reports nothing.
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
        // No player is passed, so a PROGRESS event sent through this overload always returns
        // without reporting.
        reportEvent(eventType, trackings, progress, 0, null, errorCode);
    }

    /**
     * @param player    用于获取视频时长,计算PROGRESS的四分位时间
     */
    public static void reportEvent(String eventType, List<VAST.Ad.InLine.Creatives.Creative.Linear.TrackingEvents.Tracking> trackings, double progress, int mediaDuration, com.alsatro.sdk.player.VideoPlayer player, String errorCode) {
        if (trackings == null) {
            return;
        }
        try {
            // A null eventType throws inside the switch and is logged by the catch below.
            switch (eventType) {
                case TrackingReporter.EventType.START:
                    // START sends the impression together with the start event.
                    com.alsatro.sdk.report.TrackingSender.trackImpression(trackings, progress, errorCode);
                    com.alsatro.sdk.report.TrackingSender.trackStart(trackings, progress, errorCode);
                    break;
                case TrackingReporter.EventType.PROGRESS:
                    if (player == null) {
                        return;
                    }
                    int duration = player.getDuration();
                    if (duration <= 0) {
                        return;
                    }
                    // Quartile marks are in whole seconds from a duration in ms. For example,
                    // 30000 ms gives 7, 15 and 22. duration * 75 stays within int range only up to
                    // about 28.6 million ms.
                    int quarter = (duration * 25 / 100) / 1000;
                    int midpoint = (duration * 50 / 100) / 1000;
                    int third_quarter = (duration * 75 / 100) / 1000;
                    // mediaDuration is read as the current position in ms, so 7400 becomes 7 and
                    // matches the first mark. Matching is on whole seconds, so each call landing
                    // in that second reports again.
                    int progressSeconds = mediaDuration / 1000;
                    if (progressSeconds == quarter) {
                        com.alsatro.sdk.report.TrackingSender.trackFirstQuartile(trackings, progress, errorCode);
                    }
                    if (progressSeconds == midpoint) {
                        com.alsatro.sdk.report.TrackingSender.trackMidpoint(trackings, progress, errorCode);
                    }
                    if (progressSeconds == third_quarter) {
                        com.alsatro.sdk.report.TrackingSender.trackThirdQuartile(trackings, progress, errorCode);
                    }
                    break;
                case TrackingReporter.EventType.RESUME:
                    com.alsatro.sdk.report.TrackingSender.trackResume(trackings, progress, errorCode);
                    break;
                case TrackingReporter.EventType.PAUSE:
                    com.alsatro.sdk.report.TrackingSender.trackPause(trackings, progress, errorCode);
                    break;
                case TrackingReporter.EventType.SOUND_CLOSE:
                    com.alsatro.sdk.report.TrackingSender.trackMute(trackings, progress, errorCode);
                    break;
                case TrackingReporter.EventType.SOUND_OPEN:
                    com.alsatro.sdk.report.TrackingSender.trackUnmute(trackings, progress, errorCode);
                    break;
                case TrackingReporter.EventType.COMPLETE:
                    com.alsatro.sdk.report.TrackingSender.trackComplete(trackings, progress, errorCode);
                    break;
            }
        } catch (Throwable e) {
            Logger2.error(errorCode + "Tracking 事件上报异常: " + eventType + ", " + e);
        }
    }

}
