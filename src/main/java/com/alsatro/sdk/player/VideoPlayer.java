package com.alsatro.sdk.player;

/**
 * Plays an ad's video.
 */
public class VideoPlayer {
}
