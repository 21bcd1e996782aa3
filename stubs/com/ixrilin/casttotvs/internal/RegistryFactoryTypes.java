package com.ixrilin.casttotvs.internal;

import android.content.Context;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in declarations for the image-library internals that RegistryFactory names (a copy of
 * library code that no job reaches). Only what that file uses, so that it compiles; nothing here
 * runs.
 */
public final class RegistryFactoryTypes {
    public static class Glide { public BitmapStore p; public GlideContext r; public ArrayStore s; }
    /**
     * Gives null here, whereas Glide's GlideContext, a ContextWrapper, returns the application
     * context it wraps.
     */
    public static class GlideContext { public FeatureFlags h; public Context getApplicationContext() { return null; } }
    public static class FeatureFlags { public Map<Class, Object> flags = new HashMap<>(); }
    public interface BitmapStore { }
    public interface ArrayStore extends ArrayPool { }
    public static class BaseDecoder implements ResourceDecoder<Object, Object> {
        /**
         * Always false, and decode always gives null, so no decoder built on this class accepts a
         * source; Glide's decoders answer by source type and return a decoded resource.
         */
        public boolean handles(Object source, Options options) { return false; }
        public Resource<Object> decode(Object source, int width, int height, Options options) { return null; }
    }
    public static class HeaderParserList { public List<Object> items = new ArrayList<>(); }
    public static class ComponentRegistry {
        public HeaderParserList headerParsers = new HeaderParserList();
        /**
         * Drops the parser, so getHeaderParsers only returns what headerParsers.items already
         * holds, whereas Glide's Registry adds each registered parser to the list it hands out.
         */
        public void registerHeaderParser(Object parser) { }
        public ArrayList getHeaderParsers() { return new ArrayList(headerParsers.items); }
        /**
         * This method and the other append and register methods here ignore their arguments, so
         * nothing is registered, whereas Glide's Registry keeps each entry for later lookup.
         */
        public void appendDecoder(Object decoder, Class from, Class to, String bucket) { }
        public void appendEncoder(Class type, Object encoder) { }
        public void appendResourceEncoder(Class type, Object encoder) { }
        public void appendLoader(Class model, Class data, Object factory) { }
        public void registerRewinder(Object factory) { }
        public void registerTranscoder(Class from, Class to, Object transcoder) { }
    }
    public static class ComponentModule { public void registerComponents() { } }
    public static class ManifestModule extends ComponentModule { }
    public static class DefaultHeaderParser { }
    public static class ExifParser { }
    public static class GifBufferDecoder { public GifBufferDecoder(Object... args) { } }
    public static class BitmapDownsampler { public BitmapDownsampler(Object... args) { } }
    public static class StreamImageDecoder extends BaseDecoder { }
    public static class BufferImageDecoder extends BaseDecoder { }
    public static class DownsamplerDecoder extends BaseDecoder { public DownsamplerDecoder(Object... args) { } }
    public static class StreamBitmapDecoder extends BaseDecoder { public StreamBitmapDecoder(Object... args) { } }
    public static class AnimatedImageDecoder {
        public AnimatedImageDecoder(Object... args) { }
        public static class StreamDecoder { public StreamDecoder(Object... args) { } }
        public static class BufferDecoder { public BufferDecoder(Object... args) { } }
    }
    public static class ResDrawableDecoder { public ResDrawableDecoder(Object... args) { } }
    public static class BitmapFileEncoder { public BitmapFileEncoder(Object... args) { } }
    public static class GifBytesTranscoder { public GifBytesTranscoder(Object... args) { } }
    public static class SelectingEncoder { public SelectingEncoder(Object... args) { } }
    public static class SharedCoder { public SharedCoder(Object... args) { } }
    public static class VideoFrameDecoder<T> extends BaseDecoder {
        public VideoFrameDecoder(Object... args) { }
        public static class ParcelInitializer { }
        public static class AssetInitializer { }
        public static class BufferInitializer { }
    }
    public static class PassThroughLoader { public static class Factory { public static final Factory INSTANCE = new Factory(); } }
    public static class PassThroughBitmapDecoder { }
    public static class PassThroughDrawableDecoder { }
    public static class DrawableWrappingDecoder<T> { public DrawableWrappingDecoder(Object... args) { } }
    public static class CompositeEncoder { public CompositeEncoder(Object... args) { } }
    public static class StreamGifDecoder { public StreamGifDecoder(Object... args) { } }
    public static class AnimatedGifDrawable { }
    public static class GifSource { }
    public static class GifFrameBitmapDecoder { public GifFrameBitmapDecoder(Object... args) { } }
    public static class ResourceBitmapDecoder { public ResourceBitmapDecoder(Object... args) { } }
    public static class PlainFileDecoder { }
    public static class DrawableBytesTranscoder { public DrawableBytesTranscoder(Object... args) { } }
    public static class ImageDecoderFlag { }
    public static class ImageUrl { }
    public static class BufferRewinder { public static class Factory { } }
    public static class FileBufferLoader { public static class Factory { } }
    public static class LocalFileLoader { public static class StreamFactory { } public static class DescriptorFactory { } }
    public static class ResourceIdLoader {
        public static class StreamFactory { public StreamFactory(Object... args) { } }
        public static class AssetFactory { public AssetFactory(Object... args) { } }
        public static class DrawableFactory { public DrawableFactory(Object... args) { } }
    }
    public static class ResourceUriLoader {
        public static class StreamFactory { public StreamFactory(Object... args) { } }
        public static class AssetFactory { public AssetFactory(Object... args) { } }
    }
    public static class ResourceLoader {
        public static class UriFactory { public UriFactory(Object... args) { } }
        public static class AssetFactory { public AssetFactory(Object... args) { } }
        public static class StreamFactory { public StreamFactory(Object... args) { } }
    }
    public static class StringLoader {
        public static class StreamFactory { }
        public static class DescriptorFactory { }
        public static class AssetFactory { }
    }
    public static class AssetUriLoader {
        public static class StreamFactory { public StreamFactory(Object... args) { } }
        public static class AssetFactory { public AssetFactory(Object... args) { } }
    }
    public static class ImageThumbLoader { public static class Factory { public Factory(Object... args) { } } }
    public static class VideoThumbLoader { public static class Factory { public Factory(Object... args) { } } }
    public static class ScopedMediaLoader {
        public static class StreamFactory { public StreamFactory(Object... args) { } }
        public static class DescriptorFactory { public DescriptorFactory(Object... args) { } }
    }
    public static class ContentUriLoader {
        public static class StreamFactory { public StreamFactory(Object... args) { } }
        public static class DescriptorFactory { public DescriptorFactory(Object... args) { } }
        public static class AssetFactory { public AssetFactory(Object... args) { } }
    }
    public static class UrlLoader { public static class Factory { } }
    public static class MediaFileLoader { public static class Factory { public Factory(Object... args) { } } }
    public static class ImageUrlLoader { public static class Factory { } }
    public static class ByteArrayLoader { public static class BufferFactory { } public static class StreamFactory { } }
}
