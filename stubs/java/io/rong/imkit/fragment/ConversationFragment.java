// Stand-in for the RongCloud IM kit's chat screen (io.rong.imkit.fragment). Its URI names the
// conversation (rong://package/conversation/<type>?targetId=<id>). It shows the stored messages
// through the adapter that onResolveAdapter gives, adds what is sent or comes in (heard on the kit's
// event bus), marks the conversation read while shown, and sends the input's text. Long-pressing a
// message offers "more", which checks messages for the actions of getMoreClickActions.
package io.rong.imkit.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import io.rong.eventbus.EventBus;
import io.rong.imkit.R;
import io.rong.imkit.RongExtension;
import io.rong.imkit.RongIM;
import io.rong.imkit.RongMessageItemLongClickActionManager;
import io.rong.imkit.actions.IClickActions;
import io.rong.imkit.model.Event;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.AutoRefreshListView;
import io.rong.imkit.widget.adapter.MessageListAdapter;
import io.rong.imkit.widget.provider.MessageItemLongClickAction;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class ConversationFragment extends Fragment {
    private Uri uri;
    private String targetId;
    private Conversation.ConversationType conversationType;
    private MessageListAdapter adapter;
    private RongExtension extension;
    private LinearLayout moreBar;
    private List<Message> checkedMessages;
    private final MessageItemLongClickAction moreAction = new MessageItemLongClickAction.Builder()
            .title("更多")
            .actionListener((context, message) -> {
                enterMoreMode(message.getMessage());
                return true;
            })
            .build();

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    public Uri getUri() {
        return uri;
    }

    protected void initFragment(Uri uri) {
        targetId = uri.getQueryParameter("targetId");
        conversationType = Conversation.ConversationType.valueOf(uri.getLastPathSegment().toUpperCase(Locale.US));
    }

    public String getTargetId() {
        return targetId;
    }

    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    public MessageListAdapter onResolveAdapter(Context context) {
        return new MessageListAdapter(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.rc_fr_conversation, container, false);
        initFragment(uri);
        adapter = onResolveAdapter(getContext());
        AutoRefreshListView list = view.findViewById(R.id.rc_list);
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, row, position, id) -> {
            if (checkedMessages != null) {
                Message message = adapter.getItem(position).getMessage();
                if (!checkedMessages.remove(message)) {
                    checkedMessages.add(message);
                }
            }
        });
        extension = view.findViewById(R.id.rc_extension);
        extension.bind(this, conversationType, targetId);
        moreBar = new LinearLayout(getContext());
        moreBar.setVisibility(View.GONE);
        ((ViewGroup) extension.getParent()).addView(moreBar, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        List<Message> stored = RongIM.getInstance().getLatestMessages(conversationType, targetId, Integer.MAX_VALUE);
        Collections.reverse(stored);
        for (Message message : stored) {
            adapter.add(UIMessage.obtain(message));
        }
        adapter.notifyDataSetChanged();
        adapter.setOnReadReceiptStateClickListener(this::onReadReceiptStateClick);
        RongMessageItemLongClickActionManager.getInstance().addMessageItemLongClickAction(moreAction);
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        RongIMClient.getInstance().clearMessagesUnreadStatus(conversationType, targetId);
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        RongMessageItemLongClickActionManager.getInstance().removeMessageItemLongClickAction(moreAction);
        super.onDestroyView();
    }

    private boolean isOfThisConversation(Message message) {
        return message.getConversationType() == conversationType && message.getTargetId() != null
                && message.getTargetId().equals(targetId);
    }

    /** A message of this conversation that was sent (or whose sending state changed). */
    public void onEventMainThread(Message message) {
        if (adapter == null || !isOfThisConversation(message)) {
            return;
        }
        boolean shown = false;
        for (int i = 0; i < adapter.getCount(); i++) {
            if (adapter.getItem(i).getMessage() == message) {
                shown = true;
                break;
            }
        }
        if (!shown) {
            adapter.add(UIMessage.obtain(message));
        }
        adapter.notifyDataSetChanged();
    }

    /** A message that came in: shown, and read at once while this screen is up. */
    public void onEventMainThread(Event.OnReceiveMessageEvent event) {
        Message message = event.getMessage();
        if (adapter == null || !isOfThisConversation(message)) {
            return;
        }
        adapter.add(UIMessage.obtain(message));
        adapter.notifyDataSetChanged();
        if (isResumed()) {
            RongIMClient.getInstance().clearMessagesUnreadStatus(conversationType, targetId);
        }
    }

    /** Sends the input's text as a text message. */
    public void onSendToggleClick(View v, String text) {
        RongIM.getInstance().sendMessage(Message.obtain(targetId, conversationType, TextMessage.obtain(text)), null, null, null);
    }

    /** The read receipt line of a sent message was tapped. */
    public void onReadReceiptStateClick(Message message) {
    }

    /** The actions that the "more" bar offers for checked messages. */
    public List<IClickActions> getMoreClickActions() {
        return new ArrayList<>();
    }

    private void enterMoreMode(Message first) {
        checkedMessages = new ArrayList<>();
        checkedMessages.add(first);
        moreBar.removeAllViews();
        for (IClickActions action : getMoreClickActions()) {
            ImageView button = new ImageView(getContext());
            button.setImageDrawable(action.obtainDrawable(getContext()));
            button.setOnClickListener(v -> action.onClick(this));
            moreBar.addView(button);
        }
        moreBar.setVisibility(View.VISIBLE);
        extension.setVisibility(View.GONE);
    }

    /** The messages checked in the "more" mode; empty outside it. */
    public List<Message> getCheckedMessages() {
        return checkedMessages == null ? new ArrayList<>() : new ArrayList<>(checkedMessages);
    }

    public void resetMoreActionState() {
        checkedMessages = null;
        moreBar.setVisibility(View.GONE);
        extension.setVisibility(View.VISIBLE);
    }

    /** Leaves the "more" mode or closes the plugin panel; false when there was neither to undo. */
    public boolean onBackPressed() {
        if (checkedMessages != null) {
            resetMoreActionState();
            return true;
        }
        if (extension != null && extension.isExtensionExpanded()) {
            extension.collapseExtension();
            return true;
        }
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (extension != null) {
            extension.onActivityPluginResult(requestCode, resultCode, data);
        }
    }
}
