package com.sd.lib.stream;

import android.app.Activity;
import android.util.Log;
import android.view.View;

import com.sd.lib.context.ActivityCallbacks;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * Keeps the registered stream objects by stream interface and builds the proxies that call them.
 * A stream interface is an interface that extends one of the marker interfaces
 * ({@link FStream}, {@link EventTarget}, {@link com.sd.lib.event.EventTarget});
 * an object is registered for every stream interface it implements.
 * <p>
 * A call on a proxy goes, in registration order, to each registered object whose tag for that
 * interface equals the proxy's tag. The call returns the last non-null result; with nothing
 * registered it returns null, or 0 / false for a primitive type.
 */
public class FStreamManager
{
    private static final String TAG = "FStreamManager";
    private static final Class<?>[] MARKERS = {FStream.class, EventTarget.class,
            com.sd.lib.event.EventTarget.class};

    private static FStreamManager sInstance;

    private final Map<Class<?>, List<Object>> mMapStream = new HashMap<>();
    private final Map<Object, Binder> mMapBinder = new HashMap<>();
    private boolean mIsDebug;

    private FStreamManager()
    {
    }

    public static synchronized FStreamManager getInstance()
    {
        if (sInstance == null)
            sInstance = new FStreamManager();
        return sInstance;
    }

    public void setDebug(boolean debug)
    {
        mIsDebug = debug;
    }

    /**
     * Registers the object for each stream interface it implements; a second registration of the
     * same object changes nothing.
     */
    public synchronized void register(Object stream)
    {
        for (Class<?> clazz : getStreamClasses(stream.getClass()))
        {
            List<Object> list = mMapStream.get(clazz);
            if (list == null)
            {
                list = new ArrayList<>();
                mMapStream.put(clazz, list);
            }
            if (!list.contains(stream))
            {
                list.add(stream);
                if (mIsDebug)
                    Log.i(TAG, "register " + clazz.getName() + " " + stream + " size:" + list.size());
            }
        }
    }

    public synchronized void unregister(Object stream)
    {
        for (Class<?> clazz : getStreamClasses(stream.getClass()))
        {
            final List<Object> list = mMapStream.get(clazz);
            if (list != null && list.remove(stream))
            {
                if (list.isEmpty())
                    mMapStream.remove(clazz);
                if (mIsDebug)
                    Log.i(TAG, "unregister " + clazz.getName() + " " + stream + " size:" + list.size());
            }
        }
    }

    /**
     * Registers the object for as long as the target lives: an activity until it is destroyed, a
     * view while it is attached to a window. Any other target registers the object until
     * {@link #unbindStream(Object)}.
     */
    public synchronized void bindStream(Object stream, Object target)
    {
        unbindStream(stream);
        final Binder binder;
        if (target instanceof Activity)
            binder = new ActivityBinder(stream, (Activity) target);
        else if (target instanceof View)
            binder = new ViewBinder(stream, (View) target);
        else
            binder = new Binder(stream);
        mMapBinder.put(stream, binder);
        binder.bind();
    }

    public synchronized void unbindStream(Object stream)
    {
        final Binder binder = mMapBinder.remove(stream);
        if (binder != null)
            binder.unbind();
        unregister(stream);
    }

    /** A copy of the objects registered for the interface whose tag equals the given tag. */
    synchronized List<Object> getStreams(Class<?> clazz, Object tag)
    {
        final List<Object> result = new ArrayList<>();
        final List<Object> list = mMapStream.get(clazz);
        if (list != null)
        {
            for (Object item : list)
            {
                if (Objects.equals(tag, getTag(item, clazz)))
                    result.add(item);
            }
        }
        return result;
    }

    @SuppressWarnings("unchecked")
    <T> T newProxy(Class<T> clazz, Object tag)
    {
        if (!clazz.isInterface())
            throw new IllegalArgumentException(clazz + " is not an interface");
        return (T) Proxy.newProxyInstance(clazz.getClassLoader(), new Class<?>[]{clazz}, new StreamHandler(clazz, tag));
    }

    /** The stream interfaces that the class implements, directly or through its supertypes. */
    static Collection<Class<?>> getStreamClasses(Class<?> clazz)
    {
        final Set<Class<?>> result = new LinkedHashSet<>();
        for (Class<?> c = clazz; c != null; c = c.getSuperclass())
        {
            collectStreamInterfaces(c.getInterfaces(), result);
        }
        if (clazz.isInterface())
            collectStreamInterfaces(new Class<?>[]{clazz}, result);
        return result;
    }

