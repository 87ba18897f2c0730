// Stand-in for the RongCloud IM kit's chat list adapter (io.rong.imkit.widget.adapter): each row has
// the sender's portrait on the left (received) or right (sent), the sender's name in groups, the
// time, and the body that the provider registered for the message type draws; a sent message of a
// type whose provider shows read state gets a read receipt line. Taps go to the app's
// ConversationClickListener first, then to the provider.
package io.rong.imkit.widget.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.rong.imkit.RongContext;
import io.rong.imkit.RongIM;
import io.rong.imkit.model.GroupUserInfo;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.utils.RongDateUtils;
import io.rong.imkit.widget.AsyncImageView;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

public class MessageListAdapter extends BaseAdapter {
    public static class ViewHolder {
        public AsyncImageView leftIconView;
        public AsyncImageView rightIconView;
        public AsyncImageView leftFlagView;
        public AsyncImageView rightFlagView;
        public TextView nameView;
        public TextView labelView;
        public TextView time;
        public TextView readReceipt;
        public FrameLayout contentView;
        public LinearLayout layout;
        IContainerItemProvider.MessageProvider provider;
    }

    public interface OnReadReceiptStateClickListener {
        void onReadReceiptStateClick(Message message);
    }

    protected final Context mContext;
    private OnReadReceiptStateClickListener readReceiptStateClickListener;
    private final List<UIMessage> messages = new ArrayList<>();
    private final List<Class<?>> providerTypes = new ArrayList<>();

    public MessageListAdapter(Context context) {
        mContext = context;
    }

    public void setOnReadReceiptStateClickListener(OnReadReceiptStateClickListener listener) {
        readReceiptStateClickListener = listener;
    }

    public void add(UIMessage message) {
        messages.add(message);
    }

    public void add(UIMessage message, int index) {
        messages.add(index, message);
    }

    public void remove(int position) {
        messages.remove(position);
    }

    public void clear() {
        messages.clear();
    }

    public int findPosition(UIMessage message) {
        return messages.indexOf(message);
    }

