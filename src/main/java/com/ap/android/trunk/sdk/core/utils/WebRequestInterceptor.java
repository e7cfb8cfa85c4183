/*
 * Proxies a WebView resource request through HttpURLConnection and hands the result back as a
 * WebResourceResponse. handleRequest first checks SdkSwitch.isReady and a scheme and method
 * filter, and returns null when it declines. Otherwise it copies the request headers, adds the
 * userAgent argument and any cookie stored in the shared CookieManager, and sends the request with
 * automatic redirects off. A 2xx reply becomes a streaming response whose cookies are written back
 * through addCookies, a redirect status recurses on the new location, and any other status or
 * thrown error yields an empty response.
 */
package com.ap.android.trunk.sdk.core.utils;

import android.net.Uri;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;

import com.ap.android.trunk.sdk.others.crypto.StringHelper;
import com.fort.andJni.JniLib1729765002;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public final class WebRequestInterceptor {
    private static final String TAG = StringHelper.bytesToString(new byte[]{}, new byte[]{});
    /**
     * Applied separately to connecting and to each read, so one slow request can wait 10 000 ms on
     * connect and again on each blocking read.
     */
    public static final int TIMEOUT_MS = 10000;

    /**
     * This is the app-wide WebView cookie store: cookies read at the start of a request and
     * cookies written by addCookies share it, so a cookie set by one response goes out on later
     * requests to matching URLs.
     */
    private static final CookieManager cookieManager = CookieManager.getInstance();

    /**
     * Returns the set's own spelling of the key so that the exact key can be passed to
     * headerFields.get. Returns null when either argument is null or nothing matches.
     */
    private static final String findKeyIgnoreCase(Set<String> keys, String key) {
        // 在SET集合中忽略大小写查找指定的字符串，找到则返回集合中的原始键
        if (keys == null || key == null) return null;
        // Null entries are skipped, which matters because HttpURLConnection's header map uses a
        // null key for the status line.
        for (final String k : keys) {
            // 遍历SET集合，比较时不区分大小写，
            // 如果和要查找的字符串相等，则返回该键并终止遍历
            if (k != null && k.equalsIgnoreCase(key)) return k;
        }
        return null;
    }

    // 把Cookies保存到CookieManager中指定URL下
    private static final void addCookies(final String tag, List<String> cookies, final String url) {
        // cookies must be non-null because size() is called here; the only caller checks this
        // before calling.
        LogUtils.i(tag, StringHelper.bytesToString(new byte[]{}, new byte[]{}) + url + StringHelper.bytesToString(new byte[]{}, new byte[]{}) + cookies.size());
        for (final String cookie: cookies) {
            // Null and empty values are skipped. Each remaining value is stored separately under
            // the request URL, so a response carrying three cookie values makes three setCookie
            // calls.
            if (cookie != null && !TextUtils.isEmpty(cookie)) {
                cookieManager.setCookie(url, cookie);
                LogUtils.i(tag, StringHelper.bytesToString(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 请求一个URL地址，并返回全部结果
     * @param request 要下载的地址
     * @param userAgent USER AGENT头部信息
     * @return 获取的URL内容
     */
    public static final WebResourceResponse handleRequest(final WebResourceRequest request, final String userAgent) {
        // Each call, including each redirect hop, gets a fresh random tag, so the log lines of one
        // attempt can be grouped.
        final String tag = StringHelper.bytesToString(new byte[]{}, new byte[]{}) + Math.abs(UUID.randomUUID().toString().hashCode());
        if (!SdkSwitch.isReady()) {
            // 模块未就绪
            LogUtils.i(tag, StringHelper.bytesToString(new byte[]{}, new byte[]{}));
            return null;
        }
        // This check sits outside the try block. A missing request, method or URL, a scheme
        // without the expected prefix, or a lower-cased, trimmed method other than the one
        // accepted name makes the method return null instead of an empty response.
        if (request == null || request.getMethod() == null || request.getUrl() == null || !request.getUrl().getScheme().startsWith(StringHelper.bytesToString(new byte[]{}, new byte[]{})) || !request.getMethod().toLowerCase().trim().equals(StringHelper.bytesToString(new byte[]{}, new byte[]{}))) {
            // 不支持的请求
            LogUtils.w(tag, StringHelper.bytesToString(new byte[]{}, new byte[]{}) + (request == null ? null : request.getMethod() + StringHelper.bytesToString(new byte[]{}, new byte[]{}) + request.getUrl()));
            return null;
        }
        LogUtils.i(tag, StringHelper.bytesToString(new byte[]{}, new byte[]{}) + request.getUrl() + StringHelper.bytesToString(new byte[]{}, new byte[]{}) + request.getRequestHeaders() + StringHelper.bytesToString(new byte[]{}, new byte[]{}) + userAgent);
        WebResourceResponse response = null;
        try {
            HttpURLConnection connection;
            final String url = request.getUrl().toString();
            // This looks up any cookie stored for this exact URL string; the value is attached to
            // the outgoing headers further down.
            final String cookie = cookieManager.getCookie(url);
            LogUtils.i(tag, StringHelper.bytesToString(new byte[]{}, new byte[]{}) + (cookie != null));
            connection = (HttpURLConnection) new URL(url).openConnection();
            // The method is set from a fixed runtime-built name, not copied from
            // request.getMethod(), which the earlier filter has already limited to one value.
            connection.setRequestMethod(StringHelper.bytesToString(new byte[]{}, new byte[]{}));
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            connection.setDoOutput(false);
            connection.setDoInput(true);
            Map<String, String> headers = request.getRequestHeaders();
            // The request may carry no header map; a fresh map keeps the following remove and put
            // calls valid.
            if (headers == null) headers = new HashMap<>();
            headers.remove(StringHelper.bytesToString(new byte[]{}, new byte[]{}));
            // put replaces any entry with this exact key, so the userAgent argument wins over a
            // same-keyed value from the request.
            headers.put(StringHelper.bytesToString(new byte[]{}, new byte[]{}), userAgent);
            // A cookie header is added only when the store returned a non-empty string.
            if (cookie != null && !TextUtils.isEmpty(cookie)) headers.put(StringHelper.bytesToString(new byte[]{}, new byte[]{}), cookie);
            for (final Map.Entry<String, String> header: headers.entrySet()) connection.setRequestProperty(header.getKey(), header.getValue());
            connection.setUseCaches(true);
            connection.setInstanceFollowRedirects(false); // 关闭自动重定向，由下方手动处理
            // This call sends the request. A connect failure, a timeout or another I/O error is
            // thrown into the catch below, which produces an empty response.
            final int responseCode = connection.getResponseCode();
            final String responseMessage = connection.getResponseMessage();
            LogUtils.i(tag, StringHelper.bytesToString(new byte[]{}, new byte[]{}) + responseCode + StringHelper.bytesToString(new byte[]{}, new byte[]{}) + responseMessage);
            // For example, 204 takes this branch, 302 takes the redirect branch, and 304 falls
            // through to the error branch.
            if (responseCode >= 200 && responseCode < 300) {
                // 当前是有效的数据返回
                final Map<String, List<String>> headerFields = connection.getHeaderFields();
                LogUtils.i(tag, StringHelper.bytesToString(new byte[]{}, new byte[]{}) + headerFields.keySet());
                // The content type is split on a runtime-built separator, and the trimmed first
                // part becomes the MIME type. A missing Content-Type leaves both the MIME type and
                // the parts array null.
                final String contentType = connection.getContentType(), contentMimeType = contentType == null ? null : contentType.split(StringHelper.bytesToString(new byte[]{}, new byte[]{}))[0].trim();
                final String[] mineTypeParts = contentType == null ? null : contentType.split(StringHelper.bytesToString(new byte[]{}, new byte[]{}));
                // The charset is taken only from the second part, and only when that part contains
                // a runtime-built marker; it is the trimmed text starting one character past where
                // the marker begins. Otherwise it is null, and WebResourceResponse receives a null
                // encoding.
                final String contentCharset = mineTypeParts != null && mineTypeParts.length > 1 && mineTypeParts[1].contains(StringHelper.bytesToString(new byte[]{}, new byte[]{})) ? mineTypeParts[1].substring(mineTypeParts[1].indexOf(StringHelper.bytesToString(new byte[]{}, new byte[]{})) + 1).trim() : null;
                final String cookieKey = findKeyIgnoreCase(headerFields.keySet(), StringHelper.bytesToString(new byte[]{}, new byte[]{}));
                final List<String> cookieValues = headerFields.get(cookieKey);
                final HashMap<String, String> resHeaders = new HashMap<>();
                // getHeaderField returns a single value per name, so headers sent several times
                // are reduced to one entry in the map given to WebView.
                for (String headerKey: headerFields.keySet()) resHeaders.put(headerKey, connection.getHeaderField(headerKey));
                // Cookies are saved under the original request URL before the body is handed over,
                // so they are stored even if WebView never reads the stream.
                if (cookieKey != null && cookieValues != null) addCookies(tag, cookieValues, url);
                LogUtils.i(tag, StringHelper.bytesToString(new byte[]{}, new byte[]{}) + contentMimeType + StringHelper.bytesToString(new byte[]{}, new byte[]{}) + contentCharset);
                if (contentMimeType != null) LogUtils.i(tag, StringHelper.bytesToString(new byte[]{}, new byte[]{}) + (contentMimeType.startsWith(StringHelper.bytesToString(new byte[]{}, new byte[]{})) || contentMimeType.startsWith(StringHelper.bytesToString(new byte[]{}, new byte[]{})) || contentMimeType.startsWith(StringHelper.bytesToString(new byte[]{}, new byte[]{}))));
                // The body stream is passed on unread and the connection is not closed here;
                // whoever reads the response consumes the stream.
                response = new WebResourceResponse(contentMimeType, contentCharset, connection.getInputStream());
                // WebResourceResponse rejects an empty reason phrase, so a runtime-built default
                // replaces a missing or empty server message.
                response.setStatusCodeAndReasonPhrase(responseCode, TextUtils.isEmpty(responseMessage) ? StringHelper.bytesToString(new byte[]{}, new byte[]{}) : responseMessage);
                response.setResponseHeaders(resHeaders);
            }
            else if (responseCode == HttpURLConnection.HTTP_MOVED_TEMP || responseCode == HttpURLConnection.HTTP_MOVED_PERM
                    || responseCode == HttpURLConnection.HTTP_SEE_OTHER || responseCode == 307 || responseCode == 308) {
                // 当前是重定向状态
                String location = connection.getHeaderField(StringHelper.bytesToString(new byte[]{}, new byte[]{}));
                // A second header name is tried when the first gives no location.
                location = TextUtils.isEmpty(location) ? connection.getHeaderField(StringHelper.bytesToString(new byte[]{}, new byte[]{})) : location;
                LogUtils.i(tag, StringHelper.bytesToString(new byte[]{}, new byte[]{}) + location);
                final String redirectLocation = location;
                // 重定向请求的实现位于原生库中
                return handleRequest(new WebResourceRequest() {
                    {
                        // The new request is built from the captured location and the original
                        // request, and its getters below delegate to JniLib1729765002 by id.
                        JniLib1729765002.cV(this, redirectLocation, request, 3166);
                    }

                    @Override public final String getMethod() { return (String) JniLib1729765002.cL(this, 3160); }
                    @Override public final Map<String, String> getRequestHeaders() { return (Map) JniLib1729765002.cL(this, 3161); }
                    @Override public final Uri getUrl() { return (Uri) JniLib1729765002.cL(this, 3162); }
                    @Override public final boolean hasGesture() { return JniLib1729765002.cZ(this, 3163); }
                    @Override public final boolean isForMainFrame() { return JniLib1729765002.cZ(this, 3164); }
                    @Override public final boolean isRedirect() { return JniLib1729765002.cZ(this, 3165); }
                }, userAgent);
            }
            else {
                // 当前是未知错误
                LogUtils.w(tag, StringHelper.bytesToString(new byte[]{}, new byte[]{}) + responseCode);
                // An empty response with null MIME type, encoding and data, unlike the null
                // returned by the early checks.
                response = new WebResourceResponse(null, null, null);
            }
        } catch (final Throwable e) {
            // Any Throwable thrown inside the try, such as a malformed URL or a closed connection,
            // is logged and turned into an empty response.
            LogUtils.w(tag, StringHelper.bytesToString(new byte[]{}, new byte[]{}), e);
            response = new WebResourceResponse(null, null, null);
        }
        // Each branch inside the try either sets response or returns, and the catch sets it too,
        // so null is returned only by the two early exits above.
        return response;
    }

    public WebRequestInterceptor() {
        JniLib1729765002.cV(this, 3167);
    }

    /**
     * Public entry that takes the same two arguments as handleRequest and delegates to
     * JniLib1729765002.cL with id 3168.
     */
    public static final WebResourceResponse interceptRequest(WebResourceRequest request, String userAgent) {
        return (WebResourceResponse) JniLib1729765002.cL(request, userAgent, 3168);
    }

    private static final String decodeText(String content) {
        return (String) JniLib1729765002.cL(content, 3169);
    }

    private static final String decodeUrl(String content) {
        return (String) JniLib1729765002.cL(content, 3170);
    }

    private static final boolean isValid(String content) {
        return JniLib1729765002.cZ(content, 3171);
    }


}
