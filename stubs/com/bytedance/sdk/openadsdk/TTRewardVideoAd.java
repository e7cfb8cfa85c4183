// Stand-in for the bytedance open ad SDK's rewarded video ad (an ad service, not rebuilt here):
// a type only; the pangle video adapter drives it natively.
package com.bytedance.sdk.openadsdk;

public interface TTRewardVideoAd {
}
