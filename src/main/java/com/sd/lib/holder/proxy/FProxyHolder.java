package com.sd.lib.holder.proxy;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

/**
 * Holds an object of an interface behind a proxy: callers keep calling the proxy
 * ({@link #get()}), and the calls reach the object set last ({@link #set}); with none set, a
 * call does nothing and returns null, 0 or false.
 */
public class FProxyHolder<T>
{
    private final T mProxy;
    private volatile Object mTarget;

    @SuppressWarnings("unchecked")
    public FProxyHolder(Class<T> clazz)
    {
        mProxy = (T) Proxy.newProxyInstance(clazz.getClassLoader(), new Class<?>[]{clazz}, new InvocationHandler()
        {
            @Override
            public Object invoke(Object proxy, Method method, Object[] args) throws Throwable
            {
                if (method.getDeclaringClass() == Object.class)
                {
                    switch (method.getName())
                    {
                        case "equals":
                            return proxy == args[0];
                        case "hashCode":
                            return System.identityHashCode(proxy);
                        default:
                            return "ProxyHolder(" + clazz.getName() + ")";
                    }
                }
                final Object target = mTarget instanceof FProxyHolder ? ((FProxyHolder<?>) mTarget).get() : mTarget;
                if (target != null)
                {
                    try
                    {
                        return method.invoke(target, args);
                    } catch (InvocationTargetException e)
                    {
                        throw e.getCause();
                    }
                }
                final Class<?> type = method.getReturnType();
                if (type == boolean.class)
                    return false;
                if (type.isPrimitive() && type != void.class)
                    return type == long.class ? 0L : type == float.class ? 0f : type == double.class ? 0d
                            : type == char.class ? (char) 0 : type == byte.class ? (byte) 0 : type == short.class ? (short) 0 : 0;
                return null;
            }
        });
    }

    public T get()
    {
        return mProxy;
    }

    public void set(T target)
    {
        mTarget = target;
    }

    /** The calls reach whatever the other holder holds. */
    public void set(FProxyHolder<? extends T> holder)
    {
        mTarget = holder;
    }
}
