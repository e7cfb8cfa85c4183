// Stand-in for the bytedance open ad SDK's feed (native) ad (an ad service, not rebuilt here):
// the pangle splash reads its images.
package com.bytedance.sdk.openadsdk;

import java.util.List;

public interface TTFeedAd {
    List<TTImage> getImageList();
}
