/*
 * Loader listener for one registration that carries the caller's LoadCallback. On success it
 * passes that callback to ModuleLoadHelper.notifyLoaded, which skips a null callback; on failure
 * the error text goes to JniLib1729765002.cV.
 */
package com.ap.android.trunk.sdk.tick.utils;

import com.ap.android.trunk.sdk.dynamic.IModuleLoaderListener;
import com.fort.andJni.JniLib1729765002;

final class ModuleLoadHelper$1 implements IModuleLoaderListener {
	
	ModuleLoadHelper.LoadCallback val$callback;
	
	ModuleLoadHelper$1(ModuleLoadHelper.LoadCallback callback) {
		JniLib1729765002.cV(this, callback, 5618);
	}
	
	@Override
	public final void onSuccess() {
		ModuleLoadHelper.notifyLoaded(val$callback);
	}
	
	@Override
	public final void onFailure(String error) {
		JniLib1729765002.cV(this, error, 5617);
	}
}
