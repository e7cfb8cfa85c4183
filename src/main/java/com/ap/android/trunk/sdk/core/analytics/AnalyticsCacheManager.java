/*
 * Buffers analytics events as JSON records and uploads them in batches. addEvent builds a record
 * from rid, event name, optional attr JSON and time. Before start() has been called, records wait
 * in the static pendingRecords set; after that they are posted to BackgroundWorker and stored in
 * primaryStore (immediate, uploaded at once) or secondaryStore (regular). init runs once on the
 * background worker: it derives a cache file from md5(app id + version name), opens the database,
 * creates both stores, deletes other files in the cache directory, schedules a FlushTask every two
 * minutes and replays pending records. uploadRecords sends a store's records in groups of up to 30
 * through CoreUtils.requestAPI.
 */
package com.ap.android.trunk.sdk.core.analytics;

import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.ap.android.trunk.sdk.core.APCore;
import com.ap.android.trunk.sdk.core.utils.ConfigReader;
import com.ap.android.trunk.sdk.core.utils.CoreUtils;
import com.ap.android.trunk.sdk.core.utils.JsonUtils;
import com.ap.android.trunk.sdk.core.utils.LogUtils;
import com.ap.android.trunk.sdk.core.utils.NetworkUtils;
import com.ap.android.trunk.sdk.core.utils.PrefsHelper;
import com.ap.android.trunk.sdk.core.utils.config.APConfigManager;
import com.ap.android.trunk.sdk.others.crypto.StringHelper;
import com.ap.android.trunk.sdk.others.http.MapHttpCallback;
import com.ap.android.trunk.sdk.others.util.ThreadHelper;
import com.fort.andJni.JniLib1729765002;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 数据缓存管理器
 * 区分一次性事件和常规缓存
 * 定时批量上报
 */
public class AnalyticsCacheManager {
    /**
     * Lazily created shared instance, set only inside getInstance.
     */
    private static AnalyticsCacheManager instance;

    private AnalyticsCacheManager() {
    }

    /**
     * The null check is repeated inside the class lock, so a thread that waited for the lock sees
     * the instance created by the first thread and does not build a second one.
     */
    public static AnalyticsCacheManager getInstance() {
        if (instance == null) {
            synchronized (AnalyticsCacheManager.class) {
                if (instance == null) {
                    instance = new AnalyticsCacheManager();
                }
            }
        }
        return instance;
    }

    private static final String TAG = StringHelper.bytesToString(new byte[]{}, new byte[]{});
    /**
     * 上报池单次上报任务量
     */
    private static final int MAX_BATCH_SIZE = 30;               // 单次处理事件数量
    /**
     * Threshold used by addEventChunked and splitChunks: an attr string longer than 30,000
     * characters is cut into pieces of at most this length.
     */
    private static final int MAX_CHUNK_LENGTH = 30 * 1000;      // 单次处理信息长度

    /**
     * Both the first delay and the repeat period of the FlushTask, 120,000 ms.
     */
    private static final int FLUSH_INTERVAL_MS = 2 * 60 * 1000; // 上报间隔(ms)
    private static final String PRIMARY_STORE_NAME = StringHelper.bytesToString(new byte[]{}, new byte[]{});
    private static final String SECONDARY_STORE_NAME = StringHelper.bytesToString(new byte[]{}, new byte[]{});
    private static final String CACHE_DIR_NAME = StringHelper.bytesToString(new byte[]{}, new byte[]{});

    /**
     * Static, so it holds events added to any caller's view of the manager before start();
     * flushPending replays it once the stores exist.
     */
    private static Set<EventRecord> pendingRecords = new HashSet<>();

    /**
     * Created on first scheduling and then reused, so init and scheduleFlushTimer add tasks to the
     * same timer thread.
     */
    private Timer flushTimer;
    /**
     * Holds events added with immediate = true; null until init has run, which notifyRecord checks
     * before adding.
     */
    private EventCache primaryStore;
    /**
     * Holds regular events, including every record replayed from pendingRecords; null until init
     * has run.
     */
    private EventCache secondaryStore;

    /**
     * Set by start() at the moment init is posted, not when init finishes; addEvent reads it to
     * choose between buffering and posting a record.
     */
    private AtomicBoolean started = new AtomicBoolean(false);

