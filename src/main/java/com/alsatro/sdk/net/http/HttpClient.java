/*
 * A single shared client runs each request as a task on the SDK executor. get adapts an
 * HttpCallback to a ResponseCallback, post passes its body through, and request does the work. A
 * body turns the request into a protobuf POST. The response body is read fully into memory and
 * handed to onSuccess only on status 200. Other statuses become REQUEST_FAILED errors, and thrown
 * exceptions become NETWORK_ERROR.
 */
package com.alsatro.sdk.net.http;

import com.alsatro.sdk.common.core.PlatformSdk;
import com.alsatro.sdk.common.error.AdError;
import com.alsatro.sdk.common.error.BxErrorCode;
import com.alsatro.sdk.net.HttpCallback;
import com.alsatro.sdk.net.ResponseCallback;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * HTTP on the SDK executor; the callback runs on that thread.
 */
public final class HttpClient {

    public static final HttpClient INSTANCE = new HttpClient();
    /**
     * Connecting and each read wait at most 10 s, so a slow but steady body can take longer than
     * that in total.
     */
    public static final int TIMEOUT_MS = 10_000;

    public static HttpClient getInstance() {
        return INSTANCE;
    }

    /**
     * GETs a URL (a VAST wrapper's tag, a tracking link); any status but 200 is an error.
     */
    public void get(String url, HttpCallback callback) {
        // A null body makes request keep the connection's default method, GET.
        request(url, null, new ResponseCallback() {
            @Override
            public void onSuccess(byte[] response) {
                callback.onSuccess(response);
            }

            @Override
            public void onError(AdError error) {
                callback.onFailure(error);
            }
        });
    }

    /**
     * POSTs a protobuf body; any status but 200 is an error.
     */
    public void post(String url, byte[] body, ResponseCallback callback) {
        request(url, body, callback);
    }

    /**
     * A POST of the body, or a GET without one.
     */
    public void request(String url, byte[] body, ResponseCallback callback) {
        PlatformSdk.getExecutor().submit(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection conn = null;
                try {
                    conn = (HttpURLConnection) new URL(url).openConnection();
                    conn.setConnectTimeout(TIMEOUT_MS);
                    conn.setReadTimeout(TIMEOUT_MS);
                    // Without a body no method is set and GET is sent; an empty array still sends
                    // a POST with no content.
                    if (body != null) {
                        conn.setRequestMethod("POST");
                        conn.setDoOutput(true);
                        conn.setRequestProperty("Content-Type", "application/x-protobuf");
                        // The body is written and its stream closed before getResponseCode, which
                        // finishes sending the request and waits for the reply.
                        try (OutputStream out = conn.getOutputStream()) {
                            out.write(body);
                        }
                    }
                    int status = conn.getResponseCode();
                    // Any other 2xx status, such as 204, is an error too, and no body is read in
                    // that case.
                    if (status != HttpURLConnection.HTTP_OK) {
                        callback.onError(AdError.create(BxErrorCode.REQUEST_FAILED, "HTTP " + status));
                        return;
                    }
                    // The whole body is buffered in memory, so a large response costs that much
                    // heap.
                    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                    try (InputStream in = conn.getInputStream()) {
                        byte[] buffer = new byte[8192];
                        int n;
                        while ((n = in.read(buffer)) != -1) {
                            bytes.write(buffer, 0, n);
                        }
                    }
                    // onSuccess runs inside the try, so an exception it throws is caught and then
                    // delivered to onError as well.
                    callback.onSuccess(bytes.toByteArray());
                } catch (Exception e) {
                    callback.onError(AdError.create(BxErrorCode.NETWORK_ERROR, "request failed").withCause(e));
                } finally {
                    if (conn != null) {
                        // The finally block disconnects on every path, including the early return
                        // for a bad status.
                        conn.disconnect();
                    }
                }
            }
        });
    }
}
