/*
 * Runnable that removes all WebView cookies and flushes the cookie store to persist the removal,
 * doing nothing when APCore has no context and swallowing any Throwable.
 */
package com.ap.android.trunk.sdk.core.utils;

import android.webkit.CookieManager;

import com.ap.android.trunk.sdk.core.APCore;
import com.fort.andJni.JniLib1729765002;

final class CookieClearTask implements Runnable {

    @Override
    public final void run() {
        try {
            if (APCore.getContext() != null) {
                CookieManager.getInstance().removeAllCookies(null);
                CookieManager.getInstance().flush();
            }
        } catch (Throwable e) {
        }
    }

    CookieClearTask() {
        JniLib1729765002.cV(this, 3149);
    }
}
