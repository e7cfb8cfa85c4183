/*
 * Runnable that delivers one message to the owning WebViewBridge's listener. It reads mListener at
 * run time, does nothing when the listener is null, and passes any Throwable the listener throws
 * to LogUtils.e instead of letting it escape run.
 */
package com.ap.android.trunk.sdk.ad.api;

import com.ap.android.trunk.sdk.core.utils.LogUtils;
import com.ap.android.trunk.sdk.others.crypto.StringHelper;
import com.fort.andJni.JniLib1729765002;

final class WebViewBridge$1 implements Runnable {
    String message;
    WebViewBridge owner;

    WebViewBridge$1(WebViewBridge owner, String message) {
        JniLib1729765002.cV(this, owner, message, 387);
    }

    @Override
    public final void run() {
        if (owner.mListener != null) {
            try {
                owner.mListener.onMessage(message);
            } catch (Throwable e) {
                LogUtils.e(StringHelper.bytesToString(new byte[]{}, new byte[]{}),
                        StringHelper.bytesToString(new byte[]{}, new byte[]{}), e);
            }
        }
    }
}
