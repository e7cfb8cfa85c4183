package com.ap.android.trunk.sdk.ad.utils;

import android.content.Context;
import android.os.PowerManager;
import android.view.View;

import com.ap.android.trunk.sdk.others.crypto.StringHelper;
import com.fort.andJni.JniLib1729765002;

import java.lang.reflect.Method;

public final class ViewUtils {

    private static final String label = StringHelper.bytesToString(new byte[] {}, new byte[] {});

    public ViewUtils() {
        JniLib1729765002.cV(this, 2470);
    }

    /**
     * 判断view是否可见
     *
     * @param view 需要判断的view
     * @return 是否可见
     */
    public static boolean isViewVisible(final View view) {
        return JniLib1729765002.cZ(view, 2471);
    }

    /**
     * 判断view是否可见 & 指定某个visibility状态
     *
     * @param view       需要判断的view
     * @param visibility 指定的可见状态
     * @return 是否可见 && visibility是否一致
     */
    public static boolean isViewVisibleWith(final View view, final int visibility) {
        return JniLib1729765002.cZ(view, visibility, 2472);
    }

    /**
     * 获取view的某个int值
     *
     * @param view  需要获取的view
     * @param paras 需要获取的值的标识
     * @return 对应的value值 int类型
     */
    private static int getViewValue(View view, int paras) throws Throwable {
        return JniLib1729765002.cI(view, paras, 2473);
    }

    /**
     * 判断view是否已经被添加到window中
     *
     * @param view 需要判断的view
     * @return 是否已经被添加到window中
     */
    private static boolean isViewAttached(View view) {
        return JniLib1729765002.cZ(view, 2474);
    }

    // 通过反射调用PowerManager上的一个无参布尔方法
    private static boolean queryPowerManagerFlag(Context context) throws Throwable {
        PowerManager powerManager = (PowerManager) context.getSystemService(
                StringHelper.bytesToString(new byte[] {}, new byte[] {}));
        Method method = powerManager == null ? null : powerManager.getClass().getMethod(
                StringHelper.bytesToString(new byte[] {}, new byte[] {}));
        Boolean isPower = false;
        if (method != null) {
            isPower = (Boolean) method.invoke(powerManager);
        }
        return isPower;
    }

    /**
     * 判断view的指定状态是否能够找到
     *
     * @param view  需要判断的view
     * @param paras 需要判断的状态标识
     * @return 能够找到，true，找不到，false
     */
    private static boolean hasViewState(View view, int paras) {
        return JniLib1729765002.cZ(view, paras, 2475);
    }
}
