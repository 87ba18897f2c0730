package com.sd.lib.utils.extend;

/**
 * An index over a list of items, for views that show the current item and its neighbours; the
 * items n after / before the current one are null outside the list. {@code onIndexChanged} is
 * told of each change.
 */
public abstract class FItemPager<T>
{
    private int mIndex;

    protected abstract int getItemCount();

    protected abstract T getItem(int index);

    protected void onIndexChanged(int oldIndex, int newIndex)
    {
    }

    public int getIndex()
    {
        return mIndex;
    }

    public T getCurrentItem()
    {
        return itemAt(mIndex);
    }

    /** Moves to the index; false when it is outside the list. */
    public boolean setIndex(int index)
    {
        if (index < 0 || index >= getItemCount())
            return false;
        final int old = mIndex;
        mIndex = index;
        if (old != index)
            onIndexChanged(old, index);
        return true;
    }

    public boolean moveForward(int count)
    {
        return setIndex(mIndex + count);
    }

    public boolean moveBack(int count)
    {
        return setIndex(mIndex - count);
    }

    public T getItemAfter(int count)
    {
        return itemAt(mIndex + count);
    }

    public T getItemBefore(int count)
    {
        return itemAt(mIndex - count);
    }

    private T itemAt(int index)
    {
        return index >= 0 && index < getItemCount() ? getItem(index) : null;
    }
}
