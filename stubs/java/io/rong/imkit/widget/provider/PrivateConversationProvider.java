// Stand-in for the RongCloud IM kit's private conversation row (io.rong.imkit.widget.provider):
// portrait, title, the last message's summary, time, unread count and a do-not-disturb mark; the
// type and subtitle labels stay hidden for the app to fill.
package io.rong.imkit.widget.provider;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.rong.imkit.model.ConversationProviderTag;
import io.rong.imkit.model.UIConversation;
import io.rong.imkit.utils.RongDateUtils;
import io.rong.imkit.widget.AsyncImageView;
import io.rong.imlib.model.Conversation;

@ConversationProviderTag(conversationType = "private")
public class PrivateConversationProvider extends IContainerItemProvider.ConversationProvider {
    public static class ViewHolder {
        public AsyncImageView iconImage;
        public TextView title;
        public TextView type;
        public TextView subTitle;
        public TextView content;
        public TextView time;
        public TextView unreadCount;
        public ImageView notificationBlockImage;
    }

    @Override
    public View newView(Context context, ViewGroup group) {
        ViewHolder holder = new ViewHolder();
        LinearLayout row = new LinearLayout(context);
        holder.iconImage = new AsyncImageView(context);
        int size = (int) (48 * context.getResources().getDisplayMetrics().density);
        row.addView(holder.iconImage, new LinearLayout.LayoutParams(size, size));
        LinearLayout middle = new LinearLayout(context);
        middle.setOrientation(LinearLayout.VERTICAL);
        LinearLayout top = new LinearLayout(context);
        holder.title = new TextView(context);
        holder.type = new TextView(context);
        holder.subTitle = new TextView(context);
        holder.time = new TextView(context);
        top.addView(holder.title);
        top.addView(holder.type);
        top.addView(holder.subTitle);
        top.addView(holder.time);
        holder.content = new TextView(context);
        middle.addView(top);
        middle.addView(holder.content);
        row.addView(middle, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        holder.unreadCount = new TextView(context);
        holder.notificationBlockImage = new ImageView(context);
        row.addView(holder.unreadCount);
        row.addView(holder.notificationBlockImage);
        row.setTag(holder);
        return row;
    }

    @Override
    public void bindView(View v, int position, UIConversation data) {
        ViewHolder holder = (ViewHolder) v.getTag();
        v.setBackgroundColor(data.isTop() ? Color.rgb(0xF2, 0xF2, 0xF2) : Color.WHITE);
        if (data.getIconUrl() != null) {
            holder.iconImage.setAvatar(data.getIconUrl());
        } else {
            holder.iconImage.setImageResource(data.getDefRes());
        }
        holder.title.setText(data.getUIConversationTitle());
        holder.type.setVisibility(View.GONE);
        holder.subTitle.setVisibility(View.GONE);
        holder.content.setText(data.getConversationContent());
        holder.time.setText(data.getUIConversationTime() == 0 ? "" : RongDateUtils.getConversationFormatDate(data.getUIConversationTime(), v.getContext()));
        holder.unreadCount.setText(data.getUnReadMessageCount() > 0 ? String.valueOf(data.getUnReadMessageCount()) : "");
        holder.unreadCount.setVisibility(data.getUnReadMessageCount() > 0 ? View.VISIBLE : View.GONE);
        holder.notificationBlockImage.setVisibility(data.getNotificationStatus() == Conversation.ConversationNotificationStatus.DO_NOT_DISTURB
                ? View.VISIBLE : View.GONE);
    }
}
