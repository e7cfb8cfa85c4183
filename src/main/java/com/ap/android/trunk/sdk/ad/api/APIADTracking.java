/*
 * parse fills two tables from one tracking JSON object. Integer keys store their raw JSONArray in
 * progressUrls. Keys that match an event name store a copied list of url strings in eventUrls.
 * getTrackingUrls reads only the event table; progressUrls is a public map that callers read
 * directly.
 */
package com.ap.android.trunk.sdk.ad.api;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * The tracking urls of an own-demand ad: per event, and per percent of video played.
 */
public final class APIADTracking {

    public enum API_TRACK_EVENT {
        DOWNLOAD_QUEUED, DOWNLOAD_STARTED, DOWNLOAD_COMPLETED
    }

    public static final class TrackingUrls {
        public final List<String> urls = new ArrayList<>();
    }

    private final Map<API_TRACK_EVENT, TrackingUrls> eventUrls = new EnumMap<>(API_TRACK_EVENT.class);
    public HashMap<Integer, Object> progressUrls = new HashMap<>();

    public APIADTracking() {
    }

    // Keys are the event names, or the percent of the video for progress urls; values are url arrays
    public void parse(JSONObject json) {
        for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
            String key = keys.next();
            // A key whose value isn't an array is skipped, for both tables.
            JSONArray urls = json.optJSONArray(key);
            if (urls == null) {
                continue;
            }
            try {
                // Integer.parseInt takes any signed integer, so "50" and "+50" both land on key 50
                // and the later one replaces the earlier. The value stays a JSONArray, not a list
                // of strings.
                progressUrls.put(Integer.parseInt(key), urls);
                continue;
            } catch (NumberFormatException notPercent) {
            }
            for (API_TRACK_EVENT event : API_TRACK_EVENT.values()) {
                // Names match ignoring case, so "download_started" selects DOWNLOAD_STARTED; a key
                // that matches no event and isn't an integer is dropped without notice.
                if (event.name().equalsIgnoreCase(key)) {
                    TrackingUrls trackingUrls = new TrackingUrls();
                    for (int i = 0; i < urls.length(); i++) {
                        trackingUrls.urls.add(urls.optString(i));
                    }
                    // A repeated event key replaces the list stored before it.
                    eventUrls.put(event, trackingUrls);
                }
            }
        }
    }

    public TrackingUrls getTrackingUrls(API_TRACK_EVENT event) {
        // Null when the parsed JSON had no array for this event.
        return eventUrls.get(event);
    }
}
