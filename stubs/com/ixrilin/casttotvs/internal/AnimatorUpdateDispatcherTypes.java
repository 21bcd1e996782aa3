package com.ixrilin.casttotvs.internal;

import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * Stand-in declarations for the library internals that AnimatorUpdateDispatcher names (a copy of
 * library code that no job reaches). Only what that file uses, so that it compiles.
 */
public final class AnimatorUpdateDispatcherTypes {
    public static class IconDelegate { public View iconView; }
    public static class ScaleIconDelegate extends IconDelegate { }
    public static class FadeIconDelegate extends IconDelegate { }
    public static class FadeIndicator { public Drawable fadeTarget; public float fadeFraction; }
}
