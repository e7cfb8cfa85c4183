/*
 * Main-looper Handler that ANRWatcher uses for its check messages; each handled message is passed
 * with this handler to JniLib1729765002.cV.
 */
package com.ap.android.trunk.sdk.tick.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.fort.andJni.JniLib1729765002;

final class ANRWatcher$1 extends Handler {
	
	ANRWatcher$1(Looper looper) {
		super(looper);
	}
	
	@Override
	public final void handleMessage(Message message) {
		JniLib1729765002.cV(this, message, 5601);
	}
}
