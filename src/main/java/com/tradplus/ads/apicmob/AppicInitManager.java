/*
 * Keeps one shared instance that initializes the Appic SDK for a given app id and reports the
 * outcome to the mediation layer's init callbacks. initSDK reads the app id and optional name from
 * extras, answers at once when isInited says that id is done, and stops when hasInit reports true.
 * Otherwise it disables mobile-network direct download and starts APSDK.init, whose callbacks pass
 * success or failure to sendResult for that id.
 */
package com.tradplus.ads.apicmob;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.ap.android.trunk.sdk.core.APSDK;
import com.ap.android.trunk.sdk.core.others.APAdError;
import com.ap.android.trunk.sdk.core.utils.APSDKListener;
import com.tradplus.ads.base.adapter.TPInitMediation;

import java.util.Map;

public class AppicInitManager extends TPInitMediation {
    private static final String TAG = "TradPlus-AppicManager";

    private String mAppId;
    private String mName;
    
    /**
     * Created lazily by getInstance, which is synchronized so concurrent first calls share one
     * instance.
     */
    private static AppicInitManager sInstance;

    public static synchronized AppicInitManager getInstance() {
        if(sInstance == null){
            sInstance = new AppicInitManager();
        }
        return sInstance;
    }

    @Override
    public void initSDK(Context context, Map<String, Object> tpParams, Map<String, String> extrasMap, final InitCallback callback) {
        if (extrasMap != null && !extrasMap.isEmpty()) {
            // When extras are null or empty, the app id from an earlier call is kept.
            mAppId = extrasMap.get("appId");
            if (extrasMap.containsKey("name")) {
                mName = extrasMap.get("name");
            }
        }

        Log.i(TAG, "initSDK: appId=" + mAppId);
        if (isInited(mAppId)) {
            callback.onSuccess();
            return;
        }

        if (hasInit(mAppId, callback)) {
            return;
        }

        /*
        Disable direct download on mobile networks before SDK initialization.
         */
        APSDK.setIsMobileNetworkDirectlyDownload(false);

        /*
        SDK Init
         */
        APSDK.init(context, mAppId, new APSDKListener() {
            @Override
            public void onSDKInitializeSuccess() {
                /*
                SDK Init success callback
                 */
                Log.i(TAG, "onSDKInitializeSuccess: ");
                sendResult(mAppId, true);
            }

            @Override
            public void onSDKInitializeFail(APAdError error) {
                /*
                SDK Init fail callback
                 */
                Log.i(TAG, "onSDKInitializeFail:" + "code" + error.getCode() + "，msg：" + error.getMsg());
                // The failure code is passed as a space-suffixed string, so code 1001 becomes
                // "1001 ".
                sendResult(mAppId, false, error.getCode() + " ", error.getMsg());
            }
        });
    }

    @Override
    public String getNetworkVersionCode() {
        return APSDK.getSdkVersion();
    }

    @Override
    public String getNetworkVersionName() {
        if(TextUtils.isEmpty(mName)){
            // Without a configured name, the log tag text is returned as the version name.
            return TAG;
        }
        return mName;
    }

    @Override
    public void suportGDPR(Context context, Map<String, Object> tpParams) {
    }
}
