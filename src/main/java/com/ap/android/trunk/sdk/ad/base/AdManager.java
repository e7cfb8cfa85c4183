/*
 * Keeps a single registry of ad platforms and picks wrapper classes per platform and ad type. The
 * private constructor scans the candidate provider class names once, while the eager singleton is
 * being built. For each provider that loads, it copies the provider's name, version and dynamic
 * config into an AdPlatformConfig. It then instantiates each wrapper class the provider lists and
 * files it under a slot chosen by base type and annotation, and stores the config by platform
 * name. getSupportedPlatforms later reads those slots to report which platforms can serve a given
 * ad type.
 */
package com.ap.android.trunk.sdk.ad.base;

import com.ap.android.trunk.sdk.ad.APAdType;
import com.ap.android.trunk.sdk.ad.base.banner.AdBannerWrapBase;
import com.ap.android.trunk.sdk.ad.base.interstitial.AdInterstitialWrapBase;
import com.ap.android.trunk.sdk.ad.base.nativ.AdNativeWrapBase;
import com.ap.android.trunk.sdk.ad.base.splash.AdSplashWrapBase;
import com.ap.android.trunk.sdk.ad.base.video.AdVideoWrapBase;
import com.ap.android.trunk.sdk.core.utils.CoreUtils;
import com.ap.android.trunk.sdk.core.utils.LogUtils;
import com.ap.android.trunk.sdk.core.utils.RefUtils;
import com.ap.android.trunk.sdk.others.annotation.DocumentedMarker;
import com.ap.android.trunk.sdk.others.annotation.RuntimeMarker;
import com.ap.android.trunk.sdk.others.crypto.StringHelper;
import com.fort.andJni.JniLib1729765002;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * @Description: 主要功能：
 * 1.分析各种平台对应的所有可能得类实例列表
 * 2.根据不同广告类型及对应平台，返回封装好的广告类
 */
public class AdManager {

    private final static String TAG = StringHelper.bytesToString(new byte[]{}, new byte[]{});

    /**
     * Fully qualified provider class names; each name that resolves and survives the scan adds one
     * entry to infoHolderMap.
     */
    private final List<String> allSupportedADPlatformInfoProviderClasses = Arrays.asList(new String[]{});

    /**
     * Platform name to its config, filled only by the constructor's scan; a second provider
     * reporting the same name replaces the first. HashMap iteration order is unspecified, so
     * getSupportedPlatforms does not follow the order of the name list.
     */
    private final HashMap<String, AdPlatformConfig> infoHolderMap = new HashMap<>(allSupportedADPlatformInfoProviderClasses.size());

    /**
     * Instance field initialisers run before this body, so the name list and the empty map already
     * exist when the scan starts.
     */
    private AdManager() {
        analyseAllSupportedADPlatforms();
    }

    /**
     * Created during class initialisation; TAG is declared above, so it is already set when the
     * scan's log calls run.
     */
    private final static AdManager instance = new AdManager();

    public static AdManager getInstance() {
        return (AdManager) JniLib1729765002.cL(484);
    }

    /**
     * APAdType must be non-null because its typeName is read directly; the ad type, slot id and
     * platform id are joined between fixed text pieces.
     */
    private static final String buildNotSupportErrorMsg(String platformId, APAdType APAdType, String slotId) {
        return StringHelper.bytesToString(new byte[]{}, new byte[]{}) + APAdType.typeName +
                StringHelper.bytesToString(new byte[]{}, new byte[]{}) + slotId +
                StringHelper.bytesToString(new byte[]{}, new byte[]{}) + platformId +
                StringHelper.bytesToString(new byte[]{}, new byte[]{});
    }

    public WrapADBase getWrappedAD(final String platformName, final String slotId, final APAdType APAdType) {
        return (WrapADBase) JniLib1729765002.cL(this, platformName, slotId, APAdType, 478);
    }

