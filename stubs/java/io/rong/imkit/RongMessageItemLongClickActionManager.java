// Stand-in for the RongCloud IM kit's long-press action registry (io.rong.imkit): the actions added
// for messages, and the menu open at the moment with its message.
package io.rong.imkit;

import io.rong.imkit.model.UIMessage;
import io.rong.imkit.utilities.OptionsPopupDialog;
import io.rong.imkit.widget.provider.MessageItemLongClickAction;
import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.List;

public class RongMessageItemLongClickActionManager {
    private static final RongMessageItemLongClickActionManager INSTANCE = new RongMessageItemLongClickActionManager();
    private final List<MessageItemLongClickAction> actions = new ArrayList<>();
    private OptionsPopupDialog longClickDialog;
    private Message longClickMessage;

    public static RongMessageItemLongClickActionManager getInstance() {
        return INSTANCE;
    }

    public void addMessageItemLongClickAction(MessageItemLongClickAction action) {
        actions.add(action);
    }

    public void removeMessageItemLongClickAction(MessageItemLongClickAction action) {
        actions.remove(action);
    }

    /** The actions whose filter takes the message, in a list of the caller's own. */
    public List<MessageItemLongClickAction> getMessageItemLongClickActions(UIMessage message) {
        List<MessageItemLongClickAction> result = new ArrayList<>();
        for (MessageItemLongClickAction action : actions) {
            if (action.filter(message)) {
                result.add(action);
            }
        }
        return result;
    }

    public void setLongClickDialog(OptionsPopupDialog dialog) {
        longClickDialog = dialog;
    }

    public void setLongClickMessage(Message message) {
        longClickMessage = message;
    }

    public OptionsPopupDialog getLongClickDialog() {
        return longClickDialog;
    }

    public Message getLongClickMessage() {
        return longClickMessage;
    }
}
