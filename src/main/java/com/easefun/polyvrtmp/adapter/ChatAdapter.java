/*
 * Shows chat messages newest-first from a caller-owned linked list. Each row is the sender's
 * nickname followed by the message's first value, with the nickname tinted. addMessage pushes onto
 * the front, scrolls to the top and redraws. Because the tint is chosen by row position, every
 * existing message shifts one color when a new one arrives. Click handling comes from the base
 * clickable adapter.
 */
package com.easefun.polyvrtmp.adapter;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.easefun.polyvrtmp.R;
import com.easefun.polyvsdk.rtmp.chat.ChatMessage;

import java.util.LinkedList;

public class ChatAdapter extends ClickableRecyclerAdapter {
    /**
     * Nickname tints are picked cyclically by row index. For example, position 4 gives 4 % 3 = 1,
     * which is the second color.
     */
    int[] colors = {0xFFCF6F6F, 0xFFC0A951, 0xFF705CCB};
    private LinkedList<ChatMessage> messages;
    private RecyclerView chatList;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindClickListeners((ItemViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public ChatAdapter(RecyclerView list, LinkedList<ChatMessage> messages) {
        super(list);
        this.messages = messages;
        this.chatList = list;
    }

    /**
     * Index 0 holds the newest message, so scrolling to position 0 brings it into view. The full
     * redraw also recolors every row, because the positions have shifted.
     */
    public void addMessage(ChatMessage message) {
        messages.addFirst(message);
        chatList.scrollToPosition(0);
        notifyDataSetChanged();
    }

    public ItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        setContext(parent.getContext());
        return new ChatViewHolder(LayoutInflater.from(getContext())
                .inflate(R.layout.polyv_rtmp_recyclerview_item_chat, parent, false));
    }

    @Override
    public void bindClickListeners(ItemViewHolder itemViewHolder, int position) {
        if (itemViewHolder instanceof ChatAdapter.ChatViewHolder) {
            ChatAdapter.ChatViewHolder chatViewHolder = (ChatAdapter.ChatViewHolder) itemViewHolder;
            ChatMessage msg = messages.get(position);
            String nickname = msg.getUser().getNickname() + "  ";
            // Only the first element of the message's values is shown. Any further elements are
            // ignored.
            String chattingMsg = msg.getValues()[0];
            SpannableStringBuilder ss = new SpannableStringBuilder(nickname + chattingMsg);
            ForegroundColorSpan fcs = new ForegroundColorSpan(colors[position % 3]);
            // The span covers the nickname plus its two trailing spaces. For example, "Ann"
            // becomes "Ann  ", so the span runs over characters 0 to 5 and the message text keeps
            // the default color.
            ss.setSpan(fcs, 0, nickname.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            chatViewHolder.chatView.setText(ss);
        }
        super.bindClickListeners(itemViewHolder, position);
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    private class ChatViewHolder extends ItemViewHolder {
        private TextView chatView = findViewById(R.id.tv_chat);

        public ChatViewHolder(View rootView) {
            super(rootView);
        }
    }
}
