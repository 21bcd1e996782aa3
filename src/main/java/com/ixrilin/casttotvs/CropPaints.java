/*
 * Static paints built once when the class loads. SRC_IN keeps source pixels only where the canvas
 * already holds something, so the circle must be drawn with CIRCLE_PAINT before the bitmap is
 * drawn with BITMAP_PAINT.
 */
package com.ixrilin.casttotvs;

import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.util.concurrent.locks.Lock;

/**
 * CircleCrop's paints: the circle mask, and the bitmap drawn only inside it (SRC_IN); drawing with
 * them holds Glide's bitmap drawing lock.
 */
public final class CropPaints {
    /**
     * Taken from Glide, so drawing here and Glide's own bitmap transformations share one lock.
     */
    public static final Lock DRAW_LOCK = TransformationUtils.getBitmapDrawableLock();
    /**
     * Dithering, bitmap filtering and anti-aliasing smooth the circle's edge and the scaled
     * pixels.
     */
    public static final Paint CIRCLE_PAINT = new Paint(Paint.DITHER_FLAG | Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG);
    public static final Paint BITMAP_PAINT = new Paint(Paint.DITHER_FLAG | Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG);

    static {
        BITMAP_PAINT.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
    }
}
