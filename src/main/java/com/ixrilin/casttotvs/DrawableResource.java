/*
 * Glide resource around a non-null drawable. The get method hands out a copy built from the
 * drawable's constant state when it has one. The initialize method prepares the backing bitmap of
 * bitmap and animated-frame drawables for drawing.
 */
package com.ixrilin.casttotvs;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import com.bumptech.glide.load.engine.Initializable;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.util.Preconditions;
import com.ixrilin.casttotvs.internal.DrawableResourceTypes.*;

/**
 * A resource wrapping an instance of {@link Drawable}.
 *
 * @param <T> The type of the Drawable wrapped by this wrapper.
 */
public abstract class DrawableResource<T extends Drawable> implements Resource, Initializable {
    public final T drawable;

    public DrawableResource(T drawable) {
        // A null drawable fails here at construction rather than later in get or initialize.
        Preconditions.checkNotNull(drawable);
        this.drawable = drawable;
    }

    @Override
    public final Object get() {
        Drawable.ConstantState constantState = drawable.getConstantState();
        // With no constant state the same instance is returned to every caller. With one, each
        // call gets a new drawable built from that shared state.
        return constantState == null ? drawable : constantState.newDrawable();
    }

    @Override
    public void initialize() {
        Bitmap bitmap = null;
        if (drawable instanceof BitmapDrawable) {
            bitmap = ((BitmapDrawable) drawable).getBitmap();
        } else if (drawable instanceof AnimatedFrameDrawable) {
            // For animated drawables, the frame loader's current frame bitmap is the one prepared.
            bitmap = ((AnimatedFrameDrawable) drawable).state.frameLoader.frameBitmap;
        } else {
            // Only bitmap-backed drawables are prepared here.
            return;
        }

        bitmap.prepareToDraw();
    }
}
