package com.ixrilin.casttotvs;

import android.graphics.ImageDecoder;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bitmap.BitmapImageDecoderResourceDecoder;
import com.bumptech.glide.util.ByteBufferUtil;

import java.io.IOException;
import java.io.InputStream;

/**
 * Reads the whole stream into a buffer and hands it to BitmapImageDecoderResourceDecoder.
 * handles() accepts every source, so decode requires an InputStream or the cast throws.
 */
public final class InputStreamImageDecoder implements ResourceDecoder {

    public final BitmapImageDecoderResourceDecoder decoder = new BitmapImageDecoderResourceDecoder();

    @Override
    public Resource decode(Object source, int width, int height, Options options) throws IOException {
        ImageDecoder.Source imageSource = ImageDecoder.createSource(ByteBufferUtil.fromStream((InputStream) source));
        return decoder.decode(imageSource, width, height, options);
    }

    @Override
    public boolean handles(Object source, Options options) {
        return true;
    }

}
