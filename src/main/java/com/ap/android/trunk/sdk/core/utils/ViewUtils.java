/*
 * View helpers for showing, hiding and removing views, reading sizes, expanding touch areas, hit
 * testing, and fitting a Bitmap or View into a target box. createFittedView scales the content so
 * it covers targetWidth × targetHeight while keeping its aspect ratio, and wraps it in an
 * AbsoluteLayout that fills its parent. Content that is wider than the target is centred
 * horizontally, while taller content is placed at the top and overflows downward. removeViewsByTag
 * walks a ViewGroup's children and removes each one whose tag equals the given string.
 */
package com.ap.android.trunk.sdk.core.utils;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.ImageView;

import com.ap.android.trunk.sdk.core.APCore;
import com.ap.android.trunk.sdk.others.crypto.StringHelper;
import com.fort.andJni.JniLib1729765002;

public class ViewUtils {
    private static final String TAG = "";

    public ViewUtils() {
        JniLib1729765002.cV(this, 3137);
    }

    public static void showView(View view) {
        JniLib1729765002.cV(view, 3142);
    }

    private static void hideView(View view) {
        JniLib1729765002.cV(view, 3145);
    }

    public static void removeView(View view) {
        JniLib1729765002.cV(view, 3138);
    }

    public static void removeAllViews(ViewGroup viewGroup) {
        JniLib1729765002.cV(viewGroup, 3140);
    }

    /**
     * 移除 ViewGroup 中制定 tag 的 view
     */
    public static void removeViewsByTag(ViewGroup viewGroup , String tag){
        // A null group does nothing; a null tag throws inside the try and is only logged as a
        // warning.
        if (viewGroup != null) {
            try {
                for (int i = 0 ; i < viewGroup.getChildCount() ; i++){
                    View view = viewGroup.getChildAt(i);
                    if (view != null && tag.equals(view.getTag())) {
                        removeView(view);
                    }
                }
            } catch (Exception e) {
                LogUtils.w(TAG, StringHelper.bytesToString(new byte[]{}, new byte[]{}), e);
            }
        }
    }

    public static int getViewWidth(View view) {
        return JniLib1729765002.cI(view, 3143);
    }

    public static int getViewHeight(View view) {
        return JniLib1729765002.cI(view, 3144);
    }

    private static int[] getViewSize(View view) {
        return (int[]) JniLib1729765002.cL(view, 3146);
    }

    public static void expandTouchArea(View view, int i) {
        JniLib1729765002.cV(view, i, 3139);
    }

    public static boolean isViewInBounds(View view, float f, float f2) {
        return JniLib1729765002.cZ(view, f, f2, 3141);
    }

    /**
     * 将 Bitmap 或 View 按目标宽高等比缩放，放入铺满父容器的 AbsoluteLayout
     */
    public static View createFittedView(Object obj, float targetWidth, float targetHeight) {
        if (obj == null) {
            return null;
        }
        float targetRatio = targetWidth / targetHeight;
        boolean isBitmap = obj instanceof Bitmap;
        float width;
        float height;
        if (isBitmap) {
            Bitmap bitmap = (Bitmap) obj;
            width = bitmap.getWidth();
            height = bitmap.getHeight();
        } else {
            View source = (View) obj;
            width = source.getWidth();
            // A view that has not been laid out reports 0, so getViewSize supplies a fallback,
            // with the width at index 0 and the height at index 1.
            if (width <= 0.0f) {
                width = getViewSize(source)[0];
            }
            height = source.getHeight();
            if (height <= 0.0f) {
                height = getViewSize(source)[1];
            }
        }
        float ratio = width / height;
        int layoutWidth;
        int layoutHeight;
        // When the shapes match exactly, the content takes the target size; otherwise one of the
        // two branches below sets the size.
        if (targetRatio == ratio) {
            layoutWidth = (int) targetWidth;
            layoutHeight = (int) targetHeight;
        } else {
            layoutWidth = 0;
            layoutHeight = 0;
        }
        // Content narrower than the target fills the width and overflows the height, e.g. target
        // 300×100 (ratio 3.0) with a 200×100 bitmap (2.0) gives 300×150 at x = 0, with the extra
        // 50 px below the bottom edge.
        if (targetRatio > ratio) {
            layoutWidth = (int) targetWidth;
            layoutHeight = (int) (targetWidth / ratio);
        }
        int x;
        // Content wider than the target fills the height and overflows the width, and x centres
        // it: target 100×100 (1.0) with content 200×100 (2.0) gives 200×100 at x = -(200 - 100) /
        // 2 = -50.
        if (targetRatio < ratio) {
            layoutHeight = (int) targetHeight;
            layoutWidth = (int) (targetHeight * ratio);
            x = (int) (0.0f - (layoutWidth - targetWidth) / 2.0f);
        } else {
            x = 0;
        }
        View view = null;
        if (isBitmap) {
            view = new ImageView(APCore.getContext());
            // Setting the bitmap as the background stretches it to the computed layout size.
            view.setBackground(new BitmapDrawable((Bitmap) obj));
        } else {
            view = (View) obj;
        }
        AbsoluteLayout absoluteLayout = new AbsoluteLayout(APCore.getContext());
        absoluteLayout.addView(view, new AbsoluteLayout.LayoutParams(layoutWidth, layoutHeight, x, 0));
        // -1 is MATCH_PARENT, so the wrapper fills its parent in both directions.
        absoluteLayout.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        return absoluteLayout;
    }

}
