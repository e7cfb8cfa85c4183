package com.alsatro.sdk.common;

import com.alsatro.sdk.util.Logger2;

/**
 * 统一异常日志方法：
 * - 只输出消息
 * - 保留原有前缀
 * - 不输出堆栈
 * 
 * 使用方式：
 * {@code
 * try {
 *     // code
 * } catch (Exception e) {
 *     ErrorLogger.logException(e, new StringBuilder("前缀: "));
 * }
 * }
 */
public final class ErrorLogger {

    
    /**
     * 记录异常
     * 
     * 输出格式: 前缀+异常消息
     * 
     * @param e 异常对象
     * @param prefix 日志前缀
     */
    public static void logException(Exception e, StringBuilder prefix) {
        // Appends to the caller's builder, so reusing one builder accumulates messages. A null
        // message appends "null".
        String message = prefix.append(e.getMessage()).toString();
        Logger2.error(message);
    }

    /**
     * 记录异常：前缀+异常消息
     */
    public static void log(String prefix, Throwable t) {
        Logger2.error(prefix + t.getMessage());
    }

    /**
     * 记录异常：前缀+标签+消息+异常消息
     */
    public static void log(StringBuilder prefix, String tag, String msg, Throwable t) {
        Logger2.error(prefix.append(tag).append(msg).append(t.getMessage()).toString());
    }
}