    /**
     * 获取缓存文件夹
     *
     * @return 缓存文件夹
     */
    private static String getCacheDir() {
        // Result is the app's files directory plus CACHE_DIR_NAME; createCacheFile creates this
        // directory and cleanOtherFiles scans it.
        return APCore.getContext().getFilesDir().getAbsolutePath() + File.separator + CACHE_DIR_NAME;
    }

    /**
     * 根据唯一key创建缓存文件
     *
     * @param key 唯一key
     * @return 缓存文件
     */
    private static String createCacheFile(String key) {
        // A null or empty key, for example when init could not read an app id or version, gives a
        // null path, which init passes on to AnalyticsDbHelper.getInstance.
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        String cacheDir = getCacheDir();
        File dirFile = new File(cacheDir);
        // A plain file occupying the directory's name is removed first, so mkdirs can create the
        // directory in its place.
        if (dirFile.exists() && dirFile.isFile()) {
            dirFile.delete();
        }
        if (!dirFile.exists()) {
            dirFile.mkdirs();
        }

        // File name is the key followed by a fixed suffix; cleanOtherFiles compares the part of
        // each name before its split token against the key.
        String cacheFilePath = cacheDir + File.separator + key + StringHelper.bytesToString(new byte[]{}, new byte[]{});

        File cacheFile = new File(cacheFilePath);
        // A directory sitting at the file path is removed before the file is created; File.delete
        // only succeeds on an empty directory.
        if (cacheFile.exists() && cacheFile.isDirectory()) {
            cacheFile.delete();
        }
        // An IOException from createNewFile is swallowed, so the path below is returned whether or
        // not the file exists.
        if (!cacheFile.exists()) {
            try {
                cacheFile.createNewFile();
            } catch (IOException e) {
            }
        }

        return cacheFilePath;
    }

    /**
     * 根据app id 和版本号,生成唯一key
     *
     * @param appid       app id
     * @param versionCode 版本号
     * @return 唯一key
     */
    private static String buildKey(String appid, String versionCode) {
        // Either value empty gives null, the same rule init applies when it computes its key
        // inline.
        if (TextUtils.isEmpty(appid) || TextUtils.isEmpty(versionCode)) {
            return null;
        }
        // Same md5(appId + version) expression init uses, so both produce the same key for the
        // same app and version.
        return CoreUtils.md5(appid + versionCode);
    }

    /**
     * 添加事件，参数来自于内部事件，统一在内部拼装参数
     *
     * @param event     事件
     * @param attr      事件参数 Json
     * @param time      时间ms
     * @param immediate 是否立刻上报
     */
    public final synchronized void addEvent(String rid, String event, String attr, long time, boolean immediate) {
        // Events without a rid or an event name are dropped without logging.
        if (TextUtils.isEmpty(rid) || TextUtils.isEmpty(event)) {
            return;
        }
        /* 随机生成一个uuid */
        String uuid = UUID.randomUUID().toString();
        LogUtils.d(TAG, StringHelper.bytesToString(new byte[]{}, new byte[]{}) + immediate +
                StringHelper.bytesToString(new byte[]{}, new byte[]{}) + uuid + StringHelper.bytesToString(new byte[]{}, new byte[]{}) + event +
                StringHelper.bytesToString(new byte[]{}, new byte[]{}) + rid +
                StringHelper.bytesToString(new byte[]{}, new byte[]{}) + attr);

        EventRecord rec = null;
        // The map holds rid, event name, attr parsed as a JSONObject, and time; if attr is not
        // valid JSON, the JSONException leaves rec null and the event is lost in both branches
        // below.
        try {
            Map<String, Object> data = new HashMap<>();
            data.put(StringHelper.bytesToString(new byte[]{}, new byte[]{}), rid);
            data.put(StringHelper.bytesToString(new byte[]{}, new byte[]{}), event);
            if (!TextUtils.isEmpty(attr)) {
                data.put(StringHelper.bytesToString(new byte[]{}, new byte[]{}), new JSONObject(attr));
            }
            data.put(StringHelper.bytesToString(new byte[]{}, new byte[]{}), time);

            String eventPayload = new JSONObject(data).toString();
            rec = new EventRecord();
            rec.value = eventPayload;
            // The random UUID becomes the record's name, so two identical events still produce
            // records with different names.
            rec.name = uuid;
        } catch (JSONException e) {
        }

        // Started: hand the record to the stores through the background worker; otherwise it is
        // buffered until init calls flushPending.
        if (started.get()) {              //  已经初始化过了
            notifyRecord(rec, immediate);
        } else {                            // 没有初始化的时候先存起来
            LogUtils.i(TAG, StringHelper.bytesToString(new byte[]{}, new byte[]{}));
            if (rec != null) {
                pendingRecords.add(rec);
                LogUtils.i(TAG, StringHelper.bytesToString(new byte[]{}, new byte[]{}) + pendingRecords.size());
            }
        }
    }

