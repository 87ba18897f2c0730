/*
 * Binds transaction-notification rows: sender avatar and name, date, and content that expands or
 * collapses on tap. Each bind measures the content to decide whether the arrow shows, then applies
 * the model's flag, which holds the expanded state, so a recycled view is restored to the right
 * mode. Taps flip the flag and update the views directly without a rebind.
 */
package com.raltedex.live.module.msg.adapter;

import android.app.Activity;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.raltedex.live.module.common.image.HeadImageOptions;
import com.raltedex.live.module.msg.R;
import com.raltedex.live.module.msg.model.ShopMessageGetListDataListItemModel;
import com.sd.lib.adapter.FAdapter;
import com.sd.lib.adapter.viewholder.FRecyclerViewHolder;
import com.sd.lib.context.ContextHolder;
import com.sd.lib.utils.ViewUtils;
import com.sd.lib.utils.display.DensityUtils;

/**
 * 交易通知适配器
 */
public class TradeAdapter extends FAdapter<ShopMessageGetListDataListItemModel>
{

    public TradeAdapter(Activity activity)
    {
        super(activity);
    }

    @Override
    public int getLayoutId(ViewGroup parent, int position)
    {
        return R.layout.msg_item_trade;
    }

    @Override
    public void onBindData(FRecyclerViewHolder<ShopMessageGetListDataListItemModel> holder, int position, final ShopMessageGetListDataListItemModel model)
    {
        ImageView civ_head_image = holder.get(R.id.civ_head_image);
        ImageView civ_v_icon = holder.get(R.id.civ_v_icon);
        TextView tv_nick_name = holder.get(R.id.tv_nick_name);
        TextView tv_time = holder.get(R.id.tv_time);
        final TextView tv_content = holder.get(R.id.tv_content);
        final ImageView iv_arrow_down = holder.get(R.id.iv_arrow_down);

        // The badge view is hidden for every row in this list.
        ViewUtils.setVisibility(civ_v_icon, View.GONE);
        Glide.with(ContextHolder.get()).load(model.getSend_user_avatar()).apply(new HeadImageOptions()).into(civ_head_image);

        tv_nick_name.setText(model.getSend_user_name());

        // A new Paint at the TextView's current text size measures the content's width on a single
        // unwrapped line.
        Paint pFont = new Paint();
        pFont.setTextSize(tv_content.getTextSize());

        tv_time.setText(model.getCreate_date());
        tv_content.setText(model.getContent());

        //文字大于1行时才显示下拉
        if (pFont.measureText(tv_content.getText().toString()) > (DensityUtils.getScreenWidth() - DensityUtils.dp2px(84.0F)))
        {
            // Reached only when the measured width exceeds screen width minus 84dp. On a 1080px
            // screen at density 3 the limit is 1080 - 252 = 828px, so 900px of text shows the
            // arrow and 800px hides it.
            ViewUtils.setVisibility(iv_arrow_down, View.VISIBLE);
        } else
        {
            ViewUtils.setVisibility(iv_arrow_down, View.GONE);
        }

        // The flag is the source of truth on every bind: false means single line with a down
        // arrow, and true means full text with an up arrow.
        if (!model.isFlag())
        {
            tv_content.setSingleLine(true);
            iv_arrow_down.setImageResource(R.drawable.ic_arrow_down_gray);
        } else
        {
            tv_content.setSingleLine(false);
            iv_arrow_down.setImageResource(R.drawable.ic_arrow_up_gray);
        }

        // The listener covers the whole row, so taps toggle the state even when the arrow is
        // hidden.
        holder.itemView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (!model.isFlag())
                {
                    // Storing the state on the model keeps the expansion after the row is recycled
                    // and bound again.
                    model.setFlag(true);
                    tv_content.setSingleLine(false);
                    tv_content.setText(model.getContent());
                    iv_arrow_down.setImageResource(R.drawable.ic_arrow_up_gray);
                } else
                {
                    model.setFlag(false);
                    tv_content.setSingleLine(true);
                    iv_arrow_down.setImageResource(R.drawable.ic_arrow_down_gray);
                }
            }
        });
    }
}
