/*
 * Connects the MAX mediation framework to the AP ad SDK for banner (ad view), interstitial,
 * rewarded video and native ads. initialize starts the SDK with the server-supplied app id. Each
 * load method builds an SDK ad object on the UI thread and gives it a listener that turns SDK
 * callbacks into MAX listener calls. The loaded object is kept in a field, which the matching show
 * method or the native view binding reads later. Options such as mute, deeplink tip title, banner
 * refresh time and image timeout come from the custom parameters bundle. onDestroy releases the
 * stored instances.
 */
package com.applovin.mediation.adapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ap.android.trunk.sdk.ad.banner.APAdBannerSize;
import com.ap.android.trunk.sdk.ad.banner.APAdBannerView;
import com.ap.android.trunk.sdk.ad.base.nativ.APNativeViewBinder;
import com.ap.android.trunk.sdk.ad.interstitial.APAdInterstitial;
import com.ap.android.trunk.sdk.ad.listener.APAdBannerViewListener;
import com.ap.android.trunk.sdk.ad.listener.APAdInterstitialListener;
import com.ap.android.trunk.sdk.ad.listener.APAdNativeListener;
import com.ap.android.trunk.sdk.ad.listener.APAdRewardVideoListener;
import com.ap.android.trunk.sdk.ad.nativ.APAdNative;
import com.ap.android.trunk.sdk.ad.nativ.APAdNativeAdContainer;
import com.ap.android.trunk.sdk.ad.video.APAdRewardVideo;
import com.ap.android.trunk.sdk.core.APSDK;
import com.ap.android.trunk.sdk.core.others.APAdError;
import com.ap.android.trunk.sdk.core.utils.APSDKListener;
import com.applovin.impl.mediation.MaxRewardImpl;
import com.applovin.impl.sdk.utils.BundleUtils;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.adapter.MaxAdViewAdapter;
import com.applovin.mediation.adapter.MaxAdapterError;
import com.applovin.mediation.adapter.MaxInterstitialAdapter;
import com.applovin.mediation.adapter.MaxNativeAdAdapter;
import com.applovin.mediation.adapter.MaxRewardedAdapter;
import com.applovin.mediation.adapter.listeners.MaxAdViewAdapterListener;
import com.applovin.mediation.adapter.listeners.MaxInterstitialAdapterListener;
import com.applovin.mediation.adapter.listeners.MaxNativeAdAdapterListener;
import com.applovin.mediation.adapter.listeners.MaxRewardedAdapterListener;
import com.applovin.mediation.adapter.parameters.MaxAdapterInitializationParameters;
import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

/**
 * Each format has one field, so a second load of the same format replaces the earlier reference.
 * The show methods only work after a load success callback has filled the field they read.
 */
public class ALAppicAdMediationAdapter extends MediationAdapterBase implements MaxAdViewAdapter, MaxInterstitialAdapter, MaxRewardedAdapter, MaxNativeAdAdapter {
    private static final int DEFAULT_BANNER_REFRESH_TIME = 0;
    private static final int DEFAULT_IMAGE_TASK_TIMEOUT_SECONDS = 10;
    private static final int ERROR_CODE_UNKNOWN = -1;
    private static final String ERROR_MSG_UNKNOWN = "unknown";
    /**
     * Server-parameter key for the SDK app id that initialize reads; a null, empty or blank value
     * fails initialization.
     */
    private static final String KEY_APPID = "app_id";
    /**
     * Custom-parameter key for the banner refresh interval passed to setRefreshTimer; when it is
     * absent, BundleUtils.getInt yields 0.
     */
    private static final String KEY_BANNER_REFRESH_TIME = "banner_refreshtime";
    /**
     * Custom-parameter key for the deeplink tip title given to banner, rewarded and native ads;
     * when it is absent, null is passed.
     */
    private static final String KEY_DEPPLINK_TITLE = "key_dptitle";
    /**
     * Custom-parameter key for muting; getIsMuted treats only the exact string "1" as muted.
     */
    private static final String KEY_MUTED = "is_muted";
    /**
     * Unlike the other ad fields, this one is assigned as soon as the banner is constructed,
     * before any load result, and is assigned again on load success.
     */
    private APAdBannerView bannerAD;
    private APAdInterstitial interstitialAD;
    /**
     * Set on native load success; read by the background asset fetch, the UI-thread ad
     * construction and MaxAPnativeAD when binding views.
     */
    private APAdNative nativeAD;
    private APAdRewardVideo rvAD;
    /**
     * The constructor appends the instance hash code, so log lines from several adapter instances
     * can be told apart.
     */
    private String TAG = "AppicAdapter";

