/*
 * Loads and shows one ad slot while logging its events. access$35000 clears the splash and ad
 * containers and creates a splash, interstitial, banner, reward video or native ad for
 * slotData.type, keeping it in the untyped ad field. presentAd and access$35100 switch on the same
 * type and cast ad to the class made at load time, so a present must follow a load for the same
 * slot. The numbered listener classes report ad events and reach back in through the static access
 * methods, while the show and reload buttons are enabled or disabled to match each step.
 */
package com.ap.android.trunk.sdk.debug.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ap.android.trunk.sdk.ad.banner.APAdBannerSize;
import com.ap.android.trunk.sdk.ad.banner.APAdBannerView;
import com.ap.android.trunk.sdk.ad.base.nativ.APNativeViewBinder;
import com.ap.android.trunk.sdk.ad.interstitial.APAdInterstitial;
import com.ap.android.trunk.sdk.ad.nativ.APAdNative;
import com.ap.android.trunk.sdk.ad.nativ.APAdNativeAdContainer;
import com.ap.android.trunk.sdk.ad.nativ.APAdNativeVideoView;
import com.ap.android.trunk.sdk.ad.splash.APAdSplash;
import com.ap.android.trunk.sdk.ad.video.APAdRewardVideo;
import com.ap.android.trunk.sdk.others.crypto.StringHelper;
import com.fort.andJni.JniLib1729765002;

import java.util.ArrayList;
import java.util.List;

public class APADDebugRunActivity extends Activity {
    private static final String TYPE_KEY_A = StringHelper.bytesToString(new byte[]{}, new byte[]{});
    private static final String TYPE_KEY_B = StringHelper.bytesToString(new byte[]{}, new byte[]{});
    /**
     * Slot for this run; type picks the ad class in every switch below, and title is logged and
     * passed as the slot identifier to each ad constructor.
     */
    private APADDebugActivity.SlotData slotData;
    private TextView infoView;
    /**
     * Package-private rather than private because APADDebugRunActivity$15 appends to it directly
     * in its run method.
     */
    TextView logView;
    private Button startButton;
    private Button reloadButton;
    private Button showButton;
    private Button stopButton;
    private Button muteButton;
    private Button unmuteButton;
    private Button resetButton;
    private CheckBox autoPlayCheckBox;
    /**
     * Shown when a native ad has a video view, and hidden again on each new load in access$35000.
     */
    private View overlayView;
    /**
     * Receives the splash ad, which loads and presents into it in one call; listeners reach it
     * through access$34800.
     */
    private LinearLayout splashContainer;
    /**
     * Holds the banner view and the native ad container; its children are removed before every new
     * load.
     */
    private LinearLayout adContainer;
    /**
     * Holds whichever ad access$35000 last created; each present path casts it to the class
     * matching slotData.type, so a missing or mismatched ad fails with NullPointerException or
     * ClassCastException.
     */
    private Object ad;
    /**
     * Set only when a native ad is presented and getAPAdVideo returns a view; the mute, unmute,
     * play and pause accessors do nothing while it is null.
     */
    private APAdNativeVideoView nativeVideoView;

    // Accessors used by the listener classes of this activity.
    static void access$34300(APADDebugRunActivity activity, String message) {
        // Lets a listener write to the log; appendLog's own body is handed to JniLib1729765002.cV.
        activity.appendLog(message);
    }

    /**
     * Lets a listener re-enable the show button, which is private to this class.
     */
    static void access$34500(APADDebugRunActivity activity) {
        activity.enableShowButton();
    }

    /**
     * Lets a listener re-enable the reload button.
     */
    static void access$34600(APADDebugRunActivity activity) {
        activity.enableReloadButton();
    }

    /**
     * Lets a listener turn the show button off again.
     */
    static void access$34700(APADDebugRunActivity activity) {
        activity.disableShowButton();
    }

    /**
     * Gives listeners the splash container, the same one access$35000 loads the splash into.
     */
    static LinearLayout access$34800(APADDebugRunActivity activity) {
        return activity.splashContainer;
    }

    /**
     * Gives listeners the current slot data.
     */
    static APADDebugActivity.SlotData access$34900(APADDebugRunActivity activity) {
        return activity.slotData;
    }

    /**
     * These helpers only flip enabled state or visibility; callers choose the order, as presentAd
     * disables show before it enables reload.
     */
    private void enableReloadButton() {
        reloadButton.setEnabled(true);
    }

    private void enableShowButton() {
        showButton.setEnabled(true);
    }

