/*
 * blur copies the pixels out, runs pass across the rows and then down the columns, and writes the
 * result to a new ARGB_8888 bitmap, leaving the source unchanged.
 */
package com.alsatro.sdk.util;

import android.graphics.Bitmap;

/**
 * Blurs a bitmap (a box blur of the given radius, run across and then down).
 */
public final class BlurUtils {

    public static Bitmap blur(Bitmap source, int radius) {
        int w = source.getWidth();
        int h = source.getHeight();
        int[] pixels = new int[w * h];
        source.getPixels(pixels, 0, w, 0, 0, w, h);
        // In the first pass neighbours are 1 apart and lines are w apart (rows); in the second,
        // neighbours are w apart and lines are 1 apart (columns).
        pixels = pass(pass(pixels, w, h, radius, 1, w), w, h, radius, w, 1);
        Bitmap result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        result.setPixels(pixels, 0, w, 0, 0, w, h);
        return result;
    }

    /**
     * Averages each pixel with its neighbours along one axis: step is the distance between two
     * neighbours, lineStep between two lines.
     */
    public static int[] pass(int[] in, int w, int h, int radius, int step, int lineStep) {
        int[] out = new int[in.length];
        int length = step == 1 ? w : h;
        int lines = step == 1 ? h : w;
        for (int line = 0; line < lines; line++) {
            int base = line * lineStep;
            for (int i = 0; i < length; i++) {
                int a = 0, r = 0, g = 0, b = 0, n = 0;
                // The window is clipped at the edges, so edge pixels average fewer values: with
                // radius 2, pixel 0 averages pixels 0 to 2 (n = 3), and radius 0 copies each
                // pixel.
                for (int k = Math.max(0, i - radius); k <= Math.min(length - 1, i + radius); k++) {
                    int c = in[base + k * step];
                    a += c >>> 24;
                    r += (c >> 16) & 0xff;
                    g += (c >> 8) & 0xff;
                    b += c & 0xff;
                    n++;
                }
                // Each channel, alpha included, is averaged on its own with truncating integer
                // division.
                out[base + i * step] = (a / n) << 24 | (r / n) << 16 | (g / n) << 8 | b / n;
            }
        }
        return out;
    }
}
