/*
 * Lookup table from a DownloadState ordinal to a small case number: COMPLETED gives 1, FAILED
 * gives 2, STARTED gives 3, and any other state gives 0.
 */
package com.ap.android.trunk.sdk.core.utils.resource.downloader;

// Maps DownloadState constants to switch case indexes.
final class DownloadTask$7 {
    /**
     * Sized to the number of DownloadState constants, so every ordinal has a slot.
     */
    static final int[] $SwitchMap$com$ap$android$trunk$sdk$core$utils$resource$downloader$DownloadState = new int[DownloadState.values().length];

    static {
        // Each assignment is guarded on its own, so a constant missing at runtime leaves only its
        // slot at 0 instead of aborting class initialisation.
        try {
            $SwitchMap$com$ap$android$trunk$sdk$core$utils$resource$downloader$DownloadState[DownloadState.COMPLETED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$ap$android$trunk$sdk$core$utils$resource$downloader$DownloadState[DownloadState.FAILED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$ap$android$trunk$sdk$core$utils$resource$downloader$DownloadState[DownloadState.STARTED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
    }
}