    private void disableReloadButton() {
        reloadButton.setEnabled(false);
    }

    private void disableShowButton() {
        showButton.setEnabled(false);
    }

    private void showOverlay() {
        overlayView.setVisibility(View.VISIBLE);
    }

    private void hideOverlay() {
        overlayView.setVisibility(View.GONE);
    }

    // Shows the loaded ad according to the slot type.
    private void presentAd() {
        // Show goes off and reload on before the switch; the reward video branch turns show back
        // on, the banner branch turns both off, and the others keep this state.
        disableShowButton();
        enableReloadButton();
        String type = slotData.type;
        int typeIndex;
        // Maps slotData.type to an index by hashCode first and equals second, so a different
        // string that shares a hash still ends at -1; these indices differ from those in
        // access$35000, e.g. the case label loaded there as a banner is 3 here, and the one loaded
        // as a native ad is 2.
        switch (type.hashCode()) {
            case -1396342996:
                if (type.equals(StringHelper.bytesToString(new byte[]{}, new byte[]{}))) {
                    typeIndex = 3;
                    break;
                }
                typeIndex = -1;
                break;
            case -1052618729:
                if (type.equals(StringHelper.bytesToString(new byte[]{}, new byte[]{}))) {
                    typeIndex = 2;
                    break;
                }
                typeIndex = -1;
                break;
            case 604727084:
                if (type.equals(StringHelper.bytesToString(new byte[]{}, new byte[]{}))) {
                    typeIndex = 0;
                    break;
                }
                typeIndex = -1;
                break;
            case 1853460170:
                if (type.equals(StringHelper.bytesToString(new byte[]{}, new byte[]{}))) {
                    typeIndex = 1;
                    break;
                }
                typeIndex = -1;
                break;
            default:
                typeIndex = -1;
                break;
        }
        // Dispatch on the index: 0 presents an interstitial, 1 a reward video, 2 a native ad, 3
        // turns both buttons off, and any other value, including the splash type, just returns.
        if (typeIndex != 0) {
            if (typeIndex != 1) {
                if (typeIndex != 2) {
                    // The banner was added to adContainer when access$35000 loaded it, so there is
                    // nothing to present and both buttons are turned off.
                    if (typeIndex == 3) {
                        disableReloadButton();
                        disableShowButton();
                    }
                    return;
                }
                // Native path: builds a vertical LinearLayout filling its parent, fills it with
                // either the SDK's video view or four plain views, wraps it in an
                // APAdNativeAdContainer and adds that to adContainer.
                APAdNativeAdContainer nativeContainer = new APAdNativeAdContainer(this);
                LinearLayout adView = new LinearLayout(this);
                adView.setOrientation(LinearLayout.VERTICAL);
                adView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                // Overwrites nativeVideoView on every native present; a null result selects the
                // image-and-text layout below.
                nativeVideoView = ((APAdNative) ad).getAPAdVideo();
                if (nativeVideoView != null) {
                    overlayView.setVisibility(View.VISIBLE);
                    nativeVideoView.setApAdNativeVideoViewListener(new APADDebugRunActivity$7(this));
                    nativeVideoView.setId(View.generateViewId());
                    adView.addView(nativeVideoView);
                } else {
                    ImageView imageView = new ImageView(this);
                    imageView.setId(View.generateViewId());
                    // LayoutParams sizes are raw pixels: 300 by 300 for the screenshot here and
                    // 150 by 150 for the icon below.
                    imageView.setLayoutParams(new LinearLayout.LayoutParams(300, 300));
                    // A null screenshot or icon just leaves that ImageView empty; the title and
                    // description are set whatever their values.
                    if (((APAdNative) ad).getAPAdScreenshot() != null) {
                        imageView.setImageDrawable(((APAdNative) ad).getAPAdScreenshot());
                    }
                    ImageView iconView = new ImageView(this);
                    iconView.setId(View.generateViewId());
                    iconView.setLayoutParams(new LinearLayout.LayoutParams(150, 150));
                    if (((APAdNative) ad).getAPAdIcon() != null) {
                        iconView.setImageDrawable(((APAdNative) ad).getAPAdIcon());
                    }
                    TextView titleView = new TextView(this);
                    titleView.setId(View.generateViewId());
                    titleView.setText(((APAdNative) ad).getAPAdTitle());
                    TextView descView = new TextView(this);
                    descView.setId(View.generateViewId());
                    descView.setText(((APAdNative) ad).getAPAdDescription());
                    // Children are added as title, description, icon, screenshot; the view binder
                    // that follows tells the SDK which generated id holds each field, so every id
                    // must be set before build.
                    adView.addView(titleView);
                    adView.addView(descView);
                    adView.addView(iconView);
                    adView.addView(imageView);
                    ((APAdNative) ad).setViewBinder(APNativeViewBinder.Builder.create()
                            .setTitleViewID(titleView.getId())
                            .setDescViewID(descView.getId())
                            .setIconViewID(iconView.getId())
                            .setScreenshotViewID(imageView.getId()).build());
                }
                // The list holds only adView, and adView is placed inside nativeContainer before
                // bindAdToView receives both.
                List<View> list = new ArrayList<>();
                list.add(adView);
                nativeContainer.addView(adView);
                ((APAdNative) ad).bindAdToView(nativeContainer, list);
                adContainer.addView(nativeContainer);
                return;
            }
            // Presents only when isReady is true and otherwise logs a message; either way show is
            // enabled again afterwards, so it can be pressed again.
            if (((APAdRewardVideo) ad).isReady()) {
                ((APAdRewardVideo) ad).presentWithViewContainer(this);
            } else {
                appendLog(StringHelper.bytesToString(new byte[]{}, new byte[]{}));
            }
            enableShowButton();
            return;
        }
        ((APAdInterstitial) ad).presentWithActivity(this);
    }

