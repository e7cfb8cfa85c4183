// Stand-in for the repackaged video SDK's load callback (an ad service, not rebuilt here): the vg
// adapter builds it as a proxy and dispatches on method names it keeps hidden, so it names none.
package com.apd.sdk.c2s.vg.show;

public interface LoadAdCallback {
}