    private static void collectStreamInterfaces(Class<?>[] interfaces, Set<Class<?>> result)
    {
        for (Class<?> item : interfaces)
        {
            if (isMarker(item))
                continue;
            if (isStreamInterface(item))
                result.add(item);
            collectStreamInterfaces(item.getInterfaces(), result);
        }
    }

    private static boolean isMarker(Class<?> clazz)
    {
        for (Class<?> marker : MARKERS)
        {
            if (marker == clazz)
                return true;
        }
        return false;
    }

    private static boolean isStreamInterface(Class<?> clazz)
    {
        for (Class<?> marker : MARKERS)
        {
            if (marker.isAssignableFrom(clazz))
                return true;
        }
        return false;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    static Object getTag(Object stream, Class<?> clazz)
    {
        if (stream instanceof FStream && FStream.class.isAssignableFrom(clazz))
            return ((FStream) stream).getTagForStream((Class) clazz);
        if (stream instanceof EventTarget && EventTarget.class.isAssignableFrom(clazz))
            return ((EventTarget) stream).getTagForStream((Class) clazz);
        if (stream instanceof com.sd.lib.event.EventTarget && com.sd.lib.event.EventTarget.class.isAssignableFrom(clazz))
            return ((com.sd.lib.event.EventTarget) stream).getTagForStream((Class) clazz);
        return null;
    }

    private final class StreamHandler implements InvocationHandler
    {
        private final Class<?> mClass;
        private final Object mTag;

        StreamHandler(Class<?> clazz, Object tag)
        {
            mClass = clazz;
            mTag = tag;
        }

        @Override
        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable
        {
            if (ProxyMethods.isObjectMethod(method))
                return ProxyMethods.invokeObjectMethod(proxy, method, args, "StreamProxy(" + mClass.getName() + ", tag=" + mTag + ")");
            if ("getTagForStream".equals(method.getName()) && method.getParameterTypes().length == 1)
                return mTag;

            Object result = null;
            final List<Object> streams = getStreams(mClass, mTag);
            if (mIsDebug)
                Log.i(TAG, "notify " + mClass.getName() + "." + method.getName() + " tag:" + mTag + " count:" + streams.size());
            for (Object item : streams)
            {
                final Object itemResult;
                try
                {
                    itemResult = method.invoke(item, args);
                } catch (InvocationTargetException e)
                {
                    throw e.getCause();
                }
                if (itemResult != null)
                    result = itemResult;
            }
            if (result == null)
                result = ProxyMethods.defaultValue(method.getReturnType());
            return result;
        }
    }

    /** Keeps a registration alive; the base one until it is unbound. */
    private class Binder
    {
        final Object mStream;

        Binder(Object stream)
        {
            mStream = stream;
        }

        void bind()
        {
            register(mStream);
        }

        void unbind()
        {
        }
    }

    private final class ActivityBinder extends Binder
    {
        private final Activity mActivity;
        private final ActivityCallbacks mCallbacks = new ActivityCallbacks()
        {
            @Override
            public void onActivityDestroyed(Activity activity)
            {
                if (activity == mActivity)
                    unbindStream(mStream);
            }
        };

        ActivityBinder(Object stream, Activity activity)
        {
            super(stream);
            mActivity = activity;
        }

        @Override
        void bind()
        {
            if (mActivity.isFinishing())
                return;
            super.bind();
            mActivity.getApplication().registerActivityLifecycleCallbacks(mCallbacks);
        }

        @Override
        void unbind()
        {
            mActivity.getApplication().unregisterActivityLifecycleCallbacks(mCallbacks);
        }
    }

    private final class ViewBinder extends Binder implements View.OnAttachStateChangeListener
    {
        private final View mView;

        ViewBinder(Object stream, View view)
        {
            super(stream);
            mView = view;
        }

        @Override
        void bind()
        {
            mView.addOnAttachStateChangeListener(this);
            if (mView.isAttachedToWindow())
                register(mStream);
        }

        @Override
        void unbind()
        {
            mView.removeOnAttachStateChangeListener(this);
        }

        @Override
        public void onViewAttachedToWindow(View v)
        {
            register(mStream);
        }

        @Override
        public void onViewDetachedFromWindow(View v)
        {
            unregister(mStream);
        }
    }
}
