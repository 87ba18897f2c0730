package com.lorvelia.im.ui.chat;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.lorvelia.contact.common.TConstact;
import com.lorvelia.im.R;
import com.lorvelia.im.TSDKIMKit;
import com.lorvelia.im.base.TSendCallback;
import com.lorvelia.im.custom.forward.ForwardAction;
import com.lorvelia.im.custom.message.TQuickSendStyleMsg;
import com.lorvelia.im.custom.message.TSystemMessage;
import com.lorvelia.im.custom.message.TUserDisableMsg;
import com.lorvelia.im.repository.entity.ReportStatus;
import com.lorvelia.im.repository.impl.TCacheDataSource;
import com.lorvelia.im.repository.impl.TCommonRepository;
import com.lorvelia.im.repository.provider.TIMProvider;
import com.lorvelia.im.repository.remote.TSubscriber;
import com.lorvelia.im.ui.all.report.TReportDetailsActivity;
import com.lorvelia.im.ui.all.report.TReportDialog;
import com.lorvelia.im.ui.chat.customize.TBaseExpress;
import com.lorvelia.im.ui.chat.customize.TPrivateExpress;
import com.lorvelia.im.ui.conversation.TSharedConversationListActivity;
import com.lorvelia.im.ui.plugin.CasePluginModule;
import com.lorvelia.im.ui.plugin.DesignerPluginModule;
import com.lorvelia.im.ui.plugin.LocationPlugin;
import com.lorvelia.im.ui.plugin.TakePhotoPlugin;
import com.lorvelia.supreme.sdk.utils.StringUtils;
import com.lorvelia.supreme.sdk.utils.ToastUtils;

