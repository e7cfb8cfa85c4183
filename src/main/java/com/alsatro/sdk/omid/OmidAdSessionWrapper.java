/*
 * Wraps one OM SDK AdSession and reports ad lifecycle and video playback events through it,
 * catching every SDK failure and only logging it. The constructor derives AdEvents from the
 * session and, for VIDEO creatives only, MediaEvents. Each report method checks the creative type
 * and the event object it needs, then calls the SDK. Three flags record which quartiles have been
 * reported. finishSession ends the session and nulls all three SDK references, so every later
 * report call is skipped with a log entry.
 */
package com.alsatro.sdk.omid;

import android.view.View;

import com.alsatro.sdk.util.Logger2;
import com.alsatro.sdk.common.ErrorLogger;
import com.iab.omid.library.bluexadai.adsession.AdEvents;
import com.iab.omid.library.bluexadai.adsession.AdSession;
import com.iab.omid.library.bluexadai.adsession.FriendlyObstructionPurpose;
import com.iab.omid.library.bluexadai.adsession.media.InteractionType;
import com.iab.omid.library.bluexadai.adsession.media.MediaEvents;
import com.iab.omid.library.bluexadai.adsession.media.PlayerState;
import com.iab.omid.library.bluexadai.adsession.media.Position;
import com.iab.omid.library.bluexadai.adsession.media.VastProperties;

/**
 * OM SDK 广告会话包装类 (OMID ADSESSION WRAPPER)
 * 封装OMSDK会话及其相关事件对象（AdSession、AdEvents、MediaEvents）和上报逻辑
 */
public class OmidAdSessionWrapper {

    /**
     * Creative类型枚举
     */
    public enum CreativeType2 {
        VIDEO,      // 视频广告
        WEBVIEW,    // WEB广告
        NATIVE;     // 原生广告

        /**
         * Returns a freshly built array on every call, so a caller may change its copy without
         * affecting others. The order matches the declaration order, the same as values().
         */
        public static CreativeType2[] allTypes() {
            return new CreativeType2[] {
                VIDEO, WEBVIEW, NATIVE
            };
        }
    }

    /**
     * These fields are public and mutable, so outside code can replace them. finishSession sets
     * adSession, adEvents and mediaEvents to null, and every report method re-checks them for that
     * reason.
     */
    public AdSession adSession;        // OMSDK会话
    public AdEvents adEvents;          // OMSDK广告事件
    /**
     * Stays null for WEBVIEW and NATIVE creatives, when adSession was null, or when creating it
     * threw.
     */
    public MediaEvents mediaEvents;     // OMSDK媒体事件（仅视频广告）
    public CreativeType2 type;              // 广告类型
    public String tag;                 // 日志标签
    /**
     * Each flag is set once its quartile is sent, so a quartile fires at most once per wrapper.
     * Nothing resets them, not even finishSession, so replaying through the same wrapper sends no
     * quartiles again.
     */
    private boolean q1Reported, midReported, q3Reported; // 已上报的进度点

    /**
     * 构造函数
     *
     * @param adSession OMSDK广告会话
     * @param type      广告类型
     * @param tag       日志标签
     */
    public OmidAdSessionWrapper(AdSession adSession,
                                CreativeType2 type,
                                String tag) {
        // The fields are assigned before the null check, so type and tag are usable for logging
        // even when the session is missing.
        this.adSession = adSession;
        this.type = type;
        this.tag = tag;

        // 创建AdEvents
        if (adSession != null) {
            // One try covers both creations. If createAdEvents throws, MediaEvents is never
            // attempted. If createMediaEvents throws, the adEvents already created is kept.
            try {
                Logger2.info(tag + " [\u521b\u5efa\u4f1a\u8bdd] \u521b\u5efa AdEvents");
                this.adEvents = AdEvents.createAdEvents(adSession);

                // 如果是视频广告，创建MediaEvents
                if (type == CreativeType2.VIDEO) {
                    Logger2.info(tag + " [\u521b\u5efa\u4f1a\u8bdd] \u521b\u5efa MediaEvents");
                    this.mediaEvents = MediaEvents.createMediaEvents(adSession);
                }

            } catch (Throwable t) {
                Logger2.error(tag + " [\u521b\u5efa\u4f1a\u8bdd] \u521b\u5efa\u4e8b\u4ef6\u5bf9\u8c61\u5f02\u5e38: " + t);
            }
        } else {
            Logger2.error(tag + " [\u521b\u5efa\u4f1a\u8bdd] \u5931\u8d25: adSession \u4e3a null");
        }
    }

