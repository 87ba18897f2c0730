/*
 * Chat extension plugin that opens another module's screen for the user's own info and sends what
 * it returns into the current conversation. onClick saves the conversation, reports a widget
 * click, checks that the target activity class can be loaded and launches it with request code
 * 200. onActivityResult reads up to two parcelable messages from the result and sends each one
 * present, the text message first and then the card.
 */
package com.lorvelia.im.ui.plugin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.lorvelia.im.R;
import com.lorvelia.im.base.TSendCallback;
import com.lorvelia.im.custom.message.TCardTextMsg;
import com.lorvelia.im.ui.chat.TConversationActivity;
import com.lorvelia.supreme.sdk.utils.ToastUtils;
import com.lorvelia.tianeye.event.AppWidgetClickEvent;

import io.rong.imkit.RongExtension;
import io.rong.imkit.RongIM;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

public class MyCardPlugin implements IPluginModule {
    private Conversation.ConversationType conversationType;

    private String targetId;

    @Override
    public Drawable obtainDrawable(Context context) {
        return ContextCompat.getDrawable(context, R.drawable.im_select_my_card);
    }

    @Override
    public String obtainTitle(Context context) {
        return "我的装修信息";
    }

    @Override
    public void onClick(Fragment currentFragment, RongExtension extension) {
        conversationType = extension.getConversationType();
        // Kept for onActivityResult, which builds messages from these values after the other
        // screen returns.
        targetId = extension.getTargetId();

        try {
            // The click is reported before the class check, so it is logged even when the screen
            // is missing.
            AppWidgetClickEvent.build().setPageUid(TConversationActivity.class.getName())
                    .setWidgetUid("my_dec_info").setWidgetTitle("我的装修信息").report();
            // Class.forName throws ClassNotFoundException when the class is not in this app; that
            // skips the launch and shows a toast instead.
            Class.forName("com.lorvelia.housekeeper.ucenter.ui.information.TOwnDecorInfoOutCastActivity");
            Intent intent = new Intent();
            // The intent names the package and class explicitly, so no intent filter is needed to
            // reach the screen.
            intent.setClassName("com.lorvelia.housekeeper", "com.lorvelia.housekeeper.ucenter.ui.information.TOwnDecorInfoOutCastActivity");
            extension.startActivityForPluginResult(intent, 200, this);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            ToastUtils.show("我的装修信息界面未发现");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK for request 200 is handled; a canceled return sends nothing.
        if (requestCode == 200 && resultCode == Activity.RESULT_OK) {
            TextMessage textMsg = data.getParcelableExtra("flag_text");
            TCardTextMsg tCardTextMsg = data.getParcelableExtra("flag_data");
            // The two extras are independent: either, both or neither may be sent, each as its own
            // message.
            if (textMsg != null) {
                RongIM.getInstance().sendMessage(Message.obtain(targetId, conversationType,
                        textMsg), null, null, new TSendCallback());
            }

            if (tCardTextMsg != null) {
                RongIM.getInstance().sendMessage(Message.obtain(targetId, conversationType,
                        tCardTextMsg), null, null, new TSendCallback());
            }
        }
    }
}
