/*
 * Helpers for sizing and showing media. createFullscreenView scales a bitmap to cover the screen
 * at its own aspect ratio, centring it horizontally when it is relatively wider. getMediaSize
 * reads a video's width and height, through getUriSize on API 29 and up or MediaMetadataRetriever
 * below, and returns {0, 0} on failure. The remaining members convert between dp, sp and px, read
 * a float resource and compute fitted sizes and layout params, with bodies in JniLib1729765002.
 */
package com.ap.android.trunk.sdk.ad.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.ImageView;

import com.ap.android.trunk.sdk.core.APCore;
import com.ap.android.trunk.sdk.core.utils.CoreUtils;
import com.ap.android.trunk.sdk.core.utils.LogUtils;
import com.ap.android.trunk.sdk.others.crypto.StringHelper;
import com.fort.andJni.JniLib1729765002;

import java.io.File;

/**
 * 多媒体素材相关工具器<p>
 *
 */
public final class MediaUtils {

    private static final String TAG = StringHelper.bytesToString(new byte[]{}, new byte[]{});


    /**
     * 生成按屏幕宽高比铺满屏幕显示图片的视图。
     *
     * @param image 要显示的图片
     */
    private static View createFullscreenView(Bitmap image) {
        // bitmapWidth:bitmapHeight
        float bitmapWHRatio = (float) image.getWidth() / image.getHeight();
        float screenWidth = CoreUtils.getScreenWidth(APCore.getContext());  // screenWidth:screenHeight
        float screenHeight = CoreUtils.getScreenHeight(APCore.getContext());
        float screenWHRatio = screenWidth / screenHeight;
        int dstWidth = 0;
        int dstHeight = 0;
        // Screen relatively wider than the bitmap: fill the width and let the height run past the
        // screen. Example: a 1080x1920 screen (0.5625) and a 1000x2000 bitmap (0.5) give
        // 1080x2160, and with y fixed at 0 the extra 240 px fall below the bottom edge.
        if (screenWHRatio > bitmapWHRatio) {
            dstWidth = (int) screenWidth;
            dstHeight = (int) (screenWidth / bitmapWHRatio);
        } else if (screenWHRatio < bitmapWHRatio) {
            dstHeight = (int) screenHeight;
            dstWidth = (int) (screenHeight * bitmapWHRatio);
        } else if (screenWHRatio == bitmapWHRatio) {
            dstWidth = (int) screenWidth;
            dstHeight = (int) screenHeight;
        }

        // 图片比屏幕宽时，水平居中（向左偏移超出部分的一半）
        int x = 0;
        if (screenWHRatio < bitmapWHRatio) {
            // Shifts left by half the overflow to centre horizontally; in the 1920x1920 example, x
            // = -(1920 - 1080) / 2 = -420. Vertical overflow is not centred.
            float dstX = 0 - (dstWidth - screenWidth) / 2.0f;
            x = (int) dstX;
        }
        AbsoluteLayout absoluteLayout = new AbsoluteLayout(APCore.getContext());
        // The child sits at (x, 0) with the computed size; ViewGroup clips children to its bounds
        // by default, so the overflow is cut off.
        AbsoluteLayout.LayoutParams displayParams = new AbsoluteLayout.LayoutParams(dstWidth, dstHeight, x, 0);
        ImageView imageView = new ImageView(APCore.getContext());
        BitmapDrawable imageBg = new BitmapDrawable(image);
        // A background drawable stretches to the view's bounds, which already have the bitmap's
        // aspect ratio, so the image is not distorted.
        imageView.setBackground(imageBg);
        absoluteLayout.addView(imageView, displayParams);
        absoluteLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return absoluteLayout;
    }

    /**
     * 读取指定路径文件的宽高。
     *
     * @param filePath 文件的路径
     */
    private static int[] readSize(String filePath) {
        return getMediaSize(filePath);
    }

    /**
     * 获取指定路径的video文件的宽高。
     *
     * @param videoFilePath 指定路径的Video文件
     * @return video文件的宽高
     */
    public static int[] getMediaSize(String videoFilePath) {
        // Returned unchanged when reading fails, so a zero in either slot means that dimension
        // could not be read.
        int[] size = {0, 0};
        try {
            // On API 29 and up the getUriSize result is returned as is, and the {0, 0} default
            // applies only if that call throws.
            if (Build.VERSION.SDK_INT >= 29) {
                return getUriSize(Uri.fromFile(new File(videoFilePath)));
            }
            MediaMetadataRetriever metaRetriver = new MediaMetadataRetriever();
            metaRetriver.setDataSource(videoFilePath);
            // extractMetadata returns null for a missing key and Integer.parseInt(null) throws
            // NumberFormatException, which the catch absorbs; if only the height fails, size[0]
            // keeps the width already read.
            size[0] = Integer.parseInt(metaRetriver.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            size[1] = Integer.parseInt(metaRetriver.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
        } catch (Exception e) {
            LogUtils.w(TAG,
                    StringHelper.bytesToString(new byte[]{}, new byte[]{}),
                    e);
            CoreUtils.handleExceptions(e);
        }
        return size;
    }

    /**
     * 获取Uri的长和宽。
     */
    private static int[] getUriSize(Uri videoUri) {
        return (int[]) JniLib1729765002.cL(videoUri, 2433);
    }

    private static int[] computeFitSize(float originWidth, float originHeight, float shouldWidthMaxPx,
                                        float shouldHeightMaxPx) {
        return (int[]) JniLib1729765002.cL(originWidth, originHeight, shouldWidthMaxPx, shouldHeightMaxPx, 2432);
    }

    public MediaUtils() {
        JniLib1729765002.cV(this, 2427);
    }

    public static float getResourceFloat(Context context, String resourceName) {
        return JniLib1729765002.cF(context, resourceName, 2428);
    }

    public static int dipToPx(Context context, float dip) {
        return JniLib1729765002.cI(context, dip, 2429);
    }

    private static ViewGroup.LayoutParams getLayoutParams(View view, int width) {
        return (ViewGroup.LayoutParams) JniLib1729765002.cL(view, width, 2430);
    }

    private static void applyLayoutParams(View view, ViewGroup.LayoutParams param) {
        JniLib1729765002.cV(view, param, 2431);
    }

    public static int pxToDip(Context context, float px) {
        return JniLib1729765002.cI(context, px, 2434);
    }

    public static int spToPx(Context context, float sp) {
        return JniLib1729765002.cI(context, sp, 2435);
    }

    private static int toPxUnit(Context context, float value) {
        return JniLib1729765002.cI(context, value, 2436);
    }
}
