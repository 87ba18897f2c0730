/*
 * Dynamic-proxy handler that forwards every call, with its arguments, to the wrapped target by
 * reflection and returns the target's result.
 */
package com.lorvelia.radar.module.plugin;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

public class PluginInvocationHandler implements InvocationHandler {

    private Object target;

    public PluginInvocationHandler(Object o) {
        target = o;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        return method.invoke(target, args);
    }
}
