/*
 * APCore keeps the one instance of this interface, which the SDK reads through
 * getDeviceParamsController.
 */
package com.ap.android.trunk.sdk.core;

/**
 * 由接入方实现：是否允许读取 GAID，以及由接入方提供的 GAID
 */
public interface APDeviceParamsController {
    boolean canUseGaid();

    String getGaid();
}
