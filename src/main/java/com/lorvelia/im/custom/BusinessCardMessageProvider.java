/*
 * Renders a business-card style message as a chat bubble with an avatar, a name and one line of
 * extra info. It also supplies the message's conversation-list summary and routes taps on it. The
 * SDK calls newView for each new view and bindView for each item. The overrides only forward to
 * the public methods, which rely on the CardViewHolder that newView stores as the view's tag.
 */
package com.lorvelia.im.custom;

import android.content.Context;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorvelia.im.R;
import com.lorvelia.im.custom.message.TBusinessCardStyleMsg;
import com.lorvelia.im.ui.IMRouter;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.AsyncImageView;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Message;

@ProviderTag(messageContent = TBusinessCardStyleMsg.class, showReadState = true)
public class BusinessCardMessageProvider extends IContainerItemProvider.MessageProvider<TBusinessCardStyleMsg> {


    @Override
    public void bindView(View v, int position, TBusinessCardStyleMsg data, UIMessage message) {
        bindCardView(v, position, data, message);
    }

    @Override
    public Spannable getContentSummary(TBusinessCardStyleMsg data) {
        return buildSummary(data);
    }

    @Override
    public void onItemClick(View view, int position, TBusinessCardStyleMsg content, UIMessage message) {
        handleCardClick(view, position, content, message);
    }

    @Override
    public View newView(Context context, ViewGroup group) {
        View bubbleWrapView = null;
        // Inflated with no parent, so the layout parameters on the layout's root are not applied
        // here.
        bubbleWrapView = LayoutInflater.from(context).inflate(R.layout.im_msg_designer, null);

        CardViewHolder holder = new CardViewHolder();
        holder.avatarView = (AsyncImageView) bubbleWrapView.findViewById(R.id.iv_avatar);
        holder.nameView = (TextView) bubbleWrapView.findViewById(R.id.tv_designer_name);
        holder.yearsView = (TextView) bubbleWrapView.findViewById(R.id.tv_designer_years);
        bubbleWrapView.setTag(holder);

        return bubbleWrapView;
    }

    /**
     * Caches the three child views so that each bind avoids findViewById.
     */
    public static class CardViewHolder {
        AsyncImageView avatarView;
        TextView nameView;
        TextView yearsView;
    }

    public void bindCardView(View view, int position, TBusinessCardStyleMsg data, UIMessage item) {
        // The tag is the holder set in newView, so a view that did not come from newView would
        // fail this cast.
        CardViewHolder holder = (CardViewHolder) view.getTag();

        //区分自己和别人的消息
        if (item.getMessageDirection() == Message.MessageDirection.SEND) {
            // Sent messages get the right-side bubble, and every other direction gets the left
            // one.
            view.setBackgroundResource(io.rong.imkit.R.drawable.rc_ic_bubble_right_file);
        } else {
            view.setBackgroundResource(io.rong.imkit.R.drawable.rc_ic_bubble_left_file);
        }

        holder.avatarView.setAvatar(Uri.parse(data.coverUrl));
        holder.nameView.setText(data.title);
        holder.yearsView.setText(data.customInfo);
    }

    public Spannable buildSummary(TBusinessCardStyleMsg data) {
        // Type 6 always shows the fixed label [设计师], and every other type shows customInfo. For
        // example, type 2 with customInfo "5 years" yields "5 years".
        if (data.msgType != 6) {
            return new SpannableString(data.customInfo);
        } else {
            return new SpannableString("[设计师]");
        }
    }

    public void handleCardClick(View view, int position, TBusinessCardStyleMsg data, UIMessage item) {
        // Routing is left to IMRouter, which receives the message type and the card serialized as
        // JSON.
        IMRouter.startWithAction(view.getContext(), data.msgType, data.toJson());
    }


}
