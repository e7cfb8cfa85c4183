// Stand-in for the repackaged video SDK's ad settings (an ad service, not rebuilt here): only the
// banner size the vg adapter asks for.
package com.apd.sdk.c2s.vg.show;

public class AdConfig {
    public enum AdSize {
        BANNER
    }
}
