/*
 * Builds the views of a splash ad screen in code: round icons, title, description, body and
 * message texts, a padded rounded image container, and call-to-action buttons. Sizes and margins
 * are set through MediaUtils.dipToPx. The FrameLayout variants are placed by a top margin from the
 * parent, while the Relative variants get generated ids and stack below an anchor view that is
 * passed in. createContainer stores the image height in the static layoutHeight, and createButton
 * later reads it to sit under the image, so on that path the container must be built first.
 */
package com.ap.android.trunk.sdk.ad.api.splash;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ap.android.trunk.sdk.ad.utils.MediaUtils;
import com.ap.android.trunk.sdk.ad.widget.RoundImageView;
import com.ap.android.trunk.sdk.core.utils.CoreUtils;
import com.ap.android.trunk.sdk.others.crypto.StringHelper;
import com.fort.andJni.JniLib1729765002;

final class SplashViews {
    private static final int SPACING = 5;
    /**
     * Holds the height of the last container built by createContainer and is shared by all calls.
     * It stays zero until then, and createButton treats zero as the fallback case.
     */
    private static int layoutHeight;

    SplashViews() {
        JniLib1729765002.cV(this, 408);
    }

    private static View createImageView(Context context, Bitmap bitmap, int screenWidth, int padding) throws Exception {
        return (View) JniLib1729765002.cL(context, bitmap, screenWidth, padding, 410);
    }

    /**
     * Places an 80dp square icon whose top margin is i minus 40dp, so its vertical centre sits on
     * i. For i = 600px and 40dp = 120px, the top margin is 480px. Gravity 1 centres the icon
     * horizontally.
     */
    private static ImageView createRoundIcon(Context context, Bitmap bitmap, int i) {
        RoundImageView roundImageView = new RoundImageView(context);
        roundImageView.setCornerRadius(54.0f);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(new ViewGroup.LayoutParams(MediaUtils.dipToPx(context, 80.0f), MediaUtils.dipToPx(context, 80.0f)));
        layoutParams.topMargin = i - MediaUtils.dipToPx(context, 40.0f);
        layoutParams.gravity = 1;
        roundImageView.setLayoutParams(layoutParams);
        roundImageView.setScaleType(ImageView.ScaleType.FIT_XY);
        roundImageView.setImageBitmap(bitmap);
        return roundImageView;
    }

    /**
     * With z, the text is centred in a 30dp row placed 26dp below i. Otherwise it fills a 33dp row
     * at 14sp, is centred only vertically, and keeps the parent's default top position. In both
     * cases long text is cut to one line ending in an ellipsis.
     */
    static TextView createDescription(Context context, String str, int i, boolean z) {
        TextView textView = new TextView(context);
        textView.setTextColor(-16777216);
        textView.setSingleLine(true);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        if (z) {
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(new ViewGroup.LayoutParams(-1, MediaUtils.dipToPx(context, 30.0f)));
            layoutParams.gravity = 1;
            textView.setGravity(17);
            layoutParams.topMargin = MediaUtils.dipToPx(context, 26.0f) + i;
            textView.setLayoutParams(layoutParams);
        } else {
            textView.setLayoutParams(new FrameLayout.LayoutParams(new ViewGroup.LayoutParams(-1, MediaUtils.dipToPx(context, 33.0f))));
            textView.setTextSize(14.0f);
            textView.setGravity(16);
        }
        textView.setText(str);
        return textView;
    }

    /**
     * Shows two centred lines at 17sp below view, which therefore needs a real id, with 70dp side
     * margins and a 33dp gap.
     */
    private static TextView createBody(Context context, View view, String str) {
        TextView textView = new TextView(context);
        textView.setId(View.generateViewId());
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(new ViewGroup.LayoutParams(-1, -2));
        textView.setTextSize(17.0f);
        textView.setTextColor(Color.parseColor(StringHelper.bytesToString(new byte[]{}, new byte[]{})));
        textView.setGravity(17);
        textView.setMaxLines(2);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setText(str);
        layoutParams.addRule(3, view.getId());
        layoutParams.leftMargin = MediaUtils.dipToPx(context, 70.0f);
        layoutParams.rightMargin = MediaUtils.dipToPx(context, 70.0f);
        layoutParams.topMargin = MediaUtils.dipToPx(context, 33.0f);
        textView.setLayoutParams(layoutParams);
        return textView;
    }

