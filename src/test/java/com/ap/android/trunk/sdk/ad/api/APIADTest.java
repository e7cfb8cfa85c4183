/*
 * Robolectric tests of APIAD's tracking callbacks. Each test builds an APIAD directly and fills
 * only the fields the callback reads. It then calls the callback and checks the events recorded or
 * the tracking map left behind.
 */
package com.ap.android.trunk.sdk.ad.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.ap.android.trunk.sdk.others.database.CacheRecord;
import com.ap.android.trunk.sdk.others.model.AdInfo;
import com.ap.android.trunk.sdk.others.model.ThirdPartyEventHandler;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

// Own-demand ad tracking: the download service finds the ad by its source and reports the saved
// record; the video screen reports progress as the time remaining, and a tick may pass a mark. APIAD.parse reads hidden keys, so the test fills the ad.
@RunWith(RobolectricTestRunner.class)
public class APIADTest {

    @Test
    public void recordedDownloadTellsThePackagesThirdPartyOnce() {
        // Once its requestId is set, APIBaseAD.find returns this very ad for that id and null for
        // an unknown one.
        APIAD ad = new APIAD();
        ad.requestId = "req-1";
        final List<String> events = new ArrayList<>();
        // Two handlers keyed by package name; only the one matching the record's path,
        // com.example.game, may fire.
        ad.eventHandlers.add(new ThirdPartyEventHandler("com.example.game", (event, rect) -> events.add(event.name())));
        ad.eventHandlers.add(new ThirdPartyEventHandler("com.example.other", (event, rect) -> events.add("other")));
        CacheRecord record = new CacheRecord();
        record.url = "/files/game.apk";
        record.path = "com.example.game";
        record.mime = "key";
        record.extra = "req-1";

        assertSame(ad, APIBaseAD.find("req-1"));
        assertNull(APIBaseAD.find("req-2"));
        // The record is delivered twice, once through find and once directly. Only one
        // DOWNLOAD_COMPLETED may result, and the matched handler is removed, leaving one.
        APIBaseAD.find(record.extra).onDownloadRecorded(record);
        ad.onDownloadRecorded(record);

        assertEquals(Collections.singletonList("DOWNLOAD_COMPLETED"), events);
        assertEquals(1, ad.eventHandlers.size());
    }

    @Test
    public void videoProgressFiresEachPercentOnce() throws Exception {
        APIAD ad = new APIAD();
        ad.adInfo = new AdInfo();
        ad.adInfo.tracking = new APIADTracking();
        // The keys "50" and "75" are parsed into progressUrls as integer marks.
        ad.adInfo.tracking.parse(new org.json.JSONObject()
                .put("50", new JSONArray().put("http://127.0.0.1:9/half"))
                .put("75", new JSONArray().put("http://127.0.0.1:9/three-quarters")));

        // Progress is the time remaining: 60 of 100 left means 40% played, so neither mark is
        // passed and both stay.
        ad.onVideoProgress(100, 60);
        assertEquals(2, ad.adInfo.tracking.progressUrls.size());
        // 50 left means 50% played, so the 50 mark fires and is removed, leaving only 75 with its
        // URL array.
        ad.onVideoProgress(100, 50);

        assertEquals(Collections.singleton(75), ad.adInfo.tracking.progressUrls.keySet());
        assertTrue(ad.adInfo.tracking.progressUrls.get(75) instanceof JSONArray);
        // 24 left means 76% played, which passes 75, so the map ends empty.
        ad.onVideoProgress(100, 24);
        assertTrue(ad.adInfo.tracking.progressUrls.isEmpty());
    }
}
