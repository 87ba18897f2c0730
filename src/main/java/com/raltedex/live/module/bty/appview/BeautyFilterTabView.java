/*
 * Shows filter models in a horizontal list above a seek bar that edits the selected model. A click
 * hands the model to the adapter's select manager, whose callback copies the selected flag into
 * the model. On selection, that callback also passes the model's max, min and progress to the seek
 * layout, sets the progress bar and seek bar visibility, makes the model current and notifies
 * every SelectionCallback. Moving the seek bar writes the progress into the current model,
 * refreshes its row and notifies the listeners again. selectedModel is the state the two callbacks
 * share.
 */
package com.raltedex.live.module.bty.appview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.raltedex.live.module.bty.R;
import com.raltedex.live.module.bty.adapter.BeautyFilterAdapter;
import com.raltedex.live.module.bty.model.BeautyFilterModel;
import com.sd.lib.progress.pgb.FProgressBar;
import com.sd.lib.progress.seek.FSeekLayout;
import com.sd.lib.progress.seek.SeekLayout;
import com.sd.lib.selectmanager.SelectManager;
import com.sd.lib.views.FRecyclerView;

import java.util.List;

public abstract class BeautyFilterTabView<T extends BeautyFilterModel> extends com.sd.libcore.view.FControlView
{
    private FSeekLayout seekLayout;
    private FProgressBar progressBar;
    private FRecyclerView recyclerView;

    private BeautyFilterAdapter<T> adapter;
    /**
     * Listeners added through addCallback; each one gets both selection and progress events.
     */
    private final com.sd.lib.holder.a.ObjectsHolder<SelectionCallback<T>> listeners = new com.sd.lib.holder.a.FObjectsHolder<>();

    /**
     * Null until the first selection, and briefly null while a new selection is loaded into the
     * seek layout.
     */
    private T selectedModel;

    public BeautyFilterTabView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setContentView(R.layout.bty_view_beauty_tab);
        seekLayout = (FSeekLayout) findViewById(R.id.view_seek_layout);
        progressBar = (FProgressBar) findViewById(R.id.pgb_progress);
        recyclerView = (FRecyclerView) findViewById(R.id.rv_content);

        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        recyclerView.setLinearLayoutManager(RecyclerView.HORIZONTAL);
        // getAdapter creates the adapter on first use, so the select manager exists when
        // initListeners registers with it.
        recyclerView.setAdapter(getAdapter());

        initListeners();
    }

    private void initListeners()
    {
        seekLayout.setOnProgressChangeCallback(new SeekLayout.a()
        {
            @Override
            public void a(SeekLayout seekLayout, final int progress, boolean fromUser)
            {
                // Progress events with no current model are dropped, including any fired while the
                // selection callback passes new values to the seek layout, so they never land in
                // the previous model.
                if (selectedModel != null)
                {
                    selectedModel.setProgress(progress);
                    // The row index comes from the adapter's data holder for this model, so only
                    // its row is redrawn.
                    getAdapter().notifyItemChanged(getAdapter().getDataHolder().c(selectedModel));

                    listeners.foreach(new com.sd.lib.holder.a.ObjectsHolder.ItemIterator<SelectionCallback<T>>()
                    {
                        @Override
                        public boolean next(SelectionCallback<T> item)
                        {
                            item.onProgressChanged(selectedModel);
                            return false;
                        }
                    });
                }
            }
        });

        getAdapter().getSelectManager().a(new SelectManager.a<T>()
        {
            @Override
            public void a(boolean isSelected, final T model)
            {
                // The model's own flag follows the select manager on both selection and
                // deselection.
                model.setSelected(isSelected);
                if (isSelected)
                {
                    selectedModel = null;
                    seekLayout.a(model.getMaxProgress());
                    seekLayout.b(model.getMinProgress());
                    seekLayout.c(model.getProgress());

                    // 0 goes to the progress bar only when the range spans zero, e.g. min -100 and
                    // max 100; a range of 0 to 100 passes null.
                    if (model.getMinProgress() < 0 && model.getMaxProgress() > 0)
                    {
                        progressBar.a(0);
                    } else
                    {
                        progressBar.a(null);
                    }

                    // Reset items hide the seek bar; every other item shows it.
                    if (model.isReset())
                    {
                        seekLayout.setVisibility(GONE);
                    } else
                    {
                        seekLayout.setVisibility(VISIBLE);
                    }

                    // Set only after the seek layout has the new values, so later progress events
                    // apply to this model.
                    selectedModel = model;
                    listeners.foreach(new com.sd.lib.holder.a.ObjectsHolder.ItemIterator<SelectionCallback<T>>()
                    {
                        @Override
                        public boolean next(SelectionCallback<T> item)
                        {
                            item.onSelected(model);
                            return false;
                        }
                    });
                }
            }
        });
    }

    public void addCallback(SelectionCallback<T> callback)
    {
        listeners.add(callback);
    }

    /**
     * Hands the list to the adapter, then passes a non-negative index from the select manager on
     * to the recycler view; a negative one leaves the list where it is.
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

    /**
     * A model not in the adapter's data gives a negative index and is ignored; otherwise its index
     * goes to the select manager and then to the recycler view.
     */
    public void notifyModelChanged(T model)
    {
        final int index = getAdapter().getDataHolder().c(model);
        if (index >= 0)
        {
            getAdapter().getSelectManager().a(index);
            recyclerView.g(index);
        }
    }

    /**
     * Created once and reused; its click callback passes every clicked model to the select
     * manager, with no shouldSelect check as in the shape and type tabs.
     */
    private BeautyFilterAdapter<T> getAdapter()
    {
        if (adapter == null)
        {
            adapter = new BeautyFilterAdapter<>();
            adapter.setItemClickCallback(new com.sd.lib.adapter.callback.ItemClickCallback<T>()
            {
                @Override
                public void onItemClick(int i, T model, View v)
                {
                    adapter.getSelectManager().b(model);
                }
            });
        }
        return adapter;
    }

    public interface SelectionCallback<T>
    {
        void onSelected(T model);

        void onProgressChanged(T model);
    }
}
