/*
 * Builds a call-to-action banner from a parsed VAST inline ad and checks it in a Robolectric
 * activity. The banner shows the offer's title and description, its button runs the supplied
 * action, and its close control hides it. The ad comes from VastParserTest.INLINE, so any change
 * to that fixture changes what this test expects.
 */
package com.alsatro.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alsatro.sdk.adload.VastParser;
import com.alsatro.sdk.ads.R;
import com.alsatro.sdk.ads.bean.MultiCreativeMaterial;
import com.alsatro.sdk.ads.bean.VAST;
import com.alsatro.sdk.cta.ClickBannerData;
import com.alsatro.sdk.cta.CtaBannerBuilder;
import com.alsatro.sdk.cta.CtaBannerConfig;
import com.alsatro.sdk.cta.CtaBannerController;
import com.alsatro.sdk.cta.Dismissible;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicInteger;

/** The call-to-action banner over a video ad, built from its VAST offer. */
@RunWith(RobolectricTestRunner.class)
public class CtaBannerTest {

    @Test
    public void bannerShowsTheOffersTextAndRunsTheActionUntilClosed() {
        VAST.Ad.InLine inLine = VastParser.getInstance().parseSync(VastParserTest.INLINE).getAd().getInLine();
        MultiCreativeMaterial material = new MultiCreativeMaterial();
        material.setFirstInLine(inLine);
        // Only the first creative's video clicks are passed, and in the fixture that creative is
        // the linear one whose ClickThrough is the store link.
        material.setFirstVideoClicks(inLine.getCreatives().getCreativeList().get(0).getLinear().getVideoClicks());
        ClickBannerData data = CtaBannerBuilder.build(material, 0, null);
        // The banner's action URL is the fixture's ClickThrough value, not its click tracking URL.
        assertEquals("http://store/app", data.ctaUrl);

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout stage = new FrameLayout(activity);
        activity.setContentView(stage);
        AtomicInteger clicks = new AtomicInteger();
        // The method reference is the action, so the counter goes up each time the banner's button
        // fires it.
        Dismissible banner = CtaBannerController.show(activity, stage, data, CtaBannerConfig.defaults(null), clicks::incrementAndGet);
        assertTrue(banner.isShowing());
        assertEquals("Game", ((TextView) stage.findViewById(R.id.bx_ads_cta_banner_title)).getText().toString());
        assertEquals("Play now", ((TextView) stage.findViewById(R.id.bx_ads_cta_banner_subtitle)).getText().toString());

        stage.findViewById(R.id.bx_ads_cta_banner_btn).performClick();
        assertEquals(1, clicks.get());
        stage.findViewById(R.id.bx_ads_cta_banner_close).performClick();
        assertFalse(banner.isShowing());
    }
}
