package com.sd.lib.gridlayout;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of the views an {@link Adapter} makes, rebuilt when its data changes. Vertical (the
 * default): rows of spanCount cells, one under another, each as wide as its widest cell;
 * horizontal: columns of spanCount cells, one beside another.
 */
public class FGridLayout extends ViewGroup
{
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    private int mOrientation = VERTICAL;
    private int mSpanCount = 1;
    private Adapter mAdapter;

    private final DataSetObserver mObserver = new DataSetObserver()
    {
        @Override
        public void onChanged()
        {
            rebuild();
        }

        @Override
        public void onInvalidated()
        {
            rebuild();
        }
    };

    public FGridLayout(Context context)
    {
        super(context);
    }

    public FGridLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public void setOrientation(int orientation)
    {
        if (orientation != HORIZONTAL && orientation != VERTICAL)
            throw new IllegalArgumentException("orientation must be HORIZONTAL or VERTICAL");
        if (mOrientation != orientation)
        {
            mOrientation = orientation;
            requestLayout();
        }
    }

    public int getOrientation()
    {
        return mOrientation;
    }

    /** Cells per row (vertical) or per column (horizontal); at least 1. */
    public void setSpanCount(int spanCount)
    {
        if (spanCount < 1)
            throw new IllegalArgumentException("spanCount must be >= 1");
        if (mSpanCount != spanCount)
        {
            mSpanCount = spanCount;
            requestLayout();
        }
    }

    public int getSpanCount()
    {
        return mSpanCount;
    }

    public void setAdapter(Adapter adapter)
    {
        if (mAdapter == adapter)
            return;
        if (mAdapter != null)
            mAdapter.unregisterDataSetObserver(mObserver);
        mAdapter = adapter;
        if (adapter != null)
            adapter.registerDataSetObserver(mObserver);
        rebuild();
    }

    public Adapter getAdapter()
    {
        return mAdapter;
    }

    /** Makes a view per item, handing the old view at the same position back to the adapter. */
    private void rebuild()
    {
        final List<View> old = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++)
            old.add(getChildAt(i));
        removeAllViews();
        if (mAdapter == null)
            return;
        for (int i = 0; i < mAdapter.getCount(); i++)
        {
            final View convertView = i < old.size() ? old.get(i) : null;
            final View view = mAdapter.getView(i, convertView, this);
            if (view.getParent() instanceof ViewGroup)
                ((ViewGroup) view.getParent()).removeView(view);
            addView(view);
        }
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams()
    {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs)
    {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p)
    {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p)
    {
        return p instanceof MarginLayoutParams;
    }

    /** Index of the line (row or column) a child is in, and its place in the line. */
    private int lineOf(int index)
    {
        return index / mSpanCount;
    }

    private int lineCount()
    {
        return (getChildCount() + mSpanCount - 1) / mSpanCount;
    }

    private int[] mCellWidths = new int[0];
    private int[] mCellHeights = new int[0];

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        final int count = getChildCount();
        for (int i = 0; i < count; i++)
            measureChildWithMargins(getChildAt(i), widthMeasureSpec, 0, heightMeasureSpec, 0);

        // Vertical: columns share a width (widest in the column), rows a height (tallest in the
        // row). Horizontal: the other way round.
        final int lines = lineCount();
        final int columns = mOrientation == VERTICAL ? Math.min(mSpanCount, Math.max(count, 1)) : lines;
        final int rows = mOrientation == VERTICAL ? lines : Math.min(mSpanCount, Math.max(count, 1));
        mCellWidths = new int[columns];
        mCellHeights = new int[rows];
        for (int i = 0; i < count; i++)
        {
            final View child = getChildAt(i);
            final MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            final int column = mOrientation == VERTICAL ? i % mSpanCount : lineOf(i);
            final int row = mOrientation == VERTICAL ? lineOf(i) : i % mSpanCount;
            mCellWidths[column] = Math.max(mCellWidths[column], child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin);
            mCellHeights[row] = Math.max(mCellHeights[row], child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
        }

        int width = getPaddingLeft() + getPaddingRight();
        for (int w : mCellWidths)
            width += w;
        int height = getPaddingTop() + getPaddingBottom();
        for (int h : mCellHeights)
            height += h;
        setMeasuredDimension(resolveSize(Math.max(width, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(height, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b)
    {
        for (int i = 0; i < getChildCount(); i++)
        {
            final View child = getChildAt(i);
            final MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            final int column = mOrientation == VERTICAL ? i % mSpanCount : lineOf(i);
            final int row = mOrientation == VERTICAL ? lineOf(i) : i % mSpanCount;
            int left = getPaddingLeft();
            for (int c = 0; c < column; c++)
                left += mCellWidths[c];
            int top = getPaddingTop();
            for (int rr = 0; rr < row; rr++)
                top += mCellHeights[rr];
            left += lp.leftMargin;
            top += lp.topMargin;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
    }
}
