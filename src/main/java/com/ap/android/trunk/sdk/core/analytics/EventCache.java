/*
 * Holds the analytics events of one database table. loadEvents reads stored rows in pages of 30,
 * decodes each row into an EventRecord and queues it in pendingEvents; rows that fail to decode
 * are deleted. The next page is scheduled 100 ms later, starting from the smallest timestamp in
 * the page, until a short page arrives or trimOverflow drops the oldest queued entries beyond
 * 2000. Deletions from removeEvents, trimOverflow and failed decodes run on a background executor.
 * The synchronized methods share the instance lock, so loadEvents and trimOverflow never
 * interleave with add, addAll or getRecords.
 */
package com.ap.android.trunk.sdk.core.analytics;

import android.text.TextUtils;
import android.util.Base64;

import com.ap.android.trunk.sdk.core.utils.DigestUtils;
import com.ap.android.trunk.sdk.core.utils.LogUtils;
import com.ap.android.trunk.sdk.others.crypto.StringHelper;
import com.fort.andJni.JniLib1729765002;

import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class EventCache {

    /**
     * Key and IV handed to DigestUtils.decryptBytes when stored values are decoded.
     */
    private static final String DECRYPT_KEY = StringHelper.bytesToString(new byte[]{}, new byte[]{});

    private static final String DECRYPT_IV = StringHelper.bytesToString(new byte[]{}, new byte[]{});

    /**
     * Queue length above which entries are dropped. trimOverflow compares against the literal
     * 2000, so the two must change together.
     */
    private static final int MAX_CACHE_SIZE = 2000;

    /**
     * Page size: the query limit in loadEvents and the threshold that decides whether the table
     * has more rows.
     */
    private static final int BATCH_SIZE = 30;
    private static final SequenceComparator ORDER_COMPARATOR = new SequenceComparator();
    /**
     * In-memory events in arrival order; entries at the head are removed first when trimming.
     */
    ConcurrentLinkedQueue<EventRecord> pendingEvents;
    AnalyticsDbHelper dbHelper;
    String tableName;
    private String logTag;
    /**
     * Runs the database deletions and the delayed load of the next page.
     */
    private ScheduledExecutorService executor;
    /**
     * True once a page returned fewer than BATCH_SIZE rows or the queue overflowed; false while
     * more pages may remain.
     */
    boolean reachedEnd;

    private EventCache(String eventName, AnalyticsDbHelper dbHelper) {
        JniLib1729765002.cV(this, eventName, dbHelper, 2686);
    }

    private static EventRecord decodeRecord(String value) {
        return (EventRecord) JniLib1729765002.cL(value, 2687);
    }

    public static EventCache create(String tableName, AnalyticsDbHelper dbHelper) {
        return (EventCache) JniLib1729765002.cL(tableName, dbHelper, 2688);
    }

    private static String serializeRecord(EventRecord record) throws Exception {
        return (String) JniLib1729765002.cL(record, 2689);
    }

    protected final void flush() {
        JniLib1729765002.cV(this, 2682);
    }

    public final synchronized void add(EventRecord event) {
        JniLib1729765002.cV(this, event, 2683);
    }

    public final synchronized void addAll(LinkedList<EventRecord> collection) {
        JniLib1729765002.cV(this, collection, 2684);
    }

    /**
     * Loads one page of stored rows, using firstTimestamp as the query's only selection argument.
     * It decodes the rows into pendingEvents and, when more rows may remain, schedules itself for
     * the next page.
     */
    private synchronized void loadEvents(int firstTimestamp) {
        int minimumTimestamp;
        LogUtils.i(logTag, StringHelper.bytesToString(new byte[]{}, new byte[]{}) + BATCH_SIZE + StringHelper.bytesToString(new byte[]{}, new byte[]{}) + firstTimestamp);
        AnalyticsDbHelper helper = this.dbHelper;
        String table = this.tableName;
        LinkedList<EventRecord> eventsFromDb = new LinkedList<>();
        // Read at most one batch of stored events from the database
        if (helper.database != null && helper.database.isOpen() && firstTimestamp >= 0) {
            // A negative firstTimestamp or a closed database leaves the list empty, which the size
            // check below treats as the end of the table.
            eventsFromDb.addAll(AnalyticsDbHelper.parseEvents(helper.database.query(table, null,
                    StringHelper.bytesToString(new byte[]{}, new byte[]{}),
                    new String[]{String.valueOf(firstTimestamp)}, null, null,
                    StringHelper.bytesToString(new byte[]{}, new byte[]{}), String.valueOf(BATCH_SIZE))));
            LogUtils.i(AnalyticsDbHelper.TAG, StringHelper.bytesToString(new byte[]{}, new byte[]{}) + table
                    + StringHelper.bytesToString(new byte[]{}, new byte[]{}) + firstTimestamp
                    + StringHelper.bytesToString(new byte[]{}, new byte[]{}) + BATCH_SIZE
                    + StringHelper.bytesToString(new byte[]{}, new byte[]{}) + eventsFromDb.size()
                    + StringHelper.bytesToString(new byte[]{}, new byte[]{}) + eventsFromDb);
        }
        // Example: a full page of 30 rows means more may follow; 12 rows means this was the last
        // page.
        if (eventsFromDb.size() < BATCH_SIZE) {
            reachedEnd = true;
        } else {
            reachedEnd = false;
        }
        if (!reachedEnd) {
            // Sorting in ascending order puts the smallest timestamp first; timestamps 50, 20 and
            // 35 make 20 the argument of the next query.
            Collections.sort(eventsFromDb, ORDER_COMPARATOR);
            minimumTimestamp = eventsFromDb.getFirst().timestamp;
        } else {
            minimumTimestamp = 0;
        }
        LogUtils.i(logTag, StringHelper.bytesToString(new byte[]{}, new byte[]{}) + eventsFromDb.size() + StringHelper.bytesToString(new byte[]{}, new byte[]{}) + firstTimestamp + StringHelper.bytesToString(new byte[]{}, new byte[]{}) + minimumTimestamp + StringHelper.bytesToString(new byte[]{}, new byte[]{}) + reachedEnd);
        for (int i = 0; i < eventsFromDb.size(); i++) {
            EventRecord event;
            final String name = eventsFromDb.get(i).name;
            String str = eventsFromDb.get(i).value;
            final int timestamp = eventsFromDb.get(i).timestamp;
            if (!TextUtils.isEmpty(str)) {
                // Stored values are Base64 text of encrypted bytes whose plaintext is itself
                // Base64, so decoding undoes both layers with the class key and IV.
                byte[] decrypted = DigestUtils.decryptBytes(Base64.decode(str, Base64.DEFAULT), DECRYPT_KEY, DECRYPT_IV);
                if (decrypted != null) {
                    event = new EventRecord();
                    event.value = new String(Base64.decode(decrypted, Base64.DEFAULT));
                } else {
                    event = null;
                }
            } else {
                event = null;
            }
            // Rows that are empty or fail decryption are deleted by name in the background instead
            // of being queued.
            if (event == null) {
                executor.execute(new Runnable() {
                    {
                        JniLib1729765002.cV(this, EventCache.this, name, 2675);
                    }

                    @Override
                    public final void run() {
                        EventCache.this.dbHelper.deleteEvents(EventCache.this.tableName, new String[]{name}, StringHelper.bytesToString(new byte[]{}, new byte[]{}));
                    }
                });
            } else {
                // Name and timestamp are copied from the row because the decoded record carries
                // only the value.
                event.name = name;
                event.timestamp = timestamp;
                this.pendingEvents.add(event);
            }
        }
        // Paging stops once trimming has happened or the last page has been read. Otherwise the
        // next page runs on the executor after 100 ms and enters this method again under the lock.
        if (!trimOverflow() && !reachedEnd) {
            LogUtils.i(logTag, StringHelper.bytesToString(new byte[]{}, new byte[]{}));
            this.executor.schedule(new Runnable() {
                {
                    JniLib1729765002.cV(this, EventCache.this, minimumTimestamp, 2676);
                }

                @Override
                public final void run() {
                    EventCache.this.loadEvents(minimumTimestamp);
                }
            }, 100, TimeUnit.MILLISECONDS);
        } else {
            // Also covers the trimmed case, so paging reads as finished.
            reachedEnd = true;
        }
    }

    private boolean isReachedEnd() {
        return reachedEnd;
    }

    /**
     * Keeps pendingEvents at no more than 2000 entries by dropping the overflow from the head and
     * deleting those rows. Returns whether anything was dropped.
     */
    private synchronized boolean trimOverflow() {
        boolean trimmed;
        if (this.pendingEvents.size() > 2000) {
            trimmed = true;
        } else {
            trimmed = false;
        }
        LogUtils.i(logTag, StringHelper.bytesToString(new byte[]{}, new byte[]{}) + this.pendingEvents.size() + StringHelper.bytesToString(new byte[]{}, new byte[]{}) + trimmed);
        if (trimmed) {
            int i;
            EventRecord event;
            // Example: 2030 queued events give trimSize 30, so the 30 oldest entries are polled.
            final int trimSize = this.pendingEvents.size() - 2000;
            final LinkedList<EventRecord> eventsToTrim = new LinkedList<>();
            final String[] nameToTrim = new String[trimSize];
            LogUtils.i(logTag, StringHelper.bytesToString(new byte[]{}, new byte[]{}) + trimSize + StringHelper.bytesToString(new byte[]{}, new byte[]{}) + eventsToTrim);
            for (i = 0; i < trimSize; i++) {
                event = this.pendingEvents.poll();
                // A null poll leaves its slot in nameToTrim null, and that array is still passed
                // to deleteEvents.
                if (event != null) {
                    eventsToTrim.add(event);
                    nameToTrim[i] = event.name;
                }
            }
            // The deletion runs on the executor thread, not inside this synchronized call.
            this.executor.execute(new Runnable() {
                {
                    JniLib1729765002.cV(this, EventCache.this, nameToTrim, 2679);
                }

                @Override
                public final void run() {
                    EventCache.this.dbHelper.deleteEvents(EventCache.this.tableName, nameToTrim, StringHelper.bytesToString(new byte[]{}, new byte[]{}));
                }
            });
            LogUtils.i(logTag, StringHelper.bytesToString(new byte[]{}, new byte[]{}) + this.pendingEvents.size());
        }
        return trimmed;
    }

    /**
     * Deletes the stored rows of the given records by name and passes tag to deleteEvents. Does
     * nothing for a null or empty list or when no helper is set, and does not touch the in-memory
     * queue.
     */
    public final void removeEvents(final LinkedList<EventRecord> remove, final String tag) {
        if (remove != null && remove.size() != 0 && this.dbHelper != null) {
            LogUtils.i(logTag, StringHelper.bytesToString(new byte[]{}, new byte[]{}) + remove.size() + StringHelper.bytesToString(new byte[]{}, new byte[]{}) + tag + StringHelper.bytesToString(new byte[]{}, new byte[]{}) + remove);
            // The names are copied into an array now, so later changes to the list do not affect
            // the queued deletion.
            final String[] nameToClear = new String[remove.size()];
            for (int i = 0; i < remove.size(); i++) {
                nameToClear[i] = remove.get(i).name;
            }
            this.executor.execute(new Runnable() {
                {
                    JniLib1729765002.cV(this, EventCache.this, nameToClear, tag, 2680);
                }

                @Override
                public final void run() {
                    EventCache.this.dbHelper.deleteEvents(EventCache.this.tableName, nameToClear, tag);
                }
            });
        }
    }

    public final synchronized LinkedList<EventRecord> getRecords() {
        return (LinkedList) JniLib1729765002.cL(this, 2685);
    }

    /**
     * Orders EventRecords by ascending timestamp for the paging in loadEvents; a null on either
     * side compares as equal.
     */
    final static class SequenceComparator implements Comparator {

        private SequenceComparator() {
        }

        @Override
        public final int compare(Object lhs, Object rhs) {
            EventRecord first = (EventRecord) lhs;
            EventRecord second = (EventRecord) rhs;
            if (first != null && second != null) {
                // Example: timestamps 20 and 35 give -15, so 20 sorts first.
                return first.timestamp - second.timestamp;
            }
            return 0;
        }

        private static int compareRecords(EventRecord a, EventRecord b) {
            return JniLib1729765002.cI(a, b, 2681);
        }
    }
}
