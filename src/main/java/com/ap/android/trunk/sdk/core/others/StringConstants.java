/*
 * Builds a fixed set of public static String constants when the class loads. Each value is the
 * result of StringHelper.bytesToString applied to two byte arrays. Values are computed once, and
 * other code reads them as plain static fields. The first access to any field runs every
 * initializer in the order they appear.
 */
package com.ap.android.trunk.sdk.core.others;

import com.ap.android.trunk.sdk.others.crypto.StringHelper;
import com.fort.andJni.JniLib1729765002;

public final class StringConstants {

    /**
     * These initializers call a method, so the fields are not compile-time constants. Java does
     * not copy their values into callers, and each read goes through this class at run time. If
     * one bytesToString call throws, class loading fails. The error is ExceptionInInitializerError
     * at first, then NoClassDefFoundError on later uses, and no field becomes readable.
     */
    public static final String encodedA = StringHelper.bytesToString(new byte[]{}, new byte[]{});
    public static final String encodedB = StringHelper.bytesToString(new byte[]{}, new byte[]{});
    public static final String encodedC = StringHelper.bytesToString(new byte[]{}, new byte[]{});
    public static final String encodedD = StringHelper.bytesToString(new byte[]{}, new byte[]{});
    public static final String encodedE = StringHelper.bytesToString(new byte[]{}, new byte[]{});
    public static final String encodedF = StringHelper.bytesToString(new byte[]{}, new byte[]{});
    public static final String encodedG = StringHelper.bytesToString(new byte[]{}, new byte[]{});
    public static final String encodedH = StringHelper.bytesToString(new byte[]{}, new byte[]{});
    public static final String encodedI = StringHelper.bytesToString(new byte[]{}, new byte[]{});
    public static final String encodedJ = StringHelper.bytesToString(new byte[]{}, new byte[]{});
    public static final String encodedK = StringHelper.bytesToString(new byte[]{}, new byte[]{});
    public static final String encodedL = StringHelper.bytesToString(new byte[]{}, new byte[]{});
    public static final String encodedM = StringHelper.bytesToString(new byte[]{}, new byte[]{});
    public static final String encodedN = StringHelper.bytesToString(new byte[]{}, new byte[]{});
    public static final String encodedO = StringHelper.bytesToString(new byte[]{}, new byte[]{});
    public static final String encodedP = StringHelper.bytesToString(new byte[]{}, new byte[]{});
    public static final String encodedQ = StringHelper.bytesToString(new byte[]{}, new byte[]{});
    public static final String encodedR = StringHelper.bytesToString(new byte[]{}, new byte[]{});
    public static final String encodedS = StringHelper.bytesToString(new byte[]{}, new byte[]{});
    public static final String encodedT = StringHelper.bytesToString(new byte[]{}, new byte[]{});
    public static final String encodedU = StringHelper.bytesToString(new byte[]{}, new byte[]{});
    public static final String encodedV = StringHelper.bytesToString(new byte[]{}, new byte[]{});
    public static final String encodedW = StringHelper.bytesToString(new byte[]{}, new byte[]{});
    public static final String encodedX = StringHelper.bytesToString(new byte[]{}, new byte[]{});
    public static final String encodedY = StringHelper.bytesToString(new byte[]{}, new byte[]{});
    public static final String encodedZ = StringHelper.bytesToString(new byte[]{}, new byte[]{});
    /**
     * The uppercase-suffixed fields run from encodedUpperA through encodedUpperO, 15 in all.
     * Together with the 26 fields from encodedA to encodedZ, that makes 41 initializers run in
     * this order.
     */
    public static final String encodedUpperA = StringHelper.bytesToString(new byte[]{}, new byte[]{});
    public static final String encodedUpperB = StringHelper.bytesToString(new byte[]{}, new byte[]{});
    public static final String encodedUpperC = StringHelper.bytesToString(new byte[]{}, new byte[]{});
    public static final String encodedUpperD = StringHelper.bytesToString(new byte[]{}, new byte[]{});
    public static final String encodedUpperE = StringHelper.bytesToString(new byte[]{}, new byte[]{});
    public static final String encodedUpperF = StringHelper.bytesToString(new byte[]{}, new byte[]{});
    public static final String encodedUpperG = StringHelper.bytesToString(new byte[]{}, new byte[]{});
    public static final String encodedUpperH = StringHelper.bytesToString(new byte[]{}, new byte[]{});
    public static final String encodedUpperI = StringHelper.bytesToString(new byte[]{}, new byte[]{});
    public static final String encodedUpperJ = StringHelper.bytesToString(new byte[]{}, new byte[]{});
    public static final String encodedUpperK = StringHelper.bytesToString(new byte[]{}, new byte[]{});
    public static final String encodedUpperL = StringHelper.bytesToString(new byte[]{}, new byte[]{});
    public static final String encodedUpperM = StringHelper.bytesToString(new byte[]{}, new byte[]{});
    public static final String encodedUpperN = StringHelper.bytesToString(new byte[]{}, new byte[]{});
    /**
     * This is the last field initialized. Anything that depends on every value being set can rely
     * on them once any member of the class is first accessed.
     */
    public static final String encodedUpperO = StringHelper.bytesToString(new byte[]{}, new byte[]{});

    /**
     * The constructor passes the new instance to a native routine with a fixed integer argument.
     * Creating an instance is not needed to read the static fields.
     */
    public StringConstants() {
        JniLib1729765002.cV(this, 2702);
    }
}
