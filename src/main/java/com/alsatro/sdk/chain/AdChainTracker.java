/*
 * Holds the context of one ad request chain and turns each tracked event into a report map sent
 * through EventTracker. Callers fill the public fields through the setters, then call trackEvent.
 * trackEvent stores a start-time record for the event and asks buildPayload to merge the caller's
 * parameters with that context. The startTimes map is shared with elapsedSince, so a duration can
 * only be read after trackEvent has stored the matching start key. Failures are logged and become
 * a false result or a null payload instead of an exception.
 */
package com.alsatro.sdk.chain;

import android.text.TextUtils;

import com.alsatro.sdk.control.ErrorCodeMapper;
import com.alsatro.sdk.config.FeatureGate;
import com.alsatro.sdk.util.PriceFormatter;
import com.alsatro.sdk.metrics2.MetricsLogger;
import com.alsatro.sdk.metrics2.MetricsUtils;
import com.alsatro.sdk.param.StartTimeRecord;
import com.alsatro.sdk.common.ErrorLogger;
import com.alsatro.sdk.report.EventTracker;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AdChainTracker {
    public static final String TAG = "AdChainTracker";

    // ========== 上下文信息 ==========
    public final String chainKey;
    public String requestId;
    public String bidId;
    public String localRequestId = ""; // 本地生成的唯一标识
    public String tagId = ""; // 广告位ID
    public String adType = "UNKNOWN";
    public String mediaType = ""; // 媒体类型
    public String loadArch = ""; // 加载架构
    public String adapterSource = "bluex"; // 媒体来源
    public String gpid = ""; // 广告位id，最长128
    public String tid = ""; // tagid，最长128
    public boolean isBid = false;

    public String bidToken = "";

    public String clickHitArea = "";

    public double price = 0.0;
    public boolean hasPrice = false;

    /**
     * Start records are keyed by event name, or by eventName_exTag when an exTag parameter is
     * present. A later event with the same key replaces the earlier record, so durations measure
     * from the most recent start.
     */
    public final ConcurrentHashMap<String, StartTimeRecord> startTimes = new ConcurrentHashMap<>();
    public AdChainTracker(String chainKey) {
        // 确保chainKey是非空的
        this.chainKey = chainKey != null ? chainKey : "";
        // Each tracker gets its own local request id at construction. It is sent as lrid unless
        // the caller supplies lrid or the generated value is empty.
        this.localRequestId = MetricsUtils.generateLrid();
    }

    /**
     * Returns milliseconds from the stored start time to now, or -1 when the key is empty, has no
     * record, or the lookup throws. For example, a start at 1000 ms read at 1250 ms gives 250. The
     * key must match the form trackEvent stores, including any _exTag suffix.
     */
    public long elapsedSince(String startTimeKey) {
        if (TextUtils.isEmpty(startTimeKey)) {
            return -1;
        }
        try {
            if (startTimes.containsKey(startTimeKey)) {
                StartTimeRecord startTime = startTimes.get(startTimeKey);
                return System.currentTimeMillis() - startTime.getStartTime();
            }
        } catch (Exception e) {
            ErrorLogger.logException(e, new StringBuilder("AdChainTracker 计算duration 异常: "));
        }
        return -1;
    }

    public String getAdType() {
        return adType;
    }

    public String getBidToken() {
        return bidToken != null ? bidToken : "";
    }

    public String getClickHitArea() {
        return clickHitArea != null ? clickHitArea : "";
    }

    public String getLocalRequestId() {
        return localRequestId;
    }

    public String getMediaType() {
        return mediaType;
    }

    public String getTagId() {
        return tagId;
    }

    /**
     * The start time is stored before the payload is built, so the key exists even when this
     * method then returns false. Returns false for a blank name, a null payload or any exception;
     * otherwise it returns EventTracker.trackEvent's result.
     */
    public boolean trackEvent(String eventName, Map<String, Object> params) {
        try {
            // 参数校验
            if (eventName == null || eventName.trim().isEmpty()) {
                return false;
            }
            String exTag = "";
            if (params != null && params.containsKey("exTag")) {
                // An exTag key holding null becomes the text "null" through String.valueOf, so it
                // still adds a suffix.
                exTag = String.valueOf(params.get("exTag"));
            }
            StartTimeRecord startTime = new StartTimeRecord(eventName, exTag);
            String startTimeKey = eventName;
            // Example: event dev_load_start with exTag a is stored as dev_load_start_a; with no
            // exTag it is stored as dev_load_start.
            if (!TextUtils.isEmpty(exTag)) {
                startTimeKey = eventName + "_" + exTag;
            }
            startTimes.put(startTimeKey, startTime);

            // 构建payload，失败则丢弃事件
            Map<String, Object> payload = buildPayload(eventName, params);
            if (payload == null) {
                MetricsLogger.logWarning("AdChainTracker 上报数据准备失败，跳过事件记录: " + eventName);
                return false;
            }

            EventTracker eventTracker = EventTracker.getInstance();
            return eventTracker.trackEvent(eventName, payload);
        } catch (Exception e) {
            ErrorLogger.logException(e, new StringBuilder("AdChainTracker 记录事件异常: "));
            return false;
        }
    }

    public void setClickHitArea(String clickHitArea) {
        this.clickHitArea = clickHitArea != null ? clickHitArea : "";
    }

    public void setLoadArch(String loadArch) {
        this.loadArch = loadArch != null ? loadArch : "";
    }

    public void setMediaType(String mediaType) {
        this.mediaType = (mediaType != null && !mediaType.isEmpty()) ? mediaType : "unknown";
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public void setTagId(String tagId) {
        this.tagId = tagId != null ? tagId : "";
    }


    /**
     * 构建上报数据
     * 将业务参数与上下文信息组装为最终的上报数据
     *
     * @param eventName 事件名称，用于提取错误码
     * @param businessParams 业务参数
     * @return 完整的上报数据；返回 null 表示上报数据准备失败，此时调用方应跳过事件记录。
     */
    public final Map<String, Object> buildPayload(String eventName, Map<String, Object> businessParams) {
        // Caller parameters are copied first, and each context field is added only when its key is
        // absent, so a business parameter overrides the tracker's value. code, logRate, sessionId
        // and m_price, whenever written, replace any caller value.
        try {
            // 创建data对象
            ConcurrentHashMap<String, Object> data = new ConcurrentHashMap<>();

            // 写入业务参数（跳过 null 键和 null 值）
            if (businessParams != null) {
                for (Map.Entry<String, Object> entry : businessParams.entrySet()) {
                    // ConcurrentHashMap rejects null keys and values by throwing, so such entries
                    // are dropped here instead of failing the whole payload.
                    if (entry.getKey() != null && entry.getValue() != null) {
                        data.put(entry.getKey(), entry.getValue());
                    }
                }
            }


            // 写入广告类型
            if (!data.containsKey("adType")) {
                // adType and adapterSource are written without an emptiness check. The setters
                // keep them non-empty, but a null assigned directly to the field makes put throw,
                // and the method then returns null.
                data.put("adType", adType);
            }

            // 写入tagId（广告位ID）
            if (!data.containsKey("tagid") && !TextUtils.isEmpty(tagId)) {
                data.put("tagid", tagId);
            }

            // 广告来源(source参数)
            if (!data.containsKey("adapterSource")) {
                data.put("adapterSource", adapterSource);
            }

            // 写入chainKey
            if (!data.containsKey("chainKey") && !TextUtils.isEmpty(chainKey)) {
                data.put("chainKey", chainKey);
            }

            // 写入mediaType
            if (!data.containsKey("mediaType") && !TextUtils.isEmpty(mediaType)) {
                data.put("mediaType", mediaType);
            }

            // 写入loadArch
            if (!data.containsKey("loadArch") && !TextUtils.isEmpty(loadArch)) {
                data.put("loadArch", loadArch);
            }

            // 写入bidId
            if (!data.containsKey("bidId") && !TextUtils.isEmpty(bidId)) {
                data.put("bidId", bidId);
            }

            // rid is absent until setRequestId gives a non-empty value; lrid normally comes from
            // the constructor.
            if (!data.containsKey("rid") && !TextUtils.isEmpty(requestId)) {
                data.put("rid", requestId);
            }

            if (!data.containsKey("lrid") && !TextUtils.isEmpty(localRequestId)) {
                data.put("lrid", localRequestId);
            }

            // 写入gpid
            if (!data.containsKey("gpid") && !TextUtils.isEmpty(gpid) && gpid.length() <= 128) {
                data.put("gpid", gpid);
            }

            // 写入tid
            if (!data.containsKey("tid") && !TextUtils.isEmpty(tid) && tid.length() <= 128) {
                data.put("tid", tid);
            }

            // 写入isbid
            if (!data.containsKey("isbid")) {
                // Unless the caller supplies isbid and bidtoken, they are always present, as false
                // and an empty string before setBidToken runs.
                data.put("isbid", isBid);
            }

            // 写入bidToken
            if (!data.containsKey("bidtoken")) {
                data.put("bidtoken", bidToken != null ? bidToken : "");
            }


            // 写入错误码
            int code = ErrorCodeMapper.getCode(eventName);
            // ErrorCodeMapper.getCode marks an event with no mapped code by -1, and then no code
            // key is written.
            if (code != -1) {
                data.put("code", code);
            }

            //日志采样率
            data.put("logRate", FeatureGate.getInstance().getLogRate());

            // 写入sessionId
            String sessionId = EventTracker.getInstance().getSessionId();
            if (sessionId != null && !sessionId.isEmpty()) {
                data.put("sessionId", sessionId);
            }

            // 写入m_price（加密后的价格）
            if (hasPrice) {
                // m_price is sent only after setPrice, so an explicit price of 0.0 is reported but
                // the initial 0.0 is not. The double is formatted by String.valueOf before
                // encryption (1.5 becomes "1.5"). An encryption exception drops only this key.
                try {
                    String encryptedPrice = PriceFormatter.encrypt(String.valueOf(price));
                    if (!TextUtils.isEmpty(encryptedPrice)) {
                        data.put("m_price", encryptedPrice);
                    }
                } catch (Exception e) {
                    // 加密失败不影响其他数据上报
                    MetricsLogger.logError("AdChainTracker m_price 加密失败: " + e.getMessage());
                }
            }



            return data;
        } catch (Exception e) {
            ErrorLogger.logException(e, new StringBuilder("AdChainTracker 准备上报数据失败: "));
            // 返回 null，调用方（trackEvent）检测到 null 后跳过事件记录
            return null;
        }
    }

    public void setBidId(String bidId) {
        this.bidId = bidId;
    }

    public void setBidToken(boolean isBid, String bidToken) {
        this.isBid = isBid;
        this.bidToken = bidToken != null ? bidToken : "";
    }

    public void setAdInfo(String adType, String tagId, String adapterSource) {
        // Null or empty adType and adapterSource fall back to the same defaults the fields start
        // with.
        this.adType = (adType != null && !adType.isEmpty()) ? adType : "UNKNOWN";
        this.tagId = tagId != null ? tagId : "";
        this.adapterSource = (adapterSource != null && !adapterSource.isEmpty()) ? adapterSource : "bluex";
    }

    public void setPlacementIds(String gpid, String tid) {
        // Ids longer than 128 characters become an empty string, not truncated, so a 129-character
        // gpid is not sent at all. buildPayload repeats the check because the fields are public.
        this.gpid = gpid != null ? (gpid.length() <= 128 ? gpid : "") : "";
        this.tid = tid != null ? (tid.length() <= 128 ? tid : "") : "";
    }

    public void setPrice(double price) {
        this.price = price;
        this.hasPrice = true;
    }

    public void reset() {
    }
}
