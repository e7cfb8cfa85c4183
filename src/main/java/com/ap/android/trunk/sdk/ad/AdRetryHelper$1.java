/*
 * An HttpCallback that stores a URL, a parameter map, a URL list, an AdRetryHelper.AdRect and a
 * string, all supplied to its constructor. Its lifecycle methods (before, after, cancel) and its
 * result methods each pass their arguments to JniLib1729765002.cV. success receives the response
 * bytes, and fail receives a code and a message.
 */
package com.ap.android.trunk.sdk.ad;

import com.ap.android.trunk.sdk.others.http.HttpCallback;
import com.fort.andJni.JniLib1729765002;

import java.util.List;
import java.util.Map;

final class AdRetryHelper$1
    implements HttpCallback
{

    @Override
    public final void after()
    {
        JniLib1729765002.cV(this, 412);
    }

    @Override
    public final void before()
    {
        JniLib1729765002.cV(this, 413);
    }

    @Override
    public final void cancel()
    {
        JniLib1729765002.cV(this, 414);
    }

    @Override
    public final void success(byte abyte0[])
    {
        JniLib1729765002.cV(this, abyte0, 416);
    }

    @Override
    public final void fail(int i, String s)
    {
        JniLib1729765002.cV(this, i, s, 415);
    }

	String url;
	Map params;
	List urls;
	AdRetryHelper.AdRect rect;
	String tag;

    AdRetryHelper$1(String s, Map map, List list, AdRetryHelper.AdRect rect1, String s1)
    {
        JniLib1729765002.cV(this, s, map, list, rect1, s1, 417);
    }
}
