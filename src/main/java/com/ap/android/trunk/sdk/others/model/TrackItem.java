/*
 * One tracking entry's {type, url}: a missing type gives 0 and a missing url gives null.
 */
package com.ap.android.trunk.sdk.others.model;

import org.json.JSONObject;

public final class TrackItem {
    public final int type;
    public final String url;

    public TrackItem(JSONObject json) {
        type = json.optInt("type");
        url = json.optString("url", null);
    }
}
