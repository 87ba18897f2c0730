package com.lorvelia.im.ui.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.CompoundButton;

import com.lorvelia.im.R;
import com.lorvelia.im.base.BaseActivity;
import com.lorvelia.im.repository.callback.BaseObserver;
import com.lorvelia.im.repository.impl.TGroupRepositoryImpl;
import com.lorvelia.im.utils.DialogHelper;
import com.lorvelia.supreme.sdk.utils.ToastUtils;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

/**
 * 聊天设置 of a chat that is not a group: keep it on top, mute it, clear its messages.
 */
public class TPrivateSettingActivity extends BaseActivity {

    private String targetId;
    private Conversation.ConversationType type;
    private boolean revertingTop;

    public static void start(Context context, String targetId) {
        start(context, targetId, Conversation.ConversationType.PRIVATE);
    }

    public static void start(Context context, String targetId, Conversation.ConversationType type) {
        context.startActivity(new Intent(context, TPrivateSettingActivity.class)
                .putExtra("targetId", targetId).putExtra("conversationType", type.getValue()));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.im_activity_private_setting);
        setTitle2("聊天设置");
        targetId = getIntent().getStringExtra("targetId");
        type = Conversation.ConversationType.setValue(getIntent().getIntExtra("conversationType", 1));
        CompoundButton top = findViewById(R.id.sw_top);
        CompoundButton mute = findViewById(R.id.sw_mute);
        Conversation conversation = RongIM.getInstance().getConversation(type, targetId);
        top.setChecked(conversation != null && conversation.isTop());
        mute.setChecked(conversation != null
                && conversation.getNotificationStatus() == Conversation.ConversationNotificationStatus.DO_NOT_DISTURB);
        top.setOnCheckedChangeListener((button, checked) -> {
            if (revertingTop) return;
            TGroupRepositoryImpl.getInstance()
                .setConversationStick(targetId, checked, type).subscribe(new BaseObserver<Integer>() {
                    @Override
                    public void handleResult(Integer result) {
                    }

                    @Override
                    public void handleError(String message) {
                        super.handleError(message);
                        revertingTop = true;
                        button.setChecked(!checked);
                        revertingTop = false;
                    }
                });
        });
        mute.setOnCheckedChangeListener((button, checked) -> RongIM.getInstance().setConversationNotificationStatus(type, targetId,
                checked ? Conversation.ConversationNotificationStatus.DO_NOT_DISTURB : Conversation.ConversationNotificationStatus.NOTIFY, null));
        findViewById(R.id.tv_clear_messages).setOnClickListener(v -> DialogHelper.createConfirmDialog(this, "确定清空聊天记录吗？", (dialog, which) -> {
            dialog.dismiss();
            RongIM.getInstance().deleteMessages(type, targetId, new RongIMClient.ResultCallback<Boolean>() {
                @Override
                public void onSuccess(Boolean done) {
                    ToastUtils.show("聊天记录已清空");
                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                    ToastUtils.show("清空聊天记录失败");
                }
            });
        }).show());
    }
}
