/*
 * Mutable per-task state: the current TaskResult plus running, cancelled and finished flags. All
 * fields are public. The private getters and setResult add nothing over direct field access, and
 * the three flags have no Java setters in this class.
 */
package com.ap.android.trunk.sdk.downloaderpr;

import com.fort.andJni.JniLib1729765002;

public final class TaskState {

    public TaskResult result;
    public boolean running;
    public boolean cancelled;
    public boolean finished;

    private TaskResult getResult() {
        return result;
    }

    private void setResult(TaskResult v) {
        result = v;
    }

    private boolean isRunning() {
        return running;
    }

    private boolean getCancelled() {
        return cancelled;
    }

    private boolean getFinished() {
        return finished;
    }

    public TaskState() {
        JniLib1729765002.cV(this, 4192);
    }

    private void reset() {
        JniLib1729765002.cV(this, 4193);
    }

    private void pause() {
        JniLib1729765002.cV(this, 4194);
    }

    private void cancel() {
        JniLib1729765002.cV(this, 4195);
    }
}
