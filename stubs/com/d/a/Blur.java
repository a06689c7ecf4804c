// Small replacement for the unidentified blur helper com.d.a.a: blurs a bitmap in plain Java (three box-blur passes
// per axis on its pixels, close to a Gaussian blur of the given radius).
package com.d.a;

import android.graphics.Bitmap;

public class Blur {

    /** Returns a blurred copy of original; radius is in pixels (below 1 gives an unblurred copy). */
    public Bitmap blur(Bitmap original, float radius) {
        int width = original.getWidth();
        int height = original.getHeight();
        int[] pixels = new int[width * height];
        original.getPixels(pixels, 0, width, 0, 0, width, height);
        int box = Math.round(radius / 2.0F);
        if (box >= 1) {
            int[] buffer = new int[pixels.length];
            for (int pass = 0; pass < 3; pass++) {
                boxBlur(pixels, buffer, width, height, box, 1, width);
                boxBlur(buffer, pixels, height, width, box, width, 1);
            }
        }
        Bitmap blurred = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        blurred.setPixels(pixels, 0, width, 0, 0, width, height);
        return blurred;
    }

    /**
     * One box-blur pass along one axis: each of the `lines` lines has `length` pixels, `step` apart, and
     * consecutive lines start `lineStep` apart. Each channel becomes the mean of the 2*box+1 pixels around it,
     * with the edge pixels repeated past the ends.
     */
    private static void boxBlur(int[] in, int[] out, int length, int lines, int box, int step, int lineStep) {
        int window = 2 * box + 1;
        for (int line = 0; line < lines; line++) {
            int start = line * lineStep;
            int a = 0;
            int r = 0;
            int g = 0;
            int b = 0;
            for (int i = -box; i <= box; i++) {
                int p = in[start + clamp(i, length) * step];
                a += p >>> 24;
                r += (p >> 16) & 0xFF;
                g += (p >> 8) & 0xFF;
                b += p & 0xFF;
            }
            for (int i = 0; i < length; i++) {
                out[start + i * step] = ((a / window) << 24) | ((r / window) << 16) | ((g / window) << 8) | (b / window);
                int leaving = in[start + clamp(i - box, length) * step];
                int entering = in[start + clamp(i + box + 1, length) * step];
                a += (entering >>> 24) - (leaving >>> 24);
                r += ((entering >> 16) & 0xFF) - ((leaving >> 16) & 0xFF);
                g += ((entering >> 8) & 0xFF) - ((leaving >> 8) & 0xFF);
                b += (entering & 0xFF) - (leaving & 0xFF);
            }
        }
    }

    private static int clamp(int index, int length) {
        return index < 0 ? 0 : (index >= length ? length - 1 : index);
    }
}
