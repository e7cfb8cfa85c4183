/*
 * Translates player event names into Open Measurement SDK calls by two routes: triggerSession
 * forwards each event to an OmidAdSessionWrapper, while reportEvent drives MediaEvents and
 * AdEvents directly. Both switch on the same EventNames strings, so a new event needs a case in
 * each to reach both routes. The only shared state is SENT_QUARTILES, which reportEvent uses to
 * remember how far each MediaEvents object has got through the quartile marks, and which is
 * touched only under its own lock. Every failure inside either switch is caught and logged, so
 * callers never receive an exception from these methods.
 */
package com.alsatro.sdk.omid;

import com.alsatro.sdk.util.Logger2;
import com.alsatro.sdk.player.VideoPlayer;
import com.iab.omid.library.bluexadai.adsession.AdEvents;
import com.iab.omid.library.bluexadai.adsession.media.InteractionType;
import com.iab.omid.library.bluexadai.adsession.media.MediaEvents;
import com.iab.omid.library.bluexadai.adsession.media.PlayerState;
import com.iab.omid.library.bluexadai.adsession.media.Position;
import com.iab.omid.library.bluexadai.adsession.media.VastProperties;

import java.util.Map;
import java.util.WeakHashMap;

public class OmidEventDispatcher {

    /**
     * Highest quartile already sent per MediaEvents: 0 none, 1 first quartile, 2 midpoint, 3 third
     * quartile. WeakHashMap holds its keys weakly, so an entry goes away once its MediaEvents
     * object is no longer reachable elsewhere, with no explicit cleanup.
     */
    private static final Map<MediaEvents, Integer> SENT_QUARTILES = new WeakHashMap<>();

    /**
     * 触发 OMSDK 事件（便捷方法）
     * @param eventType OMSDK 事件类型
     * @param adSessionWrapper OmidAdSessionWrapper
     * @param duration 视频总时长（毫秒）
     * @param volume 音量变化值（仅用于 VOLUME_CHANGE 事件）
     */
    public static void trigger(String eventType, OmidAdSessionWrapper adSessionWrapper, int duration, float volume) {
        // Fixed arguments: position 0, no player, first play true. Because videoPlayer is null, a
        // PROGRESS event sent through this method is always skipped by triggerSession; the other
        // events take effect normally.
        triggerSession(eventType, adSessionWrapper, duration,0,null, true,volume);
    }

