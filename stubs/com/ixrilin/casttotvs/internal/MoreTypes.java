package com.ixrilin.casttotvs.internal;

import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Stand-in declarations for the library and SDK internals that more small copied library files
 * name (SelfBoundBase, DrawableResource, InputStreamImageDecoder, AnimatorUpdateDispatcher, RemoteServiceProxy, EventHandlerProxy, LegacyCallbacks, LogConstants,
 * StartActivityResultAction; code that no job reaches). Only what those files use.
 */
public final class MoreTypes {
    public static class BaseSettings { }
    public static class BaseOptions { }
    public abstract static class SettingsBase<S> { public SettingsBase(BaseSettings settings, BaseOptions options) { } }

    public static class FrameLoader { public Bitmap frameBitmap; }
    public static class FrameState { public FrameLoader frameLoader; }
    public abstract static class AnimatedFrameDrawable extends android.graphics.drawable.Drawable { public FrameState state; }

    public static class IconDelegate { public View iconView; }
    public static class ScaleIconDelegate extends IconDelegate { }
    public static class FadeIconDelegate extends IconDelegate { }
    public static class FadeIndicator { public android.graphics.drawable.Drawable fadeTarget; public float fadeFraction; }

    public static class ParcelHelper {
        public static int marker;
        public static void writeParcelable(Parcel parcel, Parcelable value) { }
    }
    public interface RemoteService { boolean isEnabled(); String getName(); }
    public static class BaseBinderProxy {
        public BaseBinderProxy(IBinder binder) { }
        public Parcel obtainRequest() { return Parcel.obtain(); }
        public Parcel transactAndReply(Parcel data, int code) { return Parcel.obtain(); }
    }
    public interface EventHandler { int remoteId(); void sendEvent(long time, android.os.Bundle bundle, String origin, String name); }
    public static class BinderProxyBase {
        public BinderProxyBase(IBinder binder, String descriptor, int version) { }
        public Parcel obtainData() { return Parcel.obtain(); }
        public Parcel transactForReply(Parcel data, int code) { return Parcel.obtain(); }
        public void transactNoReply(Parcel data, int code) { }
    }

    public interface BaseCallbacks { }
    public interface ApiCallbacks { }
    public static class ConstantHolder { }
    public abstract static class DeferredAction { public abstract void launch(); }
}
