// Stand-in for the repackaged video SDK's play callback (an ad service, not rebuilt here): the vg
// adapter builds it as a proxy and answers it natively, so it names no method.
package com.apd.sdk.c2s.vg.show;

public interface PlayAdCallback {
}
