/*
 * Builds the ComponentRegistry that Glide uses to turn models such as files, uris, resource ids,
 * strings, urls and byte arrays into data. The registry also decodes that data into bitmaps,
 * drawables and GIF animations, encodes the results, and transcodes them to bytes or drawables.
 * Which components are added depends on the API level, a feature flag and the build fingerprint,
 * and several components are built once and shared across many registrations. After the built-in
 * components, each module from the list registers its own, and then the populated registry is
 * returned.
 */
package com.ixrilin.casttotvs;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.ParcelFileDescriptor;

import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.data.InputStreamRewinder;
import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;
import com.bumptech.glide.load.model.DataUrlLoader;
import com.bumptech.glide.load.model.stream.HttpUriLoader;
import com.bumptech.glide.load.resource.transcode.BitmapBytesTranscoder;
import com.ixrilin.casttotvs.internal.RegistryFactoryTypes.*;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class RegistryFactory {
   public static ComponentRegistry createRegistry(Glide glide, List modules) {
      BitmapStore bitmapPool = glide.p;
      GlideContext glideContext = glide.r;
      Context context = glideContext.getApplicationContext();
      FeatureFlags features = glideContext.h;
      ComponentRegistry registry = new ComponentRegistry();
      DefaultHeaderParser defaultParser = new DefaultHeaderParser();
      HeaderParserList parserList = registry.headerParsers;
      // The default header parser is added straight to the parser list's items while holding the
      // list's monitor, so it is placed ahead of the EXIF parser that is added on API 27 and
      // later.
      synchronized (parserList) {
         parserList.items.add(defaultParser);
      }
      int sdk = Build.VERSION.SDK_INT;
      if (sdk >= 27) {
         registry.registerHeaderParser(new ExifParser());
      }
      Resources resources = context.getResources();
      // This parser list is fetched after both parsers are registered. It is shared by the GIF
      // buffer decoder, the animated-image decoders and the stream GIF decoder, while the
      // downsampler receives its own getHeaderParsers result.
      ArrayList headerParsers = registry.getHeaderParsers();
      ArrayStore arrayPool = glide.s;
      GifBufferDecoder gifBufferDecoder = new GifBufferDecoder(context, headerParsers, bitmapPool, arrayPool);
      // Video frames are decoded by one VideoFrameDecoder per data kind, each picked by its
      // initializer: descriptors here, with asset descriptors and, on API 23 and later, byte
      // buffers registered further down.
      VideoFrameDecoder parcelVideoDecoder = new VideoFrameDecoder<>(bitmapPool, new VideoFrameDecoder.ParcelInitializer());
      BitmapDownsampler downsampler = new BitmapDownsampler(registry.getHeaderParsers(), resources.getDisplayMetrics(), bitmapPool, arrayPool);
      ResourceDecoder bufferBitmapDecoder;
      ResourceDecoder streamBitmapDecoder;
      // The platform image decoder is used only on API 28+ when its feature flag is set
      if (sdk >= 28 && features.flags.containsKey(ImageDecoderFlag.class)) {
         streamBitmapDecoder = new StreamImageDecoder();
         bufferBitmapDecoder = new BufferImageDecoder();
      } else {
         // Without the platform decoder, buffers and streams both go through the one shared
         // downsampler; descriptors later use another DownsamplerDecoder over it, built with
         // argument 1 instead of 0.
         bufferBitmapDecoder = new DownsamplerDecoder(downsampler, 0);
         streamBitmapDecoder = new StreamBitmapDecoder(downsampler, arrayPool);
      }
      // On API 28 and later, animated images from streams and buffers each get a wrapper over
      // their own AnimatedImageDecoder, and these are appended before any Bitmap decoder.
      if (sdk >= 28) {
         registry.appendDecoder(new AnimatedImageDecoder.StreamDecoder(new AnimatedImageDecoder(headerParsers, arrayPool)), InputStream.class, Drawable.class, "Animation");
         registry.appendDecoder(new AnimatedImageDecoder.BufferDecoder(new AnimatedImageDecoder(headerParsers, arrayPool)), ByteBuffer.class, Drawable.class, "Animation");
      }
      ResDrawableDecoder drawableDecoder = new ResDrawableDecoder(context);
      BitmapFileEncoder bitmapEncoder = new BitmapFileEncoder(arrayPool);
      BitmapBytesTranscoder bitmapBytesTranscoder = new BitmapBytesTranscoder();
      GifBytesTranscoder gifBytesTranscoder = new GifBytesTranscoder(3);
      ContentResolver contentResolver = context.getContentResolver();
      registry.appendEncoder(ByteBuffer.class, new SelectingEncoder(3));
      registry.appendEncoder(InputStream.class, new SharedCoder(2, arrayPool));
      registry.appendDecoder(bufferBitmapDecoder, ByteBuffer.class, Bitmap.class, "Bitmap");
      registry.appendDecoder(streamBitmapDecoder, InputStream.class, Bitmap.class, "Bitmap");
      String fingerprint = Build.FINGERPRINT;
      // When Build.FINGERPRINT equals the literal compared here, the descriptor downsampler
      // decoder and the descriptor rewinder are both left out; the video-frame decoder on the next
      // line is registered either way.
      if (!"robolectric".equals(fingerprint)) {
         registry.appendDecoder(new DownsamplerDecoder(downsampler, 1), ParcelFileDescriptor.class, Bitmap.class, "Bitmap");
      }
      registry.appendDecoder(parcelVideoDecoder, ParcelFileDescriptor.class, Bitmap.class, "Bitmap");
      registry.appendDecoder(new VideoFrameDecoder<>(bitmapPool, new VideoFrameDecoder.AssetInitializer()), AssetFileDescriptor.class, Bitmap.class, "Bitmap");
      // One pass-through factory instance serves the identity loaders for Bitmap, GifSource, File,
      // Uri and Drawable.
      PassThroughLoader.Factory passThrough = PassThroughLoader.Factory.INSTANCE;
      registry.appendLoader(Bitmap.class, Bitmap.class, passThrough);
      registry.appendDecoder(new PassThroughBitmapDecoder(), Bitmap.class, Bitmap.class, "Bitmap");
      registry.appendResourceEncoder(Bitmap.class, bitmapEncoder);
      // The BitmapDrawable decoders wrap the same buffer, stream and video decoders chosen above,
      // so they follow the same platform-or-downsampler choice.
      registry.appendDecoder(new DrawableWrappingDecoder<>(resources, bufferBitmapDecoder), ByteBuffer.class, BitmapDrawable.class, "BitmapDrawable");
      registry.appendDecoder(new DrawableWrappingDecoder<>(resources, streamBitmapDecoder), InputStream.class, BitmapDrawable.class, "BitmapDrawable");
      registry.appendDecoder(new DrawableWrappingDecoder<>(resources, parcelVideoDecoder), ParcelFileDescriptor.class, BitmapDrawable.class, "BitmapDrawable");
      // BitmapDrawable results are encoded through a CompositeEncoder that wraps the same
      // bitmapEncoder used for plain bitmaps.
      registry.appendResourceEncoder(BitmapDrawable.class, new CompositeEncoder(bitmapPool, 4, bitmapEncoder));
      // Stream GIFs are passed to gifBufferDecoder, which also decodes ByteBuffer data directly on
      // the next line.
      registry.appendDecoder(new StreamGifDecoder(headerParsers, gifBufferDecoder, arrayPool), InputStream.class, AnimatedGifDrawable.class, "Animation");
      registry.appendDecoder(gifBufferDecoder, ByteBuffer.class, AnimatedGifDrawable.class, "Animation");
      registry.appendResourceEncoder(AnimatedGifDrawable.class, new SelectingEncoder(4));
      registry.appendLoader(GifSource.class, GifSource.class, passThrough);
      registry.appendDecoder(new GifFrameBitmapDecoder(bitmapPool), GifSource.class, Bitmap.class, "Bitmap");
      // Uris also decode directly: drawableDecoder yields a Drawable, and ResourceBitmapDecoder
      // derives a Bitmap from that decoder using the bitmap pool.
      registry.appendDecoder(drawableDecoder, Uri.class, Drawable.class, "legacy_append");
      registry.appendDecoder(new ResourceBitmapDecoder(drawableDecoder, bitmapPool), Uri.class, Bitmap.class, "legacy_append");
      // A buffer rewinder is registered here and an input stream rewinder backed by the array pool
      // below; the descriptor rewinder depends on the fingerprint check.
      registry.registerRewinder(new BufferRewinder.Factory());
      // A File can be loaded as a buffer, a stream, a descriptor or itself, and it also decodes to
      // itself.
      registry.appendLoader(File.class, ByteBuffer.class, new FileBufferLoader.Factory());
      registry.appendLoader(File.class, InputStream.class, new LocalFileLoader.StreamFactory());
      registry.appendDecoder(new PlainFileDecoder(), File.class, File.class, "legacy_append");
      registry.appendLoader(File.class, ParcelFileDescriptor.class, new LocalFileLoader.DescriptorFactory());
      registry.appendLoader(File.class, File.class, passThrough);
      registry.registerRewinder(new InputStreamRewinder.Factory(arrayPool));
      if (!"robolectric".equals(fingerprint)) {
         registry.registerRewinder(new ParcelFileDescriptorRewinder.Factory());
      }
      // Every resource-id loader is registered for both int.class and Integer.class, because
      // primitive and boxed ids are different class keys.
      ResourceIdLoader.StreamFactory resourceIdStreams = new ResourceIdLoader.StreamFactory(context);
      ResourceIdLoader.AssetFactory resourceIdAssets = new ResourceIdLoader.AssetFactory(context);
      ResourceIdLoader.DrawableFactory resourceIdDrawables = new ResourceIdLoader.DrawableFactory(context);
      registry.appendLoader(int.class, InputStream.class, resourceIdStreams);
      registry.appendLoader(Integer.class, InputStream.class, resourceIdStreams);
      registry.appendLoader(int.class, AssetFileDescriptor.class, resourceIdAssets);
      registry.appendLoader(Integer.class, AssetFileDescriptor.class, resourceIdAssets);
      registry.appendLoader(int.class, Drawable.class, resourceIdDrawables);
      registry.appendLoader(Integer.class, Drawable.class, resourceIdDrawables);
      registry.appendLoader(Uri.class, InputStream.class, new ResourceUriLoader.StreamFactory(context));
      registry.appendLoader(Uri.class, AssetFileDescriptor.class, new ResourceUriLoader.AssetFactory(context));
      // Resource ids are also mapped to uris, asset descriptors and streams through Resources,
      // again for both boxed and primitive keys.
      ResourceLoader.UriFactory resourceUris = new ResourceLoader.UriFactory(resources);
      ResourceLoader.AssetFactory resourceAssets = new ResourceLoader.AssetFactory(resources);
      ResourceLoader.StreamFactory resourceStreams = new ResourceLoader.StreamFactory(resources);
      registry.appendLoader(Integer.class, Uri.class, resourceUris);
      registry.appendLoader(int.class, Uri.class, resourceUris);
      registry.appendLoader(Integer.class, AssetFileDescriptor.class, resourceAssets);
      registry.appendLoader(int.class, AssetFileDescriptor.class, resourceAssets);
      registry.appendLoader(Integer.class, InputStream.class, resourceStreams);
      registry.appendLoader(int.class, InputStream.class, resourceStreams);
      // Strings and uris get data-url stream loaders, and StringLoader also maps strings to
      // streams, descriptors and asset descriptors.
      registry.appendLoader(String.class, InputStream.class, new DataUrlLoader.StreamFactory<>());
      registry.appendLoader(Uri.class, InputStream.class, new DataUrlLoader.StreamFactory<>());
      registry.appendLoader(String.class, InputStream.class, new StringLoader.StreamFactory());
      registry.appendLoader(String.class, ParcelFileDescriptor.class, new StringLoader.DescriptorFactory());
      registry.appendLoader(String.class, AssetFileDescriptor.class, new StringLoader.AssetFactory());
      // Asset uris are opened through the context's AssetManager, as streams or as asset
      // descriptors.
      registry.appendLoader(Uri.class, InputStream.class, new AssetUriLoader.StreamFactory(context.getAssets()));
      registry.appendLoader(Uri.class, AssetFileDescriptor.class, new AssetUriLoader.AssetFactory(context.getAssets()));
      // Image and video thumbnail loaders are appended before the scoped media loaders and the
      // content resolver loaders for uris.
      registry.appendLoader(Uri.class, InputStream.class, new ImageThumbLoader.Factory(context));
      registry.appendLoader(Uri.class, InputStream.class, new VideoThumbLoader.Factory(context));
      // Scoped media loaders for streams and descriptors are added only on API 29 and later.
      if (sdk >= 29) {
         registry.appendLoader(Uri.class, InputStream.class, new ScopedMediaLoader.StreamFactory(context));
         registry.appendLoader(Uri.class, ParcelFileDescriptor.class, new ScopedMediaLoader.DescriptorFactory(context));
      }
      // Content resolver loaders cover streams, descriptors and asset descriptors; after them come
      // HTTP uris, URL objects, media files, ImageUrl and byte arrays.
      registry.appendLoader(Uri.class, InputStream.class, new ContentUriLoader.StreamFactory(contentResolver));
      registry.appendLoader(Uri.class, ParcelFileDescriptor.class, new ContentUriLoader.DescriptorFactory(contentResolver));
      registry.appendLoader(Uri.class, AssetFileDescriptor.class, new ContentUriLoader.AssetFactory(contentResolver));
      registry.appendLoader(Uri.class, InputStream.class, new HttpUriLoader.Factory());
      registry.appendLoader(URL.class, InputStream.class, new UrlLoader.Factory());
      registry.appendLoader(Uri.class, File.class, new MediaFileLoader.Factory(context));
      registry.appendLoader(ImageUrl.class, InputStream.class, new ImageUrlLoader.Factory());
      registry.appendLoader(byte[].class, ByteBuffer.class, new ByteArrayLoader.BufferFactory());
      registry.appendLoader(byte[].class, InputStream.class, new ByteArrayLoader.StreamFactory());
      registry.appendLoader(Uri.class, Uri.class, passThrough);
      registry.appendLoader(Drawable.class, Drawable.class, passThrough);
      registry.appendDecoder(new PassThroughDrawableDecoder(), Drawable.class, Drawable.class, "legacy_append");
      // The Drawable-to-bytes transcoder is built from the same bitmap and GIF byte transcoders
      // that are also registered on their own for Bitmap and AnimatedGifDrawable.
      registry.registerTranscoder(Bitmap.class, BitmapDrawable.class, new SharedCoder(resources));
      registry.registerTranscoder(Bitmap.class, byte[].class, bitmapBytesTranscoder);
      registry.registerTranscoder(Drawable.class, byte[].class, new DrawableBytesTranscoder(bitmapPool, bitmapBytesTranscoder, gifBytesTranscoder, 1));
      registry.registerTranscoder(AnimatedGifDrawable.class, byte[].class, gifBytesTranscoder);
      // On API 23 and later, video frames can also be decoded from byte buffers, both as Bitmap
      // and wrapped as BitmapDrawable.
      if (sdk >= 23) {
         VideoFrameDecoder bufferVideoDecoder = new VideoFrameDecoder<>(bitmapPool, new VideoFrameDecoder.BufferInitializer());
         registry.appendDecoder(bufferVideoDecoder, ByteBuffer.class, Bitmap.class, "legacy_append");
         registry.appendDecoder(new DrawableWrappingDecoder<>(resources, bufferVideoDecoder), ByteBuffer.class, BitmapDrawable.class, "legacy_append");
      }
      // Modules run only after all built-in components are in place. Each element is cast to
      // ManifestModule, and an AbstractMethodError from registerComponents is rethrown as an
      // IllegalStateException that names the module class and keeps the error as its cause.
      Iterator iterator = modules.iterator();
      while (iterator.hasNext()) {
         ComponentModule module = (ManifestModule) iterator.next();
         try {
            module.registerComponents();
         } catch (AbstractMethodError e) {
            throw new IllegalStateException("Attempting to register a Glide v3 module. If you see this, you or one of your dependencies may be including Glide v3 even though you're using Glide v4. You'll need to find and remove (or update) the offending dependency. The v3 module name is: "
                    .concat(module.getClass().getName()), e);
         }
      }
      return registry;
   }
}
