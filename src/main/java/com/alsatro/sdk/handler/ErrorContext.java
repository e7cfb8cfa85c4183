/*
 * Carries the cached ad, code id, an optional throwable and free-form extras for an error;
 * DefaultErrorHandler reads only the cached ad.
 */
package com.alsatro.sdk.handler;

import com.alsatro.sdk.model.CachedAd;

import java.util.HashMap;
import java.util.Map;

/**
 * 错误上下文
 */
public class ErrorContext {
    public CachedAd cachedAd;
    public String codeId;
    public Throwable error;
    public Map<String, Object> extras;

    public ErrorContext(CachedAd cachedAd, String codeId) {
        this.cachedAd = cachedAd;
        this.codeId = codeId;
        this.extras = new HashMap<>();
    }

    public CachedAd getCachedAd() {
        return cachedAd;
    }

    public String getCodeId() {
        return codeId;
    }

    public Throwable getError() {
        return error;
    }

    public void setError(Throwable error) {
        this.error = error;
    }

    /**
     * Returns null when the key is absent or mapped to null; a value of another type makes
     * clazz.cast throw ClassCastException.
     */
    public <T> T getExtra(String key, Class<T> clazz) {
        Object value = extras.get(key);
        if (value != null) {
            return clazz.cast(value);
        }
        return null;
    }

    public void putExtra(String key, Object value) {
        extras.put(key, value);
    }
}
