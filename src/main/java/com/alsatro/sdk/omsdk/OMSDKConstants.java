/*
 * Shared values for OM SDK sessions: the partner name, the JSON passed into each session context,
 * and a timeout.
 */
package com.alsatro.sdk.omsdk;

/**
 * OMSDK constants
 */
public class OMSDKConstants {

    public static final String PARTNER_NAME = "Bluexadai";
    public static final String ERROR_RESPONSE_JSON = "{ \"errorCode\":-6000, \"errorMsg\":\"OM-SDK examplevendor upload failed\" }";
    public static final int DEFAULT_TIMEOUT_MS =  2000;

}
