/*
 * ModuleLoader's lifecycle; only LOADING and SUCCEEDED stop a new load.
 */
package com.ap.android.trunk.sdk.dynamic;

/**
 * ModuleLoader 的状态
 */
public enum State {
    IDLE,
    LOADING,
    SUCCEEDED,
    FAILED
}
