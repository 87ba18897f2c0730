// Stand-in for the RongCloud IM kit's @mention handling (io.rong.imkit.mention): typing "@" in a
// group's input asks the app's listener, which takes the mention over when it returns true;
// otherwise the member picker opens (the app gives it at route /Member/Mentioned/activity), and the
// member picked there is written into the input after the "@".
package io.rong.imkit.mention;

import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

public class RongMentionManager {
    public interface IMentionedInputListener {
        boolean onMentionedInput(Conversation.ConversationType type, String targetId);
    }

    private static final RongMentionManager INSTANCE = new RongMentionManager();
    private IMentionedInputListener listener;
    private EditText input;

    public static RongMentionManager getInstance() {
        return INSTANCE;
    }

    public void setMentionedInputListener(IMentionedInputListener listener) {
        this.listener = listener;
    }

    /** The input that a picked member is written into. */
    public void attach(EditText input) {
        this.input = input;
    }

    /** Whether the app took the mention over; when not, the member picker opens. */
    public boolean onMentionInput(Conversation.ConversationType type, String targetId) {
        if (listener != null && listener.onMentionedInput(type, targetId)) {
            return true;
        }
        ARouter.getInstance().build("/Member/Mentioned/activity")
                .withString("targetId", targetId)
                .withInt("conversationType", type.getValue())
                .navigation();
        return false;
    }

    public void mentionMember(UserInfo userInfo) {
        if (input != null && userInfo != null) {
            input.getText().insert(input.getSelectionEnd() < 0 ? input.length() : input.getSelectionEnd(), userInfo.getName() + " ");
        }
    }
}
