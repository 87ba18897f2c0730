package com.sd.lib.statelayout;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sd.lib.statelayout.empty.AdapterEmptyStrategy;

/**
 * Shows its content (its child from the layout) or an empty view ({@link ShowType}). With an
 * empty strategy or an adapter, {@link #updateState()} (also {@code a()}) picks the view; an
 * adapter set with {@link #setAdapter} updates it on every change of its data.
 */
public class FStateLayout extends FrameLayout
{
    public enum ShowType
    {
        Content, Empty
    }

    private final StateView mEmptyView;
    private ShowType mShowType = ShowType.Content;
    private AdapterEmptyStrategy mEmptyStrategy;
    private Object mAdapter;
    private DataSetObserver mDataSetObserver;
    private RecyclerView.AdapterDataObserver mAdapterDataObserver;
    private boolean mObserving;

    public FStateLayout(Context context)
    {
        this(context, null);
    }

    public FStateLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        mEmptyView = new StateView(context);
        final TextView text = new TextView(context);
        text.setText("暂无数据");
        text.setTextColor(0xFF999999);
        text.setGravity(Gravity.CENTER);
        mEmptyView.a(text);
        mEmptyView.setVisibility(GONE);
        addView(mEmptyView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public StateView getEmptyView()
    {
        return mEmptyView;
    }

    public ShowType getShowType()
    {
        return mShowType;
    }

    public void setShowType(ShowType type)
    {
        mShowType = type;
        final boolean empty = type == ShowType.Empty;
        mEmptyView.setVisibility(empty ? VISIBLE : GONE);
        mEmptyView.bringToFront();
        for (int index = 0; index < getChildCount(); index++)
        {
            final View child = getChildAt(index);
            if (child != mEmptyView)
                child.setVisibility(empty ? INVISIBLE : VISIBLE);
        }
    }

    public void setEmptyStrategy(AdapterEmptyStrategy strategy)
    {
        mEmptyStrategy = strategy;
        updateState();
    }

    /** Follows the adapter: empty while it has no items. */
    public void setAdapter(Object adapter)
    {
        unregisterObserver();
        mAdapter = adapter;
        mDataSetObserver = null;
        mAdapterDataObserver = null;
        setEmptyStrategy(new AdapterEmptyStrategy(adapter));
        if (adapter instanceof Adapter)
        {
            mDataSetObserver = new DataSetObserver()
            {
                @Override
                public void onChanged()
                {
                    updateState();
                }
            };
        } else if (adapter instanceof RecyclerView.Adapter)
        {
            mAdapterDataObserver = new RecyclerView.AdapterDataObserver()
            {
                @Override
                public void onChanged()
                {
                    updateState();
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount)
                {
                    updateState();
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount)
                {
                    updateState();
                }
            };
        }
        registerObserver();
    }

    private void registerObserver()
    {
        if (mObserving)
            return;
        if (mDataSetObserver != null)
        {
            ((Adapter) mAdapter).registerDataSetObserver(mDataSetObserver);
            mObserving = true;
        } else if (mAdapterDataObserver != null)
        {
            ((RecyclerView.Adapter<?>) mAdapter).registerAdapterDataObserver(mAdapterDataObserver);
            mObserving = true;
        }
    }

    private void unregisterObserver()
    {
        if (!mObserving)
            return;
        if (mDataSetObserver != null)
            ((Adapter) mAdapter).unregisterDataSetObserver(mDataSetObserver);
        else if (mAdapterDataObserver != null)
            ((RecyclerView.Adapter<?>) mAdapter).unregisterAdapterDataObserver(mAdapterDataObserver);
        mObserving = false;
    }

    @Override
    protected void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        if (!mObserving && (mDataSetObserver != null || mAdapterDataObserver != null))
        {
            registerObserver();
            updateState();
        }
    }

    @Override
    protected void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();
        unregisterObserver();
    }

    /** Shows the empty view when the strategy says the data is empty, else the content. */
    public void updateState()
    {
        if (mEmptyStrategy != null)
            setShowType(mEmptyStrategy.isEmpty() ? ShowType.Empty : ShowType.Content);
    }

    public void a()
    {
        updateState();
    }

    /** A state's view: its content is a layout or a view. */
    public static class StateView extends FrameLayout
    {
        public StateView(Context context)
        {
            super(context);
        }

        public void setContentView(int layoutId)
        {
            removeAllViews();
            LayoutInflater.from(getContext()).inflate(layoutId, this, true);
        }

        public void a(View view)
        {
            removeAllViews();
            if (view != null)
                addView(view, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }
}
