package com.sd.lib.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A recycler view with shortcuts: linear and grid layouts, dividers drawn between the rows,
 * scrolling to the first and last item. Shrunk names: {@code k(orientation, spans)} grid,
 * {@code a(drawable[, padding])} divider, {@code E()} / {@code F()} to the start / end,
 * {@code e(position)} / {@code g(position)} scroll / smooth scroll, {@code a(decoration)},
 * {@code a(listener)} / {@code b(listener)} add / remove a scroll listener.
 */
public class FRecyclerView extends RecyclerView
{
    public FRecyclerView(Context context)
    {
        super(context);
        setLinearLayoutManager(VERTICAL);
    }

    public FRecyclerView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        if (getLayoutManager() == null)
            setLinearLayoutManager(VERTICAL);
    }

    public FRecyclerView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        if (getLayoutManager() == null)
            setLinearLayoutManager(VERTICAL);
    }

    public void setLinearLayoutManager(int orientation)
    {
        setLayoutManager(new LinearLayoutManager(getContext(), orientation, false));
    }

    public void setGridLayoutManager(int orientation, int spanCount)
    {
        setLayoutManager(new GridLayoutManager(getContext(), spanCount, orientation, false));
    }

    public void setGridLayout(int orientation, int spanCount)
    {
        setGridLayoutManager(orientation, spanCount);
    }

    /** The layout manager as a linear one (a grid one is one too), or null. */
    public LinearLayoutManager getLinearLayoutManager()
    {
        final LayoutManager manager = getLayoutManager();
        return manager instanceof LinearLayoutManager ? (LinearLayoutManager) manager : null;
    }

    public GridLayoutManager getGridLayoutManager()
    {
        final LayoutManager manager = getLayoutManager();
        return manager instanceof GridLayoutManager ? (GridLayoutManager) manager : null;
    }

    /** A divider (the drawable's height) between rows, inset by the padding on both sides. */
    public void addDividerHorizontal(Drawable drawable, int padding)
    {
        addItemDecoration(new DividerDecoration(drawable, padding));
    }

    public void addDividerHorizontal(Drawable drawable)
    {
        addDividerHorizontal(drawable, 0);
    }

    /** A divider (the drawable's width) between the items of a row. */
    public void addDividerVertical(Drawable drawable)
    {
        addItemDecoration(new ColumnDividerDecoration(drawable));
    }

    public void scrollToStart()
    {
        scrollToPosition(0);
    }

    public void scrollToEnd()
    {
        final Adapter<?> adapter = getAdapter();
        if (adapter != null && adapter.getItemCount() > 0)
            scrollToPosition(adapter.getItemCount() - 1);
    }

    //---------- shrunk names ----------

    public void k(int orientation, int spanCount)
    {
        setGridLayoutManager(orientation, spanCount);
    }

    public void a(Drawable drawable)
    {
        addDividerHorizontal(drawable);
    }

    public void a(Drawable drawable, int padding)
    {
        addDividerHorizontal(drawable, padding);
    }

    public void b(Drawable drawable)
    {
        addDividerVertical(drawable);
    }

    public void E()
    {
        scrollToStart();
    }

    public void F()
    {
        scrollToEnd();
    }

    public void e(int position)
    {
        scrollToPosition(position);
    }

    public void g(int position)
    {
        smoothScrollToPosition(position);
    }

    public void a(ItemDecoration decoration)
    {
        addItemDecoration(decoration);
    }

    public void a(OnScrollListener listener)
    {
        addOnScrollListener(listener);
    }

    public void b(OnScrollListener listener)
    {
        removeOnScrollListener(listener);
    }

    /** Draws the drawable below every item but the last. */
    private static final class DividerDecoration extends ItemDecoration
    {
        private final Drawable mDrawable;
        private final int mPadding;

        DividerDecoration(Drawable drawable, int padding)
        {
            mDrawable = drawable;
            mPadding = padding;
        }

        private int size()
        {
            return Math.max(mDrawable.getIntrinsicHeight(), 0);
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state)
        {
            final int position = parent.getChildAdapterPosition(view);
            final Adapter<?> adapter = parent.getAdapter();
            if (adapter != null && position >= 0 && position < adapter.getItemCount() - 1)
                outRect.set(0, 0, 0, size());
        }

        @Override
        public void onDraw(Canvas canvas, RecyclerView parent, State state)
        {
            final int left = parent.getPaddingLeft() + mPadding;
            final int right = parent.getWidth() - parent.getPaddingRight() - mPadding;
            final Adapter<?> adapter = parent.getAdapter();
            for (int index = 0; index < parent.getChildCount(); index++)
            {
                final View child = parent.getChildAt(index);
                final int position = parent.getChildAdapterPosition(child);
                if (adapter == null || position < 0 || position >= adapter.getItemCount() - 1)
                    continue;
                final int top = child.getBottom() + ((LayoutParams) child.getLayoutParams()).bottomMargin;
                mDrawable.setBounds(left, top, right, top + size());
                mDrawable.draw(canvas);
            }
        }
    }

    private static final class ColumnDividerDecoration extends ItemDecoration
    {
        private final Drawable mDrawable;

        ColumnDividerDecoration(Drawable drawable)
        {
            mDrawable = drawable;
        }

        private int size()
        {
            return Math.max(mDrawable.getIntrinsicWidth(), 0);
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state)
        {
            final int position = parent.getChildAdapterPosition(view);
            final Adapter<?> adapter = parent.getAdapter();
            if (adapter != null && position >= 0 && position < adapter.getItemCount() - 1)
                outRect.set(0, 0, size(), 0);
        }

        @Override
        public void onDraw(Canvas canvas, RecyclerView parent, State state)
        {
            final Adapter<?> adapter = parent.getAdapter();
            for (int index = 0; index < parent.getChildCount(); index++)
            {
                final View child = parent.getChildAt(index);
                final int position = parent.getChildAdapterPosition(child);
                if (adapter == null || position < 0 || position >= adapter.getItemCount() - 1)
                    continue;
                final int left = child.getRight() + ((LayoutParams) child.getLayoutParams()).rightMargin;
                mDrawable.setBounds(left, child.getTop(), left + size(), child.getBottom());
                mDrawable.draw(canvas);
            }
        }
    }
}
