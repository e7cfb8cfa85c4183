package com.alsatro.sdk.l;

/**
 * Base of the SDK's ad classes.
 */
public abstract class Ad {

    /**
     * Where the ad logo leads; the server config sets it.
     */
    public static String logoClickUrl;
}
