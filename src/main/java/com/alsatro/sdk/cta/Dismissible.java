package com.alsatro.sdk.cta;

/** 可关闭的 Banner 句柄。 */
public interface Dismissible {
    /**
     * False once the banner has been removed or was never shown.
     */
    boolean isShowing();

    /**
     * The implementations shown tolerate repeated calls; calls after the first do nothing.
     */
    void dismiss();
}
