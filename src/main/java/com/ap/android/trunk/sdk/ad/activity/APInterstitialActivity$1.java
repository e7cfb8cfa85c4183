/*
 * An ActivityWatcher bound to a key that also keeps the view, ad id and context it was built with,
 * for use when its two callbacks fire. onReady passes on only this instance, and onActivityReady
 * adds the activity, each with its own number.
 */
package com.ap.android.trunk.sdk.ad.activity;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.fort.andJni.JniLib1729765002;

final class APInterstitialActivity$1 extends APInterstitialActivity.ActivityWatcher {
    final View view;
    final String adId;
    final Context context;

    APInterstitialActivity$1(String key, View view, String adId, Context context) {
        // The parent constructor runs before the three fields are assigned, so anything it starts
        // sees view, adId and context as still null.
        super(key);
        this.view = view;
        this.adId = adId;
        this.context = context;
    }

    @Override
    final void onReady() {
        JniLib1729765002.cV(this, 236);
    }

    @Override
    final void onActivityReady(Activity activity) {
        JniLib1729765002.cV(this, activity, 237);
    }
}
