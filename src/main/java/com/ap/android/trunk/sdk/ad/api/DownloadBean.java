/*
 * Holds a reply with an int code and a nested DataBean that carries a title and a URL. parse
 * builds an instance from a string and isValid returns a boolean check; both go through
 * JniLib1729765002 calls. DataBean's static access methods let the enclosing code write DataBean's
 * private url and title.
 */
package com.ap.android.trunk.sdk.ad.api;

import com.fort.andJni.JniLib1729765002;

import java.io.Serializable;

public final class DownloadBean {
    private int code;
    private DataBean data;

    private DataBean getData() {
        return data;
    }

    public DownloadBean() {
        JniLib1729765002.cV(this, 384);
    }

    private static DownloadBean parse(String string) {
        return (DownloadBean) JniLib1729765002.cL(string, 385);
    }

    private boolean isValid() {
        return JniLib1729765002.cZ(this, 386);
    }

    /**
     * Static and Serializable, unlike the outer class, so a DataBean can be serialized on its own
     * without any reference to an enclosing bean.
     */
    public static class DataBean implements Serializable {
        private String title;
        private String url;

        /**
         * Stores the given url in the private field and returns that same value, so the assignment
         * can be used as an expression; no null or format check is made.
         */
        static String access$34300(DataBean bean, String url) {
            bean.url = url;
            return url;
        }

        static String access$34400(DataBean bean, String title) {
            bean.title = title;
            return title;
        }

        private String getTitle() {
            return title;
        }

        private String getUrl() {
            return url;
        }

        public DataBean() {
            JniLib1729765002.cV(this, 383);
        }

        @Override
        public String toString() {
            return (String) JniLib1729765002.cL(this, 382);
        }
    }
}
