package com.ixrilin.casttotvs;

import android.graphics.ImageDecoder;

import java.io.IOException;
import java.io.InputStream;
import com.ixrilin.casttotvs.internal.MoreTypes.*;

/**
 * Reads the whole stream into a buffer and hands it to ImageSourceDecoder. handles() accepts every
 * source, so decode requires an InputStream or the cast throws.
 */
public final class InputStreamImageDecoder implements SourceDecoder {

    public final ImageSourceDecoder decoder = new ImageSourceDecoder();

    @Override
    public DecodedResource decode(Object source, int width, int height, DecodeOptions options) throws IOException {
        ImageDecoder.Source imageSource = ImageDecoder.createSource(ByteBufferUtils.fromStream((InputStream) source));
        return decoder.decode(imageSource, width, height, options);
    }

    @Override
    public boolean handles(Object source, DecodeOptions options) {
        return true;
    }

}
