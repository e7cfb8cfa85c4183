/*
 * Stand-in for the OM SDK (IAB Open Measurement, partner build), which is not served here: it
 * keeps what the SDK hands it so the ad code runs, and measures nothing.
 */
package com.iab.omid.library.bluexadai.adsession.media;

import com.iab.omid.library.bluexadai.adsession.AdSession;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Keeps the names of the media events it is sent, in order.
 */
public final class MediaEvents {

    public final AdSession adSession;
    public final List<String> events = new CopyOnWriteArrayList<>();

    public MediaEvents(AdSession adSession) {
        this.adSession = adSession;
    }

    public static MediaEvents createMediaEvents(AdSession adSession) {
        if (adSession == null) {
            throw new IllegalArgumentException("AdSession is null");
        }
        return new MediaEvents(adSession);
    }

    /**
     * The volume goes unchecked here, unlike the OM SDK, which throws IllegalArgumentException for
     * a volume outside 0 to 1.
     */
    public void start(float duration, float volume) {
        if (duration <= 0) {
            throw new IllegalArgumentException("Invalid Media duration");
        }
        events.add("start");
    }

    public void firstQuartile() {
        events.add("firstQuartile");
    }

    public void midpoint() {
        events.add("midpoint");
    }

    public void thirdQuartile() {
        events.add("thirdQuartile");
    }

    public void complete() {
        events.add("complete");
    }

    public void pause() {
        events.add("pause");
    }

    public void resume() {
        events.add("resume");
    }

    public void volumeChange(float volume) {
        events.add("volumeChange");
    }

    public void playerStateChange(PlayerState state) {
        events.add("playerStateChange:" + state);
    }

    public void adUserInteraction(InteractionType type) {
        events.add("adUserInteraction:" + type);
    }
}
