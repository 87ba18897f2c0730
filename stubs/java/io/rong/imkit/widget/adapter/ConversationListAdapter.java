// Stand-in for the RongCloud IM kit's conversation list adapter (io.rong.imkit.widget.adapter): each
// row is drawn by the provider registered for its conversation type.
package io.rong.imkit.widget.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import io.rong.imkit.RongContext;
import io.rong.imkit.model.UIConversation;
import io.rong.imkit.widget.provider.IContainerItemProvider;

import java.util.ArrayList;
import java.util.List;

public class ConversationListAdapter extends BaseAdapter {
    private static final String[] TYPES = {"private", "group", "system"};
    protected final Context mContext;
    private final List<UIConversation> conversations = new ArrayList<>();

    public ConversationListAdapter(Context context) {
        mContext = context;
    }

    public void setConversations(List<UIConversation> list) {
        conversations.clear();
        conversations.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return conversations.size();
    }

    @Override
    public UIConversation getItem(int position) {
        return conversations.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return TYPES.length + 1;
    }

    @Override
    public int getItemViewType(int position) {
        String type = getItem(position).getConversationType().getName();
        for (int i = 0; i < TYPES.length; i++) {
            if (TYPES[i].equals(type)) {
                return i;
            }
        }
        return TYPES.length;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        UIConversation conversation = getItem(position);
        IContainerItemProvider.ConversationProvider provider =
                RongContext.getInstance().getConversationTemplate(conversation.getConversationType().getName());
        if (provider == null) {
            provider = RongContext.getInstance().getConversationTemplate("private");
        }
        View view = convertView != null ? convertView : provider.newView(mContext, parent);
        provider.bindView(view, position, conversation);
        return view;
    }
}
