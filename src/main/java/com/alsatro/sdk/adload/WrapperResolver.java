/*
 * Follows chains of VAST Wrapper ads to the final InLine. parseTag fills a Wrapper from the
 * Wrapper, VASTAdTagURI and Error tags during an XML pull parse. resolveWrapper fetches the
 * wrapper's tag URI, parses the response with parser.parseSync, and recurses into nested wrappers
 * up to depth 5. Impressions from every wrapper level gather in one caller-owned list, which
 * mergeImpressions places ahead of the InLine's own impressions. All results and errors reach the
 * LoadCallback through the main handler.
 */
package com.alsatro.sdk.adload;

import android.text.TextUtils;

import com.alsatro.sdk.ads.bean.VAST;
import com.alsatro.sdk.callback.LoadCallback;
import com.alsatro.sdk.common.core.PlatformSdk;
import com.alsatro.sdk.common.error.AdError;
import com.alsatro.sdk.common.error.BxErrorCode;
import com.alsatro.sdk.common.ErrorLogger;
import com.alsatro.sdk.net.HttpCallback;
import com.alsatro.sdk.net.http.HttpClient;
import com.alsatro.sdk.util.Logger2;

import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;

public class WrapperResolver {

    public final VastParser parser;

    public WrapperResolver(VastParser parser) {
        this.parser = parser;
    }

    /**
     * 将父级 Impression 与子级 Impression 合并
     *
     * @param inLine       子 VAST 的 InLine 节点
     * @param impressions  父级累积的 Impression 列表
     */
    public final void mergeImpressions(VAST.Ad.InLine inLine, List<String> impressions) {
        // Does nothing when there are no parent impressions.
        if (inLine == null || impressions == null || impressions.isEmpty()) {
            return;
        }
        // 父级 Impression 置于子级 InLine 的 Impression 之前
        List<String> merged = new ArrayList<>(impressions);
        if (inLine.getImpList() != null) {
            merged.addAll(inLine.getImpList());
        }
        inLine.getImpList().clear();
        inLine.getImpList().addAll(merged);
        Logger2.debug("合并 Wrapper Impression，总数: " + merged.size());
    }

    /**
     * Returns true for the three tags handled here, even when there is no current wrapper to fill,
     * and false for any other tag or on an exception, so the caller can try other handlers.
     */
    public boolean parseTag(XmlPullParser xmlParser, VAST vast, String name) {
        try {
            if (VastCommonParser.isTagEqual(name, "Wrapper")) {
                VastCommonParser.getAd(vast).setWrapper(new VAST.Ad.Wrapper());
                return true;
            } else if (VastCommonParser.isTagEqual(name, "VASTAdTagURI")) {
                VAST.Ad.Wrapper wrapper = VastCommonParser.getWrapper(vast);
                if (wrapper != null) {
                    try {
                        // Reads the next event so that a text or CDATA node is taken as it is; an
                        // element that closes at once yields an empty string.
                        int type = xmlParser.next();
                        String text;
                        if (type == XmlPullParser.TEXT || type == XmlPullParser.CDSECT) {
                            text = xmlParser.getText();
                        } else if (type != XmlPullParser.END_TAG) {
                            text = xmlParser.nextText();
                        } else {
                            text = "";
                        }
                        // Trimming removes the whitespace and line breaks around the URI.
                        wrapper.setVastAdTagURI(text != null ? text.trim() : text);
                    } catch (Throwable e) {
                        Logger2.error("解析 VASTAdTagURI 异常: " + e);
                    }
                }
                return true;
            } else if (VastCommonParser.isTagEqual(name, "Error")) {
                VAST.Ad.Wrapper wrapper = VastCommonParser.getWrapper(vast);
                if (wrapper != null) {
                    // Line breaks inside the error URL are removed before it is added; repeated
                    // Error tags each add one entry.
                    wrapper.addError(xmlParser.nextText().replace("\n", "").trim());
                }
                return true;
            }
        } catch (Throwable e) {
            ErrorLogger.log("VASTWrapperParser 解析数据异常 : ", e);
        }
        return false;
    }

