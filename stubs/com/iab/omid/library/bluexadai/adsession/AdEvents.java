/*
 * Stand-in for the OM SDK (IAB Open Measurement, partner build), which is not served here: it
 * keeps what the SDK hands it so the ad code runs, and measures nothing.
 */
package com.iab.omid.library.bluexadai.adsession;

import com.iab.omid.library.bluexadai.adsession.media.VastProperties;

public final class AdEvents {

    public final AdSession adSession;
    public boolean loaded;
    public VastProperties vastProperties;

    public AdEvents(AdSession adSession) {
        this.adSession = adSession;
    }

    public static AdEvents createAdEvents(AdSession adSession) {
        if (adSession == null) {
            throw new IllegalArgumentException("AdSession is null");
        }
        return new AdEvents(adSession);
    }

    public void impressionOccurred() {
        if (!adSession.started || adSession.finished) {
            throw new IllegalStateException("AdSession is not started");
        }
        adSession.impressionOccurred = true;
    }

    public void loaded() {
        loaded = true;
    }

    public void loaded(VastProperties vastProperties) {
        this.vastProperties = vastProperties;
        loaded = true;
    }
}