    /**
     * 添加友好遮挡视图
     *
     * @param view    遮挡视图
     * @param purpose 遮挡目的
     * @param reason  详细原因
     */
    public void addFriendlyObstruction(View view, FriendlyObstructionPurpose purpose, String reason) {
        // Needs both a session and a view. After the attempt it returns whether the SDK call
        // succeeded or threw, so the null diagnostics below run only when a precondition failed.
        if (adSession != null && view != null) {
            try {
                adSession.addFriendlyObstruction(view, purpose, reason);
                Logger2.info(tag + " [OMSDK\u6d4b\u8bd5] \u2705 \u53cb\u597d\u906e\u6321\u6dfb\u52a0\u6210\u529f: " + reason);
            } catch (Throwable t) {
                ErrorLogger.log(new StringBuilder(), tag,
                        " [OMSDK\u6d4b\u8bd5] \u53cb\u597d\u906e\u6321\u6dfb\u52a0\u5f02\u5e38: ", t);
            }
            return;
        }
        // The two checks are independent, so when both the session and the view are null, two
        // separate errors are logged.
        if (adSession == null) {
            Logger2.error(tag + " [OMSDK\u6d4b\u8bd5] \u53cb\u597d\u906e\u6321\u6dfb\u52a0\u5931\u8d25: adSession \u4e3a null");
        }
        if (view == null) {
            Logger2.error(tag + " [OMSDK\u6d4b\u8bd5] \u53cb\u597d\u906e\u6321\u6dfb\u52a0\u5931\u8d25: view \u4e3a null");
        }
    }

    /**
     * 报告广告加载完成（loaded事件）
     */
    public void reportLoaded() {
        Logger2.info(tag + " [OMSDK\u6d4b\u8bd5] ========== \u4e0a\u62a5\u52a0\u8f7d\u4e8b\u4ef6 ==========");

        if (adEvents != null) {
            try {
                // VIDEO creatives report loaded with VastProperties built for non-skippable,
                // auto-playing media at a standalone position. Every other type uses the
                // no-argument loaded().
                if (type == CreativeType2.VIDEO) {
                    // 视频广告的loaded事件
                    VastProperties vastProperties = VastProperties.createVastPropertiesForNonSkippableMedia(
                            true, Position.STANDALONE
                    );
                    adEvents.loaded(vastProperties);
                    Logger2.info(tag + " [OMSDK\u6d4b\u8bd5] \u2705 loaded(VIDEO) \u4e0a\u62a5\u6210\u529f");
                } else {
                    // 非视频广告的loaded事件
                    adEvents.loaded();
                    Logger2.info(tag + " [OMSDK\u6d4b\u8bd5] \u2705 loaded(" + type + ") \u4e0a\u62a5\u6210\u529f");
                }
            } catch (Throwable t) {
                ErrorLogger.log(new StringBuilder(), tag,
                        " [OMSDK\u6d4b\u8bd5] \u274c loaded() \u4e0a\u62a5\u5f02\u5e38: ", t);
            }
        } else {
            Logger2.error(tag + " [OMSDK\u6d4b\u8bd5] \u274c loaded() \u8df3\u8fc7: adEvents \u4e3a null");
        }
    }

