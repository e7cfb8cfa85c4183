/*
 * Ad types, each labelled with its own constant name; UNKNOW is the factory's fallback for a null
 * type.
 */
package com.alsatro.sdk.model;

/**
 * 统一广告类型
 * 
 * 定义所有广告类型的枚举
 */
public enum AdType {
    BANNER("BANNER"),
    REWARD_VIDEO("REWARD_VIDEO"),
    NATIVE("NATIVE"),
    INTERACTION("INTERACTION"),
    SPLASH("SPLASH"),
    UNKNOW("UNKNOW");

    public final String label;

    AdType(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }

    /**
     * Builds a new array on each call, in declaration order, so callers may change it freely.
     */
    public static AdType[] listAll() {
        return new AdType[] { BANNER, REWARD_VIDEO, NATIVE, INTERACTION, SPLASH, UNKNOW };
    }
}
