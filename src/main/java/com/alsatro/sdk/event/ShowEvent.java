package com.alsatro.sdk.event;

/**
 * A banner part about to be shown (an image or a video delegate), as handed to the banner's show
 * listener.
 */
public interface ShowEvent {
}
