/*
 * isSupported returns false for every context, so code gated on it never runs.
 */
package com.ap.android.trunk.sdk.others.oaid;

import android.content.Context;

/**
 * 是否为提供 OAID 绑定服务的平台；所查的平台标识不在此处，因此不认定任何平台
 */
public final class OaidPlatformCheck {
    public static boolean isSupported(Context context) {
        return false;
    }
}
