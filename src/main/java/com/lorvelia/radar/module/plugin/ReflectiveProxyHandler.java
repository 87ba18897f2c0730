/*
 * Invocation handler for java.lang.reflect.Proxy that forwards each call to the wrapped target
 * with the same arguments. Exceptions thrown by the target arrive wrapped in
 * InvocationTargetException from Method.invoke.
 */
package com.lorvelia.radar.module.plugin;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

public class ReflectiveProxyHandler implements InvocationHandler {

    private Object target;

    public ReflectiveProxyHandler(Object target) {
        this.target = target;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        return method.invoke(target, args);
    }
}
