/*
 * Plain holder for one cached row. AdDatabaseHelper's queries fill the seven string fields
 * directly, while tags and label are never set there. All accessors are private, so other classes
 * work with the fields themselves, and key has package access, so only this package can touch it.
 * The constructor, isValid and toString each hand this record to a JniLib1729765002 call.
 */
package com.ap.android.trunk.sdk.others.database;

import com.fort.andJni.JniLib1729765002;

import java.util.List;

public final class CacheRecord {

    String key;
    public String url;
    public String path;
    public String md5;
    public String type;
    public String mime;
    public String extra;

    public List<String> tags;

    public String label;

    private String getLabel() { return label; }
    private void setLabel(String label) { this.label = label; }

    private List<String> getTags() { return tags; }
    private void setTags(List<String> tags) { this.tags = tags; }

    private String getExtra() { return extra; }
    private void setExtra(String extra) { this.extra = extra; }

    private String getKey() { return key; }
    private void setKey(String key) { this.key = key; }
    private String getUrl() { return url; }
    private void setUrl(String url) { this.url = url; }
    private String getPath() { return path; }
    private void setPath(String path) { this.path = path; }
    private String getType() { return type; }
    private void setType(String type) { this.type = type; }
    private String getMime() { return mime; }
    private void setMime(String mime) { this.mime = mime; }
    private String getMd5() { return md5; }
    private void setMd5(String md5) { this.md5 = md5; }

    public CacheRecord() {
        JniLib1729765002.cV(this, 4610);
    }

    private boolean isValid() {
        return JniLib1729765002.cZ(this, 4611);
    }

    @Override
    public final String toString() {
        // The cast means that a non-String result throws ClassCastException.
        return (String) JniLib1729765002.cL(this, 4609);
    }
}
