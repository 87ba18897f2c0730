// Stand-in for the RongCloud IM kit's bus events (io.rong.imkit.model): what the kit posts on its
// event bus when a message comes in.
package io.rong.imkit.model;

import io.rong.imlib.model.Message;

public class Event {
    public static class OnReceiveMessageEvent {
        private final Message message;
        private final int left;

        public OnReceiveMessageEvent(Message message, int left) {
            this.message = message;
            this.left = left;
        }

        public Message getMessage() {
            return message;
        }

        public int getLeft() {
            return left;
        }
    }

    /** A conversation was set on top, removed or emptied: lists show it anew. */
    public static class ConversationChangedEvent {
    }
}
