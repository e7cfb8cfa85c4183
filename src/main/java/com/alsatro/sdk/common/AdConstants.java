/*
 * Holds shared SDK settings as public static fields: string keys and templates, timeouts and cache
 * lifetimes in milliseconds, retry and batch counts, and a default screen size in pixels.
 */
package com.alsatro.sdk.common;

import java.util.concurrent.TimeUnit;

public class AdConstants {
    
    public static final String WEB_URL_KEY = "web_url";  
    
    public static final String API_VERSION = "1.2";  
    
    // Ad tag constants
    public static final String HTML_WRAPPER_TEMPLATE = 
        "<html><head><style>body{margin:0;padding:0;background-color:transparent;}</style></head><body>%s</body></html>";  
    public static final float VISIBILITY_RATIO = 0.4f;  
    /**
     * Ten seconds expressed in milliseconds, i.e. 10000; TimeUnit does the conversion when the
     * class is initialised.
     */
    public static final long TIMEOUT_MS = TimeUnit.SECONDS.toMillis(10);  
    
    public static final int BATCH_SIZE = 500;  
    
    //  screen的默认尺寸 约为手机大小
    public static final int SCREEN_WIDTH_PX = 1080;  
    public static final int SCREEN_HEIGHT_PX = 1920;  
    
    // 竞价价格宏
    public static final String AUCTION_PRICE_MACRO = "${AUCTION_PRICE}";  
    
    public static final String LOCALHOST_IPV6 = "::1";  
    

    // 缓存有效期5分钟
    public static final long CACHE_EXPIRY_MS = TimeUnit.MINUTES.toMillis(5);
    
    // 长缓存时效
    public static final long LONG_CACHE_EXPIRY_MS = TimeUnit.MINUTES.toMillis(50);

    public static final int MAX_RETRIES = 15;
    
    public static final int RETRY_LIMIT = 30;
    public static final long MIN_INTERVAL_MS = 100;  
    public static final int MAX_ATTEMPTS = 5;
    public static final int REQUEST_TIMEOUT_MS = 8000;
    public static final int RETRY_DELAY_MS = 1000;

    
     /**
      * Unlike the other fields this one is not final, so any code may reassign it at runtime and
      * every reader of the class then sees the new value.
      */
     public static int mutableLimit = 30;
    
    // 短超时
    public static final long SHORT_TIMEOUT_MS = TimeUnit.SECONDS.toMillis(5);
}
