/*
 * Holds VAST parsing helpers shared by the parsers. They handle the tags that do not depend on
 * creative content: the VAST root, Ad, AdSystem and Impression. They also include null-safe
 * lookups from a VAST object down to its Ad, InLine and Wrapper. AdSystem and Impression values go
 * to the InLine when one exists, and to the Wrapper otherwise.
 */
package com.alsatro.sdk.adload;

import com.alsatro.sdk.ads.bean.VAST;
import com.alsatro.sdk.common.ErrorLogger;

import org.xmlpull.v1.XmlPullParser;

/**
 * @describe : 公共解析
 */
public class VastCommonParser {

    /**
     * 判断两个XML节点名称是否相同
     */
    public static boolean isTagEqual(String name, String targetName) {
        // Case-insensitive. A null name or a null target gives false.
        return (name != null) && (name.equalsIgnoreCase(targetName));
    }


    /**
     * Returns null if the VAST, its Ad or its InLine is missing.
     */
    public static VAST.Ad.InLine getInLine(VAST vast) {
        VAST.Ad ad = getAd(vast);
        return ad != null ? ad.getInLine() : null;
    }

    public static VAST.Ad.Wrapper getWrapper(VAST vast) {
        VAST.Ad ad = getAd(vast);
        return ad != null ? ad.getWrapper() : null;
    }

    public static VAST.Ad getAd(VAST vast) {
        return vast != null ? vast.getAd() : null;
    }


    //解析公共标签
    public static boolean parseElement(XmlPullParser parser, VAST vast, String name) {
        // Returns true only when one of the four tags was handled, so callers can stop there.
        // Unknown tags, or any exception such as a null vast, give false.
        try {
            if (VastCommonParser.isTagEqual(name, "VAST")) {
                vast.setVASTVersion(parser.getAttributeValue(null, "version"));
                return true;
            } else if (VastCommonParser.isTagEqual(name, "Ad")) {
                // Each Ad tag replaces the Ad stored on the VAST object, so only the last Ad in a
                // document remains.
                VAST.Ad ad = new VAST.Ad();
                ad.setId(parser.getAttributeValue(null, "id"));
                vast.setAd(ad);
                return true;
            } else if (VastCommonParser.isTagEqual(name, "AdSystem")) {
                VAST.Ad.InLine inLine = getInLine(vast);
                if (inLine != null) {
                    // nextText moves the parser to this element's end tag, so the caller's loop
                    // never sees that END_TAG. If neither an InLine nor a Wrapper exists, the text
                    // is not read.
                    inLine.setAdSystem(parser.nextText());
                } else {
                    VAST.Ad.Wrapper wrapper = getWrapper(vast);
                    if (wrapper != null) {
                        wrapper.setAdSystem(parser.nextText());
                    }
                }
                return true;
            } else if (VastCommonParser.isTagEqual(name, "Impression")) {
                // Line breaks are removed and surrounding whitespace is trimmed, so a URL split
                // across lines is joined into one string.
                String impression = parser.nextText().replace("\n", "").trim();
                VAST.Ad.InLine inLine = getInLine(vast);
                if (inLine != null) {
                    inLine.addImpression(impression);
                } else {
                    VAST.Ad.Wrapper wrapper = getWrapper(vast);
                    if (wrapper != null) {
                        wrapper.addImpression(impression);
                    }
                }
                return true;
            }
        } catch (Throwable e) {
            ErrorLogger.log("VASTCommonParser 解析数据异常 : ", e);
        }
        return false;
    }

}
