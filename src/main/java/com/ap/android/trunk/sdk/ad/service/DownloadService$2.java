/*
 * Listens to one download task started by DownloadService's ACTION_START case or
 * startDownloadAndSave, and keeps that task's notification, under id taskIds[0], in step with the
 * task. Beyond the progress and done notifications it shares with DownloadService$1, it tracks
 * repeated pending callbacks per url in the service's pendingStates map. On completion it fills a
 * CacheRecord, reports it to the ad, and has SaveDownloadItemTask save it to the database on a
 * background executor. HandleApkInstalledTask later finds that saved record and uses its md5
 * field, which holds the task id, to cancel this notification. After a completion with a readable
 * package, both the url in downloadingUrls and its pendingStates entry are cleared last.
 */
package com.ap.android.trunk.sdk.ad.service;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;

import com.ap.android.trunk.sdk.ad.api.APIBaseAD;
import com.ap.android.trunk.sdk.ad.utils.PackageUtils;
import com.ap.android.trunk.sdk.core.APCore;
import com.ap.android.trunk.sdk.core.utils.CoreUtils;
import com.ap.android.trunk.sdk.core.utils.LogUtils;
import com.ap.android.trunk.sdk.core.utils.TaskExecutor;
import com.ap.android.trunk.sdk.downloader.BaseDownloadTask;
import com.ap.android.trunk.sdk.downloader.FileDownloadListener;
import com.ap.android.trunk.sdk.others.crypto.StringHelper;
import com.ap.android.trunk.sdk.others.database.CacheRecord;
import com.fort.andJni.JniLib1729765002;

final class DownloadService$2 extends FileDownloadListener {
    /**
     * Filled by the service with the task id after start() returns. Here it is read as the
     * notification id, as the PendingIntent request code and, in decimal, as record.md5.
     */
    final int[] taskIds;
    final Notification.Builder builder;
    final String source;
    /**
     * Holds the value the service read from EXTRA_FILE_PATH (its md5 local); it is stored as
     * record.mime.
     */
    final String filePath;
    final String appName;
    final String url;
    /**
     * The value the service read from EXTRA_APK_PATH; it is passed to onDownloadProgress.
     */
    final String apkPath;
    final DownloadService this$0;

    DownloadService$2(DownloadService downloadService, String url, String apkPath, String source,
                      Notification.Builder builder, int[] taskIds, String filePath, String appName) {
        this.this$0 = downloadService;
        this.url = url;
        this.apkPath = apkPath;
        this.source = source;
        this.builder = builder;
        this.taskIds = taskIds;
        this.filePath = filePath;
        this.appName = appName;
    }

