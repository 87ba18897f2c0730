/*
 * Wraps another RecyclerView adapter so that header rows come first, then the wrapped items, then
 * footer rows, all in one position space. Headers and footers get view types from offset ranges
 * that grow with their count, and onCreateViewHolder tells them apart from the wrapped adapter's
 * types by looking the type up in the two SparseArrays. Header rows are inflated from a layout id
 * and bound by the subclass through bindHeaderHolder, while footers are ready-made Views that are
 * never bound. Grid and staggered layout managers are adjusted so headers and footers span the
 * full width.
 */
package com.raltedex.module_live.adapter2;

import android.view.View;
import android.view.ViewGroup;

import androidx.collection.SparseArrayCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public abstract class HeaderFooterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    //顶部View的type标识
    private static final int HEADER_TYPE_OFFSET = 1000000;

    //底部View的type标识
    private static final int FOOTER_TYPE_OFFSET = 2000000;

    //顶部View集合
    private SparseArrayCompat<SparseArrayCompat> headerViews;

    //底部View集合
    private SparseArrayCompat<View> footerViews;

    /**
     * All non-header, non-footer positions are delegated here after subtracting the header count.
     * Its own view types must not equal any header or footer key, or onCreateViewHolder will route
     * them to the header or footer branch.
     */
    protected RecyclerView.Adapter wrappedAdapter;

    /**
     * 构造器
     *
     * @param wrappedAdapter 设置的adapter，用于显示内容
     */
    public HeaderFooterAdapter(RecyclerView.Adapter wrappedAdapter) {
        headerViews = new SparseArrayCompat<>();
        footerViews = new SparseArrayCompat<>();
        this.wrappedAdapter = wrappedAdapter;
    }

    /**
     * 获取头部View总数
     *
     * @return
     */
    public int getHeaderCount() {
        return headerViews.size();
    }

    /**
     * 获取底部View总数
     *
     * @return
     */
    public int getFooterCount() {
        return footerViews.size();
    }

    /**
     * 获取设置的Adapter总数
     *
     * @return
     */
    private int getWrappedItemCount() {
        return wrappedAdapter != null ? wrappedAdapter.getItemCount() : 0;
    }

    /**
     * 是否是顶部View
     *
     * @param position View位置
     * @return
     */
    public boolean isHeaderPosition(int position) {
        // Headers occupy positions 0 to count minus 1, so with 2 headers, positions 0 and 1 are
        // headers.
        return getHeaderCount() > position;
    }

    /**
     * 是否是底部View
     *
     * @param position View位置
     * @return
     */
    public boolean isFooterPosition(int position) {
        // With 2 headers and 5 wrapped items, position 7 and above are footers.
        return position >= getHeaderCount() + getWrappedItemCount();
    }

    /**
     * The key is the current count plus the offset, so headers added after an empty list get
     * 1000000, 1000001 and so on. Each add is a new row even when its type repeats.
     */
    public void addHeader(int type, Object model) {
        SparseArrayCompat holder = new SparseArrayCompat();
        holder.put(type, model);
        headerViews.put(headerViews.size() + HEADER_TYPE_OFFSET, holder);
    }

    /**
     * Every header whose type equals the given one gets the new model. A new header is appended
     * only if none matched.
     */
    public void setHeader(int type, Object model) {
        boolean exist = false;
        for (int i = 0; i < headerViews.size(); i++) {
            SparseArrayCompat viewModel = headerViews.valueAt(i);
            if (type == viewModel.keyAt(0)) {
                viewModel.setValueAt(0, model);
                exist = true;
            }
        }
        if (!exist) {
            addHeader(type, model);
        }
    }

    /**
     * For an index inside the list the holder at that slot is replaced, not shifted, so the header
     * count and view type keys stay the same. For any index at or past the end the header is
     * appended.
     */
    public void insertHeader(int position, int type, Object model) {
        if (headerViews.size() > position) {
            SparseArrayCompat holder = new SparseArrayCompat();
            holder.put(type, model);
            headerViews.setValueAt(position, holder);
        } else if (headerViews.size() == position) {
            addHeader(type, model);
        } else {
            addHeader(type, model);
        }
    }

    /**
     * 添加底部View
     *
     * @param footer View
     */
    public void addFooter(View footer) {
        // Keys start at 2000000 and follow the footer count, in the same way as headers.
        footerViews.put(footerViews.size() + FOOTER_TYPE_OFFSET, footer);
    }

    /**
     * 移除所有顶部View
     */
    public void removeHeaders() {
        headerViews.clear();
    }

    /**
     * 移除所有底部View
     */
    public void removeFooters() {
        footerViews.clear();
    }

    /**
     * 移除所有底部View,并添加底部View
     *
     * @param footer    要添加的底部View
     */
    public void setFooter(View footer) {
        removeFooters();
        addFooter(footer);
    }

    /**
     * 获取每个位置对应的view的type
     *
     * @param position View位置
     * @return
     */
    @Override
    public int getItemViewType(int position) {
        // Maps the adapter position onto one of three ranges. With 2 headers, 5 items and 1
        // footer, position 7 uses footer index 7 minus 2 minus 5, which is 0, and position 3 asks
        // the wrapped adapter for its position 1.
        if (isHeaderPosition(position)) {
            return headerViews.keyAt(position);
        } else if (isFooterPosition(position)) {
            return footerViews.keyAt(position - getHeaderCount() - getWrappedItemCount());
        } else {
            return wrappedAdapter.getItemViewType(position - getHeaderCount());
        }
    }

    /**
     * RecyclerView控件创建ViewHolder的方法
     *
     * @param parent   ViewGroup
     * @param viewType View类型
     * @return
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Header holders are inflated through CommonViewHolder.create with the header's type as
        // layout id and no convertView. Footers are wrapped as they are without tagging.
        if (headerViews.get(viewType) != null) {
            return CommonViewHolder.create(parent.getContext(), null, parent, headerViews.get(viewType).keyAt(0), -1);
        } else if (footerViews.get(viewType) != null) {
            return new CommonViewHolder(parent.getContext(), footerViews.get(viewType));
        } else {
            return wrappedAdapter.onCreateViewHolder(parent, viewType);
        }
    }

    /**
     * RecyclerView控件绑定ViewHolder的方法
     *
     * @param holder   ViewHolder
     * @param position
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The header's type and model are read from the one-entry holder found by this position's
        // view type, then handed to the subclass.
        if (isHeaderPosition(position)) {
            int type = headerViews.get(getItemViewType(position)).keyAt(0);
            bindHeaderHolder((CommonViewHolder) holder, position, type, headerViews.get(getItemViewType(position)).get(type));
        } else if (isFooterPosition(position)) {
            // 底部View无需绑定
        } else {
            wrappedAdapter.onBindViewHolder(holder, position - getHeaderCount());
        }
    }

    protected abstract void bindHeaderHolder(CommonViewHolder holder, int position, int type, Object model);

    /**
     * 获取View总数
     *
     * @return
     */
    @Override
    public int getItemCount() {
        return getWrappedItemCount() + getHeaderCount() + getFooterCount();
    }

    /**
     * 当绑定到RecyclerView调用的方法
     *
     * @param recyclerView RecyclerView
     */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        wrappedAdapter.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) manager;
            final GridLayoutManager.SpanSizeLookup layoutManager = gridLayoutManager.getSpanSizeLookup();
            // Replaces the grid's span lookup. Header and footer rows take the whole span count,
            // and other rows keep the lookup that was set before, captured above, or 1 when there
            // was none.
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int viewType = getItemViewType(position);
                    if (headerViews.get(viewType) != null) {
                        return gridLayoutManager.getSpanCount();
                    } else if (footerViews.get(viewType) != null) {
                        return gridLayoutManager.getSpanCount();
                    }
                    if (layoutManager != null) {
                        return layoutManager.getSpanSize(position);
                    }
                    return 1;
                }
            });
            gridLayoutManager.setSpanCount(gridLayoutManager.getSpanCount());
        }
    }

    /**
     * 将View添加到Window的时候调用的方法
     *
     * @param holder ViewHolder
     */
    @Override
    public void onViewAttachedToWindow(
            RecyclerView.ViewHolder holder) {
        wrappedAdapter.onViewAttachedToWindow(holder);
        int position = holder.getLayoutPosition();
        // Staggered grids have no span lookup, so header and footer rows are made full span
        // through their layout params when they are attached. The layout position decides which
        // range the holder is in.
        if (isHeaderPosition(position) || isFooterPosition(position)) {
            ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
            if (lp != null
                    && lp instanceof StaggeredGridLayoutManager.LayoutParams) {
                StaggeredGridLayoutManager.LayoutParams p = (StaggeredGridLayoutManager.LayoutParams) lp;
                p.setFullSpan(true);
            }
        }
    }

}
