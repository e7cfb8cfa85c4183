/*
 * Subclasses the core FileProvider without adding or overriding anything.
 */
package com.ap.android.trunk.sdk.ad.provider;

import com.ap.android.trunk.sdk.core.utils.FileProvider;

public class AppicAdProvider extends FileProvider {
}
