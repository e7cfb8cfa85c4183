/*
 * Wraps a network native ad held in target. The constructor takes a name and can throw the
 * reflection exceptions it declares. Text, drawables, listener setup, view registration and
 * release all go through JniLib1729765002. bindViews and the URL getters instead call target's
 * methods by reflection in Java and swallow any failure. NativeAdListener carries the load,
 * exposure, click and failure events to the caller.
 */
package com.ap.android.trunk.sdk.ad.platform.c2s.kwai;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import com.ap.android.trunk.sdk.ad.base.nativ.APNativeViewBinder;
import com.ap.android.trunk.sdk.others.crypto.StringHelper;
import com.fort.andJni.JniLib1729765002;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

public final class NativeAdHolder {

  private static final String VIEW_CLASS_NAME = StringHelper.bytesToString(new byte[]{}, new byte[]{});
  private static final String LISTENER_CLASS_NAME = SdkConfig.prefixApped(StringHelper.bytesToString(new byte[]{}, new byte[]{}));
  private static final String CLICK_CLASS_NAME = SdkConfig.prefixApped(StringHelper.bytesToString(new byte[]{}, new byte[]{}));
  /**
   * Every reflective call here goes through this object. If it is null, bindViews does nothing and
   * the URL getters return null, because the resulting NullPointerException is caught.
   */
  Object target;

  /**
   * Finds a public method taking five ints and passes the binder's title, description, action
   * button, icon and screenshot view ids in that order, which must match the target method's
   * parameters.
   */
  private void bindViews(APNativeViewBinder binder) {
    try {
      Method method = this.target.getClass().getMethod(StringHelper.bytesToString(new byte[]{}, new byte[]{}),
          int.class, int.class, int.class, int.class, int.class);
      method.invoke(this.target, binder.getTitleViewID(), binder.getDescViewID(), binder.getActionButtonViewID(), binder.getIconViewID(),
          binder.getScreenshotViewID());
    } catch (Throwable t) {
      // Binding is best effort; failures are ignored.
    }
  }

  public interface NativeAdListener {

    void onFailure(String message);

    void onExposure();

    void onClick();

    void onAdLoaded();
  }

  public NativeAdHolder(String name) throws NoSuchMethodException, InvocationTargetException, IllegalAccessException, InstantiationException {
    JniLib1729765002.cV(this, name, 1572);
  }

  public final void registerView(ViewGroup view, List<View> clickViews) throws NoSuchMethodException, InvocationTargetException, IllegalAccessException {
    JniLib1729765002.cV(this, view, clickViews, 1563);
  }

  public final String getTitle() {
    return (String) JniLib1729765002.cL(this, 1562);
  }

  public final String getDescription() {
    return (String) JniLib1729765002.cL(this, 1565);
  }

  public final void setAdListener(NativeAdListener listener) throws InvocationTargetException, IllegalAccessException {
    JniLib1729765002.cV(this, listener, 1564);
  }

  public final String getActionText() throws NoSuchMethodException, InvocationTargetException, IllegalAccessException {
    return (String) JniLib1729765002.cL(this, 1566);
  }

  public final String getAdSource() throws NoSuchMethodException, InvocationTargetException, IllegalAccessException {
    return (String) JniLib1729765002.cL(this, 1567);
  }

  public final String getAdvertiser() throws NoSuchMethodException, InvocationTargetException, IllegalAccessException {
    return (String) JniLib1729765002.cL(this, 1568);
  }

  public final void release() throws NoSuchMethodException, InvocationTargetException, IllegalAccessException {
    JniLib1729765002.cV(this, 1569);
  }

  public final Drawable getIcon() {
    return (Drawable) JniLib1729765002.cL(this, 1570);
  }

  public final Drawable getImage() {
    return (Drawable) JniLib1729765002.cL(this, 1571);
  }

  // The SDK ad's image addresses, which the splash loads itself
  public final String getIconUrl() {
    return readUrl("getIconUrl");
  }

  public final String getCoverUrl() {
    return readUrl("getCoverUrl");
  }

  /**
   * Calls the named public no-argument getter on target and casts its result to String. A missing
   * method, a null target, an exception in the getter or a non-String result all return null
   * instead of throwing.
   */
  private String readUrl(String getter) {
    try {
      return (String) this.target.getClass().getMethod(getter).invoke(this.target);
    } catch (Throwable t) {
      return null;
    }
  }

}
