/*
 * Wraps the given JSONObject without parsing it or copying it.
 */
package com.ap.android.trunk.sdk.others.model;

import org.json.JSONObject;

/** The config part of an own-demand ad, kept as sent (null when absent). */
public final class AdConfig {
    public final JSONObject json;

    public AdConfig(JSONObject json) {
        this.json = json;
    }
}
