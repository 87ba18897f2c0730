/*
 * Builds and fills the shared card layout that several custom message providers use in the chat
 * list. createView inflates the layout once and stores a CardViewHolder in the view's tag.
 * bindCard and bindShortCard read that tag back on every bind, so they only work on views made by
 * createView. bindCard hides each optional part that has no data and renders source and content as
 * HTML. bindShortCard always sets the title and cover and shows source and content as plain text.
 */
package com.lorvelia.im.custom;

import android.content.Context;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.lorvelia.im.R;
import com.lorvelia.im.custom.message.TCommonMsgOne;

import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.AsyncImageView;
import io.rong.imlib.model.Message;

public class CardViewUtils {


    public static View createView(Context context) {
        // The layout is inflated without a parent, so layout attributes on its root element are
        // not applied at this point.
        View v = LayoutInflater.from(context).inflate(R.layout.rc_item_custom_message, null);
        CardViewHolder holder = new CardViewHolder();
        holder.titleView = (TextView) v.findViewById(R.id.im_custom_title);
        holder.coverImage = (AsyncImageView) v.findViewById(R.id.im_custom_cover);
        holder.coverTitleView = (TextView) v.findViewById(R.id.im_custom_cover_title);
        holder.contentView = (TextView) v.findViewById(R.id.im_custom_content);
        holder.sourceView = (TextView) v.findViewById(R.id.im_custom_source);
        holder.coverLayout = v.findViewById(R.id.rl_cover);
        // The holder caches the child lookups. Both bind methods cast the tag back to
        // CardViewHolder, so a view inflated from any other layout would fail that cast.
        v.setTag(holder);
        return v;
    }

    public static void bindCard(View v, TCommonMsgOne data, UIMessage message) {
        CardViewHolder holder = (CardViewHolder) v.getTag();
        // Sent messages get the right-hand bubble and received messages get the left-hand bubble.
        if (message.getMessageDirection() == Message.MessageDirection.SEND) {
            v.setBackgroundResource(io.rong.imkit.R.drawable.rc_ic_bubble_right_file);
        } else {
            v.setBackgroundResource(io.rong.imkit.R.drawable.rc_ic_bubble_left_file);
        }
        // Views are reused for other messages, so each optional part sets both its text and its
        // visibility. An empty or null title hides the title row.
        if (!TextUtils.isEmpty(data.title)) {
            holder.titleView.setText(data.title);
            holder.titleView.setVisibility(View.VISIBLE);
        } else {
            holder.titleView.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(data.coverUrl)) {
            // The cover URL is passed to setAvatar together with the default cover drawable.
            holder.coverImage.setAvatar(data.coverUrl, R.drawable.im_custom_msg_default_cover);
            holder.coverLayout.setVisibility(View.VISIBLE);
        } else {
            holder.coverLayout.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(data.converInfo)) {
            holder.coverTitleView.setText(data.converInfo);
            holder.coverTitleView.setVisibility(View.VISIBLE);
        } else {
            // The text is cleared as well as hidden, so a reused view keeps no text from the
            // previous message.
            holder.coverTitleView.setText("");
            holder.coverTitleView.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(data.source)) {
            // Source is parsed as HTML, so any markup in it shows as styled text rather than raw
            // tags.
            holder.sourceView.setText(Html.fromHtml(data.source));
            holder.sourceView.setVisibility(View.VISIBLE);
        } else {
            holder.sourceView.setText("");
            holder.sourceView.setVisibility(View.GONE);
        }
        // Content is always set, with no emptiness check, and it is also parsed as HTML.
        holder.contentView.setText(Html.fromHtml(data.customInfo));
    }


    public static void bindShortCard(View v, TCommonMsgOne data, UIMessage message) {
        CardViewHolder holder = (CardViewHolder) v.getTag();
        if (message.getMessageDirection() == Message.MessageDirection.SEND) {
            v.setBackgroundResource(io.rong.imkit.R.drawable.rc_ic_bubble_right_file);
        } else {
            v.setBackgroundResource(io.rong.imkit.R.drawable.rc_ic_bubble_left_file);
        }
        // Unlike bindCard, this method sets the title and cover without emptiness checks and
        // leaves their visibility as it was.
        holder.titleView.setText(data.title);
        holder.coverImage.setAvatar(data.coverUrl, R.drawable.im_custom_msg_default_cover);
        if (!TextUtils.isEmpty(data.converInfo)) {
            holder.coverTitleView.setText(data.converInfo);
            holder.coverTitleView.setVisibility(View.VISIBLE);
        } else {
            holder.coverTitleView.setText("");
            holder.coverTitleView.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(data.source)) {
            // Source and content are set as plain text here, so any markup in them appears
            // literally.
            holder.sourceView.setText(data.source);
            holder.sourceView.setVisibility(View.VISIBLE);
        } else {
            holder.sourceView.setText("");
            holder.sourceView.setVisibility(View.GONE);
        }
        holder.contentView.setText(data.customInfo);
    }

    /**
     * Wraps the string in a SpannableString so it can serve as a conversation-list summary.
     */
    public static Spannable toSpannable(String info) {
        return new SpannableString(info);
    }

    /**
     * Holds the child views looked up once in createView, so each bind can reuse them.
     */
    public static class CardViewHolder {
        TextView titleView;
        AsyncImageView coverImage;
        TextView coverTitleView;
        TextView contentView;
        TextView sourceView;
        View coverLayout;
    }


}
