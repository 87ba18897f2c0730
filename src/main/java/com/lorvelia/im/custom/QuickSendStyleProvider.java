/*
 * Renders TQuickSendStyleMsg messages as a titled bubble followed by one tappable button for each
 * entry in the message's customInfo JSON array. newView builds the layout and caches its views in
 * a QuickSendHolder tag. bindQuickSend rebuilds the button list on every bind, and each button's
 * listener captures its own JSON entry and the bound UIMessage. Tapping a button sends the button
 * text as a text message into the same conversation; for entries whose sendType is not 1 and that
 * have a contentAnswer, it also calls ImRepositoryImpl.sendSessionMessage. A long press shows a
 * priority-sorted options dialog, which stays registered with
 * RongMessageItemLongClickActionManager while it is open.
 */
package com.lorvelia.im.custom;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lorvelia.im.R;
import com.lorvelia.im.custom.message.TQuickSendStyleMsg;
import com.lorvelia.im.repository.callback.BaseObserver;
import com.lorvelia.im.repository.impl.ImRepositoryImpl;
import com.lorvelia.supreme.sdk.utils.ToastUtils;
import com.lorvelia.tianeye.event.AppWidgetClickEvent;

import io.rong.imkit.RongIM;
import io.rong.imkit.RongMessageItemLongClickActionManager;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.utilities.OptionsPopupDialog;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imkit.widget.provider.MessageItemLongClickAction;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@ProviderTag(messageContent = TQuickSendStyleMsg.class, showReadState = true)
public class QuickSendStyleProvider extends IContainerItemProvider.MessageProvider<TQuickSendStyleMsg> {

    @Override
    public Spannable getContentSummary(TQuickSendStyleMsg data) {
        return buildSummary(data);
    }

    @Override
    public void onItemClick(View view, int position, TQuickSendStyleMsg msg, UIMessage message) {
        handleItemClick(view, position, msg, message);
    }

    @Override
    public void onItemLongClick(View view, int position, TQuickSendStyleMsg msg, UIMessage message) {
        showLongClickMenu(view, position, msg, message);
    }

    @Override
    public void bindView(View v, int position, TQuickSendStyleMsg content, UIMessage message) {
        bindQuickSend(v, position, content, message);
    }

    @Override
    public View newView(Context context, ViewGroup group) {
        // The view is inflated without a parent, and the holder created below is read back in
        // bindQuickSend through getTag.
        View view = LayoutInflater.from(context).inflate(R.layout.im_view_quick_send_style, null);
        QuickSendHolder holder = new QuickSendHolder();
        holder.title = view.findViewById(R.id.tv_title);
        holder.sendItems = view.findViewById(R.id.ll_send_items);
        holder.divider = view.findViewById(R.id.v_line);
        view.setTag(holder);
        return view;
    }

