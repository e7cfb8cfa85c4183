// Stand-in for Unity Ads' banner error (an ad service, not rebuilt here): a type only.
package com.unity3d.services.banners;

/**
 * Empty in this stub, unlike Unity Ads, whose class carries an error code and message.
 */
public final class BannerErrorInfo {
}
