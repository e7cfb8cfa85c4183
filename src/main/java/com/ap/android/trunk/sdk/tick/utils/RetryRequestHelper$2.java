/*
 * Volley listener for one retry request, carrying the URL and the shared counter of attempts left.
 * error, cancel, before and after each pass this object to JniLib1729765002.cV with their own
 * codes, with the error text added for error.
 */
package com.ap.android.trunk.sdk.tick.utils;

import com.ap.android.trunk.sdk.tick.bridge.VolleyListener;
import com.fort.andJni.JniLib1729765002;

import java.util.concurrent.atomic.AtomicInteger;

final class RetryRequestHelper$2 implements VolleyListener {
	
	java.lang.String val$url;
	java.util.concurrent.atomic.AtomicInteger val$remaining;
	
	RetryRequestHelper$2(String url, AtomicInteger remaining) {
		JniLib1729765002.cV(this, url, remaining, 5651);
	}
	
	/**
	 * Empty, so a successful response starts no further attempt from this listener and leaves the
	 * remaining count unchanged.
	 */
	@Override
	public final void success(String result) {
	
	}
	
	@Override
	public final void error(String error) {
		JniLib1729765002.cV(this, error, 5650);
	}
	
	@Override
	public final void cancel() {
		JniLib1729765002.cV(this, 5649);
	}
	
	@Override
	public final void before() {
		JniLib1729765002.cV(this, 5648);
	}
	
	@Override
	public final void after() {
		JniLib1729765002.cV(this, 5647);
	}
}
