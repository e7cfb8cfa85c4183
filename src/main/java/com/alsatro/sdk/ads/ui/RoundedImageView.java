/*
 * Clips the image to a rounded rectangle on every draw, with a fixed 12 dp radius on the corners
 * chosen through setCornerRounding and square corners elsewhere.
 */
package com.alsatro.sdk.ads.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView whose chosen corners are rounded.
 */
public class RoundedImageView extends ImageView {

    public final Path path = new Path();
    /**
     * Four x/y radius pairs in Path order (top-left, top-right, bottom-right, bottom-left); all
     * zero, meaning square corners, until setCornerRounding runs.
     */
    public final float[] radii = new float[8];

    public RoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Rounds the top-left, top-right, bottom-right and bottom-left corners that are set.
     */
    public void setCornerRounding(boolean topLeft, boolean topRight, boolean bottomRight, boolean bottomLeft) {
        // Converts 12 dp to pixels; at density 3.0 this is 36 px.
        float r = 12 * getResources().getDisplayMetrics().density;
        boolean[] corners = {topLeft, topRight, bottomRight, bottomLeft};
        for (int i = 0; i < 4; i++) {
            radii[2 * i] = radii[2 * i + 1] = corners[i] ? r : 0;
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The path is rebuilt from the current size on each draw so it follows resizing, and the
        // clip is applied before super.onDraw so the image itself is cut.
        path.reset();
        path.addRoundRect(new RectF(0, 0, getWidth(), getHeight()), radii, Path.Direction.CW);
        canvas.clipPath(path);
        super.onDraw(canvas);
    }
}