    static LinearLayout createContainer(Context context, float f, Bitmap bitmap, boolean z) throws Exception {
        LinearLayout linearLayout = new LinearLayout(context);
        // The width is the screen width f minus a 17dp margin on each side. If dipToPx(17) gives
        // 51, then f = 1080 yields 978px.
        int dipToPx = (int) (f - MediaUtils.dipToPx(context, 17.0f) * 2);
        // With z, the height is 978 * 0.6666667, or 652. Without it, 978 * 0.57798165 truncates to
        // 565.
        if (z) {
            layoutHeight = (int) (((float) dipToPx) * 0.6666667f);
        } else {
            layoutHeight = (int) (((float) dipToPx) * 0.57798165f);
        }
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(new ViewGroup.LayoutParams(dipToPx, layoutHeight));
        layoutParams.gravity = 1;
        layoutParams.topMargin = MediaUtils.dipToPx(context, 158.0f);
        linearLayout.setLayoutParams(layoutParams);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        int dipToPx2 = MediaUtils.dipToPx(context, 6.0f);
        linearLayout.setPadding(dipToPx2, dipToPx2, dipToPx2, dipToPx2);
        linearLayout.setBackground(createRoundBackground(StringHelper.bytesToString(new byte[]{}, new byte[]{})));
        // The 6dp padding is taken off the width passed to createImageView and is also passed as
        // its last argument. Any Exception thrown by createImageView propagates to the caller.
        linearLayout.addView(createImageView(context, bitmap, dipToPx - dipToPx2, dipToPx2));
        return linearLayout;
    }

    /**
     * s selects the white variant placed 85dp from the top. Otherwise the colour comes from a
     * decoded string and the top margin is 66dp. Both variants are bold, 32sp and centred
     * horizontally.
     */
    static TextView createTitleView(Context context, boolean s) {
        TextView textview = new TextView(context);
        textview.setId(View.generateViewId());
        textview.setText(CoreUtils.getResString(context,
        		StringHelper.bytesToString(new byte[] {}, new byte[] {})));
        FrameLayout.LayoutParams fl = new FrameLayout.LayoutParams(new ViewGroup.LayoutParams(-2, -2));
        if (s) {
            fl.topMargin = MediaUtils.dipToPx(context, 85.0f);
            textview.setTextColor(Color.WHITE);
        } else {
            textview.setTextColor(Color.parseColor(StringHelper.bytesToString(new byte[] {}, new byte[] {})));
            fl.topMargin = MediaUtils.dipToPx(context, 66.0f);
        }
        textview.setTypeface(Typeface.defaultFromStyle(1));
        textview.setTextSize(32.0f);
        textview.setGravity(17);
        fl.gravity = 1;
        textview.setLayoutParams(fl);
        return textview;
    }

    /**
     * This is the RelativeLayout twin of the white branch of createTitleView. The
     * horizontal-centre rule keeps it centred in its parent.
     */
    private static TextView createHeaderTitle(Context context) {
        TextView textview = new TextView(context);
        textview.setId(View.generateViewId());
        textview.setText(CoreUtils.getResString(context,
                StringHelper.bytesToString(new byte[]{}, new byte[]{})));
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(new ViewGroup.LayoutParams(-2, -2));
        layoutParams.topMargin = MediaUtils.dipToPx(context, 85.0f);
        textview.setTextColor(Color.WHITE);
        textview.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        textview.setTextSize(32.0f);
        textview.setGravity(17);
        layoutParams.alignWithParent = true;
        layoutParams.addRule(14);
        textview.setLayoutParams(layoutParams);
        return textview;
    }

    private static View createOverlay(Context context, View view, float f) {
        return (View) JniLib1729765002.cL(context, view, f, 411);
    }

    /**
     * Copies the bitmap to RGB_565, which drops any alpha, and recycles the original, so callers
     * must not draw the passed bitmap afterwards. Its placement matches createRoundIcon, but
     * inside a RelativeLayout.
     */
    private static ImageView createRelativeRoundIcon(Context context, Bitmap bitmap, int i) {
        Bitmap bitmapCopy = bitmap.copy(Bitmap.Config.RGB_565, true);
        bitmap.recycle();
        RoundImageView roundImageView = new RoundImageView(context);
        roundImageView.setCornerRadius(54.0f);
        roundImageView.setId(View.generateViewId());
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(new ViewGroup.LayoutParams(MediaUtils.dipToPx(context, 80.0f), MediaUtils.dipToPx(context, 80.0f)));
        layoutParams.topMargin = i - MediaUtils.dipToPx(context, 40.0f);
        layoutParams.addRule(14);
        roundImageView.setLayoutParams(layoutParams);
        roundImageView.setScaleType(ImageView.ScaleType.FIT_XY);
        roundImageView.setImageBitmap(bitmapCopy);
        return roundImageView;
    }

    /**
     * Shows one line of 16sp text in a full-width 30dp row, placed 26dp below view.
     */
    private static TextView createSubtitle(Context context, View view, String str) {
        TextView textView = new TextView(context);
        textView.setId(View.generateViewId());
        textView.setTextColor(-16777216);
        textView.setSingleLine(true);
        textView.setMaxLines(1);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(new ViewGroup.LayoutParams(-1, MediaUtils.dipToPx(context, 30.0f)));
        textView.setTextSize(16.0f);
        layoutParams.addRule(4);
        textView.setGravity(17);
        layoutParams.addRule(3, view.getId());
        layoutParams.topMargin = MediaUtils.dipToPx(context, 26.0f);
        textView.setLayoutParams(layoutParams);
        textView.setText(str);
        return textView;
    }

