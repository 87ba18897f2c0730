/*
 * Shows promotion cards in a chat screen; each card is either a group to join or a web page to
 * open. The adapter keeps its own copy of the items. The item count chooses between one wide
 * layout for a single item and a smaller layout with rotating colours for several. Group cards
 * show a title, a subtitle and up to three member avatars. A click on a group card joins the group
 * and then opens its conversation; a click on any other card opens the promotion content as a URL
 * in the Rong web view screen.
 */
package com.lorvelia.im.ui.chat;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvelia.im.R;
import com.lorvelia.im.repository.entity.PromotionItem;
import com.lorvelia.im.repository.entity.TGroup;
import com.lorvelia.im.repository.impl.TGroupRepository;
import com.lorvelia.im.repository.remote.TSubscriber;
import com.lorvelia.im.ui.IMRouter;
import com.lorvelia.supreme.sdk.utils.ToastUtils;

import io.rong.imkit.tools.RongWebviewActivity;
import io.rong.imkit.widget.AsyncImageView;

import java.util.ArrayList;
import java.util.List;

public class PromotionItemAdapter extends RecyclerView.Adapter<PromotionItemAdapter.ViewHolder> {

    Context mContext;
    private List<PromotionItem> mPromotionItems;
    /**
     * Background colours for the several-item layout, used in turn by position.
     */
    private final int BG_LIST[] = new int[]{R.drawable.short_yellow, R.drawable.short_green, R.drawable.short_lightblue, R.drawable.short_purple, R.drawable.short_blue};

    public PromotionItemAdapter(Context context, List<PromotionItem> promotionItems) {
        this.mContext = context;
        // Copied so that later changes to the caller's list do not reach the adapter.
        mPromotionItems = new ArrayList<>(promotionItems);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view;
        // The layout depends on the whole list size, not on the row, so all rows of one list share
        // the same layout.
        if (mPromotionItems.size() == 1) {
            view = LayoutInflater.from(mContext).inflate(R.layout.rc_onlyone_item_group, viewGroup, false);
        } else {
            view = LayoutInflater.from(mContext).inflate(R.layout.rc_item_group, viewGroup, false);
        }
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int i) {
        // Kept for the click listener, which reaches the context and the items through it.
        PromotionItemAdapter adapter = this;
        final PromotionItem item = mPromotionItems.get(i);
        viewHolder.groupItemTitle.setText(item.getItemTitle());
        int itemType = item.getItemType();

        // Type 1 is treated as a group card; every other type is treated as a link card.
        if (itemType == 1) {
            viewHolder.tvGotoH5.setVisibility(View.GONE);
            viewHolder.tvIconGoto.setVisibility(View.VISIBLE);
            viewHolder.rlGotoGroup.setVisibility(View.VISIBLE);
            viewHolder.tvGotoGroup.setVisibility(View.VISIBLE);
            viewHolder.tvGotoGroup.setText(item.getSubtitle());
            List<String> headImg = item.getHeadimgUrl();
            // Fills at most the three avatar slots. Extra URLs are ignored, and with fewer URLs
            // the remaining slots are emptied.
            int i1 = 0;
            if (item.getHeadimgUrl()!=null){
                while (i1 < item.getHeadimgUrl().size() && i1 < viewHolder.avatar.length) {
                    viewHolder.avatar[i1].setAvatar(headImg.get(i1), R.drawable.default_avator);
                    i1++;
                }
            }
            // Rows are recycled, so unused slots are cleared to stop an earlier item's avatars
            // from showing.
            while (i1 < viewHolder.avatar.length) {
                viewHolder.avatar[i1].setImageDrawable(null);
                i1++;
            }
        } else {
            viewHolder.tvIconGoto.setVisibility(View.GONE);
            viewHolder.tvGotoH5.setVisibility(View.VISIBLE);
            viewHolder.rlGotoGroup.setVisibility(View.GONE);
            viewHolder.tvGotoGroup.setVisibility(View.GONE);
            viewHolder.tvGotoH5.setText(item.getSubtitle()+" >");
        }
        if (mPromotionItems.size() == 1) {
            viewHolder.rlGroupItem.setBackgroundResource(R.drawable.long_yellow);
        } else {
            // Colours cycle through the five entries, e.g. position 6 gives 6 % 5 = 1, the green
            // background.
            viewHolder.rlGroupItem.setBackgroundResource(BG_LIST[i % 5]);
        }
        viewHolder.rlGroupItem.setOnClickListener((v) -> {
            if (item.getItemType() == 1) {
                // Here the promotion content serves as the group id. The conversation opens only
                // after the join succeeds, and a failure shows the server message.
                TGroupRepository.getInstance().joinGroup(item.getPromotionContent()).subscribe(new TSubscriber<String>() {
                    @Override
                    public void onFail(String msg) {
                        ToastUtils.show(msg);
                    }

                    @Override
                    public void onSuccess(String s) {
                        IMRouter.openGroupConversation(adapter.mContext, item.getPromotionContent(), item.getItemTitle(), null);
                        // Fetches the joined group's data afterwards; the result is not used here.
                        TGroupRepository.getInstance().getGroup(item.getPromotionContent(), true, 2).subscribe(new TSubscriber<TGroup>() {
                            @Override
                            public void onSuccess(TGroup TGroup) {

                            }
                        });
                    }
                });
            } else {
                Intent intent = new Intent(adapter.mContext, RongWebviewActivity.class);
                // Limits the intent to this app's package, so the web view screen that opens is
                // this app's own.
                intent.setPackage(adapter.mContext.getPackageName());
                // Reads the item again by the bound position, which yields the same item captured
                // above.
                intent.putExtra("url", adapter.mPromotionItems.get(i).getPromotionContent());
                adapter.mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mPromotionItems.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView groupItemTitle;
        TextView tvGotoGroup;
        TextView tvGotoH5;
        TextView tvIconGoto;
        /**
         * Three avatar slots, filled from item_avatar1 to item_avatar3 in order.
         */
        AsyncImageView[] avatar = new AsyncImageView[3];
        RelativeLayout rlGotoGroup;
        RelativeLayout rlGroupItem;

        public ViewHolder(View itemView) {
            super(itemView);
            rlGroupItem = itemView.findViewById(R.id.rl_group_item);
            groupItemTitle = itemView.findViewById(R.id.group_item_title);
            rlGotoGroup = itemView.findViewById(R.id.rl_goto_group);
            tvGotoGroup = itemView.findViewById(R.id.tv_goto_group);
            tvGotoH5 = itemView.findViewById(R.id.tv_goto_h5);
            tvIconGoto = itemView.findViewById(R.id.icon_goto);
            avatar[0] = itemView.findViewById(R.id.item_avatar1);
            avatar[1] = itemView.findViewById(R.id.item_avatar2);
            avatar[2] = itemView.findViewById(R.id.item_avatar3);
        }
    }
}
