/*
 * A full-screen AlertDialog that presents one AdInfo. onCreate inflates a layout looked up by name
 * at runtime and finds each child view by a resource name. It then sets up the WebView with
 * AdWebViewClient and AdWebChromeClient, fills four text templates from the AdInfo, gives each
 * button its own click listener, and picks a loader from actionType. The static show methods, the
 * remaining private setters and loaders, and the onBackPressed, onDetachedFromWindow and onStart
 * overrides all pass their arguments to JniLib1729765002 along with a fixed integer. Every
 * listener and web client keeps a reference back to this dialog, and ProgressRunnable reaches
 * progressBar through AdWebChromeClient.dialog.
 */
package com.ap.android.trunk.sdk.ad.widget;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ap.android.trunk.sdk.core.utils.IdentifierGetter;
import com.ap.android.trunk.sdk.core.utils.WebViewUtils;
import com.ap.android.trunk.sdk.others.crypto.StringHelper;
import com.ap.android.trunk.sdk.others.model.AdInfo;
import com.fort.andJni.JniLib1729765002;

import java.util.Locale;

/**
 * The constructor is private, so only code inside this class can create an instance.
 */
public final class AdDialog extends AlertDialog {

    /**
     * Computed once when the class loads, by passing a pair of byte arrays to
     * StringHelper.bytesToString.
     */
    private static final String tag;

    static {
        byte tag$d[] = {};
        byte key$d[] = {};
        tag = StringHelper.bytesToString(tag$d, key$d);
    }

    /**
     * Assigned only through setButtonListener; the constructor leaves it null.
     */
    private DialogInterface.OnClickListener buttonListener;
    private ImageView iconView;
    /**
     * Package-visible, unlike the other views; ProgressRunnable sets its value through
     * AdWebChromeClient.dialog.
     */
    ProgressBar progressBar;
    private WebView webView;
    private TextView countText;
    private View closeButton;
    private View replayButton;
    private TextView titleText;
    /**
     * Root view for every findViewById in onCreate. If it is already non-null when onCreate runs,
     * it is kept rather than inflated again.
     */
    private View contentView;
    private AdInfo adInfo;
    private View bottomBar;
    private View topBar;
    private View headerView;
    private View downloadButton;
    private View detailButton;
    private View feedbackButton;
    private ImageView iconView2;
    private TextView nameText;
    private TextView sizeText;
    private TextView descText;
    private TextView hintText;
    private TextView privacyButton;
    private TextView cancelButton;
    private View adLogoArea;
    private View progressContainer;
    private boolean dismissPending = false;
    private boolean loadFinished = false;
    /**
     * Decides in onCreate whether adLogoArea is VISIBLE or GONE.
     */
    private boolean showFooter = true;
    /**
     * Selects the loader at the end of onCreate and bindAdInfo. 0 calls loadImage with
     * adInfo.getId(), 1 calls loadVideo with adInfo.getName(), and 2 calls showText with
     * adInfo.filePath. Any other value, including the default -1, loads nothing.
     */
    private int actionType = -1;

    /**
     * Sets the owner activity so getOwnerActivity returns it, then stores the arguments. No view
     * is looked up until onCreate.
     */
    private AdDialog(Activity activity, AdInfo adInfo, int actionType, boolean showFooter) {
        super(activity);
        this.setOwnerActivity(activity);
        this.adInfo = adInfo;
        this.actionType = actionType;
        this.showFooter = showFooter;
    }

