/*
 * Mutable handle for one download: its Status, its running Future and a tag the caller chooses.
 */
package com.ap.android.trunk.sdk.others.model;

import com.ap.android.trunk.sdk.downloaderpr.Status;

import java.util.concurrent.Future;

public final class DownloadTask {
    public Status status;
    public Future<?> future;
    public Object tag;
}
