// Stand-in for the bytedance open ad SDK's full-screen video ad (an ad service, not rebuilt
// here): a type only; the pangle interstitial adapter drives it natively.
package com.bytedance.sdk.openadsdk;

public interface TTFullScreenVideoAd {
}