    /**
     * 报告广告展示（impression事件)
     */
    public void reportImpression() {
        Logger2.info(tag + " [OMSDK\u6d4b\u8bd5] ========== \u4e0a\u62a5\u66dd\u5149\u4e8b\u4ef6 ==========");

        if (adEvents != null) {
            try {
                // No creative-type check is made here. reportVideoStart also sends
                // impressionOccurred for VIDEO, so calling both for one video sends the impression
                // twice.
                adEvents.impressionOccurred();
                Logger2.info(tag + " [OMSDK\u6d4b\u8bd5] \u2705 impressionOccurred() \u4e0a\u62a5\u6210\u529f");
            } catch (Throwable t) {
                ErrorLogger.log(new StringBuilder(), tag,
                        " [OMSDK\u6d4b\u8bd5] \u274c impressionOccurred() \u4e0a\u62a5\u5f02\u5e38: ", t);
            }
        } else {
            Logger2.error(tag + " [OMSDK\u6d4b\u8bd5] \u274c impressionOccurred() \u8df3\u8fc7: adEvents \u4e3a null");
        }
    }
    public CreativeType2 getType() { return type; }
    public String getTag() { return tag; }
    /**
     * Becomes false once finishSession has run, or if the constructor received a null session.
     */
    public boolean hasSession() { return adSession != null; }

    @Deprecated public AdSession getAdSession() { return adSession; }
    @Deprecated public AdEvents getAdEvents() { return adEvents; }
    @Deprecated public MediaEvents getMediaEvents() { return mediaEvents; }

    // ==================== 事件上报方法 ====================

    /**
     * 启动会话（调用sessionStart事件）
     */
    public void startSession() {
        if (adSession != null) {
            try {
                // None of the report methods check whether start() has been called, so the caller
                // must call this first.
                adSession.start();
                Logger2.info(tag + " [\u542f\u52a8\u4f1a\u8bdd] \u6210\u529f");
            } catch (Throwable t) {
                ErrorLogger.log(new StringBuilder(), tag, " [\u542f\u52a8\u4f1a\u8bdd] \u5f02\u5e38: ", t);
            }
        } else {
            Logger2.error(tag + " [\u542f\u52a8\u4f1a\u8bdd] \u5931\u8d25: adSession \u4e3a null");
        }
    }

    /**
     * 上报视频点击事件
     */
    public void reportVideoClick() {
        // Non-video types return here with an info log. For VIDEO with a null mediaEvents, the
        // method does nothing and logs nothing, unlike reportVideoComplete and reportVideoResume.
        if (type != CreativeType2.VIDEO) {
            Logger2.info(tag + "reportVideoClick() \u4ec5\u9002\u7528\u4e8e\u89c6\u9891\u5e7f\u544a");
            return;
        }

        if (mediaEvents != null) {
            try {
                mediaEvents.adUserInteraction(InteractionType.CLICK);
                Logger2.info(tag + "OMSDK \u4e0a\u62a5\u89c6\u9891\u70b9\u51fb\u4e8b\u4ef6");
            } catch (Throwable t) {
                ErrorLogger.log(new StringBuilder(), tag,
                        "OMSDK \u4e0a\u62a5\u89c6\u9891\u70b9\u51fb\u4e8b\u4ef6\u5f02\u5e38: ", t);
            }
        }
    }


    /**
     * Sends the 100% milestone, which reportVideoProgress does not cover. It logs an error on a
     * wrong type or a missing mediaEvents instead of failing silently.
     */
    public void reportVideoComplete() {
        // 1. 检查广告类型
        if (type != CreativeType2.VIDEO) {
            Logger2.error(tag + " [OMSDK\u6d4b\u8bd5] reportVideoComplete() \u8df3\u8fc7: \u4ec5\u9002\u7528\u4e8e\u89c6\u9891\u5e7f\u544a, \u5f53\u524d\u7c7b\u578b=" + type);
            return;
        }

        // 2. 检查MediaEvents对象
        if (mediaEvents != null) {
            try {
                mediaEvents.complete();
                Logger2.info(tag + " [OMSDK\u6d4b\u8bd5] \u2705 complete() \u4e0a\u62a5\u6210\u529f");
            } catch (Throwable t) {
                ErrorLogger.log(new StringBuilder(), tag,
                        " [OMSDK\u6d4b\u8bd5] complete() \u4e0a\u62a5\u5f02\u5e38: ", t);
            }
        } else {
            Logger2.error(tag + " [OMSDK\u6d4b\u8bd5] complete() \u8df3\u8fc7: mediaEvents \u4e3a null");
        }
    }


