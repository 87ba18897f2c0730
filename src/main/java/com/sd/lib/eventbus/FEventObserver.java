package com.sd.lib.eventbus;

import android.app.Activity;
import android.view.View;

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
    private Binder mBinder;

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
        return setLifecycle(activity);
    }

    public void unregister()
    {
        FEventBus.getDefault().unregister(this);
        releaseBinder();
    }

    /** Registers now; unregisters when the activity is destroyed. */
    public FEventObserver<T> setLifecycle(Activity activity)
    {
        releaseBinder();
        if (activity != null)
            mBinder = new ActivityBinder(activity);
        return register();
    }

    /** Registers while the view is attached to a window: now, if it is, and at each attach. */
    public FEventObserver<T> setLifecycle(View view)
    {
        releaseBinder();
        mBinder = new ViewBinder(view);
        if (view.isAttachedToWindow())
            FEventBus.getDefault().register(this);
        return this;
    }

    private void releaseBinder()
    {
        if (mBinder != null)
        {
            mBinder.release();
            mBinder = null;
        }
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

    private interface Binder
    {
        void release();
    }

    private final class ActivityBinder extends ActivityCallbacks implements Binder
    {
        private final Activity mActivity;

        private final android.app.Application mApplication;

        ActivityBinder(Activity activity)
        {
            mActivity = activity;
            // an activity's field may bind it before it is attached: the process's application then
            mApplication = activity.getApplication() != null ? activity.getApplication() : (android.app.Application) com.sd.lib.context.FContext.get();
            mApplication.registerActivityLifecycleCallbacks(this);
        }

        @Override
        public void release()
        {
            mApplication.unregisterActivityLifecycleCallbacks(this);
        }

        @Override
        public void onActivityDestroyed(Activity activity)
        {
            if (activity == mActivity)
                unregister();
        }
    }

    private final class ViewBinder implements Binder, View.OnAttachStateChangeListener
    {
        private final View mView;

        ViewBinder(View view)
        {
            mView = view;
            view.addOnAttachStateChangeListener(this);
        }

        @Override
        public void release()
        {
            mView.removeOnAttachStateChangeListener(this);
        }

        @Override
        public void onViewAttachedToWindow(View v)
        {
            FEventBus.getDefault().register(FEventObserver.this);
        }

        @Override
        public void onViewDetachedFromWindow(View v)
        {
            FEventBus.getDefault().unregister(FEventObserver.this);
        }
    }
}
