// Stand-in for the TradPlus SDK's network init base (an ad mediation host's API): it keeps each
// network's init state by name and answers the callbacks that wait on an init in progress.
package com.tradplus.ads.base.adapter;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class TPInitMediation {
    private final Map<String, Boolean> inited = new HashMap<>();
    private final Map<String, List<InitCallback>> waiting = new HashMap<>();

    public abstract void initSDK(Context context, Map<String, Object> localMap, Map<String, String> serverMap, InitCallback callback);

    public abstract String getNetworkVersionCode();

    public abstract String getNetworkVersionName();

    public abstract void suportGDPR(Context context, Map<String, Object> localMap);

    public boolean isInited(String name) {
        return Boolean.TRUE.equals(inited.get(name));
    }

    /** Queues the callback; true when another caller's init of this network is already running. */
    public synchronized boolean hasInit(String name, InitCallback callback) {
        List<InitCallback> callbacks = waiting.get(name);
        boolean running = callbacks != null;
        if (!running) {
            waiting.put(name, callbacks = new ArrayList<>());
        }
        callbacks.add(callback);
        return running;
    }

    public void sendResult(String name, boolean success) {
        sendResult(name, success, "", "");
    }

    public void sendResult(String name, boolean success, String code, String msg) {
        List<InitCallback> callbacks;
        synchronized (this) {
            inited.put(name, success);
            callbacks = waiting.remove(name);
        }
        if (callbacks == null) {
            return;
        }
        for (InitCallback callback : callbacks) {
            if (success) {
                callback.onSuccess();
            } else {
                callback.onFailed(code, msg);
            }
        }
    }

    public Context getApplicationContext(Context context) {
        return context == null ? null : context.getApplicationContext();
    }

    /** The host's own init-state marker: this stand-in keeps none. */
    public void setInitState(String state) {
    }

    public interface InitCallback {
        void onSuccess();

        void onFailed(String code, String msg);
    }
}
