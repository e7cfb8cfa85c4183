/*
 * Static HTTP helper shared by the request code in this package: a fixed thread pool sized from
 * config, a main-looper Handler, and helpers to open connections and read response streams. The
 * public entry points (get, getWithHeaders, post) hand their work to JniLib1729765002 calls. get
 * only forwards to getWithHeaders with no headers. RequestTask reads responses through readStream
 * and reports through notifySuccess and notifyFailure. notifySuccess posts a SuccessNotifier to
 * mainHandler, so success() and after() run on the main thread rather than on a pool thread.
 */
package com.ap.android.trunk.sdk.others.http;

import android.os.Handler;
import android.os.Looper;

import com.ap.android.trunk.sdk.core.utils.LogUtils;
import com.ap.android.trunk.sdk.core.utils.config.APConfigManager;
import com.ap.android.trunk.sdk.others.crypto.StringHelper;
import com.fort.andJni.JniLib1729765002;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public final class HttpClient {

    /**
     * Fallback pool size, kept when the config lookup throws.
     */
    public static final int DEFAULT_POOL_SIZE = 4;
    public static final int DEFAULT_TIMEOUT_MS = 30000;
    private static final String TAG = StringHelper.bytesToString(new byte[]{}, new byte[]{});
    /**
     * Assigned once in the static block and never replaced.
     */
    private static final ExecutorService threadPool;
    private static int requestCounter = 0;
    /**
     * Bound to the main looper, so every runnable posted here runs on the UI thread.
     */
    static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Supplies the pool's threads; both its constructor and newThread hand their work to
     * JniLib1729765002.
     */
    static final class NamedThreadFactory implements ThreadFactory {
        private ThreadGroup group;
        private String namePrefix;

        NamedThreadFactory() {
            JniLib1729765002.cV(this, 4783);
        }

        @Override
        public final Thread newThread(Runnable runnable) {
            return (Thread) JniLib1729765002.cL(this, runnable, 4782);
        }
    }

    public static int lookupCode(String str) {
        return JniLib1729765002.cI(str, 4785);
    }

    static {
        // Start from the default so a failed config lookup still leaves a usable size.
        int poolSize = DEFAULT_POOL_SIZE;
        try {
            // Any exception from the config chain is swallowed and the size stays 4.
            poolSize = APConfigManager.getInstance().getConfig().getHttpThreadCount();
        } catch (Exception e) {
        }
        // newFixedThreadPool throws IllegalArgumentException for a size below 1, so a configured 0
        // or -2 becomes 1.
        poolSize = Math.max(1, poolSize);
        LogUtils.i(StringHelper.bytesToString(new byte[]{}, new byte[]{}),
                StringHelper.bytesToString(new byte[]{}, new byte[]{}) + poolSize);
        threadPool = Executors.newFixedThreadPool(poolSize, new NamedThreadFactory());
    }

    public HttpClient() {
        JniLib1729765002.cV(this, 4784);
    }

    private static void cancelById(int i) {
        JniLib1729765002.cV(i, 4786);
    }

    private static void cancelCallback(HttpCallback httpCallback) {
        JniLib1729765002.cV(httpCallback, 4787);
    }

    public static void get(String str, HttpCallback httpCallback) {
        getWithHeaders(str, null, httpCallback);
    }

    private static void getWithTimeout(String str, int i, HttpCallback httpCallback) {
        JniLib1729765002.cV(str, i, httpCallback, 4788);
    }

    private static void getWithHeadersAndTimeout(String str, Map<String, String> map, int i, HttpCallback httpCallback) {
        JniLib1729765002.cV(str, map, i, httpCallback, 4789);
    }

    public static void getWithHeaders(String str, Map<String, String> map, HttpCallback httpCallback) {
        JniLib1729765002.cV(str, map, httpCallback, 4790);
    }

    public static void post(String str, byte[] bArr, Map<String, String> map, int i, boolean z, HttpCallback httpCallback) {
        JniLib1729765002.cV(str, bArr, map, i, z, httpCallback, 4791);
    }

    private static void postWithHeaders(String str, byte[] bArr, Map<String, String> map, HttpCallback httpCallback) {
        JniLib1729765002.cV(str, bArr, map, httpCallback, 4792);
    }

    /**
     * When z is true, Proxy.NO_PROXY forces a direct connection; otherwise the system's default
     * proxy selection applies. A malformed URL throws MalformedURLException.
     */
    private static HttpURLConnection openConnection2(String str, boolean z) throws Exception {
        return z ? (HttpURLConnection) new URL(str).openConnection(Proxy.NO_PROXY)
                : (HttpURLConnection) new URL(str).openConnection();
    }

    /**
     * Package-visible entry used by RequestTask for both success and error bodies.
     */
    static ByteArrayOutputStream readStream(InputStream inputStream) {
        return readStreamImpl(inputStream);
    }

    // Reads the whole stream and closes it; returns null on a read error.
    private static ByteArrayOutputStream readStreamImpl(InputStream inputStream) {
        // A null stream returns null without reading or closing anything.
        if (inputStream == null) {
            return null;
        }
        try {
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            // Copies in chunks of at most 1024 bytes until read returns -1; for example, a
            // 2500-byte body could arrive as 1024, 1024 and 452.
            byte[] buffer = new byte[1024];
            while (true) {
                int read = inputStream.read(buffer, 0, 1024);
                if (read == -1) {
                    return outputStream;
                }
                outputStream.write(buffer, 0, read);
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            // Runs on success and on error alike, so the caller never has to close the stream; a
            // close failure is only printed and does not change the returned value.
            try {
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    private static void notifyFailureImpl(HttpCallback httpCallback, int i) {
        JniLib1729765002.cV(httpCallback, i, 4793);
    }

    private static void notifySuccessImpl(HttpCallback httpCallback, byte[] bArr) {
        JniLib1729765002.cV(httpCallback, bArr, 4794);
    }

    static void notifyFailure(HttpCallback httpCallback, int i) {
        notifyFailureImpl(httpCallback, i);
    }

    /**
     * A null callback drops the result silently; otherwise success() and after() run later on the
     * main thread, not on the calling pool thread.
     */
    static void notifySuccess(HttpCallback httpCallback, byte[] bArr) {
        if (httpCallback != null) {
            mainHandler.post(new SuccessNotifier(httpCallback, bArr));
        }
    }

    private static boolean isValidUrl(String str) {
        return JniLib1729765002.cZ(str, 4795);
    }
}