    /**
     * 分析所有配置的平台信息，获得对应信息，并封装到每一个Config中
     */
    private void analyseAllSupportedADPlatforms() {
        // Each candidate is handled on its own; the outer catch of Throwable means a provider that
        // fails, even with an Error, is skipped and the rest are still scanned.
        for (String adPlatformInfoProviderClass : allSupportedADPlatformInfoProviderClasses) {
            try {
                // Names whose class cannot be found are skipped quietly, without logging.
                if (!CoreUtils.isClassExist(adPlatformInfoProviderClass)) {
                    continue;
                }
                Class<?> providerClass = RefUtils.getClass(adPlatformInfoProviderClass);
                if (!CoreUtils.isNotEmpty(providerClass)) {
                    continue;
                }
                // The provider is used only to fill this holder; its name, version and dynamic
                // config are copied before the wrapper classes are examined.
                AdPlatformConfig holder = new AdPlatformConfig(providerClass);
                ADPlatformInfoProvider provider = holder.createPlatformInfoProvider();
                holder.platformName = provider.getPlatformName();
                holder.versionName = provider.getVersionName();
                holder.dynamicConfig = provider.getDynamicConfig();
                Class<?>[] classes = provider.getClasses();
                LogUtils.d(TAG, StringHelper.bytesToString(new byte[]{}, new byte[]{}) + holder.platformName +
                        StringHelper.bytesToString(new byte[]{}, new byte[]{}) + holder.versionName +
                        StringHelper.bytesToString(new byte[]{}, new byte[]{}) + holder.dynamicConfig
                );
                // A null or empty class array still registers the platform, but with every wrapper
                // slot null, so getSupportedPlatforms lists it for no ad type.
                if (classes != null && classes.length > 0) {

                    for (Class<?> clazz : classes) {
                        try {
                            // Each class needs a reachable no-argument constructor; the instance
                            // only serves the instanceof tests and is then dropped. A class that
                            // fails here is logged and skipped without dropping the platform.
                            Object object = clazz.newInstance();
                            // The first matching base type wins. Within a type, DocumentedMarker
                            // selects the plain slot and its absence the RT slot; a later class of
                            // the same kind overwrites an earlier one.
                            if (object instanceof AdSplashWrapBase) {
                                if (clazz.getAnnotation(DocumentedMarker.class) != null) {
                                    holder.splash = clazz;
                                } else {
                                    holder.splashRT = clazz;
                                }
                            } else if (object instanceof AdNativeWrapBase) {
                                // Native has a single slot, so annotations are not checked.
                                holder.nativ = clazz;
                            } else if (object instanceof AdBannerWrapBase) {
                                if (clazz.getAnnotation(DocumentedMarker.class) != null) {
                                    holder.banner = clazz;
                                } else {
                                    holder.bannerRT = clazz;
                                }
                            } else if (object instanceof AdInterstitialWrapBase) {
                                // DocumentedMarker is checked before RuntimeMarker, so a class
                                // carrying both goes to interstitial; one with neither goes to
                                // interstitialRT.
                                if (clazz.getAnnotation(DocumentedMarker.class) != null) {
                                    holder.interstitial = clazz;
                                } else if (clazz.getAnnotation(RuntimeMarker.class) != null) {
                                    holder.interstitialH5 = clazz;
                                } else {
                                    holder.interstitialRT = clazz;
                                }
                            } else if (object instanceof AdVideoWrapBase) {
                                if (clazz.getAnnotation(DocumentedMarker.class) != null) {
                                    holder.video = clazz;
                                } else {
                                    holder.videoRT = clazz;
                                }
                            }
                        } catch (Exception e) {
                            LogUtils.w(TAG, StringHelper.bytesToString(new byte[]{}, new byte[]{}) + holder.platformName, e);
                            CoreUtils.handleExceptions(e);
                        }
                    }
                }
                // Stored after all classes are tried, so partly failed platforms are still kept
                // under their reported name.
                infoHolderMap.put(holder.platformName, holder);

            } catch (Throwable t) {
                LogUtils.e(TAG, StringHelper.bytesToString(new byte[]{}, new byte[]{}) + adPlatformInfoProviderClass, t);
            }
        }
    }

    /**
     * Returns the names of platforms that have at least one class for the given type. For example,
     * a BANNER request includes a config whose bannerRT is set even when banner is null. Any
     * exception during the loop is logged and yields whatever was collected so far.
     */
    public List<String> getSupportedPlatforms(APAdType APAdType) {

        List<String> list = new ArrayList<>();
        try {
            for (AdPlatformConfig config : infoHolderMap.values()) {
                LogUtils.i(TAG, StringHelper.bytesToString(new byte[]{}, new byte[]{}) + config.platformName);
                String platformId = null;
                // Only the five listed types can match; any other value leaves platformId null for
                // every config.
                if (APAdType == APAdType.SPLASH && (config.splashRT != null || config.splash != null)) {
                    platformId = config.platformName;
                } else if (APAdType == APAdType.NATIVE && config.nativ != null) {
                    platformId = config.platformName;
                } else if (APAdType == APAdType.INTERSTITIAL && (config.interstitialRT != null || config.interstitial != null || config.interstitialH5 != null)) {
                    platformId = config.platformName;
                } else if (APAdType == APAdType.BANNER && (config.bannerRT != null || config.banner != null)) {
                    platformId = config.platformName;
                } else if (APAdType == APAdType.VIDEO && (config.videoRT != null || config.video != null)) {
                    platformId = config.platformName;
                }
                // platformId stays null unless a branch matched, so this check is what filters out
                // unsupported platforms.
                if (CoreUtils.isNotEmpty(platformId)) {
                    list.add(platformId);
                }
            }
        } catch (Exception e) {
            LogUtils.w(TAG, StringHelper.bytesToString(new byte[]{}, new byte[]{}), e);
        }
        return list;
    }

    private AdBannerWrapBase getAdBanner(String platformId, String slotId) {
        return (AdBannerWrapBase) JniLib1729765002.cL(this, platformId, slotId, 479);
    }

    private AdInterstitialWrapBase getAdInterstitial(String platformId, String slotId) {
        return (AdInterstitialWrapBase) JniLib1729765002.cL(this, platformId, slotId, 480);
    }

    /**
     * Unlike the other per-type getters, no slot id is passed here.
     */
    private AdNativeWrapBase getAdNative(String platformId) {
        return (AdNativeWrapBase) JniLib1729765002.cL(this, platformId, 481);
    }

    private AdSplashWrapBase getAdSplash(String platformId, String slotId) {
        return (AdSplashWrapBase) JniLib1729765002.cL(this, platformId, slotId, 482);
    }

    private AdVideoWrapBase getAdVideo(String platformId, String slotId) {
        return (AdVideoWrapBase) JniLib1729765002.cL(this, platformId, slotId, 483);
    }
}