    /**
     * 触发 OMSDK 事件（完整方法，与 reportEvent 一一对应）
     *
     * @param eventType OMSDK 事件类型（对应 reportEvent 的 eventType）
     * @param adSessionWrapper OmidAdSessionWrapper
     * @param duration 视频总时长（毫秒）
     * @param currentPosition 当前播放位置（毫秒），用于 PROGRESS 事件
     * @param videoPlayer VideoPlayer（用于获取视频总时长）
     * @param isFirstOfferPlaying 是否为当前 Offer 第一次播放
     * @param volume 音量变化值（仅用于 VOLUME_CHANGE 事件）
     */
    public static void triggerSession(String eventType, OmidAdSessionWrapper adSessionWrapper,
                                      int duration, int currentPosition, VideoPlayer videoPlayer,
                                      boolean isFirstOfferPlaying, float volume) {
        Logger2.debug("[OMSDK事件] trigger() 调用, eventType=" + eventType + ", tag=" + (adSessionWrapper != null ? adSessionWrapper.getTag() : "null")
                + ", duration=" + duration + ", currentPosition=" + currentPosition
                + ", volume=" + volume + ", isFirstOfferPlaying=" + isFirstOfferPlaying);

        // A missing wrapper or one without an active session ends the call before the switch, so
        // no event is forwarded and nothing is thrown.
        if (adSessionWrapper == null || !adSessionWrapper.hasSession()) {
            Logger2.debug("[OMSDK事件] trigger() 跳过: session 无效, session=" + adSessionWrapper + ", isValid=" + (adSessionWrapper != null ? adSessionWrapper.hasSession() : false));
            return;
        }

        try {
            // Switching on a null eventType throws NullPointerException, which the Throwable catch
            // below logs; an unknown name falls to default and only logs.
            switch (eventType) {
                case EventNames.LOADED:
                    Logger2.debug("[OMSDK事件] 处理 LOADED 事件");
                    // 使用会话感知包装器上报加载事件
                    adSessionWrapper.reportLoaded();
                    Logger2.debug("[OMSDK事件] trigger() 完成, eventType=" + eventType);
                    break;

                case EventNames.PLAY_STATE:
                    Logger2.debug("[OMSDK事件] 处理 PLAY_STATE 事件, duration=" + duration);
                    // 使用会话感知包装器上报播放状态事件
                    adSessionWrapper.reportVideoStart(duration);
                    Logger2.debug("[OMSDK事件] trigger() 完成, eventType=" + eventType);
                    break;

                case EventNames.PROGRESS:
                    Logger2.debug("[OMSDK事件] 处理 PROGRESS 事件, currentPosition=" + currentPosition);
                    // 参考 reportEvent():仅在第一次播放时使用 OM-SDK
                    if (isFirstOfferPlaying && videoPlayer != null) {
                        int videoDuration = videoPlayer.getDuration();
                        // A zero or negative duration means the player has no length yet;
                        // returning here sends nothing until a later progress call finds a
                        // positive value.
                        if (videoDuration <= 0) {
                            Logger2.debug("[OMSDK事件] PROGRESS 跳过: videoDuration=" + videoDuration);
                            return;
                        }

                        // 使用会话感知包装器上报进度
                        // 传递原始的 currentPosition 和 videoDuration（毫秒单位）
                        adSessionWrapper.reportVideoProgress(currentPosition, videoDuration);
                        Logger2.debug("[OMSDK事件] trigger() 完成, eventType=" + eventType);
                    } else {
                        Logger2.debug("[OMSDK事件] PROGRESS 跳过: isFirstOfferPlaying=" + isFirstOfferPlaying + ", videoPlayer=" + videoPlayer);
                    }
                    break;

                case EventNames.COMPLETE:
                    Logger2.debug("[OMSDK事件] 处理 COMPLETE 事件");
                    // 使用会话感知包装器上报完成事件
                    adSessionWrapper.reportVideoComplete();
                    Logger2.debug("[OMSDK事件] trigger() 完成, eventType=" + eventType);
                    break;

                case EventNames.PAUSE:
                    Logger2.debug("[OMSDK事件] 处理 PAUSE 事件");
                    // 使用会话感知包装器上报暂停事件
                    adSessionWrapper.reportVideoPause();
                    Logger2.debug("[OMSDK事件] trigger() 完成, eventType=" + eventType);
                    break;

                case EventNames.RESUME:
                    Logger2.debug("[OMSDK事件] 处理 RESUME 事件");
                    // 使用会话感知包装器上报恢复事件
                    adSessionWrapper.reportVideoResume();
                    Logger2.debug("[OMSDK事件] trigger() 完成, eventType=" + eventType);
                    break;

                case EventNames.VOLUME_CHANGE:
                    Logger2.debug("[OMSDK事件] 处理 VOLUME_CHANGE 事件, volume=" + volume);
                    // 使用会话感知包装器上报音量变化事件
                    adSessionWrapper.reportVolumeChange(volume);
                    Logger2.debug("[OMSDK事件] trigger() 完成, eventType=" + eventType);
                    break;

                case EventNames.CLICK:
                    Logger2.debug("[OMSDK事件] 处理 CLICK 事件");
                    // 使用会话感知包装器上报点击事件
                    adSessionWrapper.reportVideoClick();
                    Logger2.debug("[OMSDK事件] trigger() 完成, eventType=" + eventType);
                    break;

                default:
                    Logger2.debug("[OMSDK事件] 未知事件类型: " + eventType);
                    Logger2.debug("[OMSDK事件] trigger() 完成, eventType=" + eventType);
                    break;
            }
        } catch (Throwable e) {
            Logger2.info("[OMSDK事件] trigger() 异常: eventType=" + eventType + ", error=" + e);
        }
    }

