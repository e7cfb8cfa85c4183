/*
 * Builds the small ad-label image view, the FrameLayout params that position it, and a set of
 * control bitmaps. The string overload of createAdMarkView sizes the view, adds a native click
 * handler unless compact, and loads its image from a file path given by the resource manager. The
 * other overload, the bitmap getters and the single-argument params overload return whatever the
 * native call with their selector gives back.
 */
package com.ap.android.trunk.sdk.ad;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.ap.android.trunk.sdk.ad.utils.MediaUtils;
import com.ap.android.trunk.sdk.core.APCore;
import com.ap.android.trunk.sdk.core.utils.IdentifierGetter;
import com.ap.android.trunk.sdk.core.utils.DeviceUtils;
import com.ap.android.trunk.sdk.core.utils.resource.APResourceManager;
import com.ap.android.trunk.sdk.core.utils.FileUtils;
import com.ap.android.trunk.sdk.others.crypto.StringHelper;
import com.fort.andJni.JniLib1729765002;

public class APAdUIHelper {
    public static View createAdMarkView(String resourceName, boolean compact) {
        View view;
        ImageView imageView = new ImageView(APCore.getContext());
        // Full-size label is 35 by 14 dp, converted to pixels by MediaUtils.dipToPx.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(MediaUtils.dipToPx(APCore.getContext(), 35.0f), MediaUtils.dipToPx(APCore.getContext(), 14.0f));
        // Read once; it chooses the names below and is also passed to the native click handler.
        boolean defaultMark = DeviceUtils.useDefaultAdMark();
        if (compact) {
            // Compact labels are 18 by 7 dp and get no click listener.
            layoutParams = new ViewGroup.LayoutParams(MediaUtils.dipToPx(APCore.getContext(), 18.0f), MediaUtils.dipToPx(APCore.getContext(), 7.0f));
            view = imageView;
        } else {
            // Click handling is implemented in native code.
            imageView.setOnClickListener(new View.OnClickListener() {
                {
                    JniLib1729765002.cV(this, defaultMark, 65);
                }

                @Override
                public final void onClick(View view2) {
                    JniLib1729765002.cV(this, view2, 64);
                }
            });
            view = imageView;
        }
        view.setLayoutParams(layoutParams);
        String drawableName = StringHelper.bytesToString(new byte[]{}, new byte[]{});
        // Off the default mark, the caller's resourceName and the fallback drawable name are both
        // replaced.
        if (!defaultMark) {
            String alternativeName = StringHelper.bytesToString(new byte[]{}, new byte[]{});
            drawableName = StringHelper.bytesToString(new byte[]{}, new byte[]{});
            resourceName = alternativeName;
        }
        String path = APResourceManager.getInstance().getFilePath(resourceName);
        // A missing file leaves the view sized but empty; the fallback drawable is used only when
        // the file exists but fails to decode.
        if (FileUtils.exists(path)) {
            Bitmap bitmap = BitmapFactory.decodeFile(path);
            // FIT_XY stretches the bitmap to the view's fixed size.
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            if (bitmap != null) {
                imageView.setImageBitmap(bitmap);
            } else {
                imageView.setImageResource(IdentifierGetter.getDrawableIdentifier(APCore.getContext(), drawableName));
            }
        }
        return view;
    }

    public static ViewGroup.LayoutParams createDefaultLayoutParams() {
        // A single LayoutParams argument matches the non-varargs overload first, so this call goes
        // to the native one, not the varargs overload; -2 is WRAP_CONTENT.
        return getAdMarkViewPoint(new FrameLayout.LayoutParams(-2, -2));
    }

    public static ViewGroup.LayoutParams getAdMarkViewPoint(int... iArr) {
        return getAdMarkViewPoint(new FrameLayout.LayoutParams(MediaUtils.dipToPx(APCore.getContext(), 35.0f), MediaUtils.dipToPx(APCore.getContext(), 14.0f)), iArr);
    }

    /**
     * Copies the params; one value becomes the gravity, two are OR-ed, e.g. Gravity.TOP (48) |
     * Gravity.RIGHT (5) gives 53; zero or more than two values leave gravity unset.
     */
    public static ViewGroup.LayoutParams getAdMarkViewPoint(ViewGroup.LayoutParams layoutParams, int... iArr) {
        FrameLayout.LayoutParams layoutParams2 = new FrameLayout.LayoutParams(layoutParams);
        if (iArr.length == 1) {
            layoutParams2.gravity = iArr[0];
        } else if (iArr.length == 2) {
            layoutParams2.gravity = iArr[0] | iArr[1];
        }
        return layoutParams2;
    }

    public APAdUIHelper() {
        JniLib1729765002.cV(this, 66);
    }

    public static View createAdMarkView(boolean compact) {
        return (View) JniLib1729765002.cL(compact, 67);
    }

    public static Bitmap getCloseBitmap() {
        return (Bitmap) JniLib1729765002.cL(68);
    }

    public static Bitmap getMuteBitmap() {
        return (Bitmap) JniLib1729765002.cL(69);
    }

    public static Bitmap getUnmuteBitmap() {
        return (Bitmap) JniLib1729765002.cL(70);
    }

    public static Bitmap getSkipBitmap() {
        return (Bitmap) JniLib1729765002.cL(71);
    }

    public static Bitmap getBackBitmap() {
        return (Bitmap) JniLib1729765002.cL(72);
    }

    public static Bitmap getPlayBitmap() {
        return (Bitmap) JniLib1729765002.cL(73);
    }

    /**
     * Java picks this fixed-arity overload over the varargs one whenever exactly one LayoutParams
     * is passed.
     */
    public static ViewGroup.LayoutParams getAdMarkViewPoint(ViewGroup.LayoutParams layoutParams) {
        return (ViewGroup.LayoutParams) JniLib1729765002.cL(layoutParams, 74);
    }

    /**
     * Like the other bitmap getters, returns the native result cast to Bitmap, so a non-Bitmap
     * result fails with ClassCastException.
     */
    public static Bitmap getPauseBitmap() {
        return (Bitmap) JniLib1729765002.cL(75);
    }

    public static Bitmap getReplayBitmap() {
        return (Bitmap) JniLib1729765002.cL(76);
    }
}
