/*
 * A lazily created, process-wide registry that keeps the latest load and show listener for each
 * placement id. Adding again under the same id replaces the earlier listener, and lookups give
 * null when nothing is registered. Every method locks the instance, so registering on one thread
 * and looking up on another always sees consistent maps. removeListeners clears both maps for an
 * id, and an unknown id changes nothing.
 */
package com.tradplus.ads.apicmob;

import com.tradplus.ads.base.adapter.TPLoadAdapterListener;
import com.tradplus.ads.base.adapter.TPShowAdapterListener;

import java.util.HashMap;
import java.util.Map;

/**
 * Process-wide map from a placement id to the mediation's load and show listeners. The SDK
 * callbacks look their listener up here when they fire; removeListeners drops both.
 */
public class CallbackRouter {
    private static CallbackRouter sInstance;

    /**
     * Plain HashMaps, which is enough because every access holds the instance lock.
     */
    private final Map<String, TPLoadAdapterListener> mListeners = new HashMap<>();
    private final Map<String, TPShowAdapterListener> mShowListeners = new HashMap<>();

    public static synchronized CallbackRouter getInstance() {
        if (sInstance == null) {
            sInstance = new CallbackRouter();
        }
        return sInstance;
    }

    public synchronized void addListener(String placementId, TPLoadAdapterListener listener) {
        mListeners.put(placementId, listener);
    }

    public synchronized TPLoadAdapterListener getListener(String placementId) {
        return mListeners.get(placementId);
    }

    public synchronized void addShowListener(String placementId, TPShowAdapterListener listener) {
        mShowListeners.put(placementId, listener);
    }

    public synchronized TPShowAdapterListener getShowListener(String placementId) {
        return mShowListeners.get(placementId);
    }

    public synchronized void removeListeners(String placementId) {
        mListeners.remove(placementId);
        mShowListeners.remove(placementId);
    }
}
