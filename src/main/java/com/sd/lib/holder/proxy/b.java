package com.sd.lib.holder.proxy;

/**
 * An object behind a proxy under its shrunk name (see {@link FProxyHolder}): {@code a()} is the
 * proxy, {@code a(target)} sets the object (or another holder).
 */
public class b<T> extends FProxyHolder<T>
{
    public b(Class<T> clazz)
    {
        super(clazz);
    }

    public T a()
    {
        return get();
    }

    public void a(T target)
    {
        set(target);
    }

    public void a(FProxyHolder<? extends T> holder)
    {
        set(holder);
    }
}
