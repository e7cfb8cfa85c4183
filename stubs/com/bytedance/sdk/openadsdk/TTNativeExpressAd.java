// Stand-in for the bytedance open ad SDK's express (banner) ad (an ad service, not rebuilt here):
// a type only; the pangle banner adapter drives it natively.
package com.bytedance.sdk.openadsdk;

public interface TTNativeExpressAd {
}
