/*
 * Runs a one-to-one chat screen as a custom view group. It creates a ChatSession for one peer id
 * and wires the title bar, pull-to-refresh history, the send bar, a voice-record gesture and a
 * bottom panel that switches between expression, more-actions and gift views. It shows whatever
 * the session pushes back through the ChatSession.ChatView listener. Attaching to the window
 * registers that listener, loads user info and 20 history messages and records the peer; detaching
 * undoes these steps and destroys the session last. A static voice player, peer store and attach
 * counter are shared by every instance, and the counter decides when playback stops.
 */
package com.raltedex.live.module.chat.appview;

import android.content.Context;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.raltedex.live.module.chat.R;
import com.raltedex.live.module.chat.adapter.ChatMessageAdapter;
import com.raltedex.live.module.chat.adapter.base.ChatMsgHolder;
import com.raltedex.live.module.chat.menu.LongClickMenuDialog;
import com.raltedex.live.module.chat.model.ChatUrlMsgModel;
import com.raltedex.live.module.chat.msg.CustomMsgPrivateText;
import com.raltedex.live.module.chat.msg.CustomMsgPrivateUrl;
import com.raltedex.live.module.chat.msg.CustomMsgPrivateVoice;
import com.raltedex.live.module.chat.peer.ChatPeerHolder;
import com.raltedex.live.module.chat.router.ChatDialogLauncher;
import com.raltedex.live.module.chat.router.ChatPageLauncher;
import com.raltedex.live.module.chat.router.ChatSendHandler;
import com.raltedex.live.module.chat.router.ChatViewFactory;
import com.raltedex.live.module.chat.session.ChatSession;
import com.raltedex.live.module.common.event.ChatExpressionModel;
import com.raltedex.live.module.common.model.UserModel;
import com.raltedex.live.module.common.span.PaddedSpan;
import com.raltedex.live.module.common.stream.ImagePicker;
import com.raltedex.live.module.common.stream.PhotoViewer;
import com.raltedex.live.module.common.stream.StreamHelper;
import com.raltedex.live.module.common.stream.PageOpener;
import com.raltedex.live.module.im.msg.CustomMsg;
import com.sd.lib.dialoger.TargetDialoger;
import com.sd.lib.player.FMediaPlayer;
import com.sd.lib.pulltorefresh.FPullToRefreshView;
import com.sd.lib.pulltorefresh.PullToRefreshView;
import com.sd.lib.recorder.FMediaRecorder;
import com.sd.lib.title.FTitle;
import com.sd.lib.views.FObservableLayout;
import com.sd.lib.views.FRecyclerView;
import com.obtenor.tmui.common.toast.InteractionToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 1对1聊天页
 */
public class PrivateChatView extends com.sd.libcore.view.FViewGroup
{
    /**
     * Delay in milliseconds passed to delayHandler whenever the list should scroll after a message
     * is added or the keyboard or bottom panel changes, so the scroll runs after that change
     * instead of in the same call.
     */
    private static final long DELAY_MS = 100;

    /**
     * Input limit enforced in two places: the LengthFilter on the edit text and the expression
     * click check, which rejects a key that would push the text past this count.
     */
    private static final int MAX_INPUT_LENGTH = 255;
    /**
     * Static, so every open chat view shares one player; it is stopped only when sAttachedCount
     * falls to zero on detach, while each view adds and removes only its own playerListener.
     */
    public static final FMediaPlayer VOICE_PLAYER = new FMediaPlayer();
    /**
     * Static store that each view adds its peer id to on attach and removes it from on detach;
     * getLastChatPeer reads from it.
     */
    private static final ChatPeerHolder PEER_STORE = new ChatPeerHolder();
    /**
     * Number of chat views currently attached across all instances, raised in onAttachedToWindow
     * and lowered in onDetachedFromWindow.
     */
    private static int sAttachedCount = 0;

    /**
     * Session for the one peer, built in the constructor and destroyed at the end of
     * onDetachedFromWindow; it reports back through chatListener.
     */
    private final ChatSession chatController;

    private FTitle titleBar;
    private FRecyclerView recyclerView;
    private ChatSendBarView sendBar;
    private FPullToRefreshView pullToRefresh;
    private View permissionView;
    private ChatRecordView recordView;
    private View giftView;
    private ChatExpressionView expressionView;
    private MoreActionsView moreView;
    private FObservableLayout bottomExtend;
    /**
     * Built lazily by getImageCompressor and may stay null, which is why detach checks it before
     * deleting its files.
     */
    private com.sd.lib.utils.extend.FImageCompressor imageCompressor;

