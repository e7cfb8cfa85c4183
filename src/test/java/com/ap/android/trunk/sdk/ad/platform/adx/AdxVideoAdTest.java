/*
 * Feeds three load-size events to the progress listener and counts how many reach
 * reportAdVideoProgress, which the anonymous ad overrides to record the value. The points are 25
 * and 50, and the third argument falls 75, 60, 50. The test expects exactly two reports, so not
 * every event produces one.
 */
package com.ap.android.trunk.sdk.ad.platform.adx;

import static org.junit.Assert.assertEquals;

import com.ap.android.trunk.sdk.ad.api.ClickInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

// The adx video adapter reports playback progress when it reaches one of the slot's points.
@RunWith(RobolectricTestRunner.class)
public class AdxVideoAdTest {

    @Test
    public void progressIsReportedAtTheSlotsPointsOnly() {
        final List<Double> reported = new ArrayList<>();
        AdxVideoAd ad = new AdxVideoAd() {
            @Override
            public void reportAdVideoProgress(ClickInfo clickInfo, double progress) {
                reported.add(progress);
            }
        };
        ad.videoPlayProgressReportPoints = new int[]{25, 50};
        AdxNativeProgressListener listener = new AdxNativeProgressListener(ad);
        // The field is assigned as well as passing the ad to the constructor, so the listener
        // reports to this overriding ad.
        listener.adxVideoAd = ad;

        listener.onLoadSize(null, 100, 75);
        listener.onLoadSize(null, 100, 60);
        listener.onLoadSize(null, 100, 50);

        assertEquals(2, reported.size());
    }
}