    /** The row of a stored message, found by its id; -1 when it isn't shown. */
    public int findPosition(int messageId) {
        for (int i = 0; i < messages.size(); i++) {
            if (messages.get(i).getMessage().getMessageId() == messageId) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getCount() {
        return messages.size();
    }

    @Override
    public UIMessage getItem(int position) {
        return messages.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 64;
    }

    @Override
    public int getItemViewType(int position) {
        IContainerItemProvider.MessageProvider provider = providerOf(getItem(position).getContent());
        Class<?> type = provider == null ? Void.class : provider.getClass();
        int index = providerTypes.indexOf(type);
        if (index < 0) {
            providerTypes.add(type);
            index = providerTypes.size() - 1;
        }
        return index % 64;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView : newView(mContext, position, parent);
        bindView(view, position, getItem(position));
        return view;
    }

    protected View newView(Context context, int position, ViewGroup group) {
        ViewHolder holder = new ViewHolder();
        holder.layout = new LinearLayout(context);
        holder.layout.setOrientation(LinearLayout.VERTICAL);
        holder.time = new TextView(context);
        holder.time.setGravity(Gravity.CENTER);
        holder.layout.addView(holder.time);
        LinearLayout row = new LinearLayout(context);
        holder.leftIconView = portrait(context);
        holder.leftFlagView = portrait(context);
        holder.rightIconView = portrait(context);
        holder.rightFlagView = portrait(context);
        LinearLayout middle = new LinearLayout(context);
        middle.setOrientation(LinearLayout.VERTICAL);
        holder.nameView = new TextView(context);
        holder.labelView = new TextView(context);
        holder.labelView.setVisibility(View.GONE);
        holder.contentView = new FrameLayout(context);
        holder.readReceipt = new TextView(context);
        middle.addView(holder.nameView);
        middle.addView(holder.labelView);
        middle.addView(holder.contentView);
        middle.addView(holder.readReceipt);
        row.addView(holder.leftIconView);
        row.addView(holder.leftFlagView);
        row.addView(middle, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        row.addView(holder.rightFlagView);
        row.addView(holder.rightIconView);
        holder.layout.addView(row);
        IContainerItemProvider.MessageProvider provider = providerOf(getItem(position).getContent());
        if (provider != null) {
            holder.provider = provider;
            holder.contentView.addView(provider.newView(context, holder.contentView));
        } else {
            holder.contentView.addView(new TextView(context));
        }
        holder.layout.setTag(holder);
        return holder.layout;
    }

    private static AsyncImageView portrait(Context context) {
        AsyncImageView view = new AsyncImageView(context);
        int size = (int) (40 * context.getResources().getDisplayMetrics().density);
        view.setLayoutParams(new LinearLayout.LayoutParams(size, size));
        view.setVisibility(View.GONE);
        return view;
    }

    private static IContainerItemProvider.MessageProvider providerOf(MessageContent content) {
        return content == null ? null : RongContext.getInstance().getMessageTemplate(content.getClass());
    }

    @SuppressWarnings("unchecked")
    protected void bindView(View v, int position, UIMessage data) {
        ViewHolder holder = (ViewHolder) v.getTag();
        Message message = data.getMessage();
        ProviderTag tag = data.getContent() == null ? null : RongContext.getInstance().getMessageProviderTag(data.getContent().getClass());
        boolean sent = data.getMessageDirection() == Message.MessageDirection.SEND;
        boolean portrait = tag == null || tag.showPortrait();
        holder.leftIconView.setVisibility(portrait && !sent ? View.VISIBLE : View.GONE);
        holder.rightIconView.setVisibility(portrait && sent ? View.VISIBLE : View.GONE);
        holder.leftFlagView.setVisibility(View.GONE);
        holder.rightFlagView.setVisibility(View.GONE);
        holder.labelView.setVisibility(View.GONE);
        UserInfo sender = RongContext.getInstance().getUserInfoFromCache(data.getSenderUserId());
        AsyncImageView portraitView = sent ? holder.rightIconView : holder.leftIconView;
        portraitView.setAvatar(sender == null ? null : sender.getPortraitUri());
        portraitView.setOnClickListener(view -> {
            RongIM.ConversationClickListener listener = RongIM.getConversationClickListener();
            if (listener != null) {
                listener.onUserPortraitClick(view.getContext(), data.getConversationType(),
                        sender != null ? sender : new UserInfo(data.getSenderUserId(), null, null), data.getTargetId());
            }
        });
        boolean showName = !sent && portrait && data.getConversationType() == Conversation.ConversationType.GROUP;
        holder.nameView.setVisibility(showName ? View.VISIBLE : View.GONE);
        if (showName) {
            GroupUserInfo member = RongContext.getInstance().getGroupUserInfoFromCache(data.getTargetId(), data.getSenderUserId());
            holder.nameView.setText(member != null && !TextUtils.isEmpty(member.getNickname()) ? member.getNickname()
                    : sender != null && sender.getName() != null ? sender.getName() : data.getSenderUserId());
        }
        holder.time.setText(RongDateUtils.getConversationFormatDate(data.getSentTime(), v.getContext()));
        holder.readReceipt.setVisibility(View.GONE);
        holder.readReceipt.setOnClickListener(view -> {
            if (readReceiptStateClickListener != null) {
                readReceiptStateClickListener.onReadReceiptStateClick(message);
            }
        });
        if (sent && tag != null && tag.showReadState()) {
            bindReadRepeciptView(holder.readReceipt, message);
        }
        View body = holder.contentView.getChildAt(0);
        IContainerItemProvider.MessageProvider provider = holder.provider;
        if (provider == null) {
            ((TextView) body).setText(message.getObjectName());
            return;
        }
        provider.bindView(body, position, data.getContent(), data);
        body.setOnClickListener(view -> {
            RongIM.ConversationClickListener listener = RongIM.getConversationClickListener();
            if (listener == null || !listener.onMessageClick(view.getContext(), view, message)) {
                provider.onItemClick(view, position, data.getContent(), data);
            }
        });
        body.setOnLongClickListener(view -> {
            RongIM.ConversationClickListener listener = RongIM.getConversationClickListener();
            if (listener == null || !listener.onMessageLongClick(view.getContext(), view, message)) {
                provider.onItemLongClick(view, position, data.getContent(), data);
            }
            return true;
        });
    }

    /** The read receipt line of a sent group message: how many have read it. */
    protected void bindReadRepeciptView(TextView view, Message message) {
        if (allowShowCheckButton(message) && message.getReadReceiptInfo() != null) {
            view.setVisibility(View.VISIBLE);
            view.setText(String.valueOf(message.getReadReceiptInfo().getRespondUserIdList().size()));
        }
    }

    /** A message that the user sent and that went out. */
    protected boolean allowShowCheckButton(Message message) {
        return message.getMessageDirection() == Message.MessageDirection.SEND && message.getSentStatus() == Message.SentStatus.SENT;
    }

    /** A group message that went out and can ask its readers to answer. */
    protected boolean allowReadReceiptRequest(Message message) {
        return message.getUId() != null && message.getSentStatus() == Message.SentStatus.SENT;
    }
}