    /**
     * Builds the unit index as the integer part of log base 1024 of the size, then formats a value
     * and the unit at that index. The largest long gives index 6, which stays inside the
     * nine-entry units array.
     */
    private static String formatSize(long byteSize) {
        String[] units = {StringHelper.bytesToString(new byte[]{}, new byte[]{}),
                StringHelper.bytesToString(new byte[]{}, new byte[]{}),
                StringHelper.bytesToString(new byte[]{}, new byte[]{}),
                StringHelper.bytesToString(new byte[]{}, new byte[]{}),
                StringHelper.bytesToString(new byte[]{}, new byte[]{}),
                StringHelper.bytesToString(new byte[]{}, new byte[]{}),
                StringHelper.bytesToString(new byte[]{}, new byte[]{}),
                StringHelper.bytesToString(new byte[]{}, new byte[]{}),
                StringHelper.bytesToString(new byte[]{}, new byte[]{})};
        // Sizes of 1 or less, including 0 and negatives, return early, before the logarithm would
        // give negative infinity or NaN. The raw number is joined to a fixed suffix.
        if (byteSize <= 1) {
            return byteSize + StringHelper.bytesToString(new byte[]{}, new byte[]{});
        }
        double bytes = byteSize;
        int suffixIndex = (int) (Math.log(bytes) / Math.log(1024));
        // Above 1024 the size is divided by 1024 to the power of the index: 3000000 gives index 2
        // and about 2.86. From 2 to 1024 it is always divided by 1024: 512 gives index 0 and 0.5,
        // and 1024 gives index 1 and 1.0.
        double value = byteSize > 1024 ? bytes / Math.pow(1024, suffixIndex) : bytes / 1024;
        return String.format(Locale.ENGLISH, StringHelper.bytesToString(new byte[]{}, new byte[]{}),
                value, units[suffixIndex]);
    }

    /**
     * Passes this and the seconds value, plus a fixed integer, to JniLib1729765002.cV.
     */
    private void setCountdown(int second) {
        JniLib1729765002.cV(this, second, 2564);
    }

    private void setButtonListener(DialogInterface.OnClickListener buttonListener) {
        this.buttonListener = buttonListener;
    }

