/*
 * An immutable width and height pair; INSTANCE holds 640 by 100, an aspect of 6.4 to 1.
 */
package com.alsatro.sdk.render;

/**
 * The banner's design size (640x100), whose ratio the shown banner keeps.
 */
public final class RatioSpec {

    /**
     * Example: a view 320 wide that keeps this ratio is 320 * 100 / 640 = 50 tall.
     */
    public static final RatioSpec INSTANCE = new RatioSpec(640, 100);

    public final int widthRatio;
    public final int heightRatio;

    public RatioSpec(int widthRatio, int heightRatio) {
        this.widthRatio = widthRatio;
        this.heightRatio = heightRatio;
    }

    public int getWidthRatio() {
        return widthRatio;
    }

    public int getHeightRatio() {
        return heightRatio;
    }
}
