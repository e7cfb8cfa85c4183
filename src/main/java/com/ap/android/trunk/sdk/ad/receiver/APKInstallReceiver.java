/*
 * Reacts to broadcasts whose data URI holds a package name. It drops repeats of the same package
 * within a short window, then hands the package to DownloadService or to a background task. On
 * Android O and newer the task is always used. On older versions DownloadService.onInstallRequest
 * is tried first, and the task runs only if that throws. The task finds the cached record for the
 * package, tells the matching APIBaseAD about the install, deletes the record's file, writes the
 * record back and cancels its notification.
 */
package com.ap.android.trunk.sdk.ad.receiver;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;

import com.ap.android.trunk.sdk.ad.api.APIBaseAD;
import com.ap.android.trunk.sdk.ad.service.DownloadService;
import com.ap.android.trunk.sdk.core.APCore;
import com.ap.android.trunk.sdk.core.utils.LogUtils;
import com.ap.android.trunk.sdk.core.utils.TaskExecutor;
import com.ap.android.trunk.sdk.others.crypto.StringHelper;
import com.ap.android.trunk.sdk.others.database.AdDatabaseHelper;
import com.ap.android.trunk.sdk.others.database.CacheRecord;

import java.io.File;
import java.util.List;

public class APKInstallReceiver extends BroadcastReceiver {
    private static final String LOG_TAG = StringHelper.bytesToString(new byte[]{}, new byte[]{});
    // Repeated broadcasts for the same package within this window are ignored.
    private static final int DUPLICATE_WINDOW_MS = 2000;
    /**
     * Static, so every receiver instance shares the last package and time used for duplicate
     * detection.
     */
    private static String lastInstalledPackage = null;
    private static long lastInstallTime = 0;
    /**
     * Set on each onReceive; HandleApkInstalledTask reads notificationManager later, so these must
     * be assigned before the task is started.
     */
    private Context context;
    private NotificationManager notificationManager;

    @Override
    public void onReceive(Context context, Intent intent) {
        // For a URI such as package:com.example.app this yields com.example.app.
        String pkgName = intent.getData().getSchemeSpecificPart();
        LogUtils.i(LOG_TAG, StringHelper.bytesToString(new byte[]{}, new byte[]{}) +
                pkgName);
        this.context = context;
        APCore.setContext(context);
        notificationManager = (NotificationManager) context.getSystemService(StringHelper.bytesToString(new byte[]{},
                new byte[]{}));
        // Example: last broadcast at 10000 ms, now 11500 gives a gap of 1500, which is within the
        // window and is ignored; at 12500 the gap is 2500 and it is handled. A null name or a
        // clock that did not move forward is never treated as a repeat.
        long now = System.currentTimeMillis();
        if (pkgName != null && pkgName.equals(lastInstalledPackage)
                && lastInstallTime < now && (now - lastInstallTime) <= DUPLICATE_WINDOW_MS) {
            LogUtils.i(LOG_TAG, StringHelper.bytesToString(new byte[]{}, new byte[]{}));
            return;
        }
        // Recorded before dispatch, so repeats stay suppressed for the window even if the handling
        // below fails.
        lastInstallTime = now;
        lastInstalledPackage = pkgName;

        // From Android O on, DownloadService is skipped entirely.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            LogUtils.i(LOG_TAG, StringHelper.bytesToString(new byte[]{},
                    new byte[]{}));
            TaskExecutor.execute(new HandleApkInstalledTask(), new String[]{pkgName});
            return;
        }

        LogUtils.i(LOG_TAG, StringHelper.bytesToString(new byte[]{}, new byte[]{}));
        try {
            DownloadService.onInstallRequest(context, pkgName);
        } catch (Exception e) {
            LogUtils.w(LOG_TAG, e.toString());
            LogUtils.i(LOG_TAG, StringHelper.bytesToString(new byte[]{},
                    new byte[]{}));
            TaskExecutor.execute(new HandleApkInstalledTask(), new String[]{pkgName});
        }
    }

    /**
     * Inner, non-static class so it can use the enclosing receiver's notificationManager.
     */
    class HandleApkInstalledTask extends AsyncTask<String, Void, Void> {

        private HandleApkInstalledTask() {
        }

        @Override
        protected Void doInBackground(String... strings) {
            // Without a database helper nothing is done, and no notification is cancelled.
            if (AdDatabaseHelper.getInstance() == null) return null;
            // strings[0] is the package name passed to TaskExecutor.execute.
            List<CacheRecord> result = AdDatabaseHelper.getInstance().queryWhere(strings[0]);
            if (result.size() == 0) {
                LogUtils.i(StringHelper.bytesToString(new byte[]{},
                                new byte[]{}),
                        StringHelper.bytesToString(new byte[]{},
                                new byte[]{}));
            } else {

                // If several records match, only the first is used.
                CacheRecord ret = result.get(0);
                LogUtils.i(StringHelper.bytesToString(new byte[]{},
                                new byte[]{}),
                        StringHelper.bytesToString(new byte[]{}, new byte[]{}) + ret);
                APIBaseAD api = APIBaseAD.find(ret.extra);
                LogUtils.i(StringHelper.bytesToString(new byte[]{},
                                new byte[]{}),
                        StringHelper.bytesToString(new byte[]{}, new byte[]{}) + api +
                                StringHelper.bytesToString(new byte[]{}, new byte[]{}) + ret.extra);
                // A missing APIBaseAD only skips the callback; file deletion and the later steps
                // still run.
                if (api != null) {
                    api.onAppInstalled(ret.mime, ret.extra, ret.path, ret.label);
                }
                // delete() is called while building the log message below, so removing that log
                // call would also stop the file being deleted.
                File downloadToFile = new File(ret.url);
                LogUtils.i(StringHelper.bytesToString(new byte[]{},
                        new byte[]{}), StringHelper
                        .bytesToString(new byte[]{}, new byte[]{}) + downloadToFile
                        .getAbsolutePath() + StringHelper.bytesToString(new byte[]{}, new byte[]{}) + downloadToFile.delete());

                LogUtils.i(StringHelper.bytesToString(new byte[]{},
                        new byte[]{}), StringHelper.bytesToString
                        (new byte[]{}, new byte[]{}));
                AdDatabaseHelper.getInstance().insertRecord(ret);
                LogUtils.i(StringHelper.bytesToString(new byte[]{},
                        new byte[]{}), StringHelper
                        .bytesToString(new byte[]{}, new byte[]{}) + AdDatabaseHelper.getInstance().queryAll());

                // The notification id is parsed from md5; if md5 is not a decimal int this throws,
                // and the earlier steps have already happened.
                notificationManager.cancel(Integer.parseInt(ret.md5));

            }
            return null;
        }
    }
}
