/*
 * Shows gift burst options in a dialog anchored to the bottom-end corner and reports a tapped
 * entry through ItemCallback. The list passed to the constructor is bound to the adapter once.
 * Each row shows the entry's count and name, with a divider on every row except the last. The
 * callback can be set after construction, because rows read the field only when tapped.
 */
package com.raltedex.live.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.raltedex.live.R;
import com.raltedex.live.model.LiveGiftModel;
import com.sd.lib.adapter.FSimpleRecyclerAdapter;
import com.sd.lib.adapter.viewholder.FRecyclerViewHolder;
import com.sd.lib.dialoger.impl.FDialoger;
import com.sd.lib.views.FRecyclerView;
import com.lorvelia.supreme.sdk.utils.DimenUtils;

import java.util.List;

public class LiveGiftBurstDialog extends FDialoger
{
    private List<LiveGiftModel.BurstBean> mList;
    private ItemCallback itemCallback;


    public LiveGiftBurstDialog(Activity activity,List<LiveGiftModel.BurstBean> list) {
        super(activity, R.style.lib_dialoger_default);
        setPadding(0, 0, 0, 0);
        this.mList = list;
        setGravity(Gravity.BOTTOM | Gravity.END);
        setContentView(R.layout.dialog_gift_burst);

        // Margins are applied only when the content view's layout params support them, giving 45dp
        // from the bottom and 50dp from the right edge.
        ViewGroup.LayoutParams layoutParams = getContentView().getLayoutParams();
        if (layoutParams instanceof ViewGroup.MarginLayoutParams)
        {
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
            marginLayoutParams.bottomMargin = DimenUtils.dp2px(45);
            marginLayoutParams.rightMargin = DimenUtils.dp2px(50);
        }
        rv_content = findViewById(R.id.rv_gift_burst);

        rv_content.setAdapter(mAdapter);
        // The adapter field is initialized before this constructor body runs, so it is ready here;
        // the list is set once by reference.
        mAdapter.getDataHolder().setData(mList);
    }

    private FRecyclerView rv_content;

    public void setOnClickItemCallback(ItemCallback itemCallback) {
        this.itemCallback = itemCallback;
    }

    public interface ItemCallback{
         void onClickItem(LiveGiftModel.BurstBean data);
    }

    private final FSimpleRecyclerAdapter<LiveGiftModel.BurstBean> mAdapter = new FSimpleRecyclerAdapter<LiveGiftModel.BurstBean>() {
        @Override
        public int getLayoutId(ViewGroup parent, int viewType)
        {
            return R.layout.item_gift_burst;
        }

        @Override
        public void onBindData(FRecyclerViewHolder<LiveGiftModel.BurstBean> holder, int position, final LiveGiftModel.BurstBean model)
        {
            TextView tvBurstSum = holder.get(R.id.tv_gift_burst_sum);
            TextView tvBurstName = holder.get(R.id.tv_gift_burst_name);
            View view_line = holder.findViewById(R.id.view_line);

            // The divider is hidden only on the last row, so with 3 items position 2 hides it.
            // Rows are recycled, so the visible case must also be set explicitly.
            if(position==getItemCount()-1){
                view_line.setVisibility(View.GONE);
            }else{
                view_line.setVisibility(View.VISIBLE);
            }

            tvBurstSum.setText(model.getNum());
            tvBurstName.setText(model.getName());

            // The listener captures this row's model, and a null callback makes the tap do
            // nothing.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view)
                {
                    if(itemCallback!=null){
                        itemCallback.onClickItem(model);
                    }
                }
            });
        }
    };
}