    /**
     * callback must be non-null, which every caller checks; delivery always happens on the main
     * thread.
     */
    private static void postError(final LoadCallback callback, final AdError error) {
        PlatformSdk.MainHandlerProvider.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                callback.onError(error);
            }
        });
    }

    /**
     * The depth check comes before any fetch, so starting from 0 allows at most five fetches, at
     * depths 0 through 4. impressions is mutated and shared by every recursion level.
     */
    public void resolveWrapper(VAST.Ad.Wrapper wrapper, List<String> impressions,
                               int depth, final LoadCallback callback) {
        if (depth >= 5) {
            Logger2.error("VAST Wrapper 递归深度超过限制（5层）");
            if (callback != null) {
                postError(callback, AdError.create(BxErrorCode.AD_LOAD_FAILED, "VAST Wrapper 递归深度超过限制"));
            }
            return;
        }

        // This wrapper's impressions are added before the URI is checked, so they stay in the list
        // even when the chain fails.
        if (wrapper.getImpList() != null) {
            impressions.addAll(wrapper.getImpList());
        }

        String vastAdTagURI = wrapper.getVastAdTagURI();
        if (TextUtils.isEmpty(vastAdTagURI)) {
            Logger2.error("VAST Wrapper VASTAdTagURI 为空");
            if (callback != null) {
                postError(callback, AdError.create(BxErrorCode.AD_LOAD_FAILED, "VAST Wrapper VASTAdTagURI 为空"));
            }
            return;
        }

        Logger2.debug("VAST Wrapper 递归解析，深度: " + depth + ", URI: " + vastAdTagURI);
        HttpClient.getInstance().get(vastAdTagURI, new HttpCallback() {
            @Override
            public void onSuccess(byte[] data) {
                try {
                    String xmlData = new String(data, "UTF-8");
                    Logger2.debug("VAST Wrapper 下载成功，深度: " + depth);
                    VAST parsed = parser.parseSync(xmlData);

                    if (parsed != null && parsed.getAd() != null) {
                        VAST.Ad.InLine inLine = parsed.getAd().getInLine();
                        if (inLine != null) {
                            // Merging before the post means the InLine passed to onSuccess already
                            // carries every wrapper's impressions.
                            mergeImpressions(inLine, impressions);
                            PlatformSdk.MainHandlerProvider.getMainHandler().post(new Runnable() {
                                @Override
                                public void run() {
                                    if (callback != null) {
                                        callback.onSuccess(inLine);
                                    }
                                }
                            });
                            return;
                        }

                        VAST.Ad.Wrapper nested = parsed.getAd().getWrapper();
                        // The recursion passes the same impressions list and depth + 1; a nested
                        // wrapper with an empty URI ends in the failure below.
                        if (nested != null && !TextUtils.isEmpty(nested.getVastAdTagURI())) {
                            resolveWrapper(nested, impressions, depth + 1, callback);
                            return;
                        }
                    }

                    // Reached when nothing was parsed, there is no Ad, or the Ad has neither an
                    // InLine nor a wrapper with a usable URI.
                    if (callback != null) {
                        AdError error = AdError.create(
                                BxErrorCode.AD_LOAD_FAILED,
                                "VAST Wrapper 解析失败，深度: " + depth
                        );
                        postError(callback, error);
                    }
                } catch (Throwable e) {
                    Logger2.error("VAST Wrapper 解析异常，深度: " + depth + ", 异常: " + e);
                    if (callback != null) {
                        // Exceptions during decoding or parsing use a parse-failure code, unlike
                        // the load-failed code used when the structure is unusable.
                        AdError error = AdError.create(
                                BxErrorCode.HTTP_RESPONSE_PARSE_FAILED,
                                "VAST Wrapper 解析异常: " + e.getMessage()
                        ).withCause(e);
                        postError(callback, error);
                    }
                }
            }

            @Override
            public void onFailure(AdError errInfo) {
                Logger2.error("VAST Wrapper 下载失败，深度: " + depth + ", 错误: " + errInfo.getErrorMessage());
                if (callback != null) {
                    // An HTTP failure is forwarded unchanged.
                    postError(callback, errInfo);
                }
            }
        });
    }
}
