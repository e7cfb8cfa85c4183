/*
 * Static helpers with no shared state; the view helpers check their views for null, so a missing
 * view is a no-op.
 */
package com.alsatro.sdk.util;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.HashMap;
import java.util.Map;

/**
 * View helpers shared by the banners, splash and ad screens; each one is null-safe.
 */
public final class ViewUtils {

    public static void show(View view) {
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
    }

    public static void hide(View view) {
        if (view != null) {
            // Uses GONE rather than INVISIBLE, so the view also stops taking layout space.
            view.setVisibility(View.GONE);
        }
    }

    public static void setVisible(View view) {
        show(view);
    }

    public static void removeFromParent(View view) {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    public static void copyText(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
        }
    }

    public static int dpToPx(Context context, int dp) {
        // Rounds to the nearest pixel: 10 dp at density 2.75 is 27.5, plus 0.5, cast down to 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getStatusBarHeight(Context context) {
        // Reads the platform's own status_bar_height dimension, and gives 0 when that resource
        // isn't found.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public static boolean isPortrait(Context context) {
        // Anything but landscape, including an undefined orientation, counts as portrait.
        return context.getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE;
    }

    public static boolean isActivityValid(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    /**
     * A bundle's entries as a map; empty for a null bundle.
     */
    public static Map<String, Object> bundleToMap(Bundle bundle) {
        Map<String, Object> map = new HashMap<>();
        if (bundle != null) {
            for (String key : bundle.keySet()) {
                // Values go in by reference, as whatever Bundle.get returns for each key.
                map.put(key, bundle.get(key));
            }
        }
        return map;
    }

    /**
     * True while now is before start + validity (both in ms).
     */
    public static boolean isWithinValidity(long start, long validity, String tag) {
        // The end is inclusive: a start of 1000 and a validity of 5000 stay valid up to and
        // including 6000.
        boolean valid = System.currentTimeMillis() <= start + validity;
        if (!valid) {
            Logger2.info(tag + "广告已过期");
        }
        return valid;
    }

    /**
     * The close button sits above the ad and takes clicks before it.
     */
    public static void setupCloseButton(ImageView closeButton) {
        if (closeButton != null) {
            // bringToFront only reorders the button among its own siblings, so it lifts the button
            // over the ad only when both share a parent.
            closeButton.bringToFront();
            closeButton.setClickable(true);
        }
    }

    /**
     * Letterboxes the video into the container's height, keeping its aspect ratio; the cover
     * takes the same size.
     */
    public static void fitVideoSize(TextureView textureView, int videoWidth, int videoHeight, int containerHeight, ImageView cover) {
        if (textureView == null || videoWidth <= 0 || videoHeight <= 0) {
            return;
        }
        // Before layout the TextureView's height can be 0, which makes the width 0 too.
        int height = containerHeight > 0 ? containerHeight : textureView.getHeight();
        // The width follows the aspect ratio: a 1920x1080 video at height 600 gives 1066 after
        // truncation.
        int width = (int) ((float) videoWidth / videoHeight * height);
        for (View view : new View[]{textureView, cover}) {
            // A null cover, or any view without layout params, is skipped.
            if (view != null && view.getLayoutParams() != null) {
                view.getLayoutParams().width = width;
                view.getLayoutParams().height = height;
                view.requestLayout();
            }
        }
    }
}
