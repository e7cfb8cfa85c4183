/*
 * The event kinds to report. Names holds REUSABLE_POSITION as a plain string constant, outside the
 * enum's values.
 */
package com.ap.android.trunk.sdk.core.analytics;

/**
 * 上报事件类型
 */
public enum EventType {
    APP_FOREGROUND,
    APP_BACKGROUND,
    LOAD_TIMEOUT,
    RESPONSE_READ_FAILED,
    SHORTCUT_DIALOG_SHOWN,
    SHORTCUT_PINNED,
    SPLASH_CONTAINER_INVALID;

    public static final class Names {
        public static final String REUSABLE_POSITION = "REUSABLE_POSITION";
    }
}
