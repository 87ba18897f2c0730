/*
 * Chat extension plugin that opens a collection list screen in another package and sends the
 * rich-content item the user picks there. onClick stores the conversation type and target id,
 * reports a widget click event, then launches the screen for a result with request code 100.
 * onActivityResult acts only on that code with RESULT_OK, and sends the returned item to the
 * stored target.
 */
package com.lorvelia.im.ui.plugin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.lorvelia.im.R;
import com.lorvelia.im.base.SendImageCallback;
import com.lorvelia.im.ui.chat.ChatFragment;
import com.lorvelia.im.ui.chat.TConversationActivity;
import com.lorvelia.supreme.sdk.utils.ToastUtils;
import com.lorvelia.tianeye.event.AppWidgetClickEvent;

import io.rong.imkit.RongExtension;
import io.rong.imkit.RongIM;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.RichContentMessage;

/**
 * 收藏
 */
public class CollectPlugin implements IPluginModule {

    private Conversation.ConversationType conversationType;
    private String targetId;

    @Override
    public Drawable obtainDrawable(Context context) {
        return ContextCompat.getDrawable(context, R.drawable.im_select_my_star);
    }

    @Override
    public String obtainTitle(Context context) {
        return "";
    }

    @Override
    public void onClick(Fragment currentFragment, final RongExtension extension) {
        conversationType = extension.getConversationType();
        targetId = extension.getTargetId();
        // Class.forName throws when the collection screen's class cannot be found; the intent is
        // then never built and a toast is shown instead.
        try {
            AppWidgetClickEvent.build().setPageUid(TConversationActivity.class.getName())
                    .setWidgetUid("my_collect")
                    .setWidgetTitle("")
                    .report();
            // 检查收藏页面是否存在
            Class.forName("com.lorvelia.housekeeper.designer.activity.TDesignerCollectionListActivity");
            Intent intent = new Intent();
            // An explicit package and class name, so the launch does not depend on intent
            // resolution.
            intent.setClassName("com.lorvelia.housekeeper",
                    "com.lorvelia.housekeeper.designer.activity.TDesignerCollectionListActivity");
            // The designer name extra is added only when the click comes from a ChatFragment.
            if (currentFragment instanceof ChatFragment) {
                intent.putExtra("designerName", ((ChatFragment)currentFragment).getCustomizer().getLabel());
            }
            // Request code 100 must match the check in onActivityResult.
            extension.startActivityForPluginResult(intent, 100, this);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            ToastUtils.showToast("收藏界面未发现");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            // The picked item comes back as a parcelable under the flag_data key and is sent as an
            // ordinary message, not a media upload.
            RichContentMessage content = data.getParcelableExtra("flag_data");
            RongIM.getInstance().sendMessage(Message.obtain(targetId, conversationType, content),
                    null, null, new SendImageCallback());
        }
    }

}
