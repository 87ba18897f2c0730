/*
 * Binds BeautyShapeModel items into the bty_item_beauty_filter layout, with selection held by a
 * FAdapterDataSelectManager over this adapter. Each bind chooses between the model's image and its
 * progress number, and clicks go to notifyItemClick.
 */
package com.raltedex.live.module.bty.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.raltedex.live.module.bty.R;
import com.raltedex.live.module.bty.appview.BeautyItemView;
import com.raltedex.live.module.bty.model.BeautyShapeModel;
import com.sd.lib.adapter.FSimpleItemRecyclerAdapter;
import com.sd.lib.selectmanager.SelectManager;

public class BeautyShapeAdapter<T extends BeautyShapeModel> extends FSimpleItemRecyclerAdapter<T>
{
    private final SelectManager<T> selectManager = new com.sd.lib.adapter.d.FAdapterDataSelectManager<>(this);

    public BeautyShapeAdapter()
    {
        super();

        // The callback receives models through its a method. For any model whose isSelected() is
        // true, it calls the manager's a(model, true).
        getSelectManager().a(new SelectManager.b<T>()
        {
            @Override
            public void a(T model)
            {
                if (model.isSelected())
                {
                    getSelectManager().a(model, true);
                }
            }
        });
    }

    public SelectManager<T> getSelectManager()
    {
        return selectManager;
    }

    @Override
    public int getLayoutId(ViewGroup viewGroup, int viewType)
    {
        return R.layout.bty_item_beauty_filter;
    }

    @Override
    public void onBindData(com.sd.lib.adapter.e.FItemViewHolder<T> holder, int position, final T model)
    {
        final BeautyItemView view = holder.findViewById(R.id.view_beauty_item);

        final boolean isItemSelected = getSelectManager().a(model);

        view.tv_name.setText(model.getFormatName());
        view.tv_progress.setText(String.valueOf(model.getProgress()));
        view.setSelected(isItemSelected);
        // Progress starts hidden so a recycled row keeps no number from its previous model.
        view.tv_progress.setVisibility(View.GONE);

        // Reset models always show their own image, whatever the manager returned. Only a
        // non-reset model for which a(model) returned true shows the progress number; for example,
        // progress 30 shows the text 30 and no image.
        if (model.isReset())
        {
            view.iv_image.setVisibility(View.VISIBLE);
            view.iv_image.setImageResource(model.getImageResId());
            view.tv_progress.setVisibility(View.GONE);
        } else
        {
            if (isItemSelected)
            {
                view.iv_image.setImageResource(0);
                view.tv_progress.setVisibility(View.VISIBLE);
                view.iv_image.setVisibility(View.GONE);
            } else
            {
                view.iv_image.setImageResource(model.getImageResId());
                view.tv_progress.setVisibility(View.GONE);
                view.iv_image.setVisibility(View.VISIBLE);
            }
        }

        // The listener is replaced on every bind so a reused row reports the model it now shows.
        holder.itemView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                notifyItemClick(model, v);
            }
        });
    }
}
