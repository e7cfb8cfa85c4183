/*
 * Runs one HTTP exchange on a pool thread, using a connection opened before the task is built. It
 * sets the method, timeouts and headers, writes the body if there is one, then branches on the
 * status code. A 200 response is read whole and delivered through HttpClient.notifySuccess. A 302
 * is re-issued through HttpClient.post with the same body, headers, timeout and proxy flag. Any
 * other status fails with 59998, and any exception fails with 59997. The connection is
 * disconnected in the finally block on every path.
 */
package com.ap.android.trunk.sdk.others.http;

import com.ap.android.trunk.sdk.core.analytics.EventReporter;
import com.ap.android.trunk.sdk.core.analytics.EventType;
import com.ap.android.trunk.sdk.core.utils.CoreUtils;
import com.ap.android.trunk.sdk.core.utils.LogUtils;
import com.ap.android.trunk.sdk.core.utils.MapUtils2;
import com.ap.android.trunk.sdk.others.crypto.StringHelper;
import com.fort.andJni.JniLib1729765002;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.Map;
import java.util.Set;

final class RequestTask implements Runnable {
    /**
     * Non-null selects the request method that writes output; null selects the other one.
     */
    byte[] body;
    HttpCallback callback;
    /**
     * Already opened when the task is built; run() only configures it and always disconnects it at
     * the end.
     */
    HttpURLConnection urlConnection;
    Map headers;
    String url;
    /**
     * Used here only when a 302 is re-issued, so the follow-up request keeps the same proxy
     * choice.
     */
    boolean noProxy;
    int timeout;
    /**
     * Appears only in log messages, to tie log lines to one request.
     */
    int requestId;

    @Override
    public final void run() {
        try {
            InputStream inputStream;
            try {
                // doOutput must be true before getOutputStream is called, or HttpURLConnection
                // throws ProtocolException.
                if (body != null) {
                    urlConnection.setRequestMethod(StringHelper.bytesToString(new byte[]{}, new byte[]{}));
                    urlConnection.setDoOutput(true);
                } else {
                    urlConnection.setRequestMethod(StringHelper.bytesToString(new byte[]{}, new byte[]{}));
                    urlConnection.setDoOutput(false);
                }
                // The same value bounds both connecting and each read; 0 would mean waiting
                // without limit.
                urlConnection.setConnectTimeout(timeout);
                urlConnection.setReadTimeout(timeout);
                urlConnection.setDoInput(true);
                urlConnection.setUseCaches(false);
                // Redirects are followed by hand below.
                urlConnection.setInstanceFollowRedirects(false);
                Map map = headers;
                // A null or empty map adds nothing. addRequestProperty keeps any earlier value
                // under the same key instead of replacing it.
                if (map != null && !map.isEmpty()) {
                    for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                        urlConnection.addRequestProperty((String) entry.getKey(), (String) entry.getValue());
                    }
                }
                if (body != null) {
                    // The body must be written before getResponseCode, which sends the request and
                    // waits for the reply.
                    urlConnection.getOutputStream().write(body);
                }
                int responseCode = urlConnection.getResponseCode();
                // Only 200 counts as success; a 204 or 201, for example, falls through to the
                // 59998 failure.
                if (responseCode != HttpURLConnection.HTTP_OK) {
                    // Only 302 is handled as a redirect; 301, 303 and 307 go to the failure
                    // branch.
                    if (responseCode == HttpURLConnection.HTTP_MOVED_TEMP) {
                        String location = urlConnection.getHeaderField(StringHelper.bytesToString(new byte[]{}, new byte[]{}));
                        // The header value read here becomes the new request URL. If it is empty,
                        // the task returns without notifying the callback.
                        if (CoreUtils.isNotEmpty(location)) {
                            urlConnection.disconnect();
                            HttpClient.post(location, body, headers, timeout, noProxy, callback);
                        }
                        return;
                    }
                    LogUtils.d(StringHelper.bytesToString(new byte[]{}, new byte[]{}),
                            String.format(StringHelper.bytesToString(new byte[]{}, new byte[]{}), Integer.valueOf(requestId))
                            + StringHelper.bytesToString(new byte[]{}, new byte[]{}) + responseCode);
                    // Any status other than 200 or 302 ends here.
                    HttpClient.notifyFailure(callback, 59998);
                    return;
                }
                inputStream = urlConnection.getInputStream();
                // The whole response is buffered in memory before delivery.
                byte[] bs = HttpClient.readStream(inputStream).toByteArray();
                if (bs != null) {
                    LogUtils.d(StringHelper.bytesToString(new byte[]{}, new byte[]{}),
                            String.format(StringHelper.bytesToString(new byte[]{}, new byte[]{}), Integer.valueOf(requestId)));
                    HttpClient.notifySuccess(callback, bs);
                    return;
                }
            } catch (Exception e) {
                // The exception text is lowercased before matching, so the check ignores case; on
                // a match ConnectionErrorHandler runs before the failure is reported.
                if (e.toString().toLowerCase()
                        .contains(StringHelper.bytesToString(new byte[]{}, new byte[]{}))) {
                    ConnectionErrorHandler.handle(StringHelper.bytesToString(new byte[]{}, new byte[]{}));
                }
                LogUtils.w(StringHelper.bytesToString(new byte[]{}, new byte[]{}),
                        String.format(StringHelper.bytesToString(new byte[]{}, new byte[]{}), Integer.valueOf(requestId)), e);
                // Any exception from setup, writing, the status check or reading ends with this
                // code.
                HttpClient.notifyFailure(callback, 59997);
                return;
            }
            try {
                LogUtils.d(StringHelper.bytesToString(new byte[]{}, new byte[]{}),
                        String.format(StringHelper.bytesToString(new byte[]{}, new byte[]{}), Integer.valueOf(requestId))
                        + StringHelper.bytesToString(new byte[]{}, new byte[]{}));
                String response = HttpClient.readStream(inputStream)
                        .toString(StringHelper.bytesToString(new byte[]{}, new byte[]{}));
                // Reports the URL and the response text as a RESPONSE_READ_FAILED event, then
                // fails the callback with 59999; an exception here is swallowed and no failure is
                // sent.
                EventReporter.report(EventType.RESPONSE_READ_FAILED,
                        MapUtils2.zipToMap(new String[]{}, new Object[]{url, response}));
                HttpClient.notifyFailure(callback, 59999);
            } catch (Exception e) {
            }
        } finally {
            HttpURLConnection connection = urlConnection;
            if (connection != null) {
                try {
                    // A disconnect error is logged and also reported to the callback as 59997.
                    connection.disconnect();
                } catch (Exception e) {
                    LogUtils.w(StringHelper.bytesToString(new byte[]{}, new byte[]{}),
                            String.format(StringHelper.bytesToString(new byte[]{}, new byte[]{}), Integer.valueOf(requestId)), e);
                    HttpClient.notifyFailure(callback, 59997);
                }
            }
        }
    }

    RequestTask(byte[] body, HttpURLConnection urlConnection, int timeout, Map headers, int requestId, HttpCallback callback, String url, boolean noProxy) {
        JniLib1729765002.cV(this, body, urlConnection, timeout, headers, requestId, callback, url, noProxy, 4778);
    }
}
