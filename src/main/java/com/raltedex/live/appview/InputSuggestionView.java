/*
 * Shows a suggestion list inside a pop-up view that is visible only while its adapter has items.
 * An observer on the current adapter reacts to each data change: with at least one item it shows
 * the view and attaches the FPoper holding it, otherwise it hides the view. The view starts
 * hidden.
 */
package com.raltedex.live.appview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.raltedex.module_common.appview.BaseAppView;
import com.sd.lib.poper.FPoper;

public class InputSuggestionView extends BaseAppView {
    public InputSuggestionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private ListView mListView;
    private FPoper mPoper;

    private void init() {
        // Layout params from XML are kept; full width and wrap height are only a fallback.
        if (getLayoutParams() == null) {
            this.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        mListView = new ListView(getContext());
        mListView.setDivider(null);
        mListView.setDividerHeight(0);
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.addView(mListView, lp);
        show(false);
    }

    public FPoper getPoper() {
        // Created on first use and then reused, so every attach works on the same FPoper.
        if (mPoper == null) {
            mPoper = new FPoper(getActivity());
            mPoper.setPopView(this);
        }
        return mPoper;
    }

    private BaseAdapter mAdapter;

    public void setAdapter(BaseAdapter adapter) {
        // Setting the same adapter again does nothing; otherwise the observer moves to the new
        // adapter, so a replaced adapter no longer shows or hides this view.
        if (mAdapter != adapter) {
            if (mAdapter != null) {
                mAdapter.unregisterDataSetObserver(mDataSetObserver);
            }

            mAdapter = adapter;

            if (mAdapter != null) {
                mAdapter.registerDataSetObserver(mDataSetObserver);
            }

            mListView.setAdapter(adapter);
        }
    }

    private DataSetObserver mDataSetObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            super.onChanged();
            // mAdapter is non-null here because the observer is registered only on a non-null
            // adapter.
            boolean hasItem = mAdapter.getCount() > 0;
            show(hasItem);

            if (hasItem) {
                getPoper().attach(true);
            }
        }
    };

    public void show(boolean show) {
        if (show) {
            this.setVisibility(View.VISIBLE);
        } else {
            this.setVisibility(View.GONE);
        }
    }
}