    // Releases the current ad, clears the containers and loads an ad for the slot type.
    static void access$35000(APADDebugRunActivity activity) {
        // releaseAd is called before the containers are cleared and before the ad field is
        // replaced.
        activity.releaseAd();
        activity.splashContainer.removeAllViews();
        activity.adContainer.removeAllViews();
        activity.overlayView.setVisibility(View.GONE);
        // Both buttons start disabled; no branch below turns either back on, so they stay off
        // until something else, such as a listener through access$34500 or access$34600, enables
        // them.
        activity.disableReloadButton();
        activity.disableShowButton();
        // Logs a fixed prefix followed by the slot title before any ad is created.
        activity.appendLog(StringHelper.bytesToString(new byte[]{}, new byte[]{})
                + activity.slotData.title);
        String type = activity.slotData.type;
        int typeIndex;
        // Same hash-then-equals mapping as in presentAd but with five cases and its own numbering:
        // 0 splash, 1 interstitial, 2 banner, 3 reward video, 4 native; an unknown type creates no
        // ad.
        switch (type.hashCode()) {
            case -1396342996:
                if (type.equals(StringHelper.bytesToString(new byte[]{}, new byte[]{}))) {
                    typeIndex = 2;
                    break;
                }
                typeIndex = -1;
                break;
            case -1052618729:
                if (type.equals(StringHelper.bytesToString(new byte[]{}, new byte[]{}))) {
                    typeIndex = 4;
                    break;
                }
                typeIndex = -1;
                break;
            case -895866265:
                if (type.equals(StringHelper.bytesToString(new byte[]{}, new byte[]{}))) {
                    typeIndex = 0;
                    break;
                }
                typeIndex = -1;
                break;
            case 604727084:
                if (type.equals(StringHelper.bytesToString(new byte[]{}, new byte[]{}))) {
                    typeIndex = 1;
                    break;
                }
                typeIndex = -1;
                break;
            case 1853460170:
                if (type.equals(StringHelper.bytesToString(new byte[]{}, new byte[]{}))) {
                    typeIndex = 3;
                    break;
                }
                typeIndex = -1;
                break;
            default:
                typeIndex = -1;
                break;
        }
        if (typeIndex != 0) {
            if (typeIndex != 1) {
                if (typeIndex != 2) {
                    if (typeIndex != 3) {
                        if (typeIndex == 4) {
                            // The native ad is only loaded here; laying it out and binding it
                            // happen later in presentAd or access$35100.
                            APAdNative nativeAd = new APAdNative(activity.slotData.title,
                                    new APADDebugRunActivity$6(activity));
                            nativeAd.load();
                            activity.ad = nativeAd;
                        }
                        return;
                    }
                    APAdRewardVideo video = new APAdRewardVideo(activity.slotData.title,
                            new APADDebugRunActivity$2(activity));
                    video.load();
                    activity.ad = video;
                    // Repeats the earlier disable, leaving reload off after a reward video load
                    // until something else turns it on.
                    activity.disableReloadButton();
                    return;
                }
                // Banner: 728x90 size, accepted image size 380 by 90 and a refresh timer of 20; it
                // is added to adContainer right after load is called, without waiting for a load
                // callback.
                APAdBannerView banner = new APAdBannerView(activity.slotData.title,
                        APAdBannerSize.APAdBannerSize728x90, new APADDebugRunActivity$4(activity));
                banner.setImageAcceptedSize(380, 90);
                banner.setRefreshTimer(20);
                banner.load();
                activity.adContainer.addView(banner);
                activity.ad = banner;
                return;
            }
            // The interstitial is only loaded here; presentWithActivity is called later from
            // presentAd or access$35100.
            APAdInterstitial interstitial = new APAdInterstitial(activity.slotData.title,
                    new APADDebugRunActivity$5(activity));
            interstitial.load();
            activity.ad = interstitial;
            return;
        }
        // Splash: adContainer is hidden and the splash loads and presents itself into
        // splashContainer; presentAd and access$35100 have no case for this type and just return.
        activity.adContainer.setVisibility(View.GONE);
        APAdSplash splash = new APAdSplash(activity.slotData.title, new APADDebugRunActivity$3(activity));
        splash.loadAndPresentWithViewContainer(activity.splashContainer);
        activity.ad = splash;
    }

