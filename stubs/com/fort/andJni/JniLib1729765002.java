// Stand-in for the native runtime of the code protector that the com.ap.android.trunk.sdk classes
// forward their method bodies to (each call passes the arguments and the body's index). The
// runtime can't be had: each call does nothing and returns its type's default.
package com.fort.andJni;

public class JniLib1729765002 {
    public static void cV(Object... args) {
    }

    public static Object cL(Object... args) {
        return null;
    }

    public static boolean cZ(Object... args) {
        return false;
    }

    public static int cI(Object... args) {
        return 0;
    }

    public static long cJ(Object... args) {
        return 0L;
    }

    public static float cF(Object... args) {
        return 0f;
    }

    public static double cD(Object... args) {
        return 0d;
    }
}
