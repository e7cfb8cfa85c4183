/*
 * Calls access$37500 twice with image suppliers: an empty list, then a single image. The
 * overridden failure callback records isRequestFailure, so one true entry means only the empty
 * list failed, and it failed as a request failure.
 */
package com.ap.android.trunk.sdk.ad.platform.pangle;

import static org.junit.Assert.assertEquals;

import com.ap.android.trunk.sdk.ad.api.APIBaseAD;
import com.bytedance.sdk.openadsdk.TTImage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

// The pangle splash is drawn from its feed ad's first image; a feed ad without images fails the load.
@RunWith(RobolectricTestRunner.class)
public class PangleSplashAdapterTest {

    @Test
    public void feedAdWithoutImagesFailsTheRequest() {
        final List<Boolean> failures = new ArrayList<>();
        PangleSplashAdapter adapter = new PangleSplashAdapter() {
            @Override
            public void callbackAdRequestOrLoadFailed(APIBaseAD ad, String message, boolean isRequestFailure) {
                failures.add(isRequestFailure);
            }
        };

        PangleSplashAdapter.access$37500(adapter, () -> Collections.<TTImage>emptyList());
        // A list with one image adds no failure entry, so a single image is enough to go on.
        PangleSplashAdapter.access$37500(adapter, () -> Collections.<TTImage>singletonList(() -> "http://127.0.0.1:9/cover.png"));

        assertEquals(Collections.singletonList(true), failures);
    }
}
