/*
 * Base for native feed ads backed by an APIADLoader and by the ad object from APINativeBase, used
 * as APIAD or APIBaseAD. The constructor builds the loader from the app context, app key,
 * placement key and the subclass's getApiType(). registerViews wires click views to the ad and
 * attaches an ExposureView watched by APINativeCommon$2. Content getters, state queries and
 * bindData, refresh and onDestroy forward to JniLib1729765002.cL, cZ or cV.
 */
package com.ap.android.trunk.sdk.ad.nativ.feed;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import com.ap.android.trunk.sdk.ad.APADIntegrationHandler;
import com.ap.android.trunk.sdk.ad.APAdType;
import com.ap.android.trunk.sdk.ad.api.APIAD;
import com.ap.android.trunk.sdk.ad.api.APIADLoader;
import com.ap.android.trunk.sdk.ad.api.APIADVideoController;
import com.ap.android.trunk.sdk.ad.api.APIBaseAD;
import com.ap.android.trunk.sdk.ad.nativ.APNativeVideoController;
import com.ap.android.trunk.sdk.ad.utils.ExposureView;
import com.ap.android.trunk.sdk.core.APCore;
import com.ap.android.trunk.sdk.others.crypto.StringHelper;
import com.fort.andJni.JniLib1729765002;

import java.util.ArrayList;
import java.util.List;

public abstract class APINativeCommon extends APINativeBase {
    private static final String trackingTag = StringHelper.bytesToString(new byte[]{}, new byte[]{});
    private static final String trackingKey = StringHelper.bytesToString(new byte[]{}, new byte[]{});
    public String sessionId;
    public APADIntegrationHandler.AdActionCallback callback;
    /**
     * In Java only markExposed writes one of these flags; isImpressed, isClicked and isVideoPlayed
     * return results from JniLib1729765002.cZ instead of reading the fields.
     */
    private boolean impressed = false;
    private boolean exposed = false;
    private boolean clicked = false;
    private boolean videoPlayed = false;
    private final APIADLoader loader;
    private APIADVideoController videoController;
    /**
     * Field initializers run after super() returns but before the constructor body, so
     * getApiType() is called here on a partly built object; subclasses must return a value that
     * does not depend on their own instance fields.
     */
    protected String placementKey = StringHelper.bytesToString(new byte[]{}, new byte[]{}) + getApiType();
    private ExposureListener exposureListener;

    public APINativeCommon(APAdType adType, String placementId, String placementKey, String appKey, APNativeFitListener fitListener) {
        super(adType, placementId, placementKey, fitListener);
        // Uses the placementKey parameter, which shadows the field of the same name, not the field
        // initialized above.
        this.loader = new APIADLoader(APCore.getContext(), appKey, placementKey, this.getApiType());
    }

    private void setSessionId(String session) {
        this.sessionId = session;
    }

    private void setCallback(APADIntegrationHandler.AdActionCallback callback) {
        this.callback = callback;
    }

    /**
     * With null clickableViews the container becomes the only click view; with both null nothing
     * is registered and no exception is thrown. Each click view is registered with the container
     * as the first argument when there is one: container C with [B1, B2] gives registerView(C, B1)
     * and registerView(C, B2), C with null gives registerView(C, C), and null with [B1] gives
     * registerView(B1, B1).
     */
    @Override
    protected final void registerViews(ViewGroup nativeContainer, List<View> clickableViews) {
        if (clickableViews == null) {
            clickableViews = new ArrayList<>();
            if (nativeContainer != null) {
                clickableViews.add(nativeContainer);
            }
        }

        if (clickableViews != null) {
            for (View view : clickableViews) {
                ((APIAD) super.getAdObject())
                        .registerView(nativeContainer != null ? nativeContainer : view, view);
            }
        }

        if (nativeContainer != null) {
            ExposureView flurryAdView = new ExposureView(APCore.getContext(), nativeContainer,
                    StringHelper.bytesToString(new byte[]{}, new byte[]{}));
            // The ExposureView is added as a child before its listener is set and exposure
            // checking is switched on; each call adds another ExposureView, so registering one
            // container twice leaves two of them in it.
            nativeContainer.addView(flurryAdView);
            flurryAdView.setViewShowStateChangeListener(new APINativeCommon$2(this, nativeContainer));
            flurryAdView.setShouldCheckExposureState(true);
        }
    }

    private void setExposureListener(ExposureListener exposureListener) {
        this.exposureListener = exposureListener;
    }

    private void attachExposureView(final ViewGroup container) {
        JniLib1729765002.cV(this, container, 918);
    }

    private static void clearChildViews(ViewGroup viewGroup) {
        JniLib1729765002.cV(viewGroup, 919);
    }

    @Override
    protected final String getTitle() {
        // The cL result is cast to String, so any other type fails with ClassCastException; the
        // other getters cast to Bitmap, APIAD, View or APNativeVideoController in the same way.
        return (String) JniLib1729765002.cL(this, 899);
    }

    @Override
    protected final void onDestroy() {
        JniLib1729765002.cV(this, 900);
    }

    @Override
    protected final String getDescription() {
        return (String) JniLib1729765002.cL(this, 901);
    }

    @Override
    protected final Bitmap getIconBitmap() {
        return (Bitmap) JniLib1729765002.cL(this, 902);
    }

    @Override
    protected final Bitmap getImageBitmap() {
        return (Bitmap) JniLib1729765002.cL(this, 903);
    }

    @Override
    protected final boolean isVideoAd() {
        return JniLib1729765002.cZ(this, 904);
    }

    protected abstract APIADLoader.APIType getApiType();

    // The ad that tracks the views it is shown in
    public final APIBaseAD getViewTracker() {
        // This is the same object registerViews casts to APIAD; the cast here throws
        // ClassCastException if it is not an APIBaseAD.
        return (APIBaseAD) super.getAdObject();
    }

    public final void markExposed() {
        this.exposed = true;
    }

    public final APIAD getApiAd() {
        return (APIAD) JniLib1729765002.cL(this, 905);
    }

    @Override
    protected final View getAdView(ViewGroup parentView, int width, int height) {
        return (View) JniLib1729765002.cL(this, parentView, width, height, 906);
    }

    @Override
    public final void bindData(Object adObj) {
        JniLib1729765002.cV(this, adObj, 907);
    }

    @Override
    protected final void refresh() {
        JniLib1729765002.cV(this, 908);
    }

    @Override
    protected final APNativeVideoController getVideoController() {
        return (APNativeVideoController) JniLib1729765002.cL(this, 909);
    }

    @Override
    protected final boolean isImpressed() {
        return JniLib1729765002.cZ(this, 910);
    }

    @Override
    public final boolean isClicked() {
        return JniLib1729765002.cZ(this, 911);
    }

    @Override
    public final boolean isValid() {
        return JniLib1729765002.cZ(this, 912);
    }

    @Override
    public final boolean isVideoPlayed() {
        return JniLib1729765002.cZ(this, 913);
    }

    @Override
    protected final String getAdTag() {
        return (String) JniLib1729765002.cL(this, 914);
    }

    @Override
    protected final String getAdSource() {
        return (String) JniLib1729765002.cL(this, 915);
    }

    @Override
    protected final String getAdId() {
        return (String) JniLib1729765002.cL(this, 916);
    }

    @Override
    protected final String getAppName() {
        return (String) JniLib1729765002.cL(this, 917);
    }

    public interface ExposureListener {
        void onExpose();
    }
}
