/*
 * Shows a TLocalHouseInfoMsg as a centred card with four house details taken from the message's
 * TextFieldHolder, a close control and a send button. When all four details are filled, the button
 * sends the house message into the same conversation. Otherwise the button tries to open an
 * information activity in another package for editing. The close action and a send both post the
 * conversation's target ID on the EventBus. Each tap of the send button is reported as a widget
 * click event before its action runs.
 */
package com.lorvelia.im.custom;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorvelia.im.R;
import com.lorvelia.im.base.SendImageCallback;
import com.lorvelia.im.custom.message.TLocalHouseInfoMsg;
import com.lorvelia.im.repository.entity.TextFieldHolder;
import com.lorvelia.im.repository.impl.ImRepositoryImpl;
import com.lorvelia.supreme.sdk.utils.StringUtils;
import com.lorvelia.tianeye.event.AppWidgetClickEvent;

import io.rong.eventbus.EventBus;
import io.rong.imkit.RongIM;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

/**
 * Registers this provider for TLocalHouseInfoMsg content as a centred item without portrait,
 * progress or warning. Its summary is shown without the sender's name.
 */
@ProviderTag(centerInHorizontal = true, showSummaryWithName = false,
        messageContent = TLocalHouseInfoMsg.class, showProgress = false, showWarning = false, showPortrait = false)
public class LocalHouseInfoMsgProvider extends IContainerItemProvider.MessageProvider {

    @Override
    public void bindView(View v, int position, MessageContent data, UIMessage message) {
        bindCard(v, position, (TLocalHouseInfoMsg) data, message);
    }

    @Override
    public Spannable getContentSummary(MessageContent data) {
        return buildSummary((TLocalHouseInfoMsg) data);
    }

    @Override
    public void onItemClick(View view, int position, MessageContent messageContent, UIMessage message) {
        handleClick(view, position, (TLocalHouseInfoMsg) messageContent, message);
    }

    @Override
    public void onItemLongClick(View view, int position, MessageContent messageContent, UIMessage message) {
        handleLongClick(view, position, (TLocalHouseInfoMsg) messageContent, message);
    }

    @Override
    public View newView(Context context, ViewGroup parent) {

        // The layout is inflated without a parent, so root layout attributes are not applied here.
        View v = LayoutInflater.from(context).inflate(R.layout.rc_item_local_house_message, null);
        LocalHouseInfoViewHolder holder = new LocalHouseInfoViewHolder();
        holder.sendButton = (TextView) v.findViewById(R.id.tv_send);
        holder.closeButton = v.findViewById(R.id.iv_close);
        // bindCard fills the four rows in this order: city, house layout, area and decoration
        // type.
        holder.infoViews[0] = (TextView) v.findViewById(R.id.tv_1);
        holder.infoViews[1] = (TextView) v.findViewById(R.id.tv_2);
        holder.infoViews[2] = (TextView) v.findViewById(R.id.tv_3);
        holder.infoViews[3] = (TextView) v.findViewById(R.id.tv_4);
        v.setTag(holder);
        return v;
    }