    /**
     * Non-static inner class, so it always reads the adapter's current nativeAD rather than a copy
     * taken at construction. MAX calls prepareViewForInteraction once it has rendered the native
     * ad view, and that call registers the views with the SDK.
     */
    private class MaxAPnativeAD extends com.applovin.mediation.nativeAds.MaxNativeAd {
        public MaxAPnativeAD(com.applovin.mediation.nativeAds.MaxNativeAd.Builder builder) {
            super(builder);
        }

        public void prepareViewForInteraction(com.applovin.mediation.nativeAds.MaxNativeAdView maxNativeAdView) {
            // nativeAD becomes null after onDestroy, so a late render only logs and leaves the
            // view unbound.
            if (ALAppicAdMediationAdapter.this.nativeAD == null || maxNativeAdView == null) {
                Log.i(ALAppicAdMediationAdapter.this.TAG, "prepareViewForInteraction: failed, due to native ad or native ad view is null.");
                return;
            }
            // The main view is moved into an SDK container: it must be removed from its MAX parent
            // before addView, because Android throws IllegalStateException when a view that
            // already has a parent is added elsewhere.
            APAdNativeAdContainer aPAdNativeAdContainer = new APAdNativeAdContainer(maxNativeAdView.getContext());
            View mainView = maxNativeAdView.getMainView();
            maxNativeAdView.removeView(mainView);
            aPAdNativeAdContainer.addView(mainView);
            maxNativeAdView.addView(aPAdNativeAdContainer);
            // These views are offered as interaction targets; views the layout lacks come back
            // null and are dropped, so the SDK only receives real views.
            List filterOutNullInstance = filterOutNullInstance(Arrays.asList(new View[]{maxNativeAdView.getMainView(), maxNativeAdView.getTitleTextView(), maxNativeAdView.getBodyTextView(), maxNativeAdView.getCallToActionButton(), maxNativeAdView.getIconImageView()}));
            // The id mapping is set on the SDK ad first, then the container and the filtered view
            // list are bound to it.
            setBinder(ALAppicAdMediationAdapter.this.nativeAD, maxNativeAdView);
            ALAppicAdMediationAdapter.this.nativeAD.bindAdToView(aPAdNativeAdContainer, filterOutNullInstance);
            Log.i(ALAppicAdMediationAdapter.this.TAG, "prepareViewForInteraction: done");
        }

        /**
         * Copies each template view's id into the SDK binder. A view is skipped when it is null or
         * its id is -1 (View.NO_ID, no id assigned). For example, a layout with an id on the title
         * but not on the body registers only the title.
         */
        private void setBinder(APAdNative aPAdNative, com.applovin.mediation.nativeAds.MaxNativeAdView maxNativeAdView) {
            APNativeViewBinder.Builder create = APNativeViewBinder.Builder.create();
            TextView titleTextView = maxNativeAdView.getTitleTextView();
            if (!(titleTextView == null || titleTextView.getId() == -1)) {
                create.setTitleViewID(titleTextView.getId());
            }
            TextView bodyTextView = maxNativeAdView.getBodyTextView();
            if (!(bodyTextView == null || bodyTextView.getId() == -1)) {
                create.setDescViewID(bodyTextView.getId());
            }
            View iconImageView = maxNativeAdView.getIconImageView();
            if (!(iconImageView == null || iconImageView.getId() == -1)) {
                create.setIconViewID(iconImageView.getId());
            }
            View mainView = maxNativeAdView.getMainView();
            // The screenshot id is registered only for non-video ads, because fetchAssets uses the
            // SDK video view as the media view whenever a video is present.
            if (!(mainView == null || mainView.getId() == -1 || aPAdNative.getAPAdVideo() != null)) {
                create.setScreenshotViewID(mainView.getId());
            }
            Button callToActionButton = maxNativeAdView.getCallToActionButton();
            if (!(callToActionButton == null || callToActionButton.getId() == -1)) {
                create.setActionButtonViewID(callToActionButton.getId());
            }
            aPAdNative.setViewBinder(create.build());
        }

