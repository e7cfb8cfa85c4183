/*
 * Keeps one response's exposure and click flags in atomics, so threads that race to report a click
 * are settled without locks.
 */
package com.alsatro.sdk.exposure;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Exposure state of one ad response: whether its image has been seen, and whether its one click
 * callback has gone out.
 */
public class ExposureState {

    public final String rid;
    public final AtomicBoolean imageExposed = new AtomicBoolean(false);
    public final AtomicBoolean clickReported = new AtomicBoolean(false);

    public ExposureState(String rid) {
        this.rid = rid;
    }

    /**
     * True for the first click after the ad was seen.
     */
    public boolean shouldReportClick() {
        // Only one caller can flip clickReported, and only after imageExposed is set; a click
        // before exposure leaves clickReported false, so a later click can still report.
        return imageExposed.get() && clickReported.compareAndSet(false, true);
    }

    /**
     * The response is done with: no exposure or click is reported for it any more.
     */
    public void release() {
        // With clickReported already true, shouldReportClick returns false from now on.
        imageExposed.set(true);
        clickReported.set(true);
    }
}
