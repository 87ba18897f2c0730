/*
 * Extends the Rong IM conversation screen with a quick-send button bar, a link card, a top card
 * area, a plugin set and hooks on every send. newInstance keeps the preset link and third-style
 * messages and builds the conversation URI. initFragment reads the conversation type from that
 * URI, and onViewCreated builds the extra views and plugins. A process-wide send listener is
 * registered in onCreate and cleared in onDestroy only while it is still this fragment's. The
 * listener can drop outgoing messages through the customizer and, after sends, reports events and
 * records the conversation once. The customizer is shared with the message adapter and hears
 * attach, detach and visibility changes.
 */
package com.lorvelia.im.ui.chat;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lorvelia.contact.common.TConstact;
import com.lorvelia.im.TSDKIMKit;
import com.lorvelia.im.R;
import com.lorvelia.im.base.SendImageCallback;
import com.lorvelia.im.custom.forward.ForwardAction;
import com.lorvelia.im.custom.message.TCommonMsgThird;
import com.lorvelia.im.custom.message.THouseInfoMsg;
import com.lorvelia.im.custom.message.TUserDisableMsg;
import com.lorvelia.im.repository.callback.BaseObserver;
import com.lorvelia.im.repository.entity.TreeNode;
import com.lorvelia.im.repository.impl.ImRepositoryImpl;
import com.lorvelia.im.repository.provider.TIMProvider;
import com.lorvelia.im.ui.chat.customize.BaseCustomize;
import com.lorvelia.im.ui.chat.customize.PrivateContactCustomize;
import com.lorvelia.im.ui.plugin.CameraPlugin;
import com.lorvelia.im.ui.plugin.CasePluginModule;
import com.lorvelia.im.ui.plugin.DesignerPluginModule;
import com.lorvelia.im.ui.plugin.LocationPlugin;
import com.lorvelia.im.utils.DialogHelper;
import com.lorvelia.im.utils.ImEvents;
import com.lorvelia.supreme.sdk.utils.CollectionUtils;
import com.lorvelia.tianeye.event.AppWidgetClickEvent;
import com.lorvelia.tianeye.event.AppWidgetEvent;

