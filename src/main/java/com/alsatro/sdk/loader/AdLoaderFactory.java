/*
 * Holds at most one loader per AdType and hands it back with type parameters chosen by the caller.
 * registerLoader fills the map and getLoader reads it, and both log failures instead of throwing.
 */
package com.alsatro.sdk.loader;

import com.alsatro.sdk.util.Logger2;
import com.alsatro.sdk.model.AdType;
import com.alsatro.sdk.common.ErrorLogger;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 广告加载器工厂
 * 
 * 按 AdType 选择对应的 Loader。
 */
public class AdLoaderFactory {

    public static final String TAG = "AdLoaderFactory";

    /**
     * Keys come from the registration call, not from the loader's getAdType, so nothing checks
     * that the two agree.
     */
    public final Map<AdType, AdLoader<?, ?, ?>> loaders = new ConcurrentHashMap<>();

    /**
     * 获取广告加载器（泛型方法）
     * 
     * @param adType 广告类型
     * @return 对应的广告加载器，如果不支持则返回 null
     */
    @SuppressWarnings("unchecked")
    public <TAd, TConfig, TListener> AdLoader<TAd, TConfig, TListener> getLoader(AdType adType) {
        try {
            // A null type is looked up as UNKNOW, so it finds a loader only if one was registered
            // under that key.
            if (adType == null) {
                Logger2.info("AdLoaderFactory getLoader: adType\u4e3anull\uff0c\u4f7f\u7528UNKNOW\u7c7b\u578b");
                adType = AdType.UNKNOW;
            }

            AdLoader<?, ?, ?> loader = loaders.get(adType);
            if (loader == null) {
                Logger2.info("AdLoaderFactory getLoader: \u672a\u627e\u5230\u5bf9\u5e94\u7684\u52a0\u8f7d\u5668\uff0cadType=" + adType);
            }
            // The cast is not checked against the loader's real type arguments; a mismatch can
            // surface as a ClassCastException where the caller uses them.
            return (AdLoader<TAd, TConfig, TListener>) loader;
        } catch (Exception error) {
            ErrorLogger.logException(error, new StringBuilder("AdLoaderFactory getLoader\u5f02\u5e38: adType=")
                    .append(adType == null ? "null" : adType).append(", error="));
            return null;
        }
    }

    /**
     * 注册加载器（供各模块注册自己的加载器）
     */
    public void registerLoader(AdType adType, AdLoader<?, ?, ?> loader) {
        try {
            if (adType == null || loader == null) {
                Logger2.warn("AdLoaderFactory registerLoader: \u53c2\u6570\u4e3a\u7a7a\uff0c\u8df3\u8fc7\u6ce8\u518c [adType=" +
                        adType + ", loader=" + loader + "]");
                return;
            }
            // Registering the same type again replaces the earlier loader.
            loaders.put(adType, loader);
        } catch (Exception error) {
            ErrorLogger.logException(error, new StringBuilder("AdLoaderFactory registerLoader\u5f02\u5e38: adType=")
                    .append(adType == null ? "null" : adType).append(", error="));
        }
    }
}
