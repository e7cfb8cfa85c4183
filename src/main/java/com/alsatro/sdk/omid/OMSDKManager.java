/*
 * Builds, starts and finishes OM SDK measurement sessions for the SDK's ad views, and injects the
 * OM SDK script into HTML creatives. Each create method checks its inputs, gets an AdSession of
 * the matching creative type from AdSessionUtil, wraps it in an OmidAdSessionWrapper tagged with
 * apiName, and calls startSession before returning it. destroySession later calls finishSession on
 * that wrapper. createSessionForMaterial and createSessionForBid first check supportsOmsdk, then
 * hand off to createVideoSession or createWebViewSession. A null input, a null AdSession or any
 * Throwable is logged and ends in a null return (or the unchanged HTML), so callers must
 * null-check the result.
 */
package com.alsatro.sdk.omid;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import com.alsatro.sdk.util.Logger2;
import com.alsatro.sdk.ads.bean.MultiCreativeMaterial;
import com.alsatro.sdk.ads.bean.VAST;
import com.alsatro.sdk.common.ErrorLogger;
import com.alsatro.sdk.common.proto.AdData;
import com.alsatro.sdk.omsdk.AdSessionUtil;
import com.alsatro.sdk.omsdk.OMParams;
import com.alsatro.sdk.omsdk.OMSDKScriptLoader;
import com.iab.omid.library.bluexadai.Omid;
import com.iab.omid.library.bluexadai.ScriptInjector;
import com.iab.omid.library.bluexadai.adsession.AdSession;
import com.iab.omid.library.bluexadai.adsession.CreativeType;

/**
 * OMSDK统一管理类
 * 封装 OMSDK 相关操作，减少业务代码耦合
 */
public class OMSDKManager {

    public static final String LOG_TAG = "OMSDKManager";

    /**
     * 初始化视频广告的OMSDK会话
     */
    public static OmidAdSessionWrapper createVideoSession(Context context, View container, OMParams omParams, String apiName) {
        // Creates a VIDEO session. Inputs are checked in the order context and view, omParams,
        // verifyUrl, vendorKey, and the first failing check decides which line is logged before
        // null is returned.
        if (context == null || container == null) {
            Logger2.error("OMSDKManager [OMSDK测试] 初始化失败: context 或 view 为空");
            return null;
        }

        // ✅ 检查 OMParams 是否为空
        if (omParams == null) {
            Logger2.error("OMSDKManager [OMSDK测试] 跳过初始化: OMParams 为空");
            return null;
        }

        String verifyUrl = omParams.getVerifyUrl();
        String vendorKey = omParams.getVendorKey();

        // trim() makes whitespace-only values fail as well: a verifyUrl of "  " is rejected here.
        // AdSessionUtil.getVerificationScriptResources tests only TextUtils.isEmpty, so it would
        // pass such a value on to new URL.
        if (verifyUrl == null || verifyUrl.trim().isEmpty()) {
            Logger2.error("OMSDKManager [OMSDK测试] OMParams 无效: verifyUrl 为空");
            return null;
        }

        if (vendorKey == null || vendorKey.trim().isEmpty()) {
            Logger2.error("OMSDKManager [OMSDK测试] OMParams 无效: vendorKey 为空");
            return null;
        }

        Logger2.debug("OMSDKManager [OMSDK测试] ✅ OMParams 验证通过");

        try {
            // Passing CreativeType.VIDEO makes createNativeAdSession pick Owner.NATIVE for media
            // events and attach the verification script built from omParams.
            AdSession adSession = AdSessionUtil.createNativeAdSession(
                    context,
                    container,
                    omParams,
                    CreativeType.VIDEO
            );
            if (adSession == null) {
                Logger2.error("OMSDKManager [OMSDK测试] 创建 AdSession 失败，返回 null");
                return null;
            }
            Logger2.debug("OMSDKManager [OMSDK测试] ✅ AdSession 创建成功");

            OmidAdSessionWrapper omidSession = new OmidAdSessionWrapper(
                    adSession,
                    OmidAdSessionWrapper.CreativeType2.VIDEO,
                    apiName
            );
            Logger2.debug("OMSDKManager [OMSDK测试] ✅ OMSDKSession 创建成功");

            // The session is started before it is returned, so callers receive a session that is
            // already running; destroySession is the matching end call.
            omidSession.startSession();
            Logger2.debug("OMSDKManager [OMSDK测试] ✅ AdSession.start() 调用成功");

            Logger2.debug("OMSDKManager [OMSDK测试] ✅ 视频会话初始化完成");
            return omidSession;

        } catch (Throwable e) {
            ErrorLogger.log("OMSDKManager [OMSDK测试] 初始化异常: ", e);
            return null;
        }
    }

