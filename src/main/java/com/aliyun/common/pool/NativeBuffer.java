/*
 * Pooled holder of one fixed-capacity ByteBuffer, direct or heap, in native byte order, starting
 * with position and limit at zero. recycle hands it back to the recycler it was built with.
 */
package com.aliyun.common.pool;

import com.aliyun.common.lifecycle.Disposable;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class NativeBuffer extends PooledItem<NativeBuffer> implements ByteArraySource, Disposable {

    private final ByteBuffer buffer;

    public NativeBuffer(Recycler<NativeBuffer> recycler, int capacity, boolean direct) {
        super(recycler);
        ByteBuffer buffer;
        if (direct) {
            buffer = ByteBuffer.allocateDirect(capacity);
        } else {
            buffer = ByteBuffer.allocate(capacity);
        }
        ((Buffer) buffer).position(0);
        ((Buffer) buffer).limit(0);
        buffer.order(ByteOrder.nativeOrder());

        this.buffer = buffer;
    }

    @Override
    protected void recycle() {
        pool.recycle(this);
    }

    @Override
    public byte[] toByteArray() {
        // Heap buffers return their backing array itself, uncopied; direct ones copy all capacity
        // bytes from a cleared duplicate, leaving the original's position unchanged.
        if (buffer.hasArray()) {
            return buffer.array();
        }
        ByteBuffer copy = buffer.duplicate();
        ((Buffer) copy).clear();
        byte[] bytes = new byte[copy.remaining()];
        copy.get(bytes);
        return bytes;
    }

    public ByteBuffer getBuffer() {
        return buffer;
    }
}
