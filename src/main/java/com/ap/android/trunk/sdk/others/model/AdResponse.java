/*
 * Reads three optional arrays into typed lists, filled once in the constructor; a list stays empty
 * when its key is missing or isn't an array.
 */
package com.ap.android.trunk.sdk.others.model;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** The creative of an own-demand ad: its buttons, tracking items and materials, each {type, url}. */
public final class AdResponse {
    public final List<AdButton> buttons = new ArrayList<>();
    public final List<TrackItem> trackItems = new ArrayList<>();
    public final List<StreamUtils> materials = new ArrayList<>();

    public AdResponse(JSONObject json) {
        JSONArray array = json.optJSONArray("buttons");
        // array != null is part of the loop condition, so a missing array skips the loop. Every
        // entry must be a JSON object, because optJSONObject returns null otherwise and the item
        // constructor calls methods on it.
        for (int i = 0; array != null && i < array.length(); i++) {
            buttons.add(new AdButton(array.optJSONObject(i)));
        }
        array = json.optJSONArray("trackItems");
        for (int i = 0; array != null && i < array.length(); i++) {
            trackItems.add(new TrackItem(array.optJSONObject(i)));
        }
        array = json.optJSONArray("materials");
        for (int i = 0; array != null && i < array.length(); i++) {
            materials.add(new StreamUtils(array.optJSONObject(i)));
        }
    }
}
