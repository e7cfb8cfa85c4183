// Stand-in for Google Mobile Ads' adapter init callback (the host's side of an adapter's init).
package com.google.android.gms.ads.mediation;

public interface InitializationCompleteCallback {
    void onInitializationSucceeded();

    void onInitializationFailed(String error);
}
