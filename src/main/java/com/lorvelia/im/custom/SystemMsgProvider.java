/*
 * Renders TSystemMsg notices as centered items without portrait, warning or progress, as the
 * ProviderTag sets. newView caches six child views in a SystemMsgHolder tag. bindSystemMsg fills
 * them from the NoticeContent returned by getMessageContent, shows or hides the optional parts for
 * each message, and wires the detail link to openDetail. openDetail may open a report screen
 * through ARouter, and every call starts IMRouter with the serialized notice. buildSummary
 * supplies the conversation list text and falls back to a fixed greeting.
 */
package com.lorvelia.im.custom;

import android.content.Context;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.lorvelia.im.R;
import com.lorvelia.im.custom.message.TSystemMsg;
import com.lorvelia.im.ui.IMRouter;
import com.lorvelia.supreme.sdk.utils.StringUtils;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.AsyncImageView;
import io.rong.imkit.widget.provider.IContainerItemProvider;

@ProviderTag(centerInHorizontal = true, messageContent = TSystemMsg.class, showPortrait = false, showSummaryWithName = false, showWarning = false, showProgress = false)
public class SystemMsgProvider extends IContainerItemProvider.MessageProvider<TSystemMsg> {

    /**
     * Summary text used when the notice or its detail is missing.
     */
    private final String greeting = "你好，你有一条通知消息";


    public SystemMsgProvider() {
        
    }

    @Override
    public View newView(Context context, ViewGroup group) {
        View view = View.inflate(context, R.layout.rc_item_sys_msg, null);
        SystemMsgHolder holder = new SystemMsgHolder();
        holder.avatar = view.findViewById(R.id.iv_nofity);
        holder.title = view.findViewById(R.id.tv_title);
        holder.body = view.findViewById(R.id.tv_body);
        holder.desc = view.findViewById(R.id.tv_desc);
        holder.detailMore = view.findViewById(R.id.tv_detail_more);
        holder.divider = view.findViewById(R.id.v_line);
        view.setTag(holder);
        return view;
    }

    @Override
    public void bindView(View v, int position, TSystemMsg content, UIMessage message) {
        bindSystemMsg(v, position, content, message);
    }

    public void bindSystemMsg(View Systemmsgview, int position, TSystemMsg content, UIMessage message) {
        SystemMsgHolder noticeHolder = (SystemMsgHolder) Systemmsgview.getTag();
        // A null NoticeContent takes the else branch, which blanks or hides the views so a
        // recycled item shows none of its previous notice.
        TSystemMsg.NoticeContent messageDoc = content.getMessageContent();
        if (messageDoc != null) {
            // When the action text is empty the avatar is hidden. Otherwise that text is passed to
            // setAvatar as the image source, with im_gray set first and also given to setAvatar as
            // its fallback resource.
            if (TextUtils.isEmpty(messageDoc.getActionText())) {
                noticeHolder.avatar.setVisibility(View.GONE);
            } else {
                noticeHolder.avatar.setImageResource(R.drawable.im_gray);
                noticeHolder.avatar.setAvatar(messageDoc.getActionText(), R.drawable.im_gray);
                noticeHolder.avatar.setVisibility(View.VISIBLE);
            }
            // The title shows the notice's image URL field and the body shows its detail rendered
            // as HTML; both values are passed through StringUtils.safeString first.
            noticeHolder.title.setText(StringUtils.safeString(messageDoc.getImageUrl()));
            // The right-hand icon_urgency drawable appears only when actionUrl equals "1"; the 0
            // in the other case clears any icon left on a recycled view.
            noticeHolder.title.setCompoundDrawablesWithIntrinsicBounds(0, 0, "1".equals(messageDoc.getActionUrl()) ? R.drawable.icon_urgency : 0, 0);
            noticeHolder.body.setText(Html.fromHtml(StringUtils.safeString(messageDoc.getDetail())));
            // desc shows the notice title as HTML and is hidden when that title is empty.
            if (TextUtils.isEmpty(messageDoc.getTitle())) {
                noticeHolder.desc.setVisibility(View.GONE);
            } else {
                noticeHolder.desc.setVisibility(View.VISIBLE);
                noticeHolder.desc.setText(Html.fromHtml(messageDoc.getTitle()));
            }
            // The detail link shows only for a status above 4, so 5 shows it and 4 hides it. The
            // divider copies that visibility, which is why it must be set after detailMore.
            noticeHolder.detailMore.setVisibility(messageDoc.getStatus() > 4 ? View.VISIBLE : View.GONE);
            noticeHolder.divider.setVisibility(noticeHolder.detailMore.getVisibility());
            // The listener is attached even when the link is hidden, and it captures this bind's
            // messageDoc.
            noticeHolder.detailMore.setOnClickListener(v -> openDetail(messageDoc,v));
        } else {
            noticeHolder.avatar.setVisibility(View.GONE);
            noticeHolder.title.setText("");
            noticeHolder.body.setText("");
            noticeHolder.desc.setText("");
            noticeHolder.divider.setVisibility(View.GONE);
            noticeHolder.detailMore.setVisibility(View.GONE);
        }
    }

    private static void openDetail(TSystemMsg.NoticeContent messageDoc,View v){
        // For status 29, the id extra, or "0" when it is absent, is converted with
        // StringUtils.toFloat and cast to int, so a value of 12.0 gives reportId "12" for the
        // /report/detail route.
        if (messageDoc.getStatus() == 29) {
            Object id = messageDoc.getExtras().get("id");
            float masterId = StringUtils.toFloat(id == null ? "0" : id.toString());
            ARouter.getInstance()
                    .build("/report/detail")
                    .withString("reportId", String.valueOf((int) masterId))
                    .navigation(v.getContext());
        }
        // This runs for every status, including 29, so a report notice starts both navigations.
        IMRouter.startWithAction(v.getContext(), 101, new Gson().toJson(messageDoc));
    }

    @Override
    public Spannable getContentSummary(TSystemMsg data) {
        return buildSummary(data);
    }


    /**
     * Uses the detail rendered as HTML when it is present; a null notice or an empty detail falls
     * back to greeting.
     */
    public Spannable buildSummary(TSystemMsg data) {//in conversationlist ui show

        TSystemMsg.NoticeContent messageDoc = data.getMessageContent();
        if (messageDoc != null && !TextUtils.isEmpty(messageDoc.getDetail())) {
            return new SpannableString(Html.fromHtml(messageDoc.getDetail()));
        } else {
            return new SpannableString(greeting);
        }
    }

    @Override
    public void onItemClick(View view, int position, TSystemMsg content, UIMessage message) {
        handleItemClick(view, position, content, message);
    }

    @Override
    public void onItemLongClick(View view, int position, TSystemMsg content, UIMessage message) {
        handleItemLongClick(view, position, content, message);
    }

    public void handleItemClick(View view, int position, TSystemMsg data, UIMessage message) {

    }

    public void handleItemLongClick(View view, int position, TSystemMsg data, UIMessage message) {

    }

    /**
     * Holds the views found in newView; bindSystemMsg reads these private fields directly because
     * the class is nested in the provider.
     */
    protected class SystemMsgHolder {
        private TextView title;
        private TextView body;
        private TextView desc;
        private TextView detailMore;
        private View divider;
        private AsyncImageView avatar;
    }

}