    /**
     * 上报视频播放暂停事件（OMID VERIFICATION SDK）
     */
    public void reportVideoPause() {
        if (type != CreativeType2.VIDEO) {
            Logger2.info(tag + "reportVideoPause() \u4ec5\u9002\u7528\u4e8e\u89c6\u9891\u5e7f\u544a");
            return;
        }

        if (mediaEvents != null) {
            try {
                mediaEvents.pause();
                Logger2.info(tag + "OMSDK \u4e0a\u62a5\u89c6\u9891\u6682\u505c\u4e8b\u4ef6");
            } catch (Throwable t) {
                ErrorLogger.log(new StringBuilder(), tag,
                        "OMSDK \u4e0a\u62a5\u89c6\u9891\u6682\u505c\u4e8b\u4ef6\u5f02\u5e38: ", t);
            }
        }
    }


    /**
     * 上报视频继续播放事件（OMID VERIFICATION SDK）
     */
    public void reportVideoResume() {
        // 1. 检查广告类型
        if (type != CreativeType2.VIDEO) {
            Logger2.error(tag + " [OMSDK\u6d4b\u8bd5] reportVideoResume() \u8df3\u8fc7: \u4ec5\u9002\u7528\u4e8e\u89c6\u9891\u5e7f\u544a, \u5f53\u524d\u7c7b\u578b=" + type);
            return;
        }

        // 2. 检查MediaEvents对象
        if (mediaEvents != null) {
            try {
                mediaEvents.resume();
                Logger2.info(tag + " [OMSDK\u6d4b\u8bd5] \u2705 resume() \u4e0a\u62a5\u6210\u529f");
            } catch (Throwable t) {
                ErrorLogger.log(new StringBuilder(), tag,
                        " [OMSDK\u6d4b\u8bd5] resume() \u4e0a\u62a5\u5f02\u5e38: ", t);
            }
        } else {
            Logger2.error(tag + " [OMSDK\u6d4b\u8bd5] resume() \u8df3\u8fc7: mediaEvents \u4e3a null");
        }
    }

    /**
     * 上报播放器状态变化事件
     * @param isFullscreen 是否全屏
     */
    public void reportPlayerStateChange(boolean isFullscreen) {
        if (type != CreativeType2.VIDEO) {
            Logger2.info(tag + "reportPlayerStateChange() \u4ec5\u9002\u7528\u4e8e\u89c6\u9891\u5e7f\u544a");
            return;
        }

        if (mediaEvents != null) {
            try {
                // Only FULLSCREEN and NORMAL can be reported through this method. The boolean maps
                // true to FULLSCREEN and false to NORMAL.
                PlayerState state = isFullscreen ? PlayerState.FULLSCREEN : PlayerState.NORMAL;
                mediaEvents.playerStateChange(state);
                Logger2.info(tag + "OMSDK \u4e0a\u62a5\u64ad\u653e\u5668\u72b6\u6001\u53d8\u5316: " + (isFullscreen ? "FULLSCREEN" : "NORMAL"));
            } catch (Throwable t) {
                ErrorLogger.log(new StringBuilder(), tag,
                        "OMSDK \u4e0a\u62a5\u64ad\u653e\u5668\u72b6\u6001\u53d8\u5316\u5f02\u5e38: ", t);
            }
        }
    }
    /**
     * 上报视频播放进度事件
     * <p>
     * 支持的事件：
     * - firstQuartile (25%)
     * - midpoint (50%)
     * - thirdQuartile (75%)
     *
     * 注意：
     * 1. complete在reportVideoComplete中
     * 2. start事件由 reportVideoStart 单独处理
     * 3. 按秒比较当前进度与各进度点，相等时上报对应事件
     * @param currentPosition 当前播放进度(ms)
     * @param videoDuration 视频总时长(ms)
     */
    public void reportVideoProgress(int currentPosition, int videoDuration) {

        if (type != CreativeType2.VIDEO) {
           Logger2.info(tag + " [OMSDK\u6d4b\u8bd5] reportVideoProgress() \u8df3\u8fc7: \u4ec5\u9002\u7528\u4e8e\u89c6\u9891\u5e7f\u544a, \u5f53\u524d\u7c7b\u578b=" + type);
            return;
        }

        // Both conditions are logged separately before returning. A duration of zero or less would
        // make all three quartile points 0, so without this guard all of them would fire at second
        // 0.
        if (mediaEvents == null || videoDuration <= 0) {
            if (mediaEvents == null) {
                Logger2.error(tag + " [OMSDK\u6d4b\u8bd5] reportVideoProgress() \u8df3\u8fc7: mediaEvents \u4e3a null");
            }
            if (videoDuration <= 0) {
                Logger2.error(tag + " [OMSDK\u6d4b\u8bd5] reportVideoProgress() \u8df3\u8fc7: videoDuration=" + videoDuration + " <= 0");
            }
            return;
        }

        try {
            // 计算关键进度点（秒）
            int q1Point = (videoDuration * 25 / 100) / 1000;
            int midPoint = (videoDuration * 50 / 100) / 1000;
            int q3Point = (videoDuration * 75 / 100) / 1000;
            // A position of 7,400 ms gives currentSeconds 7, which matches q3Point 7 in the
            // example above. Because the checks use equality, a milestone is sent only if some
            // call lands within its second. If callbacks skip that whole second, the milestone is
            // never reported.
            int currentSeconds = currentPosition / 1000;

            // 检查并上报firstQuartile（25%）
            if (currentSeconds == q1Point && !q1Reported) {
                mediaEvents.firstQuartile();
                q1Reported = true;
                Logger2.info(tag + " [OMSDK\u6d4b\u8bd5] \u2705 firstQuartile() \u4e0a\u62a5\u6210\u529f");
            }

            // 检查并上报midpoint（50%）
            if (currentSeconds == midPoint && !midReported) {
                mediaEvents.midpoint();
                midReported = true;
                Logger2.info(tag + " [OMSDK\u6d4b\u8bd5] \u2705 midpoint() \u4e0a\u62a5\u6210\u529f");
            }

            // 检查并上报thirdQuartile（75%）
            if (currentSeconds == q3Point && !q3Reported) {
                mediaEvents.thirdQuartile();
                q3Reported = true;
                Logger2.info(tag + " [OMSDK\u6d4b\u8bd5] \u2705 thirdQuartile() \u4e0a\u62a5\u6210\u529f");
            }

        } catch (Throwable t) {
            ErrorLogger.log(new StringBuilder(), tag,
                    " [OMSDK\u6d4b\u8bd5] reportVideoProgress() \u5f02\u5e38: ", t);
        }
    }



