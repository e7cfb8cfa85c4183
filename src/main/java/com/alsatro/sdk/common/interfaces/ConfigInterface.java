/*
 * Read-only SDK settings: the SDK version and the environment mode code.
 */
package com.alsatro.sdk.common.interfaces;

/**
 * SDK settings that BlueXSdk.config() hands out.
 */
public interface ConfigInterface {
    String getSdkVersion();

    int getModeCode();
}
