// Stand-in for the bytedance open ad SDK's ad request (an ad service, not rebuilt here): a type
// only; the pangle adapters build and use it natively.
package com.bytedance.sdk.openadsdk;

public final class AdSlot {
}
