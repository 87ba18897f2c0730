package com.sd.lib.eventbus;

import android.app.Activity;

import com.sd.lib.context.ActivityCallbacks;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Receives the events of one type (its type argument) posted to {@link FEventBus} while it is
 * registered.
 */
public abstract class FEventObserver<T>
{
    private final Class<?> mEventClass;
    private LifecycleBinder mBinder;

    public FEventObserver()
    {
        mEventClass = findEventClass(getClass());
    }

    public abstract void onEvent(T event);

    public final Class<?> getEventClass()
    {
        return mEventClass;
    }

    public FEventObserver<T> register()
    {
        FEventBus.getDefault().register(this);
        return this;
    }

    /** Registers until the activity is destroyed. */
    public FEventObserver<T> register(Activity activity)
    {
        setLifecycle(activity);
        return register();
    }

    public void unregister()
    {
        FEventBus.getDefault().unregister(this);
        if (mBinder != null)
        {
            mBinder.release();
            mBinder = null;
        }
    }

    /** Unregisters when the activity is destroyed. */
    public FEventObserver<T> setLifecycle(Activity activity)
    {
        if (mBinder != null)
            mBinder.release();
        mBinder = activity == null ? null : new LifecycleBinder(activity);
        return this;
    }

    /** The first concrete type argument of the generic superclasses, from this class upward. */
    static Class<?> findEventClass(Class<?> clazz)
    {
        for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass())
        {
            final Type type = c.getGenericSuperclass();
            if (type instanceof ParameterizedType)
            {
                final Type arg = ((ParameterizedType) type).getActualTypeArguments()[0];
                if (arg instanceof Class)
                    return (Class<?>) arg;
                if (arg instanceof ParameterizedType)
                    return (Class<?>) ((ParameterizedType) arg).getRawType();
            }
        }
        throw new IllegalArgumentException(clazz + " does not name its event type");
    }

    private final class LifecycleBinder extends ActivityCallbacks
    {
        private final Activity mActivity;

        LifecycleBinder(Activity activity)
        {
            mActivity = activity;
            activity.getApplication().registerActivityLifecycleCallbacks(this);
        }

        void release()
        {
            mActivity.getApplication().unregisterActivityLifecycleCallbacks(this);
        }

        @Override
        public void onActivityDestroyed(Activity activity)
        {
            if (activity == mActivity)
                unregister();
        }
    }
}