    /**
     * A null record (from a JSON failure in addEvent) is ignored. The work runs on
     * BackgroundWorker, and if the target store is still null the record is discarded. An
     * immediate record triggers uploadRecords(true) right after it is stored.
     */
    private void notifyRecord(final EventRecord rec, final boolean immediate) {
        if (rec == null) {
            return;
        }
        BackgroundWorker.post(new Runnable() {
            @Override
            public void run() {
                if (immediate) {
                    if (primaryStore != null) {
                        primaryStore.add(rec);
                        // 需要即时上报
                        uploadRecords(true);
                    }
                } else {
                    if (secondaryStore != null) {
                        // 常规事件
                        secondaryStore.add(rec);
                    }
                }
            }
        });
    }

    // 有些统计数据比较大，需要分块上传
    public final void addEventChunked(String rid, final String event, final String attr, final long time) {
        // Nothing is recorded for an empty attr.
        if (CoreUtils.isEmpty(attr)) {
            return;
        }
        List<String> chunks = new ArrayList<>();
        if (attr.length() <= MAX_CHUNK_LENGTH) {
            chunks.add(attr);
        } else {
            int chunkIndex = 0;
            int strLen = attr.length();
            // Example: 65,000 characters gives 65000 / 30000 + 1 = 3 chunks, covering [0, 30000),
            // [30000, 60000) and [60000, 65000); the last chunk always runs to strLen.
            int chunkCount = strLen / MAX_CHUNK_LENGTH + 1;
            while (chunkIndex < chunkCount) {
                String subStr;
                if (chunkIndex == chunkCount - 1) {
                    subStr = attr.substring(chunkIndex * MAX_CHUNK_LENGTH, strLen);
                } else {
                    subStr = attr.substring(chunkIndex * MAX_CHUNK_LENGTH, (chunkIndex + 1) * MAX_CHUNK_LENGTH);
                }
                chunks.add(subStr);
                chunkIndex++;
            }
        }

        // Each chunk is wrapped in a JSON object with its index and text and sent as a separate
        // regular event with the same rid, event and time, so the pieces can be put back in order
        // by index.
        for (int chunkIndex = 0; chunkIndex < chunks.size(); chunkIndex++) {
            Map<String, Object> attrPart = new HashMap<>();
            attrPart.put(StringHelper.bytesToString(new byte[]{}, new byte[]{}), chunkIndex);
            attrPart.put(StringHelper.bytesToString(new byte[]{}, new byte[]{}), chunks.get(chunkIndex));
            addEvent(rid, event, new JSONObject(attrPart).toString(), time, false);
        }
    }

    // 按最大长度切分字符串
    private static List<String> splitChunks(String str) {
        // Uses the same arithmetic as addEventChunked: a 65,000-character string gives three
        // pieces, the last one 5,000 characters long. A null str throws NullPointerException at
        // length().
        List<String> chunks = new ArrayList<>();
        if (str.length() <= MAX_CHUNK_LENGTH) {
            chunks.add(str);
        } else {
            int strLen = str.length();
            int chunkCount = strLen / MAX_CHUNK_LENGTH + 1;
            for (int chunkIndex = 0; chunkIndex < chunkCount; chunkIndex++) {
                chunks.add(chunkIndex == chunkCount - 1 ? str.substring(chunkIndex * MAX_CHUNK_LENGTH, strLen) : str.substring(chunkIndex * MAX_CHUNK_LENGTH, (chunkIndex + 1) * MAX_CHUNK_LENGTH));
            }
        }
        return chunks;
    }

