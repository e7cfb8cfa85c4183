/*
 * Reads packaged APK assets: copyAssetDir walks an asset path recursively and writes each leaf
 * file to a matching local path through FileUtils, while readAssetAsString loads one asset fully
 * into a String. Errors from the asset manager are printed and turned into false or "" instead of
 * being thrown. The getAsset* helpers pass a context, an asset name and a fixed id to native code.
 */
package com.ap.android.trunk.sdk.core.utils;

import android.content.Context;

import com.ap.android.trunk.sdk.others.crypto.StringHelper;
import com.fort.andJni.JniLib1729765002;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;

/**
 * asset 路径创建 文件移动到本地目录
 */
public final class AssetUtils {
    private static final int BUFFER_SIZE = 8192;

    /**
     * Creating an instance fails at run time, so the class is used only through its static
     * members.
     */
    private AssetUtils() {
        throw new UnsupportedOperationException(StringHelper.bytesToString(new byte[]{}, new byte[]{}));
    }

    /**
     * 创建file路径，src为asset的路径
     *
     * @param src     assets文件路径
     * @param dst     本地存储路径
     */
    private static boolean copyAssetDir(Context context, String src, String dst) {
        try {
            // AssetManager.list returns no entries for a plain file, so a null or empty listing
            // means src is copied as a single file instead of being treated as a directory.
            String[] fileList = context.getAssets().list(src);
            if (fileList == null || fileList.length <= 0) {
                return FileUtils.writeStreamToFile(dst, context.getAssets().open(src));
            }
            boolean res = true;
            for (String item : fileList) {
                // The non-short-circuit &= keeps copying the remaining children after one fails,
                // but a single false makes the result false; e.g. children a, b and c with b
                // failing give true & false & true = false.
                res &= copyAssetDir(context, src + StringHelper.bytesToString(new byte[]{}, new byte[]{}) + item, dst + StringHelper.bytesToString(new byte[]{}, new byte[]{}) + item);
            }
            return res;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 加载asset文本文件
     */
    private static String loadAssetText(Context context, String fileName) {
        return AssetUtils.readAssetAsString(context, fileName);
    }


    /**
     * 读取 asset 文件为 string
     */
    public static String readAssetAsString(Context context, String name) {
        try {
            InputStream inputStream = context.getAssets().open(name);
            byte[] bytes = StreamUtils.readBytes(inputStream);
            // A null read and an IOException both yield "", so a caller cannot tell an empty asset
            // from a failed read.
            if (bytes == null) {
                return "";
            }
            if (CoreUtils.isEmpty(null)) {
                // 默认编码，可能会乱码
                return new String(bytes);
            }
            try {
                return new String(bytes, (String) null);
            } catch (UnsupportedEncodingException ignore) {
                ignore.printStackTrace();
                return "";
            }
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Each getAsset* method passes the context, the name and its own fixed id to the native cI
     * call and returns that int unchanged.
     */
    private static int getAssetStatus(Context context, String name) {
        return JniLib1729765002.cI(context, name, 3030);
    }

    private static int getAssetState(Context context, String name) {
        return JniLib1729765002.cI(context, name, 3031);
    }

    private static int getAssetFlag(Context context, String name) {
        return JniLib1729765002.cI(context, name, 3032);
    }

    private static int getAssetCount(Context context, String name) {
        return JniLib1729765002.cI(context, name, 3033);
    }

    private static int getAssetLength(Context context, String name) {
        return JniLib1729765002.cI(context, name, 3034);
    }

    private static int getAssetCode(Context context, String name) {
        return JniLib1729765002.cI(context, name, 3035);
    }

    private static int getAssetMode(Context context, String name) {
        return JniLib1729765002.cI(context, name, 3036);
    }

    private static int getAssetType(Context context, String name) {
        return JniLib1729765002.cI(context, name, 3037);
    }

    private static int getAssetVersion(Context context, String name) {
        return JniLib1729765002.cI(context, name, 3038);
    }

    private static int getAssetIndex(Context context, String name) {
        return JniLib1729765002.cI(context, name, 3039);
    }

}
