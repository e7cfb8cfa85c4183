/*
 * Holds the download settings (retry count, source list, Wi-Fi-only flag, concurrency and timeout)
 * in one lazily created, process-wide instance. The private constructor starts from the field
 * defaults, then overwrites them from a nested JSON object inside the config that APConfigManager
 * returns. Any failure while parsing is logged and keeps whatever was assigned before it. The
 * constructor also works out refreshDue from the time elapsed since a stored timestamp, and
 * DownloadManager reads urls straight from the instance.
 */
package com.ap.android.trunk.sdk.core.utils.resource.downloader;

import com.ap.android.trunk.sdk.core.APCore;
import com.ap.android.trunk.sdk.core.utils.ConfigReader;
import com.ap.android.trunk.sdk.core.utils.LogUtils;
import com.ap.android.trunk.sdk.core.utils.LocalFileChecker;
import com.ap.android.trunk.sdk.core.utils.PrefsHelper;
import com.ap.android.trunk.sdk.core.utils.config.APConfigManager;
import com.ap.android.trunk.sdk.others.crypto.StringHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

final public class DownloadConfig {
    private static final String TAG = StringHelper.bytesToString(new byte[]{}, new byte[]{});
    /**
     * Created by the first getInstance call and never replaced, so config changes made later are
     * not picked up.
     */
    private static DownloadConfig instance;
    public int retryCount = 3;
    /**
     * Defaults, used when no config exists or parsing fails before the list is replaced.
     * Arrays.asList gives a fixed-size list.
     */
    List<String> urls = Arrays.asList(
            StringHelper.bytesToString(new byte[]{}, new byte[]{}),
            StringHelper.bytesToString(new byte[]{}, new byte[]{}),
            StringHelper.bytesToString(new byte[]{}, new byte[]{}));
    public boolean wifiOnly = false;
    /**
     * Stays false when there is no config reader.
     */
    boolean refreshDue;
    int concurrency = 2;
    /**
     * Kept in milliseconds. The config gives seconds and the constructor multiplies by 1000, so 15
     * becomes 15000.
     */
    int timeoutMillis = 10000;

    private DownloadConfig() {
        ConfigReader reader = APConfigManager.getInstance().getConfig();
        // With no config, every field keeps its default.
        if (reader != null) {
            JSONObject object = reader.getExtraObject();
            // Fields are assigned one at a time, so a missing key or wrong type midway keeps the
            // earlier values. For example, retryCount can come from config while concurrency stays
            // 2. urls is replaced only after every other field has been read.
            try {
                JSONObject download =
                        object.getJSONObject(StringHelper.bytesToString(new byte[]{}, new byte[]{}));
                retryCount = download.getInt(StringHelper.bytesToString(new byte[]{124, 107, 111, 106, 116, 107, 121, 96, 125, 118, 71, 116,
                        121, 118, 121, 104, 116, 97, 116, 91, 118, 113, 117}, new byte[]{}));
                String urls = download.getString(StringHelper.bytesToString(new byte[]{}, new byte[]{}));
                this.wifiOnly = download.getInt(StringHelper.bytesToString(new byte[]{}, new byte[]{}))
                        == 1;
                JSONObject external = download.getJSONObject(StringHelper.bytesToString(new byte[]{-31, 47, -14, 46, -23, 47, -28, 36, -32,
                        50, -38, 50, -32, 52, -9, 57}, new byte[]{}));
                concurrency = external.getInt(StringHelper.bytesToString(new byte[]{}, new byte[]{}));
                timeoutMillis =
                        external.getInt(StringHelper.bytesToString(new byte[]{}, new byte[]{}))
                                * 1000;
                // Splits the raw string and keeps only the entries DownloadTask.isValidUrl
                // accepts.
                String[] rawUrlArray = urls.split(StringHelper.bytesToString(new byte[]{}, new byte[]{}));
                List<String> validUrlList = new ArrayList<>();
                for (String url : rawUrlArray) {
                    if (DownloadTask.isValidUrl(url)) {
                        validUrlList.add(url);
                    }
                }
                // An empty result throws here and is caught below, so urls keeps its defaults
                // rather than becoming empty.
                if (validUrlList.isEmpty()) {
                    throw new IllegalArgumentException(
                            StringHelper.bytesToString(new byte[]{-38, -96, -55, -95, -40, -17, -46, -96, -46, -86,
                                    -100, -68, -55, -65, -52, -96, -50, -69, -39, -85, -100, -85, -45, -72,
                                    -46, -93, -45, -82, -40, -86, -50, -17, -43, -95, -100, -84, -45, -95,
                                    -38, -90, -37, -29, -100, -72, -43, -93, -48, -17, -55, -68, -39, -17,
                                    -40, -86, -38, -82, -55, -93, -56, -17, -52, -67, -39, -87, -39, -67,
                                    -111, -85, -45, -72, -46, -93, -45, -82, -40, -86, -50, -17, -33, -96,
                                    -46, -87, -43, -88, -110}, new byte[]{}));
                }
                // Copied into a mutable ArrayList.
                this.urls = new ArrayList<>(validUrlList);
            } catch (Throwable e) {
                LogUtils.w(StringHelper.bytesToString(new byte[]{}, new byte[]{}),
                        StringHelper.bytesToString(new byte[]{}, new byte[]{}), e);
            }
            // Runs even when parsing failed. It is true when the milliseconds since the saved
            // timestamp reach reader.getTimestamp() and LocalFileChecker.isEnabled() holds. For
            // example, saved 1000, now 5000 and reader value 3000 gives 4000 >= 3000, so true.
            refreshDue =
                    System.currentTimeMillis() - PrefsHelper.getTimestamp(APCore.getContext()) >= reader.getTimestamp() && LocalFileChecker.isEnabled();
        }
    }

    /**
     * Synchronized on the class so that concurrent first calls build only one instance.
     */
    public static synchronized DownloadConfig getInstance() {
        if (instance == null) {
            instance = new DownloadConfig();
        }
        return instance;
    }

    private int getRetryCount() {
        return retryCount;
    }

    private List<String> getUrls() {
        return urls;
    }

    private boolean isWifiOnly() {
        return wifiOnly;
    }

    private int getConcurrency() {
        return concurrency;
    }

    private int getTimeoutMillis() {
        return timeoutMillis;
    }

    private boolean isRefreshDue() {
        return refreshDue;
    }

    @Override
    public final String toString() {
        // Joins each field's value after a label string and closes with "}".
        return StringHelper.bytesToString(new byte[]{}, new byte[]{}) + retryCount + StringHelper.bytesToString(new byte[]{},
                new byte[]{}) + urls + StringHelper.bytesToString(new byte[]{}, new byte[]{}) + wifiOnly + StringHelper.bytesToString(new byte[]{},
                new byte[]{}) + concurrency + StringHelper.bytesToString(new byte[]{}, new byte[]{}) + timeoutMillis + StringHelper.bytesToString(new byte[]{},
                new byte[]{}) + refreshDue + "}";
    }
}
