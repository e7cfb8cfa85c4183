/*
 * Lets the handler end its countdown or close the page; pausePlay and resumePlay default to
 * no-ops, for pages without playback.
 */
package com.alsatro.sdk.ads.ui.creative.image;

/**
 * What an {@link ImgCreativeHandler} asks of its page.
 */
public interface ImgCreativeHandlerCallback {

    void onTimeOver();

    void finishActivity();

    default void pausePlay() {
    }

    default void resumePlay() {
    }
}
