// Stand-in for the RongCloud IM kit's @mention handling (io.rong.imkit.mention): typing "@" in a
// group's input asks the app's listener, which takes the mention over when it returns true.
package io.rong.imkit.mention;

import io.rong.imlib.model.Conversation;

public class RongMentionManager {
    public interface IMentionedInputListener {
        boolean onMentionedInput(Conversation.ConversationType type, String targetId);
    }

    private static final RongMentionManager INSTANCE = new RongMentionManager();
    private IMentionedInputListener listener;

    public static RongMentionManager getInstance() {
        return INSTANCE;
    }

    public void setMentionedInputListener(IMentionedInputListener listener) {
        this.listener = listener;
    }

    /** Whether the app took the mention over; the kit has no member picker of its own here. */
    public boolean onMentionInput(Conversation.ConversationType type, String targetId) {
        return listener != null && listener.onMentionedInput(type, targetId);
    }
}
