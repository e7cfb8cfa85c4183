/*
 * Parses VAST XML with a pull parser, either on the SDK executor with callbacks or directly with a
 * return value. Both loops build fresh state at START_DOCUMENT and route each start tag through
 * parseCreative. parseCreative tries the common tags, then the wrapper resolver, then the element
 * handler. End tags update a depth counter and a verification flag that later tags read. On the
 * closing VAST tag, the async path posts an InLine result, follows a Wrapper link, or posts an
 * error. The sync path returns the parsed object.
 */
package com.alsatro.sdk.adload;

import android.text.TextUtils;
import android.util.Xml;

import com.alsatro.sdk.ads.bean.VAST;
import com.alsatro.sdk.callback.LoadCallback;
import com.alsatro.sdk.common.core.PlatformSdk;
import com.alsatro.sdk.common.error.AdError;
import com.alsatro.sdk.common.error.BxErrorCode;
import com.alsatro.sdk.error.ErrorFormatter;
import com.alsatro.sdk.common.ErrorLogger;
import com.alsatro.sdk.util.Logger2;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;

/**
 * @describe : VAST解析
 * // InLine VAST 包含完整的广告信息
 * // Wrapper VAST 不包含广告的完整信息，而是一个指向另一个 VAST 文档的链接。
 */
public class VastParser {

    /**
     * Created lazily by getInLine's counterpart getInstance on first call, and reused after that.
     */
    public static VastParser instance;

    public static VastParser getInstance() {
        if (instance == null) {
            instance = new VastParser();
        }
        return instance;
    }

