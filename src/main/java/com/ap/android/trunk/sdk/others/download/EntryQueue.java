/*
 * Keeps a LinkedList of QueueEntry records, each holding a start and an end time as long values,
 * and turns the list into a map. add and toMap are synchronized on the queue instance, so calls
 * from different threads do not interleave on the list. The constructor, add, toMap and
 * QueueEntry's constructor and toString each make one JniLib1729765002 call with an id.
 */
package com.ap.android.trunk.sdk.others.download;

import com.ap.android.trunk.sdk.others.crypto.StringHelper;
import com.fort.andJni.JniLib1729765002;

import java.util.LinkedList;
import java.util.Map;

public final class EntryQueue {
    private final static int MAX_SIZE = 50;
    private final static String KEY_START = StringHelper.bytesToString(new byte[]{}, new byte[]{});
    private final static String KEY_END = StringHelper.bytesToString(new byte[]{}, new byte[]{});
    private final static String KEY_COUNT = StringHelper.bytesToString(new byte[]{}, new byte[]{});
    private LinkedList<QueueEntry> entries;

    /**
     * Package-private fields and static accessors let the enclosing queue read start and end
     * directly.
     */
    static final class QueueEntry {
        long start;
        long end;

        private static long getEnd(QueueEntry entry) {
            return entry.end;
        }

        private static long getStart(QueueEntry entry) {
            return entry.start;
        }

        private static QueueEntry create(long start) {
            return new QueueEntry(start);
        }

        @Override
        public final String toString() {
            return (String) JniLib1729765002.cL(this, 5052);
        }

        QueueEntry(long start) {
            JniLib1729765002.cV(this, start, 5053);
        }
    }

    /**
     * Empties the list in place; unlike add and toMap it takes no lock itself.
     */
    private void clearEntries() {
        entries.clear();
    }

    public EntryQueue() {
        JniLib1729765002.cV(this, 5056);
    }

    public final synchronized Map<String, Object> toMap() {
        return (Map) JniLib1729765002.cL(this, 5054);
    }

    public final synchronized void add(long value) {
        JniLib1729765002.cV(this, value, 5055);
    }
}
