/*
 * A LinkedList whose add passes the list and the element to JniLib1729765002.cZ and returns its
 * boolean; maxSize starts at 20, and only add is overridden.
 */
package com.ap.android.trunk.sdk.ad.utils;

import com.fort.andJni.JniLib1729765002;

import java.util.LinkedList;

@SuppressWarnings("serial")
public class FixSizeLinkedList<T> extends LinkedList<T> {
    private static final long SERIAL_ID = 3292612616231532364L;
    private int maxSize = 20;

    @Override
    public boolean add(T t) {
        return JniLib1729765002.cZ(this, t, 2370);
    }
}