    /**
     * 异步解析VAST数据
     */
    public void parseAsync(final String vastData, final LoadCallback callback) {
        // Empty input is reported on the calling thread, not the main thread, and no background
        // work starts.
        if (TextUtils.isEmpty(vastData)) {
            Logger2.error("VAST数据为空");
            if (callback != null) {
                callback.onError(AdError.create(BxErrorCode.PARAM_MISSING, "VAST源数据为空"));
            }
            return;
        }

        // Parsing runs on the SDK executor, and every callback outcome is posted to the
        // main-thread handler.
        PlatformSdk.getExecutor().submit(new Runnable() {
            @Override
            public void run() {
                VAST vast = null;
                ElementHandler elementHandler = new ElementHandler();
                WrapperResolver wrapperResolver = new WrapperResolver(VastParser.this);
                List<VAST.Ad.InLine.Creatives.Creative> creatives = null;
                // Counts closed TrackingEvents blocks and is passed to the element handler with
                // each start tag, so tags after the first block see a larger value.
                int depth = 0;
                try {
                    XmlPullParser parser = Xml.newPullParser();
                    parser.setInput(new StringReader(vastData));
                    int eventType = parser.getEventType();
                    while (eventType != XmlPullParser.END_DOCUMENT) {
                        String name = parser.getName();
                        switch (eventType) {
                            case XmlPullParser.START_DOCUMENT:
                                // Parser state starts fresh at the document start, so nothing
                                // carries over between documents.
                                vast = new VAST();
                                creatives = new ArrayList<>();
                                elementHandler.reset();
                                depth = 0;
                                break;
                            case XmlPullParser.START_TAG:
                                //解析Creative
                                creatives = parseCreative(parser, vast, creatives, depth, name, elementHandler, wrapperResolver);
                                break;
                            case XmlPullParser.END_TAG:
                                if (VastCommonParser.isTagEqual(name, "VAST")) {
                                    if (vast != null) {
                                        Logger2.info("VAST数据解析完成: ", vast.toString());
                                        VAST.Ad ad = vast.getAd();
                                        if (ad != null) {
                                            VAST.Ad.InLine inLine = ad.getInLine();
                                            if (inLine != null) {
                                                final LoadCallback cb = callback;
                                                final VAST.Ad.InLine in = inLine;
                                                // A present InLine wins over a Wrapper. Success is
                                                // posted and the task returns at once, so nothing
                                                // after the closing VAST tag is parsed.
                                                PlatformSdk.MainHandlerProvider.getMainHandler().post(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        if (cb != null) {
                                                            cb.onSuccess(in);
                                                        }
                                                    }
                                                });
                                                return;
                                            }
                                            VAST.Ad.Wrapper wrapper = ad.getWrapper();
                                            if (wrapper != null) {
                                                String vastAdTagUri = wrapper.getVastAdTagURI();
                                                if (!TextUtils.isEmpty(vastAdTagUri)) {
                                                    //解析Wrapper
                                                    wrapperResolver.resolveWrapper(wrapper, new ArrayList<>(), 0, callback);
                                                    return;
                                                }
                                            }
                                        }
                                    }
                                    // Reached when there is no Ad, or the Ad has neither an InLine
                                    // nor a Wrapper with a link. The parse is then reported as an
                                    // empty-data load failure. The loop keeps reading after this.
                                    final LoadCallback cb = callback;
                                    PlatformSdk.MainHandlerProvider.getMainHandler().post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (cb != null) {
                                                AdError error = AdError.create(BxErrorCode.AD_LOAD_FAILED, "广告数据解析为空");
                                                cb.onError(error);
                                            }
                                        }
                                    });

                                } else if (VastCommonParser.isTagEqual(name, "TrackingEvents")) {
                                    depth++;
                                } else if (VastCommonParser.isTagEqual(name, "Verification")) {
                                    // Closing a Verification block clears the handler's verifiable
                                    // flag for the tags that follow.
                                    elementHandler.verifiable = false;
                                }
                                break;
                        }
                        eventType = parser.next();
                    }
                } catch (Throwable e) {
                    // Any parse or runtime error is reported as a response-parse failure. The
                    // message is built on this thread before being posted.
                    ErrorLogger.log("VAST解析异常: ", e);
                    final LoadCallback cb = callback;
                    final String errorMessage = ErrorFormatter.format("VAST解析异常: ", e);
                    PlatformSdk.MainHandlerProvider.getMainHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            if (cb != null) {
                                AdError error = AdError.create(BxErrorCode.HTTP_RESPONSE_PARSE_FAILED, errorMessage);
                                cb.onError(error);
                            }
                        }
                    });
                }
            }
        });
    }


    /**
     * 解析VAST数据
     */
    public VAST parseSync(String vastData) {
        // Returns null for empty input, on any exception, or when no closing VAST tag is reached.
        // Unlike parseAsync, it returns the object as-is, without checking the Ad or following
        // Wrapper links.
        if (TextUtils.isEmpty(vastData)) {
            Logger2.error("VAST数据为空");
            return null;
        }
        VAST vast = null;
        ElementHandler elementHandler = new ElementHandler();
        WrapperResolver wrapperResolver = new WrapperResolver(VastParser.this);
        List<VAST.Ad.InLine.Creatives.Creative> creatives = null;
        int depth = 0;
        try {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(new StringReader(vastData));
            int eventType = parser.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                String name = parser.getName();
                switch (eventType) {
                    case XmlPullParser.START_DOCUMENT:
                        vast = new VAST();
                        creatives = new ArrayList<>();
                        elementHandler.reset();
                        depth = 0;
                        break;
                    case XmlPullParser.START_TAG:
                        //解析Creative
                        creatives = parseCreative(parser, vast, creatives, depth, name, elementHandler, wrapperResolver);
                        break;
                    case XmlPullParser.END_TAG:
                        if (VastCommonParser.isTagEqual(name, "VAST")) {
                            // Returns on the first closing VAST tag, whatever the Ad contains.
                            return vast;
                        } else if (VastCommonParser.isTagEqual(name, "TrackingEvents")) {
                            depth++;
                        } else if (VastCommonParser.isTagEqual(name, "Verification")) {
                            elementHandler.verifiable = false;
                        }
                        break;
                }
                eventType = parser.next();
            }
        } catch (Throwable e) {
            ErrorLogger.log("VAST同步解析异常: ", e);
        }
        return null;
    }


    //解析Creative
    public final List<VAST.Ad.InLine.Creatives.Creative> parseCreative(XmlPullParser parser, VAST vast, List<VAST.Ad.InLine.Creatives.Creative> creatives, int depth, String name, ElementHandler elementHandler, WrapperResolver wrapperResolver) {
        //标签解析
        if (VastCommonParser.parseElement(parser, vast, name) || wrapperResolver.parseTag(parser, vast, name)) {
            // The short-circuit means the element handler only sees tags that neither the common
            // parser nor the wrapper resolver claimed. Either way the same list passed in is
            // returned.
            return creatives;
        }
        //具体内容
        elementHandler.handleElement(parser, vast, creatives, depth, name);
        return creatives;
    }

}
