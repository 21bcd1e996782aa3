/*
 * Scales a bitmap to cover the requested width and height, centering and cutting off whatever
 * overflows, and identifies itself to Glide's cache as the center-crop transformation. A bitmap
 * already at the target size is returned untouched. Otherwise transform scales by the side that
 * must fill the target, takes a destination bitmap from the pool and draws into it through
 * BitmapTransformHelper.applyMatrix.
 */
package com.ixrilin.casttotvs;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Paint;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

public final class CenterCropTransformation extends BitmapTransformation {

    public static final byte[] ID_BYTES = "com.bumptech.glide.load.resource.bitmap.CenterCrop".getBytes(Key.CHARSET);

    @Override
    public final Bitmap transform(BitmapPool pool, Bitmap bitmap, int width, int height) {
        Paint paint = BitmapTransformHelper.DEFAULT_PAINT;
        if (bitmap.getWidth() != width || bitmap.getHeight() != height) {
            Matrix matrix = new Matrix();
            // Cross-multiplying compares aspect ratios without division. Example: a 200x100 source
            // with a 100x100 target gives 20000 > 10000, so the source is wider: scale = 100/100 =
            // 1 and dx = (100 - 200) * 0.5 = -50, shifting the image left to center it.
            int scaledWidth = bitmap.getWidth() * height;
            int scaledHeight = bitmap.getHeight() * width;
            float dx = 0.0F;
            float scale;
            float dy;
            // Scale to fill the target and center the overflow
            if (scaledWidth > scaledHeight) {
                scale = (float) height / bitmap.getHeight();
                dx = (width - bitmap.getWidth() * scale) * 0.5F;
                dy = 0.0F;
            } else {
                scale = (float) width / bitmap.getWidth();
                dy = (height - bitmap.getHeight() * scale) * 0.5F;
            }
            matrix.setScale(scale, scale);
            matrix.postTranslate((int) (dx + 0.5F), (int) (dy + 0.5F));
            Bitmap result = pool.get(width, height, bitmap.getConfig() != null ? bitmap.getConfig() : Bitmap.Config.ARGB_8888);
            result.setHasAlpha(bitmap.hasAlpha());
            BitmapTransformHelper.applyMatrix(bitmap, result, matrix);
            bitmap = result;
        }
        return bitmap;
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
    }

    @Override
    public final boolean equals(Object obj) {
        // Every instance is equal and hashes alike, matching the single fixed ID_BYTES cache key.
        return obj instanceof CenterCropTransformation;
    }

    @Override
    public final int hashCode() {
        return -599754482;
    }
}