        /**
         * Returns a new list that keeps the input order without its null entries. A null or empty
         * input gives an empty list. Example: [main, title, null, button, null] gives three views.
         */
        private List<View> filterOutNullInstance(List<View> list) {
            Log.i(ALAppicAdMediationAdapter.this.TAG, "filter out null instance before bind view to native ad, before filter, size: " + (list == null ? 0 : list.size()));
            List<View> arrayList = new ArrayList();
            if (list != null && list.size() > 0) {
                for (View view : list) {
                    if (view != null) {
                        arrayList.add(view);
                    }
                }
            }
            Log.i(ALAppicAdMediationAdapter.this.TAG, "after filter, size: " + arrayList.size());
            return arrayList;
        }
    }

    public ALAppicAdMediationAdapter(AppLovinSdk appLovinSdk) {
        super(appLovinSdk);
        // The tag becomes the base tag followed by " # " and this instance's hash code.
        this.TAG += " # " + hashCode();
        Log.i(this.TAG, "ALAppicAdMediationAdapter: create");
    }

    /**
     * A missing or blank app id reports INITIALIZED_FAILURE at once without touching the SDK.
     * Otherwise the status arrives later from the SDK callback. In both outcomes the message
     * passed along is null, so SDK error details are not forwarded.
     */
    public void initialize(MaxAdapterInitializationParameters maxAdapterInitializationParameters, Activity activity, OnCompletionListener onCompletionListener) {
        String string = maxAdapterInitializationParameters.getServerParameters().getString(KEY_APPID);
        Log.i(this.TAG, "initialize with appID: " + string);
        Log.i(this.TAG, "initialize with adUnitID: " + maxAdapterInitializationParameters.getAdUnitId());
        // The trimmed check also rejects ids made only of whitespace, such as "   ".
        if (TextUtils.isEmpty(string) || TextUtils.isEmpty(string.trim())) {
            onCompletionListener.onCompletion(InitializationStatus.INITIALIZED_FAILURE, null);
        } else {
            // The SDK receives an application context, never the Activity itself.
            APSDK.init(getContext(activity), string, new APSDKListener() {
                public void onSDKInitializeSuccess() {
                    onCompletionListener.onCompletion(InitializationStatus.INITIALIZED_SUCCESS, null);
                }

                public void onSDKInitializeFail(APAdError aPAdError) {
                    onCompletionListener.onCompletion(InitializationStatus.INITIALIZED_FAILURE, null);
                }
            });
        }
    }

    public String getSdkVersion() {
        return APSDK.getSdkVersion();
    }

    public String getAdapterVersion() {
        return APSDK.getSdkVersion();
    }

    /**
     * The interstitial, banner and native objects are destroyed and dropped; the rewarded
     * reference is only cleared. Once the fields are null, the show methods report AD_NOT_READY
     * and pending native work sees the ad as gone.
     */
    public void onDestroy() {
        Log.i(this.TAG, "onDestroy: ");
        if (this.interstitialAD != null) {
            this.interstitialAD.destroy();
            this.interstitialAD = null;
        }
        if (this.rvAD != null) {
            this.rvAD = null;
        }
        if (this.bannerAD != null) {
            this.bannerAD.destroy();
            this.bannerAD = null;
        }
        if (this.nativeAD != null) {
            this.nativeAD.destroy();
            this.nativeAD = null;
        }
    }

    /**
     * Prefers the Activity's application context and falls back to the base class's application
     * context when no Activity is given.
     */
    private Context getContext(Activity activity) {
        return activity != null ? activity.getApplicationContext() : getApplicationContext();
    }

    private FrameLayout getRootViewFromActivity(Activity activity) {
        return activity != null ? (FrameLayout) activity.findViewById(android.R.id.content) : null;
    }

