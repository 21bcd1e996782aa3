/*
 * Draws a source bitmap into a target bitmap through a matrix, holding Glide's drawing lock for
 * the whole draw.
 */
package com.ixrilin.casttotvs;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.util.concurrent.locks.Lock;

/**
 * Drawing help for CenterCropTransformation: the filtering paint and drawing a bitmap through a
 * matrix into another, under Glide's bitmap drawing lock.
 */
public final class BitmapTransformHelper {
    /**
     * A single paint shared by every draw, with dithering and bitmap filtering so scaled pixels
     * are smoothed.
     */
    public static final Paint DEFAULT_PAINT = new Paint(Paint.DITHER_FLAG | Paint.FILTER_BITMAP_FLAG);

    public static void applyMatrix(Bitmap source, Bitmap target, Matrix matrix) {
        Lock lock = TransformationUtils.getBitmapDrawableLock();
        lock.lock();
        try {
            Canvas canvas = new Canvas(target);
            canvas.drawBitmap(source, matrix, DEFAULT_PAINT);
            // Detaches the target from the canvas before the lock is released in finally.
            canvas.setBitmap(null);
        } finally {
            lock.unlock();
        }
    }
}
