/*
 * Content provider whose readable work happens in attachInfo, which Android runs while the app
 * process starts, before Application.onCreate. There it initialises HookHelper with the context.
 * When hook mode and HookConfig are both on and the device is API 28 or later, it gives this
 * process's WebView a data directory suffix built from a fixed prefix plus CoreUtils.md5 of
 * HookConfig's identifier. onCreate and the query, type, insert, delete and update entry points go
 * to JniLib1729765002.
 */
package com.ap.android.trunk.sdk.tick.bridge.proxy;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.webkit.WebView;

import com.ap.android.trunk.sdk.others.crypto.StringHelper;
import com.ap.android.trunk.sdk.core.utils.CoreUtils;
import com.ap.android.trunk.sdk.core.utils.LogUtils;
import com.ap.android.trunk.sdk.tick.bridge.hook.HookConfig;
import com.ap.android.trunk.sdk.tick.bridge.hook.HookHelper;
import com.fort.andJni.JniLib1729765002;

public class SeparateProvider extends ContentProvider {
    private static final String TAG = StringHelper.bytesToString(new byte[]{}, new byte[]{});
    private static final String webViewSuffixPrefix = StringHelper.bytesToString(new byte[]{}, new byte[]{});

    @Override
    public void attachInfo(Context context, ProviderInfo info) {
        super.attachInfo(context, info);
        LogUtils.i(TAG, StringHelper.bytesToString(new byte[]{}, new byte[]{}) + info);
        HookHelper.init(context);
        // setDataDirectorySuffix exists only from API 28 (P), hence the version check; below it,
        // or when either hook condition is false, nothing is set here.
        if (HookHelper.isHookMode() && HookConfig.isEnabled() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            try {
                // The suffix must be set before any WebView is created in the process, otherwise
                // the call throws IllegalStateException, which the catch only logs; the same
                // identifier always gives the same suffix, so each identifier keeps one directory
                // across launches.
                WebView.setDataDirectorySuffix(webViewSuffixPrefix + CoreUtils.md5(HookConfig.getIdentifier()));
            } catch (Throwable e) {
                LogUtils.w(TAG, StringHelper.bytesToString(new byte[]{}, new byte[]{}), e);
            }
        }
    }

    /**
     * Same suffix logic as attachInfo, but gated only on the API level, without the HookHelper or
     * HookConfig checks.
     */
    private static void applyWebViewDataSuffix() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            try {
                WebView.setDataDirectorySuffix(webViewSuffixPrefix + CoreUtils.md5(HookConfig.getIdentifier()));
            } catch (Throwable e) {
                LogUtils.w(TAG, StringHelper.bytesToString(new byte[]{}, new byte[]{}), e);
            }
        }
    }

    private static String getValue() {
        return (String) JniLib1729765002.cL(5468);
    }

    @Override
    public boolean onCreate() {
        return JniLib1729765002.cZ(this, 5465);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return (Cursor) JniLib1729765002.cL(this, uri, projection, selection, selectionArgs, sortOrder, 5466);
    }

    @Override
    public String getType(Uri uri) {
        return (String) JniLib1729765002.cL(this, uri, 5463);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return (Uri) JniLib1729765002.cL(this, uri, values, 5464);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return JniLib1729765002.cI(this, uri, selection, selectionArgs, 5462);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return JniLib1729765002.cI(this, uri, values, selection, selectionArgs, 5467);
    }
}
