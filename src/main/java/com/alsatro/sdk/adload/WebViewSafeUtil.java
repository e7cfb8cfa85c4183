/*
 * Tears WebViews down once and lets pause and resume skip views that are already destroyed.
 * destroyedViews is a weak-keyed set, guarded by its own monitor, that records every WebView
 * passed to doDestroy; garbage-collected views drop out of it on their own. The pause, resume and
 * async or delayed destroy paths run on the main thread through runOnMainThread or a main-looper
 * Handler. doDestroy itself runs on whichever thread calls it.
 */
package com.alsatro.sdk.adload;

import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.alsatro.sdk.common.ErrorLogger;
import com.alsatro.sdk.util.Logger2;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public final class WebViewSafeUtil {

    public static final String LOG_TAG = "WebViewSafeUtil->";

    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * A WeakHashMap is not thread-safe, so every read and write below synchronizes on this set.
     */
    public static final Set<WebView> destroyedViews = Collections.newSetFromMap(new WeakHashMap<WebView, Boolean>());

    public static boolean isDestroyed(WebView webView) {
        return containsDestroyed(webView);
    }

    public static void destroyWebView(WebView webView) {
        doDestroy(webView);
    }

    /**
     * Marks the view before tearing it down, doing the check and the add under one lock, so a
     * second or concurrent call returns early. Each teardown step has its own try so that one
     * failure cannot skip the later steps; the view is detached from its parent before destroy is
     * called.
     */
    public static void doDestroy(final WebView webView) {
        try {
            if (webView == null) return;

            synchronized (destroyedViews) {
                if (destroyedViews.contains(webView)) return;
                destroyedViews.add(webView);
            }

            try {
                ViewGroup parent = (ViewGroup) webView.getParent();
                if (parent != null) {
                    parent.removeView(webView);
                }
            } catch (Throwable t) {
                Logger2.error(LOG_TAG + "removeView 异常: " + t);
            }

            try {
                webView.stopLoading();
            } catch (Throwable t) {
               Logger2.error(LOG_TAG + "stopLoading 异常: " + t);
            }

            try {
                webView.clearHistory();
            } catch (Throwable t) {
                Logger2.error(LOG_TAG + "clearHistory 异常: " + t);
            }

            try {
                webView.getSettings().setJavaScriptEnabled(false);
            } catch (Throwable t) {
                Logger2.error(LOG_TAG + "setJavaScriptEnabled(false) 异常: " + t);
            }

            try {
                webView.destroy();
            } catch (Throwable t) {
                Logger2.error(LOG_TAG + "destroy 异常: " + t);
            }
        } catch (Throwable t) {
            ErrorLogger.log(LOG_TAG + "doDestroy 异常: ", t);
        }
    }

    public static boolean containsDestroyed(WebView webView) {
        if (webView == null) {
            // A null view is reported as destroyed, so callers treat it as nothing to act on.
            return true;
        }
        synchronized (destroyedViews) {
            return destroyedViews.contains(webView);
        }
    }

    public static void pauseWebView(final WebView webView) {
        if (webView == null) {
            return;
        }
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The destroyed state is checked when the task actually runs, since a destroy
                    // may have happened while the task was posted.
                    if (!isDestroyed(webView)) {
                        webView.onPause();
                    }
                } catch (Throwable t) {
                    ErrorLogger.log(LOG_TAG + "pauseWebView 异常: ", t);
                }
            }
        });
    }

    public static void resumeWebView(final WebView webView) {
        if (webView == null) {
            return;
        }
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (!isDestroyed(webView)) {
                        webView.onResume();
                    }
                } catch (Throwable t) {
                    ErrorLogger.log(LOG_TAG + "resumeWebView 异常: ", t);
                }
            }
        });
    }

    /** 在主线程销毁 WebView，始终返回 null */
    public static WebView destroyWebViewAsync(final WebView webView) {
        // This early check only avoids a needless post; doDestroy checks again under the lock, so
        // a duplicate post does nothing.
        if (webView == null || containsDestroyed(webView)) {
            return null;
        }
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                try {
                    destroyWebView(webView);
                } catch (Exception ignored) {
                }
            }
        });
        return null;
    }

    /**
     * 已在主线程则直接执行，否则 post。
     */
    public static void runOnMainThread(Runnable task) {
        if (task == null) {
            return;
        }
        try {
            // On the main thread the task runs before this method returns, and any exception it
            // throws is swallowed here. A posted task runs later on the main looper, outside this
            // catch.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                task.run();
            } else {
                mainHandler.post(task);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * 延迟销毁WebView，完成后可选执行onDone，统一捕获异常避免崩溃。
     */
    public static void destroyWebViewDelayed(final WebView webView, Handler handler, long delayMs, final Runnable onDone) {
        // onDone still runs when there is nothing to destroy, so callers can rely on it in every
        // case.
        if (webView == null) {
            if (onDone != null) {
                runOnMainThread(onDone);
            }
            return;
        }
        if (containsDestroyed(webView)) {
            if (onDone != null) {
                runOnMainThread(onDone);
            }
            return;
        }

        try {
            // A supplied handler is used only if it is bound to the main looper; otherwise
            // mainHandler is used. A negative delay is clamped, so -50 becomes 0.
            Handler targetHandler = (handler != null && handler.getLooper() == Looper.getMainLooper()) ? handler : mainHandler;
            targetHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // If the view was destroyed during the delay, this returns early and onDone
                    // still runs.
                    destroyWebView(webView);
                    if (onDone != null) {
                        try {
                            onDone.run();
                        } catch (Throwable t) {
                            ErrorLogger.log(LOG_TAG + "onDone 回调异常: ", t);
                        }
                    }
                }
            }, Math.max(0, delayMs));
        } catch (Exception ignored) {
        }
    }
}
