package com.ixrilin.casttotvs.internal;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

/**
 * Stand-in declarations for the image-library internals that DrawableResource names (a copy of
 * library code that no job reaches). Only what that file uses, so that it compiles.
 */
public final class DrawableResourceTypes {
    public static class FrameLoader { public Bitmap frameBitmap; }
    public static class FrameState { public FrameLoader frameLoader; }
    public abstract static class AnimatedFrameDrawable extends Drawable { public FrameState state; }
}