    static ShapeDrawable createRoundBackground(String str) {
        // The eight values give an x and a y radius for each of the four corners, all 15px. The
        // null inset makes the shape a solid fill.
        float[] fArr = new float[]{15.0f, 15.0f, 15.0f, 15.0f, 15.0f, 15.0f, 15.0f, 15.0f};
        RoundRectShape roundRectShape = new RoundRectShape(fArr, null, null);
        ShapeDrawable shapeDrawable = new ShapeDrawable(roundRectShape);
        // Color.parseColor throws IllegalArgumentException for a string that is not a colour, so
        // every caller passing a decoded string depends on it parsing.
        shapeDrawable.getPaint().setColor(Color.parseColor(str));
        shapeDrawable.getPaint().setAntiAlias(true);
        shapeDrawable.getPaint().setStyle(Paint.Style.FILL);
        return shapeDrawable;
    }

    /**
     * This message has a fixed position: 159dp from the top, 50dp tall, with 70dp side margins and
     * up to two lines at 20sp.
     */
    private static TextView createMessageText(Context context, String str) {
        TextView textView = new TextView(context);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(new ViewGroup.LayoutParams(-1, MediaUtils.dipToPx(context, 50.0f)));
        textView.setTextSize(20.0f);
        textView.setTextColor(Color.parseColor(StringHelper.bytesToString(new byte[]{}, new byte[]{})));
        textView.setGravity(17);
        textView.setMaxLines(2);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setText(str);
        layoutParams.leftMargin = MediaUtils.dipToPx(context, 70.0f);
        layoutParams.rightMargin = MediaUtils.dipToPx(context, 70.0f);
        layoutParams.topMargin = MediaUtils.dipToPx(context, 159.0f);
        textView.setLayoutParams(layoutParams);
        return textView;
    }

    /**
     * The top margin is chosen in order. With z2, the caller's topMargin is used as is. Otherwise,
     * before any createContainer call, it is a fixed 440dp. After that call it is 218dp below the
     * container height, so layoutHeight 652 plus 218dp = 654px gives 1306px.
     */
    static TextView createButton(Context context, int topMargin, boolean z, boolean z2) {
        TextView textView = new TextView(context);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(MediaUtils.dipToPx(context, 120.0f), MediaUtils.dipToPx(context, 40.0f));
        layoutParams.gravity = 1;
        if (z2) {
            layoutParams.topMargin = topMargin;
        } else if (layoutHeight <= 0) {
            layoutParams.topMargin = MediaUtils.dipToPx(context, 440.0f);
        } else {
            layoutParams.topMargin = MediaUtils.dipToPx(context, 218.0f) + layoutHeight;
        }
        textView.setLayoutParams(layoutParams);
        textView.setTextColor(-1);
        // This padding is in raw pixels, not dp, so it looks smaller on denser screens.
        textView.setPadding(30, 10, 30, 10);
        textView.setTextSize(16.0f);
        textView.setGravity(17);
        // z selects which of two resource strings labels the button.
        if (z) {
            textView.setText(CoreUtils.getResString(context,
                    StringHelper.bytesToString(new byte[]{}, new byte[]{})));
        } else {
            textView.setText(CoreUtils.getResString(context, StringHelper.bytesToString(new byte[]{}, new byte[]{})));
        }
        textView.setBackground(createRoundBackground(StringHelper.bytesToString(new byte[]{}, new byte[]{})));
        return textView;
    }

    /**
     * Builds the same 120 by 40dp button as createButton, but places it 25dp below view and
     * centres it horizontally. z chooses the label the same way.
     */
    private static TextView createRelativeButton(Context context, View view, boolean z) {
        TextView textView = new TextView(context);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(MediaUtils.dipToPx(context, 120.0f), MediaUtils.dipToPx(context, 40.0f));
        layoutParams.addRule(3, view.getId());
        layoutParams.topMargin = MediaUtils.dipToPx(context, 25.0f);
        layoutParams.addRule(14);
        textView.setLayoutParams(layoutParams);
        textView.setTextColor(-1);
        textView.setPadding(30, 10, 30, 10);
        textView.setTextSize(16.0f);
        textView.setGravity(17);
        if (z) {
            textView.setText(CoreUtils.getResString(context, StringHelper.bytesToString(new byte[]{}, new byte[]{})));
        } else {
            textView.setText(CoreUtils.getResString(context, StringHelper.bytesToString(new byte[]{}, new byte[]{})));
        }
        textView.setBackground(createRoundBackground(StringHelper.bytesToString(new byte[]{}, new byte[]{})));
        return textView;
    }

    static View createFloatView(Context context, float f, int i, boolean z) {
        return (View) JniLib1729765002.cL(context, f, i, z, 409);
    }
}