    @Override
    public final void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        // 同一url再次进入pending时通知广告，首次只做标记
        if (this$0.pendingStates.get(url) != null && this$0.pendingStates.get(url).booleanValue()) {
            LogUtils.d(StringHelper.bytesToString(new byte[]{}, new byte[]{}),
                    StringHelper.bytesToString(new byte[]{}, new byte[]{}));
            APIBaseAD ad = APIBaseAD.find(source);
            // The ad receives the byte count so far, not a percentage.
            if (ad != null)
                ad.onDownloadProgress(apkPath, url, soFarBytes);
            return;
        } else {
            this$0.pendingStates.put(url, Boolean.valueOf(true));
            return;
        }
    }

    @Override
    public final void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        // Same percentage rule as DownloadService$1: for example, 300 of 1200 bytes gives 0.25 and
        // a bar at 25 of 100.
        float fraction = (float) soFarBytes * 1.0F / (float) totalBytes;
        float percent = (int) (100F * fraction);
        builder.setProgress(100, (int) percent, false);
        this$0.notificationManager.notify(taskIds[0], builder.build());
    }

    @Override
    public final void completed(BaseDownloadTask task) {
        String targetFilePath = task.getTargetFilePath();
        PackageInfo packageinfo = PackageUtils.getPackageInfo(this$0, targetFilePath);
        // Unlike DownloadService$1, an unreadable package only cancels the notification and frees
        // the url. No ad is told, and the pendingStates entry stays.
        if (packageinfo == null) {
            LogUtils.i(StringHelper.bytesToString(new byte[]{}, new byte[]{}),
                    StringHelper.bytesToString(new byte[]{}, new byte[]{}));
            this$0.notificationManager.cancel(taskIds[0]);
            this$0.downloadingUrls.remove(url);
            return;
        }
        LogUtils.i(StringHelper.bytesToString(new byte[]{}, new byte[]{}),
                (new StringBuilder(StringHelper.bytesToString(new byte[]{}, new byte[]{}))).append(taskIds[0])
                        .append(StringHelper.bytesToString(new byte[]{}, new byte[]{}))
                        .append(targetFilePath).toString());
        String packageName = (String) this$0.getPackageManager().getApplicationLabel(packageinfo.applicationInfo);
        String content = (new StringBuilder(StringHelper.bytesToString(new byte[]{}, new byte[]{})))
                .append(packageName)
                .append(StringHelper.bytesToString(new byte[]{}, new byte[]{}))
                .append(CoreUtils.getResString(APCore.getContext(),
                        StringHelper.bytesToString(new byte[]{}, new byte[]{}))).toString();
        builder.setContentTitle(content)
                .setContentText(CoreUtils.getResString(APCore.getContext(),
                        StringHelper.bytesToString(new byte[]{}, new byte[]{})))
                .setSmallIcon(android.R.drawable.stat_sys_download_done).setProgress(0, 0, false);
        builder.setAutoCancel(true);
        try {
            builder.setLargeIcon(((BitmapDrawable) packageinfo.applicationInfo
                    .loadIcon(this$0.getPackageManager())).getBitmap());
        } catch (Exception exception) {
            CoreUtils.handleExceptions(exception);
        }
        Intent intent = new Intent(this$0, DownloadService.class);
        intent.putExtra(StringHelper.bytesToString(new byte[]{}, new byte[]{}), targetFilePath);
        intent.putExtra(StringHelper.bytesToString(new byte[]{}, new byte[]{}), 2);
        // Same request code and class as the pause PendingIntent from the start path, so
        // FLAG_UPDATE_CURRENT swaps its extras for the file path and the value 2 (equal to
        // ACTION_RESUME).
        PendingIntent pendingintent = PendingIntent.getService(this$0, taskIds[0], intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        builder.setContentIntent(pendingintent);
        this$0.notificationManager.notify(taskIds[0], builder.build());
        String path = packageinfo.packageName;
        CacheRecord record = new CacheRecord();
        // Field mapping used later by HandleApkInstalledTask: url is the downloaded file it
        // deletes, and md5 is the task id it parses to cancel this notification. mime and extra
        // become the first two arguments of onAppInstalled, and extra is also the source used to
        // find the ad.
        record.url = targetFilePath;
        record.path = path;
        record.md5 = String.valueOf(taskIds[0]);
        record.mime = filePath;
        record.extra = source;
        record.label = appName;
        // Shares the service's list object. This url is still in it at this point, because the
        // removal happens only at the end of this method.
        record.tags = this$0.downloadingUrls;
        APIBaseAD ad = APIBaseAD.find(source);
        if (ad != null) {
            ad.onDownloadRecorded(record);
        }
        // Forwards the package name, file path, url and source to JniLib1729765002.cV before the
        // record is saved.
        JniLib1729765002.cV(this$0, packageinfo.packageName, targetFilePath, url, source, 2275);
        // SaveDownloadItemTask is an inner class, so it is created through this$0; TaskExecutor
        // runs its database insert away from this callback.
        TaskExecutor.execute(this$0.new SaveDownloadItemTask(), new CacheRecord[]{
                record
        });
        // Clearing both entries last lets the same url be downloaded again, with its pending
        // tracking starting afresh.
        this$0.downloadingUrls.remove(url);
        this$0.pendingStates.remove(url);
    }

    /**
     * Builds a fresh notification with no progress bar. Its tap sends the value 1 (equal to
     * ACTION_START) with the task id, url, filePath and source, so the service can begin the same
     * download again. It is posted under taskIds[0], replacing the progress notification.
     */
    private void showStateNotification(boolean flag) {
        Notification.Builder stateBuilder;
        if (Build.VERSION.SDK_INT >= 26) {
            stateBuilder = new Notification.Builder(this$0, StringHelper.bytesToString(new byte[]{}, new byte[]{}));
        }
        else {
            stateBuilder = new Notification.Builder(this$0);
        }
        String title;
        if (flag) {
            title = CoreUtils.getResString(APCore.getContext(), StringHelper.bytesToString(new byte[]{}, new byte[]{}));
        }
        else {
            title = CoreUtils.getResString(APCore.getContext(), StringHelper.bytesToString(new byte[]{}, new byte[]{}));
        }
        stateBuilder.setContentTitle(title).setContentText(CoreUtils.getResString(APCore.getContext(), StringHelper.bytesToString(new byte[]{}, new byte[]{}))).setSmallIcon(android.R.drawable.stat_sys_download);
        stateBuilder.setProgress(0, 0, false);
        stateBuilder.setOngoing(false);
        Intent intent = new Intent(this$0, DownloadService.class);
        intent.putExtra(StringHelper.bytesToString(new byte[]{}, new byte[]{}), 1);
        intent.putExtra(StringHelper.bytesToString(new byte[]{}, new byte[]{}), taskIds[0]);
        intent.putExtra(StringHelper.bytesToString(new byte[]{}, new byte[]{}), url);
        intent.putExtra(StringHelper.bytesToString(new byte[]{}, new byte[]{}), filePath);
        intent.putExtra(StringHelper.bytesToString(new byte[]{}, new byte[]{}), source);
        LogUtils.i(StringHelper.bytesToString(new byte[]{}, new byte[]{}),
                (new StringBuilder(StringHelper.bytesToString(new byte[]{}, new byte[]{}))).append(taskIds[0])
                        .append(StringHelper.bytesToString(new byte[]{}, new byte[]{})).append(url)
                        .append(StringHelper.bytesToString(new byte[]{}, new byte[]{})).append(filePath).toString());
        PendingIntent pendingintent = PendingIntent.getService(this$0, taskIds[0], intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        stateBuilder.setContentIntent(pendingintent);
        this$0.notificationManager.notify(taskIds[0], stateBuilder.build());
    }

    @Override
    public final void warn(BaseDownloadTask task) {
    }

    @Override
    public final void error(BaseDownloadTask task, Throwable throwable) {
        // error and paused forward their arguments, plus a distinct int, to JniLib1729765002.cV;
        // no Java logic runs in them.
        JniLib1729765002.cV(this, task, throwable, 2263);
    }

    @Override
    public final void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        JniLib1729765002.cV(this, task, soFarBytes, totalBytes, 2264);
    }
}
