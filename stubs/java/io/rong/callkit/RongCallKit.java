// Stand-in for the RongCloud call kit (io.rong.callkit): audio and video calls need a device and the
// vendor's media cloud, so no call starts here.
package io.rong.callkit;

import android.content.Context;

import io.rong.imlib.model.Conversation;

import java.util.ArrayList;

public class RongCallKit {
    public enum CallMediaType {
        CALL_MEDIA_TYPE_AUDIO, CALL_MEDIA_TYPE_VIDEO
    }

    public static void startMultiCall(Context context, Conversation.ConversationType type, String targetId,
                                      CallMediaType mediaType, ArrayList<String> userIds) {
    }
}
