/*
 * Operations an ad unit exposes: attach an Activity, load, show, destroy and set deep-link tips.
 */
package com.ap.android.trunk.sdk.ad.base;

import android.app.Activity;

public interface AdController<T extends AdEventListener> {

    void setActivity(Activity activity);

    void loadAd();

    void showAd();

    void destroy();

    void setDeepLinkTips(String deeplinkTips);
}
