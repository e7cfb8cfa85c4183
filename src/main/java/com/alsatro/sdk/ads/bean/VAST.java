package com.alsatro.sdk.ads.bean;

/**
 * A parsed VAST document.
 */
public class VAST {

    public static class Ad {

        public static class InLine {
        }
    }
}
