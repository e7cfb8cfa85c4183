/*
 * Exercises the VAST parser on three kinds of input: an inline document, a chain of wrapper
 * documents fetched over HTTP from a local server, and broken XML. The asynchronous entry point
 * reports through a LoadCallback with either an InLine or an AdError. The parse helper collects
 * whichever one arrives, so each test casts it to the type it expects.
 */
package com.alsatro.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.alsatro.sdk.adload.VastParser;
import com.alsatro.sdk.ads.bean.VAST;
import com.alsatro.sdk.callback.LoadCallback;
import com.alsatro.sdk.common.error.AdError;
import com.alsatro.sdk.common.error.BxErrorCode;
import com.alsatro.server.AdPlatformServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class VastParserTest {

    /**
     * A complete inline ad with one linear creative and one companion creative. The impression URL
     * is padded with spaces inside CDATA so the tests can check that it comes back trimmed.
     */
    static final String INLINE = "<VAST version=\"4.0\"><Ad id=\"a1\"><InLine><AdSystem>bx</AdSystem>"
        + "<AdTitle>Game</AdTitle><Description>Play now</Description>"
        + "<Impression><![CDATA[ http://t/imp ]]></Impression>"
        + "<AdVerifications><Verification vendor=\"iab.com-omid\"><JavaScriptResource><![CDATA[http://v/omid.js]]></JavaScriptResource>"
        + "<VerificationParameters>p=1</VerificationParameters></Verification></AdVerifications>"
        + "<Creatives><Creative><Linear><Duration>00:00:15</Duration>"
        + "<TrackingEvents><Tracking event=\"start\">http://t/start</Tracking><Tracking event=\"complete\">http://t/complete</Tracking></TrackingEvents>"
        + "<VideoClicks><ClickThrough>http://store/app</ClickThrough><ClickTracking>http://t/click</ClickTracking></VideoClicks>"
        + "<MediaFiles><MediaFile type=\"video/mp4\" width=\"640\" height=\"360\">http://cdn/v.mp4</MediaFile></MediaFiles></Linear></Creative>"
        + "<Creative><CompanionAds><Companion><StaticResource>http://cdn/end.png</StaticResource>"
        + "<TrackingEvents><Tracking event=\"creativeView\">http://t/cv</Tracking></TrackingEvents>"
        + "<CompanionClickTracking>http://t/cclick</CompanionClickTracking></Companion></CompanionAds></Creative>"
        + "</Creatives></InLine></Ad></VAST>";

    /**
     * A wrapper with a single impression and an error URL that points at target; target sits in
     * CDATA, so ampersands in a query string need no escaping.
     */
    static String wrapper(String impression, String target) {
        return "<VAST version=\"4.0\"><Ad><Wrapper><AdSystem>w</AdSystem><Impression>" + impression + "</Impression>"
            + "<Error>http://t/err</Error><VASTAdTagURI><![CDATA[" + target + "]]></VASTAdTagURI></Wrapper></Ad></VAST>";
    }

    /** Parses on the SDK's executor and waits for the callback on the main looper. */
    static Object parse(String xml) {
        // Holds the InLine or AdError the callback delivers and stays null until then, which is
        // the condition the wait below polls.
        AtomicReference<Object> result = new AtomicReference<>();
        VastParser.getInstance().parseAsync(xml, new LoadCallback() {
            @Override
            public void onSuccess(VAST.Ad.InLine inLine) {
                result.set(inLine);
            }

            @Override
            public void onError(AdError error) {
                result.set(error);
            }
        });
        // The callback is delivered on the main looper, so the wait has to run that looper for the
        // result to appear.
        Await.onMain("VAST callback", () -> result.get() != null);
        return result.get();
    }

    @Test
    public void inlineFillsCreativesTrackingClicksCompanionAndOmParams() {
        VAST.Ad.InLine inLine = (VAST.Ad.InLine) parse(INLINE);
        assertEquals("Game", inLine.getAdTitle());
        assertEquals("Play now", inLine.getDescription());
        // The padded CDATA value comes back trimmed, as a one-element list.
        assertEquals(Arrays.asList("http://t/imp"), inLine.getImpList());
        // The Verification element's vendor, script URL and parameters all land in the InLine's
        // params.
        assertEquals("iab.com-omid", inLine.getParams().getVendorKey());
        assertEquals("http://v/omid.js", inLine.getParams().getVerifyUrl());
        assertEquals("p=1", inLine.getParams().getVerifyParams());

        VAST.Ad.InLine.Creatives.Creative.Linear linear = inLine.getCreatives().getCreativeList().get(0).getLinear();
        VAST.Ad.InLine.Creatives.Creative.Linear.MediaFiles.MediaFile file = linear.getMediaFiles().getMediaFileList().get(0);
        assertEquals("video/mp4", file.getType());
        assertEquals("http://cdn/v.mp4", file.getVideoUrl());
        assertEquals(2, linear.getTrackingEvents().getTrackingList().size());
        // Tracking events keep document order, so index one is the complete event.
        assertEquals("complete", linear.getTrackingEvents().getTrackingList().get(1).getEvent());
        assertEquals("http://t/complete", linear.getTrackingEvents().getTrackingList().get(1).getUrl());
        assertEquals("http://store/app", linear.getVideoClicks().getClickThrough());
        assertEquals(Arrays.asList("http://t/click"), linear.getVideoClicks().getClickTrackingList());

        VAST.Ad.InLine.Creatives.Creative second = inLine.getCreatives().getCreativeList().get(1);
        // The second creative has only companion ads, so its linear part is null.
        assertNull(second.getLinear());
        VAST.Ad.InLine.Creatives.Creative.CompanionAds.Companion companion = second.getCompanionAds().getCompanion();
        assertEquals("http://cdn/end.png", companion.getStaticResource());
        assertEquals("http://t/cclick", companion.getCompanionClickTracking());
        assertEquals("creativeView", companion.getTrackingEvents().getTrackingList().get(0).getEvent());
    }

    @Test
    public void wrapperChainIsFollowedOverHttpAndImpressionsMergeParentFirst() throws Exception {
        AdPlatformServer server = new AdPlatformServer();
        try {
            // The chain for this test runs from the outer wrapper w1 to /vast/w2 and on to
            // /vast/inline, and each level adds its own impression.
            server.documents.put("/vast/inline", INLINE);
            server.documents.put("/vast/w2", wrapper("http://t/imp-w2", server.url("/vast/inline")));
            VAST.Ad.InLine inLine = (VAST.Ad.InLine) parse(wrapper("http://t/imp-w1", server.url("/vast/w2")));
            // Impressions are merged outermost first: w1, then w2, then the inline ad's own.
            assertEquals(Arrays.asList("http://t/imp-w1", "http://t/imp-w2", "http://t/imp"), inLine.getImpList());
            assertEquals("Game", inLine.getAdTitle());

            AdError missing = (AdError) parse(wrapper("http://t/imp-w1", server.url("/vast/gone")));
            // A wrapper whose target the server does not serve ends in REQUEST_FAILED rather than
            // a parse error.
            assertEquals(BxErrorCode.REQUEST_FAILED.getCode(), missing.getCode());
        } finally {
            // Stopping the server in finally frees it even when an assertion above fails.
            server.stop();
        }
    }

    @Test
    public void brokenOrEmptyDocumentsReachOnError() {
        // InLine is never closed, so the XML is malformed and parsing fails outright.
        AdError broken = (AdError) parse("<VAST version=\"4.0\"><Ad><InLine></Ad></VAST>");
        assertEquals(BxErrorCode.HTTP_RESPONSE_PARSE_FAILED.getCode(), broken.getCode());
        // Well-formed VAST with no Ad gives a load failure, a different code from the one for
        // malformed XML.
        AdError noAd = (AdError) parse("<VAST version=\"4.0\"></VAST>");
        assertEquals(BxErrorCode.AD_LOAD_FAILED.getCode(), noAd.getCode());
        // The synchronous path reports broken input as null rather than throwing.
        assertNull(VastParser.getInstance().parseSync("<VAST><Ad>"));
    }
}