    public void bindCard(View v, int position, TLocalHouseInfoMsg data, UIMessage message) {
        LocalHouseInfoViewHolder holder = (LocalHouseInfoViewHolder) v.getTag();
        // A missing house info object is replaced by an empty holder. Each row then shows the
        // placeholder, and the button offers editing.
        TextFieldHolder h = data.getHouseInfo();
        if (h == null) {
            h = new TextFieldHolder();
        }

        // Listeners are set again on every bind because the view is reused and each listener
        // captures this particular message.
        holder.closeButton.setOnClickListener(view -> clearUnread(message, view));
        // Each row shows its label followed by its value, or the placeholder text when the value
        // is empty. The second row reads the quaternary text and the third row reads the tertiary
        // text.
        holder.infoViews[0].setText(String.format("所在城市：%s", StringUtils.defaultIfEmpty(h.getSecondaryText(), "待完善")));
        holder.infoViews[1].setText(String.format("房屋户型：%s", StringUtils.defaultIfEmpty(h.getQuaternaryText(), "待完善")));
        holder.infoViews[2].setText(String.format("房屋面积：%s", StringUtils.defaultIfEmpty(h.getTertiaryText(), "待完善")));
        holder.infoViews[3].setText(String.format("装修类型：%s", StringUtils.defaultIfEmpty(h.getQuinaryText(), "待完善")));
        //全部填写
        if (!TextUtils.isEmpty(h.getSecondaryText()) &&
                !TextUtils.isEmpty(h.getQuaternaryText()) &&
                !TextUtils.isEmpty(h.getTertiaryText()) &&
                !TextUtils.isEmpty(h.getQuinaryText())
                ) {
            // This branch runs only when all four values are non-empty. The button then reads as a
            // send button, with white text on the solid green shape.
            holder.sendButton.setText("发送");
            holder.sendButton.setTextColor(0xffffffff);
            holder.sendButton.setBackgroundResource(R.drawable.im_shape_r_full_green);
            // The tap is reported before the message is sent.
            holder.sendButton.setOnClickListener(view -> {
                reportSendTap("发送");
                sendHouseInfo(message, data, view);
            });
            //未填写完整
        } else {
            // If any value is missing, the button reads as edit and send, with green text on the
            // lighter green shape, and opens the edit screen.
            holder.sendButton.setText("编辑并发送");
            holder.sendButton.setTextColor(0xff34c083);
            holder.sendButton.setBackgroundResource(R.drawable.im_shape_r_full_green_a24);
            holder.sendButton.setOnClickListener(view -> {
                reportSendTap("编辑并发送");
                // The card view is passed along because its context is used to start the activity.
                openHousekeeperApp(v, view);
            });

        }

    }

    /**
     * Reported on each tap of the send button, with the title of the button state being shown.
     */
    private void reportSendTap(String title) {
        // The page ID is this provider's class and the widget ID is send_btn. The title tells the
        // two button states apart.
        AppWidgetClickEvent.build().setPageUid(this.getClass())
                .setEventName("appWidgetClick")
                .setWidgetUid("send_btn")
                .setWidgetTitle(title)
                .report();
    }

    /**
     * Sets the conversation flag for the target to false, then posts the target ID as a plain
     * String event on the EventBus.
     */
    private static void clearUnread(UIMessage message, View view) {
        ImRepositoryImpl.getInstance().setConversationFlag(message.getTargetId(), false);
        EventBus.getDefault().post(message.getTargetId());
    }

    private static void openHousekeeperApp(View v, View view) {
        try {
            // The activity class is looked up first. If it is not on the class path, the
            // ClassNotFoundException is caught and nothing opens.
            Class.forName("com.lorvelia.housekeeper.ucenter.ui.information.TOwnDecorInfoOutCastActivity");
            Intent intent = new Intent();
            // The explicit component names a package and an activity, so the intent resolves only
            // to that activity. Its result returns to the hosting activity with request code 200.
            intent.setClassName("com.lorvelia.housekeeper", "com.lorvelia.housekeeper.ucenter.ui.information.TOwnDecorInfoOutCastActivity");
            ((Activity) v.getContext()).startActivityForResult(intent, 200);
        } catch (Exception e) {
            // Failures are only logged, including a context that is not an Activity or a failed
            // start.
            e.printStackTrace();
        }
    }

    private static void sendHouseInfo(UIMessage message, TLocalHouseInfoMsg data, View view) {
        // Sends the message built by getHouseMessage to the same target and conversation type as
        // this card. It passes null for both string arguments and uses SendImageCallback as the
        // callback.
        RongIM.getInstance().sendMessage(
                Message.obtain(
                        message.getTargetId(), message.getConversationType(),
                        data.getHouseMessage()),
                null, null, new SendImageCallback());
        // The event is posted right after the send call, not after the send completes. It carries
        // the same target ID event as the close action.
        EventBus.getDefault().post(message.getTargetId());
    }

    public Spannable buildSummary(TLocalHouseInfoMsg data) {
        // A null title gives an empty summary.
        return new SpannableString(StringUtils.nullToEmpty(data.title));
    }

    public void handleClick(View view, int position, TLocalHouseInfoMsg data, UIMessage uiMessage) {
    }

    public void handleLongClick(View view, int position, TLocalHouseInfoMsg data, UIMessage uiMessage) {
    }


    /**
     * infoViews always holds four slots, one for each detail row.
     */
    static class LocalHouseInfoViewHolder {
        TextView sendButton;
        View closeButton;
        TextView[] infoViews = new TextView[4];
    }

}
