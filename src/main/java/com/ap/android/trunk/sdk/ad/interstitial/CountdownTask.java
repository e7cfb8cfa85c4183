/*
 * One tick of a countdown that polls whether the shortcut got pinned. A pinned shortcut reports
 * SHORTCUT_PINNED with the ad id, a count of zero opens the retry dialog, and otherwise the
 * manager is asked for the next tick.
 */
package com.ap.android.trunk.sdk.ad.interstitial;

import com.ap.android.trunk.sdk.core.analytics.EventType;
import com.ap.android.trunk.sdk.core.utils.MapUtils2;
import com.fort.andJni.JniLib1729765002;

final class CountdownTask implements Runnable {

    InterstitialShortcutManager manager;
    int remaining;

    CountdownTask(InterstitialShortcutManager manager1, int rem) {
        JniLib1729765002.cV(this, manager1, rem, 749);
    }

    @Override
    public final void run() {
        // isShortcutPinned also returns true when it cannot check, so that case ends the countdown
        // through this branch.
        if (manager.isShortcutPinned()) {
            manager.handler.reportEvent(EventType.SHORTCUT_PINNED, MapUtils2.zipToMap(new String[]{}, new Object[]{manager.adId}));
        } else if (this.remaining == 0) {
            manager.showRetryDialog();
        } else {
            // For remaining 3 this passes 2, so each tick lowers the count by one until the zero
            // branch is reached.
            manager.scheduleCountdown(this.remaining - 1);
        }
    }
}
