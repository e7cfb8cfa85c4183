/*
 * Holds the five view IDs (title, description, icon, screenshot and action button) used when
 * rendering a native ad. A binder is made directly through the constructor or through the nested
 * Builder, which collects IDs with chained setters and passes them in one constructor call from
 * build(). The getters return the stored fields, while the constructor, the container check and
 * the validity check hand their work to JniLib1729765002 calls with this and a fixed integer.
 */
package com.ap.android.trunk.sdk.ad.base.nativ;

import android.view.ViewGroup;

import com.fort.andJni.JniLib1729765002;

/**
 * 描述：原生广告渲染时需要使用的Binder，开发者可以拿到对应的元素，渲染进行广告渲染
 */
public class APNativeViewBinder {
    /**
     * These ID fields have getters but no setters, so no Java code in this class changes them
     * after construction.
     */
    private int titleViewID;
    private int descViewID;
    private int iconViewID;
    private int screenshotViewID;
    private int actionButtonViewID;

    public int getTitleViewID() {
        return titleViewID;
    }

    public int getDescViewID() {
        return descViewID;
    }

    public int getIconViewID() {
        return iconViewID;
    }

    public int getScreenshotViewID() {
        return screenshotViewID;
    }

    public int getActionButtonViewID() {
        return actionButtonViewID;
    }

    /**
     * The parameters come in the same order that Builder.build() passes them. All five, together
     * with this and the constant 599, go to JniLib1729765002.cV.
     */
    public APNativeViewBinder(int titleID, int descributionID, int iconID, int screenshotID, int actionButtonID) {
        JniLib1729765002.cV(this, titleID, descributionID, iconID, screenshotID, actionButtonID, 599);
    }

    private boolean isThisViewIDInContainer(int id, ViewGroup container) {
        return JniLib1729765002.cZ(this, id, container, 600);
    }

    /**
     * Returns the boolean that JniLib1729765002.cZ gives for this binder and the given container.
     */
    public boolean isAllViewsInContainer(ViewGroup container) {
        return JniLib1729765002.cZ(this, container, 597);
    }

    public boolean isValid() {
        return JniLib1729765002.cZ(this, 598);
    }

    /**
     * builder方式构造APNativeViewBinder
     */
    public static class Builder {
        /**
         * Each field starts at 0 and keeps that value unless its setter is called, so build()
         * passes 0 for any ID that was never set.
         */
        private int titleViewID;
        private int descViewID;
        private int iconViewID;
        private int screenshotViewID;
        private int actionButtonViewID;

        /**
         * The private constructor means a Builder can only be obtained through create().
         */
        private Builder() {

        }

        public static Builder create() {
            return new Builder();
        }

        /**
         * Each setter returns the same Builder so that calls chain, as in
         * create().setTitleViewID(a).setIconViewID(b).build(). A second call to the same setter
         * overwrites the first value.
         */
        public Builder setTitleViewID(int titleViewID) {
            this.titleViewID = titleViewID;
            return this;
        }

        public Builder setDescViewID(int descViewID) {
            this.descViewID = descViewID;
            return this;
        }

        public Builder setIconViewID(int iconViewID) {
            this.iconViewID = iconViewID;
            return this;
        }

        public Builder setScreenshotViewID(int screenshotViewID) {
            this.screenshotViewID = screenshotViewID;
            return this;
        }

        public Builder setActionButtonViewID(int actionButtonViewID) {
            this.actionButtonViewID = actionButtonViewID;
            return this;
        }

        /**
         * Each call makes a new binder from the current values, so later setter calls do not
         * change binders that were already built.
         */
        public APNativeViewBinder build() {
            return new APNativeViewBinder(titleViewID, descViewID, iconViewID, screenshotViewID, actionButtonViewID);
        }
    }
}
