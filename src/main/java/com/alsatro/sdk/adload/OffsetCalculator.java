/*
 * Computes a scaled linear offset by expanding (pos * delta + base) * scale into base * scale +
 * pos * delta * scale; for example, pos 2, delta 3, base 1 and scale 4 give 4 + 24 = 28.
 */
package com.alsatro.sdk.adload;

/**
 * 偏移量计算工具。
 */
public final class OffsetCalculator {

    /**
     * 计算偏移量：(pos * delta + base) * scale
     *
     * @param pos   位置
     * @param delta 每步变化量
     * @param base  基准值
     * @param scale 缩放系数
     * @return 缩放后的偏移值
     */
    public static int computeOffset(int pos, int delta, int base, int scale) {
        return base * scale + pos * delta * scale;
    }
}
