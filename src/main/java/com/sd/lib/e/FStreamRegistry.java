package com.sd.lib.e;

import com.sd.lib.stream.FStream;
import com.sd.lib.stream.FStreamManager;

/**
 * The stream registry: registrations go to {@link FStreamManager}.
 */
public class FStreamRegistry
{
    private static final FStreamRegistry INSTANCE = new FStreamRegistry();

    private final java.util.Map<Class<?>, Object> mByClass = new java.util.HashMap<>();

    public static FStreamRegistry getInstance()
    {
        return INSTANCE;
    }

    /** Debug logging of registrations and calls. */
    public void setDebug(boolean debug)
    {
        FStreamManager.getInstance().setDebug(debug);
    }

    public void register(FStream stream)
    {
        FStreamManager.getInstance().register(stream);
    }

    /**
     * Creates an object of the class with its no-argument constructor and registers it, in place
     * of the object that an earlier registration of the class made.
     */
    public synchronized void registerNewInstance(Class<?> clazz)
    {
        try
        {
            final java.lang.reflect.Constructor<?> constructor = clazz.getDeclaredConstructor();
            constructor.setAccessible(true);
            final Object stream = constructor.newInstance();
            final Object old = mByClass.put(clazz, stream);
            if (old != null)
                FStreamManager.getInstance().unregister(old);
            FStreamManager.getInstance().register(stream);
        } catch (ReflectiveOperationException e)
        {
            throw new IllegalArgumentException("cannot create " + clazz.getName(), e);
        }
    }

    public void unregister(FStream stream)
    {
        FStreamManager.getInstance().unbindStream(stream);
    }

    /** Registers the stream while the target (an activity or a view) lives. */
    public void bindStream(FStream stream, Object target)
    {
        FStreamManager.getInstance().bindStream(stream, target);
    }
}
