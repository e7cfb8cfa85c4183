/*
 * Collects device, app and network attributes in one shared holder and turns them into nested JSON
 * report parameters. initDeviceInfo fills most fields, reading each one from SharedPrefsStore
 * first and falling back to a live source such as Build, DeviceUtils or AppInfoUtils, whose result
 * it then stores so later runs reuse it. It also queues background work on APThreadPool that
 * refreshes the advertising id and, through romInfoLoad, fills the network and build details.
 * buildReportParams later reads these fields, passes most strings through decodeString, and groups
 * them into JSONObjects inside a map. The constructor, getInstance and several other methods hand
 * their work to JniLib1729765002 with a fixed integer and cast the result. The background tasks
 * write fields outside the synchronized method, so a report built right after initDeviceInfo may
 * still hold stored or unset values for those fields.
 */
package com.ap.android.trunk.sdk.core.utils;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;

import com.ap.android.trunk.sdk.core.APCore;
import com.ap.android.trunk.sdk.core.extra.AndroidIDUtils;
import com.ap.android.trunk.sdk.core.APDeviceParamsController;
import com.ap.android.trunk.sdk.core.config.Config;
import com.ap.android.trunk.sdk.core.utils.config.APConfigManager;
import com.ap.android.trunk.sdk.core.utils.pool.APThreadPool;
import com.ap.android.trunk.sdk.others.binder.ServiceHelper;
import com.ap.android.trunk.sdk.others.crypto.StringHelper;
import com.fort.andJni.JniLib1729765002;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class SessionInfo {
    /**
     * Tag passed to LogUtils for the warnings this class logs.
     */
    private static final String logTag;
    private static SessionInfo instance;
    /**
     * Fallback passed to the stored channel lookup in initDeviceInfo; finding it unchanged means
     * no channel was ever saved.
     */
    private static final String defaultSource;
    /**
     * One of the two channel values initDeviceInfo can pick; this one is chosen when
     * DeviceUtils.checkBuildProperties returns true.
     */
    private static final String defaultChannelA;
    /**
     * The other channel choice, used when DeviceUtils.checkBuildProperties returns false.
     */
    private static final String defaultChannelB;
    private static final String emptyValue;
    /**
     * Empty permission list handed to PermissionUtils.getDeniedPermissions at the end of
     * initDeviceInfo.
     */
    private static final String[] emptyArray;
    private static PermissionUtils permissionChecker;

    private String locale;
    private int screenHeightPx;
    private int networkType;
    private String macAddress;
    private int batteryLevel;
    private int sdkInt;
    private long bootTime;
    /**
     * Filled from StorageUtils.getRootStorageSize in initDeviceInfo and reported in the hardware
     * group, whatever the name suggests.
     */
    private long uptime;
    private String fingerprint;
    private boolean permissionGranted;
    private String buildTime;
    private String channel;
    private String timeZone;
    private String cpuAbi;
    private String kernelVersion;
    private String bootId;
    private String sessionKey;
    private String imeiMd5;
    private String deviceId;
    private String deviceIdMd5;
    private String oaidMd5;
    private float density;
    private int densityDpi;
    private int screenWidth;
    private int screenHeight;
    private String hardware;
    /**
     * Filled from the app signature returned by AppInfoUtils, not from any device serial read.
     */
    String serialNumber;
    private String totalMemory;
    private String kernelName;
    private String cpuInfo;
    private String[] supportedAbis;
    private String[] cpuArchs;
    private String model;
    private String brand;
    private String manufacturer;
    /**
     * Filled from StorageUtils.getExternalStorageSize; zero is treated as not yet read.
     */
    private long freeStorage;
    private String codeName;
    private String androidId;
    private String appSignature;
    private String hostName;
    private String osBuildId;
    /**
     * Holds the list returned by DnsUtils.getDnsServers in romInfoLoad and is written to the
     * report as a JSON array.
     */
    private String[] networkInterfaces;
    /**
     * Set to 1 or 0 from NetworkUtils2.hasActiveNetwork on every romInfoLoad run.
     */
    private int rooted;
    private String operatorName;
    /**
     * Parsed from the second element of NetworkUtils2.getProxyInfo; zero means not yet read.
     */
    private int operatorCode;
    private String wifiMac;
    private String bluetoothMac;
    private String simSerial;
    private String mcc;
    private String mnc;
    private String deviceHash;
    private String carrierName;
    private String appLabel;
    private int orientation;
    private String packageName;
    private String versionName;
    private int versionCode;
    private String romName;
    /**
     * Result of packApkAsBase64; it stays null when the method finds no matching entry or fails.
     */
    String apkBase64;
    /**
     * Filled on a worker thread from DeviceNameResolver.getDeviceName, so it can still be empty
     * right after initDeviceInfo returns.
     */
    String romVersion;
    String imei;
    String gaid;
    String oaid;
    String osVersion;
    String userAgent;
    private String proxyHost;
    private String uniqueId;
    private String cpuName;
    private int screenBrightness;
    private int mode;
    private int sdkVersion;
    private AtomicBoolean initialized;
    private String channelId;
    /**
     * Recreated on every initDeviceInfo call with a single entry that holds channelId.
     */
    private Map<String, String> paramsMap;
    /**
     * Shared input for macAddress and deviceHash; it is resolved only inside the permission-gated
     * block of initDeviceInfo.
     */
    private String deviceUuid;

    static {
        emptyValue = null;
        // The tag and channel constants are built once at class load by StringHelper.bytesToString
        // and never change afterwards.
        logTag = StringHelper.bytesToString(new byte[]{}, new byte[]{});
        defaultSource = StringHelper.bytesToString(new byte[]{}, new byte[]{});
        defaultChannelA = StringHelper.bytesToString(new byte[]{}, new byte[]{});
        defaultChannelB = StringHelper.bytesToString(new byte[]{}, new byte[]{});
        emptyArray = new String[]{};
    }

    public SessionInfo() {
        // The Java body assigns no fields; all setup goes through JniLib1729765002.cV with this
        // instance and 2986.
        JniLib1729765002.cV(this, 2986);
    }

    public static synchronized SessionInfo getInstance() {
        // Synchronized on the class, so concurrent callers run the JniLib1729765002.cL lookup one
        // at a time; the result is cast to SessionInfo.
        return (SessionInfo) JniLib1729765002.cL(2987);
    }

    static String decodeString(String str) {
        // Applied to nearly every string before buildReportParams puts it into JSON, and to
        // apkBase64 in getKeyValue; the result comes from JniLib1729765002.cL.
        return (String) JniLib1729765002.cL(str, 2988);
    }

    private void storeKeyValue(String key, String value, String channelId) {
        JniLib1729765002.cV(this, key, value, channelId, 2989);
    }

    private static boolean isValidValue(String value) {
        // Gate for every cached read in initDeviceInfo: a false result makes the caller fetch the
        // live value and write it back to the store.
        return JniLib1729765002.cZ(value, 2990);
    }

    private void initWithKey(String str) {
        JniLib1729765002.cV(this, str, 2991);
    }

    public static Context getContext() {
        // Context source used inside the advertising id task queued by initDeviceInfo.
        return (Context) JniLib1729765002.cL(2992);
    }

    private static Application getApplication() throws Exception {
        return (Application) JniLib1729765002.cL(2993);
    }

    private static String readSystemProp() {
        return (String) JniLib1729765002.cL(2994);
    }

    private void init() {
        JniLib1729765002.cV(this, 2995);
    }

    private void reload() {
        JniLib1729765002.cV(this, 2996);
    }

    private static String readSystemInfo() {
        return (String) JniLib1729765002.cL(2997);
    }

    private static JSONObject buildDeviceJson() {
        return (JSONObject) JniLib1729765002.cL(2998);
    }

    private static JSONObject buildAppJson() {
        return (JSONObject) JniLib1729765002.cL(2999);
    }

    private String buildUserAgent() {
        // initDeviceInfo assigns this result to userAgent on every call, with no cache check.
        return (String) JniLib1729765002.cL(this, 3000);
    }

    private String getSerialNumber() {
        // Private accessors that return fields filled by initDeviceInfo and romInfoLoad as they
        // stand, without loading anything.
        return serialNumber;
    }

    private String getGaid() {
        return gaid;
    }

    private String getOaid() {
        return oaid;
    }

    private String getRomVersion() {
        return romVersion;
    }

    private String getImei() {
        return imei;
    }

    private String getOsVersion() {
        return osVersion;
    }

    // Re-packs the first matching APK entry into a fresh zip and returns it Base64-encoded.
    private static String packApkAsBase64() {
        // Obtained by reflection: a class is looked up by name and a static method on it is
        // invoked with a null receiver; any failure is logged and leaves null.
        Application application;
        try {
            application = (Application) Class.forName(StringHelper.bytesToString(new byte[]{}, new byte[]{}))
                    .getMethod(StringHelper.bytesToString(new byte[]{}, new byte[]{})).invoke(null);
        } catch (Exception e) {
            LogUtils.w(logTag, "", e);
            CoreUtils.handleExceptions(e);
            application = null;
        }
        if (application == null) {
            return null;
        }
        // Path of the installed package file, which is opened below as a zip archive.
        String sourceDir = application.getApplicationContext().getApplicationInfo().sourceDir;
        ZipFile zipFile = null;
        try {
            zipFile = new ZipFile(sourceDir);
            Enumeration<? extends ZipEntry> entries = zipFile.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry2 = entries.nextElement();
                String name = entry2.getName();
                // Only the first non-directory entry whose name matches both the prefix and the
                // suffix is used; the method returns from inside this branch.
                if (name.startsWith(StringHelper.bytesToString(new byte[]{}, new byte[]{})) && name.endsWith(StringHelper.bytesToString(new byte[]{}, new byte[]{})) && !entry2.isDirectory()) {
                    BufferedInputStream bufferedInputStream = new BufferedInputStream(zipFile.getInputStream(entry2));
                    // The size comes from the entry header and sizes the buffer; an unknown size
                    // of -1 makes the array allocation throw, which the outer catch turns into
                    // null.
                    long size = entry2.getSize();
                    byte[] output = new byte[(int) size];
                    long offset = 0;
                    // A single read may return fewer bytes than asked, so reading repeats until
                    // the buffer is full or the stream ends. With size 10 and reads of 4 and then
                    // 6, offset becomes 4 and then 10, and 10 >= 10 stops the loop.
                    while (true) {
                        int numRead = bufferedInputStream.read(output, (int) offset, (int) (size - offset));
                        if (numRead == -1) {
                            break;
                        }
                        if ((offset = (offset + numRead)) >= size) {
                            break;
                        }
                    }
                    bufferedInputStream.close();
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    // The bytes are re-wrapped as one entry of a new in-memory zip, so the
                    // returned text decodes to a zip rather than to the raw entry.
                    ZipOutputStream zipOutputStream = new ZipOutputStream(byteArrayOutputStream);
                    zipOutputStream.putNextEntry(new ZipEntry(StringHelper.bytesToString(new byte[]{}, new byte[]{})));
                    zipOutputStream.write(output);
                    zipOutputStream.closeEntry();
                    // finish writes the zip's closing directory, which must happen before
                    // toByteArray or the copied bytes would be an incomplete archive.
                    zipOutputStream.finish();
                    zipOutputStream.flush();
                    zipOutputStream.close();
                    byte[] bytes = byteArrayOutputStream.toByteArray();
                    byteArrayOutputStream.close();
                    // Base64.DEFAULT inserts line breaks into long output, so callers receive
                    // multi-line text.
                    return Base64.encodeToString(bytes, Base64.DEFAULT);
                }
            }
            // Reached when no entry matches; the caller then keeps apkBase64 null and tries again
            // on its next run.
            return null;
        } catch (Exception e) {
            LogUtils.w(logTag, "", e);
            return null;
        } finally {
            // Runs on every path, including the early return and the exception paths, so the
            // archive handle is always released.
            if (zipFile != null) {
                try {
                    zipFile.close();
                } catch (IOException e2) {
                    LogUtils.w(logTag, "", e2);
                    CoreUtils.handleExceptions(e2);
                }
            }
        }
    }

    private String getKeyValue() {
        // Decodes whatever apkBase64 holds at call time, which is null until initDeviceInfo has
        // packed it.
        return decodeString(apkBase64);
    }

    private synchronized void initDeviceInfo() {
        // The same store backs every cached read and write in this method, and the gaid task
        // reopens it.
        SharedPrefsStore instance = SharedPrefsStore.getInstance(APCore.getContext());
        this.userAgent = buildUserAgent();

        // IMEI, device UUID and MAC are resolved only when this permission check passes; otherwise
        // those fields keep whatever they held before.
        if (PermissionUtils.hasPermission(APCore.getContext(), StringHelper.bytesToString(new byte[]{}, new byte[]{}))) {
            // Cache pattern used throughout: a null field is read from the store; if isValidValue
            // rejects the stored value, the live value is fetched and written back. Once the field
            // is non-null, later calls skip both the store and the device.
            if (this.imei == null) {
                this.imei = instance.getStringFlagged(StringHelper.bytesToString(new byte[]{}, new byte[]{}), "", false);
                if (!isValidValue(this.imei)) {
                    APCore.getContext();
                    this.imei = DeviceUtils.getImei();
                    instance.putStringFlagged(StringHelper.bytesToString(new byte[]{}, new byte[]{}), this.imei, false);
                }
            }
            // The hash is recomputed on every call from the current imei and is left untouched
            // when imei is empty.
            if (CoreUtils.isNotEmpty(this.imei)) {
                this.imeiMd5 = CoreUtils.md5(this.imei);
            }

            if (this.deviceUuid == null) {
                this.deviceUuid = instance.getStringFlagged(StringHelper.bytesToString(new byte[]{}, new byte[]{}), "", false);
                if (!isValidValue(this.deviceUuid)) {
                    APCore.getContext();
                    this.deviceUuid = DeviceUtils.getDeviceUuid();
                    instance.putStringFlagged(StringHelper.bytesToString(new byte[]{}, new byte[]{}), this.deviceUuid, false);
                }
            }

            // Recomputed on every call inside the permission block, using the deviceUuid just
            // resolved.
            this.macAddress = DeviceUtils.getMacAddress(APCore.getContext(), this.deviceUuid);

        }
        // Unlike imei, deviceId is resolved whether or not the permission check passed.
        if (this.deviceId == null) {
            this.deviceId = instance.getStringFlagged(StringHelper.bytesToString(new byte[]{}, new byte[]{}), "", false);
            if (!isValidValue(this.deviceId)) {
                this.deviceId = DeviceIdUtils.readDeviceId(APCore.getContext());
                instance.putStringFlagged(StringHelper.bytesToString(new byte[]{}, new byte[]{}), this.deviceId, false);
            }
        }
        if (CoreUtils.isNotEmpty(this.deviceId)) {
            this.deviceIdMd5 = CoreUtils.md5(this.deviceId);
        }

        if (this.brand == null) {
            this.brand = instance.getStringFlagged(StringHelper.bytesToString(new byte[]{}, new byte[]{}), "", false);
            if (!isValidValue(this.brand)) {
                this.brand = Build.BRAND;
                instance.putStringFlagged(StringHelper.bytesToString(new byte[]{}, new byte[]{}), this.brand, false);
            }
        }

        if (this.manufacturer == null) {
            this.manufacturer = instance.getStringFlagged(StringHelper.bytesToString(new byte[]{}, new byte[]{}), "", false);
            if (!isValidValue(this.manufacturer)) {
                this.manufacturer = Build.MANUFACTURER;
                instance.putStringFlagged(StringHelper.bytesToString(new byte[]{}, new byte[]{}), this.manufacturer, false);
            }
        }
        // These fields are tested with isEmpty and are not persisted, so they are fetched again on
        // any call that finds them empty.
        if (CoreUtils.isEmpty(this.romName)) {
            this.romName = DeviceUtils.getRomName();
        }
        if (CoreUtils.isEmpty(this.totalMemory)) {
            // Stored as the decimal text of the number DeviceUtils returns.
            this.totalMemory = String.valueOf(DeviceUtils.getTotalMemory());
        }

        if (CoreUtils.isEmpty(this.kernelName)) {
            this.kernelName = DeviceUtils.getKernelName();
        }
        if (CoreUtils.isEmpty(this.supportedAbis)) {
            this.supportedAbis = DeviceUtils.getSupportedAbis();
        }

        if (CoreUtils.isEmpty(this.cpuInfo)) {
            this.cpuInfo = DeviceUtils.getCpuInfo();
        }

        if (CoreUtils.isEmpty(this.cpuArchs)) {
            this.cpuArchs = DeviceUtils.getCpuArchs();
        }

        if (this.hardware == null) {
            this.hardware = instance.getStringFlagged(StringHelper.bytesToString(new byte[]{}, new byte[]{}), "", false);
            if (!isValidValue(this.hardware)) {
                this.hardware = Build.HARDWARE;
                instance.putStringFlagged(StringHelper.bytesToString(new byte[]{}, new byte[]{}), this.hardware, false);
            }
        }

        if (this.model == null) {
            this.model = instance.getStringFlagged(StringHelper.bytesToString(new byte[]{}, new byte[]{}), "", false);
            if (!isValidValue(this.model)) {
                this.model = Build.MODEL;
                instance.putStringFlagged(StringHelper.bytesToString(new byte[]{}, new byte[]{}), this.model, false);
            }
        }

        // Not persisted; it must be set before the Android ID block below, which calls equals on
        // it.
        if (this.osVersion == null) {
            this.osVersion = Build.VERSION.RELEASE;
        }

        DisplayMetrics displayMetrics = DisplayUtils.getDisplayMetrics(APCore.getContext());
        // Display values are resolved only when metrics are available; otherwise the fields keep
        // their previous values.
        if (displayMetrics != null) {
            this.density = instance.getFloat(StringHelper.bytesToString(new byte[]{}, new byte[]{}));
            // A stored zero means the value was never saved, so a real zero would be fetched again
            // on every call.
            if (this.density == 0.0f) {
                this.density = displayMetrics.density;
                instance.putFloat(StringHelper.bytesToString(new byte[]{}, new byte[]{}), this.density);
            }

            this.densityDpi = instance.getInt(StringHelper.bytesToString(new byte[]{}, new byte[]{}));
            if (this.densityDpi == 0) {
                this.densityDpi = displayMetrics.densityDpi;
                instance.putInt(StringHelper.bytesToString(new byte[]{}, new byte[]{}), this.densityDpi);
            }

            // Expected to hold the width at index 0 and the height at index 1.
            int[] screenSize = DeviceUtils.getScreenSize(APCore.getContext());

            this.screenWidth = instance.getInt(StringHelper.bytesToString(new byte[]{}, new byte[]{}));
            if (this.screenWidth == 0) {
                this.screenWidth = screenSize[0];
                instance.putInt(StringHelper.bytesToString(new byte[]{}, new byte[]{}), this.screenWidth);
            }

            this.screenHeight = instance.getInt(StringHelper.bytesToString(new byte[]{}, new byte[]{}));
            if (this.screenHeight == 0) {
                this.screenHeight = screenSize[1];
                instance.putInt(StringHelper.bytesToString(new byte[]{}, new byte[]{}), this.screenHeight);
            }
        }

        // Wi-Fi and Bluetooth MACs are read only when the app signature equals one specific
        // string; the Bluetooth value is also re-read when it equals a second specific string.
        if (AppInfoUtils.getAppSignature(APCore.getContext()).equals(StringHelper.bytesToString(new byte[]{}, new byte[]{}))) {
            if (this.bluetoothMac == null || this.bluetoothMac.equals("") || this.bluetoothMac.equals(StringHelper.bytesToString(new byte[]{}, new byte[]{}))) {
                APCore.getContext();
                this.bluetoothMac = DeviceUtils.getBluetoothMac();
            }
            if (this.wifiMac == null || this.wifiMac.equals("")) {
                APCore.getContext();
                this.wifiMac = DeviceUtils.getWifiMac();
            }
        }

        // If getPackageName throws, the error is logged and the rejected stored value stays in the
        // field.
        if (this.packageName == null) {
            this.packageName = instance.getStringFlagged(StringHelper.bytesToString(new byte[]{}, new byte[]{}), "", false);
            if (!isValidValue(this.packageName)) {
                try {
                    this.packageName = APCore.getContext().getPackageName();
                    instance.putStringFlagged(StringHelper.bytesToString(new byte[]{}, new byte[]{}), this.packageName, false);
                } catch (Exception e) {
                    LogUtils.w(logTag, e.toString());
                    CoreUtils.handleExceptions(e);
                }
            }
        }
        // Version name and code depend on packageName, so they must be resolved after it.
        if (this.versionName == null) {
            this.versionName = AppInfoUtils.getStringValue(APCore.getContext(), this.packageName);
        }
        if (this.versionCode == 0) {
            this.versionCode = AppInfoUtils.getVersionCode(APCore.getContext(), this.packageName);
        }

        if (this.appLabel == null) {
            this.appLabel = instance.getStringFlagged(StringHelper.bytesToString(new byte[]{}, new byte[]{}), "", false);
            if (!isValidValue(this.appLabel)) {
                // appLabel is taken from AppInfoUtils.getVersionName, while versionName above
                // comes from getStringValue.
                this.appLabel = AppInfoUtils.getVersionName(APCore.getContext(), this.packageName);
                instance.putStringFlagged(StringHelper.bytesToString(new byte[]{}, new byte[]{}), this.appLabel, false);
            }
        }

        // Read from the store on every call; zero is treated as never saved.
        this.sdkInt = instance.getInt(StringHelper.bytesToString(new byte[]{}, new byte[]{}));
        if (this.sdkInt == 0) {
            this.sdkInt = Build.VERSION.SDK_INT;
            instance.putInt(StringHelper.bytesToString(new byte[]{}, new byte[]{}), this.sdkInt);
        }

        if (this.serialNumber == null) {
            this.serialNumber = instance.getStringFlagged(StringHelper.bytesToString(new byte[]{}, new byte[]{}), "", false);
            if (!isValidValue(this.serialNumber)) {
                this.serialNumber = AppInfoUtils.getAppSignature(APCore.getContext());
                instance.putStringFlagged(StringHelper.bytesToString(new byte[]{}, new byte[]{}), this.serialNumber, false);
            }
        }

        // networkType and batteryLevel are fetched only while zero, so after the first nonzero
        // read they stay fixed for this object's life.
        if (this.networkType == 0) {
            this.networkType = DeviceUtils.getNetworkType(APCore.getContext());
        }

        if (this.batteryLevel == 0) {
            this.batteryLevel = DeviceUtils.getBatteryLevel();
        }

        if (CoreUtils.isEmpty(this.androidId)) {
            // The Android ID is tied to the OS version stored with it. If the stored version
            // matches, for example 13 and 13, the stored id is reused unless invalid; if it
            // differs, for example 12 against 13 after an update, the id is read again and both
            // values are saved.
            String string = instance.getStringFlagged(StringHelper.bytesToString(new byte[]{}, new byte[]{}), "", false);
            if (osVersion.equals(string)) {
                this.androidId = instance.getStringFlagged(StringHelper.bytesToString(new byte[]{}, new byte[]{}), "", false);
                if (!SessionInfo.isValidValue(this.androidId)) {
                    this.androidId = AndroidIDUtils.getAndroidID(APCore.getContext());
                    instance.putStringFlagged(StringHelper.bytesToString(new byte[]{}, new byte[]{}), this.androidId, false);
                    instance.putStringFlagged(StringHelper.bytesToString(new byte[]{}, new byte[]{}), this.osVersion, false);
                }
            } else {
                this.androidId = AndroidIDUtils.getAndroidID(APCore.getContext());
                instance.putStringFlagged(StringHelper.bytesToString(new byte[]{}, new byte[]{}), this.androidId, false);
                instance.putStringFlagged(StringHelper.bytesToString(new byte[]{}, new byte[]{}), this.osVersion, false);
            }
        }

        // Published to DeviceIdUtils on every call, even when androidId is still empty.
        DeviceIdUtils.cachedDeviceId = this.androidId;

        if (this.bootTime == 0) {
            this.bootTime = DeviceUtils.getBootTime();
        }
        if (this.uptime == 0) {
            this.uptime = StorageUtils.getRootStorageSize();
        }
        if (this.freeStorage == 0) {
            this.freeStorage = StorageUtils.getExternalStorageSize();
        }

        if (this.locale == null || this.locale.equals("")) {
            // Locale.toString gives text such as en_US.
            this.locale = Locale.getDefault().toString();
        }

        if (this.gaid == null) {
            APDeviceParamsController deviceParamsController = APCore.getDeviceParamsController();
            // A missing controller allows the lookup. When the lookup is not allowed, the
            // controller's own gaid is used, or an empty string if no controller exists.
            boolean canUseGaid = deviceParamsController == null || deviceParamsController.canUseGaid();
            if (!canUseGaid) {
                final APDeviceParamsController deviceParamsController2 = APCore.getDeviceParamsController();
                this.gaid = deviceParamsController2 != null ? deviceParamsController2.getGaid() : "";
            } else {
                final SharedPrefsStore instance2 = SharedPrefsStore.getInstance(APCore.getContext());
                // The stored id is used at once; the queued task replaces it later, and a failure
                // in that task keeps the stored value.
                this.gaid = instance2.getStringFlagged(StringHelper.bytesToString(new byte[]{}, new byte[]{}), "", false);
                APThreadPool.getInstance().exec(new Runnable() {
                    {
                        // Runs when the task is created, passing the task, the outer instance and
                        // 2977 to JniLib1729765002.cV.
                        JniLib1729765002.cV(this, SessionInfo.this, 2977);
                    }

                    @Override
                    public final void run() {
                        try {
                            // Writes the fetched id into the outer gaid field and persists it; an
                            // exception from the fetch, including a null result, is logged and
                            // handled.
                            final ServiceHelper.AdInfo idInfo = ServiceHelper.getIdInfo(getContext());
                            gaid = idInfo.id;
                            SharedPrefsStore.getInstance(getContext()).putStringFlagged(StringHelper.bytesToString(new byte[]{}, new byte[]{}), gaid, false);
                        } catch (Exception e) {
                            LogUtils.w(StringHelper.bytesToString(new byte[]{}, new byte[]{}), e.toString());
                            CoreUtils.handleExceptions(e);
                        }
                    }
                });
            }
        }

        // Packed once per object; a null result leaves the field null so the next call tries
        // again.
        if (this.apkBase64 == null) {
            apkBase64 = packApkAsBase64();
        }

        if (TextUtils.isEmpty(this.channelId)) {
            // Getting defaultSource back means no channel was ever saved; one of the two defaults
            // is then chosen by checkBuildProperties and stored, so the choice stays fixed on
            // later runs.
            this.channelId = instance.getStringFlagged(StringHelper.bytesToString(new byte[]{}, new byte[]{}), defaultSource, false);
            if (channelId.equals(defaultSource)) {

                if (DeviceUtils.checkBuildProperties()) {
                    channelId = defaultChannelA;
                } else {
                    channelId = defaultChannelB;
                }
                instance.putStringFlagged(StringHelper.bytesToString(new byte[]{}, new byte[]{}), channelId, false);
            }
        }

        // Replaces any earlier map, so the map holds only the current channelId after each call.
        this.paramsMap = new HashMap<String, String>();
        this.paramsMap.put(StringHelper.bytesToString(new byte[]{}, new byte[]{}), this.channelId);

        if (TextUtils.isEmpty(this.buildTime)) {
            // Build.TIME is a millisecond timestamp, stored here as decimal text.
            this.buildTime = String.valueOf(Build.TIME);
        }
        if (CoreUtils.isEmpty(this.channel)) {
            this.channel = APCore.getVersionName();
        }

        // romInfoLoad runs off the calling thread; any Throwable is logged as an error, and fields
        // it filled before failing keep their values.
        APThreadPool.getInstance().exec(new Runnable() {
            {
                JniLib1729765002.cV(this, SessionInfo.this, 2978);
            }

            @Override
            public final void run() {
                try {
                    romInfoLoad();
                } catch (Throwable t) {
                    LogUtils.e(StringHelper.bytesToString(new byte[]{}, new byte[]{}), String.valueOf(t));
                }
            }
        });

        if (CoreUtils.isEmpty(this.sessionKey)) {
            // Read only from the store; this method never writes sessionKey back.
            this.sessionKey = instance.getStringFlagged(StringHelper.bytesToString(new byte[]{}, new byte[]{}), "", false);
        }

        // Only ever sets the flag to true; a later failing check does not reset it.
        if (PermissionUtils.getDeniedPermissions(APCore.getContext(), emptyArray).length == 0) {
            this.permissionGranted = true;
        }
    }

    private void romInfoLoad() throws Throwable {
        // Fills the remaining fields on a worker thread; each is fetched only while empty, except
        // rooted, which is recomputed every run.
        if (CoreUtils.isEmpty(this.osBuildId))
            this.osBuildId = DeviceUtils.getOsBuildId();

        if (TextUtils.isEmpty(this.romVersion)) {
            this.romVersion = DeviceNameResolver.getDeviceName();
        }
        if (CoreUtils.isEmpty(this.codeName)) {
            this.codeName = Build.VERSION.CODENAME;
        }

        if (CoreUtils.isEmpty(this.appSignature)) {
            this.appSignature = AppInfoUtils.getAppSignature(APCore.getContext());
        }

        if (CoreUtils.isEmpty(this.hostName))
            this.hostName = DeviceUtils.getHostName();

        if (CoreUtils.isEmpty(this.networkInterfaces))
            this.networkInterfaces = DnsUtils.getDnsServers(APCore.getContext());

        this.rooted = NetworkUtils2.hasActiveNetwork() ? 1 : 0;

        // Expects at least two elements. A non-numeric second element makes parseInt throw, which
        // ends the method before the carrier and deviceHash steps, leaving them for the next run.
        String[] proxyInfo = NetworkUtils2.getProxyInfo(APCore.getContext());
        if (CoreUtils.isEmpty(this.operatorName))
            this.operatorName = proxyInfo[0];

        if (this.operatorCode == 0) {
            this.operatorCode = Integer.parseInt(proxyInfo[1]);
        }

        try {
            // The carrier lookup runs only when the loaded config enables it, through a reflective
            // call that takes the context and returns a string.
            if (APConfigManager.getInstance().getConfig().isCarrierInfoEnabled()) {
                String operator;
                operator = (String) ReflectUtils.on(RefUtils.getClass(Config.splicing(StringHelper.bytesToString(new byte[]{}, new byte[]{})))).call(StringHelper.bytesToString(new byte[]{}, new byte[]{}), new Object[]{APCore.getContext()}).result;

                // The first three characters are the country code, the next two the network code.
                if (CoreUtils.isNotEmpty(operator)) {
                    // A five-character value such as 23415 yields 234 and 15. A shorter value
                    // throws, and the empty catch below leaves mcc and mnc unchanged.
                    this.mcc = operator.substring(0, 3);
                    this.mnc = operator.substring(3, 5);
                }
            }
        } catch (Exception ignored) {
        }

        if (CoreUtils.isEmpty(this.deviceHash))
            this.deviceHash = DeviceUtils.getMacAddress(APCore.getContext(), this.deviceUuid);
    }

    public final void refresh() {
        // Delegates to JniLib1729765002.cV with this instance and 2979.
        JniLib1729765002.cV(this, 2979);
    }

    public final Map<String, Object> buildReportParams() {
        // Builds a new map on each call from the fields as they stand. A JSONException inside one
        // group is logged, and that group is still added with the entries put before the failure.
        Map<String, Object> hashMap = new HashMap<String, Object>();
        JSONObject jSONObject = new JSONObject();
        try {
            // First group: release id, session id and app key.
            jSONObject.put(StringHelper.bytesToString(new byte[]{}, new byte[]{}), SessionInfo.decodeString(Config.RELEASE_ID));
            jSONObject.put(StringHelper.bytesToString(new byte[]{}, new byte[]{}), APCore.getSessionId());
            jSONObject.put(StringHelper.bytesToString(new byte[]{}, new byte[]{}), APCore.getAppKey());
        } catch (JSONException e) {
            LogUtils.w(logTag, e.toString());
        }

        hashMap.put(StringHelper.bytesToString(new byte[]{}, new byte[]{}), jSONObject);

        JSONObject jSONObject32 = new JSONObject();
        try {
            // The OAID is fetched lazily on the first report that finds it empty, then reused by
            // later reports.
            if (CoreUtils.isEmpty(oaid)) {
                oaid = OaidManager.getOaid(APCore.getContext());
            }
            // Two entries with empty strings and two with fixed strings lead the device group.
            jSONObject32.put(StringHelper.bytesToString(new byte[]{}, new byte[]{}), "");
            jSONObject32.put(StringHelper.bytesToString(new byte[]{}, new byte[]{}), "");
            jSONObject32.put(StringHelper.bytesToString(new byte[]{}, new byte[]{}), StringHelper.bytesToString(new byte[]{}, new byte[]{}));
            jSONObject32.put(StringHelper.bytesToString(new byte[]{}, new byte[]{}), StringHelper.bytesToString(new byte[]{}, new byte[]{}));

            JSONObject jSONObject5 = new JSONObject();
            jSONObject5.put(StringHelper.bytesToString(new byte[]{}, new byte[]{}), decodeString(imei));
            jSONObject5.put(StringHelper.bytesToString(new byte[]{}, new byte[]{}), decodeString(imeiMd5));
            jSONObject5.put(StringHelper.bytesToString(new byte[]{}, new byte[]{}), decodeString(deviceId));
            jSONObject5.put(StringHelper.bytesToString(new byte[]{}, new byte[]{}), decodeString(deviceIdMd5));
            jSONObject5.put(StringHelper.bytesToString(new byte[]{}, new byte[]{}), decodeString(oaid));
            // The hash is refreshed only when oaid is non-empty; otherwise the previous hash, or
            // null, is reported.
            if (CoreUtils.isNotEmpty(oaid)) {
                oaidMd5 = CoreUtils.md5(oaid);
            }
            jSONObject5.put(StringHelper.bytesToString(new byte[]{}, new byte[]{}), decodeString(oaidMd5));
            jSONObject5.put(StringHelper.bytesToString(new byte[]{}, new byte[]{}), decodeString(gaid));
            jSONObject32.put(StringHelper.bytesToString(new byte[]{}, new byte[]{}), jSONObject5);

            JSONObject jSONObject6 = new JSONObject();
            // Screen numbers are put as numbers without decodeString.
            jSONObject6.put(StringHelper.bytesToString(new byte[]{}, new byte[]{}), screenWidth);
            jSONObject6.put(StringHelper.bytesToString(new byte[]{}, new byte[]{}), screenHeight);
            jSONObject6.put(StringHelper.bytesToString(new byte[]{}, new byte[]{}), densityDpi);
            jSONObject6.put(StringHelper.bytesToString(new byte[]{}, new byte[]{}), density);
            jSONObject32.put(StringHelper.bytesToString(new byte[]{}, new byte[]{}), jSONObject6);

            JSONObject jSONObject7 = new JSONObject();
            jSONObject7.put(StringHelper.bytesToString(new byte[]{}, new byte[]{}), decodeString(hardware));
            jSONObject7.put(StringHelper.bytesToString(new byte[]{}, new byte[]{}), decodeString(model));
            jSONObject7.put(StringHelper.bytesToString(new byte[]{}, new byte[]{}), decodeString(brand));
            // Storage sizes are reported as longs.
            jSONObject7.put(StringHelper.bytesToString(new byte[]{}, new byte[]{}), uptime);
            jSONObject7.put(StringHelper.bytesToString(new byte[]{}, new byte[]{}), freeStorage);
            jSONObject32.put(StringHelper.bytesToString(new byte[]{}, new byte[]{}), jSONObject7);

            JSONObject jSONObject8 = new JSONObject();
            // cpuName is put as it stands, without decodeString.
            jSONObject8.put(StringHelper.bytesToString(new byte[]{}, new byte[]{}), cpuName);
            jSONObject8.put(StringHelper.bytesToString(new byte[]{}, new byte[]{}), decodeString(osVersion));
            jSONObject8.put(StringHelper.bytesToString(new byte[]{}, new byte[]{}), decodeString(androidId));
            jSONObject8.put(StringHelper.bytesToString(new byte[]{}, new byte[]{}), decodeString(codeName));
            jSONObject32.put(StringHelper.bytesToString(new byte[]{}, new byte[]{}), jSONObject8);
        } catch (JSONException e5) {
            LogUtils.w(logTag, e5.toString());
        }

        hashMap.put(StringHelper.bytesToString(new byte[]{}, new byte[]{}), jSONObject32);

        JSONObject jSONObject9 = new JSONObject();
        try {
            jSONObject9.put(StringHelper.bytesToString(new byte[]{}, new byte[]{}), decodeString(appSignature));
            jSONObject9.put(StringHelper.bytesToString(new byte[]{}, new byte[]{}), decodeString(hostName));
            jSONObject9.put(StringHelper.bytesToString(new byte[]{}, new byte[]{}), decodeString(osBuildId));
            JSONArray jSONArray = new JSONArray();
            // Copies the entries in index order; a null or empty list yields an empty array.
            if (!(networkInterfaces == null || networkInterfaces.length <= 0)) {
                for (int i = 0; i < networkInterfaces.length; i++) {
                    jSONArray.put(i, networkInterfaces[i]);
                }

            }
            jSONObject9.put(StringHelper.bytesToString(new byte[]{}, new byte[]{}), jSONArray);
            jSONObject9.put(StringHelper.bytesToString(new byte[]{}, new byte[]{}), rooted);
            jSONObject9.put(StringHelper.bytesToString(new byte[]{}, new byte[]{}), decodeString(operatorName));
            jSONObject9.put(StringHelper.bytesToString(new byte[]{}, new byte[]{}), operatorCode);

            jSONObject9.put(StringHelper.bytesToString(new byte[]{}, new byte[]{}), decodeString(wifiMac));
            jSONObject9.put(StringHelper.bytesToString(new byte[]{}, new byte[]{}), decodeString(bluetoothMac));
            jSONObject9.put(StringHelper.bytesToString(new byte[]{}, new byte[]{}), decodeString(simSerial));
            jSONObject9.put(StringHelper.bytesToString(new byte[]{}, new byte[]{}), decodeString(mcc));
            jSONObject9.put(StringHelper.bytesToString(new byte[]{}, new byte[]{}), decodeString(mnc));
            jSONObject9.put(StringHelper.bytesToString(new byte[]{}, new byte[]{}), decodeString(deviceHash));
        } catch (JSONException e7) {
            LogUtils.w(logTag, e7.toString());
        }

        hashMap.put(StringHelper.bytesToString(new byte[]{}, new byte[]{}), jSONObject9);

        JSONObject jSONObject10 = new JSONObject();
        // This group is added with no entries.
        hashMap.put(StringHelper.bytesToString(new byte[]{}, new byte[]{}), jSONObject10);

        JSONObject jSONObject16 = new JSONObject();
        try {
            jSONObject16.put(StringHelper.bytesToString(new byte[]{}, new byte[]{}), decodeString(carrierName));

            jSONObject16.put(StringHelper.bytesToString(new byte[]{}, new byte[]{}), decodeString(appLabel));
            // Defaults to 1. A configuration orientation of 1 maps to 1 and any other value to 2;
            // if reading it throws, 1 is kept.
            orientation = 1;
            try {
                orientation = APCore.getContext().getResources().getConfiguration().orientation == 1 ? 1 : 2;
            } catch (Exception e11) {
                LogUtils.w(logTag, e11.toString());
            }
            jSONObject16.put(StringHelper.bytesToString(new byte[]{}, new byte[]{}), orientation);
            jSONObject16.put(StringHelper.bytesToString(new byte[]{}, new byte[]{}), decodeString(packageName));
            jSONObject16.put(StringHelper.bytesToString(new byte[]{}, new byte[]{}), decodeString(versionName));
            // versionCode is turned into text before decoding, so 0 becomes the string 0.
            jSONObject16.put(StringHelper.bytesToString(new byte[]{}, new byte[]{}), decodeString(String.valueOf(versionCode)));
            jSONObject16.put(StringHelper.bytesToString(new byte[]{}, new byte[]{}), decodeString(userAgent));
        } catch (JSONException e12) {
            LogUtils.w(logTag, e12.toString());
        }
        hashMap.put(StringHelper.bytesToString(new byte[]{}, new byte[]{}), jSONObject16);

        JSONObject jSONObject17 = new JSONObject();
        try {
            jSONObject17.put(StringHelper.bytesToString(new byte[]{}, new byte[]{}), decodeString(romName));
            jSONObject17.put(StringHelper.bytesToString(new byte[]{}, new byte[]{}), decodeString(totalMemory));
            // romName is written a second time under another key.
            jSONObject17.put(StringHelper.bytesToString(new byte[]{}, new byte[]{}), decodeString(romName));
            jSONObject17.put(StringHelper.bytesToString(new byte[]{}, new byte[]{}), decodeString(kernelName));
            jSONObject17.put(StringHelper.bytesToString(new byte[]{}, new byte[]{}), decodeString(cpuInfo));
            JSONArray jSONArray18 = new JSONArray();
            if (!(supportedAbis == null || supportedAbis.length <= 0)) {
                for (int i = 0; i < supportedAbis.length; i++) {
                    jSONArray18.put(i, supportedAbis[i]);
                }

            }
            jSONObject17.put(StringHelper.bytesToString(new byte[]{}, new byte[]{}), jSONArray18);
            JSONArray jSONArray19 = new JSONArray();
            if (!(cpuArchs == null || cpuArchs.length <= 0)) {
                for (int i = 0; i < cpuArchs.length; i++) {
                    jSONArray19.put(i, cpuArchs[i]);
                }
            }
            jSONObject17.put(StringHelper.bytesToString(new byte[]{}, new byte[]{}), jSONArray19);
        } catch (JSONException e13) {
            LogUtils.w(logTag, e13.toString());
        }
        hashMap.put(StringHelper.bytesToString(new byte[]{}, new byte[]{}), jSONObject17);
        // Stamped with the current time in milliseconds when the report is built.
        hashMap.put(StringHelper.bytesToString(new byte[]{}, new byte[]{}), System.currentTimeMillis());
        return hashMap;
    }

    @SuppressWarnings("unchecked")
    public final Map<String, Object> getParams() {
        // The result of JniLib1729765002.cL with 2980 is cast to a map without a type check.
        return (Map<String, Object>) JniLib1729765002.cL(this, 2980);
    }

    public final String getRequestId() {
        // Delegates to JniLib1729765002.cL with this instance and 2981 and casts the result.
        return (String) JniLib1729765002.cL(this, 2981);
    }

    public final int getPlatformType() {
        // Delegates to JniLib1729765002.cI with this instance and 2982.
        return JniLib1729765002.cI(this, 2982);
    }

    public final String getSessionId() {
        // Delegates to JniLib1729765002.cL with this instance and 2983 and casts the result.
        return (String) JniLib1729765002.cL(this, 2983);
    }

    public final String getUserAgent() {
        // Delegates to JniLib1729765002.cL with this instance and 2984; it does not return the
        // userAgent field directly.
        return (String) JniLib1729765002.cL(this, 2984);
    }

    final String getDeviceFingerprint() {
        // Delegates to JniLib1729765002.cL with this instance and 2985 and casts the result.
        return (String) JniLib1729765002.cL(this, 2985);
    }
}
