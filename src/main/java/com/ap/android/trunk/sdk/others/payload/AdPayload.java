package com.ap.android.trunk.sdk.others.payload;

/**
 * 原生广告携带的数据
 */
public final class AdPayload {
}
