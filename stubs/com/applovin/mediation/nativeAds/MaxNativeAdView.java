// Stand-in for the AppLovin MAX native ad view (an ad service's API, not rebuilt here): the app's
// native template, a main (media) view, title, body, call-to-action button and icon, each with an
// id so that an adapter can bind them.
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class MaxNativeAdView extends LinearLayout {
    private final FrameLayout mainView;
    private final TextView titleTextView;
    private final TextView bodyTextView;
    private final Button callToActionButton;
    private final ImageView iconImageView;

    /**
     * Lays out fixed child views in code, top to bottom; the SDK instead inflates the layout that
     * the app names in a MaxNativeAdViewBinder.
     */
    public MaxNativeAdView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        iconImageView = add(new ImageView(context));
        titleTextView = add(new TextView(context));
        bodyTextView = add(new TextView(context));
        mainView = add(new FrameLayout(context));
        callToActionButton = add(new Button(context));
    }

    private <V extends View> V add(V view) {
        view.setId(View.generateViewId());
        addView(view);
        return view;
    }

    public FrameLayout getMainView() {
        return mainView;
    }

    public TextView getTitleTextView() {
        return titleTextView;
    }

    public TextView getBodyTextView() {
        return bodyTextView;
    }

    public Button getCallToActionButton() {
        return callToActionButton;
    }

    public ImageView getIconImageView() {
        return iconImageView;
    }
}
