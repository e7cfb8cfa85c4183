/*
 * Marker listener type for banner wrappers, adding nothing to AdEventListener.
 */
package com.ap.android.trunk.sdk.ad.base.banner;

import com.ap.android.trunk.sdk.ad.base.AdEventListener;

public interface BannerAdHolder extends AdEventListener {
}
