/*
 * Collects facts about the device and its settings: build fields, locale and time zone, screen
 * size, IP and MAC addresses, memory, battery, network generation, and a set of boolean checks on
 * settings, build properties and files. The static methods keep no state between calls and take
 * their context either from the caller or from APCore.getContext(). Where failures are caught they
 * become fallbacks such as 0, "", null, false or {0, 0}. A block of methods passes its arguments
 * and a fixed id to JniLib native calls and returns what they give.
 */
package com.ap.android.trunk.sdk.core.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Build;
import android.os.LocaleList;
import android.os.SystemClock;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.webkit.WebSettings;

import com.ap.android.trunk.sdk.core.APCore;
import com.ap.android.trunk.sdk.others.crypto.StringHelper;
import com.fort.andJni.JniLib1729765002;

import java.io.File;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Locale;
import java.util.TimeZone;
import java.util.UUID;

public final class DeviceUtils
{
    // 设备信息相关信息收集
    private static final String TAG = StringHelper.bytesToString(new byte[]{}, new byte[]{});
    private static String[] emptyValues = {"", ""};

    public static String getManufacturer() {
        return android.os.Build.MANUFACTURER;
    }

    public static String getBrand() {
        return android.os.Build.BRAND;
    }

    public static String getModel() {
        return android.os.Build.MODEL;
    }

    private static String getOsRelease() {
        return android.os.Build.VERSION.RELEASE;
    }

    public static int getSdkInt() {
        return android.os.Build.VERSION.SDK_INT;
    }

    public static String getLocaleString() {
        return Locale.getDefault().toString();
    }

    // The default ad mark is for Chinese-language devices; others get the alternative mark
    public static boolean useDefaultAdMark() {
        return Locale.CHINESE.getLanguage().equals(Locale.getDefault().getLanguage());
    }

    public static String getPrimaryLanguageTag() {
        // Takes the first entry of getLanguageTags, which is the user's top-ranked locale.
        return getLanguageTags()[0];
    }

    public static String[] getLanguageTags() {
        // The default LocaleList is joined into one tag string, which is then split on a separator
        // string back into an array; a null list gives an empty array.
        LocaleList localeList = LocaleList.getDefault();
        if (localeList != null) {
            return localeList.toLanguageTags()
                    .split(StringHelper.bytesToString(new byte[]{}, new byte[]{}));
        }
        return new String[0];
    }

    public static String[] getLanguages() {
        // Only the first locale of the app's current resource configuration is read, so the result
        // has at most one element.
        Locale locale = APCore.getContext().getResources().getConfiguration().getLocales().get(0);
        if (locale != null) {
            return new String[]{locale.getLanguage()};
        }
        return new String[0];
    }

    public static int getNetworkType(Context context) {
        int networkType;
        // Any Throwable from the lookup maps straight to 0, before the switch runs.
        try {
            networkType = TelephonyUtils.getNetworkType(context);
            System.err.println(networkType);
        } catch (Throwable e) {
            return 0;
        }
        // The raw code is grouped into a generation number. For example, 2 or 11 give 2, 8 or 15
        // give 3, 13 gives 4 and 20 gives 5, while any code not listed, such as 0 or 16, gives 0.
        switch (networkType) {
            case 1:
            case 2:
            case 4:
            case 7:
            case 11:
                return 2;
            case 3:
            case 5:
            case 6:
            case 8:
            case 9:
            case 10:
            case 12:
            case 14:
            case 15:
                return 3;
            case 13:
                return 4;
            case 20:
                return 5;
            default:
                return 0;
        }
    }

    public static String getUserAgent(Context context) {
        try {
            // Returns the system default WebView user agent; any exception is logged, passed to
            // CoreUtils.handleExceptions and replaced by "".
            return WebSettings.getDefaultUserAgent(context);
        } catch (Exception e) {
            LogUtils.w(TAG, e.toString(), e);
            CoreUtils.handleExceptions(e);
            return "";
        }
    }

