/*
 * Replaces the image plugin's click with a custom picture-selector dialog and sends each picked
 * image into the extension's conversation. The conversation type and target id are read once per
 * click and captured by the result callback, so results go to the conversation in which the dialog
 * was opened.
 */
package com.lorvelia.im.ui.plugin;

import android.net.Uri;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.lorvelia.im.utils.TMediaSelectorHelper;

import io.rong.imkit.RongExtension;
import io.rong.imkit.manager.SendImageManager;
import io.rong.imkit.plugin.ImagePlugin;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.io.File;
import java.util.Collections;
import java.util.List;

/**
 * 选择相册
 */
public class GalleryPlugin extends ImagePlugin {

    @Override
    public void onClick(Fragment currentFragment, final RongExtension extension) {
        final Conversation.ConversationType conversationType = extension.getConversationType();
        final String targetId = extension.getTargetId();
        TMediaSelectorHelper.showSelectPicDialog(currentFragment.getActivity(), 9, new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(List<LocalMedia> result) {
                // Each image is sent in its own call with a one-item list, so choosing several
                // pictures gives as many separate sends.
                for (LocalMedia localMedia : result) {
                    Uri selectedMedia;
                    String path;
                    // Same path choice as the camera plugin: the copy path when non-empty,
                    // otherwise the plain path.
                    if (TextUtils.isEmpty(localMedia.getAndroidQToPath())) {
                        path = localMedia.getPath();
                    } else {
                        //Android Q版本
                        path = localMedia.getAndroidQToPath();
                    }
                    selectedMedia = Uri.fromFile(new File(path));
                    SendImageManager.getInstance().sendImages(conversationType, targetId,
                            Collections.singletonList(selectedMedia), true);
                    // Only private chats get a typing status with the image message type, sent
                    // once per image.
                    if (conversationType.equals(Conversation.ConversationType.PRIVATE)) {
                        RongIMClient.getInstance().sendTypingStatus(conversationType, targetId, "RC:ImgMsg");
                    }
                }
            }

            // Cancelling sends nothing.
            @Override
            public void onCancel() {
                // 取消
            }
        });
    }

}
