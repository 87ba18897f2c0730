/*
 * Customises a group chat keyed on a TGroup. For the isCurrentTo8to() role it shows the group name
 * as the label, a manager avatar on received messages, and collect and card plugins. For other
 * roles the label is the owner's real name and no plugins are added. Every role hides sender names
 * and avatar long-clicks and installs a mention listener while attached. Every role also gets a
 * settings footer when the current user is a member of a group whose type is not 1.
 */
package com.lorvelia.im.ui.chat.customize;

import android.view.View;

import com.lorvelia.im.R;
import com.lorvelia.im.repository.entity.TGroup;
import com.lorvelia.im.repository.entity.TGroupMember;
import com.lorvelia.im.ui.chat.ChatFragment;
import com.lorvelia.im.ui.plugin.CollectPlugin;
import com.lorvelia.im.ui.plugin.MyCardPlugin;
import com.lorvelia.im.ui.setting.TGroupSettingActivity;
import com.lorvelia.im.utils.GroupRoleConfig;

import io.rong.imkit.mention.RongMentionManager;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imkit.widget.adapter.MessageListAdapter;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

/**
 * 群组群主定制
 */
public class GroupManagerCustomize extends BaseCustomize<TGroup> {

    public GroupManagerCustomize(TGroup tGroup, ChatFragment conversation) {
        super(conversation);
        setData(tGroup);
    }

    @Override
    public String getLabel() {
        // Without a group every role gets an empty label.
        if (data == null) {
            return "";
        }
        if (GroupRoleConfig.isCurrentTo8to()) {
            return data.getGroupName();
        } else {
            TGroupMember owner = data.findOwner();
            // Falls back to empty text when the group has no owner record.
            return owner == null ? "" : owner.getRealName();
        }
    }

    @Override
    public void onAttach() {
        // Stays installed until onDetach clears it; the listener answers true for every
        // conversation type and target.
        RongMentionManager.getInstance().setMentionedInputListener(GroupManagerCustomize::onMentionInput);
    }

    @Override
    public void onBindMessage(View viewHolder, UIMessage message, MessageListAdapter.ViewHolder holder) {
        holder.nameView.setVisibility(View.GONE);
        // Applied to every message, whichever direction it has and whatever the role.
        holder.leftIconView.setOnLongClickListener(null);
        if (GroupRoleConfig.isCurrentTo8to() && message.getMessageDirection() == Message.MessageDirection.RECEIVE) {
            holder.leftIconView.setAvatar(null, R.drawable.manager_avatar);
        }
    }

    @Override
    public void onDetach() {
        RongMentionManager.getInstance().setMentionedInputListener(null);
    }

    @Override
    public View createFooterView() {
        // The conditions are checked in order, so a null group stops the check before any call on
        // it.
        if (data != null && data.isCurrentUserMember() && data.getGroupType() != 1
                && conversation.getContext() != null) {
            View textView = createDefaultIcon(conversation.getContext());
            textView.setOnClickListener(this::onFooterClicked);
            return textView;
        }
        return null;
    }

    @Override
    public IPluginModule[] getPluginModules() {
        if (GroupRoleConfig.isCurrentTo8to()) {
            return new IPluginModule[]{new CollectPlugin(), new MyCardPlugin()};
        }
        // Other roles get no plugin modules from this class.
        return null;
    }

    private void onFooterClicked(View v) {
        // The footer exists only when data was non-null at creation, so the group id can be read
        // here.
        TGroupSettingActivity.start(conversation.getContext(), data.getGroupId());
    }

    private static boolean onMentionInput(Conversation.ConversationType type, String targetId) {
        return true;
    }
}
