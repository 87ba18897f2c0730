/*
 * Renders a quick-reply card message as a bubble with a title and one tappable text row for each
 * entry in the message's customInfo JSON array. Tapping a row sends that row's text back into the
 * same conversation. newView inflates the layout and stores a ViewHolder as the view's tag, and
 * bindView casts that tag back, so every bound view must come from newView. Rows whose sendType is
 * not 1 also pass their contentAnswer object to TCommonRepository after the text is sent. A long
 * press opens the IM kit's action menu, which is registered with the action manager while it is
 * open and cleared when it is dismissed.
 */
package com.lorvelia.im.custom;

import android.content.Context;
import android.content.DialogInterface;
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
import com.lorvelia.im.repository.impl.TCommonRepository;
import com.lorvelia.tianeye.event.AppWidgetClickEvent;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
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
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 快捷回复-样式一Provider
 */
@ProviderTag(messageContent = TQuickSendStyleMsg.class, showReadState = true)
public class TQuickSendStyleMsgProvider extends IContainerItemProvider.MessageProvider<TQuickSendStyleMsg> {
    @Override
    public View newView(Context context, ViewGroup group) {
        View convertView = LayoutInflater.from(context).inflate(R.layout.im_view_quick_send_style, null);
        ViewHolder holder = new ViewHolder();
        holder.tvTitle = convertView.findViewById(R.id.tv_title);
        holder.llBody = convertView.findViewById(R.id.ll_send_items);
        holder.vLine = convertView.findViewById(R.id.v_line);
        // The tag is bindView's only link to these child views.
        convertView.setTag(holder);

        return convertView;

    }

    @Override
    public void bindView(View itemView, int position, TQuickSendStyleMsg data, UIMessage uiMessage) {
        ViewHolder holder = (ViewHolder) itemView.getTag();
        // Sent messages get the right-side bubble and received ones the left-side bubble. Both
        // branches set it on every bind because a recycled view may have shown the other
        // direction.
        if (uiMessage.getMessageDirection() == Message.MessageDirection.SEND) {
            itemView.setBackgroundResource(io.rong.imkit.R.drawable.rc_ic_bubble_right_file);
        } else {
            itemView.setBackgroundResource(io.rong.imkit.R.drawable.rc_ic_bubble_left_file);
        }
        holder.tvTitle.setText(data.title);
        // Recycled item views still hold the previous message's rows, so they are cleared before
        // new rows are added; without this, rows would pile up across binds.
        holder.llBody.removeAllViews();
        try {
            // 子消息array
            JSONArray customInfoArray = new JSONArray(data.customInfo);
            // 存在子消息
            if (customInfoArray.length() > 0) {
                holder.vLine.setVisibility(View.VISIBLE);
                for (int i = 0; i < customInfoArray.length(); i++) {
                    final JSONObject object = customInfoArray.optJSONObject(i);
                    // Each row is inflated from its own layout, whose root must be a TextView for
                    // this cast to work.
                    final TextView textView = (TextView) View.inflate(itemView.getContext(), R.layout.im_quick_send_txt, null);
                    textView.setText(object.optString("content"));
                    // The handler reads the text back from the TextView rather than from the JSON,
                    // so what is sent is exactly what the row shows.
                    textView.setOnClickListener(v -> {
                        if (itemView.getContext() != null){
                            // A widget-click event is reported before anything is sent, tagged
                            // with the class of the hosting context.
                            AppWidgetClickEvent.build()
                                    .setPageUid(itemView.getContext().getClass())
                                    .setWidgetUid("decoration_gift_btn")
                                    .report();
                        }
                        // 发区分1、否2、是
                        if (object.optInt("sendType", 1) != 1) {
                            // 发送文本消息
                            RongIM.getInstance().sendMessage(Message.obtain(uiMessage.getTargetId(), uiMessage.getConversationType(), TextMessage.obtain(textView.getText().toString())), null, null, (IRongCallback.ISendMessageCallback) null);
                            // Without a "contentAnswer" object only the text is sent; otherwise Gson
                            // turns it into a plain Map for the repository call.
                            JSONObject contentAnswer = object.optJSONObject("contentAnswer");
                            if (contentAnswer == null) {
                                return;
                            }
                            // Gson reads JSON numbers inside an untyped Map as Double, so a value
                            // such as 5 reaches the repository as 5.0.
                            Map<String, Object> map = new Gson().fromJson(contentAnswer.toString(), Map.class);
                            // The sendType read here is never 1, because a missing key defaulted
                            // to 1 and took the other branch. In a private chat the receiver is
                            // the current user; in any other conversation type, such as a group,
                            // it is the target id, and the type's numeric value is passed as the
                            // last argument.
                            TCommonRepository.getInstance().sendQuickSendMessage(map, object.optInt("sendType"), uiMessage.getSenderUserId(), uiMessage.getConversationType() == Conversation.ConversationType.PRIVATE ? RongIM.getInstance().getCurrentUserId() : uiMessage.getTargetId(), uiMessage.getConversationType().getValue())
                                    .toObservable().subscribe(new Observer<Object>() {
                                        @Override
                                        public void onSubscribe(Disposable d) {

                                        }

                                        @Override
                                        public void onNext(Object result) {

                                        }

                                        @Override
                                        public void onError(Throwable e) {

                                        }

                                        @Override
                                        public void onComplete() {

                                        }

                                    });
                        } else {
                            // A sendType of 1, or a missing key, sends only the row text as a
                            // plain text message to the same target and conversation type.
                            RongIM.getInstance().sendMessage(Message.obtain(uiMessage.getTargetId(), uiMessage.getConversationType(), TextMessage.obtain(textView.getText().toString())), null, null, (IRongCallback.ISendMessageCallback) null);
                        }

                    });
                    holder.llBody.addView(textView);

                }
            } else {
                // An empty array hides the divider, so the bubble shows only the title.
                holder.vLine.setVisibility(View.GONE);
            }
        } catch (JSONException e) {
            // Malformed customInfo leaves the row container empty, since it was cleared above, and
            // hides the divider, so only the title remains.
            holder.vLine.setVisibility(View.GONE);
            e.printStackTrace();
        }
    }

