/*
 * Counts sessions and SDK-caused crashes by putting a wrapper in front of the process's default
 * uncaught-exception handler. When a crash reaches the wrapper, the cause chain is checked for SDK
 * frames. SDK crashes are marked pending in StabilityPreferenceStore, reported as an event,
 * forwarded to the prior handler, and then the process is killed. Other crashes are only
 * forwarded. start also schedules re-wrapping in case another library replaces the default
 * handler, and sends a session-start event on a single-thread executor; that event's counters are
 * read from the store and then saved back.
 */
package com.alsatro.sdk.stability;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.text.TextUtils;

import com.alsatro.sdk.chain.AdChainTracker;
import com.alsatro.sdk.param.EventEnricher;
import com.alsatro.sdk.metrics2.MetricsLogger;
import com.alsatro.sdk.common.ErrorLogger;
import com.alsatro.sdk.report.EventTracker;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Lightweight uncaught-exception counter for SDK-owned crashes.
 */
public final class CrashRateMonitor {

    public static final String LOG_TAG = "CrashRateMonitor";
    /**
     * Upper bound on the stack-trace text in a crash report; the class-name and message header is
     * added on top of it.
     */
    public static final int MAX_CRASH_INFO_CHARS = 8000;
    /**
     * A stack frame whose class name starts with this prefix marks a crash as the SDK's own; the
     * trailing dot keeps a package such as com.alsatro.sdkfoo from matching.
     */
    public static final String SDK_PACKAGE_PREFIX = "com.alsatro.sdk.";

    /**
     * Makes start and stop one-shot each, and lets rewrapIfNeeded and recordColdStartEvent bail
     * out once stopped.
     */
    public final AtomicBoolean started = new AtomicBoolean(false);
    /**
     * Set while an SDK crash is being recorded, so a second SDK crash arriving meanwhile
     * terminates at once instead of recording again.
     */
    public final AtomicBoolean reporting = new AtomicBoolean(false);

    /**
     * The handler crashes are forwarded to; set at install, then replaced by rewrapIfNeeded with
     * whatever handler took the default slot.
     */
    public Thread.UncaughtExceptionHandler previousHandler;
    public Thread.UncaughtExceptionHandler wrapperHandler;
    /**
     * The default handler found at install time, used when a delegate chains back to the wrapper.
     */
    private Thread.UncaughtExceptionHandler originalHandler;
    /**
     * Set while a non-SDK crash is being forwarded to the delegate.
     */
    private final AtomicBoolean forwarding = new AtomicBoolean(false);

    public Context appContext;
    public StabilityPreferenceStore store;
    public Handler handler;
    public ExecutorService executor;

    /**
     * Run twice on the main looper after start; it is a no-op once stopped because rewrapIfNeeded
     * checks started.
     */
    public final Runnable rewrapTask = new Runnable() {
        @Override
        public void run() {
            rewrapIfNeeded();
        }
    };

    public void start(Context context) {
        if (!started.compareAndSet(false, true)) return;

        appContext = context.getApplicationContext();
        // The store is created before the handler is installed, so a crash right after install can
        // already be marked pending.
        store = new StabilityPreferenceStore(appContext);
        // An executor that is still alive is reused; after stop it has been shut down and set to
        // null, so a fresh one is made.
        if (executor == null || executor.isShutdown()) {
            executor = Executors.newSingleThreadExecutor();
        }

        installUncaughtExceptionHandler();

        handler = new Handler(Looper.getMainLooper());
        // The checks at 2.5 s and 15 s catch handlers that other code installs after this one
        // during startup.
        handler.postDelayed(rewrapTask, 2500L);
        handler.postDelayed(rewrapTask, 15_000L);

        recordColdStartEventAsync();
    }

