/*
 * Conversation behaviour for ordinary groups: titles come from the TGroup, the settings menu
 * appears only for enabled groups, and each message row gets the sender's account-type name and
 * label image. bindExpressView looks the sender up in TGroupRepository first and falls back to the
 * contact repository, but only for the name.
 */
package com.lorvelia.im.ui.chat.customize;

import android.text.TextUtils;
import android.view.View;

import com.lorvelia.contact.common.TConstact;
import com.lorvelia.contact.repository.TContactHelper;
import com.lorvelia.contact.repository.table.TContact;
import com.lorvelia.im.repository.entity.TGroup;
import com.lorvelia.im.repository.entity.TGroupMember;
import com.lorvelia.im.repository.impl.TGroupRepository;
import com.lorvelia.im.ui.chat.TConversationFragment;
import com.lorvelia.im.ui.setting.TGroupSettingActivity;

import io.rong.imkit.RongContext;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.AsyncImageView;
import io.rong.imkit.widget.adapter.MessageListAdapter;
import io.rong.imlib.model.Message;

/**
 * 普通群业务逻辑展示
 */

public class TGroupExpress extends TBaseExpress<TGroup> {
    public TGroupExpress(TConversationFragment fragment) {
        this(null, fragment);
    }

    public TGroupExpress(TGroup targetItem, TConversationFragment fragment) {
        super(fragment);
        setTargetInfo(targetItem);
    }

    @Override
    public void bindExpressView(View contentView, UIMessage data, MessageListAdapter.ViewHolder holder) {
        // The provider tag decides whether the name label and flag image are applied at all; a
        // null tag, or one without portraits, leaves the row untouched.
        ProviderTag tag = RongContext.getInstance().getMessageProviderTag(data.getContent().getClass());

        TGroupMember groupMember = TGroupRepository.getInstance().getGroupMemberSync(data.getTargetId(), data.getSenderUserId());
        Message.MessageDirection source = data.getMessageDirection();
        String accountName = null;
        AsyncImageView labelView;
        // Received messages use the left flag view and try to name the sender's account type; sent
        // messages use the right flag view and never get a name.
        if (source == Message.MessageDirection.RECEIVE) {
            labelView = holder.leftFlagView;
            if (groupMember != null) {
                TConstact.TAppInfo appInfo = TConstact.TAppInfo.getAccoutType(groupMember.getAccountType());
                accountName = appInfo.nikename1();
            } else {
                TContact contact = TContactHelper.getRepository().getContactByAccount(data.getSenderUserId());
                if (contact != null) {
                    TConstact.TAppInfo appInfo = TConstact.TAppInfo.getAccoutType(contact.getAccountType());
                    accountName = appInfo.nikename1();
                }
            }
        } else {
            labelView = holder.rightFlagView;
        }

        if (tag != null && tag.showPortrait()) {
            if (!TextUtils.isEmpty(accountName)) {
                holder.labelView.setText(accountName);
                holder.labelView.setVisibility(View.VISIBLE);
            }
            // The label image is shown only when the sender is a known group member, even if the
            // name came from the contact fallback.
            if (groupMember != null) {
                labelView.setVisibility(View.VISIBLE);
                labelView.setAvatar(groupMember.getLabelCodeUrl(), 0);
            }
        }

    }

    @Override
    public String getPageTitle() {
        return data == null ? "" : data.getName();
    }

    @Override
    public String getPageTitleLabel() {
        // For example, a null group gives (0) and a group with maxMembers 200 gives (200).
        return String.format("(%s)", data == null ? 0 : data.getMaxMembers());
    }

    @Override
    public String getPageSubTitle() {
        // Only groups of type 2 use their remark as the subtitle, and a null remark is returned as
        // it is.
        return data != null && data.getGroupType() == 2 ? data.getRemark() : "";
    }

    @Override
    public View getMenus() {
        if (data != null && TGroupRepository.getInstance().isEnableGroup(data.getGroupId()) && fragment.getContext() != null) {
            View menu = createImageMenu(fragment.getContext());
            menu.setOnClickListener(v -> TGroupSettingActivity.start(fragment.getContext(), data.getGroupId()));
            return menu;
        }
        return null;
    }
}
