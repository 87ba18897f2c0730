/*
 * Binds BeautyStickerModel items into the bty_item_beauty_sticker layout and forwards both clicks
 * and long clicks. Each bind hides the download icon and info text, then shows view_selected only
 * when the manager's a(model) returns true. Next it either sets the fixed reset drawable, or loads
 * the model's image and reveals at most one download indicator chosen by getState(). No callback
 * is registered on this adapter's FAdapterDataSelectManager.
 */
package com.raltedex.live.module.bty.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.raltedex.live.module.bty.R;
import com.raltedex.live.module.bty.model.BeautyStickerModel;
import com.raltedex.live.module.common.image.ImageLoader;
import com.sd.lib.adapter.FSimpleItemRecyclerAdapter;
import com.sd.lib.selectmanager.SelectManager;

public class BeautyStickerAdapter<T extends BeautyStickerModel> extends FSimpleItemRecyclerAdapter<T>
{
    private final SelectManager<T> selectManager = new com.sd.lib.adapter.d.FAdapterDataSelectManager<>(this);

    public SelectManager<T> getSelectManager()
    {
        return selectManager;
    }

    @Override
    public int getLayoutId(ViewGroup viewGroup, int viewType)
    {
        return R.layout.bty_item_beauty_sticker;
    }

    @Override
    public void onBindData(com.sd.lib.adapter.e.FItemViewHolder<T> holder, int position, final T model)
    {
        final ImageView iv_image = holder.findViewById(R.id.iv_image);
        final ImageView iv_download = holder.findViewById(R.id.iv_download);
        final TextView tv_download_info = holder.findViewById(R.id.tv_download_info);

        final TextView tv_name = holder.findViewById(R.id.tv_name);
        final View view_selected = holder.findViewById(R.id.view_selected);

        // The name is rewritten, and setSelected(true) applied, only when it differs from the text
        // already shown. A null or empty name clears the text instead.
        String txt = model.getName();
        if (!TextUtils.isEmpty(txt))
        {
            if (!txt.equals(tv_name.getText().toString()))
            {
                tv_name.setText(txt);
                tv_name.setSelected(true);
            }
        } else
        {
            tv_name.setText("");
        }

        // Both indicators start hidden so a recycled row keeps none from its previous model.
        iv_download.setVisibility(View.GONE);
        tv_download_info.setVisibility(View.GONE);

        if (getSelectManager().a(model))
        {
            view_selected.setVisibility(View.VISIBLE);
        } else
        {
            view_selected.setVisibility(View.GONE);
        }

        if (model.isReset())
        {
            // Reset models skip the state switch, so both indicators stay hidden.
            iv_image.setImageResource(R.drawable.bty_sticker_reset);
        } else
        {
            ImageLoader.loadImage(model.getImage()).into(iv_image);

            switch (model.getState())
            {
                case 0:
                    iv_download.setVisibility(View.VISIBLE);
                    break;
                case 1:
                    tv_download_info.setVisibility(View.VISIBLE);
                    // Negative progress is shown as 0%: for example, -1 gives 0% and 42 gives 42%.
                    if (model.getProgress() < 0)
                    {
                        tv_download_info.setText("0%");
                    } else
                    {
                        tv_download_info.setText(model.getProgress() + "%");
                    }
                    break;
                case 2:
                    tv_download_info.setVisibility(View.VISIBLE);
                    tv_download_info.setText("解压中");
                    break;
                // Any other state leaves both indicators hidden.
                default:
                    break;
            }
        }

        holder.itemView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                notifyItemClick(model, v);
            }
        });

        holder.itemView.setOnLongClickListener(new View.OnLongClickListener()
        {
            @Override
            public boolean onLongClick(View v)
            {
                // The value returned by notifyItemLongClick tells Android whether the long click
                // was consumed.
                return notifyItemLongClick(model, v);
            }
        });
    }
}
