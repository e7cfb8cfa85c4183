package com.alsatro.sdk.metrics2;

import android.net.Uri;
import android.text.TextUtils;

import com.alsatro.sdk.common.ErrorLogger;

import java.util.UUID;

/**
 * Metrics 工具类
 * 提供通用的工具方法
 */
public class MetricsUtils {

    public static final String TAG = "MetricsUtils";

    /**
     * 生成 LRID（Local Request ID）
     * 使用 UUID 生成唯一标识
     *
     * @return LRID 字符串
     */
    public static String generateLrid() {
        // "lrid_" and the UUID's 32 hex characters, dashes stripped.
        try {
            return "lrid_" + UUID.randomUUID().toString().replace("-", "");
        } catch (Exception e) {
            // The fallback is "lrid_", millis, "_", then 0..9999, e.g. "lrid_<millis>_42". Unlike the UUID form,
            // two calls in the same millisecond can collide.
            MetricsLogger.logError(TAG + " 生成LRID失败: " + e.getMessage());
            // 降级方案：使用时间戳 + 随机数
            return "lrid_" + System.currentTimeMillis() + "_" + (int)(Math.random() * 10000);
        }
    }

    /**
     * 验证 LRID 格式
     *
     * @param lrid 要验证的 LRID
     * @return true 表示格式有效，false 表示格式无效
     */
    public static boolean isValidLrid(String lrid) {
        // Null and empty are rejected before the prefix test.
        if (lrid == null || lrid.isEmpty()) {
            return false;
        }

        // The prefix "lrid_" needs at least one more character. "lrid_" alone has length 5 and
        // fails; "lrid_a" passes.
        try {
            // 有效的 LRID 以 "lrid_" 开头且后面还有内容
            if (lrid.startsWith("lrid_") && lrid.length() > 5) {
                return true;
            }
            return false;
        } catch (Exception e) {
            ErrorLogger.logException(e, new StringBuilder(TAG + " 验证LRID格式异常: "));
            return false;
        }
    }
    
    /**
     * 判断点击链接类型
     * 
     * @param url 点击链接URL
     * @return 链接类型：google_play, deeplink, webview, intent, unknown
     */
    public static String classifyClickType(String url) {
        if (TextUtils.isEmpty(url)) {
            return "unknown";
        }
        
        try {
            // Google Play 链接
            Uri uri = Uri.parse(url);
            if (uri.getHost() != null && uri.getHost().equals("play.google.com")) {
                return "google_play";
            }
            
            // HTTP/HTTPS 链接（WebView）
            if (url.startsWith("http://") || url.startsWith("https://")) {
                return "webview";
            }
            
            // Intent 链接
            if (url.startsWith("intent://")) {
                return "intent";
            }
            
            // 其他自定义 scheme（Deep Link）
            return "deeplink";
            
        } catch (Exception e) {
            ErrorLogger.logException(e, new StringBuilder(TAG + " 判断点击类型时发生异常: "));
            return "unknown";
        }
    }
}
