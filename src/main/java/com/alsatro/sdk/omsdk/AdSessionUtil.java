/*
 * Builds OM SDK AdSessions for two kinds of ad view: an HTML session tied to a WebView, and a
 * native session for views that show VAST or native creatives. Both creators first call
 * activateOmsdk. Each then combines an AdSessionConfiguration (creative type, impression type,
 * event owners) with an AdSessionContext that names the partner from OMSDKConstants, and registers
 * the ad view. The native path also loads the OM SDK script through OMSDKScriptLoader and builds
 * its verification resources from OMParams via getVerificationScriptResources. Any Throwable is
 * logged and turned into a null return.
 */
package com.alsatro.sdk.omsdk;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import com.alsatro.sdk.util.Logger2;
import com.alsatro.sdk.common.ErrorLogger;
import com.iab.omid.library.bluexadai.Omid;
import com.iab.omid.library.bluexadai.adsession.AdSession;
import com.iab.omid.library.bluexadai.adsession.AdSessionConfiguration;
import com.iab.omid.library.bluexadai.adsession.AdSessionContext;
import com.iab.omid.library.bluexadai.adsession.CreativeType;
import com.iab.omid.library.bluexadai.adsession.ImpressionType;
import com.iab.omid.library.bluexadai.adsession.Owner;
import com.iab.omid.library.bluexadai.adsession.Partner;
import com.iab.omid.library.bluexadai.adsession.VerificationScriptResource;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Collections;
import java.util.List;

/**
 * AdSession util
 *
 */
public final class AdSessionUtil {

    /**
     * Activate OM-SDK.
     *
     */
    public static void activateOmsdk(Context context) {
        // activate and updateLastActivity run only while Omid reports inactive; once it is active,
        // later calls only log.
        try {
            final boolean active = Omid.isActive();
            if (!active) {
                // Uses the application context rather than the caller's context, which may be an
                // Activity.
                Omid.activate(context.getApplicationContext());
                Omid.updateLastActivity();
            }

            String msg = active ? "OM-SDK [OMSDK测试] ✅ OMSDK SDK 已激活" : "[OMSDK测试]  OMSDK SDK 未激活，无法继续";
            Logger2.debug(msg);

        } catch (Throwable e) {
            ErrorLogger.log("OM-SDK 激活异常 : ", e);
        }
    }

    /**
     * Generate AdSession for Html/JS Tag
     *
     */
    public static AdSession createHtmlAdSession(Context context, WebView webView, CreativeType creativeType) {

        try {

            // Runs before any session objects are built. If activation fails it only logs, and any
            // failure it causes further down is caught by this method's catch.
            activateOmsdk(context);

            // Impressions count from BEGIN_TO_RENDER and are owned by the native layer, and media
            // events have owner NONE. The trailing false is the verification-script isolation
            // flag.
            final AdSessionConfiguration adSessionConfiguration = AdSessionConfiguration.createAdSessionConfiguration(
                    creativeType,
                    ImpressionType.BEGIN_TO_RENDER,
                    Owner.NATIVE,
                    Owner.NONE,
                    false
            );

            // No content URL is passed, and the error JSON constant goes in as the last argument.
            // The Partner carries the SDK's partner name and the OM SDK's own version.
            final AdSessionContext adSessionContext = AdSessionContext.createHtmlAdSessionContext(
                    Partner.createPartner(OMSDKConstants.PARTNER_NAME
                            , Omid.getVersion()),
                    webView,
                    null,
                    OMSDKConstants.ERROR_RESPONSE_JSON);

            final AdSession adSession = AdSession.createAdSession(
                    adSessionConfiguration,
                    adSessionContext);

            // The WebView is registered as the measured view before the session is returned;
            // OMSDKManager starts the session afterwards.
            adSession.registerAdView(webView);

            return adSession;

        } catch (Throwable e) {
            ErrorLogger.log("AdSessionUtil->getHtmlAdSession() 异常 : ", e);
            return null;
        }


    }

