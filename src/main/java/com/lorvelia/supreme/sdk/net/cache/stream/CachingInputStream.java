/*
 * Records every byte read from the wrapped stream into a cache entry while passing it through to
 * the caller. The constructor resets the entry under the key to empty. Bytes gather in a heap
 * buffer, and each full buffer is appended to the entry, as is a partial one at end of stream or
 * on close. Bulk reads use the InputStream defaults, which loop over the single-byte read(), so
 * they are recorded too.
 */
package com.lorvelia.supreme.sdk.net.cache.stream;

import com.lorvelia.supreme.sdk.net.cache.Storage;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;

class CachingInputStream extends InputStream{

    private InputStream source;
    private String cacheKey;
    private Storage cache;
    private boolean active = true;

    private int bufferSize = 100*1024;//默认缓存大小为100K
    private ByteBuffer buffer = ByteBuffer.allocate(bufferSize);

    public CachingInputStream(InputStream source, String cacheKey, Storage cache) {
        this.source = source;
        this.cacheKey = cacheKey;
        this.cache = cache;
        // Starting the entry empty means later appends build a fresh copy rather than extending
        // older content under the same key.
        cache.put(cacheKey, new ByteArrayInputStream("".getBytes()));
    }

    @Override
    public int read(byte[] b) throws IOException {
        return super.read(b);
    }

    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        return super.read(b, off, len);
    }

    @Override
    public long skip(long n) throws IOException {
        return source.skip(n);
    }

    @Override
    public int available() throws IOException {
        return source.available();
    }

    @Override
    public void close() throws IOException {
        try {
            // Bytes still buffered when the caller stops early are flushed here. The source is
            // closed in the finally block even if the append throws.
            if(buffer.position() > 0){
                ((Buffer) buffer).flip();
                cache.append(cacheKey, new ByteArrayInputStream(drainBuffer(buffer)));
            }
        } finally {
            source.close();
        }
    }

    @Override
    public synchronized void mark(int readlimit) {
        source.mark(readlimit);
    }

    @Override
    public synchronized void reset() throws IOException {
        source.reset();
    }

    @Override
    public boolean markSupported() {
        return source.markSupported();
    }

    @Override
    public int read() throws IOException {
        int value = source.read();
        if(value != -1){
            buffer.put((byte) value);
        }
        // A flush happens at end of stream when bytes remain, or when the position reaches
        // bufferSize - 1. With the 100K default, that is every 102399 bytes.
        if((value == -1 && buffer.position() > 0) || buffer.position() == ((bufferSize - 1))){
            ((Buffer) buffer).flip();
            byte[] bytes = drainBuffer(buffer);
            cache.append(cacheKey, new ByteArrayInputStream(bytes));
        }
        return value;
    }

    private byte[] drainBuffer(ByteBuffer buffer) {
        // This expects a flipped buffer. It copies position to limit, then clears so the next put
        // starts again at index 0.
        byte[] bytes = new byte[buffer.remaining()];
        buffer.get(bytes, 0, bytes.length);
        ((Buffer) buffer).clear();
        return bytes;
    }

}
