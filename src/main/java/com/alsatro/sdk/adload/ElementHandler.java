/*
 * Builds the InLine part of a parsed VAST tree one start tag at a time. The caller passes each tag
 * name, and the fields creative, linear and companion remember the elements most recently opened
 * so that child tags attach to them. Opening a Creative clears the inner two, and opening a Linear
 * clears companion, so stale elements never receive a later creative's data. Text elements are
 * read with nextText, which moves the parser to the element's end tag. Call reset before reusing
 * an instance for another document.
 */
package com.alsatro.sdk.adload;

import com.alsatro.sdk.ads.bean.VAST;
import com.alsatro.sdk.common.ErrorLogger;
import com.alsatro.sdk.omsdk.OMParams;

import org.xmlpull.v1.XmlPullParser;

import java.util.List;

/**
 * @describe : 解析InLine内容(Creatives, Linear, Companion, AdVerifications)
 * Tags are read in document order; the elements most recently opened receive their children.
 */
public class ElementHandler {

    /**
     * True while inside a Verification block; VastParser clears it when the block closes.
     */
    public boolean verifiable;

    /**
     * The Creative most recently opened; Linear and CompanionAds tags are ignored while it is
     * null.
     */
    public VAST.Ad.InLine.Creatives.Creative creative;
    public VAST.Ad.InLine.Creatives.Creative.Linear linear;
    /**
     * Set by a Companion tag; while it is non-null it takes TrackingEvents and Tracking ahead of
     * linear, so tracking after a Companion goes to the Companion even inside a Creative that also
     * has a Linear.
     */
    public VAST.Ad.InLine.Creatives.Creative.CompanionAds.Companion companion;

    public void reset() {
        verifiable = false;
        creative = null;
        linear = null;
        companion = null;
    }

