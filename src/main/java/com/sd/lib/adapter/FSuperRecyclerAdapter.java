package com.sd.lib.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sd.lib.adapter.annotation.ASuperViewHolder;
import com.sd.lib.adapter.e.FItemViewHolder;
import com.sd.lib.adapter.viewholder.RecyclerViewHolder;

import java.lang.reflect.Constructor;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The holder adapter: holder classes are registered ({@code registerHolder(holderClass,
 * callback)}); an item is shown by the holder class whose item type (its type argument) is the
 * item's class. A holder class names its layout by {@link ASuperViewHolder} and is made through
 * its (View) constructor; the callback then sees it.
 */
public class FSuperRecyclerAdapter<T> extends FItemRecyclerAdapter<T>
{
    /** Sees each holder of its class when it is made. */
    public interface HolderCallback<H>
    {
        void onHolderCreated(H holder);
    }

    private final List<Class<?>> mHolderClasses = new ArrayList<>();
    private final Map<Class<?>, Class<?>> mModelClasses = new HashMap<>();
    private final Map<Class<?>, HolderCallback<?>> mCallbacks = new HashMap<>();

    /** Registers a holder class (its item type comes from its type argument). */
    public <H extends RecyclerViewHolder<?>> void registerHolder(Class<H> holderClass, HolderCallback<H> callback)
    {
        if (!mHolderClasses.contains(holderClass))
            mHolderClasses.add(holderClass);
        mModelClasses.put(holderClass, getModelClass(holderClass));
        if (callback != null)
            mCallbacks.put(holderClass, callback);
    }

    @Override
    public int getItemViewType(int position)
    {
        final T model = getDataHolder().get(position);
        for (int index = 0; index < mHolderClasses.size(); index++)
        {
            final Class<?> modelClass = mModelClasses.get(mHolderClasses.get(index));
            if (model != null && modelClass != null && modelClass == model.getClass())
                return index;
        }
        for (int index = 0; index < mHolderClasses.size(); index++)
        {
            final Class<?> modelClass = mModelClasses.get(mHolderClasses.get(index));
            if (modelClass != null && modelClass.isInstance(model))
                return index;
        }
        throw new IllegalStateException("no holder registered for " + (model == null ? null : model.getClass()));
    }

    @Override
    public FItemViewHolder<T> onCreateVHolder(ViewGroup parent, int viewType)
    {
        return (FItemViewHolder<T>) onCreateHolder(parent, viewType);
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public RecyclerViewHolder<T> onCreateHolder(ViewGroup parent, int viewType)
    {
        final Class<?> holderClass = mHolderClasses.get(viewType);
        final View itemView = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(holderClass, parent), parent, false);
        final RecyclerViewHolder<T> holder;
        try
        {
            final Constructor<?> constructor = holderClass.getDeclaredConstructor(View.class);
            constructor.setAccessible(true);
            holder = (RecyclerViewHolder<T>) constructor.newInstance(itemView);
        } catch (ReflectiveOperationException e)
        {
            throw new IllegalStateException("cannot make " + holderClass.getName(), e);
        }
        final HolderCallback callback = mCallbacks.get(holderClass);
        if (callback != null)
            callback.onHolderCreated(holder);
        return holder;
    }

    /** Its holders are of any type (not only the FItemViewHolder that FItemRecyclerAdapter binds): each binds itself. */
    @Override
    public void onBindData(RecyclerViewHolder<T> holder, int position, T model)
    {
    }

    private static int getLayoutId(Class<?> holderClass, ViewGroup parent)
    {
        String name = null;
        final ASuperViewHolder named = holderClass.getAnnotation(ASuperViewHolder.class);
        if (named != null)
            name = named.layoutName();
        if (name == null)
            throw new IllegalStateException(holderClass.getName() + " names no layout");
        final int id = parent.getResources().getIdentifier(name, "layout", parent.getContext().getPackageName());
        if (id == 0)
            throw new IllegalStateException("no layout " + name + " for " + holderClass.getName());
        return id;
    }

    /** The item type of a holder class: its type argument for RecyclerViewHolder's T. */
    static Class<?> getModelClass(Class<?> holderClass)
    {
        final Map<TypeVariable<?>, Type> bindings = new HashMap<>();
        for (Class<?> clazz = holderClass; clazz != null && clazz != RecyclerViewHolder.class; clazz = clazz.getSuperclass())
        {
            final Type type = clazz.getGenericSuperclass();
            if (type instanceof ParameterizedType)
            {
                final Type[] args = ((ParameterizedType) type).getActualTypeArguments();
                final TypeVariable<?>[] vars = clazz.getSuperclass().getTypeParameters();
                for (int index = 0; index < vars.length && index < args.length; index++)
                {
                    Type arg = args[index];
                    while (arg instanceof TypeVariable && bindings.containsKey(arg))
                        arg = bindings.get(arg);
                    bindings.put(vars[index], arg);
                }
            }
        }
        final Type model = bindings.get(RecyclerViewHolder.class.getTypeParameters()[0]);
        if (model instanceof Class)
            return (Class<?>) model;
        if (model instanceof ParameterizedType)
            return (Class<?>) ((ParameterizedType) model).getRawType();
        return null;
    }
}
