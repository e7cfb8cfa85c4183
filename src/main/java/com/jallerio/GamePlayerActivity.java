/*
 * Unity entry activity that, once the Unity player is created, turns on Bugly crash reporting only
 * when the default locale's country is not CN, then initializes HzgSDK with this activity.
 */
package com.jallerio;

import android.os.Bundle;
import android.util.Log;

import com.tencent.bugly.crashreport.CrashReport;
import com.unity3d.player.UnityPlayerActivity;
import com.jallerio.sdk.HzgSDK;

import java.util.Locale;

public class GamePlayerActivity extends UnityPlayerActivity {
    private final static String TAG = "GamePlayerActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String country = Locale.getDefault().getCountry();
        // The check uses the locale's region code, not its language, so a device set to Chinese
        // with a non-CN region still gets Bugly.
        if (!"CN".equals(country)) {
            Log.i(TAG, "Bugly init in " + country);
            CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
        } else {
            Log.i(TAG, "Bugly not init in China");
        }

        // Runs on both branches, so the SDK starts whatever the region.
        HzgSDK.init(this);
    }
}
