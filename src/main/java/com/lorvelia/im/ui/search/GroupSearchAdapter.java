/*
 * Lists conversations whose shown name contains a typed keyword, and opens the tapped one as a
 * group or private chat. setContacts stores the full list and filter builds the visible subset
 * from it; both rebuild the subset and refresh the whole list. The last keyword is kept, so
 * contacts passed to setContacts later are filtered by the same keyword without another filter
 * call.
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
import com.lorvelia.im.ui.conversation.TSharedConversationAdapter.TContactTmp;
import com.lorvelia.supreme.sdk.utils.DateUtils2;

import io.rong.imkit.widget.AsyncImageView;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

/**
 * 群搜索
 */
public class GroupSearchAdapter extends RecyclerView.Adapter<GroupSearchAdapter.GroupViewHolder> {
    private Context context;
    private List<TContactTmp> allContacts = new ArrayList<>();
    private List<TContactTmp> filteredContacts = new ArrayList<>();
    private String keyword;

    public GroupSearchAdapter(Context context) {
        this.context = context;
    }

    /**
     * The contacts are copied into the adapter's own list, and a null argument simply empties it.
     */
    public void setContacts(List<TContactTmp> contacts) {
        this.allContacts.clear();
        if (contacts != null) {
            this.allContacts.addAll(contacts);
        }
        this.filter(this.keyword);
    }

    /**
     * A null or empty keyword gives an empty result rather than every contact, so nothing is
     * listed before a search is typed. Matching is a case-sensitive substring test with
     * String.contains, and contacts with no shown name never match.
     */
    public void filter(String keyword) {
        this.keyword = keyword;
        this.filteredContacts.clear();
        if (!TextUtils.isEmpty(keyword)) {
            for (TContactTmp tContactTmp : this.allContacts) {
                if (!TextUtils.isEmpty(tContactTmp.getShowName()) && tContactTmp.getShowName().contains(keyword)) {
                    this.filteredContacts.add(tContactTmp);
                }
            }
        }
        this.notifyDataSetChanged();
    }

    @Override
    public GroupViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GroupViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.im_item_search_group, parent, false));
    }

    @Override
    public void onBindViewHolder(final GroupViewHolder holder, int position) {
        final TContactTmp tContactTmp = filteredContacts.get(position);
        if (tContactTmp != null) {
            this.showUnreadCount(holder, tContactTmp.getUnread());
            holder.timeView.setText(DateUtils2.formatTime(tContactTmp.getTime()));
            holder.avatarView.setAvatar(tContactTmp.getImg(), tContactTmp.getCategoryId());
            holder.contentView.setText(tContactTmp.getMsg());
            holder.nameView.setText(tContactTmp.getShowName());
            // The listener is set on each bind, so a recycled row opens the contact currently
            // bound to it.
            holder.itemView.setOnClickListener(v -> openConversation(tContactTmp, v));
        }
    }

    private void openConversation(TContactTmp tContactTmp, View v) {
        // Only the group type value opens a group chat; every other type is opened as a private
        // chat.
        if (tContactTmp.getType() == Conversation.ConversationType.GROUP.getValue()) {
            IMRouter.openGroupConversation(context, tContactTmp.getId(), tContactTmp.getShowName(), null);
        } else {
            IMRouter.openPrivateConversation(context, tContactTmp.getId(), tContactTmp.getShowName(), null);
        }
    }

    @Override
    public int getItemCount() {
        return this.filteredContacts != null ? this.filteredContacts.size() : 0;
    }

    private void showUnreadCount(final GroupViewHolder holder, int unReadNum) {
        // Counts above 99 show "99+" in smaller text so the badge can hold it. For example, 150
        // shows "99+" at 9.5 and 7 shows "7" at 11. A count of zero or below hides the badge with
        // INVISIBLE, which keeps its space in the layout.
        if (unReadNum > 0) {
            holder.unreadView.setVisibility(View.VISIBLE);
            if (unReadNum > 99) {
                holder.unreadView.setText("99+");
                holder.unreadView.setTextSize(9.5f);
            } else {
                holder.unreadView.setText(String.valueOf(unReadNum));
                holder.unreadView.setTextSize(11.0f);
            }
        } else {
            holder.unreadView.setVisibility(View.INVISIBLE);
        }
    }

    class GroupViewHolder extends RecyclerView.ViewHolder {
        private AsyncImageView avatarView;
        private TextView unreadView;
        private TextView nameView;
        private TextView timeView;
        private TextView contentView;

        GroupViewHolder(View itemView) {
            super(itemView);
            avatarView = itemView.findViewById(R.id.iv_group_icon);
            unreadView = itemView.findViewById(R.id.tv_msg_num);
            nameView = itemView.findViewById(R.id.tv_group_name);
            timeView = itemView.findViewById(R.id.tv_group_msg_time);
            contentView = itemView.findViewById(R.id.tv_group_msg_content);
        }
    }
}
