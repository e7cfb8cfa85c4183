/*
 * Stand-in for the OM SDK (IAB Open Measurement, partner build), which is not served here: it
 * keeps what the SDK hands it so the ad code runs, and measures nothing.
 */
package com.iab.omid.library.bluexadai.adsession;

public enum ImpressionType {
    /**
     * The OM SDK has more, such as LOADED and ONE_PIXEL.
     */
    BEGIN_TO_RENDER, VIEWABLE
}
