/*
 * Drives the on-screen controls of a streamer's live broadcast: the elapsed-time clock, viewer and
 * order counts, network quality, join and purchase banners, product sheet, share, camera and the
 * end-of-live flow. A one-second tickHandler loop updates the clock from startTime. A
 * java.util.Timer fires every five seconds and posts refreshViewerInfo and refreshPaySuccess back
 * onto tickHandler, gated by the active flag that onResume sets and onPause clears. Viewer joins
 * arrive through the IM listener into joinQueue, and each refresh drains one of them. Ending the
 * live goes from confirmEndLive to closeTencentLive to showCloseDialog, which finishes the hosting
 * LivePushActivity that several callbacks cast getActivity() to.
 */
package com.lorvelia.tubusiness;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.easefun.polyvrtmp.WechatShare;
import com.easefun.polyvrtmp.activity.LiveProvider;
import com.easefun.polyvrtmp.adapter.LiveProductAdapter;
import com.easefun.polyvrtmp.fragment.LiveControlFragment;
import com.easefun.polyvrtmp.model.LatestPurchase;
import com.easefun.polyvrtmp.model.LiveProduct;
import com.easefun.polyvrtmp.model.LiveStudioInfo;
import com.easefun.polyvrtmp.net.live.LatestPurchaseRequest;
import com.easefun.polyvrtmp.net.live.ListLiveStudioGoodsRequest;
import com.easefun.polyvrtmp.net.live.LiveStudioInfoRequest;
import com.easefun.polyvrtmp.util.TimeUtils;
import com.raltedex.live.model.custommsg.CustomMsgViewerJoin;
import com.raltedex.live.module.common.dialog.LoadingDialog;
import com.raltedex.live.module.livesdk.tencent.quality.PusherQualityStats;
import com.raltedex.live.module.livesdk.tencent.pushcontrol.TencentPushManager;
import com.raltedex.live.module.log.CreatorLogger;
import com.raltedex.module_live.activity.LivePushActivity;
import com.raltedex.module_live.api.CurrentUserManager;
import com.raltedex.module_live.appview.MessageListView;
import com.raltedex.module_live.business.LiveRoomBusiness;
import com.raltedex.module_live.model.LiveQualityData;
import com.raltedex.module_live.model.Video_end_videoResponse;
import com.sd.lib.provider.ObjectProvider;
import com.sd.lib.dialogview.DialogView;
import com.sd.lib.dialogview.impl.ConfirmDialog;
import com.sd.lib.event.EventRegistry;
import com.sd.lib.stream.FStream;
import com.sd.lib.im.ImManager;
import com.sd.lib.im.callback.ImMessageListener;
import com.sd.lib.im.msg.ImMessage;
import com.lorvelia.supreme.sdk.net.ResultStatus;
import com.lorvelia.supreme.sdk.net.callback.ObjectCallback;
import com.lorvelia.supreme.sdk.utils.StringUtils;
import com.lorvelia.supreme.sdk.utils.TSDKNetworkUtils;
import com.lorvelia.tianeye.event.AppWidgetClickEvent;
import com.lorvelia.tubusiness.channel.FlutterChannelManager;
import com.lorvelia.tubusiness.user.UserSessionManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ArrayBlockingQueue;

/**
 * The ARouter route path under which this fragment can be looked up.
 */
@Route(path = "/bizlive/live/ctrl")
public class StartLiveFragment extends Fragment implements View.OnClickListener, ImMessageListener {

    @Autowired(name = "/route/live/provider")
    LiveProvider liveProvider;
    private ImageView iv_shop_cart;
    private ImageView iv_share;
    private TextView tv_micro;
    private TextView tv_id_live;
    private TextView tv_live_time;
    private ImageView iv_live_quality;
    private TextView tv_quality;
    private TextView tv_online;
    private TextView tv_order_count;
    private TextView tv_join_live;
    private LinearLayout ll_join_live;
    private TextView tv_pay_success;
    private LinearLayout ll_pay_success;
    private ShareFragment shareFragment;

    /**
     * 开播时间
     */
    private long startTime = 0;

    /**
     * Gate for the five-second refresh, true from onResume to onPause. While paused the Timer
     * keeps firing, but the posted work is skipped; the flag is read on the handler's thread when
     * that work runs.
     */
    private Boolean active = true;
    /**
     * Both are created in onActivityCreated and cancelled and nulled in onDestroy. The task body
     * runs on the Timer's background thread, which is why it only posts to tickHandler.
     */
    TimerTask refreshTask;
    Timer refreshTimer;
    /**
     * 加入直播间队列
     */
    ArrayBlockingQueue<String> joinQueue = new ArrayBlockingQueue<>(200);

