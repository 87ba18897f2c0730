/*
 * Binds BeautyFilterModel items into the bty_item_beauty_filter layout and forwards row clicks
 * through notifyItemClick. A FAdapterDataSelectManager built over this adapter holds the selection
 * state. onBindData asks the manager about each model and, from that answer and the model's reset
 * flag, shows either an icon or the progress number.
 */
package com.raltedex.live.module.bty.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.raltedex.live.module.bty.R;
import com.raltedex.live.module.bty.appview.BeautyItemView;
import com.raltedex.live.module.bty.model.BeautyFilterModel;
import com.sd.lib.adapter.FSimpleItemRecyclerAdapter;
import com.sd.lib.selectmanager.SelectManager;

public class BeautyFilterAdapter<T extends BeautyFilterModel> extends FSimpleItemRecyclerAdapter<T>
{
    private final SelectManager<T> selectManager = new com.sd.lib.adapter.d.FAdapterDataSelectManager<>(this);

    public BeautyFilterAdapter()
    {
        super();

        // The callback registered here receives models through its a method. For any model whose
        // own isSelected() is true, it calls the manager's a(model, true).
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

        // This boolean and isReset() pick one of four cases. Reset and true shows the
        // bty_ic_beauty_selected drawable; reset and false shows the model's image. Non-reset and
        // true hides the image and shows the progress number; non-reset and false shows the
        // model's image.
        final boolean isItemSelected = getSelectManager().a(model);

        view.tv_name.setText(model.getFormatName());
        view.tv_progress.setText(String.valueOf(model.getProgress()));
        view.setSelected(getSelectManager().a(model));
        // Progress starts hidden so a recycled row keeps no number from its previous model; only
        // one branch below shows it again.
        view.tv_progress.setVisibility(View.GONE);

        if (model.isReset())
        {
            if (isItemSelected)
            {
                view.iv_image.setImageResource(R.drawable.bty_ic_beauty_selected);
                view.tv_progress.setVisibility(View.GONE);
                view.iv_image.setVisibility(View.VISIBLE);
            } else
            {
                view.iv_image.setImageResource(model.getImageResId());
                view.tv_progress.setVisibility(View.GONE);
                view.iv_image.setVisibility(View.VISIBLE);
            }
        } else
        {
            if (isItemSelected)
            {
                view.iv_image.setImageResource(0);
                view.iv_image.setVisibility(View.GONE);
                view.tv_progress.setVisibility(View.VISIBLE);
            } else
            {
                view.iv_image.setImageResource(model.getImageResId());
                view.iv_image.setVisibility(View.VISIBLE);
                view.tv_progress.setVisibility(View.GONE);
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
