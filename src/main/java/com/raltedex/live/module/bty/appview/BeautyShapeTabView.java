/*
 * Shows shape models in a horizontal list above a seek bar that edits the selected model's
 * progress. A click reaches the select manager only when ShapeCallback.shouldSelect approves it.
 * The selection callback then copies the flag into the model, passes the model's max, min and
 * progress to the seek layout, sets the progress bar and seek bar visibility, makes the model
 * current and calls onSelected. Moving the seek bar writes the progress into the current model,
 * refreshes its row and calls onProgressChanged.
 */
package com.raltedex.live.module.bty.appview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.raltedex.live.module.bty.R;
import com.raltedex.live.module.bty.adapter.BeautyShapeAdapter;
import com.raltedex.live.module.bty.model.BeautyShapeModel;
import com.sd.lib.progress.pgb.FProgressBar;
import com.sd.lib.progress.seek.FSeekLayout;
import com.sd.lib.progress.seek.SeekLayout;
import com.sd.lib.selectmanager.SelectManager;
import com.sd.lib.views.FRecyclerView;

import java.util.List;

public class BeautyShapeTabView<T extends BeautyShapeModel> extends com.sd.libcore.view.FControlView
{
    private FSeekLayout seekLayout;
    private FProgressBar progressBar;
    private FRecyclerView recyclerView;

    private BeautyShapeAdapter<T> adapter;
    /**
     * Single optional callback; each use checks it for null, and with none set a click selects
     * nothing.
     */
    private ShapeCallback<T> callback;

    /**
     * Shared by both listeners; null until the first selection and while a new one is loaded.
     */
    private T selectedModel;

    public BeautyShapeTabView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setContentView(R.layout.bty_view_beauty_tab);
        seekLayout = (FSeekLayout) findViewById(R.id.view_seek_layout);
        progressBar = (FProgressBar) findViewById(R.id.pgb_progress);
        recyclerView = (FRecyclerView) findViewById(R.id.rv_content);

        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        recyclerView.setLinearLayoutManager(RecyclerView.HORIZONTAL);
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
                // Dropping events while selectedModel is null keeps values passed during a
                // selection change from being written into the previous model.
                if (selectedModel != null)
                {
                    selectedModel.setProgress(progress);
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
                // Applied whatever isSelected is, so a model reported as deselected has its flag
                // cleared.
                model.setSelected(isSelected);
                if (isSelected)
                {
                    selectedModel = null;
                    seekLayout.a(model.getMaxProgress());
                    seekLayout.b(model.getMinProgress());
                    seekLayout.c(model.getProgress());

                    // Only a range that spans zero passes 0 to the progress bar, e.g. min -50 and
                    // max 50; min 0 and max 100 passes null.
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

                    // Assigned only after the seek layout has the new values.
                    selectedModel = model;
                    if (callback != null)
                    {
                        callback.onSelected(model);
                    }
                }
            }
        });
    }

    public void setCallback(ShapeCallback<T> callback)
    {
        this.callback = callback;
    }

    /**
     * After the data is replaced, a non-negative index from the select manager is passed to the
     * recycler view; a negative one leaves the list unscrolled.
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

    private BeautyShapeAdapter<T> getAdapter()
    {
        if (adapter == null)
        {
            adapter = new BeautyShapeAdapter<>();
            adapter.setItemClickCallback(new com.sd.lib.adapter.callback.ItemClickCallback<T>()
            {
                @Override
                public void onItemClick(int i, T item, View v)
                {
                    if (callback != null)
                    {
                        // The callback can veto a click; a vetoed or callback-less click leaves
                        // the selection unchanged.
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

    public interface ShapeCallback<T>
    {
        boolean shouldSelect(T model);

        void onSelected(T model);

        void onProgressChanged(T model);
    }
}
