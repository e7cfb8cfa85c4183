// Stand-in for the bytedance open ad SDK's ad loader (an ad service, not rebuilt here): a type
// only; the pangle adapters drive it natively.
package com.bytedance.sdk.openadsdk;

public interface TTAdNative {
}
