/*
 * A View that draws through an external static call given the view and the canvas, holding a fill
 * paint built once and a position and radius set by setters. All constructors chain to the
 * three-argument one, so initPaint runs exactly once per instance.
 */
package com.ap.android.trunk.sdk.ad.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.ap.android.trunk.sdk.others.crypto.StringHelper;
import com.fort.andJni.JniLib1729765002;

public class CircleBgView extends View {

    private Paint paint;
    private int positionX;
    private int positionY;
    private int radius;

    public CircleBgView(Context context) {
        this(context, null);
    }

    public CircleBgView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleBgView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    private void initPaint() {
        this.paint = new Paint();
        this.paint.setAntiAlias(true);
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setStrokeWidth(10.0f);
        // Color.parseColor throws IllegalArgumentException for text it cannot parse, which would
        // make every constructor of this view fail.
        this.paint.setColor(Color.parseColor(StringHelper.bytesToString(new byte[0], new byte[0])));
    }

    /**
     * None of the three setters calls invalidate(), so a new value only reaches the screen when
     * some other event triggers a redraw.
     */
    public void setPositionX(int positionX) {
        this.positionX = positionX;
    }

    public void setPositionY(int positionY) {
        this.positionY = positionY;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        JniLib1729765002.cV(this, canvas, 2529);
    }
}
