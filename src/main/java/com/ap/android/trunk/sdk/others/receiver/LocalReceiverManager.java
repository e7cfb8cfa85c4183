/*
 * Delivers intents to receivers inside the process. Receivers register with an IntentFilter, and
 * matchAndEnqueue matches an intent against the records listed under its action and queues a
 * BroadcastRecord. executePendingBroadcasts drains that queue, calling onReceive on each receiver
 * still live. Two maps share the same ReceiverRecord objects: one is keyed by receiver for
 * unregistering, the other by action for matching. All changes to the maps and to the pending list
 * happen while holding the mReceivers monitor, and delivery runs outside it. There is one lazily
 * created instance per process.
 */
package com.ap.android.trunk.sdk.others.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;

import com.ap.android.trunk.sdk.others.crypto.StringHelper;
import com.fort.andJni.JniLib1729765002;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

public final class LocalReceiverManager {
    /**
     * Fixed at false, so matchAndEnqueue logs only for intents that carry
     * FLAG_DEBUG_LOG_RESOLUTION.
     */
    private static final boolean DEBUG = false;
    private static final String TAG = StringHelper.bytesToString(new byte[]{}, new byte[]{});

    static final int MSG_EXEC_PENDING_BROADCASTS = 1;

    private static final Object LOCK = new Object();
    private static LocalReceiverManager sInstance;

    /**
     * Maps each receiver to every record made for it, one per registerReceiver call. It also
     * serves as the lock for both maps and for mPendingBroadcasts.
     */
    private HashMap<BroadcastReceiver, ArrayList<ReceiverRecord>> mReceivers;
    /**
     * Maps each action to the records whose filter lists it. A record with several actions sits in
     * several lists, and a key is removed once its list is empty.
     */
    private HashMap<String, ArrayList<ReceiverRecord>> mActions;
    /**
     * Holds broadcasts that matched but are not yet delivered. matchAndEnqueue adds to it, and
     * executePendingBroadcasts empties it in batches.
     */
    private ArrayList<BroadcastRecord> mPendingBroadcasts;
    private Context mContext;
    private Handler mHandler;

    /**
     * pending marks a record already chosen during the current match pass. dead is set on
     * unregister so that queued deliveries to the record are skipped.
     */
    static final class ReceiverRecord {
        IntentFilter filter;
        BroadcastReceiver receiver;
        boolean pending;
        boolean dead;

        ReceiverRecord(IntentFilter _filter, BroadcastReceiver _receiver) {
            JniLib1729765002.cV(this, _filter, _receiver, 4752);
        }

        @Override
        public final String toString() {
            return (String) JniLib1729765002
                    .cL(this, 4751);
        }
    }

    /**
     * One matched intent together with the receivers chosen for it at match time.
     */
    static final class BroadcastRecord {
        Intent intent;
        ArrayList<ReceiverRecord> receivers;

        BroadcastRecord(Intent _intent, ArrayList<ReceiverRecord> _receivers) {
            JniLib1729765002.cV(this, _intent, _receivers, 4750);
        }
    }

    private LocalReceiverManager(Context context) {
        JniLib1729765002.cV(this, context, 4753);
    }

    /**
     * Keeps the application context, not the caller's. Only the first call reads the argument, so
     * a null context throws NullPointerException then and is ignored afterwards.
     */
    private static LocalReceiverManager getInstance(Context context) {
        synchronized (LOCK) {
            if (sInstance == null) {
                sInstance = new LocalReceiverManager(context.getApplicationContext());
            }
            return sInstance;
        }
    }

    /**
     * Loops until the pending list is empty. Each pass copies and clears the list under the lock,
     * then delivers outside it, so broadcasts queued by an onReceive are handled in a later pass.
     * Example: two queued broadcasts with three and one receivers give four onReceive calls, then
     * the next pass sees size 0 and returns.
     */
    final void executePendingBroadcasts() {
        while (true) {
            int size;

            BroadcastRecord[] array;
            synchronized (mReceivers) {
                size = mPendingBroadcasts.size();
                if (size <= 0) {
                    return;
                }
                array = new BroadcastRecord[size];
                mPendingBroadcasts.toArray(array);
                mPendingBroadcasts.clear();
            }
            for (int i = 0; i < size; i++) {
                BroadcastRecord broadcastRecord = array[i];
                int size2 = broadcastRecord.receivers.size();
                for (int j = 0; j < size2; j++) {
                    ReceiverRecord receiverRecord = broadcastRecord.receivers.get(j);
                    // dead may have been set by unregisterReceiver after this broadcast was
                    // queued; such a receiver gets no further deliveries.
                    if (!receiverRecord.dead) {
                        receiverRecord.receiver.onReceive(mContext, broadcastRecord.intent);
                    }
                }
            }
        }
    }

