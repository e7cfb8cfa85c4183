/*
 * Maps a failure event name to an error code by its suffix. For example, "banner_load_fail" gives
 * 2001 and "x_request_fail" gives 1001. Null or any other name gives -1. No suffix ends another,
 * so the order of the checks never changes the result.
 */
package com.alsatro.sdk.control;

import com.alsatro.sdk.common.error.BxErrorCode;

/**
 * Maps a failure event name to its error code; -1 for events that carry none.
 */
public final class ErrorCodeMapper {

    public static int getCode(String eventName) {
        if (eventName == null) {
            return -1;
        }
        if (eventName.endsWith("load_fail")) {
            return BxErrorCode.AD_LOAD_FAILED.getCode();
        }
        if (eventName.endsWith("show_fail")) {
            return BxErrorCode.AD_SHOW_FAILED.getCode();
        }
        if (eventName.endsWith("request_fail")) {
            return BxErrorCode.REQUEST_FAILED.getCode();
        }
        return -1;
    }
}
