/*
 * Abstract base for video ad wrappers. It keeps a mute flag that callers set and subclasses read,
 * and its public readiness check simply returns each subclass's realIsReady answer.
 */
package com.ap.android.trunk.sdk.ad.base.video;

import com.ap.android.trunk.sdk.ad.api.ClickInfo;
import com.ap.android.trunk.sdk.ad.base.WrapADBase;
import com.fort.andJni.JniLib1729765002;

/**
 * 视频类型基类
 */

public abstract class AdVideoWrapBase extends WrapADBase<AdVideoIntegrationListener> {
    private boolean isMute;

    protected boolean isMute() {
        return isMute;
    }

    public void setMute(boolean mute) {
        isMute = mute;
    }

    public boolean isReady() {
        return this.realIsReady();
    }

    /**
     * Subclasses report here whether their video ad can be shown, and isReady returns that answer
     * unchanged.
     */
    protected abstract boolean realIsReady();

    @Override
    public void callbackAdExposure(ClickInfo clickInfo) {
        super.callbackAdExposure(clickInfo);
    }

    public void callbackAdVideoComplete(ClickInfo clickInfo) {
        JniLib1729765002.cV(this, clickInfo, 652);
    }

    public void callbackAdVideoStart(ClickInfo clickInfo) {
        JniLib1729765002.cV(this, clickInfo, 653);
    }
}