    /**
     * Adds a fresh record on every call, so a receiver registered twice with matching filters gets
     * each intent twice. A filter with no actions puts the record only in mReceivers, where
     * matchAndEnqueue never looks.
     */
    private void registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        synchronized (mReceivers) {
            ReceiverRecord receiverRecord = new ReceiverRecord(filter, receiver);
            ArrayList<ReceiverRecord> receivers = mReceivers.get(receiver);
            if (receivers == null) {
                receivers = new ArrayList<>(1);
                mReceivers.put(receiver, receivers);
            }
            receivers.add(receiverRecord);

            // The same record object goes into each action's list, so a dead flag set through one
            // map is seen through the other.
            for (int i = 0; i < filter.countActions(); i++) {
                String action = filter.getAction(i);
                receivers = mActions.get(action);
                if (receivers == null) {
                    receivers = new ArrayList<>(1);
                    mActions.put(action, receivers);
                }
                receivers.add(receiverRecord);
            }
        }
    }

    /**
     * Returns with no change for a receiver that was never registered. Otherwise every record of
     * the receiver is marked dead and removed from each action list that holds it.
     */
    private void unregisterReceiver(BroadcastReceiver receiver) {
        synchronized (mReceivers) {
            ArrayList<ReceiverRecord> receiverList = mReceivers.remove(receiver);
            if (receiverList == null) {
                return;
            }

            for (int i = receiverList.size() - 1; i >= 0; i--) {
                final ReceiverRecord receiverRecord = receiverList.get(i);
                receiverRecord.dead = true;

                for (int j = 0; j < receiverRecord.filter.countActions(); j++) {
                    String action = receiverRecord.filter.getAction(j);
                    ArrayList<ReceiverRecord> recordList = mActions.get(action);
                    if (recordList != null) {
                        // Walks backwards so that remove(k) does not shift entries that have not
                        // been checked yet.
                        for (int k = recordList.size() - 1; k >= 0; k--) {
                            ReceiverRecord rr = recordList.get(k);
                            // Compares by reference, unlike the HashMap lookup above, which uses
                            // equals and hashCode.
                            if (rr.receiver == receiver) {
                                rr.dead = true;
                                recordList.remove(k);
                            }
                        }
                        // Drops empty lists so that mActions keeps no keys that match nothing.
                        if (recordList.size() <= 0) {
                            mActions.remove(action);
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns true only when at least one record matched and a BroadcastRecord was queued. An
     * action with no list, or filters that all fail, return false and queue nothing.
     */
    private boolean matchAndEnqueue(Intent intent) {
        synchronized (mReceivers) {
            final String action = intent.getAction();
            final String type = intent.resolveTypeIfNeeded(mContext.getContentResolver());
            final Uri data = intent.getData();
            final String scheme = intent.getScheme();
            final Set<String> categories = intent.getCategories();

            boolean debug = DEBUG || (intent.getFlags() & Intent.FLAG_DEBUG_LOG_RESOLUTION) != 0;
            if (debug) {
                Log.v(
                        TAG, StringHelper.bytesToString(new byte[]{}, new byte[]{}) + type
                                + StringHelper.bytesToString(new byte[]{}, new byte[]{}) + scheme
                                + StringHelper.bytesToString(new byte[]{}, new byte[]{}) + intent);
            }

            // Only records registered under this exact action are tested against the intent's
            // type, scheme, data and categories.
            ArrayList<ReceiverRecord> entries = mActions.get(intent.getAction());
            if (entries != null) {
                if (debug) {
                    Log.v(TAG, StringHelper.bytesToString(new byte[]{}, new byte[]{}) + entries);
                }

                ArrayList<ReceiverRecord> receivers = null;
                for (int i = 0; i < entries.size(); i++) {
                    ReceiverRecord receiverRecord = entries.get(i);
                    if (debug) {
                        Log.v(TAG, StringHelper.bytesToString(new byte[]{}, new byte[]{}) + receiverRecord.filter);
                    }
                    // Keeps a record from being added twice to the same broadcast.
                    if (receiverRecord.pending) {
                        if (debug) {
                            Log.v(TAG, StringHelper.bytesToString(new byte[]{}, new byte[]{}));
                        }
                        continue;
                    }

                    // A non-negative result is a match; negative results are the NO_MATCH codes
                    // handled in the else branch.
                    int match = receiverRecord.filter.match(action, type, scheme, data, categories,
                            StringHelper.bytesToString(new byte[]{}, new byte[]{}));
                    if (match >= 0) {
                        if (debug) {
                            Log.v(TAG,
                                    StringHelper.bytesToString(new byte[]{}, new byte[]{})
                                            + Integer.toHexString(match));
                        }

                        if (receivers == null) {
                            receivers = new ArrayList<>();
                        }
                        receivers.add(receiverRecord);
                        // Set so that the check above skips this record if it turns up again in
                        // this loop; it is cleared before returning.
                        receiverRecord.pending = true;
                    } else {
                        if (debug) {
                            String reason;
                            switch (match) {
                                case IntentFilter.NO_MATCH_ACTION:
                                    reason = StringHelper.bytesToString(new byte[]{}, new byte[]{});
                                    break;

                                case IntentFilter.NO_MATCH_CATEGORY:
                                    reason = StringHelper.bytesToString(new byte[]{}, new byte[]{});
                                    break;

                                case IntentFilter.NO_MATCH_DATA:
                                    reason = StringHelper.bytesToString(new byte[]{}, new byte[]{});
                                    break;

                                case IntentFilter.NO_MATCH_TYPE:
                                    reason = StringHelper.bytesToString(new byte[]{}, new byte[]{});
                                    break;

                                default:
                                    reason = StringHelper.bytesToString(new byte[]{}, new byte[]{});
                                    break;
                            }
                            Log.v(
                                    TAG, StringHelper.bytesToString(new byte[]{}, new byte[]{}) + reason);
                        }
                    }
                }

                // Resets pending on every chosen record so that the next call starts clean, then
                // queues the broadcast.
                if (receivers != null) {
                    for (int i = 0; i < receivers.size(); i++) {
                        receivers.get(i).pending = false;
                    }
                    mPendingBroadcasts.add(new BroadcastRecord(intent, receivers));
                    // Posts a message only if none is already waiting, so several broadcasts
                    // queued close together share one message.
                    if (!mHandler.hasMessages(MSG_EXEC_PENDING_BROADCASTS)) {
                        mHandler.sendEmptyMessage(MSG_EXEC_PENDING_BROADCASTS);
                    }
                    return true;
                }
            }
        }
        return false;
    }

    private void sendLocal(Intent intent) {
        JniLib1729765002.cV(this, intent, 4754);
    }
}
