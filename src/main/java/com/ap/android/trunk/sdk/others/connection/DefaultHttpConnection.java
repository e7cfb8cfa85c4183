/*
 * Implements HttpConnection on top of a java.net.URLConnection held in the connection field. A
 * nested factory builds instances from a URL string, and an options holder carries a proxy and two
 * timeouts. Apart from connect, which calls the URLConnection directly, every operation runs in a
 * JniLib1729765002 call. RedirectFollower drives any HttpConnection through connect,
 * getResponseCode, getHeaderField and disconnect, in that order.
 */
package com.ap.android.trunk.sdk.others.connection;

import com.fort.andJni.JniLib1729765002;

import java.io.IOException;
import java.io.InputStream;
import java.net.Proxy;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;
import java.util.Map;

public final class DefaultHttpConnection implements HttpConnection {
    protected URLConnection connection;
 	/**
 	 * The timeouts are boxed Integer fields, so each one can be left null instead of holding a
 	 * number; the proxy can likewise be null.
 	 */
 	public static final class ConnectionOptions {
        Proxy proxy;
        Integer readTimeout;
        Integer connectTimeout;
    }

    /**
     * Hands out HttpConnection instances for a URL string, and keeps one ConnectionOptions
     * reference for the connections it builds.
     */
    public static final class ConnectionFactory implements com.ap.android.trunk.sdk.downloader.util.c.b {
        private ConnectionOptions options;

        public ConnectionFactory() {
            JniLib1729765002.cV(this, 4288);
        }

        private ConnectionFactory(final byte unused) {
            JniLib1729765002.cV(this, unused, 4289);
        }

        @Override
        public final HttpConnection a(String url) {
            return (HttpConnection) JniLib1729765002.cL(this, url, 4287);
        }
    }

    public DefaultHttpConnection(String url, final ConnectionOptions connectionOptions) {
        JniLib1729765002.cV(this, url, connectionOptions, 4298);
    }

    private DefaultHttpConnection(URL url1, final ConnectionOptions connectionOptions) {
        JniLib1729765002.cV(this, url1, connectionOptions, 4299);
    }

    @Override
    public final InputStream openStream() {
        return (InputStream) JniLib1729765002.cL(this, 4290);
    }

    @Override
    public final String getHeaderField(final String name) {
        return (String) JniLib1729765002.cL(this, name, 4291);
    }

    @Override
    public final void setRequestProperty(final String name, final String value) {
        JniLib1729765002.cV(this, name, value, 4292);
    }

    @Override
    public final Map<String, List<String>> getHeaderFields() {
        return (Map<String, List<String>>)JniLib1729765002.cL(this, 4293);
    }

    @Override
    public final boolean containsHeader(final String name) {
        return JniLib1729765002.cZ(this, name, 4294);
    }

    @Override
    public final Map<String, List<String>> getRequestProperties() {
        return (Map<String, List<String>>)JniLib1729765002.cL(this, 4295);
    }

    /**
     * Any IOException from URLConnection.connect reaches the caller unchanged; followRedirects
     * declares it and lets it escape when a new hop fails to connect.
     */
    @Override
    public final void connect() throws IOException {
        this.connection.connect();
    }

    @Override
    public final int getResponseCode() {
        return JniLib1729765002.cI(this, 4296);
    }

    @Override
    public final void disconnect() {
        JniLib1729765002.cV(this, 4297);
    }
}
