package com.lorvelia.im.ui.chat.customize;

import android.view.View;

import com.lorvelia.im.ui.chat.ChatFragment;

/**
 * 通知会话定制: a conversation that is neither a group nor a private chat (the system notices),
 * keyed by its target id; it has no input area.
 */
public class PrivateSettingItem extends BaseCustomize<String> {

    public PrivateSettingItem(String targetId, ChatFragment conversation) {
        super(conversation);
        setData(targetId);
    }

    @Override
    public void onAttach() {
        if (conversation.getExtension() != null) {
            conversation.getExtension().setVisibility(View.GONE);
        }
    }

    @Override
    public String getLabel() {
        return "通知消息";
    }
}
