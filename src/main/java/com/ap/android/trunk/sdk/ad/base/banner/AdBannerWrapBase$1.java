/*
 * Listens for show-state changes of a banner view and hands each event to JniLib1729765002.cV
 * under a fixed index, together with the wrapper, click info and view group given at construction;
 * exposure-change events go nowhere.
 */
package com.ap.android.trunk.sdk.ad.base.banner;

import android.view.View;
import android.view.ViewGroup;

import com.ap.android.trunk.sdk.ad.api.ClickInfo;
import com.ap.android.trunk.sdk.ad.utils.ExposureView;
import com.fort.andJni.JniLib1729765002;

final class AdBannerWrapBase$1 implements ExposureView.ViewShowStateListener {
  ClickInfo clickInfo;
  ViewGroup group;
  AdBannerWrapBase wrapBase;

  AdBannerWrapBase$1(AdBannerWrapBase wrapBase, ClickInfo clickInfo, ViewGroup group) {
    JniLib1729765002.cV(this, wrapBase, clickInfo, group, 580);
  }

  @Override
  public final void onShown() {
    JniLib1729765002.cV(this, 577);
  }

  @Override
  public final void onViewVisible(View visibleView) {
    JniLib1729765002.cV(this, visibleView, 578);
  }

  /**
   * Kept empty, so toggling exposure reaches neither the native call nor the wrapper.
   */
  @Override
  public final void onExposureChanged(boolean exposured) {
  }

  @Override
  public final void onHidden() {
    JniLib1729765002.cV(this, 579);
  }
}
