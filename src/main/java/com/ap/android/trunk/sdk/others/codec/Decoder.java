package com.ap.android.trunk.sdk.others.codec;

/**
 * StringHelper 持有的解码器（无公开成员）
 */
public final class Decoder {
}
