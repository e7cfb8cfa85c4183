// Stand-in for the bytedance open ad SDK's ad image (an ad service, not rebuilt here).
package com.bytedance.sdk.openadsdk;

public interface TTImage {
    String getImageUrl();
}
