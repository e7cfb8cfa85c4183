/*
 * Persists stability counters in a private SharedPreferences file. A pending crash is recorded in
 * two places: a prefs flag and a marker file in the app's files directory. markCrashPending runs
 * while the process is crashing, so it writes and syncs the file, then commits the flag
 * synchronously; hasCrashPending is true if either survives. applyAfterSessionStart later saves
 * new counters and clears both. Without a context the public counter and flag methods return zero
 * or false.
 */
package com.alsatro.sdk.stability;

import android.content.Context;
import android.content.SharedPreferences;

import com.alsatro.sdk.metrics2.MetricsLogger;

import java.io.File;
import java.io.FileOutputStream;

public final class StabilityPreferenceStore {

    public static final String TAG = "StabilityPreferenceStore";
    public static final String PREFS_NAME = "bx_sdk_metrics_stability";

    public static final String CRASH_MARKER_NAME = "bx_metrics_last_session_crashed";
    public static final String KEY_CRASH_PENDING = "crash_pending";


    public static final String KEY_COLD_START_COUNT = "cold_start_count";
    public static final String KEY_CRASH_SESSION_COUNT = "crash_session_count";


    public final SharedPreferences prefs;
    public final File markerFile;
    /**
     * False only when no application context was available; the guarded methods return their
     * defaults instead of touching the null prefs or marker file.
     */
    public final boolean enabled;

    public StabilityPreferenceStore(Context context) {
        Context app = context != null ? context.getApplicationContext() : null;
        if (app == null) {
            MetricsLogger.logWarning(TAG + " context is null; disable persistence in this session");
            prefs = null;
            markerFile = null;
            enabled = false;
            return;
        }
        prefs = app.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        markerFile = new File(app.getFilesDir(), CRASH_MARKER_NAME);
        enabled = true;
    }

    public long getColdStartCount() {
        if (!enabled) return 0L;
        try {
            long value = prefs.getLong(KEY_COLD_START_COUNT, 0L);
            // Negative stored values are read as 0.
            return Math.max(0L, value);
        } catch (Exception e) {
            MetricsLogger.logWarning(TAG + " read cold_start_count failed: " + e.getMessage());
            return 0L;
        }
    }

    public long getCrashSessionCount() {
        if (!enabled) return 0L;
        try {
            long value = prefs.getLong(KEY_CRASH_SESSION_COUNT, 0L);
            return Math.max(0L, value);
        } catch (Exception e) {
            MetricsLogger.logWarning(TAG + " read crash_session_count failed: " + e.getMessage());
            return 0L;
        }
    }

    public boolean hasCrashPending() {
        if (!enabled) return false;
        boolean fromPrefs = false;
        try {
            fromPrefs = prefs.getBoolean(KEY_CRASH_PENDING, false);
        } catch (Exception e) {
            MetricsLogger.logWarning(TAG + " read crash_pending from prefs failed: " + e.getMessage());
        }
        // Either record is enough, so a crash is seen even if only the file or only the prefs
        // commit reached storage.
        return fromPrefs || markerFileExists();
    }

    public final void deleteMarkerFile() {
        try {
            // A missing file counts as success; a failed delete is only logged.
            if (markerFile.exists() && !markerFile.delete()) {
                MetricsLogger.logWarning(TAG + " delete marker file returned false");
            }
        } catch (Exception e) {
            MetricsLogger.logWarning(TAG + " delete marker file failed: " + e.getMessage());
        }
    }

    public final boolean markerFileExists() {
        try {
            return markerFile.exists();
        } catch (Exception e) {
            MetricsLogger.logWarning(TAG + " check marker file exists failed: " + e.getMessage());
            return false;
        }
    }

    /**
     * Writes a single byte, truncating any earlier content, and syncs the descriptor. The sync is
     * needed because the process is killed right after this call, and the byte must be on storage
     * first. Failures are logged and the stream is still closed.
     */
    public final void writeMarkerFile() {
        FileOutputStream fos = null;
        try {
            File dir = markerFile.getParentFile();
            if (dir != null && !dir.exists()) {
                dir.mkdirs();
            }
            fos = new FileOutputStream(markerFile, false);
            fos.write(1);
            fos.getFD().sync();
        } catch (Exception e) {
            MetricsLogger.logWarning(TAG + " write marker file failed: " + e.getMessage());
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (Exception e) {
                    MetricsLogger.logWarning(TAG + " close marker file stream failed: " + e.getMessage());
                }
            }
        }
    }

    /**
     * Counts are clamped to at least 0. When clearCrashPending is true, the marker file is deleted
     * first, then the counters and a false flag go out in one synchronous commit whose result is
     * returned.
     */
    public boolean applyAfterSessionStart(long coldStartCount, long crashSessionCount, boolean clearCrashPending) {
        if (!enabled) return false;
        try {
            long safeColdStart = Math.max(0L, coldStartCount);
            long safeCrashSession = Math.max(0L, crashSessionCount);

            if (clearCrashPending) {
                deleteMarkerFile();
            }

            SharedPreferences.Editor editor = prefs.edit()
                    .putLong(KEY_COLD_START_COUNT, safeColdStart)
                    .putLong(KEY_CRASH_SESSION_COUNT, safeCrashSession);
            if (clearCrashPending) {
                editor.putBoolean(KEY_CRASH_PENDING, false);
            }
            return editor.commit();
        } catch (Exception e) {
            MetricsLogger.logWarning(TAG + " applyAfterSessionStartRecorded commit failed: " + e.getMessage());
            return false;
        }
    }


    /**
     * Tries the file before prefs so a crash is remembered even if the prefs commit fails. Returns
     * true if either record exists afterwards.
     */
    public boolean markCrashPending() {
        if (!enabled) return false;
        writeMarkerFile();
        boolean prefsOk = false;
        try {
            prefsOk = prefs.edit()
                    .putBoolean(KEY_CRASH_PENDING, true)
                    .commit();
        } catch (Exception e) {
            MetricsLogger.logWarning(TAG + " commit crash_pending failed: " + e.getMessage());
        }
        return prefsOk || markerFileExists();
    }

}
