/*
 * Only a namespace: the class holds two nested single-method interfaces, used elsewhere as c.a_2
 * and c.b.
 */
package com.ap.android.trunk.sdk.downloader.util;

import com.ap.android.trunk.sdk.others.connection.HttpConnection;

/**
 * 下载组件的接口：按内容长度给出连接数，按 url 创建连接
 */
public final class c {
    public interface a_2 {
        int a(long contentLength);
    }

    public interface b {
        HttpConnection a(String url);
    }
}
