/*
 * Builds and manages an ordered list of APADIntegrationHandler objects from the group's extras
 * map. Every handler shares one AdHandlerConfig. Callers ask the group whether loading has
 * finished, which handler is ready, and which handlers are still LOADING. replaceHandler,
 * updateHandlers and destroyAll lock on the handlers list itself. Each change to the list is
 * followed by sortHandlers, so list order is whatever the last sort produced. The comparator
 * orders handlers by their platform's priority field.
 */
package com.ap.android.trunk.sdk.ad;

import com.ap.android.trunk.sdk.core.utils.LogUtils;
import com.ap.android.trunk.sdk.others.crypto.StringHelper;
import com.fort.andJni.JniLib1729765002;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AdHandlerGroup {

    /**
     * Compared against a field of each handler map in parseHandlers. Maps that match get an extras
     * string written into them.
     */
    public static final String SOURCE_KEY = StringHelper.bytesToString(new byte[]{}, new byte[]{});
    private static final String TAG;

    public Map<String, Object> extras;
    /**
     * This list object is the lock used by replaceHandler, updateHandlers and destroyAll.
     * parseHandlers assigns a new list, which changes the object that later callers lock on.
     */
    public List<APADIntegrationHandler> handlers;
    public AdHandlerConfig config;
    private String adUnitId;

    public static AdHandlerGroup parseJson(String jsonString) {
        return (AdHandlerGroup)JniLib1729765002.cL(jsonString, 136);
    }

    public static AdHandlerGroup fromMap(Map<String, Object> map) {
        return (AdHandlerGroup)JniLib1729765002.cL(map, 137);
    }

    // Orders handlers by ascending priority
    private static final Comparator<APADIntegrationHandler> PRIORITY_COMPARATOR;

    /**
     * Builds one handler per map in the list stored in extras. Each handler gets the unit id, a
     * string from extras, a second extras string, its map and the shared config. The new list is
     * sorted and only then assigned. If any exception occurs, such as a missing key or a wrong
     * cast, handlers keeps its previous value and the failure is only logged.
     */
    private void parseHandlers() {
        try {
            List<APADIntegrationHandler> list = new ArrayList<>();
            for (HashMap map : (ArrayList<HashMap>) extras.get(StringHelper.bytesToString(new byte[]{}, new byte[]{}))) {
                String str = (String)extras.get(StringHelper.bytesToString(new byte[]{}, new byte[]{}));
                // SOURCE_KEY.equals returns false for a missing entry, so only maps that hold a
                // matching value get str written into them.
                if (SOURCE_KEY.equals(map.get(StringHelper.bytesToString(new byte[]{}, new byte[]{}))))
                {
                    map.put(StringHelper.bytesToString(new byte[]{}, new byte[]{}), str);
                }
                String extraValue = (String)extras.get(StringHelper.bytesToString(new byte[]{}, new byte[]{}));
                list.add(new APADIntegrationHandler(adUnitId, str, extraValue, map, config));
            }
            sortHandlers(list);
            handlers = list;
        } catch (Exception exception) {
            LogUtils.w(TAG, StringHelper.bytesToString(new byte[]{}, new byte[]{}), exception);
        }
    }


    private static final void sortHandlers(List<APADIntegrationHandler> list) {
        JniLib1729765002.cV(list, 138);
    }

    private void loadConfig(Map<String, Object> map) {
        JniLib1729765002.cV(this, map, 139);
    }

    // True once a handler is ready or every handler has reached a final state
    public final boolean isFinished() {
        // Walks handlers in list order. A handler with no ad returns false at once, and a ready
        // handler returns true. A FAILED, SUCCEEDED or CANCELLED handler lets the walk continue,
        // and any other state, such as LOADING, returns false. An empty list returns true.
        // Example: a FAILED handler that is not ready, followed by a ready one, gives true; a
        // LOADING handler followed by a ready one gives false.
        Iterator iterator = handlers.iterator();
        APADIntegrationHandler handler;
        do {
            if (!iterator.hasNext()) {
                return true;
            }
            handler = (APADIntegrationHandler)iterator.next();
            if (handler.ad == null) {
                return false;
            }
            if (handler.isReady()) {
                return true;
            }
        } while (handler.loadState == APADIntegrationHandler.APIntegrationLoadState.FAILED || handler.loadState == APADIntegrationHandler.APIntegrationLoadState.SUCCEEDED || handler.loadState == APADIntegrationHandler.APIntegrationLoadState.CANCELLED);
        return false;
    }

    public final APADIntegrationHandler getReadyHandler() {
        // Returns the first match in current list order, so among several ready handlers the one
        // sorted earliest wins. It returns null when no handler has an ad and is ready.
        for (APADIntegrationHandler handler : handlers) {
            if (handler.ad != null && handler.isReady()) {
                return handler;
            }
        }

        return null;
    }

    /**
     * Removes the given handler, appends the handler that its recreate(data) returns, and re-sorts
     * the list. If the handler was not in the list, the new one is still added. A null handler
     * leaves the list unchanged.
     */
    public final void replaceHandler(APADIntegrationHandler handler, String data) {
        synchronized (handlers) {
            if (handlers != null && handler != null) {
                handlers.remove(handler);
                APADIntegrationHandler newHandler = handler.recreate(data);
                handlers.add(newHandler);
                sortHandlers(handlers);
            }
        }
    }

    private void refreshState() {
        JniLib1729765002.cV(this, 140);
    }

    /**
     * Recreates every handler whose loadState is not SUCCEEDED with the new data, and keeps
     * SUCCEEDED ones as they are. Old and new handlers are gathered into two sets and swapped in
     * bulk after the loop, because changing the list during the for-each would throw
     * ConcurrentModificationException. Example: [SUCCEEDED A, FAILED B, LOADING C] becomes A plus
     * recreated B and C, then sorted.
     */
    public final void updateHandlers(String data) {
        Set set = new HashSet();
        Set set1 = new HashSet();
        synchronized (handlers) {
            if (handlers != null) {
                for (APADIntegrationHandler handler : handlers) {
                    if (handler.loadState != APADIntegrationHandler.APIntegrationLoadState.SUCCEEDED) {
                        set.add(handler);
                        set1.add(handler.recreate(data));
                    }
                }
            }
            handlers.removeAll(set);
            handlers.addAll(set1);
            sortHandlers(handlers);
        }
    }

    private boolean checkReady() {
        return JniLib1729765002.cZ(this, 141);
    }

    public final boolean isReady() {
        return JniLib1729765002.cZ(this, 132);
    }

    public final String getAdSource() {
        return (String)JniLib1729765002.cL(this, 133);
    }

    /**
     * Returns, in list order, the handlers that have an ad and whose loadState is LOADING, or an
     * empty list. This is the same filter that APBaseAD$2.onFinish applies before flagging
     * timeouts.
     */
    private List<APADIntegrationHandler> getLoadedHandlers() {
        ArrayList arrayList = new ArrayList();
        Iterator iterator = handlers.iterator();
        do {
            if (!iterator.hasNext()) {
                break;
            }
            APADIntegrationHandler handler = (APADIntegrationHandler)iterator.next();
            if (handler.ad != null) {
                boolean flag;
                if (handler.loadState == APADIntegrationHandler.APIntegrationLoadState.LOADING) {
                    flag = true;
                } else {
                    flag = false;
                }
                if (flag) {
                    arrayList.add(handler);
                }
            }
        } while (true);
        return arrayList;
    }

    private AdHandlerConfig getConfig() {
        return config;
    }

    public final int getLoadCount() {
        return JniLib1729765002.cI(this, 134);
    }

    /**
     * Calls destroy on each handler's ad, skipping null handlers and handlers without an ad. A
     * Throwable from one destroy is logged and the loop goes on to the rest. The handlers stay in
     * the list afterwards.
     */
    public final void destroyAll() {
        synchronized (handlers) {
            if (handlers != null && handlers.size() > 0) {
                for (APADIntegrationHandler handler : handlers) {
                    if (handler != null && handler.ad != null) {
                        try {
                            handler.ad.destroy();
                        } catch (Throwable t) {
                            LogUtils.i(TAG, StringHelper.bytesToString(new byte[]{}, new byte[]{}));
                        }
                    }
                }
            }
        }

    }

    static {
         String s = StringHelper.bytesToString(new byte[] {}, new byte[] {});
        TAG = s;
        PRIORITY_COMPARATOR = new Comparator<APADIntegrationHandler>() {
              {
                JniLib1729765002.cV(this, 112);
            }

            @Override
            public final int compare(APADIntegrationHandler handler1, APADIntegrationHandler handler2) {
                // Subtracts the platform priorities. For example, priority 1 against 3 gives -2,
                // so the handler with priority 1 sorts ahead.
                return handler1.platform.priority - handler2.platform.priority;
            }

            private static int compareHandlers(APADIntegrationHandler handler1, APADIntegrationHandler handler2) {
                return JniLib1729765002.cI(handler1, handler2, 113);
            }
        };
    }

    public AdHandlerGroup(Map<String, Object> data) {
        JniLib1729765002.cV(this, data, 135);
    }


    /**
     * Settings shared by every handler in a group and passed to AdPreloadCache.isPreloaded. Four
     * getters return fields directly; the other sixteen hand off to JniLib1729765002.
     */
    public static final class AdHandlerConfig {

        int timeout;
        Map<String, Object> serverData;
        Map<String, Object> reportData;
        Map<String, Object> headers;
        public Map<String, Object> rawData;
        public Map<String, Object> extraInfo;
        int ttl;
        int retryCount;
        int price;
        int priority;
        boolean enabled;
        /**
         * Public and writable, and read back through isPreloaded and getPreloadCount.
         */
        public boolean preloaded;
        public int preloadCount;

        private boolean isPreloaded() {
            return preloaded;
        }

        private int getPreloadCount() {
            return preloadCount;
        }

        private boolean isEnabled() {
            return enabled;
        }

        private Map<String, Object> getExtraInfo() {
            return extraInfo;
        }

        public final int getPriority() {
            return JniLib1729765002.cI(this, 114);
        }


        public final int getWidth() {
            return JniLib1729765002.cI(this, 115);
        }

        public final int getHeight() {
            return JniLib1729765002.cI(this, 116);
        }

        public final String getTitle() {
            return (String)JniLib1729765002.cL(this, 117);
        }

        public final int getIndex() {
            return JniLib1729765002.cI(this, 118);
       }


        public final int getDuration() {
            return JniLib1729765002.cI(this, 119);
        }


        public final int getRetryCount() {
            return JniLib1729765002.cI(this, 120);
        }


        public final double getRatio() {
            return JniLib1729765002.cD(this, 121);
        }

        public final int getCount() {
            return JniLib1729765002.cI(this, 122);
        }

        public final boolean isAutoClick() {
            return JniLib1729765002.cZ(this, 123);
        }

        public final int getLoadCount() {
            return JniLib1729765002.cI(this, 124);
        }

        public final boolean isLoaded() {
            return JniLib1729765002.cZ(this, 125);
        }

        private static AdHandlerConfig create(Map<String, Object> m) {
            return (AdHandlerConfig)JniLib1729765002.cL(m, 127);
        }

        private int getTimeout() {
            return JniLib1729765002.cI(this, 128);
        }

        private int getTtl() {
            return JniLib1729765002.cI(this, 129);
        }

        private int getRetryLimit() {
            return JniLib1729765002.cI(this, 130);
        }

        private boolean isClickable() {
            return JniLib1729765002.cZ(this, 131);
        }

        public AdHandlerConfig(int i, Map<String, Object> s, Map<String, Object> s1, int j, int k, boolean flag, Map<String, Object> s3, int i1, Map<String, Object> s4) {
            JniLib1729765002.cV(this, i, s, s1, j, k, flag, s3, i1, s4, 126);
        }

    }

}
