package com.lorvelia.supreme.sdk.video.record.ui.edit;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

/**
 * A row of an adapter's views that scrolls sideways; the callback hears each scroll (this view's
 * id and the horizontal change).
 */
public class VideoHorizontalListView extends HorizontalScrollView {

    public interface ScrollCallback {
        void onScroll(Long sourceViewId, int dY);
    }

    private final LinearLayout row;
    private ListAdapter adapter;
    private ScrollCallback scrollCallback;
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            fill();
        }

        @Override
        public void onInvalidated() {
            fill();
        }
    };

    public VideoHorizontalListView(Context context) {
        this(context, null);
    }

    public VideoHorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        addView(row);
    }

    public void setAdapter(ListAdapter adapter) {
        if (this.adapter != null) this.adapter.unregisterDataSetObserver(observer);
        this.adapter = adapter;
        adapter.registerDataSetObserver(observer);
        fill();
    }

    public void setOnScrollCallBack(ScrollCallback callback) {
        scrollCallback = callback;
    }

    private void fill() {
        row.removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            row.addView(adapter.getView(i, null, row));
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollCallback != null) {
            scrollCallback.onScroll((long) getId(), l - oldl);
        }
    }
}
