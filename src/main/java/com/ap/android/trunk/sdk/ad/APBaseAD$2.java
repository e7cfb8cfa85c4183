/*
 * A timer subclass that settles an APBaseAD load when the timer finishes. It checks for a timeout
 * and removes a timed-out ad from APAD. It fails with 51002 when there is no handler group.
 * Otherwise it marks every handler still LOADING as timed out, then succeeds with the group's
 * first ready handler or fails with 51002. It reads and writes the ad's state, handlerGroup and
 * adInfo, and the handlers' fields, directly.
 */
package com.ap.android.trunk.sdk.ad;

import com.ap.android.trunk.sdk.ad.utils.PeriodicTimer;
import com.ap.android.trunk.sdk.core.analytics.EventType;
import com.ap.android.trunk.sdk.core.utils.CoreUtils;
import com.ap.android.trunk.sdk.core.utils.LogUtils;
import com.ap.android.trunk.sdk.core.utils.MapUtils2;
import com.ap.android.trunk.sdk.others.crypto.StringHelper;
import com.fort.andJni.JniLib1729765002;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

final class APBaseAD$2 extends PeriodicTimer {

    final APBaseAD baseAd;

    @Override
    public final void onFinish() {
        LogUtils.d(baseAd.tag, StringHelper.bytesToString(new byte[] {}, new byte[] {}));
        baseAd.checkTimeout();
        // A TIMED_OUT ad is removed from APAD by its adRef, but processing does not stop here.
        // onLoadSuccess or onLoadFailed below still runs.
        if (baseAd.state == APBaseAD.AdState.TIMED_OUT) {
            LogUtils.d(baseAd.tag, StringHelper.bytesToString(new byte[] {}, new byte[] {}));
            APAD.removeAd(baseAd.adRef);
        }
        // Without a handler group there is nothing to choose from, so the load fails at once with
        // 51002 and the handler scan is skipped.
        if (baseAd.handlerGroup == null) {
            LogUtils.d(baseAd.tag, StringHelper.bytesToString(new byte[] {}, new byte[] {}));
            baseAd.onLoadFailed(51002);
            return;
        }
        AdHandlerGroup group = baseAd.handlerGroup;
        // Collects only handlers that have an ad and whose loadState is LOADING. Handlers without
        // an ad are never flagged or reported.
        List list = new ArrayList();
        APADIntegrationHandler handler;
        for (Iterator iterator = group.handlers.iterator(); iterator.hasNext(); ) {
            handler = (APADIntegrationHandler)iterator.next();
            if (handler.ad != null) {
                boolean flag;
                if (handler.loadState == APADIntegrationHandler.APIntegrationLoadState.LOADING) {
                    flag = true;
                } else {
                    flag = false;
                }
                if (flag) {
                    list.add(handler);
                }
            }
        }

        // Handlers still loading when the timer ends are flagged as timed out
        if (CoreUtils.isNotEmpty(list)) {
            for (Object item : list) {
                handler = (APADIntegrationHandler) item;
                handler.timedOut = true;
                // The event carries the time since loadStartTime, boxed as a Long.
                handler.reportEvent(EventType.LOAD_TIMEOUT, MapUtils2.zipToMap(new String[] {}, new Object[] {
                    Long.valueOf(APADIntegrationHandler.elapsedSince(handler.loadStartTime))
                }));
            }

        }
        // Being flagged timedOut does not exclude a handler here. getReadyHandler returns the
        // first handler in list order that has an ad and isReady, and 51002 is reported when there
        // is none.
        APADIntegrationHandler adintegrationhandler = baseAd.handlerGroup.getReadyHandler();
        if (adintegrationhandler != null) {
            LogUtils.d(baseAd.tag, StringHelper.bytesToString(new byte[] {}, new byte[] {}), baseAd.adInfo.unitId);
            baseAd.onLoadSuccess(adintegrationhandler);
        } else {
            baseAd.onLoadFailed(51002);
        }
    }

    @Override
    public final void onTick() {
        JniLib1729765002.cV(this, 82);
    }

    APBaseAD$2(APBaseAD baseAd1, long l) {
        // The duration is handed unchanged to PeriodicTimer before the ad reference is stored.
        super(l);
        baseAd = baseAd1;
    }
}
