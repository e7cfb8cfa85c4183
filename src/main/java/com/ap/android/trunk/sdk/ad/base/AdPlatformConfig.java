/*
 * Holds one ad platform's settings (app id, slot id and a DynamicConfig) and the implementation
 * Class for each ad format, and turns those classes into live objects by reflection.
 * createAdInstance builds a WrapADBase from such a class through its no-argument constructor, then
 * gives it the platform name and DynamicConfig before returning it. createPlatformInfoProvider
 * does the same for an ADPlatformInfoProvider. Both return null instead of throwing when the class
 * is rejected or cannot be instantiated. Apart from the private setters, no Java code here assigns
 * the fields, so their values come from the constructor's call with the platform Class.
 */
package com.ap.android.trunk.sdk.ad.base;

import com.ap.android.trunk.sdk.core.utils.CoreUtils;
import com.ap.android.trunk.sdk.core.utils.LogUtils;
import com.ap.android.trunk.sdk.others.base.DynamicConfig;
import com.ap.android.trunk.sdk.others.crypto.StringHelper;
import com.fort.andJni.JniLib1729765002;

public final class AdPlatformConfig {

    private static final String logTag = StringHelper.bytesToString(new byte[]{}, new byte[]{});


    /**
     * Package-private, like the other config and Class fields, so classes in this package such as
     * WrapADBase can read them directly.
     */
    String appId;

    String slotId;

    /**
     * 具体的广告实现类...
     */
    Class<?> splashClass;

    Class<?> interstitialClass;

    Class<?> bannerClass;

    Class<?> nativeClass;

    Class<?> feedClass;

    Class<?> rewardClass;

    Class<?> drawClass;

    Class<?> videoClass;

    Class<?> textClass;

    Class<?> customClass;

    DynamicConfig dynamicConfig;

    // The registry's view of a platform: its name and version, and its ad classes by type (RT: runtime-loaded, H5: web)
    String platformName;

    String versionName;

    Class<?> splash, splashRT, nativ, banner, bannerRT, interstitial, interstitialH5, interstitialRT, video, videoRT;

    /**
     * Read only by createPlatformInfoProvider; there is no setter for it.
     */
    private Class<?> platformInfoClass;

    /**
     * Instantiates adClass through its no-argument constructor and casts the result to WrapADBase,
     * then calls setPlatformName and setDynamicConfig before returning it. Any Throwable is logged
     * and passed to CoreUtils.handleExceptions, and the result is null. Examples are a
     * ClassCastException when adClass is not a WrapADBase, or an InstantiationException when it is
     * abstract. When CoreUtils.isNotEmpty rejects adClass, the try is skipped and null comes back
     * at once.
     */
    public static WrapADBase createAdInstance(Class<?> adClass, String adPlatformName, DynamicConfig dynamicConfig) {

        if (CoreUtils.isNotEmpty(adClass)) {
            try {
                WrapADBase wrapADBase = (WrapADBase) adClass.newInstance();
                if (CoreUtils.isNotEmpty(wrapADBase)) {
                    wrapADBase.setPlatformName(adPlatformName);
                    wrapADBase.setDynamicConfig(dynamicConfig);
                    return wrapADBase;
                }
            } catch (Throwable throwable) {
                LogUtils.e(logTag, StringHelper.bytesToString(new byte[]{}, new byte[]{}), throwable);
                CoreUtils.handleExceptions(throwable);
            }
        }
        return null;
    }

    /**
     * The getters and setters are private, so no Java code outside this class can call them;
     * setAppId and setSlotId return this for chaining, while the other setters return void.
     */
    private String getAppId() {
        return appId;
    }

    private AdPlatformConfig setAppId(String appId) {
        this.appId = appId;
        return this;
    }

    private String getSlotId() {
        return slotId;
    }

    private AdPlatformConfig setSlotId(String slotId) {
        this.slotId = slotId;
        return this;
    }

    private DynamicConfig getDynamicConfig() {
        return dynamicConfig;
    }

    private void setDynamicConfig(DynamicConfig dynamicConfig) {
        this.dynamicConfig = dynamicConfig;
    }

    private Class<?> getSplashClass() {
        return splashClass;
    }

    private void setSplashClass(Class<?> splashClass) {
        this.splashClass = splashClass;
    }

    private Class<?> getInterstitialClass() {
        return interstitialClass;
    }

    private void setInterstitialClass(Class<?> interstitialClass) {
        this.interstitialClass = interstitialClass;
    }

    private Class<?> getBannerClass() {
        return bannerClass;
    }

    private void setBannerClass(Class<?> bannerClass) {
        this.bannerClass = bannerClass;
    }

    private Class<?> getNativeClass() {
        return nativeClass;
    }

    private void setNativeClass(Class<?> nativeClass) {
        this.nativeClass = nativeClass;
    }

    private Class<?> getFeedClass() {
        return feedClass;
    }

    private void setFeedClass(Class<?> feedClass) {
        this.feedClass = feedClass;
    }

    private Class<?> getRewardClass() {
        return rewardClass;
    }

    private void setRewardClass(Class<?> rewardClass) {
        this.rewardClass = rewardClass;
    }

    private Class<?> getDrawClass() {
        return drawClass;
    }

    private void setDrawClass(Class<?> drawClass) {
        this.drawClass = drawClass;
    }

    private Class<?> getVideoClass() {
        return videoClass;
    }

    private void setVideoClass(Class<?> videoClass) {
        this.videoClass = videoClass;
    }

    private Class<?> getTextClass() {
        return textClass;
    }

    private void setTextClass(Class<?> textClass) {
        this.textClass = textClass;
    }

    private Class<?> getCustomClass() {
        return customClass;
    }

    private void setCustomClass(Class<?> customClass) {
        this.customClass = customClass;
    }

    /**
     * Uses the same reflective pattern as createAdInstance, but a failure is only printed with
     * printStackTrace, not logged or passed to CoreUtils.handleExceptions. A class that is not an
     * ADPlatformInfoProvider fails the cast and yields null.
     */
    public final ADPlatformInfoProvider createPlatformInfoProvider() {
        if (CoreUtils.isNotEmpty(platformInfoClass)) {
            try {
                Object provider = platformInfoClass.newInstance();
                if (CoreUtils.isNotEmpty(provider)) {
                    return (ADPlatformInfoProvider) provider;
                }
            } catch (Throwable suppress) {
                suppress.printStackTrace();
            }
        }
        return null;
    }

    // Constructor body is implemented in native code.
    public AdPlatformConfig(Class<?> platformClass) {
        JniLib1729765002.cV(this, platformClass, 572);
    }
}
