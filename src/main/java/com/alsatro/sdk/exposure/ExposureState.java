package com.alsatro.sdk.exposure;

/**
 * Exposure state of one ad response.
 */
public class ExposureState {
}
