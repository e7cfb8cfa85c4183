/*
 * A single method that the end card calls back into when tapped.
 */
package com.alsatro.sdk.ads.ui.endcard;

/**
 * Told of the first click on an end card.
 */
public interface OnEndCardClickCallback {
    void onEndCardClick();
}
