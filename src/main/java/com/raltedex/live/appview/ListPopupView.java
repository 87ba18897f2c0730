/*
 * Wraps a ListView without dividers in a view that hides itself when its adapter is empty and
 * shows itself, through a lazily created FPoper, once items arrive. setAdapter moves the data set
 * observer from the old adapter to the new one. Each onChanged notification then recomputes
 * visibility from the adapter's count. The view starts GONE, so nothing appears until the adapter
 * reports a change with at least one item.
 */
package com.raltedex.live.appview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.raltedex.module_common.b.LegacyView;

/**
 * popup控件
 */
public class ListPopupView extends LegacyView
{
    private ListView listView;

    private BaseAdapter adapter;

    private com.sd.lib.poper.FPoper poper;

    /**
     * The adapter field is non-null whenever this observer fires, because setAdapter registers it
     * only on a non-null adapter. An adapter with 0 items hides the view; one with 3 items makes
     * it VISIBLE and attaches the poper.
     */
    private DataSetObserver adapterObserver = new DataSetObserver()
    {
        @Override
        public void onChanged()
        {
            super.onChanged();
            final boolean hasItems = adapter.getCount() > 0;
            setShown(hasItems);
            if (hasItems)
            {
                getPoper().attach(true);
            }
        }
    };

    public ListPopupView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initView();
    }

    private void initView()
    {
        // Keeps any layout params already given; otherwise it defaults to full width and content
        // height.
        if (getLayoutParams() == null)
        {
            final ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            setLayoutParams(params);
        }

        listView = new ListView(getContext());
        // Both calls are made so that no divider is drawn and no gap is left between rows.
        listView.setDivider(null);
        listView.setDividerHeight(0);

        final ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        addView(listView, params);

        setShown(false);
    }

    /**
     * Created on first use with this view as its pop view; onChanged relies on this getter to
     * create it.
     */
    public com.sd.lib.poper.FPoper getPoper()
    {
        if (poper == null)
        {
            poper = new com.sd.lib.poper.FPoper(getActivity());
            poper.setPopView(this);
        }
        return poper;
    }

    /**
     * 设置数据适配器
     */
    public void setAdapter(BaseAdapter adapter)
    {
        final BaseAdapter old = this.adapter;
        // Passing the same adapter again returns early, which also avoids registering the observer
        // twice.
        if (old == adapter)
        {
            return;
        }

        if (old != null)
        {
            old.unregisterDataSetObserver(adapterObserver);
        }

        this.adapter = adapter;

        if (this.adapter != null)
        {
            this.adapter.registerDataSetObserver(adapterObserver);
        }

        // A null adapter empties the list but leaves visibility as it was, since no observer is
        // left to fire.
        listView.setAdapter(adapter);
    }

    /**
     * 设置是否显示自己
     */
    public void setShown(boolean shown)
    {
        // GONE rather than INVISIBLE, so a hidden popup takes no layout space.
        if (shown)
        {
            setVisibility(View.VISIBLE);
        } else
        {
            setVisibility(View.GONE);
        }
    }

}
