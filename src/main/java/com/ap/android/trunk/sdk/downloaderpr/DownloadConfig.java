/*
 * Holds download settings as public mutable fields: thread count, retry count, save path, file
 * policy and whether state persists. DownloadUtils.startTask copies these fields into
 * GlobalConfig. A nested Builder gathers the same five values through chained with-methods. Its
 * build method calls the public two-argument constructor, which forwards to the private
 * one-argument constructor. Because the fields are public, callers can read them directly rather
 * than through the private accessors.
 */
package com.ap.android.trunk.sdk.downloaderpr;

import com.ap.android.trunk.sdk.others.policy.FilePolicy;
import com.fort.andJni.JniLib1729765002;

public final class DownloadConfig {

    public int maxThreads;
    public int retryTimes;
    public String savePath;
    public FilePolicy policy;
    public boolean persistent;

    private int getMaxThreads() {
        return maxThreads;
    }

    private void setMaxThreads(int v) {
        maxThreads = v;
    }

    private int getRetryTimes() {
        return retryTimes;
    }

    private void setRetryTimes(int v) {
        retryTimes = v;
    }

    private String getSavePath() {
        return savePath;
    }

    private void setSavePath(String v) {
        savePath = v;
    }

    private FilePolicy getPolicy() {
        return policy;
    }

    private void setPolicy(FilePolicy v) {
        policy = v;
    }

    private boolean isPersistent() {
        return persistent;
    }

    private void setPersistent(boolean v) {
        persistent = v;
    }

    /**
     * The byte parameter is never used; it only gives this public constructor a signature distinct
     * from the private one-argument constructor it forwards to.
     */
    public DownloadConfig(Builder builder, byte flag) {
        this(builder);
    }

    private DownloadConfig(Builder builder) {
        JniLib1729765002.cV(this, builder, 4190);
    }

    public static final class Builder {

        int maxThreads;
        int retryTimes;
        String savePath;
        FilePolicy policy;
        boolean persistent;

        /**
         * Each with-method returns this, so settings can be chained in one expression before
         * build.
         */
        private Builder withMaxThreads(int v) {
            maxThreads = v;
            return this;
        }

        private Builder withRetryTimes(int v) {
            retryTimes = v;
            return this;
        }

        private Builder withSavePath(String v) {
            savePath = v;
            return this;
        }

        private Builder withPolicy(FilePolicy v) {
            policy = v;
            return this;
        }

        private Builder withPersistent(boolean v) {
            persistent = v;
            return this;
        }

        private DownloadConfig build() {
            return new DownloadConfig(this, (byte) 0);
        }

        public Builder() {
            JniLib1729765002.cV(this, 4189);
        }
    }

    private static Builder createBuilder() {
        return (Builder) JniLib1729765002.cL(4191);
    }
}