    /**
     * 从 MultiCreativeMaterial 提取 OMParams
     */
    public static OMParams extractOMParams(MultiCreativeMaterial multiMaterial) {
        if (multiMaterial == null) {
            Logger2.debug(LOG_TAG + " MultiCreativeMaterial 为空");
            return null;
        }

        try {
            // ✅ 取第一个 Offer 的 InLine
            VAST.Ad.InLine inLine = multiMaterial.getFirstInLine();
            if (inLine == null) {
                Logger2.debug(LOG_TAG + " 第一个 Offer 的 InLine 为空");
                return null;
            }

            OMParams omParams = inLine.getParams();
            if (omParams == null) {
                Logger2.debug(LOG_TAG + " 第一个 Offer 的 OMParams 为空");
                return null;
            }

            return omParams;
        } catch (Throwable e) {
            ErrorLogger.log(LOG_TAG + " 提取 OMParams 异常: ", e);
            return null;
        }
    }

    /**
     * 从 InLine 提取 OMParams
     */
    public static OMParams extractOMParamsFromInLine(VAST.Ad.InLine inLine) {
        if (inLine == null) {
            Logger2.debug(LOG_TAG + " InLine 为空");
            return null;
        }

        try {
            // Unlike extractOMParams, a null result from getParams is returned without a log line.
            return inLine.getParams();
        } catch (Throwable e) {
            ErrorLogger.log(LOG_TAG + " 提取 OMParams 异常: ", e);
            return null;
        }
    }

    /**
     * 创建原生广告的OMSDK会话
     */
    public static OmidAdSessionWrapper createNativeSession(Context context, View container, OMParams omParams,
                                                          String apiName) {
        // Creates a NATIVE_DISPLAY session, for which AdSessionUtil sets the media-events owner to
        // Owner.NONE.
        if (context == null || container == null) {
            Logger2.error("OMSDKManager [初始化Native会话] 失败: context 或 view 为空");
            return null;
        }

        // ✅ 检查 OMParams 是否为空
        if (omParams == null) {
            // Unlike createVideoSession, a missing OMParams is logged only at debug level, and
            // verifyUrl and vendorKey are not checked here. If either is empty,
            // getVerificationScriptResources yields null for the session context.
            Logger2.debug("OMSDKManager [初始化Native会话] 跳过: OMParams 为空");
            return null;
        }

        try {
            Logger2.debug("OMSDKManager [初始化Native会话] 创建 AdSession, verifyUrl=" + omParams.getVerifyUrl() + ", vendorKey=" + omParams.getVendorKey());
            AdSession adSession = AdSessionUtil.createNativeAdSession(
                    context,
                    container,
                    omParams,
                    CreativeType.NATIVE_DISPLAY
            );
            if (adSession == null) {
                Logger2.error("OMSDKManager [初始化Native会话] 失败: 创建 AdSession 返回 null");
                return null;
            }
            Logger2.debug("OMSDKManager [初始化Native会话] OMSDK 激活状态: " + com.iab.omid.library.bluexadai.Omid.isActive());

            OmidAdSessionWrapper omidSession = new OmidAdSessionWrapper(
                    adSession,
                    OmidAdSessionWrapper.CreativeType2.NATIVE,
                    apiName
            );
            Logger2.debug("OMSDKManager [初始化Native会话] 创建 OMSDKSession 成功");

            omidSession.startSession();
            Logger2.debug("OMSDKManager [初始化Native会话] 会话启动成功, tag=" + apiName);

            return omidSession;
        } catch (Throwable e) {
            ErrorLogger.log("OMSDKManager [初始化Native会话] 异常: ", e);
            return null;
        }
    }

