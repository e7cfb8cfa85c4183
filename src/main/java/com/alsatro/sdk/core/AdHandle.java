package com.alsatro.sdk.core;

import com.alsatro.sdk.ads.interfaces.ad.BXTemplateAd;

/**
 * Base of the SDK's loaded-ad handles.
 */
public abstract class AdHandle implements BXTemplateAd {
}
