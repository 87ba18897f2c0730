package com.sd.lib.holder.proxy;

import com.sd.lib.stream.ProxyMethods;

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
                if (ProxyMethods.isObjectMethod(method))
                    return ProxyMethods.invokeObjectMethod(proxy, method, args, "ProxyHolder(" + clazz.getName() + ")");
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
                return ProxyMethods.defaultValue(method.getReturnType());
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
