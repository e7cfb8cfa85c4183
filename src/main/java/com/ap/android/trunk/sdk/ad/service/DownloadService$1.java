/*
 * Listens to one download task started by DownloadService (the ACTION_RETRY case and
 * startDownload) and mirrors its state into one notification whose id is taskIds[0]. Progress
 * callbacks redraw a percentage bar. On completion the downloaded file is parsed as a package: if
 * that fails, the notification is cancelled and the ad is told the download failed; otherwise the
 * notification becomes a done notice whose tap sends an intent back to the service. The listener
 * shares the service's notificationManager and downloadingUrls list, and it removes its url in
 * both completion outcomes so the same url can be requested again.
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
import com.ap.android.trunk.sdk.core.utils.PermissionUtils;
import com.ap.android.trunk.sdk.core.utils.CoreUtils;
import com.ap.android.trunk.sdk.core.utils.LogUtils;
import com.ap.android.trunk.sdk.downloader.BaseDownloadTask;
import com.ap.android.trunk.sdk.downloader.FileDownloadListener;
import com.ap.android.trunk.sdk.others.crypto.StringHelper;
import com.ap.android.trunk.sdk.others.database.CacheRecord;
import com.fort.andJni.JniLib1729765002;

final class DownloadService$1 extends FileDownloadListener {
    /**
     * One-element array shared with the service. The listener is built before start() returns the
     * task id, and the service writes that id into slot 0 afterwards. Every callback therefore
     * reads the id through the array and uses it as both the notification id and the PendingIntent
     * request code.
     */
    final int[] taskIds;
    final Notification.Builder builder;
    final String source;
    final String apkPath;
    final String appName;
    final String url;
    /**
     * Enclosing service, which gives access to its notificationManager, downloadingUrls and
     * package manager.
     */
    final DownloadService this$0;

    DownloadService$1(DownloadService downloadService, Notification.Builder builder, int[] taskIds, String url,
            String source, String apkPath, String appName) {
        this.this$0 = downloadService;
        this.builder = builder;
        this.taskIds = taskIds;
        this.url = url;
        this.source = source;
        this.apkPath = apkPath;
        this.appName = appName;
    }

    @Override
    public final void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        // Worked example: 512 of 2048 bytes gives 0.25, so the bar shows 25 of 100. The int cast
        // truncates, so 2047 of 2048 still shows 99. With totalBytes 0 the float division does not
        // throw; 0/0 becomes NaN, which the cast turns into 0.
        float fraction = (float) soFarBytes * 1.0F / (float) totalBytes;
        float percent = (int) (100F * fraction);
        builder.setProgress(100, (int) percent, false);
        // Posting again under the same id replaces the existing notification instead of adding a
        // new one.
        this$0.notificationManager.notify(taskIds[0], builder.build());
    }

    @Override
    public final void completed(BaseDownloadTask task) {
        String targetFilePath = task.getTargetFilePath();
        // A null result means the file could not be read as an installable package, and that case
        // is reported as a failed download.
        PackageInfo packageInfo = PackageUtils.getPackageInfo(this$0, targetFilePath);
        if (packageInfo == null) {
            LogUtils.i(StringHelper.bytesToString(new byte[]{}, new byte[]{}), StringHelper.bytesToString(new byte[]{}, new byte[]{}));
            this$0.notificationManager.cancel(taskIds[0]);
            // Removing the url lets a later request for the same url pass the service's duplicate
            // check.
            this$0.downloadingUrls.remove(url);
            // The ad is looked up by the source string carried in from the start intent; if no ad
            // is found, no callback runs.
            APIBaseAD ad = APIBaseAD.find(source);
            if (ad != null) {
                ad.onDownloadFailed(apkPath, url);
            }
            return;
        }
        LogUtils.i(StringHelper.bytesToString(new byte[]{}, new byte[]{}),
                (new StringBuilder(StringHelper.bytesToString(new byte[]{}, new byte[]{})))
                        .append(taskIds[0])
                        .append(StringHelper.bytesToString(new byte[]{}, new byte[]{}))
                        .append(targetFilePath).toString());

        String label = (String) this$0.getPackageManager().getApplicationLabel(packageInfo.applicationInfo);
        String title = (new StringBuilder(StringHelper.bytesToString(new byte[]{}, new byte[]{}))).append(label)
                .append(StringHelper.bytesToString(new byte[]{}, new byte[]{}))
                .append(CoreUtils.getResString(APCore.getContext(),
                StringHelper.bytesToString(new byte[]{}, new byte[]{}))).toString();
        // Turns the progress notification into a done notice: a download-done icon, the bar
        // cleared by setProgress(0, 0, false), and auto-cancel so a tap dismisses it.
        builder.setContentTitle(title)
                .setContentText(CoreUtils.getResString(APCore.getContext(),
                        StringHelper.bytesToString(new byte[]{}, new byte[]{})))
                .setSmallIcon(android.R.drawable.stat_sys_download_done).setProgress(0, 0, false);
        builder.setAutoCancel(true);
        try {
            // loadIcon may return a drawable that is not a BitmapDrawable, which makes the cast
            // throw. The exception goes to CoreUtils and the notice is posted without a large
            // icon.
            builder.setLargeIcon(((BitmapDrawable) packageInfo.applicationInfo
                    .loadIcon(this$0.getPackageManager())).getBitmap());
        } catch (Exception exception) {
            CoreUtils.handleExceptions(exception);
        }
        Intent intent = new Intent(this$0, DownloadService.class);
        intent.putExtra(StringHelper.bytesToString(new byte[]{}, new byte[]{}), targetFilePath);
        intent.putExtra(StringHelper.bytesToString(new byte[]{}, new byte[]{}), 2);
        // Uses the same component class and the same request code as the pause PendingIntent built
        // when the task started. With FLAG_UPDATE_CURRENT this replaces that intent's extras
        // rather than creating a second PendingIntent, so a tap now carries the file path and the
        // value 2 (equal to ACTION_RESUME).
        PendingIntent pendingIntent = PendingIntent.getService(this$0, taskIds[0], intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        builder.setContentIntent(pendingIntent);
        this$0.notificationManager.notify(taskIds[0], builder.build());
        PermissionUtils.requestPermission(this$0, targetFilePath);
        this$0.downloadingUrls.remove(url);
        String packageName = packageInfo.packageName;
        CacheRecord record = new CacheRecord();
        record.path = packageName;
        record.label = appName;
        // tags receives the service's own list object, not a copy, after this url has already been
        // removed from it.
        record.tags = this$0.downloadingUrls;
        APIBaseAD ad = APIBaseAD.find(source);
        if (ad != null) {
            ad.onDownloadFinished(record);
        }
    }

    /**
     * Builds a fresh notification, on the channel required from API 26, with no progress bar. Its
     * tap sends the value 5 (equal to ACTION_RETRY), the task id and the url back to the service.
     * Posting it under taskIds[0] replaces the progress notification; flag only chooses between
     * two title resources.
     */
    private void showStateNotification(boolean flag) {
        String title;
        Notification.Builder stateBuilder;
        if (Build.VERSION.SDK_INT >= 26)
            stateBuilder = new Notification.Builder(this$0,
                    StringHelper.bytesToString(new byte[]{}, new byte[]{}));
        else
            stateBuilder = new Notification.Builder(this$0);
        if (flag)
            title = CoreUtils.getResString(APCore.getContext(),
                    StringHelper.bytesToString(new byte[]{}, new byte[]{}));
        else
            title = CoreUtils.getResString(APCore.getContext(),
                    StringHelper.bytesToString(new byte[]{}, new byte[]{}));
        stateBuilder.setContentTitle(title)
                .setContentText(CoreUtils.getResString(APCore.getContext(),
                        StringHelper.bytesToString(new byte[]{}, new byte[]{})))
                .setSmallIcon(android.R.drawable.stat_sys_download);
        stateBuilder.setProgress(0, 0, false);
        stateBuilder.setOngoing(false);
        Intent intent = new Intent(this$0, DownloadService.class);
        intent.putExtra(StringHelper.bytesToString(new byte[]{}, new byte[]{}), 5);
        intent.putExtra(StringHelper.bytesToString(new byte[]{}, new byte[]{}), taskIds[0]);
        intent.putExtra(StringHelper.bytesToString(new byte[]{}, new byte[]{}), url);
        LogUtils.i(StringHelper.bytesToString(new byte[]{}, new byte[]{}),
                (new StringBuilder(StringHelper.bytesToString(new byte[]{}, new byte[]{}))).append(taskIds[0])
                        .append(StringHelper.bytesToString(new byte[]{}, new byte[]{}))
                        .append(url).toString());
        PendingIntent pendingIntent = PendingIntent.getService(this$0, taskIds[0], intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        stateBuilder.setContentIntent(pendingIntent);
        this$0.notificationManager.notify(taskIds[0], stateBuilder.build());
    }

    @Override
    public final void error(BaseDownloadTask task, Throwable throwable) {
        // error, paused and pending each forward their arguments, plus a distinct int, to
        // JniLib1729765002.cV; no Java logic runs in them.
        JniLib1729765002.cV(this, task, throwable, 2260);
    }

    @Override
    public final void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        JniLib1729765002.cV(this, task, soFarBytes, totalBytes, 2261);
    }

    @Override
    public final void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        JniLib1729765002.cV(this, task, soFarBytes, totalBytes, 2262);
    }

    /**
     * warn callbacks are ignored.
     */
    @Override
    public final void warn(BaseDownloadTask task) {
    }

}
