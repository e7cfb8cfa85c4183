/*
 * Keeps one shared initializer for the Yso SDK used by the banner, interstitial and rewarded
 * adapters. initSDK records the network name from the server map, answers at once when the base
 * class already counts that name as initialized, stops when hasInit returns true, and otherwise
 * calls YsoNetwork.initialize and reports through sendResult.
 */
package com.tradplus.ads.yso;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.tradplus.ads.base.adapter.TPInitMediation;
import com.ysocorp.ysonetwork.YsoNetwork;

import java.util.Map;

public class YsoInitManager extends TPInitMediation {

    private static final String TAG = "YsoNetwork";
    private static YsoInitManager sInstance;
    private String mAppId;
    private String mName;


    /**
     * Created lazily under the class lock, so concurrent first calls get one instance.
     */
    public synchronized static YsoInitManager getInstance() {
        if (sInstance == null) {
            sInstance = new YsoInitManager();
        }
        return sInstance;
    }

    @Override
    public void suportGDPR(Context context, Map<String, Object> localMap) {

    }

    @Override
    public void initSDK(Context context, Map<String, Object> localMap, Map<String, String> serverMap, InitCallback initCallback) {
        if (serverMap != null && serverMap.size() > 0) {
            if (serverMap.containsKey(YsoConstant.NAME)) {
                // Shared by every caller; a map without the key leaves the last recorded name.
                mName = serverMap.get(YsoConstant.NAME);
            }
        }
        if (isInited(mName)) {
            initCallback.onSuccess();
            return;
        }
        if (hasInit(mName, initCallback)) {
            return;
        }
        // When the SDK was initialized elsewhere, success is reported without initializing again.
        if (YsoNetwork.isInitialize()) {
            sendResult(mName, true);
            return;
        }

        suportGDPR(context, localMap);
        try {
            // A context whose application context is not an Application throws here, and the catch
            // reports failure with an empty code.
            YsoNetwork.initialize((Application) getApplicationContext(context));
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            Log.i(TAG, "Unable to initialize YsoNetwork, error obtaining application context.");
            sendResult(mName, false, "", throwable.getLocalizedMessage());
            return;
        }
        sendResult(mName, true);
    }

    @Override
    public String getNetworkVersionCode() {
        return YsoNetwork.getSdkVersion();
    }

    @Override
    public String getNetworkVersionName() {
        return mName;
    }
}
