/*
 * Holds the server-map key for the network name.
 */
package com.tradplus.ads.yso;

public class YsoConstant {
    public static final String NAME = "name";
}