    /**
     * Passes this and the given view, plus a fixed integer, to JniLib1729765002.cV.
     */
    private void setContentPanel(View contentPanel) {
        JniLib1729765002.cV(this, contentPanel, 2565);
    }

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout and every id below are resolved by name through IdentifierGetter instead of
        // compile-time resource constants.
        if(this.contentView == null) {
            byte layoutName$d[] = {};
            byte key$d[] = {};
            LayoutInflater layoutInflater = LayoutInflater.from(getContext());
            int layoutId = IdentifierGetter.getLayoutIdentifier(getContext(), StringHelper.bytesToString(layoutName$d, key$d));
            this.contentView = layoutInflater.inflate(layoutId, null);
        }
        setContentView(this.contentView);
        // Touching outside cancels the dialog. The window then gets zero padding, a transparent
        // background (colour 0) and -1, which is MATCH_PARENT, for both width and height, so the
        // layout covers the screen.
        setCanceledOnTouchOutside(true);
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        getWindow().setLayout(-1, -1);
        View contentPanel = this.contentView;
        byte tvTitleId_txt0$d[] = {};
        byte tvTitleId_key0$d[] = {};
        // If any of these lookups returns null, the first use of that field, such as setVisibility
        // or setOnClickListener further down, throws NullPointerException.
        this.titleText = contentPanel.findViewById(IdentifierGetter.getIDIdentifier(getContext(), StringHelper.bytesToString(tvTitleId_txt0$d, tvTitleId_key0$d)));
        byte webViewId_txt0$d[] = {};
        byte webViewId_key0$d[] = {};
        this.webView = contentPanel.findViewById(IdentifierGetter.getIDIdentifier(getContext(), StringHelper.bytesToString(webViewId_txt0$d, webViewId_key0$d)));
        byte containerId_txt0$d[] = {};
        byte containerId_key0$d[] = {};
        this.progressContainer = contentPanel.findViewById(IdentifierGetter.getIDIdentifier(getContext(), StringHelper.bytesToString(containerId_txt0$d, containerId_key0$d)));
        byte progressId_txt0$d[] = {};
        byte progressId_key0$d[] = {};
        this.progressBar = contentPanel.findViewById(IdentifierGetter.getIDIdentifier(getContext(), StringHelper.bytesToString(progressId_txt0$d, progressId_key0$d)));
        byte countId_txt0$d[] = {};
        byte countId_key0$d[] = {};
        this.countText = contentPanel.findViewById(IdentifierGetter.getIDIdentifier(getContext(), StringHelper.bytesToString(countId_txt0$d, countId_key0$d)));
        byte replayId_txt0$d[] = {};
        byte replayId_key0$d[] = {};
        this.replayButton = contentPanel.findViewById(IdentifierGetter.getIDIdentifier(getContext(), StringHelper.bytesToString(replayId_txt0$d, replayId_key0$d)));
        byte closeId_txt0$d[] = {};
        byte closeId_key0$d[] = {};
        this.closeButton = contentPanel.findViewById(IdentifierGetter.getIDIdentifier(getContext(), StringHelper.bytesToString(closeId_txt0$d, closeId_key0$d)));
        byte bottomPanelId_txt0$d[] = {};
        byte bottomPanelId_key0$d[] = {};
        this.bottomBar = contentPanel.findViewById(IdentifierGetter.getIDIdentifier(getContext(), StringHelper.bytesToString(bottomPanelId_txt0$d, bottomPanelId_key0$d)));
        byte topPanelId_txt0$d[] = {};
        byte topPanelId_key0$d[] = {};
        this.topBar = contentPanel.findViewById(IdentifierGetter.getIDIdentifier(getContext(), StringHelper.bytesToString(topPanelId_txt0$d, topPanelId_key0$d)));
        byte headerId_txt0$d[] = {};
        byte headerId_key0$d[] = {};
        this.headerView = contentPanel.findViewById(IdentifierGetter.getIDIdentifier(getContext(), StringHelper.bytesToString(headerId_txt0$d, headerId_key0$d)));
        byte layoutBtnA_txt0$d[] = {};
        byte layoutBtnA_key0$d[] = {};
        this.downloadButton = contentPanel.findViewById(IdentifierGetter.getIDIdentifier(getContext(), StringHelper.bytesToString(layoutBtnA_txt0$d, layoutBtnA_key0$d)));
        byte layoutBtnB_txt0$d[] = {};
        byte layoutBtnB_key0$d[] = {};
        this.detailButton = contentPanel.findViewById(IdentifierGetter.getIDIdentifier(getContext(), StringHelper.bytesToString(layoutBtnB_txt0$d, layoutBtnB_key0$d)));
        byte layoutBtnC_txt0$d[] = {};
        byte layoutBtnC_key0$d[] = {};
        this.feedbackButton = contentPanel.findViewById(IdentifierGetter.getIDIdentifier(getContext(), StringHelper.bytesToString(layoutBtnC_txt0$d, layoutBtnC_key0$d)));
        byte bigIconId_txt0$d[] = {};
        byte bigIconId_key0$d[] = {};
        this.iconView2 = contentPanel.findViewById(IdentifierGetter.getIDIdentifier(getContext(), StringHelper.bytesToString(bigIconId_txt0$d, bigIconId_key0$d)));
        byte logoId_txt0$d[] = {};
        byte logoId_key0$d[] = {};
        this.iconView = contentPanel.findViewById(IdentifierGetter.getIDIdentifier(getContext(), StringHelper.bytesToString(logoId_txt0$d, logoId_key0$d)));
        byte adLogoContainerId_txt0$d[] = {};
        byte adLogoContainerId_key0$d[] = {};
        this.adLogoArea = contentPanel.findViewById(IdentifierGetter.getIDIdentifier(getContext(), StringHelper.bytesToString(adLogoContainerId_txt0$d, adLogoContainerId_key0$d)));
        // Must run after adLogoArea is found and before its click listener is set below.
        this.adLogoArea.setVisibility(showFooter ? View.VISIBLE : View.GONE);
        byte nameId_txt0$d[] = {};
        byte nameId_key0$d[] = {};
        this.nameText = contentPanel.findViewById(IdentifierGetter.getIDIdentifier(getContext(), StringHelper.bytesToString(nameId_txt0$d, nameId_key0$d)));
        byte sizeId_txt0$d[] = {};
        byte sizeId_key0$d[] = {};
        this.sizeText = contentPanel.findViewById(IdentifierGetter.getIDIdentifier(getContext(), StringHelper.bytesToString(sizeId_txt0$d, sizeId_key0$d)));
        byte descId_txt0$d[] = {};
        byte descId_key0$d[] = {};
        this.descText = contentPanel.findViewById(IdentifierGetter.getIDIdentifier(getContext(), StringHelper.bytesToString(descId_txt0$d, descId_key0$d)));
        byte hintId_txt0$d[] = {};
        byte hintId_key0$d[] = {};
        this.hintText = contentPanel.findViewById(IdentifierGetter.getIDIdentifier(getContext(), StringHelper.bytesToString(hintId_txt0$d, hintId_key0$d)));
        byte privacyId_txt0$d[] = {};
        byte privacyId_key0$d[] = {};
        this.privacyButton = contentPanel.findViewById(IdentifierGetter.getIDIdentifier(getContext(), StringHelper.bytesToString(privacyId_txt0$d, privacyId_key0$d)));
        byte cancelId_txt0$d[] = {};
        byte cancelId_key0$d[] = {};
        this.cancelButton = contentPanel.findViewById(IdentifierGetter.getIDIdentifier(getContext(), StringHelper.bytesToString(cancelId_txt0$d, cancelId_key0$d)));
        WebView adWebView = this.webView;
        WebViewUtils.configureWebView(adWebView);
        // The software layer type disables hardware acceleration for this WebView alone. The web
        // client receives both the dialog and the WebView; the chrome client receives only the
        // dialog.
        adWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        adWebView.setWebViewClient(new AdWebViewClient(this, adWebView));
        adWebView.setWebChromeClient(new AdWebChromeClient(this));
        AdInfo adInfo = this.adInfo;
        TextView nameText = this.nameText;
        // Each TextView's current text from the layout serves as a one-argument format template. A
        // null or empty field becomes an empty string, and sizeText shows formatSize of
        // adInfo.timestamp. These calls use the default locale, whereas formatSize uses
        // Locale.ENGLISH.
        nameText.setText(String.format(nameText.getText().toString(), TextUtils.isEmpty(adInfo.id) ? "" : adInfo.id));
        TextView sizeText = this.sizeText;
        sizeText.setText(String.format(sizeText.getText().toString(), formatSize(adInfo.timestamp)));
        TextView descText = this.descText;
        descText.setText(String.format(descText.getText().toString(), TextUtils.isEmpty(adInfo.name) ? "" : adInfo.name));
        TextView hintText = this.hintText;
        hintText.setText(String.format(hintText.getText().toString(), !TextUtils.isEmpty(adInfo.url) ? adInfo.url : ""));
        // A new listener is made for each button. The download, detail and feedback listeners also
        // hold the AdInfo.
        this.downloadButton.setOnClickListener(new DownloadClickListener(this, adInfo));
        this.replayButton.setOnClickListener(new ReplayClickListener(this));
        this.detailButton.setOnClickListener(new DetailClickListener(this, adInfo));
        this.privacyButton.setOnClickListener(new PrivacyClickListener(this));
        this.feedbackButton.setOnClickListener(new FeedbackClickListener(this, adInfo));
        this.cancelButton.setOnClickListener(new CancelClickListener(this));
        this.adLogoArea.setOnClickListener(new AdLogoClickListener(this));
        this.closeButton.setOnClickListener(new CloseClickListener(this));
        // The loader runs last, once every view and listener is in place.
        if(actionType == 0) {
            loadImage(adInfo.getId());
        } else if(actionType == 1) {
            loadVideo(adInfo.getName());
        } else if(actionType == 2) {
            showText(adInfo.filePath);
        }
    }

    /**
     * Repeats the text filling, listener wiring and loader choice from onCreate for the given
     * AdInfo, without changing the adInfo field. Each template is read from the TextView's current
     * text, so after onCreate it is text that has already been filled.
     */
    private void bindAdInfo(AdInfo adInfo) {
        TextView nameText = this.nameText;
        nameText.setText(String.format(nameText.getText().toString(), TextUtils.isEmpty(adInfo.id) ? "" : adInfo.id));
        TextView sizeText = this.sizeText;
        sizeText.setText(String.format(sizeText.getText().toString(), formatSize(adInfo.timestamp)));
        TextView descText = this.descText;
        descText.setText(String.format(descText.getText().toString(), TextUtils.isEmpty(adInfo.name) ? "" : adInfo.name));
        TextView hintText = this.hintText;
        hintText.setText(String.format(hintText.getText().toString(), !TextUtils.isEmpty(adInfo.url) ? adInfo.url : ""));
        this.downloadButton.setOnClickListener(new DownloadClickListener(this, adInfo));
        this.replayButton.setOnClickListener(new ReplayClickListener(this));
        this.detailButton.setOnClickListener(new DetailClickListener(this, adInfo));
        this.privacyButton.setOnClickListener(new PrivacyClickListener(this));
        this.feedbackButton.setOnClickListener(new FeedbackClickListener(this, adInfo));
        this.cancelButton.setOnClickListener(new CancelClickListener(this));
        this.adLogoArea.setOnClickListener(new AdLogoClickListener(this));
        this.closeButton.setOnClickListener(new CloseClickListener(this));
        if(actionType == 0) {
            loadImage(adInfo.getId());
        } else if(actionType == 1) {
            loadVideo(adInfo.getName());
        } else if(actionType == 2) {
            showText(adInfo.filePath);
        }
    }

    /**
     * Passes this and the WebView, plus a fixed integer, to JniLib1729765002.cV.
     */
    private void attachWebView(WebView webView) {
        JniLib1729765002.cV(this, webView, 2566);
    }

    /**
     * Passes this and the string, plus a fixed integer, to JniLib1729765002.cV. Called from
     * onCreate and bindAdInfo when actionType is 2.
     */
    private void showText(String url) {
        JniLib1729765002.cV(this, url, 2567);
    }

    /**
     * Returns whatever JniLib1729765002.cZ returns for the five arguments and a fixed integer.
     */
    public static boolean showDialog(Activity activity, AdInfo adInfo, int actionType, boolean showFooter, DialogInterface.OnClickListener listener) {
        return JniLib1729765002.cZ(activity, adInfo, actionType, showFooter, listener, 2568);
    }

    /**
     * Omits actionType and showFooter, and passes the three arguments with its own fixed integer
     * to JniLib1729765002.cZ.
     */
    public static boolean showDialogWithListener(Activity activity, AdInfo adInfo, DialogInterface.OnClickListener listener) {
        return JniLib1729765002.cZ(activity, adInfo, listener, 2569);
    }

    /**
     * Called when actionType is 1, with adInfo.getName().
     */
    private void loadVideo(String url) {
        JniLib1729765002.cV(this, url, 2570);
    }

    /**
     * Called when actionType is 0, with adInfo.getId().
     */
    private void loadImage(String url) {
        JniLib1729765002.cV(this, url, 2571);
    }

    /**
     * None of these three overrides calls its super method in its Java body; each passes only this
     * and a fixed integer.
     */
    @Override
    public final void onBackPressed() {
        JniLib1729765002.cV(this, 2561);
    }

    @Override
    public final void onDetachedFromWindow() {
        JniLib1729765002.cV(this, 2562);
    }

    @Override
    protected final void onStart() {
        JniLib1729765002.cV(this, 2563);
    }
}
