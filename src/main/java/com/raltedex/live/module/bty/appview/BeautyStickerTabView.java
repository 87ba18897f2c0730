/*
 * Lists sticker models horizontally, starts their downloads and redraws rows as download events
 * arrive. Each bind records the sticker's download link against its adapter position, and the
 * event observer uses that map to find the row to redraw when a StickerHolder event names a
 * sticker. A click selects reset items and items in state 3, and starts a StickerDownloader for
 * items in state 0. A long press on a state-3 item asks for confirmation before deleting its file.
 * Selections are reported through StickerCallback.onSelected.
 */
package com.raltedex.live.module.bty.appview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.raltedex.live.module.bty.R;
import com.raltedex.live.module.bty.adapter.BeautyStickerAdapter;
import com.raltedex.live.module.bty.download.StickerDownloader;
import com.raltedex.live.module.bty.event.StickerHolder;
import com.raltedex.live.module.bty.model.BeautyStickerModel;
import com.sd.lib.selectmanager.SelectManager;
import com.sd.lib.utils.extend.FSyncMap;
import com.sd.lib.views.FRecyclerView;

import java.util.List;

public class BeautyStickerTabView<T extends BeautyStickerModel> extends com.sd.libcore.view.FAppView
{
    private FRecyclerView recyclerView;

    private BeautyStickerAdapter<T> adapter;
    private StickerCallback<T> callback;

    /**
     * Maps each download link to the last position bound for it; filled in onBindData and cleared
     * in setData, so two stickers with the same link keep only the later position.
     */
    private final FSyncMap<String, Integer> downloadPositions = new FSyncMap<>();
    /**
     * A sticker not bound since the last setData has no entry, so its event redraws nothing.
     */
    private final com.sd.lib.eventbus.FEventObserver<StickerHolder> downloadListener = new com.sd.lib.eventbus.FEventObserver<StickerHolder>()
    {
        @Override
        public void onEvent(StickerHolder holder)
        {
            final BeautyStickerModel sticker = holder.sticker;
            final Integer position = downloadPositions.get(sticker.getDownload_link());
            if (position != null)
            {
                getAdapter().notifyItemViewChanged(position);
            }
        }
    }.setLifecycle(this);

    public BeautyStickerTabView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setContentView(R.layout.bty_view_beauty_sticker_tab);
        recyclerView = (FRecyclerView) findViewById(R.id.rv_content);

        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

        recyclerView.setLinearLayoutManager(RecyclerView.HORIZONTAL);
        recyclerView.setAdapter(getAdapter());
    }

    public void setCallback(StickerCallback<T> callback)
    {
        this.callback = callback;
    }

    /**
     * Public and lazily created, so callers reach the same adapter the list shows.
     */
    public BeautyStickerAdapter<T> getAdapter()
    {
        if (adapter == null)
        {
            adapter = new BeautyStickerAdapter<T>()
            {
                @Override
                public void onBindData(com.sd.lib.adapter.e.FItemViewHolder<T> holder, int position, T item)
                {
                    if (item != null)
                    {
                        // Null items are skipped, and the entry is stored before super binds the
                        // row.
                        downloadPositions.put(item.getDownload_link(), position);
                    }
                    super.onBindData(holder, position, item);
                }
            };
            adapter.setItemClickCallback(new com.sd.lib.adapter.callback.ItemClickCallback<T>()
            {
                @Override
                public void onItemClick(int i, T model, View v)
                {
                    // Reset items are selectable in any state.
                    if (model.isReset())
                    {
                        adapter.getSelectManager().b(model);
                    } else
                    {
                        // Only states 3 and 0 react to a click; any other state is ignored.
                        switch (model.getState())
                        {
                            case 3:
                                adapter.getSelectManager().b(model);
                                break;

                            case 0:
                                // A new StickerDownloader is started on each click while the item
                                // stays in state 0.
                                new StickerDownloader(model).start();
                                break;
                        }
                    }
                }
            });
            adapter.setItemLongClickCallback(new com.sd.lib.adapter.callback.ItemLongClickCallback<T>()
            {
                @Override
                public boolean onItemLongClick(int i, T item, View v)
                {
                    // Deletion is offered only for items in state 3.
                    if (item.getState() == 3)
                    {
                        confirmDelete(item);
                    }
                    return false;
                }
            });
            // Only selections are forwarded; deselection does nothing here, and the model's flag
            // is not touched, unlike in the tab views with seek bars.
            adapter.getSelectManager().a(new SelectManager.a<T>()
            {
                @Override
                public void a(boolean isSelected, T model)
                {
                    if (isSelected)
                    {
                        if (callback != null)
                        {
                            callback.onSelected(model);
                        }
                    }
                }
            });
        }
        return adapter;
    }

    /**
     * On confirm, the sticker's file is deleted and every row is redrawn so the changed state
     * shows; the cancel path is not overridden.
     */
    private void confirmDelete(BeautyStickerModel model)
    {
        final com.sd.lib.dialogview.impl.FDialogConfirmView dialog = new com.sd.lib.dialogview.impl.FDialogConfirmView(getActivity());
        dialog.setTextContent("确定要删除贴纸：" + model.getName() + "？");
        dialog.setCallback(new com.sd.lib.dialogview.FConfirmDialogView.Callback()
        {
            @Override
            public void onClickConfirm(View v, com.sd.lib.dialogview.FConfirmDialogView dialog)
            {
                super.onClickConfirm(v, dialog);
                model.deleteStickerFile();
                getAdapter().notifyDataSetChanged();
            }
        });
        dialog.getDialoger().showDialog();
    }

    /**
     * Old positions are dropped before the new data goes in, since they belong to the previous
     * list. A non-empty list then passes index 0 to the select manager, while a null or empty list
     * leaves it as is.
     */
    public void setData(List<T> list)
    {
        downloadPositions.clear();
        getAdapter().getDataHolder().a(list);
        if (list != null && list.size() > 0)
        {
            getAdapter().getSelectManager().a(0);
        }
    }

    /**
     * Rebinds all rows when the view is attached again with data, which also refills
     * downloadPositions through onBindData.
     */
    @Override
    protected void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        if (getAdapter().getDataHolder().size() > 0)
        {
            getAdapter().notifyDataSetChanged();
        }
    }

    public interface StickerCallback<T>
    {
        void onSelected(T model);
    }
}
