package com.raltedex.live.module.bty.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.raltedex.live.module.bty.R;
import com.raltedex.live.module.bty.appview.BeautyItemView;
import com.raltedex.live.module.bty.model.BeautyTypeModel;
import com.sd.lib.adapter.FSimpleItemRecyclerAdapter;
import com.sd.lib.selectmanager.SelectManager;

/**
 * Shares the filter layout. A reset item always shows its image, and a chosen non-reset item shows
 * its progress number in place of the image.
 */
public class BeautyTypeAdapter<T extends BeautyTypeModel> extends FSimpleItemRecyclerAdapter<T>
{
    private final SelectManager<T> selectManager = new com.sd.lib.adapter.d.FAdapterDataSelectManager<>(this);

    public BeautyTypeAdapter()
    {
        super();

        // Marks in the manager any model this callback receives that reports isSelected().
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
        view.setSelected(getSelectManager().a(model));
        // Starts hidden on each bind because rows are reused.
        view.tv_progress.setVisibility(View.GONE);

        if (model.isReset())
        {
            view.iv_image.setVisibility(View.VISIBLE);
            view.iv_image.setImageResource(model.getImageResId());
            view.tv_progress.setVisibility(View.GONE);
        } else
        {
            if (isItemSelected)
            {
                // Resource 0 drops the old image before the view is hidden.
                view.iv_image.setImageResource(0);
                view.iv_image.setVisibility(View.GONE);
                view.tv_progress.setVisibility(View.VISIBLE);
            } else
            {
                view.iv_image.setVisibility(View.VISIBLE);
                view.iv_image.setImageResource(model.getImageResId());
                view.tv_progress.setVisibility(View.GONE);
            }
        }

        // Set again on every bind so a recycled row forwards its current model.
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
