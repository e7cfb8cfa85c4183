/*
 * A screen implements both getters so that the close metric can record its stage and its played
 * time.
 */
package com.alsatro.sdk.tracking;

/**
 * What the close metric reads from the screen being closed.
 */
public interface AdCloseInfo {
    String getCloseStageForMetrics();

    long getCurrentPlayedDurationMs();
}