    /**
     * Tracking goes to the Companion or Linear that is open, so several Creatives parse alike
     * whatever the count of closed TrackingEvents blocks (depth).
     */
    public void handleElement(XmlPullParser parser, VAST vast, List<VAST.Ad.InLine.Creatives.Creative> creatives, int depth, String name) {
        try {
            VAST.Ad ad = VastCommonParser.getAd(vast);
            // Tags are ignored until an Ad exists, and after that until an InLine tag has created
            // the InLine.
            if (ad == null || name == null) {
                return;
            }
            if (VastCommonParser.isTagEqual(name, "InLine")) {
                // A second InLine tag replaces the first, dropping what was parsed into it.
                ad.setInLine(new VAST.Ad.InLine());
                return;
            }
            VAST.Ad.InLine inLine = ad.getInLine();
            if (inLine == null) {
                return;
            }
            if (VastCommonParser.isTagEqual(name, "AdTitle")) {
                inLine.setAdTitle(parser.nextText().trim());
            } else if (VastCommonParser.isTagEqual(name, "Description")) {
                inLine.setDescription(parser.nextText().trim());
            } else if (VastCommonParser.isTagEqual(name, "Creatives")) {
                VAST.Ad.InLine.Creatives list = new VAST.Ad.InLine.Creatives();
                // Later Creative tags append to the same list object the caller passed, the one
                // given here.
                list.setCreativeList(creatives);
                inLine.setCreatives(list);
            } else if (VastCommonParser.isTagEqual(name, "Creative")) {
                creative = new VAST.Ad.InLine.Creatives.Creative();
                // Clearing the inner elements keeps a previous Creative's Linear or Companion from
                // collecting this Creative's tags.
                linear = null;
                companion = null;
                creatives.add(creative);
            } else if (VastCommonParser.isTagEqual(name, "Linear") && creative != null) {
                linear = new VAST.Ad.InLine.Creatives.Creative.Linear();
                companion = null;
                creative.setLinear(linear);
            } else if (VastCommonParser.isTagEqual(name, "MediaFiles") && linear != null) {
                linear.setMediaFiles(new VAST.Ad.InLine.Creatives.Creative.Linear.MediaFiles());
            } else if (VastCommonParser.isTagEqual(name, "MediaFile") && linear != null && linear.getMediaFiles() != null) {
                VAST.Ad.InLine.Creatives.Creative.Linear.MediaFiles.MediaFile file = new VAST.Ad.InLine.Creatives.Creative.Linear.MediaFiles.MediaFile();
                file.setType(parser.getAttributeValue(null, "type"));
                file.setVideoUrl(parser.nextText().trim());
                linear.getMediaFiles().getMediaFileList().add(file);
            } else if (VastCommonParser.isTagEqual(name, "TrackingEvents")) {
                // Companion is checked first; when neither element is open, the block is ignored
                // and its Tracking children find no list.
                if (companion != null) {
                    companion.setTrackingEvents(new VAST.Ad.InLine.Creatives.Creative.CompanionAds.Companion.TrackingEvents());
                } else if (linear != null) {
                    linear.setTrackingEvents(new VAST.Ad.InLine.Creatives.Creative.Linear.TrackingEvents());
                }
            } else if (VastCommonParser.isTagEqual(name, "Tracking")) {
                String event = parser.getAttributeValue(null, "event");
                // nextText is read even when no list accepts the tracking entry, so the parser
                // still moves past the element.
                String url = parser.nextText().trim();
                if (companion != null && companion.getTrackingEvents() != null) {
                    VAST.Ad.InLine.Creatives.Creative.CompanionAds.Companion.TrackingEvents.Tracking tracking = new VAST.Ad.InLine.Creatives.Creative.CompanionAds.Companion.TrackingEvents.Tracking();
                    tracking.event = event;
                    tracking.url = url;
                    companion.getTrackingEvents().getTrackingList().add(tracking);
                } else if (linear != null && linear.getTrackingEvents() != null) {
                    VAST.Ad.InLine.Creatives.Creative.Linear.TrackingEvents.Tracking tracking = new VAST.Ad.InLine.Creatives.Creative.Linear.TrackingEvents.Tracking();
                    tracking.setEvent(event);
                    tracking.setUrl(url);
                    linear.getTrackingEvents().getTrackingList().add(tracking);
                }
            } else if (VastCommonParser.isTagEqual(name, "VideoClicks") && linear != null) {
                linear.setVideoClicks(new VAST.Ad.InLine.Creatives.Creative.Linear.VideoClicks());
            } else if (VastCommonParser.isTagEqual(name, "ClickThrough") && linear != null && linear.getVideoClicks() != null) {
                linear.getVideoClicks().setClickThrough(parser.nextText().trim());
            } else if (VastCommonParser.isTagEqual(name, "ClickTracking") && linear != null && linear.getVideoClicks() != null) {
                linear.getVideoClicks().getClickTrackingList().add(parser.nextText().trim());
            } else if (VastCommonParser.isTagEqual(name, "CompanionAds") && creative != null) {
                creative.setCompanionAds(new VAST.Ad.InLine.Creatives.Creative.CompanionAds());
            } else if (VastCommonParser.isTagEqual(name, "Companion") && creative != null && creative.getCompanionAds() != null) {
                // The new Companion becomes the open one and is set on the current CompanionAds.
                companion = new VAST.Ad.InLine.Creatives.Creative.CompanionAds.Companion();
                creative.getCompanionAds().setCompanion(companion);
            } else if (VastCommonParser.isTagEqual(name, "StaticResource") && companion != null) {
                companion.setStaticResource(parser.nextText().trim());
            } else if (VastCommonParser.isTagEqual(name, "HTMLResource") && companion != null) {
                companion.setHtmlResource(parser.nextText().trim());
            } else if (VastCommonParser.isTagEqual(name, "CompanionClickTracking") && companion != null) {
                companion.companionClickTracking = parser.nextText().trim();
            } else if (VastCommonParser.isTagEqual(name, "AdVerifications")) {
                inLine.setParams(new OMParams());
            } else if (VastCommonParser.isTagEqual(name, "Verification") && inLine.getParams() != null) {
                // verifiable is raised only once AdVerifications has created the params, so the
                // two resource tags below write into an existing params object.
                verifiable = true;
                inLine.getParams().setVendorKey(parser.getAttributeValue(null, "vendor"));
            } else if (VastCommonParser.isTagEqual(name, "JavaScriptResource") && verifiable) {
                inLine.getParams().setVerifyUrl(parser.nextText().trim());
            } else if (VastCommonParser.isTagEqual(name, "VerificationParameters") && verifiable) {
                inLine.getParams().setVerifyParams(parser.nextText().trim());
            }
        } catch (Throwable e) {
            // Any failure, including a malformed text element, is logged and ends only this call;
            // the elements opened so far stay in place.
            ErrorLogger.log("VAST ElementHandler 解析数据异常 : ", e);
        }
    }
}
