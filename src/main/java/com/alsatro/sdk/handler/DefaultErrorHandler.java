/*
 * Turns an AdError into a BxError, falling back to a code -1 error when the conversion throws.
 * handle runs that conversion, logs a warning worded by whether the context's cached ad was
 * rendered, and then passes the result to the callback.
 */
package com.alsatro.sdk.handler;

import com.alsatro.sdk.common.error.AdError;
import com.alsatro.sdk.common.error.BxError;
import com.alsatro.sdk.util.Logger2;
import com.alsatro.sdk.common.ErrorLogger;

/**
 * 默认错误处理器
 * 
 * 提供统一的错误处理逻辑
 */
public class DefaultErrorHandler implements ErrorHandler {

    public static final String TAG = "UnifiedErrorHandler";

    @Override
    public BxError convert(AdError error) {
        if (error == null) {
            return null;
        }

        try {
            // 使用 AdError 的转换能力
            return error.toBxError();
        } catch (Exception e) {
            Logger2.warn("UnifiedErrorHandler convertError\u5f02\u5e38: " + e.getMessage());
            // 降级：创建默认错误
            return AdError.create(-1, "\u9519\u8bef\u8f6c\u6362\u5931\u8d25: " + e.getMessage()).toBxError();
        }
    }

    @Override
    public <T> void handle(AdError error, ErrorContext context, ResultCallback<T> callback) {
        // A null error returns before the callback, so the caller gets no result at all.
        if (error == null) {
            Logger2.warn("UnifiedErrorHandler handleError: error\u4e3a\u7a7a\uff0c\u8df3\u8fc7\u5904\u7406");
            return;
        }

        try {
            // 1. 转换错误
            final BxError bxError = convert(error);

            // 2. 根据上下文处理
            if (context != null && context.getCachedAd() != null) {
                if (context.getCachedAd().isRendered()) {
                    Logger2.warn("UnifiedErrorHandler \u7f13\u5b58\u5e7f\u544a\u8bf7\u6c42\u5931\u8d25: " + error.getErrorMessage());
                } else {
                    Logger2.warn("UnifiedErrorHandler \u5e7f\u544a\u8bf7\u6c42\u5931\u8d25: " + error.getErrorMessage());
                }
            }

            // 3. 调用回调（如果有）
            if (callback != null) {
                // The cast is unchecked: T must be BxError or a supertype for the callback to use
                // the value.
                callback.onResult((T) bxError);
            }

        } catch (Exception e) {
            ErrorLogger.logException(e, new StringBuilder("UnifiedErrorHandler handleError\u5f02\u5e38: "));
        }
    }
}