import io.rong.imkit.RongExtension;
import io.rong.imkit.RongIM;
import io.rong.imkit.RongMessageItemLongClickActionManager;
import io.rong.imkit.actions.IClickActions;
import io.rong.imkit.fragment.ConversationFragment;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imkit.plugin.ImagePlugin;
import io.rong.imkit.widget.AutoRefreshListView;
import io.rong.imkit.widget.adapter.MessageListAdapter;
import io.rong.imkit.widget.provider.FilePlugin;
import io.rong.imkit.widget.provider.MessageItemLongClickAction;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.RichContentMessage;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class TConversationFragment extends ConversationFragment {

    /**
     * Starts as the TPrivateExpress made in the constructor; setExpress replaces it and pushes it
     * into the adapter, and the send listener reads it on every onSend.
     */
    private TBaseExpress express; // 会话交互方式
    /**
     * Null until the base class calls onResolveAdapter, which is why setExpress checks it.
     */
    private TConversationAdapter adapter;
    private TPromotionFragment promotionFragment;
    private TQuickSendFragment quickSendFragment;
    private BroadcastReceiver receiver;
    /**
     * Set in onViewCreated from the app type: BUSINESS uses client 2 with the conversation target,
     * and any other app uses client 1 with the stored RONG_UID; both values go to getReportStatus.
     */
    public String forbidId;
    public Integer clientId;
    /**
     * Set in onSend once a message gets past the express gate; onDestroy uses it to decide whether
     * to call provider.onSendBack.
     */
    private boolean isSend;
    private Conversation.ConversationType cvsType;
    private String targetId;
    private RongExtension vExtension;
    private View v;
    private MessageItemLongClickAction forwardAction;
    /**
     * Static and shared by every instance: it records which fragment's listener RongIM holds now,
     * so destroying an older fragment does not clear the listener of a newer one.
     */
    private static RongIM.OnSendMessageListener currentSendListener;
    /**
     * Filled by ARouter.inject in onCreate and can be null, so every use checks it.
     */
    @Autowired(name = "/route/group/show/provider")
    public TIMProvider provider;


    public TConversationFragment() {
        express = new TPrivateExpress(this);
    }

    public static TConversationFragment instance(String targetId, String conversationType, String authority,String isShowPlugin){
        TConversationFragment fragment = new TConversationFragment();
        fragment.setUri(Uri.parse("rong://" + authority).buildUpon().appendPath("conversation").appendPath(conversationType)
                .appendQueryParameter("targetId", targetId).appendQueryParameter("isShowPlugin", StringUtils.nullToEmpty(isShowPlugin)).build());
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before the send listener is installed, so provider is already injected when onSent
        // first reads it.
        ARouter.getInstance().inject(this);
        // 注册账号禁用及系统通知广播
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(TUserDisableMsg.USER_DISABLE);
        intentFilter.addAction("com.lorvelia.im.ui.chat.systemnotice.NoticeMessageReceiver");
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The two actions are tested separately, and a broadcast matching neither is
                // ignored.
                if (TUserDisableMsg.USER_DISABLE.equals(intent.getAction())) {
                    String status = intent.getStringExtra("status");
                    String str = intent.getStringExtra("content");
                    showForbidDialog(status, str);
                }
                if ("com.lorvelia.im.ui.chat.systemnotice.NoticeMessageReceiver".equals(intent.getAction())) {
                    // The "data" extra is JSON text that Gson parses into the system-message
                    // content.
                    String date = intent.getStringExtra("data");
                    TSystemMessage.MessageContent messageContent = new Gson().fromJson(date, TSystemMessage.MessageContent.class);
                    if ("29".equals(messageContent.getPageType())) {
                        Intent intent1 = new Intent(context, TReportDetailsActivity.class);
                        // Gson stores the number as a Double in the map (for example 123.0), so it
                        // is cut to an int and passed on as the string "123".
                        intent1.putExtra("reportId", Integer.valueOf(((Double) messageContent.getData().get("id")).intValue()).toString());
                        startActivity(intent1);
                    }
                }

            }
        };
        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts sent from inside this app.
        ContextCompat.registerReceiver(getContext(), receiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
        // 设置发送消息监听
        RongIM.getInstance().setSendMessageListener(listener);
        // Recording the listener lets onDestroy tell whether this instance's listener is still the
        // installed one.
        currentSendListener = listener;
    }

    @Override
    protected void initFragment(Uri uri) {
        // The last path segment names the type, so "private" becomes PRIVATE; Locale.US keeps the
        // upper-casing the same on devices in any locale. Both fields are set before super runs,
        // and onViewCreated and the send paths read them later.
        cvsType = Conversation.ConversationType.valueOf(uri.getLastPathSegment().toUpperCase(Locale.US));
        targetId = uri.getQueryParameter("targetId");
        super.initFragment(uri);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        v = view;
        // The promotion card gets an empty id in private chats and the target id in every other
        // conversation type.
        quickSendFragment = TQuickSendFragment.getInstance(targetId, cvsType.getValue());
        promotionFragment = TPromotionFragment.getInstance(cvsType == Conversation.ConversationType.PRIVATE ? "" : targetId);
        // Both children go into this fragment's own FragmentManager, and TPromotionFragment
        // searches that same manager to find this fragment and its message list.
        getFragmentManager().beginTransaction().replace(R.id.quick_send_fragment, quickSendFragment).commitAllowingStateLoss();
        getFragmentManager().beginTransaction().replace(R.id.promotion_fragment, promotionFragment).commitAllowingStateLoss();
        // Has to run after both child fragments are assigned, because the touch handler calls into
        // them.
        setListViewListener(view);
        //账号封号功能
        if (TSDKIMKit.appInfo == TConstact.TAppInfo.BUSINESS) {
            clientId = 2;
            forbidId = targetId;
        } else {
            clientId = 1;
            forbidId = TCommonRepository.getInstance().getSPData(TCacheDataSource.TSharedPreType.RONG_UID);
        }
        // Checks the ban status when the page opens, the same path a USER_DISABLE broadcast takes
        // while the page is in use.
        TCommonRepository.getInstance().getReportStatus(clientId, forbidId).subscribe(new TSubscriber<ReportStatus>() {
            @Override
            public void onSuccess(ReportStatus reportStatus) {
                // The status is turned into a string so showForbidDialog can compare it with "1"
                // and "2".
                String status = reportStatus.getStatus().toString();
                String str = reportStatus.getContent();
                showForbidDialog(status, str);
            }
        });
        // 长按消息添加转发操作
        ConversationFragment fragment = this;
        // Forward is offered on long press for every message except TQuickSendStyleMsg, and the
        // chosen message is passed on as a one-item list.
        forwardAction = new MessageItemLongClickAction.Builder()
                .title(view.getContext().getString(R.string.rc_dialog_item_message_forward))
                .actionListener((context, message) -> {
                    ArrayList<Message> list = new ArrayList<>();
                    list.add(message.mMessage);
                    TSharedConversationListActivity.startForwardMessages(fragment.getActivity(), list);
                    return true;
                })
                .showFilter(message -> !(message.getContent() instanceof TQuickSendStyleMsg))
                .build();
        // The manager is a singleton used by every conversation screen, which is why onDestroyView
        // removes this exact instance.
        RongMessageItemLongClickActionManager.getInstance().addMessageItemLongClickAction(forwardAction);
        //默认展开插件
        if (getUri() != null && !TextUtils.isEmpty(getUri().getQueryParameter("isShowPlugin"))){
            // Clicking the toggle in code opens the plugin panel just as a user tap would.
            View toggleBtn = getmRongExtension().findViewById(R.id.rc_plugin_toggle);
            toggleBtn.callOnClick();
        }
        // Rebuilds the plugin list now that the view and the extension exist.
        refresh();
    }

    @Override
    public void onDestroy() {
        // Lets the current express release whatever it set up in init.
        express.exit();
        // 发送过消息则通知 provider
        if (isSend) {
            if (provider != null) provider.onSendBack();
        }
        // Pairs with the registration in onCreate.
        getContext().unregisterReceiver(receiver);
        if (currentSendListener == listener) {
            RongIM.getInstance().setSendMessageListener(null);
            currentSendListener = null;
        }
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // The null check and the reset make a repeated call do nothing.
        if (forwardAction != null) {
            RongMessageItemLongClickActionManager.getInstance().removeMessageItemLongClickAction(forwardAction);
            forwardAction = null;
        }
        super.onDestroyView();
    }

    /**
     * 切换
     */
    public void setExpress(TBaseExpress writeType) {
        // setExpress does not call refresh, so the plugin panel keeps the old express's plugins
        // until refresh runs. If the adapter does not exist yet, onResolveAdapter passes it the
        // new express when it is created.
        this.express = writeType;
        if (adapter != null) {
            adapter.setExpress(express);
        }
    }

    @Override
    public MessageListAdapter onResolveAdapter(Context context) {
        // Keeps a reference so later express swaps reach the adapter.
        adapter = new TConversationAdapter(context);
        adapter.setExpress(express);
        return adapter;
    }

    @Override
    public void onReadReceiptStateClick(Message message) {
        // Only group conversations open the read-receipt detail; taps in any other conversation
        // type do nothing.
        if (cvsType == Conversation.ConversationType.GROUP) {
            TReadReceiptStateActivity.start(getActivity(), message);
        }
    }

    // 监听会话页面上消息列表的触摸状态
    @SuppressLint("ClickableViewAccessibility")
    private void setListViewListener(View view) {
        View v = view.findViewById(R.id.rc_layout_msg_list);
        AutoRefreshListView listView = (AutoRefreshListView) v.findViewById(R.id.rc_list);
        TConversationFragment conversationFragment = this;
        listView.setOnTouchListener((v1, event) -> {
            // MOVE notifies both child fragments, while UP and CANCEL notify only the quick-send
            // strip.
            switch (event.getAction()) {
                case MotionEvent.ACTION_MOVE:
                    conversationFragment.quickSendFragment.listListener();
                    conversationFragment.promotionFragment.listListener();
                    break;
                case MotionEvent.ACTION_UP:
                    conversationFragment.quickSendFragment.listListener();
                    break;
                case MotionEvent.ACTION_CANCEL:
                    conversationFragment.quickSendFragment.listListener();
                    break;
                default:
                    break;
            }
            // Returning false leaves the touch unconsumed, so the list still scrolls and handles
            // clicks normally.
            return false;
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Forwards the visibility change to the express, as onHiddenChanged does with the flag
        // inverted.
        express.onVisibleChange(isVisibleToUser);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        express.onVisibleChange(!hidden);
    }

    @Override
    public List<IClickActions> getMoreClickActions() {
        // Replaces the base class's more-actions list with forward as its only entry.
        List<IClickActions> list = new ArrayList<>();
        list.add(new ForwardAction());
        return list;
    }

    @Override
    public void onSendToggleClick(View v, String text) {
        // changeUrl turns the typed text into a RichContentMessage. On success that message is
        // sent in place of plain text, with empty push content and push data, and on failure the
        // base class sends the text as usual.
        TCommonRepository.getInstance().changeUrl(text).subscribe(new TSubscriber<RichContentMessage>() {
            @Override
            public void onSuccess(RichContentMessage richContentMessage) {
                RongIM.getInstance().sendMessage(Message.obtain(getTargetId(), cvsType, richContentMessage), "", "", new TSendCallback());
            }

            @Override
            public void onFail(String msg) {
                // 转链失败，重新走原来的逻辑
                TConversationFragment.super.onSendToggleClick(v, text);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only request 101 coming back with RESULT_OK resets the more-action selection; every
        // other result is handled by super alone.
        if (requestCode == 101) {
            // 返回成功时重置更多操作的选中状态
            if (resultCode == Activity.RESULT_OK) resetMoreActionState();
        }
    }

    @Override
    public void onEventMainThread(Message message) {
        super.onEventMainThread(message);
        // A received message lifts the private express's sending block, so the user can send
        // again.
        if (express instanceof TPrivateExpress && message.getMessageDirection() == Message.MessageDirection.RECEIVE) {
            ((TPrivateExpress) express).setAllowSend(true);
        }
    }

    /**
     * One listener per fragment: onCreate installs it and onDestroy clears it if still installed. Returning null from
     * onSend stops the message. isFirstSend belongs to this instance, so the notification
     * permission prompt comes once per fragment, on the first onSent whatever its error code.
     */
    RongIM.OnSendMessageListener listener = new RongIM.OnSendMessageListener() {
        // One flag per listener object, so it flips to false after the first onSent of that
        // instance.
        private boolean isFirstSend = true;
        @Override
        public Message onSend(Message message) {
            // A blocked send shows a toast and returns null, which stops the message, and isSend
            // stays unchanged.
            if (express instanceof TPrivateExpress && ((TPrivateExpress) express).isDisableSend()) {
                ToastUtils.show("在收到回复前您只能发送3条信息");
                return null;
            }
            isSend = true;
            return message;
        }

        @Override
        public boolean onSent(Message message, RongIM.SentMessageErrorCode sentMessageErrorCode) {

            if (isFirstSend) {
                //请求push权限框
                if (provider != null) provider.showNotificationPermission();
                isFirstSend = false;
            }

            // Only sends without an error code are reported to provider, always with the fixed tag
            // "001".
            if (provider != null && sentMessageErrorCode == null) {
                provider.onSend(message, "001");
            }
            return true;
        }
    };
    public TBaseExpress getExpress() {
        return this.express;
    }

    /**
     * Looks up the extension once and caches it; it returns null until onViewCreated has stored v.
     */
    public RongExtension getmRongExtension() {
        if (vExtension == null && null != v) {
            vExtension = (RongExtension) v.findViewById(io.rong.imkit.R.id.rc_extension);
        }
        return vExtension;
    }

    /**
     * Clears the whole plugin list and adds it back in a fixed order: image, file, photo and
     * location, then designer and case for BUSINESS, then the express's own plugins. A repeated
     * call therefore adds no duplicates.
     */
    public void refresh() {
        // init runs first so that getPlugins returns the plugins for the current express.
        express.init();
        if (getmRongExtension() != null) {
            getmRongExtension().getPluginModules().clear();
            getmRongExtension().addPlugin(new ImagePlugin());
            getmRongExtension().addPlugin(new FilePlugin());
            getmRongExtension().addPlugin(new TakePhotoPlugin());
            getmRongExtension().addPlugin(new LocationPlugin());
            if (TSDKIMKit.appInfo == TConstact.TAppInfo.BUSINESS) {
                getmRongExtension().addPlugin(new DesignerPluginModule());
                getmRongExtension().addPlugin(new CasePluginModule());
            }
            if (express.getPlugins() != null) {
                for (IPluginModule plugin : express.getPlugins()) {
                    getmRongExtension().addPlugin(plugin);
                }
            }
        }
    }

    public void showForbidDialog(String status, String str) {
        // When the fragment is detached, getContext is null and no dialog appears; statuses other
        // than "1" and "2" also show nothing.
        if (getContext() != null) {
            //状态1：非TO8TO端弹出提示框
            if ("1".equals(status) && TSDKIMKit.appInfo != TConstact.TAppInfo.TO8TO) {
                TReportDialog dialog = new TReportDialog(getContext(), str);
                dialog.show();
                dialog.findViewById(R.id.btn_confirm).setOnClickListener(v -> dialog.dismiss());
            }
            //状态2：确认后关闭当前页面
            if ("2".equals(status)) {
                TReportDialog dialog = new TReportDialog(getContext(), str);
                dialog.show();
                TConversationFragment fragment = this;
                dialog.findViewById(R.id.btn_confirm).setOnClickListener(v -> {
                    dialog.dismiss();
                    // The host activity may already be gone by the time the user taps confirm.
                    if (fragment.getActivity() != null)
                        fragment.getActivity().finish();
                });
            }
        }
    }
}
