/*
 * Holds private checks that read device state and report it as booleans. Two read an integer from
 * Settings.Secure and treat any value above zero as enabled; the third tests Build.TAGS for a
 * substring and checks whether files exist. Each check catches its errors and answers false
 * instead of throwing.
 */
package com.ap.android.trunk.sdk.tick.utils;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import com.ap.android.trunk.sdk.others.crypto.StringHelper;
import com.fort.andJni.JniLib1729765002;

import java.io.File;

public final class EnvironmentChecker {

    private static boolean isSecureFlagEnabled(Context context) {
        try {
            // A setting that is not present yields the default 0 and counts as disabled; any
            // Throwable from the lookup also gives false.
            if (Settings.Secure.getInt(context.getContentResolver(), StringHelper.bytesToString(new byte[]{}, new byte[]{}), 0) > 0) {
                return true;
            }
        } catch (Throwable ignored) {
        }
        return false;
    }

    private static boolean isSecureOptionEnabled(Context context) {
        // Unlike the check above, only Exception is caught here, so an Error from the lookup still
        // propagates.
        try {
            if (Settings.Secure.getInt(context.getContentResolver(), StringHelper.bytesToString(new byte[]{}, new byte[]{}), 0) > 0) {
                return true;
            }
        } catch (Exception ignored) {
        }
        return false;
    }

    /**
     * 检查 Build.TAGS 与固定文件列表
     */
    private static boolean checkTagsAndPaths() {
        // value1 records the tag match and value2 any path that exists; the result is true if
        // either holds.
        boolean value1 = false;
        boolean value2 = false;
        String[] paths = new String[]{};
        try {
            String tags = Build.TAGS;
            // Build.TAGS can be null, so it is tested before the substring check.
            if (tags != null && tags.contains(StringHelper.bytesToString(new byte[]{}, new byte[]{}))) {
                value1 = true;
            }
            for (int i = 0; i < 10; i++) {
                String filepath = paths[i];
                File file = new File(filepath);
                if (file.exists()) {
                    value2 = true;
                }
            }
        } catch (Exception e) {
            // An exception anywhere in the try returns false, discarding a tag match already
            // found.
            return false;
        }
        return value1 || value2;
    }

    public EnvironmentChecker() {
        JniLib1729765002.cV(this, 5628);
    }
}
