package com.sd.lib.e;

import com.sd.lib.stream.FStream;

/**
 * A stream interface (shrunk name): works like {@link FStream}; {@link b} builds its proxies and
 * {@link d} keeps its registrations.
 */
public interface c
{
    Object getTagForStream(Class<? extends c> clazz);

    /** Proxy builder: {@code a(tag)} sets the tag, {@code a(Class)} builds the proxy. */
    class b
    {
        private final FStream.ProxyBuilder mBuilder = new FStream.ProxyBuilder();

        public b a(Object tag)
        {
            mBuilder.setTag(tag);
            return this;
        }

        public <T> T a(Class<T> clazz)
        {
            return mBuilder.build(clazz);
        }
    }
}
