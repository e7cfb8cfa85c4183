/*
 * Outcome record for a download task: finished and paused flags, a message, headers as
 * name-to-values lists, any Throwable and a response code. CompletionListener.onResult receives
 * this type, and TaskState.result holds it. All fields are public and mutable, and the private
 * accessors add no checks. finished and paused have getters but no setters in this class.
 */
package com.ap.android.trunk.sdk.downloaderpr;

import com.fort.andJni.JniLib1729765002;

import java.util.List;
import java.util.Map;

public final class TaskResult {

    public boolean finished;
    public boolean paused;
    public String message;
    /**
     * Each header name maps to a list because one header name can carry several values.
     */
    public Map<String, List<String>> headers;
    public Throwable error;
    public int responseCode;

    private boolean getFinished() {
        return finished;
    }

    private boolean getPaused() {
        return paused;
    }

    private void setMessage(String message) {
        this.message = message;
    }

    private String getMessage() {
        return message;
    }

    private void setHeaders(Map<String, List<String>> headers) {
        this.headers = headers;
    }

    private Map<String, List<String>> getHeaders() {
        return headers;
    }

    private void setError(Throwable error) {
        this.error = error;
    }

    private Throwable getError() {
        return error;
    }

    private void setResponseCode(int responseCode) {
        this.responseCode = responseCode;
    }

    private int getResponseCode() {
        return responseCode;
    }

    public TaskResult() {
        JniLib1729765002.cV(this, 4181);
    }

    private void reset() {
        JniLib1729765002.cV(this, 4182);
    }

    private void release() {
        JniLib1729765002.cV(this, 4183);
    }

    @Override
    public final String toString() {
        return (String) JniLib1729765002.cL(this, 4180);
    }
}
