package com.alsatro.sdk.loader;

import android.content.Context;

import com.alsatro.sdk.model.AdType;
import com.alsatro.sdk.model.CachedAd;

/**
 * 广告加载器接口（支持泛型）
 * 
 * 由工厂按 AdType 选择对应的 Loader。
 * 
 * @param <TAd>      广告类型
 * @param <TConfig>  配置类型
 * @param <TListener> 加载监听器类型
 */
public interface AdLoader<TAd, TConfig, TListener> {

    /**
     * 加载广告。
     */
    void load(Context context, TConfig config, TListener listener, CachedAd cachedAd);

    /**
     * 是否支持该 AdType。
     */
    boolean isSupported();

    /**
     * 获取 AdType。
     */
    AdType getAdType();
}