    private int pendingCount = 0;
    /**
     * Stays null until the first getLiveMsgView call; go through that getter rather than this
     * field.
     */
    MessageListView liveMsgView;

    /**
     * 直播商品
     */
    private com.google.android.material.bottomsheet.BottomSheetDialog productDialog;
    /**
     * Replaced by a new request each time setupProductDialog runs.
     */
    ListLiveStudioGoodsRequest productRequest;

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_tx_live, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViews(view);
        // The clock measures from this moment, so recreating the view restarts the displayed
        // duration from zero.
        startTime = System.currentTimeMillis();
        // Seeds the self-rescheduling what=5 loop in tickHandler. The first update appears one
        // second later, and the loop runs until onDestroy removes pending messages.
        tickHandler.sendEmptyMessageDelayed(5, 1000);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        refreshTimer = new Timer();
        refreshTask = new TimerTask() {
            @Override
            public void run() {
                // TimerTask.run executes on the Timer thread; posting to tickHandler moves the
                // view updates and request setup onto the handler's looper, and the active check
                // is made there when the post runs.
                tickHandler.post(() -> {
                    if (active) {
                        try {
                            refreshViewerInfo();
                            refreshPaySuccess();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        };
        // First run after 5000 ms, then every 5000 ms. For example, a viewer join received at 2 s
        // shows at the 5 s tick and is replaced or hidden at the 10 s tick.
        refreshTimer.schedule(refreshTask, 5000, 5000);
        //监控观众数
        EventRegistry.getInstance().bind(new LiveRoomBusiness.ViewerCountListener() {
            @Override
            public void onViewerCountChanged(int count) {
                // Shown as the count followed by 人, e.g. 37 becomes 37人.
                tv_online.setText(count + "人");
            }

            @Override
            public Object getTagForStream(Class<? extends FStream> cls) {
                return ((LivePushActivity) getActivity()).getStreamTag();
            }
        }, getActivity());

        //监控网络质量
        EventRegistry.getInstance().bind(new LiveRoomBusiness.QualityProvider() {
            @Override
            public LiveQualityData getQuality() {
                PusherQualityStats pusherQualityStats = (PusherQualityStats) TencentPushManager.getInstance().getQualityMonitor();
                LiveQualityData from = LiveQualityData.from(pusherQualityStats);
                // A lost connection overrides the stats: offline shows as poor even when the
                // send-loss grade is 0. When online, only grade 0 counts as good and any other
                // grade shows poor. The data object is returned in every case.
                if (!TSDKNetworkUtils.isConnected()) {
                    iv_live_quality.setBackgroundResource(R.drawable.live_quality_bad);
                    tv_quality.setText("网络状况：差");
                } else if (from.getSendLossRateQuality() == 0) {
                    iv_live_quality.setBackgroundResource(R.drawable.live_quality);
                    tv_quality.setText("网络状况：好");
                } else {
                    iv_live_quality.setBackgroundResource(R.drawable.live_quality_bad);
                    tv_quality.setText("网络状况：差");
                }
                return from;
            }

            @Override
            public Object getTagForStream(Class<? extends FStream> cls) {
                return ((LivePushActivity) getActivity()).getStreamTag();
            }
        }, getActivity());

        // From here on onReceiveMessage feeds joinQueue until onDestroy removes the listener.
        ImManager.getInstance().addMessageListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // bindViews has already built the dialog, so this runs on every resume, including the
        // first. It discards the old sheet and refetches the product list, e.g. after returning
        // from TxLiveAddProductActivity with a new product.
        if (productDialog != null) {
            productDialog.dismiss();
            setupProductDialog();
        }
        active = true;
    }

    private void refreshViewerInfo() {
        // Live ids come from the WechatShare singleton's current live info. Only the order count
        // from the response is shown, and an error leaves the last value on screen.
        new LiveStudioInfoRequest(WechatShare.getInstance().getLiveInfo().getStudioId(), WechatShare.getInstance().getLiveInfo().getLiveId(), WechatShare.getInstance().getLiveInfo().getChannelId())
                .executeWithCallback(getContext(), new ObjectCallback<LiveStudioInfo>() {
                    @Override
                    public void onSuccess(LiveStudioInfo o) {
                        tv_order_count.setText(o.getOrderCount() + "人");
                    }

                    @Override
                    public void onError(ResultStatus status) {
                    }
                });
        //处理进入直播间队列
        if (!joinQueue.isEmpty()) {
            String nick = joinQueue.poll();
            tv_join_live.setText(nick + "进入了直播间");
            ll_join_live.setVisibility(View.VISIBLE);
        } else {
            ll_join_live.setVisibility(View.INVISIBLE);
        }
    }

    private void refreshPaySuccess() {
        LatestPurchaseRequest request = new LatestPurchaseRequest(WechatShare.getInstance().getLiveInfo().getStudioId(),
                WechatShare.getInstance().getLiveInfo().getLiveId(),
                WechatShare.getInstance().getLiveInfo().getChannelId());
        // Hidden before the request so a purchase shown at the previous tick does not linger; it
        // reappears only if this response has non-empty content.
        if (ll_pay_success.getVisibility() == View.VISIBLE) {
            ll_pay_success.setVisibility(View.INVISIBLE);
        }
        request.executeWithCallback(getContext(), new ObjectCallback<LatestPurchase>() {
            @Override
            public void onSuccess(LatestPurchase o) {
                if (o != null && !StringUtils.isEmpty((CharSequence) o.getContent())) {
                    ll_pay_success.setVisibility(View.VISIBLE);
                    tv_pay_success.setText(o.getContent());
                } else {
                    ll_pay_success.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onError(ResultStatus status) {
                ll_pay_success.setVisibility(View.INVISIBLE);
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        active = false;
    }

    /**
     * Looks up the views and wires click handlers. onViewCreated calls it before startTime is set
     * and before the refresh timer exists, so every field the refreshes touch is bound first.
     */
    private void bindViews(View rootView) {
        iv_shop_cart = rootView.findViewById(R.id.iv_shop_cart);
        iv_share = rootView.findViewById(R.id.iv_share);
        tv_micro = rootView.findViewById(R.id.tv_micro);
        tv_id_live = rootView.findViewById(R.id.tv_id_live);
        tv_live_time = rootView.findViewById(R.id.tv_live_time);
        tv_order_count = rootView.findViewById(R.id.tv_order_count);
        tv_online = rootView.findViewById(R.id.tv_online);
        tv_quality = rootView.findViewById(R.id.tv_quality);
        iv_live_quality = rootView.findViewById(R.id.iv_live_quality);
        tv_join_live = rootView.findViewById(R.id.tv_join_live);
        tv_pay_success = rootView.findViewById(R.id.tv_pay_success);
        ll_join_live = rootView.findViewById(R.id.ll_join_live);
        ll_pay_success = rootView.findViewById(R.id.ll_pay_success);
        iv_shop_cart.setOnClickListener(this);
        iv_share.setOnClickListener(this);
        shareFragment = new ShareFragment();
        // The share fragment is added hidden into fl_share through the child fragment manager; the
        // iv_share button opens a ShareDialog instead.
        getChildFragmentManager().beginTransaction().add(R.id.fl_share, shareFragment, "shareFragment").hide(shareFragment).commit();
        setupProductDialog();
        rootView.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmEndLive();
            }
        });
        tv_id_live.setText("ID: " + WechatShare.getInstance().getLiveInfo().getRoomId());
        rootView.findViewById(R.id.iv_change_camera).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TencentPushManager.getInstance().getCamera().switchCamera();
            }
        });
        rootView.findViewById(R.id.iv_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the settings card: GONE becomes VISIBLE and any other state becomes
                // GONE. A tap on rl_parent can only close it.
                if (rootView.findViewById(R.id.cv_setting).getVisibility() == View.GONE) {
                    rootView.findViewById(R.id.cv_setting).setVisibility(View.VISIBLE);
                } else {
                    rootView.findViewById(R.id.cv_setting).setVisibility(View.GONE);
                }
            }
        });
        // The label reflects the push config's beauty flag as read at bind time. The click handler
        // flips that same flag and relabels from its new value, so label and flag stay in step.
        if (TencentPushManager.getInstance().getPushConfig().isBeautyEnabled()) {
            tv_micro.setText("关闭麦克风");
        } else {
            tv_micro.setText("开启麦克风");
        }
        tv_micro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TencentPushManager.getInstance().getPushConfig().setBeautyEnabled(!TencentPushManager.getInstance().getPushConfig().isBeautyEnabled()); // the mic, in TencentPushSettings
                if (TencentPushManager.getInstance().getPushConfig().isBeautyEnabled()) {
                    tv_micro.setText("关闭麦克风");
                } else {
                    tv_micro.setText("开启麦克风");
                }
            }
        });
        // Goes through the lazy getter, so the same MessageListView is the one attached into
        // fl_live_msg.
        getLiveMsgView().setContainer(rootView.findViewById(R.id.fl_live_msg)).attach(true);
        rootView.findViewById(R.id.rl_parent).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rootView.findViewById(R.id.cv_setting).getVisibility() == View.VISIBLE) {
                    rootView.findViewById(R.id.cv_setting).setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * 直播间消息
     */
    public MessageListView getLiveMsgView() {
        // Built with the activity as context on the first call and reused afterwards.
        if (liveMsgView == null) {
            liveMsgView = new MessageListView(getActivity(), null);
        }
        return liveMsgView;
    }

    /**
     * Asks for confirmation, and only the confirm button starts the close request. Its success and
     * error paths both lead to showCloseDialog, so the local end flow proceeds even when the
     * server call fails.
     */
    private void confirmEndLive() {
        DialogView dialog = new ConfirmDialog(getActivity());
        dialog.setTextContent("确定要结束直播吗？").setCallback(new DialogView.Callback() {
            @Override
            public void onClickConfirm(View v, DialogView dialog) {
                super.onClickConfirm(v, dialog);
                LivePushActivity pushActivity = ((LivePushActivity) getActivity());
                // The loading dialog covers the wait until closeTencentLive calls back; each
                // callback dismisses it before showing the summary dialog.
                LoadingDialog loadingDialog = new LoadingDialog(getActivity());
                loadingDialog.show();

                ObjectProvider.get(CreatorLogger.class).info("quitRoom click activity_live_to8to_create_room_icon_close");
                BusinessProviderImpl.closeTencentLive(pushActivity.getRoomId(), WechatShare.getInstance().getLiveInfo().getChannelId(),
                        WechatShare.getInstance().getLiveInfo().getStudioId(), CurrentUserManager.getInstance().getUserId(), new ObjectCallback<Video_end_videoResponse>() {
                            @Override
                            public void onSuccess(Video_end_videoResponse videoEndVideoResponse) {
                                loadingDialog.dismiss();
                                showCloseDialog(pushActivity);

                            }

                            @Override
                            public void onError(ResultStatus status) {
                                loadingDialog.dismiss();
                                showCloseDialog(pushActivity);
                            }
                        });
            }
        });
        dialog.getDialoger().show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_shop_cart:
                AppWidgetClickEvent.build().setPageUid(LiveControlFragment.class)
                        .setWidgetUid("purchase_bag_btn")
                        .putString("page_refer_uid", "StartLiveFragment")
                        .putString("cmp_id", WechatShare.getInstance().getLiveInfo().getCmpId())
                        .putString("live_id", WechatShare.getInstance().getLiveInfo().getLiveId())
                        .putString("live_title", WechatShare.getInstance().getLiveInfo().getLiveTitle())
                        .report();
                // Reports the click first, then shows the sheet built by setupProductDialog, but
                // only while attached to an activity.
                if (getActivity() != null) {
                    productDialog.show();
                }
                break;
            case R.id.iv_share:
                // Back presses and outside touches do not close this dialog; it has to be closed
                // from its own contents.
                ShareDialog dialog = new ShareDialog(getContext(), R.style.BottomSheetDialog);
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
                break;
        }
    }

    public void setupProductDialog() {
        // Not cancelable, so back presses and outside taps are ignored. Only iv_close and the two
        // add-product actions dismiss the sheet.
        productDialog = new com.google.android.material.bottomsheet.BottomSheetDialog(getContext(), R.style.BottomSheetDialog);
        productDialog.setContentView(R.layout.dialog_products);
        productDialog.setCancelable(false);
        productDialog.setCanceledOnTouchOutside(false);
        productDialog.findViewById(R.id.tv_add_product).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppWidgetClickEvent.build().setPageUid(LiveControlFragment.class)
                        .setWidgetUid("add_goods_btn")
                        .putString("page_refer_uid", "StartLiveFragment")
                        .putString("cmp_id", WechatShare.getInstance().getLiveInfo().getCmpId())
                        .putString("live_id", WechatShare.getInstance().getLiveInfo().getLiveId())
                        .putString("live_title", WechatShare.getInstance().getLiveInfo().getLiveTitle())
                        .report();
                productDialog.dismiss();
                startActivity(new Intent(getContext(), TxLiveAddProductActivity.class));
            }
        });
        productDialog.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                productDialog.dismiss();
            }
        });
        RecyclerView rv_products = productDialog.findViewById(R.id.rv_products);
        LiveProductAdapter productAdapter = new LiveProductAdapter(R.layout.item_product, new ArrayList<LiveProduct>());
        // The goods query is keyed by studio id, live id and the session account id.
        productRequest = new ListLiveStudioGoodsRequest(WechatShare.getInstance().getLiveInfo().getStudioId(), WechatShare.getInstance().getLiveInfo().getLiveId(), UserSessionManager.getInstance().getUserInfo().getAccountId());
        rv_products.setLayoutManager(new LinearLayoutManager(getContext()));
        rv_products.setAdapter(productAdapter);
        // Shown while the adapter has no items, which is also the state left after onError. Its
        // cv_create_product button opens the same add-product screen as tv_add_product.
        productAdapter.setEmptyView(R.layout.view_empty_add_product, rv_products);
        productAdapter.getEmptyView().findViewById(R.id.cv_create_product).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                productDialog.dismiss();
                startActivity(new Intent(getContext(), TxLiveAddProductActivity.class));
            }
        });
        productRequest.executeWithCallback(getContext(), new ObjectCallback<List<LiveProduct>>() {
            @Override
            public void onSuccess(List<LiveProduct> list) {
                productAdapter.setNewData(list);
                // With no products, the header add button is hidden because the empty view carries
                // its own create button; with any products it returns.
                if (list.isEmpty()) {
                    productDialog.findViewById(R.id.tv_add_product).setVisibility(View.GONE);
                } else {
                    productDialog.findViewById(R.id.tv_add_product).setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(ResultStatus status) {
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code and data are ignored; any result for request 2001 reopens the end-live
        // confirmation.
        if (requestCode == 2001) {
            confirmEndLive();
        }
    }

    /**
     * Removes the IM listener, stops the timer and clears the messages and refreshes still
     * pending on tickHandler.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops new viewer-join nicknames from being queued.
        ImManager.getInstance().removeMessageListener(this);
        // A null token clears both the clock messages and any refresh Runnables the Timer has
        // already posted.
        tickHandler.removeCallbacksAndMessages(null);

        // Both fields are null-checked and then nulled, so a repeated call skips them.
        if (refreshTimer != null) {
            refreshTimer.cancel();
            refreshTimer = null;
        }
        if (refreshTask != null) {
            refreshTask.cancel();
            refreshTask = null;
        }
    }

    @Override
    public void onReceiveMessage(ImMessage message) {
        // Type 5 is treated as a viewer join and its payload is cast to CustomMsgViewerJoin;
        // messages without a sender are ignored. offer returns false once 200 names are queued, so
        // extra joins are dropped instead of blocking the IM callback.
        if (message.getType() == 5) {
            CustomMsgViewerJoin msg = (CustomMsgViewerJoin) message.getData();
            if (msg.getSender() != null)
                joinQueue.offer(msg.getSender().getNick_name());
        }
    }

    /**
     * Created with the looper of the thread that constructs the fragment, and both the Timer posts
     * and the clock messages run there.
     */
    private Handler tickHandler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 5) {
                long new_time = System.currentTimeMillis();
                // Elapsed milliseconds since startTime. For example, a start at 1,000,000 and a
                // now of 1,065,000 give 65,000 ms, which TimeUtils.formatDuration turns into the
                // label text; the message then reschedules itself one second later.
                long usetime = new_time - startTime;
                String usetimeString = TimeUtils.formatDuration(usetime);
                tv_live_time.setText(usetimeString);
                tickHandler.sendEmptyMessageDelayed(5, 1000);
            }
        }
    };

    /**
     * Calls requestEndVideo(false) on the activity before showing the summary. The duration shown
     * is the clock label's last text, so it can trail the real elapsed time by up to a second.
     */
    void showCloseDialog(LivePushActivity activity) {
        activity.requestEndVideo(false);
        Dialog dialog = new Dialog(getContext(), R.style.Dialog);
        dialog.setContentView(R.layout.dialog_close_live);
        dialog.findViewById(R.id.btn_to_live_list).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Invokes the gotoMyLive method on the Flutter channel before finishing the
                // activity; the other button only finishes it.
                FlutterChannelManager.invokeMethod("gotoMyLive", null);
                activity.finish();
            }
        });
        dialog.findViewById(R.id.btn_finish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                activity.finish();
            }
        });
        ((TextView)dialog.findViewById(R.id.tv_live_time)).setText("直播时长 ： " + tv_live_time.getText().toString());
        dialog.show();
    }

    @Override
    public boolean filterMessage(ImMessage message) {
        return false;
    }
}
