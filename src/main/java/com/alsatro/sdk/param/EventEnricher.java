/*
 * A lazily created singleton that copies each event's params and adds the SDK version, config
 * version, app package and a timestamp.
 */
package com.alsatro.sdk.param;

import android.content.Context;

import com.alsatro.sdk.config.ConfigImpl;
import com.alsatro.sdk.config.ConfigRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * Adds the common fields of every metrics event: SDK version, config version, app and time.
 */
public final class EventEnricher {

    public static volatile EventEnricher instance;

    public final String packageName;

    public EventEnricher(Context context) {
        this.packageName = context != null ? context.getPackageName() : "";
    }

    /**
     * Double-checked locking on the volatile field creates one instance; the first caller's
     * context sets packageName for good, and later contexts are ignored.
     */
    public static EventEnricher getInstance(Context context) {
        if (instance == null) {
            synchronized (EventEnricher.class) {
                if (instance == null) {
                    instance = new EventEnricher(context);
                }
            }
        }
        return instance;
    }

    public Map<String, Object> enrich(Map<String, Object> params) {
        // The input map is copied, not changed; the fixed keys replace any params with the same
        // name.
        Map<String, Object> result = new HashMap<>(params);
        result.put("sdkVersion", ConfigImpl.getInstance().getSdkVersion());
        result.put("configVersion", ConfigRequest.getInstance().getConfigVersionOrEmpty());
        result.put("appPackage", packageName);
        result.put("ts", System.currentTimeMillis());
        return result;
    }
}
