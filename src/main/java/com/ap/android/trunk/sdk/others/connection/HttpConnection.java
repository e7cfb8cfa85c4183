/*
 * Defines the request and response contract that the connection code works against: set request
 * properties, connect, then read the status code, headers or body stream, and disconnect.
 */
package com.ap.android.trunk.sdk.others.connection;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Map;

public interface HttpConnection {
    InputStream openStream();

    String getHeaderField(String name);

    void setRequestProperty(String name, String value);

    Map<String, List<String>> getHeaderFields();

    boolean containsHeader(String name);

    Map<String, List<String>> getRequestProperties();

    void connect() throws IOException;

    int getResponseCode();

    void disconnect();


}
