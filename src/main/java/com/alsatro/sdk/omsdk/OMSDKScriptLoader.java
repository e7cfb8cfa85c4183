/*
 * Reads the bundled OM SDK JavaScript from the raw resource omsdk_v1 as a UTF-8 string for
 * AdSessionUtil and OMSDKManager, returning "" when resources are null or reading fails.
 */
package com.alsatro.sdk.omsdk;

import android.content.Context;
import android.content.res.Resources;

import com.alsatro.sdk.ads.R;
import com.alsatro.sdk.common.ErrorLogger;

import java.io.InputStream;

public final class OMSDKScriptLoader {

    /**
     * Return the OM-SDK JS content from res/raw/omsdk_v1
     */
    public static String loadScript(Context context) {

        try {

            String result = "";

            final Resources resources = context.getResources();

            if (resources != null) {

                // res/raw/omsdk_v1.js
                final InputStream in = resources.openRawResource(R.raw.omsdk_v1);
                // The buffer is sized from available() and filled by a single read; the string
                // covers only the length bytes that this read returned.
                final byte[] buffer = new byte[in.available()];

                final int length = in.read(buffer);

                result = new String(buffer, 0, length, "UTF-8");

            }

            return result;

        } catch (Throwable e) {
            ErrorLogger.log("获取OM-SDK-JS文件异常 : ", e);
            return "";
        }
    }
}
