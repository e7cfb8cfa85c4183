/*
 * One shared instance opens HttpConnection objects for a url through the default factory.
 */
package com.ap.android.trunk.sdk.downloader.c.c;

import com.ap.android.trunk.sdk.downloader.util.c;
import com.ap.android.trunk.sdk.others.connection.DefaultHttpConnection;
import com.ap.android.trunk.sdk.others.connection.HttpConnection;

/**
 * 持有创建连接的工厂
 */
public final class a_2 {
    private static final a_2 instance = new a_2();
    /**
     * Typed as the c.b interface; every call to a(String) goes through this one factory.
     */
    private final c.b factory = new DefaultHttpConnection.ConnectionFactory();

    public static a_2 a() {
        return instance;
    }

    public HttpConnection a(String url) {
        return factory.a(url);
    }
}
