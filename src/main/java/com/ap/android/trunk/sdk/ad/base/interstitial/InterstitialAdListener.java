/*
 * Callbacks for an interstitial being shown, clicked and closed, on top of AdEventListener.
 */
package com.ap.android.trunk.sdk.ad.base.interstitial;

import com.ap.android.trunk.sdk.ad.base.AdEventListener;

public interface InterstitialAdListener extends AdEventListener {

  void onAdClicked();

  void onAdClosed();

  void onAdShown();
}