    /**
     * 开始视频播放（impressionOccurred + start + playerStateChange）
     */
    public void reportVideoStart(int duration) {
        Logger2.info(tag + " [OMSDK\u6d4b\u8bd5] ========== \u4e0a\u62a5\u89c6\u9891\u5f00\u59cb\u64ad\u653e ==========");

        // 1. 检查广告类型
        if (type != CreativeType2.VIDEO) {
            Logger2.error(tag + " [OMSDK\u6d4b\u8bd5] \u274c reportVideoStart() \u8df3\u8fc7: \u4ec5\u9002\u7528\u4e8e\u89c6\u9891\u5e7f\u544a, \u5f53\u524d\u7c7b\u578b=" + type);
            return;
        }
        // All three SDK calls share one try. If impressionOccurred throws, start and
        // playerStateChange are not sent.
        try {
            // 2. 上报impression事件
            if (adEvents != null) {
                adEvents.impressionOccurred();
                Logger2.info(tag + " [OMSDK\u6d4b\u8bd5] \u2705 impressionOccurred() \u4e0a\u62a5\u6210\u529f");
            } else {
                Logger2.error(tag + " [OMSDK\u6d4b\u8bd5] \u274c impressionOccurred() \u8df3\u8fc7: adEvents \u4e3a null");
            }

            // 3. 上报start事件（播放器音量1.0f）及playerStateChange(FULLSCREEN)
            if (mediaEvents != null) {
                // The duration is converted from milliseconds to seconds as a float, so 15,000
                // becomes 15.0f. The player volume is always reported as 1.0f. Use
                // reportVolumeChange for later changes.
                mediaEvents.start(duration / 1000f, 1.0f);
                Logger2.info(tag + " [OMSDK\u6d4b\u8bd5] \u2705 start() \u4e0a\u62a5\u6210\u529f");
                // The state is always reported as FULLSCREEN here. reportPlayerStateChange
                // reports later changes.
                mediaEvents.playerStateChange(PlayerState.FULLSCREEN);
                Logger2.info(tag + " [OMSDK\u6d4b\u8bd5] \u2705 playerStateChange(FULLSCREEN) \u4e0a\u62a5\u6210\u529f");
                Logger2.info(tag + " [OMSDK\u6d4b\u8bd5] \u2705 \u89c6\u9891\u5f00\u59cb\u64ad\u653e\u4e8b\u4ef6\u4e0a\u62a5\u5b8c\u6210");
            } else {
                Logger2.error(tag + " [OMSDK\u6d4b\u8bd5] \u274c start() \u8df3\u8fc7: mediaEvents \u4e3a null");
            }

        } catch (Throwable t) {
            ErrorLogger.log(new StringBuilder(), tag,
                    " [OMSDK\u6d4b\u8bd5] \u274c reportVideoStart() \u5f02\u5e38: ", t);
        }
    }