    /**
     * The banner size is chosen on the UI thread: 728x90 on a tablet, otherwise 320x50. If no
     * context is available, the 320x50 default stays.
     */
    public void loadAdViewAd(final MaxAdapterResponseParameters maxAdapterResponseParameters, final MaxAdFormat maxAdFormat, final Activity activity, final MaxAdViewAdapterListener maxAdViewAdapterListener) {
        final String thirdPartyAdPlacementId = maxAdapterResponseParameters.getThirdPartyAdPlacementId();
        Log.i(this.TAG, "loadAdViewAd: " + thirdPartyAdPlacementId);
        AppLovinSdkUtils.runOnUiThread(new Runnable() {
            public void run() {
                APAdBannerSize aPAdBannerSize = APAdBannerSize.APAdBannerSize320x50;
                Context context = ALAppicAdMediationAdapter.this.getContext(activity);
                if (context != null) {
                    aPAdBannerSize = AppLovinSdkUtils.isTablet(context) ? APAdBannerSize.APAdBannerSize728x90 : APAdBannerSize.APAdBannerSize320x50;
                }
                // The banner is stored right away so the calls below can configure it through the
                // field before load().
                ALAppicAdMediationAdapter.this.bannerAD = new APAdBannerView(thirdPartyAdPlacementId, aPAdBannerSize, new APAdBannerViewListener() {
                    public void onAPAdBannerViewLoadSuccess(APAdBannerView aPAdBannerView) {
                        Log.i(ALAppicAdMediationAdapter.this.TAG, "onAPAdBannerViewLoadSuccess: ");
                        ALAppicAdMediationAdapter.this.bannerAD = aPAdBannerView;
                        // The SDK banner view itself is the view MAX displays.
                        maxAdViewAdapterListener.onAdViewAdLoaded(aPAdBannerView);
                    }

                    public void onAPAdBannerViewLoadFail(APAdBannerView aPAdBannerView, APAdError aPAdError) {
                        maxAdViewAdapterListener.onAdViewAdLoadFailed(ALAppicAdMediationAdapter.toMaxAdaptorError(aPAdError));
                    }

                    public void onAPAdBannerViewPresentSuccess(APAdBannerView aPAdBannerView) {
                        maxAdViewAdapterListener.onAdViewAdDisplayed();
                    }

                    public void onAPAdBannerViewClick(APAdBannerView aPAdBannerView) {
                        maxAdViewAdapterListener.onAdViewAdClicked();
                    }
                });
                // The accepted image size comes from the MAX format's own dimensions, which can
                // differ from the SDK banner size chosen above.
                ALAppicAdMediationAdapter.this.bannerAD.setImageAcceptedSize(maxAdFormat.getSize().getWidth(), maxAdFormat.getSize().getHeight());
                ALAppicAdMediationAdapter.this.bannerAD.setDeeplinkTipWithTitle(ALAppicAdMediationAdapter.this.getStringParameter(maxAdapterResponseParameters, ALAppicAdMediationAdapter.KEY_DEPPLINK_TITLE, null));
                // With no refresh key in the custom parameters, the refresh timer gets 0.
                ALAppicAdMediationAdapter.this.bannerAD.setRefreshTimer(BundleUtils.getInt(ALAppicAdMediationAdapter.KEY_BANNER_REFRESH_TIME, 0, maxAdapterResponseParameters.getCustomParameters()));
                ALAppicAdMediationAdapter.this.bannerAD.load();
            }
        });
    }

    /**
     * The mute flag is read on the calling thread before the UI-thread post. The interstitial
     * field is set only in the success callback, so showInterstitialAd reports AD_NOT_READY until
     * a load succeeds.
     */
    public void loadInterstitialAd(MaxAdapterResponseParameters maxAdapterResponseParameters, Activity activity, final MaxInterstitialAdapterListener maxInterstitialAdapterListener) {
        final String thirdPartyAdPlacementId = maxAdapterResponseParameters.getThirdPartyAdPlacementId();
        Log.i(this.TAG, "loadInterstitialAd: " + thirdPartyAdPlacementId);
        final boolean isMuted = getIsMuted(maxAdapterResponseParameters);
        AppLovinSdkUtils.runOnUiThread(new Runnable() {
            public void run() {
                APAdInterstitial aPAdInterstitial = new APAdInterstitial(thirdPartyAdPlacementId, new APAdInterstitialListener() {
                    public void onApAdInterstitialLoadSuccess(APAdInterstitial aPAdInterstitial) {
                        ALAppicAdMediationAdapter.this.interstitialAD = aPAdInterstitial;
                        Log.i(ALAppicAdMediationAdapter.this.TAG, "onApAdInterstitialLoadSuccess: ");
                        maxInterstitialAdapterListener.onInterstitialAdLoaded();
                    }

                    public void onApAdInterstitialLoadFail(APAdInterstitial aPAdInterstitial, APAdError aPAdError) {
                        Log.i(ALAppicAdMediationAdapter.this.TAG, "onApAdInterstitialLoadFail: " + aPAdError.getMsg());
                        maxInterstitialAdapterListener.onInterstitialAdLoadFailed(ALAppicAdMediationAdapter.toMaxAdaptorError(aPAdError));
                    }

                    public void onApAdInterstitialPresentSuccess(APAdInterstitial aPAdInterstitial) {
                        maxInterstitialAdapterListener.onInterstitialAdDisplayed();
                    }

                    public void onApAdInterstitialPresentFail(APAdInterstitial aPAdInterstitial, APAdError aPAdError) {
                        maxInterstitialAdapterListener.onInterstitialAdDisplayFailed(ALAppicAdMediationAdapter.toMaxAdaptorError(aPAdError));
                    }

                    public void onApAdInterstitialClick(APAdInterstitial aPAdInterstitial) {
                        maxInterstitialAdapterListener.onInterstitialAdClicked();
                    }

                    public void onAPAdInterstitialDismiss(APAdInterstitial aPAdInterstitial) {
                        maxInterstitialAdapterListener.onInterstitialAdHidden();
                    }

                    // The background and landing-page callbacks are accepted but forward nothing
                    // to MAX.
                    public void onApAdInterstitialApplicationWillEnterBackground(APAdInterstitial aPAdInterstitial) {
                    }

                    public void onApAdInterstitialDidDismissLanding(APAdInterstitial aPAdInterstitial) {
                    }

                    public void onApAdInterstitialDidPresentLanding(APAdInterstitial aPAdInterstitial) {
                    }
                });
                aPAdInterstitial.setMute(isMuted);
                aPAdInterstitial.load();
            }
        });
    }

