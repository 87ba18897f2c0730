// Stand-in for the RongCloud IM kit's conversation list (io.rong.imkit.fragment): the connected
// user's conversations, top ones first, then the newest; each row is drawn by the provider of its
// type. A tap opens the conversation, a long press asks buildMultiDialog. The list follows what is
// sent, what comes in, and what is set on top or removed.
package io.rong.imkit.fragment;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import io.rong.eventbus.EventBus;
import io.rong.imkit.R;
import io.rong.imkit.RongIM;
import io.rong.imkit.model.Event;
import io.rong.imkit.model.UIConversation;
import io.rong.imkit.widget.adapter.ConversationListAdapter;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.List;

public class ConversationListFragment extends Fragment {
    private Uri uri;
    protected ConversationListAdapter mAdapter;

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    public Uri getUri() {
        return uri;
    }

    protected int getLayoutRes() {
        return R.layout.rc_fr_conversationlist;
    }

    public ConversationListAdapter onResolveAdapter(Context context) {
        return new ConversationListAdapter(context);
    }

    /** The long-press menu of a row. */
    protected void buildMultiDialog(UIConversation conversation) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutRes(), container, false);
        mAdapter = onResolveAdapter(getContext());
        ListView list = view.findViewById(R.id.rc_conversation_list);
        list.setEmptyView(view.findViewById(R.id.rc_conversation_list_empty_layout));
        list.setAdapter(mAdapter);
        list.setOnItemClickListener((parent, row, position, id) -> {
            UIConversation conversation = mAdapter.getItem(position);
            RongIM.getInstance().startConversation(getActivity(), conversation.getConversationType(),
                    conversation.getConversationTargetId(), conversation.getUIConversationTitle());
        });
        list.setOnItemLongClickListener((parent, row, position, id) -> {
            buildMultiDialog(mAdapter.getItem(position));
            return true;
        });
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    public void onEventMainThread(Message message) {
        refresh();
    }

    public void onEventMainThread(Event.OnReceiveMessageEvent event) {
        refresh();
    }

    public void onEventMainThread(Event.ConversationChangedEvent event) {
        refresh();
    }

    /** Shows the conversations of the types that the URI names (all of them when it names none). */
    private void refresh() {
        if (mAdapter == null) {
            return;
        }
        List<UIConversation> rows = new ArrayList<>();
        for (Conversation conversation : RongIMClient.getInstance().getConversationList()) {
            if (uri == null || uri.getQueryParameterNames().isEmpty()
                    || uri.getQueryParameter(conversation.getConversationType().getName()) != null) {
                rows.add(UIConversation.obtain(getContext(), conversation, false));
            }
        }
        mAdapter.setConversations(rows);
    }
}
