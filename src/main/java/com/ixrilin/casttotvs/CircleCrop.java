/*
 * Glide bitmap transformation that scales a source bitmap to cover a square and draws it clipped
 * to a circle using the shared paints and lock in CropPaints. All instances are interchangeable:
 * equality depends only on the type, the hash is a constant, and every instance writes the same
 * fixed bytes into the disk cache key, so cached results are shared across them.
 */
package com.ixrilin.casttotvs;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.os.Build;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;
import java.util.concurrent.locks.Lock;

public final class CircleCrop extends BitmapTransformation {
   public static final byte[] KEY_BYTES;

   @Override
   public final boolean equals(Object other) {
      return other instanceof CircleCrop;
   }

   @Override
   public final int hashCode() {
      return 1101716364;
   }

   @Override
   public final Bitmap transform(BitmapPool pool, Bitmap source, int outWidth, int outHeight) {
      int size = Math.min(outWidth, outHeight);
      float sizeF = size;
      float radius = sizeF / 2.0F;
      int width = source.getWidth();
      int height = source.getHeight();
      float widthF = width;
      float heightF = height;
      // Scale so the bitmap covers the whole square, then centre it
      float scale = Math.max(sizeF / widthF, sizeF / heightF);
      float scaledWidth = widthF * scale;
      float scaledHeight = scale * heightF;
      // Example: a 100×100 output from a 400×300 source gives scale max(0.25, 0.333) = 0.333, a
      // 133×100 image and left ≈ −16.7, so the overflow is split evenly between both sides.
      float left = (sizeF - scaledWidth) / 2.0F;
      float top = (sizeF - scaledHeight) / 2.0F;
      RectF destRect = new RectF(left, top, scaledWidth + left, scaledHeight + top);
      int sdk = Build.VERSION.SDK_INT;
      Bitmap.Config config;
      // Half-float sources keep RGBA_F16 on API 26 and later; every other source is drawn as
      // ARGB_8888.
      if(sdk >= Build.VERSION_CODES.O && Bitmap.Config.RGBA_F16.equals(source.getConfig())) {
         config = Bitmap.Config.RGBA_F16;
      } else {
         config = Bitmap.Config.ARGB_8888;
      }

      Bitmap toDraw;
      if(config.equals(source.getConfig())) {
         toDraw = source;
      } else {
         // A source in a different config is first copied into a pooled bitmap of the chosen
         // config; that copy is returned to the pool once drawing is done.
         toDraw = pool.get(source.getWidth(), source.getHeight(), config);
         (new Canvas(toDraw)).drawBitmap(source, 0.0F, 0.0F, null);
      }

      Bitmap result = pool.get(size, size,
              sdk >= Build.VERSION_CODES.O && Bitmap.Config.RGBA_F16.equals(source.getConfig()) ? Bitmap.Config.RGBA_F16
              : Bitmap.Config.ARGB_8888);
      result.setHasAlpha(true);
      Lock lock = CropPaints.DRAW_LOCK;
      // The drawing with the CropPaints paints happens while their shared lock is held, and the
      // finally block releases the lock even if a draw call throws.
      lock.lock();
      try {
         Canvas canvas = new Canvas(result);
         canvas.drawCircle(radius, radius, radius, CropPaints.CIRCLE_PAINT);
         canvas.drawBitmap(toDraw, null, destRect, CropPaints.BITMAP_PAINT);
         // The result is detached from the canvas before it is returned.
         canvas.setBitmap(null);
      } finally {
         lock.unlock();
      }

      if(!toDraw.equals(source)) {
         pool.put(toDraw);
      }

      return result;
   }

   static {
      KEY_BYTES = "com.bumptech.glide.load.resource.bitmap.CircleCrop.1".getBytes(Key.CHARSET);
   }

   @Override
   public final void updateDiskCacheKey(MessageDigest messageDigest) {
      messageDigest.update(KEY_BYTES);
   }
}