    /**
     * 上报视频音量变化事件（OMID VERIFICATION SDK）
     *
     * @param volume 音量值(0=静音, 1=最大音量, 范围0-1)
     */
    public void reportVolumeChange(float volume) {
        // 1. 检查广告类型
        if (type != CreativeType2.VIDEO) {
            Logger2.error(tag + " [OMSDK\u6d4b\u8bd5] reportVolumeChange() \u8df3\u8fc7: \u4ec5\u9002\u7528\u4e8e\u89c6\u9891\u5e7f\u544a, \u5f53\u524d\u7c7b\u578b=" + type);
            return;
        }

        // The volume is passed to the SDK unchecked, so the caller must keep it within 0 to 1.
        if (mediaEvents != null) {
            try {
                mediaEvents.volumeChange(volume);
                // The formatting affects only the log text. For example, 0.35 logs as "35%", while
                // exactly 0 and 1 use their own labels.
                String volumeStatus = volume == 0f ? "\u9759\u97f3" : (volume == 1.0 ? "\u6700\u5927\u97f3\u91cf" : String.format("%.0f%%", volume * 100));
                Logger2.info(tag + " [OMSDK\u6d4b\u8bd5] \u2705 volumeChange() \u4e0a\u62a5\u6210\u529f, \u5f53\u524d\u97f3\u91cf: " + volumeStatus);
            } catch (Throwable t) {
                ErrorLogger.log(new StringBuilder(), tag,
                        " [OMSDK\u6d4b\u8bd5] volumeChange() \u4e0a\u62a5\u5f02\u5e38: ", t);
            }
        } else {
            Logger2.error(tag + " [OMSDK\u6d4b\u8bd5] volumeChange() \u8df3\u8fc7: mediaEvents \u4e3a null");
        }
    }



    public void finishSession() {
        if (adSession != null) {
            try {
                // The finally block clears the references even if finish() throws. A second
                // finishSession then takes the else branch, and the report methods skip on the
                // null fields.
                adSession.finish();
                Logger2.info(tag + " [OMSDK\u6d4b\u8bd5] \u2705 finish() \u8c03\u7528\u6210\u529f");
            } catch (Throwable t) {
                Logger2.error(tag + " [OMSDK\u6d4b\u8bd5] finish() \u8c03\u7528\u5f02\u5e38: " + t);
            } finally {
                // The quartile flags, type and tag are left unchanged. Only the three SDK
                // references are cleared.
                adSession = null;
                mediaEvents = null;
                adEvents = null;
                Logger2.info(tag + " [OMSDK\u6d4b\u8bd5] \u2705 \u5df2\u6e05\u7a7a\u6240\u6709\u5f15\u7528 (adSession, mediaEvents, adEvents)");
                Logger2.info(tag + " [OMSDK\u6d4b\u8bd5] \u2705 \u4f1a\u8bdd\u9500\u6bc1\u5b8c\u6210");
            }
        } else {
            Logger2.info(tag + " [OMSDK\u6d4b\u8bd5] \u26a0\ufe0f \u8df3\u8fc7\u9500\u6bc1: adSession \u5df2\u4e3a null\uff08\u53ef\u80fd\u5df2\u7ecf\u9500\u6bc1\u8fc7\uff09");
        }
    }
}
