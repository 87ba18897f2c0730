/*
 * Shared view code for custom card messages built from TCommonMsgOne. createCustomView inflates
 * the card layout and stores a ViewHolder as its tag. The bind methods read that holder back, so
 * they must only receive views made here. Both bind methods have the same body: bubble background
 * by direction, then title, cover, optional cover text, optional source and body text.
 */
package com.lorvelia.im.custom;

import android.content.Context;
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

public class TCustomProviderHelper {

    public static View createCustomView(Context context) {

        // Inflated without a parent, so the layout's root layout parameters are not applied here.
        View mView = LayoutInflater.from(context).inflate(R.layout.rc_item_custom_message, null);
        ViewHolder holder = new ViewHolder();
        holder.mTitle = (TextView) mView.findViewById(R.id.im_custom_title);
        holder.mCover = (AsyncImageView) mView.findViewById(R.id.im_custom_cover);
        holder.mCoverTitle = (TextView) mView.findViewById(R.id.im_custom_cover_title);
        holder.mCustomContent = (TextView) mView.findViewById(R.id.im_custom_content);
        holder.mSource = (TextView) mView.findViewById(R.id.im_custom_source);
        mView.setTag(holder);
        return mView;
    }

    public static void bindCustomView(View v, TCommonMsgOne content, UIMessage message) {

        ViewHolder holder = (ViewHolder) v.getTag();
        // Sent messages get the right-hand bubble and received ones the left-hand bubble.
        if (message.getMessageDirection() == Message.MessageDirection.SEND)
            v.setBackgroundResource(io.rong.imkit.R.drawable.rc_ic_bubble_right_file);
        else
            v.setBackgroundResource(io.rong.imkit.R.drawable.rc_ic_bubble_left_file);
        holder.mTitle.setText(content.title);
        holder.mCover.setAvatar(content.coverUrl, R.drawable.im_custom_msg_default_cover);
        // Empty cover text clears and hides the view, so a recycled card shows nothing from the
        // previous message.
        if (!TextUtils.isEmpty(content.converInfo)) {

            holder.mCoverTitle.setText(content.converInfo);
            holder.mCoverTitle.setVisibility(View.VISIBLE);
        } else {
            holder.mCoverTitle.setText("");
            holder.mCoverTitle.setVisibility(View.GONE);
        }
        // The source row follows the same rule: shown with text when present, cleared and gone
        // when empty.
        if (!TextUtils.isEmpty(content.source)) {
            holder.mSource.setText(content.source);
            holder.mSource.setVisibility(View.VISIBLE);
        } else {
            holder.mSource.setText("");
            holder.mSource.setVisibility(View.GONE);
        }
        // The body text is set unconditionally, so it always replaces the recycled view's previous
        // text.
        holder.mCustomContent.setText(content.customInfo);
    }



    public static void bindCustomViewStyleOne(View v, TCommonMsgOne content, UIMessage message) {

        ViewHolder holder = (ViewHolder) v.getTag();
        // Same direction rule as bindCustomView: right bubble for sent, left bubble for received.
        if (message.getMessageDirection() == Message.MessageDirection.SEND)
            v.setBackgroundResource(io.rong.imkit.R.drawable.rc_ic_bubble_right_file);
        else
            v.setBackgroundResource(io.rong.imkit.R.drawable.rc_ic_bubble_left_file);
        holder.mTitle.setText(content.title);
        holder.mCover.setAvatar(content.coverUrl, R.drawable.im_custom_msg_default_cover);
        if (!TextUtils.isEmpty(content.converInfo)) {

            holder.mCoverTitle.setText(content.converInfo);
            holder.mCoverTitle.setVisibility(View.VISIBLE);
        } else {
            holder.mCoverTitle.setText("");
            holder.mCoverTitle.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(content.source)) {
            holder.mSource.setText(content.source);
            holder.mSource.setVisibility(View.VISIBLE);
        } else {
            holder.mSource.setText("");
            holder.mSource.setVisibility(View.GONE);
        }
        // As in bindCustomView, every field is overwritten or hidden, so no recycled state
        // survives.
        holder.mCustomContent.setText(content.customInfo);
    }


    /**
     * No null check is made here, unlike TCardTextMsgProvider's summary, which turns a null title
     * into an empty string.
     */
    public static Spannable getContentSummary(String content) {

        return new SpannableString(content);
    }

    /**
     * Fields are package-private and filled only by createCustomView.
     */
    public static class ViewHolder {
        /**
         * 消息的标题
         */
        TextView mTitle;


        /**
         * 消息的内容
         */
        TextView mCustomContent;


        /**
         * 消息的封面图标图片
         */
        AsyncImageView mCover;

        /**
         * 消息来自于哪里
         */
        TextView mSource;


        /**
         * 封面上的文字
         */
        TextView mCoverTitle;
    }
}
