package com.ap.android.trunk.sdk.ad.platform.pangle.helper;

/**
 * The pangle SDK's init helper, whose init callback is SdkHelper$1; none of its own members is
 * left (they ran natively).
 */
public final class SdkHelper {
}
