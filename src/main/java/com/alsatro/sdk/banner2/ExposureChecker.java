/*
 * Decides whether a banner view is on screen enough to count as an exposure.
 */
package com.alsatro.sdk.banner2;

import android.graphics.Rect;
import android.view.View;

import com.alsatro.sdk.common.AdConstants;

/**
 * Whether a banner counts as seen: shown, attached, and at least VISIBILITY_RATIO of its area on
 * screen.
 */
public final class ExposureChecker {

    public static boolean isVisible(View view) {
        if (view == null || !view.isShown() || !view.isAttachedToWindow()) {
            return false;
        }
        // Width times height is computed as a long so large views cannot overflow an int; a zero
        // area, as before layout, returns false before the visible rect is read.
        long area = (long) view.getWidth() * view.getHeight();
        Rect rect = new Rect();
        if (area <= 0 || !view.getGlobalVisibleRect(rect)) {
            return false;
        }
        // For a 300x250 view (area 75000) that is half clipped, 37500 px are visible, which passes
        // only if VISIBILITY_RATIO is at most 0.5.
        return (long) rect.width() * rect.height() >= area * AdConstants.VISIBILITY_RATIO;
    }
}