    /**
     * Performs the same steps as presentAd on the given activity, with the same index numbering,
     * so a change to one has to be made to the other too.
     */
    static void access$35100(APADDebugRunActivity activity) {
        activity.disableShowButton();
        activity.enableReloadButton();
        String type = activity.slotData.type;
        int typeIndex;
        switch (type.hashCode()) {
            case -1396342996:
                if (type.equals(StringHelper.bytesToString(new byte[]{}, new byte[]{}))) {
                    typeIndex = 3;
                    break;
                }
                typeIndex = -1;
                break;
            case -1052618729:
                if (type.equals(StringHelper.bytesToString(new byte[]{}, new byte[]{}))) {
                    typeIndex = 2;
                    break;
                }
                typeIndex = -1;
                break;
            case 604727084:
                if (type.equals(StringHelper.bytesToString(new byte[]{}, new byte[]{}))) {
                    typeIndex = 0;
                    break;
                }
                typeIndex = -1;
                break;
            case 1853460170:
                if (type.equals(StringHelper.bytesToString(new byte[]{}, new byte[]{}))) {
                    typeIndex = 1;
                    break;
                }
                typeIndex = -1;
                break;
            default:
                typeIndex = -1;
                break;
        }
        if (typeIndex != 0) {
            if (typeIndex != 1) {
                if (typeIndex != 2) {
                    // Banner case: both buttons off, as in presentAd.
                    if (typeIndex == 3) {
                        activity.disableReloadButton();
                        activity.disableShowButton();
                    }
                    return;
                }
                APAdNativeAdContainer nativeContainer = new APAdNativeAdContainer(activity);
                LinearLayout adView = new LinearLayout(activity);
                adView.setOrientation(LinearLayout.VERTICAL);
                adView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                // Replaces activity.nativeVideoView, which the mute and playback accessors below
                // read.
                activity.nativeVideoView = ((APAdNative) activity.ad).getAPAdVideo();
                if (activity.nativeVideoView != null) {
                    activity.overlayView.setVisibility(View.VISIBLE);
                    activity.nativeVideoView.setApAdNativeVideoViewListener(new APADDebugRunActivity$7(activity));
                    activity.nativeVideoView.setId(View.generateViewId());
                    adView.addView(activity.nativeVideoView);
                } else {
                    ImageView imageView = new ImageView(activity);
                    imageView.setId(View.generateViewId());
                    imageView.setLayoutParams(new LinearLayout.LayoutParams(300, 300));
                    if (((APAdNative) activity.ad).getAPAdScreenshot() != null) {
                        imageView.setImageDrawable(((APAdNative) activity.ad).getAPAdScreenshot());
                    }
                    ImageView iconView = new ImageView(activity);
                    iconView.setId(View.generateViewId());
                    iconView.setLayoutParams(new LinearLayout.LayoutParams(150, 150));
                    if (((APAdNative) activity.ad).getAPAdIcon() != null) {
                        iconView.setImageDrawable(((APAdNative) activity.ad).getAPAdIcon());
                    }
                    TextView titleView = new TextView(activity);
                    titleView.setId(View.generateViewId());
                    titleView.setText(((APAdNative) activity.ad).getAPAdTitle());
                    TextView descView = new TextView(activity);
                    descView.setId(View.generateViewId());
                    descView.setText(((APAdNative) activity.ad).getAPAdDescription());
                    adView.addView(titleView);
                    adView.addView(descView);
                    adView.addView(iconView);
                    adView.addView(imageView);
                    ((APAdNative) activity.ad).setViewBinder(APNativeViewBinder.Builder.create()
                            .setTitleViewID(titleView.getId())
                            .setDescViewID(descView.getId())
                            .setIconViewID(iconView.getId())
                            .setScreenshotViewID(imageView.getId()).build());
                }
                List<View> list = new ArrayList<>();
                list.add(adView);
                nativeContainer.addView(adView);
                ((APAdNative) activity.ad).bindAdToView(nativeContainer, list);
                activity.adContainer.addView(nativeContainer);
                return;
            }
            // Same isReady check as presentAd; show is re-enabled whether or not the video was
            // presented.
            if (((APAdRewardVideo) activity.ad).isReady()) {
                ((APAdRewardVideo) activity.ad).presentWithViewContainer(activity);
            } else {
                activity.appendLog(StringHelper.bytesToString(new byte[]{}, new byte[]{}));
            }
            activity.enableShowButton();
            return;
        }
        ((APAdInterstitial) activity.ad).presentWithActivity(activity);
    }

