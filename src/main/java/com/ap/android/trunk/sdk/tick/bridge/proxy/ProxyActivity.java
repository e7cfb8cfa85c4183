/*
 * Host Activity that relays its callbacks to a separate proxy object held in static state shared
 * across the process. The key, focus and multi-window callbacks look up a method on the proxy's
 * runtime class through RefUtils, matching by parameter types, and invoke it reflectively. Any
 * failure there is logged rather than thrown. The remaining lifecycle methods, start() and the
 * helpers that map, look up and remove proxies hand their work to JniLib1729765002.
 */
package com.ap.android.trunk.sdk.tick.bridge.proxy;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;

import com.ap.android.trunk.sdk.core.utils.LogUtils;
import com.ap.android.trunk.sdk.core.utils.RefUtils;
import com.ap.android.trunk.sdk.others.crypto.StringHelper;
import com.fort.andJni.JniLib1729765002;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

public class ProxyActivity extends Activity {
    private static final String KEY_HASHCODE_FOR_PROXY = StringHelper.bytesToString(new byte[]{}, new byte[]{});
    /**
     * Static, so one list is shared by every ProxyActivity instance in the process and outlives
     * any single activity; getProxyByHash tolerates null entries in it.
     */
    private static final LinkedList<Object> proxyList = new LinkedList<>();
    private static final Map<Integer, Object> activityProxyMap = new HashMap<>();
    /**
     * Appends this instance's hashCode to the tag, so log lines from two ProxyActivity instances
     * alive at the same time can be told apart.
     */
    private final String TAG = StringHelper.bytesToString(new byte[]{}, new byte[]{}) + hashCode();

    /**
     * Linear scan of proxyList that returns the first non-null proxy whose hashCode() equals the
     * argument, or null when none does; if two proxies share a hash, the one nearer the head of
     * the list wins.
     */
    private static final Object getProxyByHash(int hashCode) {
        for (Object proxy : proxyList) {
            if (proxy != null && proxy.hashCode() == hashCode) {
                return proxy;
            }
        }
        return null;
    }

    public static final Object getTopProxy() {
        return JniLib1729765002.cL(5456);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        LogUtils.i(TAG, StringHelper.bytesToString(new byte[]{}, new byte[]{}));
        try {
            // proxyForThisActivity() is called twice, once for the class and once as the invoke
            // target; if it yields null, getClass() throws NullPointerException, the catch logs
            // it, and super still runs.
            Method method = RefUtils.getMethod(proxyForThisActivity().getClass(), StringHelper.bytesToString(new byte[]{}, new byte[]{}), int.class, KeyEvent.class);
            method.invoke(proxyForThisActivity(), keyCode, event);
        } catch (Exception e) {
            LogUtils.w(TAG, StringHelper.bytesToString(new byte[]{}, new byte[]{}), e);
        }
        // The proxy method's return value is discarded, so only Activity.onKeyDown decides whether
        // the key counts as consumed.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        LogUtils.i(TAG, StringHelper.bytesToString(new byte[]{}, new byte[]{}));
        try {
            Method method = RefUtils.getMethod(proxyForThisActivity().getClass(), StringHelper.bytesToString(new byte[]{}, new byte[]{}), boolean.class);
            method.invoke(proxyForThisActivity(), hasFocus);
        } catch (Exception e) {
            LogUtils.w(TAG, StringHelper.bytesToString(new byte[]{}, new byte[]{}), e);
        }
        // As in onKeyDown, the proxy is told before super here, while both
        // onMultiWindowModeChanged overloads call super first.
        super.onWindowFocusChanged(hasFocus);
    }


    @Override
    public void onMultiWindowModeChanged(boolean isInMultiWindowMode, Configuration newConfig) {
        super.onMultiWindowModeChanged(isInMultiWindowMode, newConfig);
        LogUtils.i(TAG, StringHelper.bytesToString(new byte[]{}, new byte[]{}));
        try {
            Method method = RefUtils.getMethod(proxyForThisActivity().getClass(), StringHelper.bytesToString(new byte[]{}, new byte[]{}), boolean.class, Configuration.class);
            method.invoke(proxyForThisActivity(), isInMultiWindowMode, newConfig);
        } catch (Throwable e) {
            LogUtils.w(TAG, StringHelper.bytesToString(new byte[]{}, new byte[]{}), e);
        }
    }

    @Override
    public void onMultiWindowModeChanged(boolean isInMultiWindowMode) {
        // Forwards to the proxy's single-boolean method, while the two-argument overload above
        // passes both values.
        super.onMultiWindowModeChanged(isInMultiWindowMode);
        LogUtils.i(TAG, StringHelper.bytesToString(new byte[]{}, new byte[]{}));
        try {
            Method method = RefUtils.getMethod(proxyForThisActivity().getClass(), StringHelper.bytesToString(new byte[]{}, new byte[]{}), boolean.class);
            method.invoke(proxyForThisActivity(), isInMultiWindowMode);
        } catch (Throwable e) {
            LogUtils.w(TAG, StringHelper.bytesToString(new byte[]{}, new byte[]{}), e);
        }
    }

    @Override
    public void onBackPressed() {
        JniLib1729765002.cV(this, 5446);
    }

    private void mapProxyToActivityInstaceAfterOnCreate(Intent intent) {
        JniLib1729765002.cV(this, intent, 5457);
    }

    private void removeHeldActivityInstanceAndAttachedProxyAfterDestroy() {
        JniLib1729765002.cV(this, 5459);
    }

    private Object proxyForThisActivity() {
        return JniLib1729765002.cL(this, 5458);
    }

    private void removeProxyFromListAfterOnNewIntent(Intent intent) {
        JniLib1729765002.cV(this, intent, 5460);
    }

    private void doFinish() {
        JniLib1729765002.cV(this, 5455);
    }

    public static void start(Context context, Object proxy, Intent intent) {
        JniLib1729765002.cV(context, proxy, intent, 5461);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        JniLib1729765002.cV(this, newConfig, 5447);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        JniLib1729765002.cV(this, savedInstanceState, 5448);
    }

    @Override
    protected void onDestroy() {
        JniLib1729765002.cV(this, 5449);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        JniLib1729765002.cV(this, intent, 5450);
    }

    @Override
    protected void onPause() {
        JniLib1729765002.cV(this, 5451);
    }

    @Override
    protected void onResume() {
        JniLib1729765002.cV(this, 5452);
    }

    @Override
    protected void onStart() {
        JniLib1729765002.cV(this, 5453);
    }

    @Override
    protected void onStop() {
        JniLib1729765002.cV(this, 5454);
    }
}