    public final synchronized void start() {
        // compareAndSet lets only the first call post init; every later call just logs.
        if (started.compareAndSet(false, true)) {
            BackgroundWorker.post(new Runnable() {
                @Override
                public void run() {
                    init();
                }
            });
        } else {
            LogUtils.i(TAG, StringHelper.bytesToString(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs on BackgroundWorker. The steps are ordered so the stores exist before the timer and
     * flushPending can use them.
     */
    private void init() {
        /* 根据id&版本号生成key */
        String cacheKey = null;
        String appId = APCore.getAppID();
        // Falls back to a value read from preferences when APCore has no app id yet.
        if (appId == null) {
            appId = PrefsHelper.getStoredValue(APCore.getContext());
        }
        LogUtils.i(TAG, StringHelper.bytesToString(new byte[]{}, new byte[]{}) + appId);
        String version = APCore.getVersionName();
        // The key is built only when both values are non-empty; otherwise it stays null,
        // createCacheFile returns null and cleanOtherFiles skips cleanup.
        if (!TextUtils.isEmpty(appId) && !TextUtils.isEmpty(version)) {
            cacheKey = CoreUtils.md5(appId + version);
        }
        String file = AnalyticsCacheManager.createCacheFile(cacheKey);
        LogUtils.i(TAG, StringHelper.bytesToString(new byte[]{}, new byte[]{}) + file);
        /* 初始化db */
        AnalyticsDbHelper db = AnalyticsDbHelper.getInstance(file);
        // Returning here leaves both stores null and schedules no flush, so notifyRecord discards
        // any later records.
        if (db == null) {
            LogUtils.e(TAG, StringHelper.bytesToString(new byte[]{}, new byte[]{}));
            return;
        }
        LogUtils.i(AnalyticsDbHelper.TAG, StringHelper.bytesToString(new byte[]{}, new byte[]{}));
        if (!TextUtils.isEmpty(db.tableName)) {
            try {
                // Opens or creates the database at the path held in db.tableName, and falls back
                // to getWritableDatabase if the handle is not open. Any failure is only logged,
                // and store setup continues.
                db.database = SQLiteDatabase.openOrCreateDatabase(db.tableName, null);
                if (!db.database.isOpen()) {
                    db.database = db.getWritableDatabase();
                }
            } catch (Throwable tr) {
                LogUtils.w(AnalyticsDbHelper.TAG, StringHelper.bytesToString(new byte[]{}, new byte[]{}), tr);
            }
        } else {
            LogUtils.e(AnalyticsDbHelper.TAG, StringHelper.bytesToString(new byte[]{}, new byte[]{}));
        }
        /* 初始化缓存 */
        primaryStore = EventCache.create(PRIMARY_STORE_NAME, db);
        secondaryStore = EventCache.create(SECONDARY_STORE_NAME, db);
        openStores(true);
        openStores(false);
        /* 清理无用数据库 */
        cleanOtherFiles(cacheKey);
        /* 开启定时任务 */
        if (flushTimer == null) {
            // The timer is created only if no earlier call made one.
            flushTimer = new Timer(StringHelper.bytesToString(new byte[]{}, new byte[]{}));
        }
        final TimerTask flushTask = new FlushTask(this);
        // The first run comes two minutes after init, and later runs follow every two minutes on
        // the Timer's own thread.
        flushTimer.schedule(flushTask, FLUSH_INTERVAL_MS, FLUSH_INTERVAL_MS);
        LogUtils.i(TAG, StringHelper.bytesToString(new byte[]{}, new byte[]{}));

        // Every buffered record is replayed as non-immediate, so events that were flagged
        // immediate before start() end up in secondaryStore.
        flushPending();
    }

    private void flushPending() {
        LogUtils.i(TAG, StringHelper.bytesToString(new byte[]{}, new byte[]{}) + pendingRecords.size());
        for (EventRecord rec : pendingRecords) {
            notifyRecord(rec, false);
        }
    }

    /*
    * 上报后若缓存中还有未取完的事件，400ms后继续分批上报
    */
    private void flush(final boolean immediate) {
        // Uploads one pass, then re-posts itself on the main thread every 400 ms while the store
        // reports it has not reached its end. Later passes therefore run on the main thread, and
        // the loop stops at once if the store is null.
        uploadRecords(immediate);
        EventCache store = immediate ? primaryStore : secondaryStore;
        if (store != null && !store.reachedEnd) {
            ThreadHelper.postOnMainDelayed(APCore.getContext(), new Runnable() {
                @Override
                public void run() {
                    flush(immediate);
                }
            }, 400L);
        }
    }

    /**
     * Synchronized on the manager, like addEvent and start, so upload passes do not overlap with
     * each other or with event intake.
     */
    private synchronized void uploadRecords(final boolean immediate) {
        final String tag = UUID.randomUUID().toString();
        // The label comes from a fresh UUID's hash and ties this pass's log lines together; each
        // batch below adds its own index to it.
        final String batch = String.format(StringHelper.bytesToString(new byte[]{}, new byte[]{}), Math.abs(tag.hashCode()));
        LogUtils.i(TAG, batch + StringHelper.bytesToString(new byte[]{}, new byte[]{}) + immediate);

        boolean allow = false;
        // Upload is allowed only when the network type is not 3 and the config yields a non-empty
        // URL, picked at random from the summary value, plus a non-empty JSON option.
        if (NetworkUtils.getNetworkType(APCore.getContext()) != 3) {
            ConfigReader cr = APConfigManager.getInstance().getConfig();
            if (cr != null) {
                String summary = cr.getSummaryFor(StringHelper.bytesToString(new byte[]{}, new byte[]{}));
                String url = CoreUtils.isNotEmpty(summary) ? cr.pickRandomValue(summary) : "";
                String json = cr.getOptStringByKey(StringHelper.bytesToString(new byte[]{}, new byte[]{}));
                allow = !CoreUtils.isEmpty(url) && !CoreUtils.isEmpty(json);
            }
        }
        if (!allow) {
            LogUtils.e(TAG, batch + StringHelper.bytesToString(new byte[]{}, new byte[]{}));
            return;
        }
        final EventCache store = immediate ? primaryStore : secondaryStore;
        // The logged batch count is ceil(size / 30); for example, 70 records log as 3 batches.
        final LinkedList<EventRecord> records = store.getRecords();
        LogUtils.i(TAG, batch + StringHelper.bytesToString(new byte[]{}, new byte[]{}) + immediate +
                StringHelper.bytesToString(new byte[]{}, new byte[]{}) + records.size() + StringHelper.bytesToString(new byte[]{}, new byte[]{}) + (int) Math.ceil(records.size() * 1.0F / MAX_BATCH_SIZE) + StringHelper.bytesToString(new byte[]{}, new byte[]{}) + records);
        if (records.size() == 0) {
            return;
        }

        int chunks = 0;
        // Each pass takes the first min(size, 30) records, removes them and sends them. For 70
        // records the batches are 30, 30 and 10, with chunks counting 0, 1 and 2 in the log
        // labels.
        while (records.size() > 0) {
            final String chunk = String.format(StringHelper.bytesToString(new byte[]{}, new byte[]{}), Math.abs(tag.hashCode()), chunks);
            // 一次最多取出指定数量事件
            final LinkedList<EventRecord> subRecords = new LinkedList<>();
            // The literal 30 matches MAX_BATCH_SIZE.
            int recCount = Math.min(records.size(), 30);
            for (int recIndex = 0; recIndex < recCount; recIndex++) {
                subRecords.add(records.get(recIndex));
            }
            // removeAll removes records by equality with the copied batch, which shrinks the list
            // toward the loop's exit condition.
            records.removeAll(subRecords);
            LogUtils.i(TAG, chunk + StringHelper.bytesToString(new byte[]{}, new byte[]{}) + recCount + StringHelper.bytesToString(new byte[]{}, new byte[]{}) + subRecords);

            // Each batch gets its own callback object, built with this manager, the batch label,
            // the source store and the batch's records.
            CoreUtils.requestAPI(StringHelper.bytesToString(new byte[]{}, new byte[]{}), toPayloadMap(subRecords), new MapHttpCallback() {
                {
                    JniLib1729765002.cV(this, AnalyticsCacheManager.this, chunk, store, subRecords, 2660);
                }

                @Override
                public final void after() {
                    JniLib1729765002.cV(this, 2655);
                }

                @Override
                public final void before() {
                    JniLib1729765002.cV(this, 2656);
                }

                @Override
                public final void cancel() {
                    JniLib1729765002.cV(this, 2657);
                }

                @Override
                public final void fail(int code, String msg) {
                    JniLib1729765002.cV(this, code, msg, 2658);
                }

                @Override
                public final void success(Map<String, Object> params) {
                    JniLib1729765002.cV(this, params, 2659);
                }
            });

            chunks++;
        }
    }

    /**
     * Repeats the scheduling steps from init; each call adds another FlushTask to the same timer,
     * so calling it twice doubles the flush rate.
     */
    private void scheduleFlushTimer() {
        if (flushTimer == null) {
            flushTimer = new Timer(StringHelper.bytesToString(new byte[]{}, new byte[]{}));
        }
        final TimerTask flushTask = new FlushTask(this);
        flushTimer.schedule(flushTask, FLUSH_INTERVAL_MS, FLUSH_INTERVAL_MS);
        LogUtils.i(TAG, StringHelper.bytesToString(new byte[]{}, new byte[]{}));
    }

    /**
     * 清理该文件夹下除了指定key以外的数据库文件
     *
     * @param key 唯一key
     * @see #buildKey(String, String)
     */
    private static void cleanOtherFiles(String key) {
        // Without a key nothing is deleted, so older cache files remain when init could not build
        // one.
        if (TextUtils.isEmpty(key)) {
            return;
        }
        LogUtils.i(TAG, StringHelper.bytesToString(new byte[]{}, new byte[]{}));
        String cacheDirPath = getCacheDir();
        File cacheDir = new File(cacheDirPath);
        File[] files = cacheDir.listFiles();
        LogUtils.i(TAG, StringHelper.bytesToString(new byte[]{}, new byte[]{}) + (files != null ? files.length : 0));
        if (files != null && files.length > 0) {
            for (File file : files) {
                // String.split takes a regular expression. Any file whose name part before the
                // token differs from the current key is deleted, including files left by other app
                // id and version combinations.
                String filename = file.getName().split(StringHelper.bytesToString(new byte[]{}, new byte[]{}))[0];
                if (!key.equals(filename)) {
                    LogUtils.i(TAG, StringHelper.bytesToString(new byte[]{}, new byte[]{}) + filename);
                    file.delete();
                }
            }
        }
    }

    /**
     * Each record's stored JSON string is parsed back into a map; records that fail to parse are
     * skipped, and the list is placed under a single key of the request body.
     */
    private static Map<String, Object> toPayloadMap(LinkedList<EventRecord> records) {
        List<Object> payloads = new ArrayList<>();
        for (EventRecord rec : records) {
            String payloadStr = rec.value;
            try {
                JSONObject payloadObj = new JSONObject(payloadStr);
                payloads.add(JsonUtils.toMap(payloadObj));
            } catch (JSONException e) {

            }
        }
        Map<String, Object> dataMap = new HashMap<>();
        dataMap.put(StringHelper.bytesToString(new byte[]{}, new byte[]{}), payloads);
        return dataMap;
    }

    /**
     * Builds a record the same way addEvent does, except that the first field holds state instead
     * of rid and the record is named by rid rather than a random UUID. JSON errors from attr are
     * thrown to the caller.
     */
    private static EventRecord createRecord(String rid, String state, String event, String attr, long time) throws JSONException {
        Map<String, Object> data = new HashMap<>();
        data.put(StringHelper.bytesToString(new byte[]{}, new byte[]{}), state);
        data.put(StringHelper.bytesToString(new byte[]{}, new byte[]{}), event);
        if (!TextUtils.isEmpty(attr)) {
            data.put(StringHelper.bytesToString(new byte[]{}, new byte[]{}), new JSONObject(attr));
        }
        data.put(StringHelper.bytesToString(new byte[]{}, new byte[]{}), time);

        String payloadStr = new JSONObject(data).toString();
        EventRecord rec = new EventRecord();
        rec.value = payloadStr;
        rec.name = rid;
        return rec;
    }

    private void openStores(boolean sync) {
        JniLib1729765002.cV(this, sync, 2662);
    }

    private static boolean isConfigReady() {
        return JniLib1729765002.cZ(2663);
    }

    private static boolean isUploadAllowed() {
        return JniLib1729765002.cZ(2664);
    }

    private static boolean isSyncEnabled() {
        return JniLib1729765002.cZ(2665);
    }

    private boolean isRunning() {
        return JniLib1729765002.cZ(this, 2666);
    }
}