    /**
     * Mutes the native video if one is attached; it does nothing for other ad types or before a
     * native present.
     */
    static void access$35200(APADDebugRunActivity activity) {
        APAdNativeVideoView videoView = activity.nativeVideoView;
        if (videoView != null) {
            videoView.setMute(true);
        }
    }

    /**
     * Unmutes the native video, behind the same null guard.
     */
    static void access$35300(APADDebugRunActivity activity) {
        APAdNativeVideoView videoView = activity.nativeVideoView;
        if (videoView != null) {
            videoView.setMute(false);
        }
    }

    /**
     * Starts playback of the native video view, if there is one.
     */
    static void access$35400(APADDebugRunActivity activity) {
        APAdNativeVideoView videoView = activity.nativeVideoView;
        if (videoView != null) {
            videoView.play();
        }
    }

    /**
     * Pauses the native video view, behind the same null guard.
     */
    static void access$35500(APADDebugRunActivity activity) {
        APAdNativeVideoView videoView = activity.nativeVideoView;
        if (videoView != null) {
            videoView.pause();
        }
    }

    // The following methods are implemented in native code.
    private void setUpViews() {
        JniLib1729765002.cV(this, 3656);
    }

    public static void launch(Activity activity, APADDebugActivity.SlotData slotData) {
        JniLib1729765002.cV(activity, slotData, 3657);
    }

    private void appendLog(String message) {
        JniLib1729765002.cV(this, message, 3658);
    }

    private void updateTitle() {
        JniLib1729765002.cV(this, 3659);
    }

    private void setupToolbar() {
        JniLib1729765002.cV(this, 3660);
    }

    private void bindListeners() {
        JniLib1729765002.cV(this, 3661);
    }

    private void initAdTypes() {
        JniLib1729765002.cV(this, 3662);
    }

    private void startVideo() {
        JniLib1729765002.cV(this, 3663);
    }

    private void stopVideo() {
        JniLib1729765002.cV(this, 3664);
    }

    private void releaseAd() {
        JniLib1729765002.cV(this, 3665);
    }

    private void setupMuteControls() {
        JniLib1729765002.cV(this, 3666);
    }

    private void showDebugInfo() {
        JniLib1729765002.cV(this, 3667);
    }

    private void clearViews() {
        JniLib1729765002.cV(this, 3668);
    }

    private void refreshState() {
        JniLib1729765002.cV(this, 3669);
    }

    private void onAdLoaded() {
        JniLib1729765002.cV(this, 3670);
    }

    private void onDestroyAd() {
        JniLib1729765002.cV(this, 3671);
    }

    private void setupAutoPlay() {
        JniLib1729765002.cV(this, 3672);
    }

    private String getSlotType() {
        // The only method here that returns a value: the result of cL is cast to String, so any
        // other result type fails with ClassCastException.
        return (String) JniLib1729765002.cL(this, 3673);
    }

    private void showSlotInfo() {
        JniLib1729765002.cV(this, 3674);
    }

    private void bindVideoControls() {
        JniLib1729765002.cV(this, 3675);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // slotData, logView, the buttons, overlayView and both containers are read above without
        // null checks, so they must be set before any load, present or access method runs.
        JniLib1729765002.cV(this, savedInstanceState, 3654);
    }

    @Override
    protected void onDestroy() {
        JniLib1729765002.cV(this, 3655);
    }
}
