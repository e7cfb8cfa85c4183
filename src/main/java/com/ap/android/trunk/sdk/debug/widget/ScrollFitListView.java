/*
 * Lets a list sit inside a scrolling parent by reporting the height of all its rows.
 */
package com.ap.android.trunk.sdk.debug.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 放在滚动视图中的 ListView：按全部行的高度测量，不再自己滚动
 */
public class ScrollFitListView extends ListView {
    public ScrollFitListView(Context context) {
        super(context);
    }

    public ScrollFitListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height spec keeps its mode in the top two bits, so Integer.MAX_VALUE >> 2 is the
        // largest size it can carry. With AT_MOST and that size, ListView measures every row and
        // reports their summed height, and the parent does the scrolling.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
