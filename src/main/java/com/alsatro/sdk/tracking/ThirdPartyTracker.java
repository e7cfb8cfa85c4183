/*
 * Every notice follows one path: macros in the link are substituted, then send issues a GET
 * through HttpClient whose outcome is only logged. supportsOnlinePlay is separate: a blocking
 * range probe of a video link.
 */
package com.alsatro.sdk.tracking;

import android.text.TextUtils;

import com.alsatro.sdk.common.AdConstants;
import com.alsatro.sdk.common.error.AdError;
import com.alsatro.sdk.net.HttpCallback;
import com.alsatro.sdk.net.http.HttpClient;
import com.alsatro.sdk.util.Logger2;
import com.alsatro.sdk.util.PriceFormatter;

import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Fires tracking links: win and loss notices (nurl, lurl), impression and event links. The
 * ${AUCTION_PRICE} macro takes the encoded price, ${AUCTION_LOSS} the loss reason.
 */
public final class ThirdPartyTracker {

    public static final String AUCTION_LOSS_MACRO = "${AUCTION_LOSS}";

    /**
     * Win (nurl) or loss (lurl) notice.
     */
    public static void report(String url, double price, boolean win, int reason) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // The price is turned into text with String.valueOf and then into URL-safe Base64, so 1.5
        // becomes "1.5" and then "MS41".
        String notice = url.replace(AdConstants.AUCTION_PRICE_MACRO, PriceFormatter.encrypt(String.valueOf(price)));
        // Only a loss notice gets its reason filled in; in a win link, ${AUCTION_LOSS} stays as
        // written.
        if (!win) {
            notice = notice.replace(AUCTION_LOSS_MACRO, String.valueOf(reason));
        }
        send(notice, win ? "竞价成功" : "竞价失败");
    }

    /**
     * An impression or event link.
     */
    public static void report(double price, String url, String tag) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // The price macro is the only one replaced here; the tag only labels the log lines.
        send(url.replace(AdConstants.AUCTION_PRICE_MACRO, PriceFormatter.encrypt(String.valueOf(price))), tag);
    }

    public static void send(String url, String tag) {
        // The request is asynchronous, and a failed notice is only logged; nothing here sends it
        // again.
        HttpClient.getInstance().get(url, new HttpCallback() {
            @Override
            public void onSuccess(byte[] data) {
                Logger2.debug(tag + " 上报成功: " + url);
            }

            @Override
            public void onFailure(AdError error) {
                Logger2.warn(tag + " 上报失败: " + url + ", " + error);
            }
        });
    }

    /**
     * Whether the video's server serves byte ranges, so that it can play while it streams. Runs
     * a request on the calling thread.
     */
    public static boolean supportsOnlinePlay(String url, String tag) {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(HttpClient.TIMEOUT_MS);
            // Asks for the first two bytes. A 206 Partial Content reply means ranges are honoured,
            // while a plain 200 or any exception returns false.
            conn.setRequestProperty("Range", "bytes=0-1");
            return conn.getResponseCode() == HttpURLConnection.HTTP_PARTIAL;
        } catch (Exception e) {
            Logger2.warn(tag + "在线播放检测失败: " + e);
            return false;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