    /**
     * Display outcomes come through the SDK listener built at load time, which holds the load-time
     * MAX listener. The listener passed here is used only for the not-ready case.
     */
    public void showInterstitialAd(MaxAdapterResponseParameters maxAdapterResponseParameters, Activity activity, MaxInterstitialAdapterListener maxInterstitialAdapterListener) {
        Log.i(this.TAG, "showInterstitialAd: " + maxAdapterResponseParameters.getThirdPartyAdPlacementId());
        if (this.interstitialAD != null) {
            this.interstitialAD.presentWithActivity(activity);
        } else {
            maxInterstitialAdapterListener.onInterstitialAdDisplayFailed(MaxAdapterError.AD_NOT_READY);
        }
    }

    /**
     * A null SDK error maps to code -1 and message "unknown". Otherwise the SDK's code and message
     * are copied unchanged, so code 5 with "timeout" becomes MaxAdapterError(5, "timeout").
     */
    public static MaxAdapterError toMaxAdaptorError(APAdError aPAdError) {
        int ERROR_CODE_UNKNOWN = -1;
        if (aPAdError != null) {
            ERROR_CODE_UNKNOWN = aPAdError.getCode();
        }
        String str = ERROR_MSG_UNKNOWN;
        if (aPAdError != null) {
            str = aPAdError.getMsg();
        }
        return new MaxAdapterError(ERROR_CODE_UNKNOWN, str);
    }

    /**
     * Unlike the interstitial path, the mute flag is read inside the UI-thread runnable. The
     * rewarded field is filled only on load success, which showRewardedAd relies on.
     */
    public void loadRewardedAd(final MaxAdapterResponseParameters maxAdapterResponseParameters, Activity activity, final MaxRewardedAdapterListener maxRewardedAdapterListener) {
        final String thirdPartyAdPlacementId = maxAdapterResponseParameters.getThirdPartyAdPlacementId();
        Log.i(this.TAG, "loadRewardedAd: " + thirdPartyAdPlacementId);
        AppLovinSdkUtils.runOnUiThread(new Runnable() {
            public void run() {
                APAdRewardVideo aPAdRewardVideo = new APAdRewardVideo(thirdPartyAdPlacementId, new APAdRewardVideoListener() {
                    public void onAPAdRewardVideoLoadSuccess(APAdRewardVideo aPAdRewardVideo) {
                        Log.i(ALAppicAdMediationAdapter.this.TAG, "onAPAdRewardVideoLoadSuccess: ");
                        ALAppicAdMediationAdapter.this.rvAD = aPAdRewardVideo;
                        maxRewardedAdapterListener.onRewardedAdLoaded();
                    }

                    public void onAPAdRewardVideoLoadFail(APAdRewardVideo aPAdRewardVideo, APAdError aPAdError) {
                        maxRewardedAdapterListener.onRewardedAdLoadFailed(ALAppicAdMediationAdapter.toMaxAdaptorError(aPAdError));
                    }

                    // One SDK present event produces both the MAX displayed and video-started
                    // events, in that order.
                    public void onAPAdRewardVideoPresentSuccess(APAdRewardVideo aPAdRewardVideo) {
                        maxRewardedAdapterListener.onRewardedAdDisplayed();
                        maxRewardedAdapterListener.onRewardedAdVideoStarted();
                    }

                    public void onAPAdRewardVideoPresentFail(APAdRewardVideo aPAdRewardVideo, APAdError aPAdError) {
                        maxRewardedAdapterListener.onRewardedAdDisplayFailed(ALAppicAdMediationAdapter.toMaxAdaptorError(aPAdError));
                    }

                    public void onAPAdRewardVideoClick(APAdRewardVideo aPAdRewardVideo) {
                        maxRewardedAdapterListener.onRewardedAdClicked();
                    }

                    // The reward is granted only when playback completes, with MAX's default
                    // reward after the completed event. A dismiss before completion only reports
                    // hidden.
                    public void onAPAdRewardVideoDidPlayComplete(APAdRewardVideo aPAdRewardVideo) {
                        maxRewardedAdapterListener.onRewardedAdVideoCompleted();
                        maxRewardedAdapterListener.onUserRewarded(MaxRewardImpl.createDefault());
                    }

                    public void onAPAdRewardVideoDismiss(APAdRewardVideo aPAdRewardVideo) {
                        maxRewardedAdapterListener.onRewardedAdHidden();
                    }
                });
                aPAdRewardVideo.setMute(ALAppicAdMediationAdapter.this.getIsMuted(maxAdapterResponseParameters));
                aPAdRewardVideo.setDeeplinkTipWithTitle(ALAppicAdMediationAdapter.this.getStringParameter(maxAdapterResponseParameters, ALAppicAdMediationAdapter.KEY_DEPPLINK_TITLE, null));
                aPAdRewardVideo.load();
            }
        });
    }

