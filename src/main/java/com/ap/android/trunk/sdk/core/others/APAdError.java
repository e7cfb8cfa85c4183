/*
 * Holds an error's code and message, both set once in the constructor and read back through the
 * two getters.
 */
package com.ap.android.trunk.sdk.core.others;

/**
 * 错误码与错误信息
 */
public class APAdError {
    private final int code;
    private final String msg;

    public APAdError(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
