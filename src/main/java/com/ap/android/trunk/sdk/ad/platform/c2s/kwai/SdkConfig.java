/*
 * Describes the platform to the SDK and provides prefixApped, which the adapters here use to build
 * the class names they load by reflection. getPlatformName returns the PLATFORM_NAME constant, and
 * the DynamicConfig's download URL is KwaiUtils.sdkPrefix. The remaining values come from
 * JniLib1729765002 calls, and each getDynamicConfig call builds a new anonymous DynamicConfig.
 */
package com.ap.android.trunk.sdk.ad.platform.c2s.kwai;

import com.ap.android.trunk.sdk.ad.base.ADPlatformInfoProvider;
import com.ap.android.trunk.sdk.others.base.DynamicConfig;
import com.ap.android.trunk.sdk.others.crypto.StringHelper;
import com.fort.andJni.JniLib1729765002;

public class SdkConfig extends ADPlatformInfoProvider {

  public static final String PKG_PREFIX = StringHelper.bytesToString(new byte[]{},
      new byte[]{});
  private static final String PLATFORM_NAME = StringHelper.bytesToString(new byte[]{}, new byte[]{});

  @Override
  public String getVersionName() {
    return (String) JniLib1729765002.cL(this, 1543);
  }

  @Override
  public DynamicConfig getDynamicConfig() {
    return new DynamicConfig() {
      @Override
      public final String getModuleName() {
        return (String) JniLib1729765002.cL(this, 1538);
      }

      @Override
      public final int getVersion() {
        return JniLib1729765002.cI(this, 1539);
      }

      @Override
      public final String getDownloadUrl() {
        return KwaiUtils.sdkPrefix;
      }

      @Override
      public final String getLocalPath() {
        return (String) JniLib1729765002.cL(this, 1540);
      }

      @Override
      public final String getModuleKey() {
        return (String) JniLib1729765002.cL(this, 1541);
      }
    };
  }

  @Override
  public Class<?>[] getClasses() {
    return (Class[]) JniLib1729765002.cL(this, 1542);
  }

  @Override
  public String getPlatformName() {
    return PLATFORM_NAME;
  }

  /**
   * Returns the string JniLib1729765002.cL gives for the name. BannerAd, InterstitialAd2 and
   * NativeAdHolder call it from static initializers, so a failure here would stop those classes
   * from loading.
   */
  public static final String prefixApped(final String name) {
    return (String) JniLib1729765002.cL(name, 1544);
  }
}
