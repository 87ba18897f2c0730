// Stand-in for the flowlayout library (com.zhy): a FlowLayout filled from a TagAdapter, each item
// wrapped in a TagView, reporting clicks on an item with its position.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class TagFlowLayout extends FlowLayout {
    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    private TagAdapter adapter;
    private OnTagClickListener onTagClickListener;

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagFlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAdapter(TagAdapter adapter) {
        this.adapter = adapter;
        adapter.setOnDataChanged(this::buildViews);
        buildViews();
    }

    public TagAdapter getAdapter() {
        return adapter;
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        this.onTagClickListener = listener;
    }

    @SuppressWarnings("unchecked")
    private void buildViews() {
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            View view = adapter.getView(this, i, adapter.getItem(i));
            TagView tagView = new TagView(getContext());
            tagView.setLayoutParams(view.getLayoutParams() != null
                    ? new MarginLayoutParams(view.getLayoutParams())
                    : generateDefaultLayoutParams());
            tagView.addView(view);
            final int position = i;
            tagView.setOnClickListener(v -> {
                if (onTagClickListener != null) onTagClickListener.onTagClick(tagView, position, this);
            });
            addView(tagView);
        }
    }
}