    /**
     * OMSDK 事件上报（直接方法）
     *
     * @param eventType OMSDK 事件类型（使用 EventNames 中的常量）
     * @param mediaEvents MediaEvents 对象
     * @param adEvents AdEvents 对象
     * @param duration 视频总时长（毫秒）
     * @param currentPosition 当前播放位置（毫秒），用于 PROGRESS 事件
     * @param videoPlayer VideoPlayer（用于获取视频总时长）
     * @param isFirstOfferPlaying 是否为当前 Offer 第一次播放
     * @param volume 音量变化值（仅用于 VOLUME_CHANGE 事件）
     * @param logTag 日志标签
     */
    public static void reportEvent(String eventType, MediaEvents mediaEvents, AdEvents adEvents,
                            int duration, int currentPosition, VideoPlayer videoPlayer, boolean isFirstOfferPlaying,
                            float volume, String logTag) {
        try {
            switch (eventType) {
                case EventNames.LOADED:
                    if (adEvents != null) {
                        // Registers the ad as non-skippable, auto-playing (true) and standalone;
                        // without adEvents, LOADED does nothing at all.
                        adEvents.loaded(VastProperties.createVastPropertiesForNonSkippableMedia(true, Position.STANDALONE));
                        Logger2.info(logTag + "OM-SDK 上报加载事件");
                    }
                    break;

                case EventNames.PLAY_STATE:
                    if (adEvents != null) {
                        // PLAY_STATE sends three signals in this order: impression, start, then
                        // player state FULLSCREEN. The duration goes to start in seconds and the
                        // volume is fixed at 1.0.
                        adEvents.impressionOccurred();
                        Logger2.info(logTag + "OM-SDK 上报曝光事件");
                    }
                    // The impression and the media signals are guarded separately, so a null
                    // mediaEvents still lets the impression go out, and a null adEvents still lets
                    // start and the state change go out.
                    if (mediaEvents != null) {
                        mediaEvents.start(duration / 1000f, 1.0f);
                        mediaEvents.playerStateChange(PlayerState.FULLSCREEN);
                        Logger2.info(logTag + "OM-SDK 上报开始播放和全屏播放事件");
                    }
                    break;

                case EventNames.PROGRESS:
                    // 仅在第一次播放时使用 OM-SDK
                    if (isFirstOfferPlaying && videoPlayer != null) {
                        // Quartile thresholds come from the player's duration in milliseconds; the
                        // duration argument is not used on this path.
                        int videoDuration = videoPlayer.getDuration();
                        if (videoDuration <= 0) {
                            return;
                        }

                        // 计算各四分位点对应的秒数
                        int firstQuartile = videoDuration * 25 / 100 / 1000;
                        int midpoint = videoDuration * 50 / 100 / 1000;
                        int thirdQuartile = videoDuration * 75 / 100 / 1000;
                        int currentSeconds = currentPosition / 1000;

                        // A quartile fires once per MediaEvents, on the first call at or past its
                        // truncated second. If several marks share a second, they all fire
                        // together.
                        if (mediaEvents != null) {
                            // Locked because WeakHashMap is not thread-safe and because the read,
                            // the decision and the write must act as one step, so two concurrent
                            // progress calls cannot both send the same quartile.
                            synchronized (SENT_QUARTILES) {
                                Integer prev = SENT_QUARTILES.get(mediaEvents);
                                int sent = prev != null ? prev : 0;
                                if (sent < 1 && currentSeconds >= firstQuartile) {
                                    mediaEvents.firstQuartile();
                                    sent = 1;
                                }

                                if (sent < 2 && currentSeconds >= midpoint) {
                                    mediaEvents.midpoint();
                                    sent = 2;
                                }

                                if (sent < 3 && currentSeconds >= thirdQuartile) {
                                    mediaEvents.thirdQuartile();
                                    sent = 3;
                                }
                                // The stored counter only ever rises, so seeking backwards never
                                // repeats a mark; COMPLETE leaves the entry as it is.
                                SENT_QUARTILES.put(mediaEvents, sent);
                            }
                        }
                    }
                    break;

                case EventNames.COMPLETE:
                    if (mediaEvents != null) {
                        mediaEvents.complete();
                    }
                    break;

                case EventNames.PAUSE:
                    if (mediaEvents != null) {
                        mediaEvents.pause();
                    }
                    break;

                case EventNames.RESUME:
                    if (mediaEvents != null) {
                        mediaEvents.resume();
                    }
                    break;

                case EventNames.VOLUME_CHANGE:
                    if (mediaEvents != null) {
                        mediaEvents.volumeChange(volume);
                    }
                    break;

                case EventNames.CLICK:
                    if (mediaEvents != null) {
                        mediaEvents.adUserInteraction(InteractionType.CLICK);
                    }
                    break;

                default:
                    break;
            }
        } catch (Throwable e) {
            // Any failure, including NullPointerException from a null eventType in the switch,
            // ends here with the logTag prefix and is not rethrown.
            Logger2.info(logTag + "OM-SDK事件处理异常: " + eventType + ", " + e);
        }
    }

    /**
     * OMSDK 事件名称常量
     */
    public static class EventNames {
        /**
         * Names shared by triggerSession and reportEvent; each value equals its field name, and
         * the string switches match them exactly, case included.
         */
        public static final String LOADED = "LOADED";
        public static final String PLAY_STATE = "PLAY_STATE";
        public static final String PROGRESS = "PROGRESS";
        public static final String COMPLETE = "COMPLETE";
        public static final String PAUSE = "PAUSE";
        public static final String RESUME = "RESUME";
        public static final String VOLUME_CHANGE = "VOLUME_CHANGE";
        public static final String CLICK = "CLICK";
    }
}
