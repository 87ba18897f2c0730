package com.sd.lib.holder.proxy;

/**
 * An object behind a proxy under another name: see {@link FProxyHolder}.
 */
public class ProxyHolder<T> extends FProxyHolder<T>
{
    public ProxyHolder(Class<T> clazz)
    {
        super(clazz);
    }

    public T getProxy()
    {
        return get();
    }
}
