/*
 * Runs APK downloads for ads as a started Android service driven by intents: onStartCommand reads
 * an ACTION_* code and branches on it. The start and retry paths create a FileDownloader task and
 * a silent progress notification whose tap sends a pause intent back here. The listener classes
 * DownloadService$2 and DownloadService$1 keep that notification current, and on completion they
 * turn it into a done notice that also routes back here. The install path runs
 * HandleApkInstalledTask, which reads the record DownloadService$2 saved, tells the ad, deletes
 * the file and cancels the notification. Shared state is the downloadingUrls list used as a
 * duplicate guard, the pendingStates map, and the notificationManager set in onCreate.
 */
package com.ap.android.trunk.sdk.ad.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.IBinder;

import com.ap.android.trunk.sdk.ad.api.APIBaseAD;
import com.ap.android.trunk.sdk.ad.utils.ToastUtils;
import com.ap.android.trunk.sdk.ad.utils.PackageUtils;
import com.ap.android.trunk.sdk.core.APCore;
import com.ap.android.trunk.sdk.core.utils.CoreUtils;
import com.ap.android.trunk.sdk.core.utils.DBUtils;
import com.ap.android.trunk.sdk.core.utils.LogUtils;
import com.ap.android.trunk.sdk.core.utils.TaskExecutor;
import com.ap.android.trunk.sdk.downloader.BaseDownloadTask;
import com.ap.android.trunk.sdk.downloader.FileDownloadListener;
import com.ap.android.trunk.sdk.downloader.FileDownloader;
import com.ap.android.trunk.sdk.others.crypto.StringHelper;
import com.ap.android.trunk.sdk.others.database.AdDatabaseHelper;
import com.ap.android.trunk.sdk.others.database.CacheRecord;
import com.fort.andJni.JniLib1729765002;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class DownloadService extends Service {
    /**
     * Used as both the id and the name of the channel created in onCreate; every builder on API 26
     * and above posts to it.
     */
    public static final String CHANNEL_ID = StringHelper.bytesToString(new byte[]{}, new byte[]{});
    public static final String CHANNEL_NAME = StringHelper.bytesToString(new byte[]{}, new byte[]{});

    /**
     * Intent extra holding one of the ACTION_* codes below; onStartCommand treats a missing value
     * as ACTION_PAUSE.
     */
    public static final String EXTRA_ACTION = StringHelper.bytesToString(new byte[]{}, new byte[]{});
    public static final int ACTION_PAUSE = 0;
    public static final int ACTION_START = 1;
    public static final int ACTION_RESUME = 2;
    public static final int ACTION_INSTALL = 3;
    public static final int ACTION_SHOW_INSTALLED = 4;
    public static final int ACTION_RETRY = 5;

    /**
     * Extra keys shared by onStartCommand and the PendingIntents built here. onStartCommand reads
     * EXTRA_PACKAGE_NAME into mime, EXTRA_FILE_PATH into md5 and EXTRA_APK_PATH into extra, so the
     * key names do not match the local variables.
     */
    public static final String EXTRA_TASK_ID = StringHelper.bytesToString(new byte[]{}, new byte[]{});
    public static final String EXTRA_URL = StringHelper.bytesToString(new byte[]{}, new byte[]{});
    public static final String EXTRA_PACKAGE_NAME = StringHelper.bytesToString(new byte[]{}, new byte[]{});
    public static final String EXTRA_FILE_PATH = StringHelper.bytesToString(new byte[]{}, new byte[]{});
    public static final String EXTRA_APP_NAME = StringHelper.bytesToString(new byte[]{}, new byte[]{});
    public static final String EXTRA_FLAG = StringHelper.bytesToString(new byte[]{}, new byte[]{});
    public static final String EXTRA_APK_PATH = StringHelper.bytesToString(new byte[]{}, new byte[]{});
    public static final String EXTRA_SOURCE = StringHelper.bytesToString(new byte[]{}, new byte[]{});

    private static final String TAG = StringHelper.bytesToString(new byte[]{}, new byte[]{});

    /**
     * Urls with a download in progress. The start and retry paths refuse a url that is already
     * listed, and pause, unreadable-package completion and successful completion remove it.
     * Because this is a plain ArrayList, duplicates are kept out only by the contains check before
     * each add.
     */
    final List<String> downloadingUrls = new ArrayList<>();
    /**
     * Per-url flag for DownloadService$2.pending: absent until the first pending callback, set to
     * true then, and removed when the download completes.
     */
    final Map<String, Boolean> pendingStates = new HashMap<>();

    /**
     * Assigned in onCreate, which Android runs before onStartCommand; the listener classes reach
     * it through this$0.
     */
    NotificationManager notificationManager;

    @Override
    public IBinder onBind(Intent intent) {
        // Start-only service; returning null means clients cannot bind to it.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // APCore keeps this service as its context, so the
        // CoreUtils.getResString(APCore.getContext(), ...) calls here and in the listeners resolve
        // resources.
        APCore.setContext(DownloadService.this);
        notificationManager = (NotificationManager) getSystemService(StringHelper.bytesToString(new byte[]{}, new byte[]{}));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel is created with sound and vibration off. Creating a channel whose id
            // already exists does not fail, so a later onCreate can run this again.
            NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID, CHANNEL_ID, NotificationManager.IMPORTANCE_DEFAULT);
            notificationChannel.setSound(null, null);
            notificationChannel.setVibrationPattern(null);
            notificationManager.createNotificationChannel(notificationChannel);
        }
        downloadingUrls.clear();
        // Setting up the downloader here ensures every later FileDownloader.getImpl() call in
        // onStartCommand finds it ready.
        FileDownloader.setup(this);
        LogUtils.i(TAG, StringHelper.bytesToString(new byte[]{}, new byte[]{}));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent carries no action, so the method returns without starting anything.
        if (intent == null) {
            return START_NOT_STICKY;
        }
        APCore.setContext(this);
        // Missing extras default to ACTION_PAUSE and task id 0.
        int action = intent.getIntExtra(EXTRA_ACTION, ACTION_PAUSE);
        int taskId = intent.getIntExtra(EXTRA_TASK_ID, 0);
        String appName = intent.getStringExtra(EXTRA_APP_NAME);
        String url = intent.getStringExtra(EXTRA_URL);
        String mime = intent.getStringExtra(EXTRA_PACKAGE_NAME);
        String md5 = intent.getStringExtra(EXTRA_FILE_PATH);
        String extra = intent.getStringExtra(EXTRA_APK_PATH);
        String source = intent.getStringExtra(EXTRA_SOURCE);
        switch (action) {
            case ACTION_START: {
                // getExternalFilesDir returns null when shared storage is unavailable; the request
                // is then dropped with a toast and the url is freed.
                File appDir = getExternalFilesDir(null);
                if (appDir == null) {
                    LogUtils.i(TAG, StringHelper.bytesToString(new byte[]{}, new byte[]{}));
                    downloadingUrls.remove(url);
                    ToastUtils.showMessage(this, CoreUtils.getResString(APCore.getContext(), StringHelper.bytesToString(new byte[]{}, new byte[]{})));
                    return START_NOT_STICKY;
                }
                // Duplicate guard: a second start for a url that is already downloading is
                // ignored, so one url never gets two tasks or two notifications.
                if (downloadingUrls.contains(url)) {
                    return START_NOT_STICKY;
                }
                downloadingUrls.add(url);
                LogUtils.i(TAG, StringHelper.bytesToString(new byte[]{}, new byte[]{}) + url + StringHelper.bytesToString(new byte[]{}, new byte[]{}) + md5);
                Notification.Builder builder;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    builder = new Notification.Builder(DownloadService.this, CHANNEL_ID);
                } else {
                    builder = new Notification.Builder(DownloadService.this);
                }
                // Initial notification: an empty bar at 0 of 100, silent, and not ongoing, so the
                // user can swipe it away.
                builder.setContentTitle(CoreUtils.getResString(DownloadService.this, StringHelper.bytesToString(new byte[]{}, new byte[]{})))
                        .setContentText(String.format(StringHelper.bytesToString(new byte[]{}, new byte[]{}), CoreUtils.getResString(DownloadService.this, StringHelper.bytesToString(new byte[]{}, new byte[]{}))))
                        .setSmallIcon(android.R.drawable.stat_sys_download)
                        .setProgress(100, 0, false)
                        .setOngoing(false)
                        .setSound(null)
                        .setVibrate(null);
                // The array lets the listener, which is built before the task id exists, read the
                // id that the start() line stores in slot 0.
                final int[] notifyId = new int[1];
                File file = new File(appDir.getAbsolutePath() + StringHelper.bytesToString(new byte[]{}, new byte[]{}));
                BaseDownloadTask baseDownloadTask = FileDownloader.getImpl().create(url)
                        .setPath(file.getAbsolutePath(), true);
                // ACTION_START uses DownloadService$2, which saves a CacheRecord on completion.
                // ACTION_RETRY and startDownload use DownloadService$1, which does not.
                FileDownloadListener fileDownloadListener = new DownloadService$2(DownloadService.this, url, extra, source,
                        builder, notifyId, md5, appName);
                // start() returns the task id, which also becomes the notification id and the
                // PendingIntent request code.
                notifyId[0] = baseDownloadTask.setListener(fileDownloadListener).start();
                // Tapping the progress notification sends ACTION_PAUSE with this task id and url
                // back to the service. On completion the listener builds a PendingIntent with the
                // same request code and FLAG_UPDATE_CURRENT, which replaces these extras.
                Intent pause = new Intent(DownloadService.this, DownloadService.class);
                pause.putExtra(EXTRA_ACTION, ACTION_PAUSE);
                pause.putExtra(EXTRA_TASK_ID, notifyId[0]);
                pause.putExtra(EXTRA_URL, url);
                pause.putExtra(EXTRA_FILE_PATH, md5);
                PendingIntent pendingIntent = PendingIntent.getService(DownloadService.this,
                        notifyId[0], pause, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                builder.setContentIntent(pendingIntent);
                notificationManager.notify(notifyId[0], builder.build());
                LogUtils.i(TAG, StringHelper.bytesToString(new byte[]{}, new byte[]{}) + notifyId[0]);
                break;
            }
            case ACTION_PAUSE:
                LogUtils.i(TAG, StringHelper.bytesToString(new byte[]{}, new byte[]{}) + taskId);
                // Removing the url lets a later ACTION_START for it pass the duplicate guard and
                // create a new task.
                FileDownloader.getImpl().pause(taskId);
                downloadingUrls.remove(url); // 移除url
                break;
            case ACTION_RESUME:
                // Forwards extra, mime, url and source to onDownloadStart.
                onDownloadStart(extra, mime, url, source);
                break;
            case ACTION_INSTALL:
                LogUtils.i(TAG, StringHelper.bytesToString(new byte[]{}, new byte[]{}) + extra);
                // The database lookup runs on a background task, with extra as the key passed to
                // queryWhere.
                TaskExecutor.execute(new HandleApkInstalledTask(), new String[]{extra});
                break;
            case ACTION_SHOW_INSTALLED: {
                Notification.Builder builder;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    builder = new Notification.Builder(DownloadService.this, CHANNEL_ID);
                } else {
                    builder = new Notification.Builder(DownloadService.this);
                }
                // Shows the same done notice that completion builds, for the package file named by
                // mime. Nothing is posted if that file is not a readable package.
                PackageInfo info = PackageUtils.getPackageInfo(this, mime);
                if (info == null) {
                    LogUtils.i(TAG, StringHelper.bytesToString(new byte[]{}, new byte[]{}));
                    return START_NOT_STICKY;
                }
                String packageName = (String) getPackageManager().getApplicationLabel(info.applicationInfo);
                String content = StringHelper.bytesToString(new byte[]{}, new byte[]{}) + packageName + StringHelper.bytesToString(new byte[]{}, new byte[]{}) + CoreUtils.getResString(APCore.getContext(), StringHelper.bytesToString(new byte[]{}, new byte[]{}));
                builder.setContentTitle(content).setContentText(CoreUtils.getResString(APCore.getContext(), StringHelper.bytesToString(new byte[]{}, new byte[]{}))).setSmallIcon(android.R.drawable.stat_sys_download_done).setProgress(0, 0, false);
                // 点击取消
                builder.setAutoCancel(true);

                try {
                    builder.setLargeIcon(((BitmapDrawable) (info.applicationInfo.loadIcon(getPackageManager()))).getBitmap());
                } catch (Exception ex) {
                    CoreUtils.handleExceptions(ex);
                }

                Intent openIntent = new Intent(DownloadService.this, DownloadService.class);
                openIntent.putExtra(EXTRA_PACKAGE_NAME, mime);
                openIntent.putExtra(EXTRA_ACTION, ACTION_RESUME);
                // A random request code keeps each notice's PendingIntent separate, so one
                // notice's tap does not overwrite another's extras.
                PendingIntent pendingIntent = PendingIntent.getService(DownloadService.this, new Random().nextInt(),
                        openIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                builder.setContentIntent(pendingIntent);
                // The tag plus the fixed id 10086 makes the notification unique per mime value, so
                // a second notice for the same file replaces the first.
                notificationManager.notify(mime, 10086, builder.build());
                break;
            }
            // Same steps as ACTION_START, but it uses DownloadService$1 and leaves EXTRA_FILE_PATH
            // off the pause intent.
            case ACTION_RETRY: {
                LogUtils.i(TAG, StringHelper.bytesToString(new byte[]{}, new byte[]{}));
                File appDir = getExternalFilesDir(null);
                if (appDir == null) {
                    LogUtils.i(TAG, StringHelper.bytesToString(new byte[]{}, new byte[]{}));
                    downloadingUrls.remove(url);
                    ToastUtils.showMessage(this, CoreUtils.getResString(APCore.getContext(), StringHelper.bytesToString(new byte[]{}, new byte[]{})));
                    return START_NOT_STICKY;
                }
                if (downloadingUrls.contains(url)) {
                    return START_NOT_STICKY;
                }
                downloadingUrls.add(url);
                LogUtils.i(TAG, StringHelper.bytesToString(new byte[]{}, new byte[]{}) + url);
                Notification.Builder builder;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    builder = new Notification.Builder(DownloadService.this, CHANNEL_ID);
                } else {
                    builder = new Notification.Builder(DownloadService.this);
                }
                builder.setContentTitle(CoreUtils.getResString(DownloadService.this, StringHelper.bytesToString(new byte[]{}, new byte[]{})))
                        .setContentText(String.format(StringHelper.bytesToString(new byte[]{}, new byte[]{}), CoreUtils.getResString(DownloadService.this, StringHelper.bytesToString(new byte[]{}, new byte[]{}))))
                        .setSmallIcon(android.R.drawable.stat_sys_download)
                        .setProgress(100, 0, false)
                        .setOngoing(false)
                        .setSound(null)
                        .setVibrate(null);
                final int[] notifyId = new int[1];
                File file = new File(appDir.getAbsolutePath() + StringHelper.bytesToString(new byte[]{}, new byte[]{}));
                BaseDownloadTask baseDownloadTask = FileDownloader.getImpl().create(url)
                        .setPath(file.getAbsolutePath(), true);
                FileDownloadListener fileDownloadListener = new DownloadService$1(DownloadService.this, builder, notifyId,
                        url, source, extra, appName);
                notifyId[0] = baseDownloadTask.setListener(fileDownloadListener).start();
                Intent pause = new Intent(DownloadService.this, DownloadService.class);
                pause.putExtra(EXTRA_ACTION, ACTION_PAUSE);
                pause.putExtra(EXTRA_TASK_ID, notifyId[0]);
                pause.putExtra(EXTRA_URL, url);
                PendingIntent pendingIntent = PendingIntent.getService(DownloadService.this,
                        notifyId[0], pause, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                builder.setContentIntent(pendingIntent);
                notificationManager.notify(notifyId[0], builder.build());
                LogUtils.i(TAG, StringHelper.bytesToString(new byte[]{}, new byte[]{}) + notifyId[0]);
                break;
            }
        }
        // Every path returns START_NOT_STICKY, so the system does not recreate the service with a
        // null intent after killing it.
        return START_NOT_STICKY;
    }

    /**
     * Same flow as the ACTION_RETRY case, with its values passed in as parameters; it returns
     * early when storage is missing or the url is already downloading.
     */
    private void startDownload(final String appName, final String url, final String extra, final String source) {
        LogUtils.i(TAG, StringHelper.bytesToString(new byte[]{}, new byte[]{}));
        File appDir = getExternalFilesDir(null);
        if (appDir == null) {
            LogUtils.i(TAG, StringHelper.bytesToString(new byte[]{}, new byte[]{}));
            downloadingUrls.remove(url);
            ToastUtils.showMessage(this, CoreUtils.getResString(APCore.getContext(), StringHelper.bytesToString(new byte[]{}, new byte[]{})));
            return;
        }
        if (downloadingUrls.contains(url)) {
            return;
        }
        downloadingUrls.add(url);
        LogUtils.i(TAG, StringHelper.bytesToString(new byte[]{}, new byte[]{}) + url);
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder = new Notification.Builder(DownloadService.this, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(DownloadService.this);
        }
        builder.setContentTitle(CoreUtils.getResString(DownloadService.this, StringHelper.bytesToString(new byte[]{}, new byte[]{})))
                .setContentText(String.format(StringHelper.bytesToString(new byte[]{}, new byte[]{}), CoreUtils.getResString(DownloadService.this, StringHelper.bytesToString(new byte[]{}, new byte[]{}))))
                .setSmallIcon(android.R.drawable.stat_sys_download)
                .setProgress(100, 0, false)
                .setOngoing(false)
                .setSound(null)
                .setVibrate(null);
        final int[] notifyId = new int[1];
        File file = new File(appDir.getAbsolutePath() + StringHelper.bytesToString(new byte[]{}, new byte[]{}));
        BaseDownloadTask baseDownloadTask = FileDownloader.getImpl().create(url)
                .setPath(file.getAbsolutePath(), true);
        FileDownloadListener fileDownloadListener = new DownloadService$1(DownloadService.this, builder, notifyId,
                url, source, extra, appName);
        notifyId[0] = baseDownloadTask.setListener(fileDownloadListener).start();
        Intent pause = new Intent(DownloadService.this, DownloadService.class);
        pause.putExtra(EXTRA_ACTION, ACTION_PAUSE);
        pause.putExtra(EXTRA_TASK_ID, notifyId[0]);
        pause.putExtra(EXTRA_URL, url);
        PendingIntent pendingIntent = PendingIntent.getService(DownloadService.this,
                notifyId[0], pause, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        builder.setContentIntent(pendingIntent);
        notificationManager.notify(notifyId[0], builder.build());
        LogUtils.i(TAG, StringHelper.bytesToString(new byte[]{}, new byte[]{}) + notifyId[0]);
    }

    /**
     * Same notice as the ACTION_SHOW_INSTALLED case; it returns without posting when mime does not
     * name a readable package.
     */
    private void showInstalledNotification(String mime) {
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder = new Notification.Builder(DownloadService.this, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(DownloadService.this);
        }
        PackageInfo info = PackageUtils.getPackageInfo(this, mime);
        if (info == null) {
            LogUtils.i(TAG, StringHelper.bytesToString(new byte[]{}, new byte[]{}));
            return;
        }
        String packageName = (String) getPackageManager().getApplicationLabel(info.applicationInfo);
        String content = StringHelper.bytesToString(new byte[]{}, new byte[]{}) + packageName + StringHelper.bytesToString(new byte[]{}, new byte[]{}) + CoreUtils.getResString(APCore.getContext(), StringHelper.bytesToString(new byte[]{}, new byte[]{}));
        builder.setContentTitle(content).setContentText(CoreUtils.getResString(APCore.getContext(), StringHelper.bytesToString(new byte[]{}, new byte[]{}))).setSmallIcon(android.R.drawable.stat_sys_download_done).setProgress(0, 0, false);
        // 点击取消
        builder.setAutoCancel(true);

        try {
            builder.setLargeIcon(((BitmapDrawable) (info.applicationInfo.loadIcon(getPackageManager()))).getBitmap());
        } catch (Exception ex) {
            CoreUtils.handleExceptions(ex);
        }

        Intent intent = new Intent(DownloadService.this, DownloadService.class);
        intent.putExtra(EXTRA_PACKAGE_NAME, mime);
        intent.putExtra(EXTRA_ACTION, ACTION_RESUME);
        PendingIntent pendingIntent = PendingIntent.getService(DownloadService.this, new Random().nextInt(),
                intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        builder.setContentIntent(pendingIntent);
        notificationManager.notify(mime, 10086, builder.build());
    }

    /**
     * Same flow as the ACTION_START case, with mime in the role of md5: it goes to
     * DownloadService$2 as filePath and onto the pause intent as EXTRA_FILE_PATH.
     */
    private void startDownloadAndSave(final String appName, final String url, final String extra, final String mime, final String source) {
        File appDir = getExternalFilesDir(null);
        if (appDir == null) {
            LogUtils.i(TAG, StringHelper.bytesToString(new byte[]{}, new byte[]{}));
            downloadingUrls.remove(url);
            ToastUtils.showMessage(this, CoreUtils.getResString(APCore.getContext(), StringHelper.bytesToString(new byte[]{}, new byte[]{})));
            return;
        }
        if (downloadingUrls.contains(url)) {
            return;
        }
        downloadingUrls.add(url);
        LogUtils.i(TAG, StringHelper.bytesToString(new byte[]{}, new byte[]{}) + url + StringHelper.bytesToString(new byte[]{}, new byte[]{}) + mime);
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder = new Notification.Builder(DownloadService.this, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(DownloadService.this);
        }
        builder.setContentTitle(CoreUtils.getResString(DownloadService.this, StringHelper.bytesToString(new byte[]{}, new byte[]{})))
                .setContentText(String.format(StringHelper.bytesToString(new byte[]{}, new byte[]{}), CoreUtils.getResString(DownloadService.this, StringHelper.bytesToString(new byte[]{}, new byte[]{}))))
                .setSmallIcon(android.R.drawable.stat_sys_download)
                .setProgress(100, 0, false)
                .setOngoing(false)
                .setSound(null)
                .setVibrate(null);
        final int[] notifyId = new int[1];
        File file = new File(appDir.getAbsolutePath() + StringHelper.bytesToString(new byte[]{}, new byte[]{}));
        BaseDownloadTask baseDownloadTask = FileDownloader.getImpl().create(url)
                .setPath(file.getAbsolutePath(), true);
        FileDownloadListener fileDownloadListener = new DownloadService$2(DownloadService.this, url, extra, source,
                builder, notifyId, mime, appName);
        notifyId[0] = baseDownloadTask.setListener(fileDownloadListener).start();
        Intent pause = new Intent(DownloadService.this, DownloadService.class);
        pause.putExtra(EXTRA_ACTION, ACTION_PAUSE);
        pause.putExtra(EXTRA_TASK_ID, notifyId[0]);
        pause.putExtra(EXTRA_URL, url);
        pause.putExtra(EXTRA_FILE_PATH, mime);
        PendingIntent pendingIntent = PendingIntent.getService(DownloadService.this,
                notifyId[0], pause, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        builder.setContentIntent(pendingIntent);
        notificationManager.notify(notifyId[0], builder.build());
        LogUtils.i(TAG, StringHelper.bytesToString(new byte[]{}, new byte[]{}) + notifyId[0]);
    }

    /**
     * This method and the ones below it, up to onDownloadStart, forward their arguments plus a
     * distinct int to JniLib1729765002.cV; no Java logic runs in them.
     */
    private void handleEvent(int notifyId, String filePath) {
        JniLib1729765002.cV(this, notifyId, filePath, 2265);
    }

    public static void onInstallRequest(Context context, String packagePath) {
        JniLib1729765002.cV(context, packagePath, 2266);
    }

    public static void onDownloadRequest(Context context, String url, String source) {
        JniLib1729765002.cV(context, url, source, 2267);
    }

    public static void onDownloadRequestWithExtras(Context context, String url, String label, String extra, String source) {
        JniLib1729765002.cV(context, url, label, extra, source, 2268);
    }

    private static void notifyCancel(Context context, String mime) {
        JniLib1729765002.cV(context, mime, 2269);
    }

    private void handleCancelTask(String url) {
        JniLib1729765002.cV(this, url, 2270);
    }

    private static void notifyRecord(String url, CacheRecord record, boolean isSuccess) {
        JniLib1729765002.cV(url, record, isSuccess, 2271);
    }

    private static void onDownloadError(String mime, String extra, String url) {
        JniLib1729765002.cV(mime, extra, url, 2272);
    }

    private static void onDownloadProgress(String extra, String url, String source, float progress) {
        JniLib1729765002.cV(extra, url, source, progress, 2273);
    }

    private static void onDownloadUpdate(String extra, String url, String source, int status, int progress) {
        JniLib1729765002.cV(extra, url, source, status, progress, 2274);
    }

    private void onDownloadStart(String packagePath, String mime, String url, String source) {
        JniLib1729765002.cV(this, packagePath, mime, url, source, 2275);
    }

    /**
     * Inserts the first record's url, path, md5, type, mime and extra into
     * AdDatabaseHelper.TABLE_NAME; DownloadService$2.completed passes exactly one record.
     */
    class SaveDownloadItemTask extends AsyncTask<CacheRecord, Void, Void> {

        @Override
        protected Void doInBackground(CacheRecord... records) {
            if (records != null && records.length > 0) {
                LogUtils.i(StringHelper.bytesToString(new byte[]{}, new byte[]{}), StringHelper.bytesToString(new byte[]{}, new byte[]{}) + records[0]);
            }
            // records[0] is read here whatever the check above found, so callers must pass at
            // least one record.
            DBUtils.doInsert(APCore.getContext(), AdDatabaseHelper.getInstance(),
                    AdDatabaseHelper.TABLE_NAME, DBUtils.buildContentValues(new String[]{}, new String[]{
                            records[0].url, records[0].path, records[0].md5, records[0].type, records[0].mime, records[0].extra
                    }));
            return null;
        }
    }

    /**
     * Given a lookup key, finds the first saved record, tells its ad the app was installed,
     * deletes the downloaded file, writes the record back and cancels its download notification.
     */
    class HandleApkInstalledTask extends AsyncTask<String, Void, Void> {
        private HandleApkInstalledTask() {
        }

        @Override
        protected Void doInBackground(String... extras) {
            String extra = extras[0];
            // Only the first match is used; an empty result is just logged.
            List<CacheRecord> rs = AdDatabaseHelper.getInstance().queryWhere(extra);
            if (rs.size() == 0) {
                LogUtils.i(StringHelper.bytesToString(new byte[]{}, new byte[]{}), StringHelper.bytesToString(new byte[]{}, new byte[]{}));
            } else {
                CacheRecord record = rs.get(0);
                LogUtils.i(StringHelper.bytesToString(new byte[]{}, new byte[]{}), StringHelper.bytesToString(new byte[]{}, new byte[]{}) + record);
                APIBaseAD API = APIBaseAD.find(record.extra);
                LogUtils.i(StringHelper.bytesToString(new byte[]{}, new byte[]{}), StringHelper.bytesToString(new byte[]{}, new byte[]{}) + API + StringHelper.bytesToString(new byte[]{}, new byte[]{}) + record.extra);
                if (API != null) {
                    // The arguments follow the record that DownloadService$2 filled: mime holds
                    // the value the service read as md5, extra the source, path the package name
                    // and label the app name.
                    API.onAppInstalled(record.mime, record.extra, record.path, record.label);
                }
                // record.url holds the downloaded file path. The result of delete() is only
                // logged, so a failed delete does not stop the steps that follow.
                File file = new File(record.url);
                LogUtils.i(StringHelper.bytesToString(new byte[]{}, new byte[]{}), StringHelper.bytesToString(new byte[]{}, new byte[]{}) + file.getAbsolutePath() + StringHelper.bytesToString(new byte[]{}, new byte[]{}) + file.delete());
                LogUtils.i(StringHelper.bytesToString(new byte[]{}, new byte[]{}), StringHelper.bytesToString(new byte[]{}, new byte[]{}));
                AdDatabaseHelper.getInstance().insertRecord(record);
                LogUtils.i(StringHelper.bytesToString(new byte[]{}, new byte[]{}), StringHelper.bytesToString(new byte[]{}, new byte[]{}) + AdDatabaseHelper.getInstance().queryAll());
                // md5 holds the task id in decimal, set by DownloadService$2.completed, which was
                // also the notification id. parseInt throws if md5 holds anything else.
                notificationManager.cancel(Integer.parseInt(record.md5));
            }
            return null;
        }
    }
}