    /**
     * 为素材创建OMSDK会话（自动检查是否支持 OMSDK）
     */
    public static OmidAdSessionWrapper createSessionForMaterial(Context context, View container, MultiCreativeMaterial multiMaterial,
                                                               String apiName) {
        // The checks run in order: context, view and material; a first Bid is present;
        // supportsOmsdk; OMParams from the first InLine. Only then does it delegate to
        // createVideoSession, so this path only ever produces VIDEO sessions.
        if (context == null || container == null || multiMaterial == null) {
            Logger2.debug(apiName + " OMSDK 初始化跳过: context/view/material 为空");
            return null;
        }

        try {
            // The OMID support check uses the Bid from getFirstAd, while the OMParams are taken
            // separately through extractOMParams.
            AdData.BidResponse.SeatBid.Bid bid = multiMaterial.getFirstAd();
            if (bid == null) {
                Logger2.debug(apiName + " OMSDK 初始化跳过: 广告Bid为空");
                return null;
            }

            if (!supportsOmsdk(bid)) {
                Logger2.debug(apiName + " OMSDK 初始化跳过: 广告不支持 OMSDK");
                return null;
            }

            // ✅ 提取 OMParams
            OMParams omParams = extractOMParams(multiMaterial);
            if (omParams == null) {
                Logger2.debug(apiName + " OMSDK 初始化跳过: OMParams 为空");
                return null;
            }

            // ✅ 创建视频会话
            return createVideoSession(context, container, omParams, apiName);
        } catch (Throwable e) {
            // Logged through Logger2 rather than ErrorLogger, unlike the other catch blocks, and
            // only the exception's toString is passed along.
            Logger2.error(apiName + " OMSDK 初始化异常: " + e);
            return null;
        }
    }

    /**
     * 为竞价广告创建OMSDK会话（自动检查是否支持 OMSDK，适用于带 WebView 的广告）
     */
    public static OmidAdSessionWrapper createSessionForBid(Context context, WebView webView, AdData.BidResponse.SeatBid.Bid bid,
                                                           String apiName) {
        // A null bid is not checked here; supportsOmsdk logs it and returns false, so the method
        // returns null.
        if (context == null || webView == null) {
            Logger2.debug(apiName + " OMSDK 初始化跳过: context/webView 为空");
            return null;
        }

        if (!supportsOmsdk(bid)) {
            Logger2.debug(apiName + " OMSDK 初始化跳过: 广告不支持 OMSDK");
            return null;
        }

        // No OMParams are used on this path; createHtmlAdSession takes only the WebView and the
        // creative type.
        return createWebViewSession(context, webView, apiName);
    }

