/*
 * Holds one ad's descriptive strings, a timestamp and a file path in public fields, plus the
 * nested config, response, template and tracking objects. getId and getName are the only public
 * methods, so other classes mostly read the fields directly. Both constructors and every getter
 * except getTimestamp and getFilePath hand their work to JniLib1729765002 calls. getId and getName
 * therefore return whatever those calls give, cast to String, rather than reading the id and name
 * fields in Java.
 */
package com.ap.android.trunk.sdk.others.model;

import com.ap.android.trunk.sdk.ad.api.APIADTracking;
import com.fort.andJni.JniLib1729765002;

public final class AdInfo {

    public String id;
    public String name;
    public String url;
    public String title;
    public String content;
    public long timestamp;
    public String filePath;
    // an own-demand ad's parts (APIAD.parse)
    public AdConfig config;
    public AdResponse response;
    public AdTemplate template;
    public APIADTracking tracking;

    private void setId(String id) { this.id = id; }
    private void setName(String name) { this.name = name; }
    private void setUrl(String url) { this.url = url; }
    private void setTitle(String title) { this.title = title; }
    private void setContent(String content) { this.content = content; }
    private long getTimestamp() { return timestamp; }
    private void setTimestamp(long timestamp) { this.timestamp = timestamp; }
    private String getFilePath() { return filePath; }
    private void setFilePath(String filePath) { this.filePath = filePath; }

    public AdInfo() {
        JniLib1729765002.cV(this, 4598);
    }

    /**
     * Private, so only code in this class can use it; all six values go to the call, and no field
     * is assigned in the Java body.
     */
    private AdInfo(String id, String name, String url, String title, String content, long timestamp) {
        JniLib1729765002.cV(this, id, name, url, title, content, timestamp, 4599);
    }

    private String getUrl() {
        return (String) JniLib1729765002.cL(this, 4600);
    }

    private String getTitle() {
        return (String) JniLib1729765002.cL(this, 4601);
    }

    private String getContent() {
        return (String) JniLib1729765002.cL(this, 4602);
    }

    public final String getId() {
        return (String) JniLib1729765002.cL(this, 4596);
    }

    public final String getName() {
        return (String) JniLib1729765002.cL(this, 4597);
    }
}
