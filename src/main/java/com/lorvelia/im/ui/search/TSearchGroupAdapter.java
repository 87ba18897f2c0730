/*
 * Lists conversation contacts whose display name contains a search term, taken from a full list
 * supplied by setDates. setDates replaces the full list and re-runs the last term, and search
 * rebuilds the visible subset from it and redraws. Each row shows the unread badge, time, avatar,
 * last message and name, and opens a group or private conversation when clicked.
 */
package com.lorvelia.im.ui.search;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvelia.im.R;
import com.lorvelia.im.ui.IMRouter;
import com.lorvelia.im.ui.conversation.TSharedConversationAdapter;
import com.lorvelia.supreme.sdk.utils.DateUtils2;

import io.rong.imkit.widget.AsyncImageView;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

public class TSearchGroupAdapter extends RecyclerView.Adapter<TSearchGroupAdapter.SearchGroupHolder> {

    private Context mContext;

    /**
     * Complete set given to setDates; search filters from here.
     */
    private List<TSharedConversationAdapter.TContactTmp> allDatas = new ArrayList<>();//全部数据
    /**
     * Visible subset; every adapter position indexes this list, not allDatas.
     */
    private List<TSharedConversationAdapter.TContactTmp> datas = new ArrayList<>();  //搜索后出的数据
    /**
     * Last term passed to search, re-applied whenever setDates supplies new data.
     */
    private String search;

    public TSearchGroupAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Copies the entries into allDatas, so later changes to the caller's list itself do not affect
     * this adapter; a null list leaves it empty.
     */
    public void setDates(List<TSharedConversationAdapter.TContactTmp> datas) {
        allDatas.clear();
        if (datas != null)
            allDatas.addAll(datas);
        search(search);
    }

    public void search(String gname) {
        search = gname;
        datas.clear();
        // An empty or null term leaves datas empty, so nothing is shown rather than everything.
        if (!TextUtils.isEmpty(gname)) {
            for (TSharedConversationAdapter.TContactTmp tContactTmp : allDatas) {
                // Rows without a display name never match; matching is a case-sensitive substring
                // test, so "Team" matches "Design Team" but "team" does not.
                if (!TextUtils.isEmpty(tContactTmp.getShowName()))
                    if (tContactTmp.getShowName().contains(gname))
                        datas.add(tContactTmp);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public SearchGroupHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.im_item_search_group, parent, false);
        return new SearchGroupHolder(inflate);
    }

    @Override
    public void onBindViewHolder(SearchGroupHolder holder, int position) {
        // Binding is skipped for a null entry.
        TSharedConversationAdapter.TContactTmp item = datas.get(position);

        if (null != item) {
            setMsgNumber(holder, item.getUnread());
            holder.tvGroupMsgTime.setText(DateUtils2.formatTime(item.getTime()));
            holder.ivGroupIcon.setAvatar(item.getImg(), item.getCategoryId());
            holder.tvGroupMsgContent.setText(item.getMsg());
            holder.tvGroupName.setText(item.getShowName());
            holder.itemView.setOnClickListener(v -> {
                // Only the group type opens a group conversation; every other type is opened as a
                // private chat.
                if (item.getType() == Conversation.ConversationType.GROUP.getValue()) {
                    IMRouter.openGroupConversation(mContext, item.getId(), item.getShowName(), null);
                } else {
                    IMRouter.openPrivateConversation(mContext, item.getId(), item.getShowName(), null);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return (datas != null) ? datas.size() : 0;
    }

    class SearchGroupHolder extends RecyclerView.ViewHolder {
        private AsyncImageView ivGroupIcon;
        private TextView tvGroupName;
        private TextView tvMsgNum;
        private TextView tvGroupMsgTime;
        private TextView tvGroupMsgContent;

        SearchGroupHolder(View itemView) {
            super(itemView);
            ivGroupIcon = itemView.findViewById(R.id.iv_group_icon);
            tvMsgNum = itemView.findViewById(R.id.tv_msg_num);
            tvGroupName = itemView.findViewById(R.id.tv_group_name);
            tvGroupMsgTime = itemView.findViewById(R.id.tv_group_msg_time);
            tvGroupMsgContent = itemView.findViewById(R.id.tv_group_msg_content);
        }
    }

    /**
     * 未读消息数量
     *
     * @param num
     */
    private void setMsgNumber(SearchGroupHolder holder, int num) {
        // Badge rules: 150 shows "99+" in 9.5 size text, 7 shows "7" in 11 size text, and 0 or
        // less hides the badge while keeping its space in the layout.
        if (num > 0) {
            holder.tvMsgNum.setVisibility(View.VISIBLE);
            if (num > 99) {
                holder.tvMsgNum.setText("99+");
                holder.tvMsgNum.setTextSize(9.5f);
            } else {
                holder.tvMsgNum.setText(String.valueOf(num));
                holder.tvMsgNum.setTextSize(11f);
            }
        } else {
            holder.tvMsgNum.setVisibility(View.INVISIBLE);
        }
    }
}