    /**
     * Generate AdSession for Native/VAST
     *
     */
    public static AdSession createNativeAdSession(Context context, View adView, OMParams omParams, CreativeType creativeType) {

        try {

            activateOmsdk(context);

            // The media-events owner depends on creativeType: HTML_DISPLAY or NATIVE_DISPLAY gives
            // Owner.NONE, and anything else gives Owner.NATIVE. So OMSDKManager's VIDEO sessions
            // get NATIVE and its NATIVE_DISPLAY sessions get NONE. Impressions count only once the
            // ad is VIEWABLE.
            final AdSessionConfiguration adSessionConfiguration = AdSessionConfiguration.createAdSessionConfiguration(
                    creativeType,
                    ImpressionType.VIEWABLE,
                    Owner.NATIVE,
                    ((creativeType == CreativeType.HTML_DISPLAY) || (creativeType == CreativeType.NATIVE_DISPLAY)) ? Owner.NONE : Owner.NATIVE,
                    false
            );

            // The OM SDK script is read from resources on each call and may be "" on failure. The
            // verification list may be null when params are missing or have an empty verifyUrl or
            // vendorKey.
            final AdSessionContext adSessionContext = AdSessionContext.createNativeAdSessionContext(
                    Partner.createPartner(OMSDKConstants.PARTNER_NAME
                            , Omid.getVersion()),
                    OMSDKScriptLoader.loadScript(context),
                    getVerificationScriptResources(omParams),
                    null,
                    OMSDKConstants.ERROR_RESPONSE_JSON);

            final AdSession adSession = AdSession.createAdSession(
                    adSessionConfiguration,
                    adSessionContext);

            // adView is optional here: with null, the session is still returned but has no
            // registered view.
            if (adView != null) {
                adSession.registerAdView(adView);
            }

            return adSession;

        } catch (Throwable e) {
            ErrorLogger.log("AdSessionUtil->getNativeAdSession() 异常 : ", e);
            return null;
        }


    }

    /**
     * Return instance of URL created from specified URL string.
     *
     */
    public static URL toUrl(String urlString) throws MalformedURLException {
        // Throws MalformedURLException for a string without a known protocol, such as "example"
        // with no scheme.
        return new URL(urlString);
    }


    /**
     * Return list of Verification Script Resources for OMID verification JS. Verification JS is
     * provided by OM verification Vendor.
     */
    public static List<VerificationScriptResource> getVerificationScriptResources(OMParams params) {

        // Returns null instead of a list for null params, for an empty verifyUrl or vendorKey, and
        // for any failure, such as new URL throwing MalformedURLException on a bad verifyUrl.
        if (params == null) return null;

        try {

            final String verifyUrl = params.getVerifyUrl();
            final String vendorKey = params.getVendorKey();
            final String verifyParams = params.getVerifyParams();

            if (TextUtils.isEmpty(verifyUrl)) {

                Logger2.error("AdSessionUtil->getVerificationScriptResources() verifyUrl 为空");
                return null;

            }

            if (TextUtils.isEmpty(vendorKey)) {

                Logger2.error("AdSessionUtil->getVerificationScriptResources() vendorKey 为空");
                return null;

            }

            // An empty verifyParams picks the parameterless form, which takes only the URL;
            // otherwise vendorKey, the URL and verifyParams are all passed.
            final VerificationScriptResource resource = TextUtils.isEmpty(verifyParams) ?
                    VerificationScriptResource.createVerificationScriptResourceWithoutParameters(new URL(verifyUrl)) :
                    VerificationScriptResource.createVerificationScriptResourceWithParameters(vendorKey,
                            new URL(verifyUrl),
                            verifyParams);

            // vendorKey identifies the verification vendor,
            // verifyParams carries the optional parameters for the vendor's verification script.
            return Collections.singletonList(resource);

        } catch (Throwable e) {
            ErrorLogger.log("AdSessionUtil->getVerificationScriptResources() 异常 : ", e);
            return null;
        }

    }

}