    /**
     * The rewarded video is presented with the Activity as its container. Later display events
     * come through the listener captured at load.
     */
    public void showRewardedAd(MaxAdapterResponseParameters maxAdapterResponseParameters, Activity activity, MaxRewardedAdapterListener maxRewardedAdapterListener) {
        if (this.rvAD != null) {
            this.rvAD.presentWithViewContainer(activity);
        } else {
            maxRewardedAdapterListener.onRewardedAdDisplayFailed(MaxAdapterError.AD_NOT_READY);
        }
    }

    private boolean getBooleanParameter(MaxAdapterResponseParameters maxAdapterResponseParameters, String key, boolean defaultValue) {
        return maxAdapterResponseParameters != null ? maxAdapterResponseParameters.getCustomParameters().getBoolean(key, defaultValue) : defaultValue;
    }

    /**
     * Only the string "1" means muted. Absent keys default to "0", and values like "true" or "0"
     * give false. Any exception while reading also gives false, so a bad parameter never breaks a
     * load.
     */
    private boolean getIsMuted(MaxAdapterResponseParameters maxAdapterResponseParameters) {
        try {
            return getStringParameter(maxAdapterResponseParameters, KEY_MUTED, "0").equals("1");
        } catch (Throwable th) {
            return false;
        }
    }

    /**
     * With null response parameters, the default is returned without reading any bundle.
     */
    private String getStringParameter(MaxAdapterResponseParameters maxAdapterResponseParameters, String key, String defaultValue) {
        return maxAdapterResponseParameters != null ? maxAdapterResponseParameters.getCustomParameters().getString(key, defaultValue) : defaultValue;
    }

