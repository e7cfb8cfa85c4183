/*
 * Stand-in for the OM SDK (IAB Open Measurement, partner build), which is not served here: it
 * keeps what the SDK hands it so the ad code runs, and measures nothing.
 */
package com.iab.omid.library.bluexadai.adsession;

import android.view.View;

import com.iab.omid.library.bluexadai.Omid;

import java.util.ArrayList;
import java.util.List;

public final class AdSession {

    public final AdSessionConfiguration configuration;
    public final AdSessionContext context;
    public final List<View> friendlyObstructions = new ArrayList<>();
    public View adView;
    public boolean started;
    public boolean finished;
    public boolean impressionOccurred;

    public AdSession(AdSessionConfiguration configuration, AdSessionContext context) {
        this.configuration = configuration;
        this.context = context;
    }

    public static AdSession createAdSession(AdSessionConfiguration configuration, AdSessionContext context) {
        if (!Omid.isActive()) {
            throw new IllegalStateException("Method called before OM SDK activation");
        }
        return new AdSession(configuration, context);
    }

    public void registerAdView(View adView) {
        if (!finished) {
            this.adView = adView;
        }
    }

    public void addFriendlyObstruction(View view, FriendlyObstructionPurpose purpose, String reason) {
        if (!finished && view != null && !friendlyObstructions.contains(view)) {
            friendlyObstructions.add(view);
        }
    }

    /**
     * Only sets a flag here, while the OM SDK's start begins measuring the registered ad view.
     */
    public void start() {
        if (!finished) {
            started = true;
        }
    }

    /**
     * Only clears local state here, while the OM SDK's finish also ends the session's measurement.
     */
    public void finish() {
        finished = true;
        adView = null;
        friendlyObstructions.clear();
    }
}
