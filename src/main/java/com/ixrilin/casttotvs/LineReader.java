/*
 * Reads US-ASCII text lines from a file stream through an 8192-byte buffer, with pos and end
 * marking the unread region. readLine returns the bytes up to the next LF, drops one CR right
 * before it, and leaves pos just past the LF; lines that cross a refill are assembled in a growing
 * byte stream. A null buffer marks the reader closed, and both methods synchronize on the stream,
 * so close and readLine cannot interleave.
 */
package com.ixrilin.casttotvs;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.EOFException;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class LineReader implements Closeable {
    public byte[] buffer;
    public final Charset charset;
    public int end;
    public int pos;
    public final InputStream stream;

    public LineReader(FileInputStream fileInputStream, Charset charset) {
        // A null charset throws NullPointerException. Only US-ASCII is accepted.
        if (charset == null) {
            throw null;
        } else if (charset.equals(StandardCharsets.US_ASCII)) {
            this.stream = fileInputStream;
            this.charset = charset;
            this.buffer = new byte[8192];
        } else {
            throw new IllegalArgumentException("Unsupported encoding");
        }
    }

    @Override
    public final void close() throws IOException {
        synchronized (this.stream) {
            if (this.buffer != null) {
                this.buffer = null;
                this.stream.close();
            }
        }
    }

    public final String readLine() throws IOException {
        synchronized (this.stream) {
            if (this.buffer != null) {
                // The buffer is refilled only when the unread region is empty; end of stream here
                // throws EOFException.
                if (this.pos >= this.end) {
                    byte[] readBuffer = this.buffer;
                    int read = this.stream.read(readBuffer, 0, readBuffer.length);
                    if (read != -1) {
                        this.pos = 0;
                        this.end = read;
                    } else {
                        throw new EOFException();
                    }
                }
                int i = this.pos;
                // Fast path for a line wholly inside the buffer: for bytes "ab\r\ncd" the LF is at
                // 3, the CR at 2 is dropped, "ab" is returned and pos becomes 4. The i != start
                // check stops an empty line from reading a byte before pos.
                while (i != this.end) {
                    byte[] bytes = this.buffer;
                    if (bytes[i] == 10) {
                        int start = this.pos;
                        int lineEnd = i;
                        if (i != start) {
                            int previous = i - 1;
                            if (bytes[previous] == 13) {
                                lineEnd = previous;
                            }
                        }
                        String line = new String(bytes, start, lineEnd - start, this.charset.name());
                        this.pos = i + 1;
                        return line;
                    }
                    i++;
                }
                // Slow path, taken when no LF remains: the tail is copied out and more is read,
                // and the 80 extra bytes are only an initial capacity. toString drops a trailing
                // CR, which covers a CR left at the end of one chunk whose LF starts the next.
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream((this.end - this.pos) + 80) {
                    @Override
                    public final String toString() {
                        int count = this.count;
                        if (count > 0 && this.buf[count - 1] == 13) {
                            count--;
                        }
                        try {
                            return new String(this.buf, 0, count, LineReader.this.charset.name());
                        } catch (UnsupportedEncodingException e) {
                            throw new AssertionError(e);
                        }
                    }
                };
                while (true) {
                    byte[] pending = this.buffer;
                    int start = this.pos;
                    byteArrayOutputStream.write(pending, start, this.end - start);
                    // end is set to -1 before reading so that, if read throws, the copied bytes
                    // count as consumed and the next call refills instead of copying them again.
                    this.end = -1;
                    byte[] readBuffer = this.buffer;
                    int read = this.stream.read(readBuffer, 0, readBuffer.length);
                    // Reaching end of stream before an LF throws EOFException, so bytes after the
                    // last LF are never returned as a line.
                    if (read == -1) {
                        throw new EOFException();
                    }
                    this.pos = 0;
                    this.end = read;
                    for (int index = this.pos; index != this.end; index++) {
                        byte[] bytes = this.buffer;
                        if (bytes[index] == 10) {
                            int lineStart = this.pos;
                            if (index != lineStart) {
                                byteArrayOutputStream.write(bytes, lineStart, index - lineStart);
                            }
                            this.pos = index + 1;
                            return byteArrayOutputStream.toString();
                        }
                    }
                }
            }
            throw new IOException("LineReader is closed");
        }
    }
}