    /**
     * Records the current default as both the forward target and the fallback, then installs a
     * wrapper that routes every uncaught exception to handleCrash. A failure is only logged,
     * leaving the old default in place.
     */
    public final void installUncaughtExceptionHandler() {
        try {
            previousHandler = Thread.getDefaultUncaughtExceptionHandler();
            originalHandler = previousHandler;
            wrapperHandler = new Thread.UncaughtExceptionHandler() {
                @Override
                public void uncaughtException(Thread thread, Throwable throwable) {
                    handleCrash(thread, throwable);
                }
            };
            Thread.setDefaultUncaughtExceptionHandler(wrapperHandler);
        } catch (Exception e) {
            MetricsLogger.logWarning(LOG_TAG + " UncaughtExceptionHandler Exception");
        }
    }

    public void stop() {
        if (!started.compareAndSet(true, false)) return;

        if (handler != null) {
            // Cancels both pending rewrap posts.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        // The previous handler is restored only if the wrapper is still the default; if someone
        // replaced it, their handler is left alone.
        if (Thread.getDefaultUncaughtExceptionHandler() == wrapperHandler) {
            Thread.setDefaultUncaughtExceptionHandler(previousHandler);
        }
        wrapperHandler = null;
        previousHandler = null;
        appContext = null;
        store = null;
        if (executor != null) {
            executor.shutdownNow();
            executor = null;
        }
    }

    /**
     * Walks at most 20 throwables down the cause chain and returns true on the first frame in the
     * SDK package. Example: a RuntimeException wrapping a NullPointerException thrown in
     * com.alsatro.sdk.report code matches at depth 1.
     */
    public final boolean isSdkCrash(Throwable error) {
        Throwable current = error;
        int depth = 0;
        while (current != null && depth < 20) {
            StackTraceElement[] stackTrace = current.getStackTrace();
            for (StackTraceElement element : stackTrace) {
                if (element == null) continue;
                String className = element.getClassName();
                if (!TextUtils.isEmpty(className) && className.startsWith(SDK_PACKAGE_PREFIX)) {
                    return true;
                }
            }
            Throwable next = current.getCause();
            // Stops on a throwable that is its own cause; longer cycles are cut off by the depth
            // limit.
            if (next == current) break;
            current = next;
            depth++;
        }
        return false;
    }

    /**
     * Entry point for every crash the wrapper sees. A non-SDK crash is only forwarded. An SDK
     * crash is marked pending first, so the next cold start counts it even if reporting fails or
     * the process dies, then reported, then forwarded. The flag is cleared in finally even if
     * forwarding throws.
     */
    public final void handleCrash(Thread thread, Throwable error) {
        if (!isSdkCrash(error)) {
            forwardToDelegate(thread, error, false);
            return;
        }

        if (!reporting.compareAndSet(false, true)) {
            forceTerminate("reentrant_sdk_crash", error);
            return;
        }

        try {
            if (store != null) {
                try {
                    // Returns true when either the prefs flag or the marker file was written;
                    // false is logged but does not stop reporting.
                    boolean committed = store.markCrashPending();
                    if (!committed) {
                        MetricsLogger.logWarning(LOG_TAG + " commitCrashPending returned false (prefs); marker file may still exist");
                    }
                } catch (Exception ignored) {
                }
            }
            try {
                reportCrashDetail(thread, error);
            } catch (Exception e) {
                MetricsLogger.logError(LOG_TAG + " reportCrashDetail failed: " + e.getMessage());
            }
            forwardToDelegate(thread, error, true);
        } finally {
            reporting.set(false);
        }
    }

    /**
     * For non-SDK crashes, returns without doing anything when there is no usable delegate. The
     * forwarding flag detects a delegate that calls back into the wrapper: the crash then goes to
     * the original handler when that is distinct, else the process is terminated. For SDK crashes
     * the process is always force-terminated afterwards, whether the delegate returns, throws or
     * is the wrapper itself.
     */
    public final void forwardToDelegate(Thread thread, Throwable error, boolean isSdkCrash) {
        Thread.UncaughtExceptionHandler delegate = previousHandler;
        if (!isSdkCrash) {
            if (delegate == null || delegate == wrapperHandler) {
                return;
            }
            // The flag is already set only when this method is re-entered while a delegate is
            // still running.
            if (!forwarding.compareAndSet(false, true)) {
                // The delegate chained back to this wrapper; hand the crash to the original handler.
                Thread.UncaughtExceptionHandler original = originalHandler;
                if (original != null && original != wrapperHandler && original != delegate) {
                    original.uncaughtException(thread, error);
                } else {
                    forceTerminate("delegate_chains_back", error);
                }
                return;
            }
            try {
                // The delegate is made the default before it is called, so a delegate that
                // re-dispatches through the default handler does not reach the wrapper again.
                if (Thread.getDefaultUncaughtExceptionHandler() == wrapperHandler) {
                    Thread.setDefaultUncaughtExceptionHandler(delegate);
                }
                delegate.uncaughtException(thread, error);
            } finally {
                forwarding.set(false);
            }
            return;
        }

        // Without a delegate nothing would end the process after an SDK crash, so it is killed
        // here.
        if (delegate == null) {
            MetricsLogger.logWarning(LOG_TAG + " delegate is null");
            forceTerminate("delegate_is_null", error);
            return;
        }

        try {
            String terminateReason;
            if (delegate == wrapperHandler) {
                MetricsLogger.logWarning(LOG_TAG + " delegate equals wrapper; skip forward to avoid self-recursion");
                terminateReason = "delegate_equals_wrapper";
            } else {
                if (Thread.getDefaultUncaughtExceptionHandler() == wrapperHandler) {
                    Thread.setDefaultUncaughtExceptionHandler(delegate);
                }
                delegate.uncaughtException(thread, error);
                MetricsLogger.logWarning(LOG_TAG + " delegate returned unexpectedly");
                terminateReason = "delegate_returned";
            }
            // Reached after a delegate returns normally, since a crash handler is expected not to
            // return.
            forceTerminate(terminateReason, error);
        } catch (Throwable t) {
            MetricsLogger.logError(LOG_TAG + " delegate uncaughtException threw: " + t.getMessage());
            forceTerminate("delegate_threw", error);
        }
    }

    /**
     * Logs the reason, then kills the process by pid and falls back to System.exit(10). Every step
     * swallows its own failure so that the next step still runs.
     */
    public final void forceTerminate(String reason, Throwable error) {
        try {
            MetricsLogger.logError(LOG_TAG + " force terminate due to broken UEH chain, reason=" + reason);
        } catch (Throwable ignored) {
        }

        try {
            Process.killProcess(Process.myPid());
        } catch (Throwable ignored) {
        }

        try {
            System.exit(10);
        } catch (Throwable ignored) {
        }
    }

    /**
     * Returns "" for null input or on failure. Otherwise it returns the class name, message
     * ("null" if absent) and stack trace; a 12 000-char trace keeps its first 8 000 chars, plus
     * the header.
     */
    public static String formatCrashInfo(Throwable throwable) {
        if (throwable == null) {
            return "";
        }
        try {
            StringWriter sw = new StringWriter();
            PrintWriter pw = new PrintWriter(sw);
            throwable.printStackTrace(pw);
            pw.flush();
            String stackTrace = sw.toString();
            if (!TextUtils.isEmpty(stackTrace) && stackTrace.length() > MAX_CRASH_INFO_CHARS) {
                stackTrace = stackTrace.substring(0, MAX_CRASH_INFO_CHARS);
            }
            String name = throwable.getClass().getName();
            String message = throwable.getMessage();
            return name + ": " + message + "\n" + stackTrace;
        } catch (Exception e) {
            MetricsLogger.logError("formatCrashInfo-> crash info Exception");
            return "";
        }
    }

    /**
     * Does nothing once stop has cleared appContext. The event is sent only when EventTracker
     * returns a chain, and any failure is only logged.
     */
    public final void reportCrashDetail(Thread thread, Throwable error) {
        if (appContext == null) {
            return;
        }
        try {
            Map<String, Object> params = new HashMap<>();
            params.put("crash_info", formatCrashInfo(error));
            params.put("thread_name", thread != null ? thread.getName() : "");
            // -1 marks a missing thread.
            params.put("thread_id", thread != null ? thread.getId() : -1L);
            params.put("priority", "lowest");
            Map<String, Object> safe = EventEnricher.getInstance(appContext).enrich(params);
            AdChainTracker chain = EventTracker.getInstance().startChain("ad_chain_crash");
            if (chain != null) {
                chain.setAdInfo(
                        "SYSTEM",
                        "",
                        "bluex");
                EventTracker.getInstance().trackChainEvent(chain, "bx_crash_uncaught", safe);
            }
        } catch (Exception e) {
            MetricsLogger.logError("reportCrashDetail Exception");
        }
    }

    /**
     * Runs on the executor thread. It computes this session's counters from the stored ones, sends
     * them as an event, then saves them and clears the pending crash. Example: stored 4 cold
     * starts and 1 crash session with a crash pending gives 5 and 2.
     */
    public final void recordColdStartEvent() {
        try {
            if (!started.get()) return;
            // The fields are read once into locals because stop may null them on another thread
            // while this runs.
            final StabilityPreferenceStore localStore = store;
            final Context localContext = appContext;
            if (localStore == null || localContext == null) return;
            // Another chance to re-wrap, since this runs after some startup work has had time to
            // replace the handler.
            rewrapIfNeeded();
            final boolean lastSessionCrashed = localStore.hasCrashPending();
            final long totalColdStartCount = localStore.getColdStartCount() + 1L;
            final long totalCrashSessionCount = localStore.getCrashSessionCount() + (lastSessionCrashed ? 1L : 0L);

            Map<String, Object> params = new HashMap<>();
            params.put("last_session_crashed", lastSessionCrashed);
            params.put("cold_start_count", totalColdStartCount);
            params.put("crash_session_count", totalCrashSessionCount);
            params.put("priority", "lowest");
            Map<String, Object> safe = EventEnricher.getInstance(localContext).enrich(params);
            AdChainTracker chain = EventTracker.getInstance().startChain("ad_chain_crash");
            if (chain != null) {
                chain.setAdInfo(
                        "SYSTEM",
                        "",
                        "bluex");
                EventTracker.getInstance().trackChainEvent(chain, "bx_crash_session_start", safe);
            }

            // The event is sent before saving; if the save fails, only a warning is logged and the
            // same pending crash is counted again next start.
            boolean commitOk = localStore.applyAfterSessionStart(
                    totalColdStartCount,
                    totalCrashSessionCount,
                    true
            );
            if (!commitOk) {
                MetricsLogger.logWarning(LOG_TAG + " session counters persist failed");
            }
        } catch (Exception e) {
            ErrorLogger.logException(e, new StringBuilder(LOG_TAG + " recordColdStartEvent failed: "));
        }
    }

    /**
     * Skipped with a warning when no live executor exists, for example after stop; a rejected
     * submission is logged, not thrown.
     */
    public final void recordColdStartEventAsync() {
        if (executor == null || executor.isShutdown()) {
            MetricsLogger.logWarning(LOG_TAG + " recordColdStartEventAsync skipped: executor not available");
            return;
        }
        try {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    recordColdStartEvent();
                }
            });
        } catch (RejectedExecutionException e) {
            MetricsLogger.logWarning(LOG_TAG + " recordColdStartEventAsync rejected: " + e.getMessage());
        } catch (Exception e) {
            ErrorLogger.logException(e, new StringBuilder(LOG_TAG + " recordColdStartEventAsync failed: "));
        }
    }

    /**
     * Does nothing unless started and installed.
     */
    public final void rewrapIfNeeded() {
        if (!started.get() || wrapperHandler == null) return;
        try {
            Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
            if (current != wrapperHandler) {
                // The handler that displaced the wrapper becomes the new forward target, which may
                // be null. originalHandler is kept, so it still serves as the fallback when a
                // chain loops back.
                previousHandler = current;
                Thread.setDefaultUncaughtExceptionHandler(wrapperHandler);
                MetricsLogger.logWarning(LOG_TAG + " default UncaughtExceptionHandler was replaced; re-chained for crash rate");
            }
        } catch (Exception e) {
         MetricsLogger.logError("rewrapIfNeeded Exception");
        }
    }
}
