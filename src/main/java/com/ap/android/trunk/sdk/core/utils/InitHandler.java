/*
 * Supplies the two parts of the init request: the result, returned unchanged, and SessionInfo's
 * report params serialized as a JSON string.
 */
package com.ap.android.trunk.sdk.core.utils;

import org.json.JSONObject;

/**
 * 初始化请求的两部分数据：取得的结果，以及本机的会话信息
 */
final class InitHandler {
    static String buildRequestData(String result) {
        return result;
    }

    static String collectRequestData() {
        return new JSONObject(SessionInfo.getInstance().buildReportParams()).toString();
    }
}
