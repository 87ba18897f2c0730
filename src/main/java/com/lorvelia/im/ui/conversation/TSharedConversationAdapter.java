/*
 * Backs the conversation picker used for forwarding. setItems keeps a full copy of the entries
 * plus a visible copy, and filter rebuilds the visible copy from the full one. Row checkboxes read
 * the static ContactSelectAdapter.selectedContacts list, and tapping a row hands the item to the
 * attached ContactSelectAdapter, so selection state lives outside this adapter. TContactTmp wraps
 * a UIConversation as a TContactItem, adding group icons and descriptions and, for special groups,
 * the owner's avatar and name.
 */
package com.lorvelia.im.ui.conversation;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvelia.contact.adapter.ContactSelectAdapter;
import com.lorvelia.contact.entity.TContactItem;
import com.lorvelia.im.R;
import com.lorvelia.im.repository.entity.TGroup;
import com.lorvelia.im.repository.entity.TGroupMember;
import com.lorvelia.im.repository.impl.TGroupRepositoryImpl;
import com.lorvelia.im.utils.GroupRoleConfig;
import com.lorvelia.supreme.sdk.utils.StringUtils;

import io.rong.imkit.model.UIConversation;
import io.rong.imkit.widget.AsyncImageView;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

public class TSharedConversationAdapter extends RecyclerView.Adapter<TSharedConversationAdapter.ItemViewHolder> {
    /**
     * Rows shown right now: a subset of allItems after filtering, kept in the same order.
     */
    private List<TContactItem> visibleItems = new ArrayList<>();
    /**
     * Copy of the list passed to setSelectedItems; binding reads the static shared selection
     * instead.
     */
    private List<TContactItem> selectedItems = new ArrayList<>();
    private List<TContactItem> allItems = new ArrayList<>();
    private ContactSelectAdapter checkListener;
    /**
     * Last filter text. setItems does not reapply it, so newly set items all show until filter
     * runs again.
     */
    private String keyword;

    /**
     * Replaces both lists; null leaves them empty.
     */
    public void setItems(List<TContactItem> items) {
        visibleItems.clear();
        allItems.clear();
        if (items != null) {
            visibleItems.addAll(items);
            allItems.addAll(items);
        }
        notifyDataSetChanged();
    }

    public void filter(String key) {
        keyword = key;
        visibleItems.clear();
        // An empty or null keyword restores every item. Otherwise the match is a case-sensitive
        // substring test on the display name, and items without a name never show: keyword "ab"
        // keeps "Cab" but drops "AB".
        if (TextUtils.isEmpty(keyword)) {
            visibleItems.addAll(allItems);
        } else {
            for(TContactItem item : allItems) {
                if (TextUtils.isEmpty(item.getShowName())) continue;
                if (item.getShowName().contains(keyword)) visibleItems.add(item);
            }
        }
        notifyDataSetChanged();
    }

    public void setSelectedItems(List<TContactItem> items) {
        selectedItems.clear();
        // A null list clears the stored selection without refreshing any rows.
        if (items != null) {
            selectedItems.addAll(items);
            notifyDataSetChanged();
        }
    }

    public void setCheckListener(ContactSelectAdapter checkListener) {
        this.checkListener = checkListener;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = View.inflate(viewGroup.getContext(), R.layout.im_item_conversation_shared, null);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder itemViewHolder, int i) {
        TContactItem item = visibleItems.get(i);
        // The tag lets the holder's click handler recover which item this row shows.
        itemViewHolder.itemView.setTag(item);
        itemViewHolder.avatarView.setAvatar(item.getImg(), item.getCategoryId());
        itemViewHolder.nameView.setText(item.getShowName());
        itemViewHolder.typeView.setText(item.getTitle());
        itemViewHolder.typeView.setVisibility(TextUtils.isEmpty(item.getTitle()) ? View.GONE : View.VISIBLE);
        // Check state comes from the static shared selection, so it reflects what
        // ContactSelectAdapter holds at bind time.
        itemViewHolder.checkBox.setChecked(ContactSelectAdapter.selectedContacts.contains(item));
    }

    @Override
    public int getItemCount() {
        return visibleItems.size();
    }

    class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private CheckBox checkBox;
        private AsyncImageView avatarView;
        private TextView nameView;
        private TextView typeView;

        public ItemViewHolder(View itemView) {
            super(itemView);
            checkBox = itemView.findViewById(R.id.chk_sel);
            avatarView = itemView.findViewById(R.id.iv_header);
            nameView = itemView.findViewById(R.id.tv_name);
            typeView = itemView.findViewById(R.id.tv_type);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Taps are ignored until setCheckListener has been called.
            if (checkListener != null) {
                TContactItem item = (TContactItem) view.getTag();
                checkListener.toggleItem(item);
            }
        }
    }

    /**
     * Snapshot of a conversation taken in the constructor; later changes to the conversation are
     * not reflected.
     */
    public static class TContactTmp implements TContactItem {
        private int resId;
        private String img;
        private int unread;
        private String msg;
        private long time;
        private String id;
        private String name;
        private int conversationType;
        private String accountType;

        public TContactTmp(UIConversation conversation) {
            id = conversation.getConversationTargetId();
            name = conversation.getUIConversationTitle();
            conversationType = conversation.getConversationType().getValue();
            unread = conversation.getUnReadMessageCount();
            msg = conversation.getConversationContent().toString();
            time = conversation.getUIConversationTime();
            if (conversation.getIconUrl() != null) {
                img = conversation.getIconUrl().toString();
            }
            // Groups start with the generic group icon. A cached group replaces it with the icon
            // for its status and sets the subtitle from the group type.
            if (conversation.getConversationType() == Conversation.ConversationType.GROUP) {
                resId = R.drawable.im_ic_group_normel;
                TGroup group = TGroupRepositoryImpl.getInstance().getGroup(conversation.getConversationTargetId());
                if (group != null) {
                    resId = GroupRoleConfig.groupTypeIcon(group.getStatus());
                    accountType = GroupRoleConfig.groupTypeDesc(group);
                    TGroupMember member = group.findOwner();
                    // 特定群组显示群主的头像和名称
                    if (GroupRoleConfig.isCurrentOa() && null != member && GroupRoleConfig.isSpecialGroup(group)) {
                        img = member.getAvatarUrl();
                        name = member.getRealName();
                    }
                }
            } else {
                resId = R.drawable.rc_default_portrait;
            }
        }


        public int getUnread() {
            return unread;
        }

        public String getMsg() {
            return msg;
        }

        public long getTime() {
            return time;
        }

        @Override
        public String getImg() {
            return img;
        }

        @Override
        public String getTitle() {
            return accountType;
        }

        @Override
        public String getShowName() {
            return name;
        }

        @Override
        public int getType() {
            return conversationType;
        }

        public String getId() {
            return id;
        }

        @Override
        public int getItemId() {
            // Takes the text after the last underscore as the numeric id: "g_42" gives start 2 and
            // "42". An id without an underscore has lastIndexOf -1, so start is 0 and the whole id
            // is used.
            int start = id.lastIndexOf("_") + 1;
            String tmpId = start > 0 ? id.substring(start) : id;
            return StringUtils.toInt(tmpId);
        }

        @Override
        public int getParentId() {
            // Conversations have no parent, so this is fixed at 0.
            return 0;
        }

        @Override
        public int getCategoryId() {
            // Returns the drawable resource chosen in the constructor, which onBindViewHolder
            // passes to setAvatar together with the image URL.
            return resId;
        }
    }
}
