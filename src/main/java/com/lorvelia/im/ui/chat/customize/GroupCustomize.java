/*
 * Customises a group chat around a TGroup. The titles come from the group. The footer is the
 * default icon and opens group settings, but it appears only when the repository reports the
 * current user as a member. For each message it looks up the sender's group-member record. For a
 * received message it also derives a label from that record, falling back to a contact record.
 * When the message type shows portraits, it displays that label and the member's avatar on the
 * message's flag view.
 */
package com.lorvelia.im.ui.chat.customize;

import android.text.TextUtils;
import android.view.View;

import com.lorvelia.contact.common.TConstact;
import com.lorvelia.contact.repository.TContactHelper;
import com.lorvelia.contact.repository.table.TContact;
import com.lorvelia.im.repository.entity.TGroup;
import com.lorvelia.im.repository.entity.TGroupMember;
import com.lorvelia.im.repository.impl.TGroupRepositoryImpl;
import com.lorvelia.im.ui.chat.ChatFragment;
import com.lorvelia.im.ui.setting.TGroupSettingActivity;

import io.rong.imkit.RongContext;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.AsyncImageView;
import io.rong.imkit.widget.adapter.MessageListAdapter;
import io.rong.imlib.model.Message;

/**
 * 群聊定制
 */
public class GroupCustomize extends BaseCustomize<TGroup> {

    public GroupCustomize(ChatFragment conversation) {
        // The group can be supplied later through setData; until then getLabel gives empty text
        // and getTitle formats with 0.
        this(null, conversation);
    }

    public GroupCustomize(TGroup data, ChatFragment conversation) {
        super(conversation);
        setData(data);
    }

    @Override
    public void onBindMessage(View viewHolder, UIMessage message, MessageListAdapter.ViewHolder holder) {
        // The provider tag decides whether this message type shows portraits; a null tag skips
        // both the label and the avatar.
        ProviderTag tag = RongContext.getInstance().getMessageProviderTag(message.getContent().getClass());
        TGroupMember member = TGroupRepositoryImpl.getInstance().findMember(message.getTargetId(), message.getSenderUserId());
        String remove = null;
        AsyncImageView view;
        if (message.getMessageDirection() == Message.MessageDirection.RECEIVE) {
            if (member != null) {
                // The label is nikename1() of the account type that getAccoutType returns for the
                // member's phone value; the contact branch does the same with the contact's
                // account type.
                remove = TConstact.TAppInfo.getAccoutType(member.getPhone()).nikename1();
            } else {
                TContact contact = TContactHelper.getRepository().getContactByAccount(message.getSenderUserId());
                if (contact != null) {
                    remove = TConstact.TAppInfo.getAccoutType(contact.getAccountType()).nikename1();
                }
            }
            // Received messages decorate the left flag view and sent ones the right; sent messages
            // never get a label because remove stays null.
            view = holder.leftFlagView;
        } else {
            view = holder.rightFlagView;
        }
        if (tag != null && tag.showPortrait()) {
            // An empty label leaves labelView's text and visibility as they were.
            if (!TextUtils.isEmpty(remove)) {
                holder.labelView.setText(remove);
                holder.labelView.setVisibility(View.VISIBLE);
            }
            if (member != null) {
                view.setVisibility(View.VISIBLE);
                // The avatar is loaded from the member's extra value; without a member record the
                // flag view is left unchanged.
                view.setAvatar(member.getExtra(), 0);
            }
        }
    }

    @Override
    public String getLabel() {
        return data == null ? "" : data.getGroupName();
    }

    @Override
    public String getTitle() {
        // Passes the group's member limit as the single format argument, or 0 when no group is
        // set.
        return String.format("", data == null ? 0 : data.getMaxMembers());
    }

    @Override
    public String getSubtitle() {
        // The remark is used as the subtitle only when the group's status is 2.
        return data != null && data.getStatus() == 2 ? data.getRemark() : "";
    }

    @Override
    public View createFooterView() {
        // A footer needs a group, membership according to the repository and an attached context;
        // if any of these fails there is no footer.
        if (data != null && TGroupRepositoryImpl.getInstance().isGroupMember(data.getGroupId()) && conversation.getContext() != null) {
            View textView = createDefaultIcon(conversation.getContext());
            textView.setOnClickListener(this::onFooterClicked);
            return textView;
        }
        return null;
    }

    private void onFooterClicked(View v) {
        // Reached only from the footer, which exists only if data was non-null when the footer was
        // created.
        TGroupSettingActivity.start(conversation.getContext(), data.getGroupId());
    }
}
