/*
 * Follows HTTP redirects from a connection it is given, opening a fresh connection with the
 * caller's headers for each hop until a status that is not a redirect arrives, and returns that
 * last connection. Failures surface as IllegalAccessException, and the visited URLs go back
 * through an optional list.
 */
package com.ap.android.trunk.sdk.others.connection;

import com.ap.android.trunk.sdk.downloader.util.FileDownloadUtils;
import com.ap.android.trunk.sdk.others.crypto.StringHelper;
import com.fort.andJni.JniLib1729765002;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class RedirectFollower {
    public RedirectFollower() {
        JniLib1729765002.cV(this, 4300);
    }

    public static HttpConnection followRedirects(final Map<String, List<String>> userHeaders,
                                                 HttpConnection connection, final List<String> urls) throws IOException, IllegalAccessException {
        int responseCode = connection.getResponseCode();
        String location = connection.getHeaderField(StringHelper.bytesToString(new byte[]{}, new byte[]{}));
        List<String> redirects = new ArrayList<>();
        int redirectCount = 0;
        // 0x133 and 0x134 are 307 and 308, so the loop treats 300, 301, 302, 303, 307 and 308 as
        // redirects.
        while(responseCode == HttpURLConnection.HTTP_MOVED_PERM || responseCode == HttpURLConnection.HTTP_MOVED_TEMP || responseCode == HttpURLConnection.HTTP_SEE_OTHER || responseCode == HttpURLConnection.HTTP_MULT_CHOICE || responseCode == 0x133 || responseCode == 0x134) {
            // A redirect status with no header value to follow cannot go on, so it fails with the
            // status and the request properties in the message.
            if(location == null) {
                throw new IllegalAccessException(FileDownloadUtils.formatString(StringHelper.bytesToString(new byte[]{}, new byte[]{}), new Object[]{Integer.valueOf(responseCode), connection.getRequestProperties()}));
            }

            if(com.ap.android.trunk.sdk.downloader.util.d.a) {
                com.ap.android.trunk.sdk.downloader.util.d.c(RedirectFollower.class, StringHelper.bytesToString(new byte[]{}, new byte[]{}), location, responseCode, redirects);
            }

            // The old connection is closed before the next one opens, so only one is held at a
            // time, and userHeaders are applied again on every hop.
            connection.disconnect();
            connection = RedirectFollower.createConnection(userHeaders, location);
            redirects.add(location);
            connection.connect();
         	responseCode = connection.getResponseCode();
            location = connection.getHeaderField(StringHelper.bytesToString(new byte[]{}, new byte[]{}));
            // The count is checked after the new status is read, so the tenth hop throws even when
            // it ended in a final response. Nine redirects can be followed; a chain of ten fails.
            if(++redirectCount >= 10) {
                throw new IllegalAccessException(FileDownloadUtils.formatString(StringHelper.bytesToString(new byte[]{}, new byte[]{}), redirects));
            }       
        }

        // Redirect URLs are appended only when the loop ends without throwing, and a null list is
        // allowed.
        if(urls != null) {
            urls.addAll(redirects);
        }

        return connection;
    }

    /**
     * userHeaders must not be null, since its entry set is read. Keys whose value list is null are
     * skipped, and a list with several values gives one setRequestProperty call per value, in list
     * order.
     */
    private static HttpConnection createConnection(final Map<String, List<String>> userHeaders, String url) {
        HttpConnection connection = com.ap.android.trunk.sdk.downloader.c.c.a_2.a().a(url);
        Iterator<Map.Entry<String, List<String>>> entrySet = userHeaders.entrySet().iterator();
        while(entrySet.hasNext()) {
            Map.Entry<String, List<String>> entry = entrySet.next();
            String key = entry.getKey();
            List<String> values = entry.getValue();
            if(values == null) {
                continue;
            }

            for (String value: values) {
                connection.setRequestProperty(key, value);
            }
           
        }

        return connection;
    }
}