    private final ChatMessageAdapter msgAdapter = new ChatMessageAdapter();
    private final FMediaRecorder recorder = new FMediaRecorder();
    /**
     * Written by the gesture callbacks just before recorder.b() and read by recordFinishListener:
     * true on cancel or release-in-cancel, false on a normal release.
     */
    private boolean recordCanceled;

    /**
     * Optional; while it is null, clicks on the title bar's left item do nothing.
     */
    private OnLeftClickListener sLeftClickListener;

    /**
     * The session is created before any wiring so the title and panel callbacks can read its user
     * id; setContentView must come before the findViewById casts, each of which expects that
     * layout to hold a view of the cast type.
     */
    public PrivateChatView(Context context, String userId)
    {
        super(context, null);
        chatController = new ChatSession(getStreamTagActivity(), userId);

        setContentView(R.layout.chat_view_private_chat);
        titleBar = (FTitle) findViewById(R.id.title);
        recordView = (ChatRecordView) findViewById(R.id.view_record);
        sendBar = (ChatSendBarView) findViewById(R.id.view_chat_bar);
        permissionView = findViewById(R.id.view_permission);
        recyclerView = (FRecyclerView) findViewById(R.id.lv_content);
        pullToRefresh = (FPullToRefreshView) findViewById(R.id.view_pull_to_refresh);
        bottomExtend = (FObservableLayout) findViewById(R.id.fl_bottom_extend);

        sendBar.showKeyboard();
        sendBar.hideKeyboard();

        recyclerView.setAdapter(msgAdapter);

        bindMsgListener();
        initTitleBar();
        initPullToRefresh();

        sendBar.setCallback(sendBarCallback);
        // Replaces any filters from the layout with one length filter, so typed or pasted text is
        // cut at MAX_INPUT_LENGTH characters.
        sendBar.contentEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_INPUT_LENGTH)});

        recordView.setCallback(recordGestureCallback);
        recordView.setRecordView(sendBar.recordText);

        // Both recorder listeners are registered once for the life of the view, unlike the player
        // listener, which is added on each attach and removed on each detach.
        recorder.a(recordFinishListener);
        recorder.a(recorderListener);

        // The permission view is visible only while setSendEnabled(false) is in effect; tapping it
        // opens a confirm dialog with enlarged title and button text and a null cancel text.
        permissionView.setOnClickListener(new OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                com.sd.lib.dialogview.impl.FDialogConfirmView dialog = new com.sd.lib.dialogview.impl.FDialogConfirmView(getActivity());
                dialog.tv_title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                dialog.tv_cancel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                dialog.tv_confirm.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);

                dialog.setTextTitle("")
                        .setTextContent("")
                        .setTextConfirm("")
                        .setTextCancel(null)
                        .getDialoger().showDialog();
            }
        });
    }


    /**
     * 标题栏
     */
    private void initTitleBar()
    {
        // The left item forwards to the optional listener; the right item opens the peer's home
        // page using the session's user id.
        titleBar.getItemLeft().setOnClickListener(new OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                if (sLeftClickListener != null)
                {
                    sLeftClickListener.onLeftClick();
                }
            }
        });
        titleBar.getItemRight().d().a(R.drawable.chat_ic_title_bar_user).a().setOnClickListener(new OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                PageOpener.DEFAULT.openUserHome(getActivity(), chatController.getUserId());
            }
        });
    }


    /**
     * 下拉刷新
     */
    private void initPullToRefresh()
    {
        // Only pulling from the header is allowed; each refresh asks the session for 20 more
        // history messages, and addMessages or clearMessages later calls pullToRefresh.d().
        pullToRefresh.setMode(PullToRefreshView.Mode.PULL_FROM_HEADER);
        pullToRefresh.setOnRefreshCallback(new PullToRefreshView.a()
        {

            @Override
            public void b(PullToRefreshView refreshView)
            {

            }

            @Override
            public void a(PullToRefreshView refreshView)
            {
                chatController.loadHistory(20);
            }
        });
    }

    /**
     * Created on the first image send and then kept, so the same compressor can delete its files
     * when the view detaches.
     */
    private com.sd.lib.utils.extend.FImageCompressor getImageCompressor()
    {
        if (imageCompressor == null)
        {
            imageCompressor = new com.sd.lib.utils.extend.FImageCompressor(getContext());
        }
        return imageCompressor;
    }

    private FObservableLayout getBottomExtend()
    {
        return bottomExtend;
    }

    public void setBottomExtendListener(FObservableLayout.a items)
    {
        getBottomExtend().a(items);
    }

    public void setClickListener(OnLeftClickListener leftClickListener)
    {
        sLeftClickListener = leftClickListener;
    }

    /**
     * 设置是否允许拍照
     */
    public void setTakePhotoEnable(boolean enable)
    {
        // getMoreView builds the panel on its first call, so moreView is non-null here and the
        // flag reaches the panel even before it has ever been shown.
        getMoreView();
        if (moreView != null)
        {
            moreView.setTakePhotoEnable(enable);
        }
    }

    /**
     * 发送图片
     */
    private void sendImage(File file)
    {
        // A null file returns before the progress dialog appears, so no dismiss is needed on that
        // path.
        if (file == null)
        {
            return;
        }

        showProgressDialog("");

        long time = System.currentTimeMillis();
        // Compression runs in this call, between showing and dismissing the dialog; on success the
        // compressed file, not the picked one, goes to the session, otherwise the compressor's
        // last error is toasted. The elapsed time is logged either way.
        File imageFile = getImageCompressor().compress(file.getAbsolutePath());
        if (imageFile != null)
        {
            chatController.sendImage(imageFile);
        } else
        {
            InteractionToast.showMessage("" + getImageCompressor().getLastError());
        }
        com.sd.libcore.utils.LogUtil.i("" + (System.currentTimeMillis() - time));

        dismissProgressDialog();
    }

    /**
     * 隐藏键盘
     */
    public void resetInput()
    {
        sendBar.hideKeyboard();
    }

    /**
     * 表情面板
     */
    private View getExpressionView()
    {
        // Built once and reused; each expression click appends the key with an image span, and the
        // delete click is forwarded to the span handler.
        if (expressionView == null)
        {
            expressionView = new ChatExpressionView(getContext(), null);
            expressionView.setCallback(new ChatExpressionView.ExpressionCallback()
            {
                @Override
                public void onExpressionClick(ChatExpressionModel expressionModel)
                {
                    String key = expressionModel.getKey();
                    if (key != null)
                    {
                        // 已输入内容和当前表情长度之和
                        int totalExpressionLength = sendBar.contentEdit.getText().toString().length() + key.length();
                        if (totalExpressionLength > MAX_INPUT_LENGTH)
                        {
                            return;
                        }
                    }

                    sendBar.getEditTextSpanHandler().a(key,
                            new PaddedSpan(getContext(), expressionModel.getResId()));
                }

                @Override
                public void onDeleteClick()
                {
                    sendBar.getEditTextSpanHandler().d();
                }
            });
        }
        return expressionView;
    }

    /**
     * 更多面板
     */
    private View getMoreView()
    {
        // Built once; the coin and diamond flags are read from the session only at creation, so
        // later session changes never reach a panel that already exists. Album and camera picks
        // both end in sendImage, and picker errors are ignored.
        if (moreView == null)
        {
            moreView = new MoreActionsView(getContext(), null);
            moreView.setSendCoinsEnable(chatController.isChatLimited());
            moreView.setSendDiamondsEnable(chatController.isVipOnly());
            moreView.setCallback(new MoreActionsView.MoreActionsCallback()
            {
                @Override
                public void onShowGift()
                {
                    showGift();
                }

                @Override
                public void onAlbumClick()
                {
                    ImagePicker.DEFAULT.pickFromAlbum(getActivity(), new com.sd.libcore.utils.FCommonCallback<String>()
                    {
                        @Override
                        public void onSuccess(String result)
                        {
                            sendImage(new File(result));
                        }

                        @Override
                        public void onError(int code, String msg)
                        {

                        }
                    });
                }

                @Override
                public void onCameraClick()
                {
                    ImagePicker.DEFAULT.pickFromCamera(getActivity(), new com.sd.libcore.utils.FCommonCallback<String>()
                    {
                        @Override
                        public void onSuccess(String result)
                        {
                            sendImage(new File(result));
                        }

                        @Override
                        public void onError(int code, String msg)
                        {

                        }
                    });
                }

                @Override
                public void onChatPageClick()
                {
                    ChatPageLauncher.instance.openChat(getActivity(), chatController.getUserId());
                }

                @Override
                public void onChatDialogClick()
                {
                    ChatDialogLauncher.instance.openDialog(getActivity(), chatController.getUserId());
                }
            });
        }
        return moreView;
    }

    /**
     * 礼物面板
     */
    private View getGiftView()
    {
        // The gift view is created once per chat view for this peer, but StreamHelper refresh runs
        // on every call, that is, every time the gift panel is shown.
        if (giftView == null)
        {
            giftView = ChatViewFactory.instance.createView(getActivity(), chatController.getUserId());
        }
        StreamHelper.instance.refresh();
        return giftView;
    }

    /**
     * 显示表情面板
     */
    private void showExpression()
    {
        // Each show method sets one content view on the bottom layout, so only one of the
        // expression, gift and more panels is set at a time; hideBottomExtend passes null instead.
        getBottomExtend().setContentView(getExpressionView());
    }

    /**
     * 显示礼物面板
     */
    private void showGift()
    {
        getBottomExtend().setContentView(getGiftView());
    }

    /**
     * 显示更多面板
     */
    private void showMore()
    {
        getBottomExtend().setContentView(getMoreView());
    }

    /**
     * 隐藏底部扩展布局
     */
    private void hideBottomExtend()
    {
        bottomExtend.setContentView(null);
    }

    /**
     * 点击扩展布局以外的区域后，让扩展布局隐藏
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev)
    {
        // Only ACTION_DOWN is tested, and every event is still passed to super, so child views get
        // the touch as usual. The test compares the touch's raw Y with the Y that
        // getLocationInWindow reports for the send bar: with the bar at 1500, a touch at 400
        // resets the bar and hides the panel, while a touch at 1600 leaves both alone.
        if (ev.getAction() == MotionEvent.ACTION_DOWN)
        {
            // 点击了聊天栏以外的区域
            boolean touchOutside = ((ev.getRawY() < com.sd.lib.utils.FViewUtil.getLocationInWindow(sendBar, null)[1]));
            if (touchOutside)
            {
                sendBar.showDefaultBar();
                hideBottomExtend();
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    private void bindMsgListener()
    {
        // Routes clicks from message rows to the session, profile pages, web pages, the photo
        // viewer or a long-press menu.
        msgAdapter.holderProxy.set(new ChatMessageAdapter.OnPrivateImageClickListener()
        {
            @Override
            public void onResendClick(com.sd.lib.im.msg.FIMMsg data)
            {
                chatController.resendMessage(data);
            }

            @Override
            public void onHeadClick(final com.sd.lib.im.msg.FIMMsg data)
            {
                // Assumes the message data is a CustomMsg with a sender; the sender's user id
                // picks the home page to open.
                CustomMsg msg = (CustomMsg) data.getData();
                PageOpener.DEFAULT.openUserHome(getActivity(), msg.getSender().getUser_id());
            }

            @Override
            public void onContentLongClick(final com.sd.lib.im.msg.FIMMsg data, View v)
            {
                // A menu is built and shown only for data type 20: one item that copies the text,
                // toasts and dismisses. Any other type returns before the menu is positioned, so
                // nothing is shown.
                final LongClickMenuDialog menu = new LongClickMenuDialog(getActivity());
                switch (data.getDataType())
                {
                    // 文本消息
                    case 20:
                        menu.setItems(new String[]{""});
                        menu.setOnMenuItemClickListener(new LongClickMenuDialog.OnMenuItemClickListener()
                        {
                            @Override
                            public void onItemClick(int position, String item, View v)
                            {
                                com.sd.lib.utils.a.FClipboardUtil.copyText(((CustomMsgPrivateText) data.getData()).getText());
                                InteractionToast.showMessage("");
                                menu.dismiss();
                            }
                        });
                        break;
                    default:
                        return;
                }

                menu.target().b(-10).a(v, TargetDialoger.Position.TopOutsideCenter);
            }

            @Override
            public void onContentClick(com.sd.lib.im.msg.FIMMsg data, View v)
            {

                // Type 23 opens the profit page without reading the message; type 24 opens a web
                // page with the model's title and URL only when the data is a CustomMsgPrivateUrl;
                // other types do nothing.
                switch (data.getDataType())
                {
                    case 23:
                        PageOpener.DEFAULT.openUserProfit(getActivity());
                        break;
                    // 链接消息
                    case 24:
                        if (data.getData() instanceof CustomMsgPrivateUrl)
                        {
                            ChatUrlMsgModel model = ((CustomMsgPrivateUrl) (data.getData())).getCustomMsg();
                            PageOpener.DEFAULT.openWebPage(getActivity(), model.getTitle(), model.getUrl());
                        }
                        break;
                }
            }

            @Override
            public void onImageClick(ArrayList<String> imageList, int position)
            {
                PhotoViewer.DEFAULT.showImages(getActivity(), imageList, position);
            }
        });
    }

    @Override
    protected void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        // The chat listener is registered first, ahead of the session load calls below, and the
        // attach counter rises so the shared player is not stopped while this view is open.
        com.sd.lib.e.FStreamRegistry.getInstance().register(chatListener);
        sAttachedCount++;

        VOICE_PLAYER.b();
        VOICE_PLAYER.a(playerListener);

        recorder.a(getContext());

        // 初始化界面
        chatController.loadUserInfo();
        chatController.loadHistory(20);
        chatController.updateSendEnabled();
        chatController.updateRecordEnabled();

        // The peer is recorded in the shared store and handed to ChatSend handling; detach
        // reverses both with removePeer and handleCancel.
        String peer = chatController.getUserId();
        PEER_STORE.addPeer(peer);
        ChatSendHandler.instance.handleSend(peer);
    }

    @Override
    protected void onDetachedFromWindow()
    {
        // Undoes the attach steps: the listener is unregistered and the counter lowered, and the
        // shared player is stopped only when no chat view is left attached.
        super.onDetachedFromWindow();
        com.sd.lib.e.FStreamRegistry.getInstance().unregister(chatListener);
        sAttachedCount--;
        if (sAttachedCount == 0)
        {
            //只有当所有聊天界面关闭的时候才stop
            VOICE_PLAYER.s();
        }
        // Cleanup before the session is destroyed: player listener removed, keyboard hidden,
        // record timer stopped, pending delayed scroll removed and compressed files deleted when a
        // compressor was ever created.
        VOICE_PLAYER.b(playerListener);
        resetInput();
        recordTimer.stop();
        recorder.c();
        delayHandler.removeDelay();
        if (imageCompressor != null)
        {
            imageCompressor.deleteFiles();
        }

        String peer = chatController.getUserId();
        PEER_STORE.removePeer(peer);
        ChatSendHandler.instance.handleCancel(peer);
        chatController.onDestroy();
    }

    /**
     * Receives everything the session produces; getTagForStream returns the same value that was
     * passed to the ChatSession constructor.
     */
    private final ChatSession.ChatView chatListener = new ChatSession.ChatView()
    {
        @Override
        public Object getTagForStream(Class<? extends com.sd.lib.stream.FStream> clazz)
        {
            return getStreamTagActivity();
        }

        @Override
        public void showUserInfo(UserModel model)
        {
            titleBar.getItemMiddle().a().a(model.getNick_name());
        }

        @Override
        public void setSendEnabled(boolean enable)
        {
            // The permission overlay is visible exactly when sending is disabled.
            com.sd.lib.utils.FViewUtil.setVisibleOrGone(permissionView, !enable);
        }

        @Override
        public void setRecordEnabled(boolean enable)
        {
            // Take-photo is set to the inverse of the flag: true disables it, false enables it.
            if (enable)
            {
                setTakePhotoEnable(false);
            } else
            {
                setTakePhotoEnable(true);
            }
        }

        @Override
        public void addMessages(List<com.sd.lib.im.msg.FIMMsg> items)
        {
            // A history batch is inserted at index 0, above existing messages, and
            // pullToRefresh.d() runs even when items is null; with a batch of 20, recyclerView.e
            // receives 19, the position of the last inserted item.
            if (items != null)
            {
                msgAdapter.getDataHolder().insertAll(0, items);
            }

            pullToRefresh.d();
            if (items != null)
            {
                recyclerView.e(items.size() - 1);
            }
        }

        @Override
        public void clearMessages()
        {
            // Only ends the pull-to-refresh; the adapter's list is left unchanged.
            pullToRefresh.d();
        }

        @Override
        public void addMessage(com.sd.lib.im.msg.FIMMsg message)
        {
            // New messages are appended at the end, followed by a delayed scroll through
            // delayHandler.
            msgAdapter.getDataHolder().add(message);
            delayHandler.runDelay(DELAY_MS);
        }

        @Override
        public void updateMessage(int position, com.sd.lib.im.msg.FIMMsg message)
        {
            msgAdapter.getDataHolder().set(position, message);
        }

        @Override
        public void removeMessage(int position)
        {
            // Only asks the adapter to redraw the row; the item stays in the list, unlike
            // deleteMessage, which removes it.
            msgAdapter.notifyItemViewChanged(position);
        }

        @Override
        public void deleteMessage(int position)
        {
            msgAdapter.getDataHolder().remove(position);
        }

        @Override
        public int indexOfMessage(com.sd.lib.im.msg.FIMMsg message)
        {
            // Linear scan that matches by reference (==), not equals. Entries that are not MsgItem
            // still advance the index, so the result is an adapter position: for [header, msgA,
            // msgB], searching msgB gives 2. It returns -1 when the list is null, empty or has no
            // match.
            List list = msgAdapter.getDataHolder().getList();
            if (list != null && !list.isEmpty())
            {
                int index = 0;
                for (Object item : list)
                {
                    if (item instanceof ChatMsgHolder.MsgItem)
                    {
                        com.sd.lib.im.msg.FIMMsg temp = ((ChatMsgHolder.MsgItem) item).getMsg();
                        if (temp == message)
                        {
                            return index;
                        }
                    }
                    index++;
                }
            }
            return -1;
        }
    };

    private final ChatRecordGestureView.GestureCallback recordGestureCallback = new ChatRecordGestureView.GestureCallback()
    {
        @Override
        public boolean onTouchDown()
        {
            // 开始录音
            recorder.a((File) null);
            // Calls recorder.a with a null File, then accepts the gesture only if recorder.a()
            // reports State.Recording; otherwise it toasts and returns false.
            if (recorder.a() == FMediaRecorder.State.Recording)
            {
                sendBar.recordText.setText("");
                sendBar.recordText.setBackgroundResource(R.drawable.res_layer_white_corner);
                return true;
            } else
            {
                InteractionToast.showMessage("");
                return false;
            }
        }

        @Override
        public void onCancel()
        {
            // The flag is set before recorder.b() so that recordFinishListener sees this recording
            // as cancelled and deletes its file.
            recordCanceled = true;
            recorder.b();
        }

        @Override
        public void onEnterCancel()
        {
            sendBar.recordText.setText("");
        }

        @Override
        public void onLeaveCancel()
        {
            sendBar.recordText.setText("");
        }

        @Override
        public void onRelease()
        {
            // Clearing the flag lets recordFinishListener send the recording, provided it lasts at
            // least one second.
            recordCanceled = false;
            sendBar.recordText.setText("");
            sendBar.recordText.setBackgroundResource(R.drawable.res_layer_white_corner);
            recorder.b();
        }

        @Override
        public void onReleaseInCancel()
        {
            recordCanceled = true;
            sendBar.recordText.setText("");
            sendBar.recordText.setBackgroundResource(R.drawable.res_layer_white_corner);
            recorder.b();
        }
    };
    /**
     * Driven only by recorderListener: started with 60000 ms and a 1000 ms interval when recording
     * begins. Each tick shows millis formatted by formatDuring2mmss, and finishing shows 0 and
     * resets the record view.
     */
    private final com.sd.lib.utils.extend.FCountDownTimer recordTimer = new com.sd.lib.utils.extend.FCountDownTimer()
    {
        @Override
        protected void onTick(long millis)
        {
            recordView.setTextRecordTime(com.sd.lib.utils.FDateUtil.formatDuring2mmss(millis));
        }

        @Override
        protected void onFinish()
        {
            recordView.setTextRecordTime(String.valueOf(0));
            recordView.reset();
        }
    };
    private final FMediaRecorder.c recorderListener = new FMediaRecorder.c()
    {
        @Override
        public void a(FMediaRecorder recorder, FMediaRecorder.State oldState, FMediaRecorder.State newState)
        {
            // Entering Recording starts the timer; any other new state stops it, so leaving
            // Recording always stops the on-screen timer.
            if (newState == FMediaRecorder.State.Recording)
            {
                recordTimer.start(60 * 1000, 1000);
            } else
            {
                recordTimer.stop();
            }
        }
    };
    private final FMediaRecorder.b recordFinishListener = new FMediaRecorder.b()
    {
        @Override
        public void a(File file, long duration)
        {
            // A null file is ignored. A cancelled recording is deleted. One that is not cancelled
            // but lasts under 1000 ms, for example 800 ms, is deleted with a toast, while 1000 ms
            // or more is sent with its duration.
            if (file == null)
            {
                return;
            }

            if (recordCanceled)
            {
                com.sd.lib.utils.FFileUtil.deleteFileOrDir(file);
            } else
            {
                if (duration < 1000)
                {
                    com.sd.lib.utils.FFileUtil.deleteFileOrDir(file);
                    InteractionToast.showMessage("");
                } else
                {
                    chatController.sendVoice(file, duration);
                }
            }
        }
    };

    /**
     * Each keyboard, edit-text and panel action hides or swaps the bottom panel, and the ones that
     * reveal input also schedule the delayed scroll.
     */
    private final ChatSendBarView.SendBarCallback sendBarCallback = new ChatSendBarView.SendBarCallback()
    {
        @Override
        public void onKeyboardClick()
        {
            hideBottomExtend();

            // 延迟滚动到底部
            delayHandler.runDelay(DELAY_MS);
        }

        @Override
        public void onVoiceClick()
        {
            hideBottomExtend();
        }

        @Override
        public void onShowExpressionClick()
        {
            showExpression();

            // 延迟滚动到底部
            delayHandler.runDelay(DELAY_MS);
        }

        @Override
        public void onHideExpressionClick()
        {
            // 隐藏表情
            hideBottomExtend();
        }

        @Override
        public void onMoreClick()
        {
            // 显示更多面板
            showMore();

            // 延迟滚动到底部
            delayHandler.runDelay(DELAY_MS);
        }

        @Override
        public void onSend(String text)
        {
            // 发送
            if (TextUtils.isEmpty(text))
            {
                InteractionToast.showMessage("");
                return;
            }

            chatController.sendText(text);
            sendBar.contentEdit.setText("");
        }

        @Override
        public boolean onEditTouch()
        {
            // 隐藏底部扩展布局
            hideBottomExtend();

            // 延迟滚动到底部
            delayHandler.runDelay(DELAY_MS);
            return false;
        }
    };

    /**
     * Each runDelay call schedules onRun after the given delay; detach calls removeDelay so no
     * scroll runs on a detached view.
     */
    private final com.sd.lib.utils.extend.FDelayTask delayHandler = new com.sd.lib.utils.extend.FDelayTask()
    {
        @Override
        protected void onRun()
        {
            recyclerView.F();
        }
    };

    private final FMediaPlayer.e playerListener = new FMediaPlayer.e()
    {
        @Override
        public void a(FMediaPlayer player, FMediaPlayer.State oldState, FMediaPlayer.State newState)
        {
            // Only Playing, Stopped and Completed trigger a scan; other states are ignored. Every
            // item advances the index, so notifyItemViewChanged receives adapter positions.
            List list = msgAdapter.getDataHolder().getList();
            if (list == null || list.isEmpty())
            {
                return;
            }
            if (newState == FMediaPlayer.State.Playing || newState == FMediaPlayer.State.Stopped || newState == FMediaPlayer.State.Completed)
            {
                int index = 0;
                for (Object item : list)
                {
                    if (item instanceof ChatMsgHolder.MsgItem)
                    {
                        com.sd.lib.im.msg.FIMMsg message = ((ChatMsgHolder.MsgItem) item).getMsg();
                        // 语音消息
                        if (message.getDataType() == 21)
                        {
                            // Assumes type 21 data is a CustomMsgPrivateVoice; only rows whose
                            // path is non-empty and equals VOICE_PLAYER.h() are redrawn.
                            String msgVoicePath = ((CustomMsgPrivateVoice) message.getData()).getPath();
                            if (!TextUtils.isEmpty(msgVoicePath) && msgVoicePath.equals(VOICE_PLAYER.h()))
                            {
                                // 通知更新
                                msgAdapter.notifyItemViewChanged(index);
                            }
                        }
                    }
                    index++;
                }
            }
        }
    };

    /**
     * Called from the title bar's left item once it is set through setClickListener.
     */
    public interface OnLeftClickListener
    {
        void onLeftClick();
    }

    /**
     * Static, so it reads the shared peer store without needing any chat view instance.
     */
    public static String getLastChatPeer()
    {
        return PEER_STORE.getLastPeer();
    }
}
