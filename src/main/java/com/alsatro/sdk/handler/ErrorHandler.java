package com.alsatro.sdk.handler;

import com.alsatro.sdk.common.error.AdError;
import com.alsatro.sdk.common.error.BxError;

/**
 * 统一错误处理器接口
 */
public interface ErrorHandler {

    /**
     * 转换错误
     * 
     * @param error 原始错误
     * @return 转换后的错误
     */
    BxError convert(AdError error);

    /**
     * 处理错误
     * 
     * @param error    原始错误
     * @param context  错误上下文
     * @param callback 回调（错误回调）
     */
    <T> void handle(AdError error, ErrorContext context, ResultCallback<T> callback);

    /**
     * 回调接口
     */
    interface ResultCallback<T> {
        /**
         * DefaultErrorHandler passes a BxError cast to T, so T must be a type BxError can be
         * assigned to.
         */
        void onResult(T result);
    }
}
