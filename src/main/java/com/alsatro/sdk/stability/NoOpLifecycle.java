/*
 * Do-nothing lifecycle the coordinator uses by default and whenever it is given null.
 */
package com.alsatro.sdk.stability;

import android.content.Context;

public final class NoOpLifecycle implements MetricsLifecycle {
    @Override
    public void start(Context context) {
    }

    @Override
    public void stop() {
    }
}
