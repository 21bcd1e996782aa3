// Stand-in for AdMob's NativeAd.Image.
package com.ixrilin.casttotvs;

import android.graphics.drawable.Drawable;

public class AdmobNativeImage {
    public Drawable drawable;
}