    /**
     * 创建WebView的OMSDK会话
     */
    public static OmidAdSessionWrapper createWebViewSession(Context context, WebView webView, String apiName) {
        // Creates an HTML_DISPLAY session bound to the WebView. AdSessionUtil registers the
        // WebView as the ad view and counts impressions from BEGIN_TO_RENDER.
        if (context == null || webView == null) {
            Logger2.error("OMSDKManager [初始化WebView会话] 失败: context 或 webView 为空");
            return null;
        }

        try {
            Logger2.debug("OMSDKManager [初始化WebView会话] 创建 AdSession");
            AdSession adSession = AdSessionUtil.createHtmlAdSession(
                    context,
                    webView,
                    CreativeType.HTML_DISPLAY
            );
            if (adSession == null) {
                Logger2.error("OMSDKManager [初始化WebView会话] 失败: 创建 AdSession 返回 null");
                return null;
            }
            Logger2.debug("OMSDKManager [初始化WebView会话] OMSDK 激活状态: " + Omid.isActive());

            OmidAdSessionWrapper omidSession = new OmidAdSessionWrapper(
                    adSession,
                    OmidAdSessionWrapper.CreativeType2.WEBVIEW,
                    apiName
            );
            Logger2.debug("OMSDKManager [初始化WebView会话] 创建 OMSDKSession 成功");

            omidSession.startSession();
            Logger2.debug("OMSDKManager [初始化WebView会话] 会话启动成功, tag=" + apiName);

            return omidSession;
        } catch (Throwable e) {
            ErrorLogger.log("OMSDKManager [初始化WebView会话] 异常: ", e);
            return null;
        }
    }

    /**
     * 销毁OMSDK会话
     */
    public static void destroySession(OmidAdSessionWrapper session) {
        // A null session is tolerated, so callers can pass a field that was never set because a
        // create method returned null.
        if (session != null) {
            session.finishSession();
            Logger2.debug("OMSDKManager [销毁会话] 完成");
        } else {
            Logger2.debug("OMSDKManager [销毁会话] 跳过: session 为 null");
        }
    }

    /**
     * 将 OMSDK JS 注入到 HTML 中
     *
     * @param context  上下文
     * @param html     原始 HTML 内容
     * @return 注入后的 HTML 内容
     */
    public static String injectOmsdkScript(Context context, String html) {
        // The input is returned unchanged on every skip or failure path, so a null html comes back
        // as null and an empty one comes back empty.
        if (context == null || TextUtils.isEmpty(html)) {
            Logger2.debug("OMSDKManager context 或 html 为空，跳过 JS 注入");
            return html;
        }

        try {
            // The script is read from the raw resource on every call. OMSDKScriptLoader returns ""
            // on failure, which falls into the skip branch below.
            String omsdkScriptContent = OMSDKScriptLoader.loadScript(context);
            if (!TextUtils.isEmpty(omsdkScriptContent)) {
                // 将 OMSDK 内容注入到 HTML 中
                return ScriptInjector.injectScriptContentIntoHtml(omsdkScriptContent, html);
            } else {
                Logger2.debug("OMSDKManager OMSDK JS 内容为空，跳过注入");
                return html;
            }
        } catch (Throwable e) {
            ErrorLogger.log("OMSDKManager 注入 OMSDK JS 异常: ", e);
            return html;
        }
    }

    /**
     * 检查广告是否支持 OMSDK
     * 通过检查 Bid 中是否包含 OMSDK API 类型来判断
     *
     * @param bid 广告对象
     * @return true 表示支持 OMSDK，false 表示不支持
     */
    public static boolean supportsOmsdk(AdData.BidResponse.SeatBid.Bid bid) {
        if (bid == null) {
            Logger2.error("OMSDKManager [OMSDK测试]  Bid 为空，不支持 OMSDK");
            return false;
        }

        try {
            // OMID_1's protobuf enum number is looked up and searched for in the Bid's api value
            // list. A list that contains that number among others qualifies; an empty list does
            // not.
            int omsdkApiValue = AdData.APIFramework.OMID_1.getNumber();
            boolean supported = bid.getApiValueList().contains(omsdkApiValue);
            
            if (supported) {
                Logger2.debug("OMSDKManager [OMSDK测试] ✅ 广告支持 OMSDK，可以继续初始化");
            } else {
                Logger2.error("OMSDKManager [OMSDK测试] 广告不支持 OMSDK，API 列表中未找到 OMID_1");
            }
            return supported;
        } catch (Throwable e) {
            ErrorLogger.log("OMSDKManager [OMSDK测试] 检查支持状态异常: ", e);
            return false;
        }
    }
}
