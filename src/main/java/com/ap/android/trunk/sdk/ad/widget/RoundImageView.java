/*
 * An ImageView holding a Shape, a mask bitmap and two Porter-Duff modes. DST_IN keeps destination
 * pixels only where the source is opaque, and DST_OUT removes them there. buildMask renders the
 * Shape into a bitmap the size of the measured view. init, the layout, draw and detach overrides
 * and both public setters pass this instance and their arguments to JniLib1729765002.cV with a
 * fixed integer. Each constructor sets the mode and both transfer modes before init runs.
 */
package com.ap.android.trunk.sdk.ad.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.shapes.Shape;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.fort.andJni.JniLib1729765002;

public class RoundImageView extends ImageView {
    public static final int SHAPE_CIRCLE = 1;
    public static final int SHAPE_ROUND_RECT = 2;
    private PorterDuffXfermode inXfermode;
    private boolean needsRefresh;
    private PorterDuffXfermode outXfermode;
    private Paint borderPaint;
    private Bitmap maskBitmap;
    private Paint maskPaint;
    private Shape shape;
    /**
     * Starts at 1 in every constructor, the same value as SHAPE_CIRCLE.
     */
    private int shapeMode;
    private float cornerRadius = 0.0F;

    public RoundImageView(Context context) {
        super(context);
        this.shapeMode = 1;
        this.inXfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);
        this.outXfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_OUT);
        init();
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.shapeMode = 1;
        this.inXfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);
        this.outXfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_OUT);
        init();
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.shapeMode = 1;
        this.inXfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);
        this.outXfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_OUT);
        init();
    }

    // Draws the current shape into a fresh view-sized mask bitmap.
    private void buildMask() {
        // With no Shape set, the method returns early and any earlier mask bitmap is kept
        // unchanged.
        if (shape == null) {
            return;
        }
        int measuredWidth = getMeasuredWidth();
        int measuredHeight = getMeasuredHeight();
        // Before the first measure pass both sizes are 0, and Bitmap.createBitmap throws
        // IllegalArgumentException for a zero dimension. Skipping that case avoids the exception
        // and leaves the old mask in place.
        if (measuredWidth != 0 && measuredHeight != 0) {
            recycleBitmap(maskBitmap);
            maskBitmap = Bitmap.createBitmap(measuredWidth, measuredHeight, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(maskBitmap);
            // The flag value 1 is Paint.ANTI_ALIAS_FLAG, so curved shape edges get partial alpha
            // instead of jagged steps.
            Paint paint = new Paint(1);
            // -65536 is 0xFFFF0000, fully opaque red. Its alpha of 255 marks every pixel inside
            // the shape, while pixels outside it stay fully transparent.
            paint.setColor(-65536);
            shape.draw(canvas, paint);
        }
    }

    private void init() {
        JniLib1729765002.cV(this, 2535);
    }

    private void applyCornerRadius(int mode, float radius) {
        JniLib1729765002.cV(this, mode, radius, 2536);
    }

    private static void recycleBitmap(Bitmap bmp) {
        JniLib1729765002.cV(bmp, 2537);
    }

    @Override
    protected void onDetachedFromWindow() {
        JniLib1729765002.cV(this, 2530);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        JniLib1729765002.cV(this, canvas, 2531);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        JniLib1729765002.cV(this, changed, left, top, right, bottom, 2532);
    }

    public void setCornerRadius(float radius) {
        JniLib1729765002.cV(this, radius, 2533);
    }

    public void setShapeMode(int mode) {
        JniLib1729765002.cV(this, mode, 2534);
    }
}
