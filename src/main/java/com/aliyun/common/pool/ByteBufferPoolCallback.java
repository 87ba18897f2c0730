/*
 * Pool callback that makes NativeBuffers of one fixed capacity, heap or direct, reusing a pooled
 * buffer when one is supplied. The release and dispose hooks forward to public methods that are
 * empty here, so subclasses can override them.
 */
package com.aliyun.common.pool;

public class ByteBufferPoolCallback implements PoolCallback<NativeBuffer> {

    private final int capacity;
    private final boolean direct;

    public ByteBufferPoolCallback(int capacity, boolean direct) {
        this.capacity = capacity;
        this.direct = direct;
    }

    @Override
    public NativeBuffer obtain(Recycler<NativeBuffer> recycler, NativeBuffer buffer) {
        return obtainBuffer(recycler, buffer);
    }

    public NativeBuffer obtainBuffer(Recycler<NativeBuffer> recycler, NativeBuffer buffer) {
        // A null buffer means the pool had none to reuse, so a new one is built bound to the given
        // recycler; a reused one is reset first.
        if (buffer != null) {
            buffer.reset();
            return buffer;
        } else {
            return new NativeBuffer(recycler, capacity, direct);
        }
    }

    @Override
    public void onDispose(NativeBuffer buffer) {
        disposeBuffer(buffer);
    }

    public void disposeBuffer(NativeBuffer buffer) {
    }

    @Override
    public void onRelease(NativeBuffer buffer) {
        releaseBuffer(buffer);
    }

    public void releaseBuffer(NativeBuffer buffer) {
    }

    public int getCapacity() {
        return capacity;
    }
}
