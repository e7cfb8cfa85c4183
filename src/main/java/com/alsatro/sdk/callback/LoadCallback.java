/*
 * Every method has an empty default, so an implementer overrides only the outcomes it uses. A call
 * to a method that is not overridden does nothing, so an error reaching an implementation without
 * onError is lost.
 */
package com.alsatro.sdk.callback;

import com.alsatro.sdk.ads.bean.VAST;
import com.alsatro.sdk.common.error.AdError;

import java.util.List;

/**
 * Result of an ad load: a parsed VAST InLine (from VastParser, or at the end of a wrapper chain),
 * several InLines, an image ad that is ready, or an error. Implementers override what they use.
 */
public interface LoadCallback {

    default void onSuccess(VAST.Ad.InLine inLine) {
    }

    default void onLoaded(List<VAST.Ad.InLine> inLines) {
    }

    default void onReady() {
    }

    default void onComplete() {
    }

    default void onError(AdError error) {
    }
}
