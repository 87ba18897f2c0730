package com.sd.lib.stream;

import java.lang.reflect.Method;

/**
 * What the library's interface proxies answer by themselves: the methods of Object, and the
 * default value of a return type when nothing answered.
 */
public final class ProxyMethods
{
    private ProxyMethods()
    {
    }

    /** Whether the method is one of Object's (equals, hashCode, toString). */
    public static boolean isObjectMethod(Method method)
    {
        return method.getDeclaringClass() == Object.class;
    }

    /** Identity equals and hash code, and the given name as text. */
    public static Object invokeObjectMethod(Object proxy, Method method, Object[] args, String name)
    {
        switch (method.getName())
        {
            case "equals":
                return proxy == args[0];
            case "hashCode":
                return System.identityHashCode(proxy);
            default:
                return name;
        }
    }

    /** null, or 0 / false for a primitive type. */
    public static Object defaultValue(Class<?> type)
    {
        if (type == boolean.class)
            return false;
        if (type == char.class)
            return (char) 0;
        if (type == byte.class)
            return (byte) 0;
        if (type == short.class)
            return (short) 0;
        if (type == int.class)
            return 0;
        if (type == long.class)
            return 0L;
        if (type == float.class)
            return 0f;
        if (type == double.class)
            return 0d;
        return null;
    }
}
