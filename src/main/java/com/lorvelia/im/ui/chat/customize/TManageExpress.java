/*
 * Conversation behaviour for the manager group. Like the expert group, it turns off mention
 * handling between init and exit and replaces received avatars for the owner client. It also
 * varies the title and the plugins by TGroupHelper.isOwnerClient.
 */
package com.lorvelia.im.ui.chat.customize;

import android.view.View;

import com.lorvelia.im.R;
import com.lorvelia.im.repository.entity.TGroup;
import com.lorvelia.im.repository.entity.TGroupMember;
import com.lorvelia.im.ui.chat.TConversationFragment;
import com.lorvelia.im.ui.plugin.MyCardPlugin;
import com.lorvelia.im.ui.plugin.CollectPlugin;
import com.lorvelia.im.ui.setting.TGroupSettingActivity;
import com.lorvelia.im.utils.TGroupHelper;

import io.rong.imkit.mention.RongMentionManager;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imkit.widget.adapter.MessageListAdapter;
import io.rong.imlib.model.Message;

/**
 * 设计管家业务逻辑展示
 */

public class TManageExpress extends TBaseExpress<TGroup> {

    public TManageExpress(TGroup targetItem, TConversationFragment fragment) {
        super(fragment);
        setTargetInfo(targetItem);
    }

    @Override
    public void init() {
        RongMentionManager.getInstance().setMentionedInputListener(((s, b) -> true));
    }

    @Override
    public void exit() {
        RongMentionManager.getInstance().setMentionedInputListener(null);
    }

    @Override
    public String getPageTitle() {
        if (data == null) {
            return "";
        }

        // The owner client sees the group name; everyone else sees the group owner's account name,
        // or an empty title when no owner is found.
        if (TGroupHelper.isOwnerClient()) {
            return data.getName();
        } else {
            TGroupMember member = data.findOwner();
            return member == null ? "" : member.getAccountName();
        }
    }


    @Override
    public IPluginModule[] getPlugins() {
        // Owner clients get the collect and card plugins; everyone else gets null, as in the base
        // class.
        return TGroupHelper.isOwnerClient() ? new IPluginModule[]{
                new CollectPlugin(), new MyCardPlugin()
        } : null;
    }


    @Override
    public void bindExpressView(View contentView, UIMessage data, MessageListAdapter.ViewHolder holder) {
        // Sender names and the left avatar's long-press action are removed on all rows; the
        // manager avatar replaces the left avatar only on received messages for the owner client.
        holder.nameView.setVisibility(View.GONE);
        holder.leftIconView.setOnLongClickListener(null);

        if (TGroupHelper.isOwnerClient() && data.getMessageDirection() == Message.MessageDirection.RECEIVE) {
            holder.leftIconView.setAvatar(null, R.drawable.manager_avatar);
        }
    }

    @Override
    public View getMenus() {
        // The settings menu needs a loaded group, membership of the current user, a status other
        // than 1 and an attached context.
        if (data != null && data.isCurrentUserMember() && data.getStatus() != 1 && fragment.getContext() != null) {
            View menu = createImageMenu(fragment.getContext());
            menu.setOnClickListener(v -> TGroupSettingActivity.start(fragment.getContext(), data.getGroupId()));
            return menu;
        }
        return null;
    }

}