    @Override
    public Spannable getContentSummary(TQuickSendStyleMsg data) {
        // The summary is the title alone; no row text is included.
        return new SpannableString(data.title);
    }

    @Override
    public void onItemClick(View view, int position, TQuickSendStyleMsg content, UIMessage message) {
    }

    @Override
    public void onItemLongClick(final View view, int position, TQuickSendStyleMsg content, final UIMessage message) {
        final List<MessageItemLongClickAction> messageItemLongClickActions = RongMessageItemLongClickActionManager.getInstance().getMessageItemLongClickActions(message);
        // The actions are sorted by descending priority, so an action with priority 10 is listed
        // before one with 5. The title list below is built in this same order, so the dialog's
        // index maps straight back to the action.
        Collections.sort(messageItemLongClickActions, new Comparator<MessageItemLongClickAction>() {
            @Override
            public int compare(MessageItemLongClickAction o1, MessageItemLongClickAction o2) {
                return o2.priority - o1.priority;
            }
        });
        List<String> items = new ArrayList();

        for (MessageItemLongClickAction messageItemLongClickAction : messageItemLongClickActions) {
            items.add(messageItemLongClickAction.getTitle(view.getContext()));
        }

        String[] items1 = items.toArray(new String[items.size()]);
        OptionsPopupDialog popupDialog = OptionsPopupDialog.newInstance(view.getContext(), items1)
                .setOptionsPopupDialogListener(new OptionsPopupDialog.OnOptionsItemClickedListener() {
                    @Override
                    public void onOptionsItemClicked(int which) {
                        MessageItemLongClickAction messageItemLongClickAction = messageItemLongClickActions.get(which);
                        // If the action's listener does not report the click as handled, the
                        // inherited onItemLongClickAction runs with the same view, position and
                        // message.
                        if (!messageItemLongClickAction.listener.onMessageItemLongClick(view.getContext(), message)) {
                            onItemLongClickAction(view, position, message);
                        }

                    }
                });

        // register long click action dialog
        RongMessageItemLongClickActionManager.getInstance().setLongClickDialog(popupDialog);
        // The pressed message is recorded in the manager together with the dialog.
        RongMessageItemLongClickActionManager.getInstance().setLongClickMessage(message.getMessage());
        popupDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Dismissing the dialog clears both registrations, so the manager holds no
                // reference to a closed dialog or its message.
                RongMessageItemLongClickActionManager.getInstance().setLongClickDialog((OptionsPopupDialog) null);
                RongMessageItemLongClickActionManager.getInstance().setLongClickMessage((Message) null);
            }
        });
        popupDialog.show();

    }

    /**
     * Caches the views found in newView so that bindView does not search the hierarchy again on
     * every bind.
     */
    static class ViewHolder {
        TextView tvTitle;
        LinearLayout llBody;
        View vLine;

    }
}
