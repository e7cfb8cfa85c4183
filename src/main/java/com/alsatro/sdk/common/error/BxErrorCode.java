/*
 * Error codes handed to host listeners. The 1xxx codes cover request and response problems; the
 * 2xxx codes cover loading, showing, rendering and video playback.
 */
package com.alsatro.sdk.common.error;

/**
 * SDK error codes handed to the host's listeners.
 */
public enum BxErrorCode {
    REQUEST_FAILED(1001),
    NETWORK_ERROR(1002),
    HTTP_RESPONSE_PARSE_FAILED(1003),
    PARAM_MISSING(1004),
    AD_LOAD_FAILED(2001),
    AD_NOT_READY(2002),
    AD_SHOW_FAILED(2003),
    RESOURCE_RENDER_FAILED(2004),
    VIDEO_PLAY_FAILED(2005);

    public final int code;

    BxErrorCode(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
