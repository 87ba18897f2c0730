package com.sd.lib.selectmanager;

import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Selection over a list of items by {@link Mode}: in SINGLE modes selecting an item deselects
 * the selected one, in MULTI modes items are selected independently; the MUST_ONE_SELECTED modes
 * never deselect the last selected item. A click ({@code performClick}) selects the item, or
 * toggles it where the mode lets it be deselected. Item views are selected visually
 * ({@link View#setSelected}) and clicking them clicks the item. Callbacks hear of every change.
 * <p>
 * Shrunk names: {@code a()} / {@code a(mode)} mode, {@code a(item)} isSelected, {@code a(index)}
 * / {@code b(item)} performClick, {@code a(index|item, selected)} setSelected, {@code a(array)} /
 * {@code b(list)} setItems, {@code a(callback)} add a callback, {@code b()} selected index,
 * {@code c(item)} index of an item, {@code d()} selected item, {@code e()} selected items,
 * {@code g()} clear.
 */
public abstract class SelectManager<T>
{
    public enum Mode
    {
        SINGLE,
        SINGLE_MUST_ONE_SELECTED,
        MULTI,
        MULTI_MUST_ONE_SELECTED
    }

    /** Told of each selection change. */
    public interface a<T>
    {
        void a(boolean selected, T item);
    }

    /** Told of each item that joins the manager. */
    public interface b<T>
    {
        void a(T item);
    }

    public interface Callback<T>
    {
        void onSelectedChanged(boolean selected, T item);
    }

    private Mode mMode = Mode.SINGLE_MUST_ONE_SELECTED;
    private final List<T> mItems = new ArrayList<>();
    private final Set<T> mSelected = new LinkedHashSet<>();
    private final List<Object> mCallbacks = new ArrayList<>();
    private final List<b<T>> mItemCallbacks = new ArrayList<>();

    /** The items in order. */
    protected List<T> getItems()
    {
        return mItems;
    }

    public void setMode(Mode mode)
    {
        if (mode != null && mode != mMode)
        {
            mMode = mode;
            clearSelected();
        }
    }

    public Mode getMode()
    {
        return mMode;
    }

    @SafeVarargs
    public final void setItems(T... items)
    {
        setItems(items == null ? null : Arrays.asList(items));
    }

    public void setItems(List<T> items)
    {
        clearSelected();
        for (T item : mItems)
            unbindItem(item);
        mItems.clear();
        if (items != null)
        {
            for (T item : items)
            {
                if (item != null && !mItems.contains(item))
                    mItems.add(item);
            }
        }
        onItemsChanged();
    }

    /** Binds the items (views get their click and a cleared state) and tells the item callbacks. */
    protected void onItemsChanged()
    {
        mSelected.retainAll(getItems());
        for (final T item : new ArrayList<>(getItems()))
        {
            if (item instanceof View)
            {
                ((View) item).setSelected(mSelected.contains(item));
                ((View) item).setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        performClick(item);
                    }
                });
            }
            for (b<T> callback : new ArrayList<>(mItemCallbacks))
                callback.a(item);
        }
    }

    private void unbindItem(T item)
    {
        if (item instanceof View)
            ((View) item).setOnClickListener(null);
    }

    public boolean isSelected(T item)
    {
        return item != null && mSelected.contains(item);
    }

    public int indexOf(T item)
    {
        return getItems().indexOf(item);
    }

    public void setSelected(int index, boolean selected)
    {
        if (index >= 0 && index < getItems().size())
            setSelected(getItems().get(index), selected);
    }

    /** Selects or deselects an item of the manager (others are ignored), as the mode allows. */
    public void setSelected(T item, boolean selected)
    {
        if (item == null || !getItems().contains(item) || selected == mSelected.contains(item))
            return;
        if (selected)
        {
            if (mMode == Mode.SINGLE || mMode == Mode.SINGLE_MUST_ONE_SELECTED)
            {
                for (T old : new ArrayList<>(mSelected))
                {
                    mSelected.remove(old);
                    notifySelected(false, old);
                }
            }
            mSelected.add(item);
            notifySelected(true, item);
        } else
        {
            if ((mMode == Mode.SINGLE_MUST_ONE_SELECTED || mMode == Mode.MULTI_MUST_ONE_SELECTED) && mSelected.size() == 1)
                return;
            mSelected.remove(item);
            notifySelected(false, item);
        }
    }

    /** A click on the item: selects it, or toggles it where the mode allows deselecting. */
    public void performClick(T item)
    {
        setSelected(item, !isSelected(item));
    }

    public void performClick(int index)
    {
        if (index >= 0 && index < getItems().size())
            performClick(getItems().get(index));
    }

    /** The selected item (the last one selected), or null. */
    public T getSelectedItem()
    {
        T result = null;
        for (T item : mSelected)
            result = item;
        return result;
    }

    public int getSelectedIndex()
    {
        return getItems().indexOf(getSelectedItem());
    }

    /** The selected items in the items' order. */
    public List<T> getSelectedItems()
    {
        final List<T> list = new ArrayList<>();
        for (T item : getItems())
        {
            if (mSelected.contains(item))
                list.add(item);
        }
        return list;
    }

    /** Deselects every item, whatever the mode. */
    public void clearSelected()
    {
        for (T item : new ArrayList<>(mSelected))
        {
            mSelected.remove(item);
            notifySelected(false, item);
        }
    }

    public void addCallback(Callback<T> callback)
    {
        if (callback != null && !mCallbacks.contains(callback))
            mCallbacks.add(callback);
    }

    /** The only Callback (other callbacks stay). */
    public void setCallback(Callback<T> callback)
    {
        for (Object item : new ArrayList<>(mCallbacks))
        {
            if (item instanceof Callback)
                mCallbacks.remove(item);
        }
        addCallback(callback);
    }

    @SuppressWarnings("unchecked")
    protected void notifySelected(boolean selected, T item)
    {
        if (item instanceof View)
            ((View) item).setSelected(selected);
        for (Object callback : new ArrayList<>(mCallbacks))
        {
            if (callback instanceof Callback)
                ((Callback<T>) callback).onSelectedChanged(selected, item);
            else
                ((a<T>) callback).a(selected, item);
        }
    }

    //---------- shrunk names ----------

    public Mode a()
    {
        return getMode();
    }

    public void a(Mode mode)
    {
        setMode(mode);
    }

    public boolean a(T item)
    {
        return isSelected(item);
    }

    public void a(int index)
    {
        performClick(index);
    }

    public void a(int index, boolean selected)
    {
        setSelected(index, selected);
    }

    public void a(T item, boolean selected)
    {
        setSelected(item, selected);
    }

    public void a(T[] items)
    {
        setItems(items == null ? null : Arrays.asList(items));
    }

    public void b(List<T> items)
    {
        setItems(items);
    }

    public void a(a<T> callback)
    {
        if (callback != null && !mCallbacks.contains(callback))
            mCallbacks.add(callback);
    }

    public void a(b<T> callback)
    {
        if (callback != null && !mItemCallbacks.contains(callback))
        {
            mItemCallbacks.add(callback);
            for (T item : new ArrayList<>(getItems()))
                callback.a(item);
        }
    }

    public int b()
    {
        return getSelectedIndex();
    }

    public void b(T item)
    {
        performClick(item);
    }

    public int c(T item)
    {
        return indexOf(item);
    }

    public T d()
    {
        return getSelectedItem();
    }

    public List<T> e()
    {
        return getSelectedItems();
    }

    public void g()
    {
        clearSelected();
    }
}