    //获取手机屏幕尺寸
    public static int[] getScreenSize(Context context) {
        try {
            WindowManager windowManager = (WindowManager) context.getSystemService(
                    StringHelper.bytesToString(new byte[]{}, new byte[]{}));
            DisplayMetrics displayMetrics = new DisplayMetrics();
            // getRealMetrics measures the full display including system bars, so the size does not
            // shrink by the height of the navigation bar.
            windowManager.getDefaultDisplay().getRealMetrics(displayMetrics);
            int width = displayMetrics.widthPixels;
            int height = displayMetrics.heightPixels;
            // 较短的一边在前
            if (width <= height) {
                return new int[]{width, height};
            }
            return new int[]{height, width};
        } catch (Throwable th) {
            LogUtils.e(TAG, StringHelper.bytesToString(new byte[]{}, new byte[]{}), th);
            return new int[]{0, 0};
        }
    }

    public static String getWifiIpAddress() {
        try {
            Enumeration<NetworkInterface> networkInterfaces = NetworkInterface.getNetworkInterfaces();
            while (networkInterfaces.hasMoreElements()) {
                NetworkInterface networkInterface = networkInterfaces.nextElement();
                // Only interfaces whose display name equals one of two fixed names are searched;
                // the first non-loopback IPv4 address on them is returned, else "".
                if (networkInterface.getDisplayName().equals(StringHelper.bytesToString(new byte[]{}, new byte[]{}))
                        || networkInterface.getDisplayName().equals(StringHelper.bytesToString(new byte[]{}, new byte[]{}))) {
                    Enumeration<InetAddress> inetAddresses = networkInterface.getInetAddresses();
                    while (inetAddresses.hasMoreElements()) {
                        InetAddress address = inetAddresses.nextElement();
                        if (address instanceof Inet4Address) {
                            if (!address.isLoopbackAddress()) {
                                return address.getHostAddress();
                            }
                        }
                    }
                }
            }
        } catch (SocketException e) {
            LogUtils.w(TAG, e.toString());
            CoreUtils.handleExceptions(e);
        }
        return "";
    }

    public static String getIpv4Address() {
        try {
            Enumeration<NetworkInterface> networkInterfaces = NetworkInterface.getNetworkInterfaces();
            while (networkInterfaces.hasMoreElements()) {
                // Unlike getWifiIpAddress, this scans every interface in enumeration order, so the
                // result is whichever non-loopback IPv4 address comes first; it is "" if there is
                // none or on a SocketException.
                Enumeration<InetAddress> inetAddresses = networkInterfaces.nextElement().getInetAddresses();
                while (inetAddresses.hasMoreElements()) {
                    InetAddress address = inetAddresses.nextElement();
                    if (address instanceof Inet4Address) {
                        if (!address.isLoopbackAddress()) {
                            return address.getHostAddress();
                        }
                    }
                }
            }
        } catch (SocketException e) {
            LogUtils.w(TAG, e.toString());
            CoreUtils.handleExceptions(e);
        }
        return "";
    }

    /**
     * 获取时区偏移量
     *
     * @return 返回的是时间偏移量，单位是秒。例如，中国处在东八区，因此返回值为8 * 60 * 60，即28800。
     */
    public static int getTimeZoneOffsetSeconds() {
        TimeZone timeZone = TimeZone.getDefault();
        // getRawOffset excludes daylight saving, so the value is the same all year. A zone at
        // UTC+5:30 gives 19800000 ms / 1000 = 19800, and zones west of UTC give negative values.
        return timeZone.getRawOffset() / 1000;
    }

    /**
     * 获取时区编号id
     *
     * @return 时区 ID
     */
    public static String getTimeZoneId() {
        TimeZone timeZone = TimeZone.getDefault();
        return timeZone.getID();
    }

