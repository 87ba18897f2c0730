package com.sd.lib.utils.extend;

/**
 * An index over a list of items, for views that show the current item and its neighbours:
 * {@code a()} is the item count, {@code b(index)} the item, {@code b()} the index,
 * {@code c()} the current item, {@code c(index)} moves to an index, {@code d(n)} / {@code e(n)}
 * move forward / back by n, {@code f(n)} / {@code g(n)} the item n after / before (null outside
 * the list). {@code a(old, new)} is told of each change.
 */
public abstract class m<T>
{
    private int mIndex;

    protected abstract int a();

    protected abstract T b(int index);

    protected void a(int oldIndex, int newIndex)
    {
    }

    public int b()
    {
        return mIndex;
    }

    public T c()
    {
        return itemAt(mIndex);
    }

    /** Moves to the index; false when it is outside the list. */
    public boolean c(int index)
    {
        if (index < 0 || index >= a())
            return false;
        final int old = mIndex;
        mIndex = index;
        if (old != index)
            a(old, index);
        return true;
    }

    public boolean d(int count)
    {
        return c(mIndex + count);
    }

    public boolean e(int count)
    {
        return c(mIndex - count);
    }

    public T f(int count)
    {
        return itemAt(mIndex + count);
    }

    public T g(int count)
    {
        return itemAt(mIndex - count);
    }

    private T itemAt(int index)
    {
        return index >= 0 && index < a() ? b(index) : null;
    }
}
