/*
 * Shows a gift's burst options in a dialog anchored at the bottom end and passes a tapped option
 * to an optional listener. The constructor sets the gravity, inflates the layout, adds bottom and
 * right margins when the content view's layout params support them, then attaches the adapter and
 * gives it the list. The adapter is a field initializer, so it already exists when the constructor
 * body uses it. Selecting an option does not close the dialog.
 */
package com.raltedex.live.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.raltedex.live.R;
import com.raltedex.live.model.LiveGiftModel;
import com.sd.lib.views.FRecyclerView;

import java.util.List;

public class GiftBurstDialog extends com.sd.lib.dialoger.b.FLifecycleDialoger
{

    private FRecyclerView recyclerView;
    private List<LiveGiftModel.BurstBean> bursts;
    private OnBurstSelectedListener listener;

    public GiftBurstDialog(Activity context, List<LiveGiftModel.BurstBean> bursts)
    {
        super(context, R.style.lib_dialoger_default);
        setPadding(0, 0, 0, 0);
        this.bursts = bursts;
        setGravity(Gravity.BOTTOM | Gravity.END);
        setContentView(R.layout.dialog_gift_burst);
        ViewGroup.LayoutParams params = getContentView().getLayoutParams();
        // The margins are only applied when the content's layout params are margin params;
        // otherwise the content sits with no extra offset.
        if (params instanceof ViewGroup.MarginLayoutParams)
        {
            ViewGroup.MarginLayoutParams mp = (ViewGroup.MarginLayoutParams)params;
            mp.bottomMargin = com.lorvelia.supreme.sdk.utils.DimenUtils.dp2px(45);
            mp.rightMargin = com.lorvelia.supreme.sdk.utils.DimenUtils.dp2px(50);
        }

        recyclerView = (FRecyclerView) findView(R.id.rv_gift_burst);
        recyclerView.setAdapter(adapter);

        adapter.getDataHolder().a(bursts);
    }

    private final com.sd.lib.adapter.FSimpleItemRecyclerAdapter<LiveGiftModel.BurstBean> adapter = new com.sd.lib.adapter.FSimpleItemRecyclerAdapter<LiveGiftModel.BurstBean>()
    {
        @Override
        public int getLayoutId(ViewGroup parent, int viewType)
        {
            return R.layout.item_gift_burst;
        }

        @Override
        public void onBindData(com.sd.lib.adapter.e.FItemViewHolder<LiveGiftModel.BurstBean> holder, int position, final LiveGiftModel.BurstBean item)
        {
            TextView tvSum = (TextView) holder.findViewById(R.id.tv_gift_burst_sum);
            TextView tvName = (TextView) holder.findViewById(R.id.tv_gift_burst_name);

            View lineView = holder.findViewById(R.id.view_line);
            // The divider is hidden only on the last row. For example, with three items, rows 0
            // and 1 show it and row 2 hides it. The visible branch is needed because recycled rows
            // may have been hidden earlier.
            if (position == getItemCount() - 1)
            {
                lineView.setVisibility(View.GONE);
            } else {
                lineView.setVisibility(View.VISIBLE);
            }

            tvSum.setText(item.getNum());
            tvName.setText(item.getName());
            holder.itemView.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // The listener is read at click time, so it can be set after the dialog is
                    // built. With none set, a tap does nothing.
                    if (listener != null)
                    {
                        listener.onBurstSelected(item);
                    }
                }
            });
        }
    };

    public void setListener(OnBurstSelectedListener listener)
    {
        this.listener = listener;
    }

    public interface OnBurstSelectedListener
    {
        void onBurstSelected(LiveGiftModel.BurstBean burst);
    }
}
