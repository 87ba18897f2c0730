// Stand-in for the RongCloud IM kit's row providers (io.rong.imkit.widget.provider): a message
// provider draws the body of one message type in the chat list and sums it up in the conversation
// list; a conversation provider draws the rows of one conversation type.
package io.rong.imkit.widget.provider;

import android.content.Context;
import android.text.Spannable;
import android.view.View;
import android.view.ViewGroup;

import io.rong.imkit.RongMessageItemLongClickActionManager;
import io.rong.imkit.model.UIConversation;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.utilities.OptionsPopupDialog;
import io.rong.imlib.model.MessageContent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public interface IContainerItemProvider {
    View newView(Context context, ViewGroup group);

    abstract class MessageProvider<T extends MessageContent> implements IContainerItemProvider {
        public abstract void bindView(View v, int position, T content, UIMessage message);

        public abstract Spannable getContentSummary(T data);

        public Spannable getContentSummary(Context context, T data) {
            return getContentSummary(data);
        }

        public abstract void onItemClick(View view, int position, T content, UIMessage message);

        public void onItemLongClick(View view, int position, T content, UIMessage message) {
            onItemLongClickAction(view, position, message);
        }

        /** The kit's own long-press menu: the actions that apply to the message, highest priority first. */
        public void onItemLongClickAction(View view, int position, UIMessage message) {
            List<MessageItemLongClickAction> actions = new ArrayList<>(
                    RongMessageItemLongClickActionManager.getInstance().getMessageItemLongClickActions(message));
            if (actions.isEmpty()) {
                return;
            }
            Collections.sort(actions, (a, b) -> b.priority - a.priority);
            String[] titles = new String[actions.size()];
            for (int i = 0; i < titles.length; i++) {
                titles[i] = actions.get(i).getTitle(view.getContext());
            }
            OptionsPopupDialog.newInstance(view.getContext(), titles)
                    .setOptionsPopupDialogListener(which -> actions.get(which).listener.onMessageItemLongClick(view.getContext(), message))
                    .show();
        }
    }

    abstract class ConversationProvider implements IContainerItemProvider {
        public abstract void bindView(View v, int position, UIConversation data);
    }
}
