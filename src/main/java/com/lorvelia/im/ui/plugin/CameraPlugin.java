/*
 * Chat extension plugin that opens a camera dialog and sends each captured item into the current
 * conversation. onClick records the conversation type and target id from the extension, and
 * onActivityResult reads them later, so results go to the conversation of the last click. Each
 * item becomes its own media message: items with a positive duration are sent as sight messages
 * and all others as image messages.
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
import com.lorvelia.im.base.SendImageCallback;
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

/**
 * 拍摄
 */
public class CameraPlugin implements IPluginModule {

    /**
     * Set on each click and read when results arrive; both stay null until the first click.
     */
    private Conversation.ConversationType conversationType;
    private String targetId;

    @Override
    public Drawable obtainDrawable(Context context) {
        return ContextCompat.getDrawable(context, R.drawable.im_takephoto);
    }

    @Override
    public String obtainTitle(Context context) {
        return "";
    }

    @Override
    public void onClick(final Fragment currentFragment, final RongExtension extension) {
        conversationType = extension.getConversationType();
        targetId = extension.getTargetId();
        // The media captured in this dialog come back through onActivityResult below.
        TMediaSelectorHelper.showVideoCameraDialog(currentFragment.getActivity(), 15);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result delivered here is parsed as a picture-selector list, whatever the request
        // or result code.
        List<LocalMedia> resultList = PictureSelector.obtainMultipleResult(data);
        for (LocalMedia localMedia : resultList) {
            Uri selectedMedia;
            String path;
            // Uses the copy path when it is non-empty and falls back to the plain path otherwise.
            if (TextUtils.isEmpty(localMedia.getAndroidQToPath())) {
                path = localMedia.getPath();
            } else {
                //Android Q版本
                path = localMedia.getAndroidQToPath();
            }
            selectedMedia = Uri.fromFile(new File(path));

            MediaMessageContent content;
            // A positive duration marks a video; the millisecond value is divided by 1000 and
            // truncated, so 4500 ms is sent as 4 seconds.
            if (localMedia.getDuration() > 0) {
                content = SightMessage.obtain(selectedMedia,
                        (int)(localMedia.getDuration() / 1000));
            } else {
                // The first argument is built from the real path and the second from the path
                // chosen above.
                content = ImageMessage.obtain(Uri.fromFile(new File(localMedia.getRealPath())), selectedMedia);
            }
            // One send per item, so three captured items produce three separate messages, each
            // with its own SendImageCallback.
            RongIM.getInstance().sendMediaMessage(Message.obtain(targetId, conversationType, content),
                    null, null, new SendImageCallback());
        }
    }

}
