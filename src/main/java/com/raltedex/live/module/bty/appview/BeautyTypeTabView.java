/*
 * Shows type models in a horizontal list above a seek bar for the selected model's progress.
 * TypeCallback.shouldSelect decides whether a clicked item goes to the select manager. Once an
 * item is selected, its flag is set, its max, min and progress are passed to the seek layout, and
 * the seek bar is shown or hidden. The item then becomes the model the seek bar writes to before
 * onSelected is called. Each seek bar change stores the progress in that model, redraws its row
 * and calls onProgressChanged.
 */
package com.raltedex.live.module.bty.appview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.raltedex.live.module.bty.R;
import com.raltedex.live.module.bty.adapter.BeautyTypeAdapter;
import com.raltedex.live.module.bty.model.BeautyTypeModel;
import com.sd.lib.progress.pgb.FProgressBar;
import com.sd.lib.progress.seek.FSeekLayout;
import com.sd.lib.progress.seek.SeekLayout;
import com.sd.lib.selectmanager.SelectManager;
import com.sd.lib.views.FRecyclerView;

import java.util.List;

public abstract class BeautyTypeTabView<T extends BeautyTypeModel> extends com.sd.libcore.view.FControlView
{
    private FSeekLayout seekLayout;
    private FProgressBar progressBar;
    private FRecyclerView recyclerView;

    private BeautyTypeAdapter<T> adapter;
    /**
     * Optional; every call site checks for null, and without it clicks never select.
     */
    private TypeCallback<T> callback;

    /**
     * The model that seek bar changes are written to; cleared at the start of each selection and
     * set at its end.
     */
    private T selectedModel;

    public BeautyTypeTabView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setContentView(R.layout.bty_view_beauty_tab);
        seekLayout = (FSeekLayout) findViewById(R.id.view_seek_layout);
        progressBar = (FProgressBar) findViewById(R.id.pgb_progress);
        recyclerView = (FRecyclerView) findViewById(R.id.rv_content);

        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        recyclerView.setLinearLayoutManager(RecyclerView.HORIZONTAL);
        // The adapter is created here through getAdapter, before initListeners registers on its
        // select manager.
        recyclerView.setAdapter(getAdapter());

        initListeners();
    }

    private void initListeners()
    {
        seekLayout.setOnProgressChangeCallback(new SeekLayout.a()
        {
            @Override
            public void a(SeekLayout seekLayout, int progress, boolean fromUser)
            {
                // Null here means no selection yet or a selection in progress; such events are
                // dropped.
                if (selectedModel != null)
                {
                    selectedModel.setProgress(progress);
                    // Only the edited row is redrawn, found by looking the model up in the
                    // adapter's data.
                    getAdapter().notifyItemChanged(getAdapter().getDataHolder().c(selectedModel));
                    if (callback != null)
                    {
                        callback.onProgressChanged(selectedModel);
                    }
                }
            }
        });

        getAdapter().getSelectManager().a(new SelectManager.a<T>()
        {
            @Override
            public void a(boolean isSelected, T model)
            {
                // The flag follows isSelected in both directions, so a deselected model is cleared
                // too.
                model.setSelected(isSelected);
                if (isSelected)
                {
                    selectedModel = null;
                    seekLayout.a(model.getMaxProgress());
                    seekLayout.b(model.getMinProgress());
                    seekLayout.c(model.getProgress());

                    // 0 is passed only for ranges that span zero, e.g. min -100 and max 100; a
                    // range of 0 to 100 passes null.
                    if (model.getMinProgress() < 0 && model.getMaxProgress() > 0)
                    {
                        progressBar.a(0);
                    } else
                    {
                        progressBar.a(null);
                    }

                    // Reset items hide the seek bar; all others show it.
                    if (model.isReset())
                    {
                        seekLayout.setVisibility(GONE);
                    } else
                    {
                        seekLayout.setVisibility(VISIBLE);
                    }

                    selectedModel = model;
                    if (callback != null)
                    {
                        callback.onSelected(model);
                    }
                }
            }
        });
    }

    public void setCallback(TypeCallback<T> callback)
    {
        this.callback = callback;
    }

    /**
     * Replaces the adapter data, then passes a non-negative index from the select manager to the
     * recycler view; a negative index means no scroll.
     */
    public void setData(List<T> list)
    {
        getAdapter().getDataHolder().a(list);

        final int index = getAdapter().getSelectManager().b();
        if (index >= 0)
        {
            recyclerView.g(index); //当前选中的
        }
    }

    private BeautyTypeAdapter<T> getAdapter()
    {
        if (adapter == null)
        {
            adapter = new BeautyTypeAdapter<>();
            adapter.setItemClickCallback(new com.sd.lib.adapter.callback.ItemClickCallback<T>()
            {
                @Override
                public void onItemClick(int i, T item, View v)
                {
                    if (callback != null)
                    {
                        // A refused or callback-less click leaves the selection as it was.
                        if (callback.shouldSelect(item))
                        {
                            adapter.getSelectManager().b(item);
                        }
                    }
                }
            });
        }
        return adapter;
    }

    public interface TypeCallback<T>
    {
        boolean shouldSelect(T model);

        void onSelected(T model);

        void onProgressChanged(T model);
    }
}