    /**
     * 检查指定名称的网络接口是否处于启用状态
     *
     * @return 找到启用且有地址的指定接口返回true，否则返回false
     */
    private static boolean hasActiveNetworkInterface() {
        try {
            Enumeration<NetworkInterface> enumeration = NetworkInterface.getNetworkInterfaces();
            if (enumeration != null) {
                // Only interfaces that are up and have at least one address are considered. Among
                // those, the method returns true for the first whose name matches one of two fixed
                // names. Any Throwable is printed and gives false.
                for (NetworkInterface networkInterface : Collections.list(enumeration)) {
                    if (networkInterface.isUp() && networkInterface.getInterfaceAddresses().size() != 0) {
                        StringHelper.bytesToString(new byte[]{}, new byte[]{});
                        new StringBuilder()
                                .append(StringHelper.bytesToString(new byte[]{}, new byte[]{}));
                        networkInterface.getName();
                        if (!StringHelper.bytesToString(new byte[]{}, new byte[]{}).equals(networkInterface.getName())
                                && !StringHelper.bytesToString(new byte[]{}, new byte[]{}).equals(networkInterface.getName())) {
                            continue;
                        }
                        return true;
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return false;
    }


    private static String[] getSystemPropertyPair(Context context) {
        String property = System.getProperty(StringHelper.bytesToString(new byte[]{}, new byte[]{}));
        String property2 = System.getProperty(StringHelper.bytesToString(new byte[]{}, new byte[]{}));
        // A missing second property is replaced by a fixed default before Integer.parseInt.
        // Whenever the method returns, the second element is that number as a decimal string,
        // while the first element may be null.
        if (property2 == null) {
            property2 = StringHelper.bytesToString(new byte[]{}, new byte[]{});
        }
        int intValue = Integer.parseInt(property2);
        return new String[]{property, String.valueOf(intValue)};
    }

    public static boolean isSecureSettingEnabled() {
        try {
            // A missing setting reads as the default 0. Any positive value counts as enabled, and
            // any exception counts as disabled.
            int intValue = Settings.Secure.getInt(APCore.getContext().getContentResolver(),
                    StringHelper.bytesToString(new byte[]{}, new byte[]{}), 0);
            if (intValue > 0) {
                return true;
            }
        } catch (Exception e) {
        }
        return false;
    }

    public static boolean isGlobalFlagEnabled() {
        try {
            // Unlike the Secure checks, which accept any positive value, only exactly 1 counts
            // here; a missing setting or any Throwable gives false.
            if (Settings.Global.getInt(APCore.getContext().getContentResolver(),
                    StringHelper.bytesToString(new byte[]{}, new byte[]{}), 0) == 1) {
                return true;
            }
        } catch (Throwable e) {
        }
        return false;
    }

    public static boolean isSecureFlagEnabled(final Context context) {
        try {
            // Reads through the caller's Context instead of APCore.getContext(). A positive value
            // means enabled, and an exception means false.
            final int secureInt = Settings.Secure.getInt(context.getContentResolver(),
                    StringHelper.bytesToString(new byte[]{}, new byte[]{}), 0);
            if (secureInt > 0) {
                return true;
            }
        } catch (Exception e) {
        }
        return false;
    }


    /**
     * Reports true when Build.TAGS contains a fixed marker or when any of a set of paths exists as
     * a file. An exception anywhere in the checks makes it return false.
     */
    public static boolean checkBuildTagsAndFiles() {
        boolean tagMatched;
        boolean fileFound;
        try {
            String buildTags = android.os.Build.TAGS;
            tagMatched = buildTags != null
                    && buildTags.contains(StringHelper.bytesToString(new byte[]{}, new byte[]{}));
            String[] paths = {};
            fileFound = false;
            for (int i = 0; i < 10; i++) {
                String path = paths[i];
                if (new File(path).exists()) {
                    fileFound = true;
                }
            }
        } catch (Exception e) {
            return false;
        }
        return tagMatched || fileFound;
    }

    public static boolean checkBuildProperties() {
        String uriString = StringHelper.bytesToString(new byte[]{}, new byte[]{});
        Intent intent = new Intent();
        intent.setData(Uri.parse(uriString));
        intent.setAction(StringHelper.bytesToString(new byte[]{}, new byte[]{}));
        // Activity resolution is computed before the chain below, so the PackageManager query runs
        // on every call, even when a Build test already decides the result.
        boolean resolvable = intent.resolveActivity(APCore.getContext().getPackageManager()) != null;
        // Returns true if any single test holds. Fields of Build (FINGERPRINT, MODEL,
        // MANUFACTURER, BRAND together with DEVICE, and PRODUCT) are matched against fixed
        // strings, then the native check runs, and last the lack of any activity for the built
        // intent also counts. Evaluation stops at the first true test.
        return Build.FINGERPRINT.startsWith(StringHelper.bytesToString(new byte[]{}, new byte[]{}))
                || Build.FINGERPRINT.toLowerCase().contains(StringHelper.bytesToString(new byte[]{}, new byte[]{}))
                || Build.FINGERPRINT.toLowerCase().contains(StringHelper.bytesToString(new byte[]{}, new byte[]{}))
                || Build.MODEL.contains(StringHelper.bytesToString(new byte[]{}, new byte[]{}))
                || Build.MODEL.contains(StringHelper.bytesToString(new byte[]{}, new byte[]{}))
                || Build.MODEL.contains(StringHelper.bytesToString(new byte[]{}, new byte[]{}))
                || Build.MANUFACTURER.contains(StringHelper.bytesToString(new byte[]{}, new byte[]{}))
                || (Build.BRAND.startsWith(StringHelper.bytesToString(new byte[]{}, new byte[]{}))
                && Build.DEVICE.startsWith(StringHelper.bytesToString(new byte[]{}, new byte[]{})))
                || StringHelper.bytesToString(new byte[]{}, new byte[]{}).equals(Build.PRODUCT)
                || checkNativeEnvironment()
                || !resolvable;
    }

    /**
     * Construction is handed to native code with a fixed id; the static members need no instance.
     */
    public DeviceUtils() {
        JniLib1729765002.cV(this, 3003);
    }

    /**
     * Most members from here to checkSystemFlag pass their arguments and a fixed id to a native
     * JniLib call: cZ for boolean, cI for int, cJ for long, cD for double, and cL for objects cast
     * to the declared type. They return its result unchanged, except saveContextValue, whose cV
     * call returns nothing.
     */
    private static boolean checkNativeEnvironment() {
        return JniLib1729765002.cZ(3004);
    }

    private static double computeValue(int first, int second, float factor) {
        return JniLib1729765002.cD(first, second, factor, 3005);
    }

    public static String getContextInfo(Context context) {
        return (String) JniLib1729765002.cL(context, 3006);
    }

    public static String getContextValue(Context context, String key) {
        return (String) JniLib1729765002.cL(context, key, 3007);
    }

    private static boolean checkActivity(Activity activity) {
        return JniLib1729765002.cZ(activity, 3008);
    }

    public static String getContextDetail(Context context) {
        return (String) JniLib1729765002.cL(context, 3009);
    }

    private static void saveContextValue(Context context, String value) {
        JniLib1729765002.cV(context, value, 3010);
    }

    private static String readContextValue(Context context, String key) {
        return (String) JniLib1729765002.cL(context, key, 3011);
    }

    public static boolean checkContext(Context context) {
        return JniLib1729765002.cZ(context, 3012);
    }

    public static String getSystemInfo() {
        return (String) JniLib1729765002.cL(3013);
    }

    public static String[] getSystemInfoList() {
        return (String[]) JniLib1729765002.cL(3014);
    }

    public static String getSystemDetail() {
        return (String) JniLib1729765002.cL(3015);
    }

    public static boolean checkContextState(Context context) {
        return JniLib1729765002.cZ(context, 3016);
    }

    public static String getContextDescription(Context context) {
        return (String) JniLib1729765002.cL(context, 3017);
    }

    public static int getContextCode(Context context) {
        return JniLib1729765002.cI(context, 3018);
    }

    private static String getContextText(Context context) {
        return (String) JniLib1729765002.cL(context, 3019);
    }

    /**
     * Both reserved getters return an empty string constant and read no device state.
     */
    public static String getReservedValue() {
        return "";
    }

    public static String getReservedText() {
        return "";
    }

    private static boolean checkContextFlag(Context context) {
        return JniLib1729765002.cZ(context, 3020);
    }

    private static String getContextString(Context context) {
        return (String) JniLib1729765002.cL(context, 3021);
    }

    private static int getContextNumber(Context context) {
        return JniLib1729765002.cI(context, 3022);
    }

    public static long getSystemLong() {
        return JniLib1729765002.cJ(3023);
    }

    public static int getSystemInt() {
        return JniLib1729765002.cI(3024);
    }

    public static boolean checkSystemState() {
        return JniLib1729765002.cZ(3025);
    }

    public static boolean checkSystemFlag() {
        return JniLib1729765002.cZ(3026);
    }

    // The members below read the device with the plain Android API; null where it refuses.
    public static String getImei() {
        try {
            // TelephonyManager.getImei can throw when the permission is missing or the platform
            // refuses; any Throwable gives null.
            TelephonyManager manager = (TelephonyManager) APCore.getContext().getSystemService(Context.TELEPHONY_SERVICE);
            return manager.getImei();
        } catch (Throwable e) {
            return null;
        }
    }

    public static String getDeviceUuid() {
        // A fresh random UUID is made on every call, so the value does not stay the same across
        // calls or launches.
        return UUID.randomUUID().toString();
    }

    // The Wi-Fi MAC address, else the given fallback.
    public static String getMacAddress(Context context, String fallback) {
        String mac = getWifiMac();
        return mac == null ? fallback : mac;
    }

    public static String getRomName() {
        return Build.DISPLAY;
    }

    public static long getTotalMemory() {
        try {
            // Returns total RAM in bytes as reported in ActivityManager.MemoryInfo.totalMem; any
            // Throwable gives 0.
            ActivityManager manager = (ActivityManager) APCore.getContext().getSystemService(Context.ACTIVITY_SERVICE);
            ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
            manager.getMemoryInfo(info);
            return info.totalMem;
        } catch (Throwable e) {
            return 0;
        }
    }

    public static String getKernelName() {
        // Returns the os.version system property, which on Android holds the Linux kernel release
        // string; it may be null.
        return System.getProperty("os.version");
    }

    public static String[] getSupportedAbis() {
        return Build.SUPPORTED_ABIS;
    }

    public static String getCpuInfo() {
        return Build.HARDWARE;
    }

    public static String[] getCpuArchs() {
        // Returns a one-element array holding the os.arch property; the element is null if the
        // property is unset.
        return new String[]{System.getProperty("os.arch")};
    }

    public static String getBluetoothMac() {
        try {
            // getDefaultAdapter returns null on devices without Bluetooth; the resulting
            // NullPointerException is caught like any other Throwable and gives null.
            return BluetoothAdapter.getDefaultAdapter().getAddress();
        } catch (Throwable e) {
            return null;
        }
    }

    public static String getWifiMac() {
        try {
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                byte[] address = networkInterface.getHardwareAddress();
                // The first interface whose name starts with "wlan" and that has a hardware
                // address wins; interfaces without one, such as loopback, are passed over.
                if (networkInterface.getName().startsWith("wlan") && address != null) {
                    StringBuilder sb = new StringBuilder();
                    for (byte b : address) {
                        // Each byte becomes two lowercase hex digits, with separators only between
                        // bytes. For example, {0x02, (byte) 0xAB} gives "02:ab", since %x formats
                        // a negative byte as its unsigned value.
                        sb.append(sb.length() == 0 ? "" : ":").append(String.format("%02x", b));
                    }
                    return sb.toString();
                }
            }
        } catch (Throwable e) {
            LogUtils.w(TAG, e.toString());
        }
        return null;
    }

    public static int getBatteryLevel() {
        try {
            BatteryManager manager = (BatteryManager) APCore.getContext().getSystemService(Context.BATTERY_SERVICE);
            // BATTERY_PROPERTY_CAPACITY is the charge as a percentage from 0 to 100. Failures also
            // give 0, so a failure cannot be told apart from an empty battery.
            return manager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
        } catch (Throwable e) {
            return 0;
        }
    }

    public static long getBootTime() {
        // Current wall-clock time minus the time since boot, deep sleep included, gives the boot
        // instant in epoch milliseconds. For example, now 1,000,000 ms and uptime 400,000 ms give
        // 600,000. The result moves if the wall clock is changed.
        return System.currentTimeMillis() - SystemClock.elapsedRealtime();
    }

    public static String getOsBuildId() {
        return Build.ID;
    }

    public static String getHostName() {
        return Build.HOST;
    }

    public static boolean isDebuggable(Context context) {
        // Tests the FLAG_DEBUGGABLE bit in the app's own ApplicationInfo flags.
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static boolean isWifiConnected() {
        // Compares against NetworkUtils' own type codes, not the values returned by getNetworkType
        // above.
        return NetworkUtils.getNetworkType(APCore.getContext()) == NetworkUtils.NETWORK_WIFI;
    }

    public static boolean isMobileConnected() {
        int type = NetworkUtils.getNetworkType(APCore.getContext());
        // Any NetworkUtils code from NETWORK_2G through NETWORK_4G inclusive counts as mobile, so
        // the check relies on those constants being consecutive in that order.
        return type >= NetworkUtils.NETWORK_2G && type <= NetworkUtils.NETWORK_4G;
    }
}
