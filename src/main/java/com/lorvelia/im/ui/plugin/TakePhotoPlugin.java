/*
 * Chat extension plugin that opens a photo or video camera dialog and sends each captured item
 * into the current conversation. onClick saves the conversation and shows the dialog through
 * TMediaSelectorHelper. onActivityResult reads the selected media from PictureSelector and sends
 * one media message per item through RongIM.
 */
package com.lorvelia.im.ui.plugin;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.lorvelia.im.R;
import com.lorvelia.im.base.TSendCallback;
import com.lorvelia.im.utils.TMediaSelectorHelper;

import io.rong.imkit.RongExtension;
import io.rong.imkit.RongIM;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.ImageMessage;
import io.rong.message.MediaMessageContent;
import io.rong.message.SightMessage;

import java.io.File;
import java.util.List;

public class TakePhotoPlugin implements IPluginModule {
    private Conversation.ConversationType conversationType;
    //目标 id（不同的会话窗口时表示不同的 id）
    private String targetId;

    @Override
    public Drawable obtainDrawable(Context context) {
        return ContextCompat.getDrawable(context, R.drawable.im_takephoto);
    }

    @Override
    public String obtainTitle(Context context) {
        return "拍照";
    }

    @Override
    public void onClick(Fragment currentFragment, RongExtension extension) {
        conversationType = extension.getConversationType();
        targetId = extension.getTargetId();
        TMediaSelectorHelper.showVideoCameraDialog(currentFragment.getActivity(), 15);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);

        // Each LocalMedia in the result becomes its own message, sent in list order.
        for (LocalMedia media : result) {
            // The Android Q copy path is used when it is non-empty; otherwise the original path is
            // used.
            Uri uri = Uri.fromFile(new File(TextUtils.isEmpty(media.getAndroidQToPath()) ? media.getPath() : media.getAndroidQToPath()));
            // A positive duration marks a video, which is sent as a sight message with the
            // duration divided by 1000 and truncated, so 15500 becomes 15. Otherwise an image
            // message is built from the compressed file and the original path.
            MediaMessageContent messageContent = media.getDuration()  > 0 ? SightMessage.obtain(uri, (int)(media.getDuration() / 1000)) : ImageMessage.obtain(Uri.fromFile(new File(media
                    .getCompressPath())), uri);
            RongIM.getInstance().sendMediaMessage(Message.obtain(targetId, conversationType,
                    messageContent), null, null, new TSendCallback());
        }
    }


}