import io.rong.callkit.RongCallKit;
import io.rong.imkit.RongExtension;
import io.rong.imkit.RongIM;
import io.rong.imkit.actions.IClickActions;
import io.rong.imkit.fragment.ConversationFragment;
import io.rong.imkit.model.Event;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imkit.plugin.ImagePlugin;
import io.rong.imkit.tools.RongWebviewActivity;
import io.rong.imkit.widget.AsyncImageView;
import io.rong.imkit.widget.AutoRefreshListView;
import io.rong.imkit.widget.adapter.MessageListAdapter;
import io.rong.imkit.widget.provider.FilePlugin;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.RichContentMessage;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ChatFragment extends ConversationFragment {

    /**
     * Starts as PrivateContactCustomize; setCustomizer replaces it and, once onResolveAdapter has
     * created the adapter, passes the new one to the adapter too.
     */
    private BaseCustomize customizer = new PrivateContactCustomize(this);

    /**
     * Static so onDestroy can tell whether RongIM still holds this fragment's listener; if a later
     * fragment registered its own, the earlier fragment leaves that one in place.
     */
    private static RongIM.OnSendMessageListener currentSendListener;

    private ConversationAdapter messageAdapter;

    private RelativeLayout rootLayout;

    private RecyclerView decorationList;

    private QuickSendMsgAdapter linkAdapter;

    /**
     * Set by newInstance from the last RichContentMessage in customMsgs; addLinkCard shows the
     * card only when it is non-null.
     */
    private RichContentMessage linkMessage;

    private RongExtension extension;

    private String sourceId;

    /**
     * The message last passed to addMessage; removePendingMessage removes exactly this entry from
     * the list.
     */
    private UIMessage lastUIMessage;

    @Autowired(name = "/route/group/show/provider")
    public TIMProvider timProvider;

    /**
     * Set by onSend for every outgoing message, including ones the customizer drops; onDestroy
     * calls timProvider.connect only when it is true.
     */
    private boolean hasSentMessage;

    private QuickSendButtonAdapter decorationAdapter;

    private TopCardFragment topCardFragment;

    /**
     * The list last given to showQuickMenu; loadQuickMenu falls back to it when the fetched list
     * is empty.
     */
    private List<TreeNode> decorationData;

    private Conversation.ConversationType conversationType;

    /**
     * True when newInstance got any non-empty autoOpenFlag; refreshPlugins then clicks the plugin
     * toggle.
     */
    private boolean autoOpenPlugins;

    /**
     * Sent once by onSent while reportEnabled is true, then cleared, so only the first completed
     * send triggers it.
     */
    public TCommonMsgThird commonMessage;

    public boolean reportEnabled;

    /**
     * Any value other than "0", null included, makes reportUser show the report dialog instead of
     * opening the group chat.
     */
    private String reportReason;

    public static ChatFragment newInstance(String targetId, String tag, String token, String autoOpenFlag, String sourceId, List<MessageContent> customMsgs) {
        ChatFragment fragment = new ChatFragment();
        if (customMsgs != null) {
            for (MessageContent content : customMsgs) {
                if (content instanceof RichContentMessage) {
                    fragment.linkMessage = (RichContentMessage) content;
                } else if (content instanceof TCommonMsgThird) {
                    fragment.commonMessage = (TCommonMsgThird) content;
                }
            }
        }
        fragment.sourceId = sourceId;
        fragment.autoOpenPlugins = !TextUtils.isEmpty(autoOpenFlag);
        String uri = "rong://" + token;
        fragment.setUri(Uri.parse(uri).buildUpon()
                .appendPath("conversation").appendPath(tag)
                .appendQueryParameter("targetId", targetId).build());
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Autowired timProvider field from the router; it stays null when no provider
        // is found, and the later uses check for that.
        ARouter.getInstance().inject(this);
        // The send listener is global on RongIM, so onDestroy clears it if it is still this one.
        RongIM.getInstance().setSendMessageListener(sendListener);
        currentSendListener = sendListener;
    }

    @Override
    protected void initFragment(Uri uri) {
        super.initFragment(uri);
        // The last path segment is the tag from newInstance, upper-cased with Locale.US so locale
        // case rules cannot alter letters; "private" maps to PRIVATE, and a tag with no matching
        // constant makes valueOf throw IllegalArgumentException.
        this.conversationType = Conversation.ConversationType.valueOf(uri.getLastPathSegment().toUpperCase(Locale.US));
        if (timProvider != null) {
            Log.e("TConversationFragment", "cityId:*****" +timProvider.getUnreadCount());
            // Passes the provider's unread count to verifyConversation; BaseObserver.create()
            // subscribes without acting on the result.
            ImRepositoryImpl.getInstance().verifyConversation(getTargetId(), getConversationType(), timProvider.getUnreadCount())
                    .subscribe(BaseObserver.create());
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Requires the conversation layout's root to be a RelativeLayout, since the link card and
        // quick list are positioned with RelativeLayout rules.
        rootLayout = (RelativeLayout) view;
        initChatViews();
        refreshPlugins();
    }

    /**
     * Returns a new params object on each call, so each view gets its own instance, full width and
     * placed directly above the R.id.fl_quick_send bar.
     */
    private RelativeLayout.LayoutParams createQuickSendParams() {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ABOVE, R.id.fl_quick_send);
        return params;
    }

    /**
     * The quick-item list is always added, but the link card only when linkMessage exists. Tapping
     * send removes the card and sends linkMessage to this conversation with no callback; tapping
     * close only removes the card.
     */
    private void addLinkCard() {
        View linkContainer = View.inflate(ChatFragment.this.getContext(), R.layout.im_layout_send_link, null);
        RecyclerView linkList = new RecyclerView(ChatFragment.this.getContext());
        AsyncImageView ivHeader = linkContainer.findViewById(R.id.iv_header);
        TextView tvTitle = linkContainer.findViewById(R.id.tv_title);
        TextView tvSubtitle = linkContainer.findViewById(R.id.tv_subtitle);
        linkAdapter = new QuickSendMsgAdapter();
        linkList.setLayoutManager(new LinearLayoutManager(ChatFragment.this.getContext()));
        linkList.setAdapter(linkAdapter);
        linkList.setLayoutParams(createQuickSendParams());
        linkContainer.setLayoutParams(createQuickSendParams());
        linkContainer.findViewById(R.id.tv_send).setOnClickListener(view -> {
            rootLayout.removeView(linkContainer);
            RongIM.getInstance().sendMessage(Message.obtain(getTargetId(), conversationType, linkMessage)
                    , null, null, (IRongCallback.ISendMessageCallback) null);
        });
        linkContainer.findViewById(R.id.iv_close).setOnClickListener(view -> {
            rootLayout.removeView(linkContainer);
        });
        if (linkMessage != null) {
            tvTitle.setText(linkMessage.getTitle());
            tvSubtitle.setText(linkMessage.getContent());
            ivHeader.setAvatar(linkMessage.getImgUrl(), 0);
            // The card is added before the list, so the list comes later in the RelativeLayout's
            // child order.
            rootLayout.addView(linkContainer);
        }
        rootLayout.addView(linkList);
    }

    private void initChatViews() {
        addLinkCard();
        // Private conversations pass an empty id, so TopCardFragment asks for catalog items of "".
        topCardFragment = TopCardFragment.newInstance(conversationType == Conversation.ConversationType.PRIVATE ? "" : getTargetId());

        decorationList = rootLayout.findViewById(R.id.fl_quick_send);
        decorationAdapter = new QuickSendButtonAdapter();
        decorationList.setLayoutManager(new LinearLayoutManager(ChatFragment.this.getContext(), RecyclerView.HORIZONTAL, false));
        decorationList.setAdapter(decorationAdapter);
        // Dispatches on the node's parent id. 3 auto-sends the node, 4 opens the first weight
        // entry as a URL, and 5 starts a group audio call with the weight entries as members. Any
        // other id reports a widget click when the node has children, or otherwise sends the node
        // name as text. After every branch the link list shows the node's children.
        decorationAdapter.setOnItemClickListener((index, v, treeNode) -> {
            switch (treeNode.getParentId()) {
                case 3:
                    ImRepositoryImpl.getInstance().autoSendNode(treeNode).subscribe();
                    break;
                case 4:
                    // Expects getWeight() to hold at least one entry; its first entry is the page
                    // URL.
                    getContext().startActivity(new Intent(getContext(), RongWebviewActivity.class)
                            .putExtra("url", treeNode.getWeight().get(0)));
                    break;
                case 5:
                    RongCallKit.startMultiCall(getContext(), Conversation.ConversationType.GROUP, getTargetId(),
                            RongCallKit.CallMediaType.CALL_MEDIA_TYPE_AUDIO
                            , new ArrayList<>(treeNode.getWeight()));
                    break;
                default:
                    if (CollectionUtils.isNotEmpty(treeNode.getChildren())) {
                        // Widget ids count from one: index 0 gives "chat_menu1_btn".
                        AppWidgetClickEvent.build().setPageUid(ChatFragment.class).setWidgetUid("chat_menu" + (index + 1) + "_btn")
                                .setWidgetTitle(treeNode.getName()).report();
                    } else {
                        RongIM.getInstance().sendMessage(Message.obtain(getTargetId(), conversationType, TextMessage.obtain(treeNode.getName()))
                                , null, null, new IRongCallback.ISendMessageCallback() {
                                    @Override
                                    public void onAttached(Message message) {

                                    }

                                    @Override
                                    public void onSuccess(Message message) {
                                        // The report carries the sent message's UId, which exists
                                        // only once the send succeeds.
                                        AppWidgetClickEvent.build().setPageUid(ChatFragment.class).setEventName("appWidgetClick").setWidgetUid("chat_menu" + (index + 1) + "_btn")
                                                .putString("message_type","IM").putString("message_id", message.getUId()).report();
                                    }

                                    @Override
                                    public void onError(Message message, RongIMClient.ErrorCode errorCode) {

                                    }
                                });
                    }
                    break;
            }
            linkAdapter.setItems(treeNode.getChildren());
        });

        // Clicks on the child items list go to sendQuickItem.
        linkAdapter.setOnMsgItemClickListener((index, v, t) -> sendQuickItem(index, v, t));

        // Initial load of the button bar; the event parameter is unused, so null is passed.
        loadQuickMenu((ImEvents.EmptyEvent) null);

        // TopCardFragment.onViewCreated finds this fragment's view through the fragment manager to
        // reach the message list.
        getFragmentManager().beginTransaction().replace(R.id.promotion_fragment, topCardFragment).commit();
        setupListTouch(rootLayout);
    }


    /**
     * Items with parent id 1 are sent as plain text of their name, and all others go through
     * autoSendNode. Afterwards the button bar's items are cleared, so showQuickMenu may refill
     * them because its adapter is then empty.
     */
    private void sendQuickItem(int index, View v, TreeNode item) {
        if (item.getParentId() == 1) {
            RongIM.getInstance().sendMessage(Message.obtain(getTargetId(), conversationType, TextMessage.obtain(item.getName()))
                    , null, null, (IRongCallback.ISendMessageCallback) null);
        } else {
            ImRepositoryImpl.getInstance().autoSendNode(item).subscribe();
        }
        decorationAdapter.setItems(null);
    }

    /**
     * Fetches nodes by target id and conversation type value. An empty result falls back to
     * decorationData when that was set, and the bar is hidden when the final list is still empty.
     */
    public void loadQuickMenu(ImEvents.EmptyEvent event) {
        ImRepositoryImpl.getInstance()
                .getTreeNodes(getTargetId(), conversationType.getValue())
                .subscribe(new BaseObserver<List<TreeNode>>() {
                    @Override
                    public void handleResult(List<TreeNode> data) {
                        if (data.isEmpty() && decorationData != null) {
                            data = decorationData;
                        }
                        decorationList.setVisibility(data.isEmpty() ? View.GONE : View.VISIBLE);
                        decorationAdapter.setItems(data);
                    }
                });
    }

    /**
     * Stores the list for loadQuickMenu's fallback but fills the adapter only while it is empty,
     * so a list that is already loaded is not replaced.
     */
    public void showQuickMenu(List<TreeNode> data) {
        decorationData = data;
        decorationList.setVisibility(CollectionUtils.isEmpty(decorationData) ? View.GONE : View.VISIBLE);
        if (decorationAdapter.getItemCount() <= 0) {
            decorationAdapter.setItems(decorationData);
        }
    }

    public void addMessage(UIMessage uiMessage) {
        this.lastUIMessage = uiMessage;
        messageAdapter.add(uiMessage);
        messageAdapter.notifyDataSetChanged();
    }

    /**
     * onDetach pairs with the onAttach call in refreshPlugins.
     */
    @Override
    public void onDestroy() {
        customizer.onDetach();
        if (hasSentMessage && timProvider != null) {
            timProvider.connect();
        }
        if (currentSendListener == sendListener) {
            RongIM.getInstance().setSendMessageListener(null);
            currentSendListener = null;
        }
        super.onDestroy();
    }

    /**
     * One listener per fragment, so firstSend is tracked per conversation screen and not globally.
     */
    RongIM.OnSendMessageListener sendListener = new RongIM.OnSendMessageListener() {

        private boolean firstSend = true;

        @Override
        public Message onSend(Message message) {
            hasSentMessage = true;
            // Returning null instead of the message stops the send whenever trySendWithinLimit
            // returns true for the target.
            if (customizer instanceof PrivateContactCustomize &&
                    ((PrivateContactCustomize) customizer).trySendWithinLimit(message.getTargetId())) {
                return null;
            }
            return message;
        }

        @Override
        public boolean onSent(Message message, RongIM.SentMessageErrorCode sentMessageErrorCode) {
            // Extras are reported once and then nulled. The third-style message is always sent as
            // PRIVATE, whatever this conversation's type, and then cleared so later sends skip
            // this block.
            if (commonMessage != null && reportEnabled) {
                if (commonMessage.extra != null) {
                    final AppWidgetEvent event = AppWidgetClickEvent.build()
                            .setPageUid(ChatFragment.class)
                            .setWidgetUid("message_content_cell");
                    for (String key : commonMessage.extra.keySet()) {
                        event.putString(key, String.valueOf(commonMessage.extra.get(key)));
                    }
                    event.report();
                    commonMessage.extra = null;
                }
                ImRepositoryImpl.getInstance()
                        .sendThirdStyleMessage(commonMessage, getTargetId(), Conversation.ConversationType.PRIVATE.getValue())
                        .subscribe(BaseObserver.create());
                commonMessage = null;
            }
            // Only the first completed send records the conversation with sourceId and the message
            // UId and clears the provider cache.
            if (firstSend) {
                ImRepositoryImpl.getInstance().recordConversation(sourceId, getTargetId(), conversationType, message.getUId())
                        .subscribe(BaseObserver.create());
                if (timProvider != null) {
                    timProvider.clearCache();
                }
                firstSend = false;
            }
            // Forwards the message to the provider only when the send reported no error code.
            if (timProvider != null && sentMessageErrorCode == null) {
                timProvider.sendMessage(message, "001");
            }
            return true;
        }
    };

    public void setCustomizer(BaseCustomize customizer) {
        this.customizer = customizer;
        if (messageAdapter != null) {
            messageAdapter.setCustomizer(customizer);
        }
    }

    public void setReportReason(String reportReason) {
        this.reportReason = reportReason;
    }

    public void reportUser() {
        // Uses "0" for a user not yet reported: that case opens the group chat through the
        // provider, and every other value shows the report dialog with reportReason.
        if (!"0".equals(reportReason)) {
            DialogHelper.showReportDialog(getContext(), reportReason, "该用户已被举报，无需重复举报，感谢您的理解和支持。");
        } else if (timProvider != null){
            timProvider.openGroupChat(getActivity(), getTargetId());
        }
    }

    /**
     * The adapter gets the current customizer here; a setCustomizer call made before this only
     * stores the field.
     */
    @Override
    public MessageListAdapter onResolveAdapter(Context context) {
        messageAdapter = new ConversationAdapter(context);
        messageAdapter.setCustomizer(customizer);
        return messageAdapter;
    }

    @Override
    public void onReadReceiptStateClick(Message message) {
        // Read receipt details open only for group conversations; other types ignore the click.
        if (conversationType == Conversation.ConversationType.GROUP) {
            TReadReceiptStateActivity.start(getActivity(), message);
        }
    }

    /**
     * A drag over the message list clears the child items list and asks the top card to show its
     * shrink layout; lifting or cancelling also clears the list. Returning false leaves scrolling
     * and item taps to the list.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void setupListTouch(View rootView) {
        AutoRefreshListView messageList = rootView.findViewById(R.id.rc_layout_msg_list).findViewById(R.id.rc_list);
        messageList.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    break;
                case MotionEvent.ACTION_MOVE:
                    linkAdapter.setItems(null);
                    topCardFragment.expandIfNeeded();
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    linkAdapter.setItems(null);
                    break;
            }
            return false;
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Keeps the customizer told of visibility for both the pager-style hint and hide/show
        // calls.
        customizer.onVisibilityChanged(isVisibleToUser);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        customizer.onVisibilityChanged(!hidden);
    }

    @Override
    public List<IClickActions> getMoreClickActions() {
        List<IClickActions> list = new ArrayList<>();
        list.add(new ForwardAction());
        return list;
    }

    public BaseCustomize getCustomizer() {
        return customizer;
    }

    /**
     * Asks the repository to turn the typed text into rich content and sends that instead. On
     * error it falls back to the default text send; ChatFragment.super is needed because the call
     * sits inside the anonymous observer.
     */
    @Override
    public void onSendToggleClick(View v, String text) {
        ImRepositoryImpl.getInstance().getRichContent(text)
                .subscribe(new BaseObserver<RichContentMessage>() {
                    @Override
                    public void handleResult(RichContentMessage mentionedInfo) {
                        RongIM.getInstance().sendMessage(Message.obtain(getTargetId(), conversationType, mentionedInfo)
                                , "", "", new SendImageCallback());
                    }

                    @Override
                    public void handleError(String errorMessage) {
                        ChatFragment.super.onSendToggleClick(v, text);
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result 101 only resets the more-action panel. Result 200 sends the text and house-info
        // extras when present and then drops the pending list entry; it requires data to be
        // non-null.
        if (requestCode == 101 && resultCode == Activity.RESULT_OK) {
            resetMoreActionState();
        } else if (requestCode == 200 && resultCode == Activity.RESULT_OK) {
            TextMessage textMessage = data.getParcelableExtra("flag_text");
            THouseInfoMsg houseInfoMsg = data.getParcelableExtra("flag_data");
            if (textMessage != null) {
                RongIM.getInstance().sendMessage(Message.obtain(getTargetId(), getConversationType(), textMessage)
                        , null, null, new SendImageCallback());
            }
            if (houseInfoMsg != null) {
                RongIM.getInstance().sendMessage(Message.obtain(getTargetId(), getConversationType(), houseInfoMsg)
                        , null, null, new SendImageCallback());
            }
            removePendingMessage(getTargetId());
        }
    }

    /**
     * Acts only for this conversation's target, and a negative position means the entry is no
     * longer in the adapter.
     */
    public void removePendingMessage(String targetId) {
        if (getTargetId().equals(targetId) && lastUIMessage != null) {
            int pos = messageAdapter.findPosition(lastUIMessage);
            if (pos >= 0) {
                messageAdapter.remove(pos);
                messageAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onEventMainThread(Message message) {
        super.onEventMainThread(message);
        if (customizer instanceof PrivateContactCustomize
                && message.getMessageDirection() == Message.MessageDirection.RECEIVE) {
            ((PrivateContactCustomize) customizer).setFollowingMe(true);
        }
    }

    @Override
    public void onEventMainThread(Event.OnReceiveMessageEvent event) {
        // Shows the dialog before super handles the event, with the message status as both dialog
        // arguments.
        if (event.getMessage().getContent() instanceof TUserDisableMsg) {
            TUserDisableMsg message = (TUserDisableMsg) event.getMessage().getContent();
            DialogHelper.showReportDialog(getActivity(), message.getStatus(), message.getStatus());
        }
        super.onEventMainThread(event);
    }

    /**
     * Looked up once and cached; it stays null until onViewCreated has set rootLayout.
     */
    public RongExtension getExtension() {
        if (extension == null && rootLayout != null) {
            extension = (RongExtension) rootLayout.findViewById(io.rong.imkit.R.id.rc_extension);
        }
        return extension;
    }

    /**
     * The auto-open click assumes the extension exists, while the later block checks it. The
     * default plugins are cleared, then four base plugins, the business-only pair, and finally the
     * customizer's modules are added in that order.
     */
    public void refreshPlugins() {
        if (autoOpenPlugins) {
            getExtension().findViewById(R.id.rc_plugin_toggle).callOnClick();
        }

        customizer.onAttach();

        if (getExtension() != null) {
            getExtension().getPluginModules().clear();
            getExtension().addPlugin(new ImagePlugin());
            getExtension().addPlugin(new FilePlugin());
            getExtension().addPlugin(new CameraPlugin());
            getExtension().addPlugin(new LocationPlugin());

            // Extra plugins for the business app only
            if (TSDKIMKit.appInfo == TConstact.TAppInfo.BUSINESS) {
                getExtension().addPlugin(new DesignerPluginModule());
                getExtension().addPlugin(new CasePluginModule());
            }

            if (customizer.getPluginModules() != null) {
                for (IPluginModule plugin : customizer.getPluginModules()) {
                    getExtension().addPlugin(plugin);
                }
            }
        }
    }
}
