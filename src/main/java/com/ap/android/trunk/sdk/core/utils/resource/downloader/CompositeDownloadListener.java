/*
 * Fans out each DownloadListener2 callback to every listener held in one collection, so a single
 * download task can report to several observers through one listener object. Each override walks
 * the listeners field in its iteration order and passes the same arguments on unchanged. No Java
 * code in this class assigns that field; it is only read, and clearListeners empties it.
 */
package com.ap.android.trunk.sdk.core.utils.resource.downloader;

import com.ap.android.trunk.sdk.others.resource.ResourceFile;
import com.fort.andJni.JniLib1729765002;

import java.util.Collection;

public final class CompositeDownloadListener implements DownloadListener2 {

    /**
     * Targets of every forwarded callback. The collection's iteration order decides which listener
     * hears an event first. If the field is null when a callback arrives, the for-each loop throws
     * NullPointerException.
     */
    private Collection<DownloadListener2> listeners;

    // Constructor and listener registration run in native code, selected by index.
    public CompositeDownloadListener() {
        JniLib1729765002.cV(this, 3471);
    }

    public final void addListener(final DownloadListener2 listener) {
        JniLib1729765002.cV(this, listener, 3469);
    }

    public final void removeListener(final DownloadListener2 listener) {
        JniLib1729765002.cV(this, listener, 3470);
    }

    /**
     * Empties the collection in place, so later callbacks reach no listener until more are added.
     */
    private void clearListeners() {
        listeners.clear();
    }

    @Override
    public final void onResponse(final DownloadTask task, final ResourceFile resource) {
        // A listener that throws stops this loop, so the listeners after it miss the event and the
        // exception reaches whoever called onResponse; the other callbacks below behave the same
        // way.
        for (DownloadListener2 l : listeners) {
            l.onResponse(task, resource);
        }
    }

    @Override
    public final void onStart(final DownloadTask task) {
        for (DownloadListener2 l : listeners) {
            l.onStart(task);
        }
    }

    @Override
    public final void onFinish(final DownloadTask task) {
        for (DownloadListener2 l : listeners) {
            l.onFinish(task);
        }
    }

    @Override
    public final void onError(final DownloadTask task, final String msg) {
        for (DownloadListener2 l : listeners) {
            l.onError(task, msg);
        }
    }

    @Override
    public final void onProgress(final DownloadTask task, final long progress) {
        for (DownloadListener2 l : listeners) {
            l.onProgress(task, progress);
        }
    }

    @Override
    public final void onSpeed(final DownloadTask task, final long speed) {
        for (DownloadListener2 l : listeners) {
            l.onSpeed(task, speed);
        }
    }

    @Override
    public final void onRetry(final DownloadTask task) {
        for (DownloadListener2 l : listeners) {
            l.onRetry(task);
        }
    }

    @Override
    public final void onSuccess(final DownloadTask task) {
        for (DownloadListener2 l : listeners) {
            l.onSuccess(task);
        }
    }

    @Override
    public final void onPause(final DownloadTask task) {
        for (DownloadListener2 l : listeners) {
            l.onPause(task);
        }
    }

    @Override
    public final void onCancel(final DownloadTask task, final boolean deleteFiles) {
        // The deleteFiles flag is passed through as given; this class never reads it.
        for (DownloadListener2 l : listeners) {
            l.onCancel(task, deleteFiles);
        }
    }
}
