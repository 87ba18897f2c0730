package com.sd.lib.stream;

/**
 * A stream interface: an interface that extends this one can be registered with
 * {@link FStreamManager}, and a call on a proxy built by {@link ProxyBuilder} reaches every
 * registered implementation whose tag equals the proxy's tag.
 */
public interface FStream
{
    /**
     * The tag of this implementation for the given stream interface; a proxy only reaches the
     * implementations whose tag equals its own (null matches null).
     */
    Object getTagForStream(Class<? extends FStream> clazz);

    class ProxyBuilder
    {
        private Object mTag;

        public ProxyBuilder setTag(Object tag)
        {
            mTag = tag;
            return this;
        }

        public <T> T build(Class<T> clazz)
        {
            return FStreamManager.getInstance().newProxy(clazz, mTag);
        }
    }
}
