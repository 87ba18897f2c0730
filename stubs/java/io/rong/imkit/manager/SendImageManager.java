// Stand-in for the RongCloud IM kit's image sender (io.rong.imkit.manager): each picture goes out as
// an image message.
package io.rong.imkit.manager;

import android.net.Uri;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.ImageMessage;

import java.util.List;

public class SendImageManager {
    private static final SendImageManager INSTANCE = new SendImageManager();

    public static SendImageManager getInstance() {
        return INSTANCE;
    }

    public void sendImages(Conversation.ConversationType type, String targetId, List<Uri> images, boolean isFull) {
        for (Uri image : images) {
            RongIM.getInstance().sendMediaMessage(Message.obtain(targetId, type, ImageMessage.obtain(image, image)), null, null, null);
        }
    }
}
