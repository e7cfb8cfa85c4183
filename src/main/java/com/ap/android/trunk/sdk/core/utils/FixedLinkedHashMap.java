/*
 * LinkedHashMap subclass that bounds its size by delegating both the eviction decision and the
 * size limit lookup to JniLib1729765002 rather than computing them in Java.
 */
package com.ap.android.trunk.sdk.core.utils;

import com.fort.andJni.JniLib1729765002;

import java.util.LinkedHashMap;
import java.util.Map;

public class FixedLinkedHashMap<K, V> extends LinkedHashMap<K, V> {
    private static final int DEFAULT_MAX_SIZE = 300;
    private int maxSize;

    private void setMaxSize(int maxSize) {
        this.maxSize = maxSize;
    }

    private int getMaxSize() {
        return JniLib1729765002.cI(this, 2807);
    }

    @Override
    protected boolean removeEldestEntry(Map.Entry<K, V> eldest) {
        // LinkedHashMap calls this after each insertion, and a true result makes it remove the
        // eldest entry.
        return JniLib1729765002.cZ(this, eldest, 2806);
    }
}