    public void bindQuickSend(View Quickview, int position, TQuickSendStyleMsg content, UIMessage message) {
        //实现展示信息的布局
        QuickSendHolder noticeHolder = (QuickSendHolder) Quickview.getTag();
        // Uses the file-style right or left bubble by direction; both branches set it because
        // views are recycled.
        if (message.getMessageDirection() == Message.MessageDirection.SEND) {
            Quickview.setBackgroundResource(io.rong.imkit.R.drawable.rc_ic_bubble_right_file);
        } else {
            Quickview.setBackgroundResource(io.rong.imkit.R.drawable.rc_ic_bubble_left_file);
        }
        noticeHolder.title.setText(content.title);
        // This is required because item views are recycled: without it, buttons from a previously
        // bound message would remain and new ones would be added after them.
        noticeHolder.sendItems.removeAllViews();  // 清空所有的视图
        try {
            // customInfo must be a JSON array of objects with "content", and optionally "sendType"
            // and "contentAnswer". On a parse error the exception is only printed: the title is
            // set, there are no buttons, and the divider is hidden.
            JSONArray jsonArray = new JSONArray(content.customInfo);
            // For an empty array the divider is hidden and no buttons are added, so customInfo
            // "[]" shows only the title.
            if (jsonArray.length() > 0) {
                noticeHolder.divider.setVisibility(View.VISIBLE);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.optJSONObject(i);
                    // Each entry gets a new TextView from im_quick_send_txt, labelled with the
                    // entry's content; optString gives an empty string when content is absent.
                    TextView sendButton = (TextView) View.inflate(Quickview.getContext(), R.layout.im_quick_send_txt, null);
                    sendButton.setText(jsonObject.optString("content"));
                    // The lambda captures this iteration's jsonObject and sendButton, so each
                    // button sends its own entry while all of them share the bound message.
                    sendButton.setOnClickListener(v -> sendQuickReply(Quickview,jsonObject,message,sendButton,v));
                    noticeHolder.sendItems.addView(sendButton);
                }
            }else {
                noticeHolder.divider.setVisibility(View.GONE);
            }

        } catch (JSONException e) {
            noticeHolder.divider.setVisibility(View.GONE);
            e.printStackTrace();
        }
    }

    /**
     * 发送快捷回复
     */
    private void sendQuickReply(View view,JSONObject jsonObject,UIMessage message,TextView sendButton,View v) {
        if (view.getContext() != null) {
            AppWidgetClickEvent.build().setPageUid(view.getContext().getClass()).setWidgetUid("decoration_gift_btn").report();
        }
        // optInt returns 1 when sendType is missing or not numeric, so such entries take the
        // plain-text branch. For example, {"content":"OK"} only sends "OK", while an entry with
        // sendType 2 and a contentAnswer object also calls sendSessionMessage.
        if (jsonObject.optInt("sendType",1) != 1) {
            // 先回显
            Message myMessage = Message.obtain(message.getTargetId(), message.getConversationType(), TextMessage.obtain(sendButton.getText().toString()));
            RongIM.getInstance().sendMessage(myMessage, null, null, (IRongCallback.ISendMessageCallback) null);
            // 实现发卡逻辑
            Gson gson = new Gson();
            // Without a contentAnswer JSON object only the text is sent; otherwise Gson turns it
            // into the Map that sendCard takes.
            JSONObject contentAnswer = jsonObject.optJSONObject("contentAnswer");
            if (contentAnswer == null) {
                return;
            }
            Map map = gson.fromJson(contentAnswer.toString(),Map.class);
            // The fourth argument depends on the conversation type: in a PRIVATE conversation it
            // is the current user's id, otherwise the message's target id. The last argument is
            // the conversation type's integer value.
            ImRepositoryImpl.getInstance().sendSessionMessage(map,jsonObject.optInt("sendType"),message.getSenderUserId(),message.getConversationType() == Conversation.ConversationType.PRIVATE ? RongIM.getInstance().getCurrentUserId() : message.getTargetId(),message.getConversationType().getValue())
                    .subscribe(new BaseObserver<Integer>() {
                        // Failures are shown as a toast with the error text; a successful result
                        // is ignored.
                        @Override
                        public void handleError(String throwable) {
                            ToastUtils.show(throwable);
                        }

                        @Override
                        public void handleResult(Integer s) {

                        }
                    });

        }else {
            // The same echo as in the other branch; for sendType 1 this text message is all that
            // is sent.
            Message myMessage = Message.obtain(message.getTargetId(), message.getConversationType(), TextMessage.obtain(sendButton.getText().toString()));
            RongIM.getInstance().sendMessage(myMessage, null, null, (IRongCallback.ISendMessageCallback) null);
        }

    }

    public void handleItemClick(View view, int position, TQuickSendStyleMsg msg, UIMessage message) {

    }


    /**
     * The conversation list uses the message title as its summary.
     */
    public Spannable buildSummary(TQuickSendStyleMsg data) {
        return new SpannableString(data.title);
    }

    public void showLongClickMenu(View view, int position, TQuickSendStyleMsg msg, UIMessage message) {
        RongMessageItemLongClickActionManager longClickActionManager = RongMessageItemLongClickActionManager.getInstance();
        final List<MessageItemLongClickAction> actions = longClickActionManager.getMessageItemLongClickActions(message);
        // Sorts by descending priority, so priorities 1, 5 and 3 become 5, 3, 1; menuItems is then
        // built in that same order.
        Collections.sort(actions, (lht, rht) -> rht.priority - lht.priority);
        List<String> menuItems = new ArrayList<>();
        for (MessageItemLongClickAction action : actions) {
            menuItems.add(action.getTitle(view.getContext()));
        }
        OptionsPopupDialog optionsPopupDialog = OptionsPopupDialog.newInstance(view.getContext(), menuItems.toArray(new String[menuItems.size()])).setOptionsPopupDialogListener(i -> {
            // i is the position of the chosen title, which equals the action's index because both
            // lists share the sorted order. If the action's listener returns false, the inherited
            // onItemLongClickAction runs.
            if (!actions.get(i).listener.onMessageItemLongClick(view.getContext(), message)) {
                onItemLongClickAction(view, position, message);
            }
        });
        // The manager holds the open dialog and its message while it is shown; the dismiss
        // listener clears both so neither outlives the dialog.
        longClickActionManager.setLongClickDialog(optionsPopupDialog);
        longClickActionManager.setLongClickMessage(message.getMessage());
        optionsPopupDialog.setOnDismissListener(dialog -> {
            RongMessageItemLongClickActionManager.getInstance().setLongClickDialog((OptionsPopupDialog) null);
            RongMessageItemLongClickActionManager.getInstance().setLongClickMessage((Message) null);
        });
        optionsPopupDialog.show();
    }

    /**
     * Caches the title, the container that receives the generated buttons, and the divider shown
     * above them.
     */
    static class QuickSendHolder {
        TextView title;
        LinearLayout sendItems;
        View divider;

    }
}
