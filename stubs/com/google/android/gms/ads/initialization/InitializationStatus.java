// Stand-in for Google Mobile Ads' init result (an ad service's API, not rebuilt here): a type only.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
