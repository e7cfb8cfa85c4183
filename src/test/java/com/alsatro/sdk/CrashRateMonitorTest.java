/*
 * Tests CrashRateMonitor, which wraps the default uncaught-exception handler. The tests cover how
 * it classifies crashes from the frames in the cause chain, how it forwards app crashes to the
 * handler installed first, and how it counts crashes at cold start. Each test installs a recording
 * handler for the monitor to find, then stops the monitor and restores the JVM's original handler.
 */
package com.alsatro.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.alsatro.sdk.stability.CrashRateMonitor;
import com.alsatro.sdk.stability.StabilityPreferenceStore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CrashRateMonitorTest {
    private final CrashRateMonitor monitor = new CrashRateMonitor();
    private final List<Throwable> forwarded = new ArrayList<>();
    private Thread.UncaughtExceptionHandler before;
    private Context context;

    @Before
    public void start() {
        context = RuntimeEnvironment.getApplication();
        before = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> forwarded.add(e));
    }

    @After
    public void stop() {
        monitor.stop();
        Thread.setDefaultUncaughtExceptionHandler(before);
    }

    /**
     * Builds a throwable whose only stack frame lies in the given class, so the test decides which
     * package the monitor sees.
     */
    private static Throwable thrownIn(String className, Throwable cause) {
        Throwable t = new RuntimeException("boom", cause);
        t.setStackTrace(new StackTraceElement[] {new StackTraceElement(className, "run", "X.java", 1)});
        return t;
    }

    @Test
    public void sdkCrashIsFoundInTheCauseChainOnly() {
        // The SDK frame appears only in the cause. The second case shows that a package sharing
        // the com.alsatro.sdk prefix, such as sdkx, does not count.
        assertTrue(monitor.isSdkCrash(thrownIn("com.game.Main", thrownIn("com.alsatro.sdk.config.ConfigRequest", null))));
        assertFalse(monitor.isSdkCrash(thrownIn("com.game.Main", thrownIn("com.alsatro.sdkx.Other", null))));
    }

    @Test
    public void appCrashGoesToThePreviousHandlerWithoutMarker() {
        monitor.start(context);
        Throwable appCrash = thrownIn("com.game.Main", null);
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), appCrash);

        assertSame(appCrash, forwarded.get(0));
        assertFalse(new StabilityPreferenceStore(context).hasCrashPending());
    }

    @Test
    public void appCrashReachesTheFirstHandlerWhenALaterOneChainsBackToTheWrapper() {
        monitor.start(context);
        Thread.UncaughtExceptionHandler wrapper = Thread.getDefaultUncaughtExceptionHandler();
        // The app installs a handler that calls the wrapper, and rewrapIfNeeded puts the wrapper
        // back on top. The crash must still reach the recording handler exactly once instead of
        // looping back through the wrapper.
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> wrapper.uncaughtException(t, e));
        monitor.rewrapIfNeeded();
        Throwable appCrash = thrownIn("com.game.Main", null);
        wrapper.uncaughtException(Thread.currentThread(), appCrash);

        assertEquals(1, forwarded.size());
        assertSame(appCrash, forwarded.get(0));
    }

    @Test
    public void coldStartCountsTheCrashedLastSessionOnce() {
        StabilityPreferenceStore store = new StabilityPreferenceStore(context);
        // Seeds four cold starts and one crashed session with a pending marker. The next start
        // must raise these to five and two and clear the marker.
        store.applyAfterSessionStart(4, 1, false);
        store.markCrashPending();

        monitor.start(context);
        Await.until("cold start record", () -> store.getColdStartCount() == 5);

        assertEquals(2, store.getCrashSessionCount());
        assertFalse(store.hasCrashPending());
    }
}
