/*
 * Keeps one lazily created DebugReporter and sends JSON debug reports off the calling thread.
 * report adds the LogUtils force-debug flag to the given object and then queues a ReportTask on
 * TaskExecutor, so the send itself runs in the background. DeviceInfo is a DynamicConfig whose
 * module name, version, download URL, local path and key are all returned by JniLib1729765002.
 * ReportTask and ReportCallback each carry the same pair of reporter and JSON object.
 */
package com.ap.android.trunk.sdk.core.utils;

import com.ap.android.trunk.sdk.others.crypto.StringHelper;
import com.ap.android.trunk.sdk.others.base.DynamicConfig;
import com.ap.android.trunk.sdk.others.task.TaskExecutor;
import com.fort.andJni.JniLib1729765002;

import org.json.JSONObject;

public class DebugReporter {

    public final class DeviceInfo extends DynamicConfig {
        @Override
        public final String getModuleName() {
            return (String) JniLib1729765002.cL(this, 3101);
        }

        @Override
        public final int getVersion() {
            return JniLib1729765002.cI(this, 3102);
        }

        @Override
        public final String getDownloadUrl() {
            return (String) JniLib1729765002.cL(this, 3103);
        }

        @Override
        public final String getLocalPath() {
            return (String) JniLib1729765002.cL(this, 3104);
        }

        @Override
        public final String getModuleKey() {
            return (String) JniLib1729765002.cL(this, 3105);
        }
    }

    /**
     * Double-checked locking: the outer null test avoids taking the lock once the instance exists,
     * and the inner test stops two threads that both saw null from each creating one.
     */
    public static DebugReporter getInstance() {
        if (instance == null) {
            synchronized (DebugReporter.class) {
                if (instance == null) {
                    instance = new DebugReporter();
                }
            }
        }
        return instance;
    }

    // Adds the force-debug flag to the report and hands it to a background task.
    static void report(DebugReporter reporter, JSONObject object) {
        // The flag is written into the caller's own object, so the caller sees the added key too;
        // any exception from put or execute is logged as a warning and nothing is sent.
        try {
            object.put(StringHelper.bytesToString(new byte[]{}, new byte[]{}), LogUtils.isForceDebug());
            TaskExecutor.execute(new ReportTask(reporter, object));
        } catch (Exception e) {
            LogUtils.w(TAG, StringHelper.bytesToString(new byte[]{}, new byte[]{}), e);
        }
    }

    /**
     * Shared singleton, null until the first getInstance call.
     */
    private static DebugReporter instance;

    public DebugReporter() {
        JniLib1729765002.cV(this, 3106);
    }

    public static final String TAG = StringHelper.bytesToString(new byte[]{}, new byte[]{});

    private static void logDebug(String str) {
        JniLib1729765002.cV(str, 3107);
    }

    private static void logError(Throwable th) {
        JniLib1729765002.cV(th, 3108);
    }

    private void reportInfo(JSONObject jSONObject) {
        JniLib1729765002.cV(this, jSONObject, 3109);
    }

    private void init() {
        JniLib1729765002.cV(this, 3110);
    }

}
