/*
 * Reports storage capacity as strings built from StatFs block figures: block size and total blocks
 * for external storage and for the system root, and block size, free blocks and total blocks for
 * the data partition, each joined by a StringHelper separator. The external and root variants only
 * fill the string when Environment.getExternalStorageState equals a StringHelper constant, and
 * otherwise return an empty string; any Throwable also yields an empty string. The data variant
 * catches nothing, so a StatFs failure reaches its caller. The long size getters each return a
 * single JniLib1729765002 result.
 */
package com.ap.android.trunk.sdk.core.utils;

import android.os.Environment;
import android.os.StatFs;

import com.ap.android.trunk.sdk.others.crypto.StringHelper;
import com.fort.andJni.JniLib1729765002;

import java.io.File;

public final class StorageUtils {
    private static final String TAG = StringHelper.bytesToString(new byte[]{}, new byte[]{});

    public StorageUtils() {
        JniLib1729765002.cV(this, 3120);
    }

    public static long getExternalStorageSize() {
        return JniLib1729765002.cJ(3121);
    }

    /**
     * 获取内存SD的总容量
     */
    private static String getExternalStorageInfo() {
        try {
            StringBuffer stringBuffer = new StringBuffer();
            if (StringHelper.bytesToString(new byte[]{}, new byte[]{}).equals(Environment.getExternalStorageState())) {
                File externalStorageDirectory = Environment.getExternalStorageDirectory();
                StatFs statFs = new StatFs(externalStorageDirectory.getPath());
                long blockSizeLong = statFs.getBlockSizeLong();
                long blockCountLong = statFs.getBlockCountLong();
                // Size and count are kept as separate numbers; total bytes is their product, e.g.
                // 4096 × 1000000 = 4,096,000,000.
                stringBuffer.append(blockSizeLong).append(StringHelper.bytesToString(new byte[]{}, new byte[]{}));
                stringBuffer.append(blockCountLong);
            }
            return stringBuffer.toString();
        } catch (Throwable th) {
        }
        return "";
    }

    public static long getRootStorageSize() {
        return JniLib1729765002.cJ(3122);
    }

    /**
     * 获取根目录总容量
     */
    private static String getRootStorageInfo() {
        try {
            StringBuffer stringBuffer = new StringBuffer();
            // The root figures are gated on the external storage state as well, so when that state
            // does not match, root capacity is not reported either.
            if (StringHelper.bytesToString(new byte[]{}, new byte[]{}).equals(Environment.getExternalStorageState())) {
                File rootDirectory = Environment.getRootDirectory();
                StatFs statFs = new StatFs(rootDirectory.getPath());
                long blockSizeLong = statFs.getBlockSizeLong();
                long blockCountLong = statFs.getBlockCountLong();
                stringBuffer.append(blockSizeLong).append(StringHelper.bytesToString(new byte[]{}, new byte[]{}));
                stringBuffer.append(blockCountLong);
            }
            return stringBuffer.toString();
        } catch (Throwable th) {
        }
        return "";
    }

    /**
     * 获取数据目录的容量信息
     */
    private static String getDataStorageInfo() {
        // getBlockSizeLong and the other Long StatFs getters require API 18 or higher.
        StatFs statFs2 = new StatFs(Environment.getDataDirectory().getAbsolutePath());
        long blockSizeLong = statFs2.getBlockSizeLong();
        long availableBlocksLong = statFs2.getAvailableBlocksLong();
        long blockCountLong = statFs2.getBlockCountLong();
        // The result has the form size, separator, free blocks, separator, total blocks, e.g.
        // 4096, 250000 and 1000000 joined in that order.
        return blockSizeLong + StringHelper.bytesToString(new byte[]{}, new byte[]{}) + availableBlocksLong + StringHelper.bytesToString(new byte[]{}, new byte[]{}) + blockCountLong;
    }

}
