/*
 * Carries a placement's code id, whether it is bid on, whether a click closes the native view, and
 * the template view's size.
 */
package com.alsatro.sdk.ads.config;

/**
 * What the host asks to load: the placement (code id) and how to show it.
 */
public class BXAdConfig {

    public String codeId;
    /**
     * codeId and bidding have no setters here; subclasses such as InternalAdConfig assign them
     * directly.
     */
    public boolean bidding;
    public boolean closeNativeViewClick;
    public int templateViewWidth;
    public int templateViewHeight;

    public String getCodeId() {
        return codeId;
    }

    public boolean isBidding() {
        return bidding;
    }

    public void setCloseNativeViewClick(boolean closeNativeViewClick) {
        this.closeNativeViewClick = closeNativeViewClick;
    }

    public void setTemplateViewSize(int width, int height) {
        this.templateViewWidth = width;
        this.templateViewHeight = height;
    }

    public int getAdHeight() {
        // Returns the template height, which is 0 until setTemplateViewSize is called.
        return templateViewHeight;
    }
}