    /**
     * Native loading has three stages: create and load on the UI thread; on success, store the ad
     * and fetch images on the caching executor; then build the MAX native ad on the UI thread.
     * Every failure path calls onNativeAdLoadFailed once instead of onNativeAdLoaded.
     */
    public void loadNativeAd(final MaxAdapterResponseParameters maxAdapterResponseParameters, final Activity activity, final MaxNativeAdAdapterListener maxNativeAdAdapterListener) {
        final String thirdPartyAdPlacementId = maxAdapterResponseParameters.getThirdPartyAdPlacementId();
        Log.i(this.TAG, "loadNativeAd: " + thirdPartyAdPlacementId);
        AppLovinSdkUtils.runOnUiThread(new Runnable() {
            public void run() {
                APAdNative aPAdNative = new APAdNative(thirdPartyAdPlacementId, new APAdNativeListener() {
                    public void onApAdNativeDidLoadSuccess(APAdNative aPAdNative) {
                        Log.i(ALAppicAdMediationAdapter.this.TAG, "onApAdNativeDidLoadSuccess: ");
                        ALAppicAdMediationAdapter.this.nativeAD = aPAdNative;
                        // Without a context, no images can be decoded or views created, so the
                        // load fails with INTERNAL_ERROR.
                        final Context context = ALAppicAdMediationAdapter.this.getContext(activity);
                        if (context == null) {
                            maxNativeAdAdapterListener.onNativeAdLoadFailed(MaxAdapterError.INTERNAL_ERROR);
                            return;
                        }
                        // The fetch runs off the UI thread because it blocks on image futures. Any
                        // throwable escaping it becomes an INTERNAL_ERROR load failure.
                        ALAppicAdMediationAdapter.this.getCachingExecutorService().execute(new Runnable() {
                            public void run() {
                                try {
                                    fetchAssets(context);
                                } catch (Throwable e) {
                                    maxNativeAdAdapterListener.onNativeAdLoadFailed(MaxAdapterError.INTERNAL_ERROR);
                                }
                            }
                        });
                    }

                    private void fetchAssets(final Context context) {
                        // Covers onDestroy running between the success callback and this
                        // background task.
                        if (ALAppicAdMediationAdapter.this.nativeAD == null) {
                            maxNativeAdAdapterListener.onNativeAdLoadFailed(new MaxAdapterError(-5400, "AD instance is destroyed before trying to fetch assets."));
                            return;
                        }
                        Drawable aPAdIcon = ALAppicAdMediationAdapter.this.nativeAD.getAPAdIcon();
                        Drawable aPAdScreenshot = ALAppicAdMediationAdapter.this.nativeAD.getAPAdScreenshot();
                        Future<Drawable> iconFuture;
                        // An image is downloaded only when the SDK gave no drawable but did give a
                        // URL; otherwise the future stays null and nothing is awaited.
                        if (aPAdIcon == null && ALAppicAdMediationAdapter.this.nativeAD.getAPAdIconUrl() != null) {
                            Log.i(ALAppicAdMediationAdapter.this.TAG, "loading native icon: " + ALAppicAdMediationAdapter.this.nativeAD.getAPAdIconUrl());
                            iconFuture = ALAppicAdMediationAdapter.this.createDrawableFuture(ALAppicAdMediationAdapter.this.nativeAD.getAPAdIconUrl(), context.getResources());
                        } else {
                            iconFuture = null;
                        }
                        Future<Drawable> screenshotFuture;
                        if (aPAdScreenshot == null && ALAppicAdMediationAdapter.this.nativeAD.getAPAdScreenshotUrl() != null) {
                            screenshotFuture = ALAppicAdMediationAdapter.this.createDrawableFuture(ALAppicAdMediationAdapter.this.nativeAD.getAPAdScreenshotUrl(), context.getResources());
                        } else {
                            screenshotFuture = null;
                        }
                        // The mute setting for native video is applied here, after load, rather
                        // than before load as for interstitial and rewarded ads.
                        if (ALAppicAdMediationAdapter.this.nativeAD.getAPAdVideo() != null) {
                            ALAppicAdMediationAdapter.this.nativeAD.getAPAdVideo().setMute(ALAppicAdMediationAdapter.this.getIsMuted(maxAdapterResponseParameters));
                        }
                        // Each future waits up to this many seconds, default 10. The icon and
                        // screenshot waits run one after the other, so with 10 the fetch can block
                        // for about 20 seconds.
                        int timeoutSeconds = BundleUtils.getInt("image_task_timeout_seconds", 10, maxAdapterResponseParameters.getCustomParameters());
                        // A timeout or download error is only logged; the ad continues with
                        // whatever drawables it already has. If the icon wait throws, the
                        // screenshot wait is skipped, so the screenshot stays as the SDK gave it.
                        try {
                            if (iconFuture != null) {
                                aPAdIcon = iconFuture.get((long) timeoutSeconds, TimeUnit.SECONDS);
                            }
                            if (screenshotFuture != null) {
                                aPAdScreenshot = screenshotFuture.get((long) timeoutSeconds, TimeUnit.SECONDS);
                            }
                        } catch (Throwable th) {
                            Log.i(ALAppicAdMediationAdapter.this.TAG, "Image fetching tasks failed");
                        }
                        final Drawable largeImageDrawable = aPAdScreenshot;
                        // A missing icon is allowed and gives a null icon image; only the media
                        // view is required.
                        final com.applovin.mediation.nativeAds.MaxNativeAd.MaxNativeAdImage iconImage = aPAdIcon != null ? new com.applovin.mediation.nativeAds.MaxNativeAd.MaxNativeAdImage(aPAdIcon) : null;
                        // Views must be created on the UI thread, so building the ad is posted
                        // back there.
                        AppLovinSdkUtils.runOnUiThread(new Runnable() {
                            public void run() {
                                // Checks again, since onDestroy may have cleared the ad while
                                // images were loading; in that case the load fails with
                                // INTERNAL_ERROR.
                                if (ALAppicAdMediationAdapter.this.nativeAD != null) {
                                    MaxAPnativeAD maxAPnativeAD = null;
                                    try {
                                        View view;
                                        // Media is chosen in this order: the SDK video view, then
                                        // an ImageView of the screenshot. If neither exists, the
                                        // load fails with -5400, even when an icon is present.
                                        if (ALAppicAdMediationAdapter.this.nativeAD.getAPAdVideo() != null) {
                                            view = ALAppicAdMediationAdapter.this.nativeAD.getAPAdVideo();
                                        } else if (largeImageDrawable != null) {
                                            ImageView imageView = new ImageView(context);
                                            imageView.setImageDrawable(largeImageDrawable);
                                            view = imageView;
                                        } else {
                                            view = null;
                                        }
                                        if (view == null) {
                                            Log.i(ALAppicAdMediationAdapter.this.TAG, "got no media view for native ad, just callback load failed");
                                            maxNativeAdAdapterListener.onNativeAdLoadFailed(new MaxAdapterError(-5400, "Missing Native Ad Assets"));
                                            return;
                                        }
                                        Log.i(ALAppicAdMediationAdapter.this.TAG, "loaded native ad: title: " + ALAppicAdMediationAdapter.this.nativeAD.getAPAdTitle() + ", desc: " + ALAppicAdMediationAdapter.this.nativeAD.getAPAdDescription() + ", action: " + ALAppicAdMediationAdapter.this.nativeAD.getAPAdActionText());
                                        // Title, body and call to action come straight from the
                                        // SDK ad. MaxAPnativeAD later binds these views back to
                                        // the same SDK instance.
                                        maxAPnativeAD = new MaxAPnativeAD(new com.applovin.mediation.nativeAds.MaxNativeAd.Builder().setAdFormat(MaxAdFormat.NATIVE).setTitle(ALAppicAdMediationAdapter.this.nativeAD.getAPAdTitle()).setBody(ALAppicAdMediationAdapter.this.nativeAD.getAPAdDescription()).setCallToAction(ALAppicAdMediationAdapter.this.nativeAD.getAPAdActionText()).setIcon(iconImage).setMediaView(view));
                                    } catch (Throwable th) {
                                        Log.i(ALAppicAdMediationAdapter.this.TAG, "construct native ad view failed");
                                        maxNativeAdAdapterListener.onNativeAdLoadFailed(MaxAdapterError.INTERNAL_ERROR);
                                    }
                                    if (maxAPnativeAD != null) {
                                        maxNativeAdAdapterListener.onNativeAdLoaded(maxAPnativeAD, null);
                                    }
                                } else {
                                    maxNativeAdAdapterListener.onNativeAdLoadFailed(MaxAdapterError.INTERNAL_ERROR);
                                }
                            }
                        });
                    }

                    public void onApAdNativeDidLoadFail(APAdNative aPAdNative, APAdError aPAdError) {
                        maxNativeAdAdapterListener.onNativeAdLoadFailed(ALAppicAdMediationAdapter.toMaxAdaptorError(aPAdError));
                    }

                    // Displayed is reported with null extra info.
                    public void onAPAdNativePresentSuccess(APAdNative aPAdNative) {
                        maxNativeAdAdapterListener.onNativeAdDisplayed(null);
                    }

                    public void onApAdNativeDidClick(APAdNative aPAdNative) {
                        maxNativeAdAdapterListener.onNativeAdClicked();
                    }

                    // These SDK events have no MAX counterpart and are ignored.
                    public void onApAdNativeApplicationWillEnterBackground(APAdNative aPAdNative) {
                    }

                    public void onApAdNativeDidDismissLanding(APAdNative aPAdNative) {
                    }

                    public void onApAdNativeDidPresentLanding(APAdNative aPAdNative) {
                    }
                });
                // The deeplink tip title is set before load(), and null is passed when the custom
                // parameter is absent.
                aPAdNative.setDeeplinkTipWithTitle(ALAppicAdMediationAdapter.this.getStringParameter(maxAdapterResponseParameters, ALAppicAdMediationAdapter.KEY_DEPPLINK_TITLE, null));
                aPAdNative.load();
            }
        });
    }
}
