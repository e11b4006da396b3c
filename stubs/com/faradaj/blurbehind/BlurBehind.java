/*
 * Stand-in for the BlurBehind library, which no package registry serves: a small working
 * replacement written here from this app's calls alone (getInstance, withFilterColor, execute,
 * setBackground).
 */
package com.faradaj.blurbehind;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

/**
 * execute() draws an activity's window into a bitmap and blurs it; setBackground() makes that
 * picture, under the filter colour, the window background of the next activity.
 */
public class BlurBehind {

    /**
     * The picture is shrunk by this factor before it is blurred, which also softens it.
     */
    private static final int SCALE = 4;
    private static final int RADIUS = 3;

    private static BlurBehind sInstance;

    private Bitmap mBlurred;
    private int mFilterColor = Color.TRANSPARENT;

    public static synchronized BlurBehind getInstance() {
        if (sInstance == null) {
            sInstance = new BlurBehind();
        }
        return sInstance;
    }

    public BlurBehind withFilterColor(int filterColor) {
        mFilterColor = filterColor;
        return this;
    }

    public void execute(Activity activity, OnBlurCompleteListener listener) {
        View view = activity.getWindow().getDecorView();
        Bitmap screen = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(screen));
        Bitmap small = Bitmap.createScaledBitmap(screen, Math.max(1, screen.getWidth() / SCALE),
                Math.max(1, screen.getHeight() / SCALE), true);

        int width = small.getWidth();
        int height = small.getHeight();
        int[] pixels = new int[width * height];
        small.getPixels(pixels, 0, width, 0, 0, width, height);
        pixels = boxBlur(boxBlur(pixels, width, height, true), width, height, false);
        mBlurred = Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
        listener.onBlurComplete();
    }

    /**
     * Does nothing until execute() has made a picture.
     */
    public void setBackground(Activity activity) {
        if (mBlurred == null) {
            return;
        }
        Bitmap background = mBlurred.copy(Bitmap.Config.ARGB_8888, true);
        new Canvas(background).drawColor(mFilterColor);
        activity.getWindow().setBackgroundDrawable(new BitmapDrawable(activity.getResources(), background));
    }

    /**
     * Each pixel becomes the mean of the pixels within RADIUS of it along one axis.
     */
    private static int[] boxBlur(int[] in, int width, int height, boolean horizontal) {
        int[] out = new int[in.length];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int a = 0, r = 0, g = 0, b = 0, n = 0;
                for (int k = -RADIUS; k <= RADIUS; k++) {
                    int sx = horizontal ? x + k : x;
                    int sy = horizontal ? y : y + k;
                    if (sx < 0 || sy < 0 || sx >= width || sy >= height) {
                        continue;
                    }
                    int p = in[sy * width + sx];
                    a += p >>> 24;
                    r += (p >> 16) & 0xff;
                    g += (p >> 8) & 0xff;
                    b += p & 0xff;
                    n++;
                }
                out[y * width + x] = (a / n) << 24 | (r / n) << 16 | (g / n) << 8 | (b / n);
            }
        }
        return out;
    }
}
