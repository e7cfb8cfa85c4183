/*
 * Keeps the template JSONObject by reference; readers parse it themselves.
 */
package com.ap.android.trunk.sdk.others.model;

import org.json.JSONObject;

/** The template part of an own-demand ad, kept as sent. */
public final class AdTemplate {
    public final JSONObject json;

    public AdTemplate(JSONObject json) {
        this.json = json;
    }
}
