/*
 * A Runnable that makes one attempt of a retried GET request. It takes a slot from a shared
 * AtomicInteger countdown and, only if a slot was left, sends the request through
 * HttpClient.getWithHeaders. The countdown is shared by every attempt for the URL, so the total
 * number of requests is bounded by its starting value.
 */
package com.ap.android.trunk.sdk.ad;

import com.ap.android.trunk.sdk.core.utils.LogUtils;
import com.ap.android.trunk.sdk.others.crypto.StringHelper;
import com.ap.android.trunk.sdk.others.http.HttpCallback;
import com.ap.android.trunk.sdk.others.http.HttpClient;
import com.fort.andJni.JniLib1729765002;

import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

final class AdRetryHelper$2
    implements Runnable
{

    @Override
    public final void run()
    {
        // getAndDecrement returns the value from before the decrement. A counter starting at 3
        // allows attempts with i = 3, 2 and 1, and the fourth run sees 0 and returns. Later runs
        // push the counter below zero, which still fails the check.
        int i = remaining.getAndDecrement();
        if (i <= 0)
        {
            return;
        } else
        {
            LogUtils.d(StringHelper.bytesToString(new byte[]{}, new byte[]{}), StringHelper.bytesToString(new byte[]{}, new byte[]{}) + url + StringHelper.bytesToString(new byte[]{}, new byte[]{}) + i);
            // A successful response body is ignored. The other four callbacks, along with the
            // initializer that receives this runnable, hand off to JniLib1729765002.cV.
            HttpClient.getWithHeaders(url, params, new HttpCallback() {
                {
                    JniLib1729765002.cV(this, AdRetryHelper$2.this, 422);
                }

                @Override
                public final void after() {
                    JniLib1729765002.cV(this, 418);
                }

                @Override
                public final void before() {
                    JniLib1729765002.cV(this, 419);
                }

                @Override
                public final void cancel() {
                    JniLib1729765002.cV(this, 420);
                }

                @Override
                public final void fail(int code, String message) {
                    JniLib1729765002.cV(this, code, message, 421);
                }

                @Override
                public final void success(byte[] bytes) {}
            });
            return;
        }
    }

    AtomicInteger remaining;
    String url;
    Map params;

    AdRetryHelper$2(AtomicInteger atomicinteger, String s, Map map)
    {
        JniLib1729765002.cV(this, atomicinteger, s, map, 423);
    }
}
