/*
 * Static init entry for the ra platform: init passes id and cb to JniLib1729765002.cV with no
 * receiver object.
 */
package com.ap.android.trunk.sdk.ad.platform.ra;

import com.ap.android.trunk.sdk.ad.base.InitCallback;
import com.fort.andJni.JniLib1729765002;

public final class RaInitHelper {
	/**
	 * Static, so a single flag is shared by every caller in the process rather than held per
	 * instance.
	 */
	private static boolean initialized;

	public RaInitHelper() {
		JniLib1729765002.cV(this, 2079);
	}
	
	public static void init(String id, final InitCallback cb) {
		JniLib1729765002.cV(id, cb, 2080);
	}
}
