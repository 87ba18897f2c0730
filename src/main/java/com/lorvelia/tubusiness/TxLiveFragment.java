/*
 * Drives the on-screen controls of a live push session: an elapsed-time clock, a periodic refresh
 * of the order count, latest purchase and viewer-join banner, network quality and viewer count
 * from stream callbacks, mic and camera buttons, a product sheet and the end-live flow. The clock
 * is Handler message 5, which re-posts itself every second from onViewCreated until onDestroyView
 * removes it. A Timer fires every 5 seconds and posts to that handler, and timerState gates it by
 * pause and resume. IM viewer-join messages fill a bounded queue that each tick drains one name at
 * a time. The host activity must be a LivePushActivity, because the stream callbacks and the exit
 * flow cast getActivity() to it.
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
import com.easefun.polyvrtmp.LiveApp;
import com.easefun.polyvrtmp.Model.LatestPurchase;
import com.easefun.polyvrtmp.Model.LiveInfo;
import com.easefun.polyvrtmp.Model.Product;
import com.easefun.polyvrtmp.activity.LiveProvider;
import com.easefun.polyvrtmp.adapter.LiveProductAdapter;
import com.easefun.polyvrtmp.fragment.PolyvMainFragment;
import com.easefun.polyvrtmp.net.live.GetLatestPurchaseParams;
import com.easefun.polyvrtmp.net.live.getLiveStudioInfoParams;
import com.easefun.polyvrtmp.net.live.listLiveStudioGoodsParams;
import com.easefun.polyvrtmp.util.PolyvDisplayUtils;
import com.raltedex.live.model.custommsg.CustomMsgViewerJoin;
import com.raltedex.live.module.common.dialog.LoadingProgressDialog;
import com.raltedex.live.module.livesdk.tencent.push.TCPushSDK;
import com.raltedex.live.module.livesdk.tencent.quality.TCPushQuality;
import com.raltedex.live.module.log.CreatorLogger;
import com.raltedex.module_live.activity.LivePushActivity;
import com.raltedex.module_live.appview.RoomMsgView;
import com.raltedex.module_live.business.RoomBusiness;
import com.raltedex.module_live.model.LiveQualityData;
import com.raltedex.module_live.model.Video_end_videoResponse;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.sd.lib.dialogview.DialogConfirmView;
import com.sd.lib.dialogview.impl.FDialogConfirmView;
import com.sd.lib.im.FIMManager;
import com.sd.lib.im.callback.FIMMsgCallback;
import com.sd.lib.im.msg.FIMMsg;
import com.sd.lib.log.FLogger;
import com.sd.lib.stream.FStream;
import com.sd.lib.stream.FStreamManager;
import com.lorvelia.supreme.sdk.net.callback.ReqCallback;
import com.lorvelia.supreme.sdk.utils.TSDKNetworkUtils;
import com.lorvelia.supreme.sdk.utils.StringUtils;
import com.lorvelia.tianeye.event.AppWidgetClickEvent;
import com.lorvelia.tubusiness.channel.TBMainMethodChannel;
import com.lorvelia.tubusiness.user.TBUserStatusManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ArrayBlockingQueue;

@Route(path = "/bizlive/live/ctrl")
public class TxLiveFragment extends Fragment implements View.OnClickListener, FIMMsgCallback {

    private ImageView ivShopCart;
    private ImageView ivShare;
    /**
     * Created in initView and rebuilt in onResume, so it is non-null once the view exists.
     */
    private BottomSheetDialog productDialog;

    private TextView tvMicro;
    private ShareLiveFragment shareFragment;
    //定时器
    Timer timer;
    /**
     * Created in onActivityCreated; both the task and the Timer are cancelled and set to null in
     * onDestroy.
     */
    TimerTask timerTask;
    //直播时长
    private TextView tvLiveTime;
    //直播id;
    private TextView tvLiveId;
    //直播开始时间
    private long startTime = 0;
    //房间消息
    RoomMsgView mRoomMsgView;
    /**
     * Read by the runnable that the timer posts. onPause sets it false, so the 5-second refreshes
     * are skipped while the page is not resumed, but the Timer itself keeps firing.
     */
    Boolean timerState = true;
    //直播订单数量
    private TextView tv_order_count;
    private TextView tv_online;
    //线程队列 进入直播间的用户昵称集合
    ArrayBlockingQueue<String> queue = new ArrayBlockingQueue<>(200);
    private TextView tv_quality;
    private ImageView iv_live_quality;
    private TextView tv_join_live;
    private LinearLayout ll_join_live;
    private TextView tv_pay_success;
    private LinearLayout ll_pay_success;

    private int asd = 0;
    listLiveStudioGoodsParams listLiveStudioGoodsParams;
    /**
     * Set by TxLiveFragment$$ARouter$$Autowired.inject and stays null until that runs.
     */
    @Autowired(name = "/route/live/provider")
    LiveProvider provider;

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_tx_live, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView must run first, because the clock started below writes to tvLiveTime.
        initView(view);
        // Baseline for the elapsed-time clock; the closed-live dialog shows the duration measured
        // from here.
        startTime = System.currentTimeMillis();
        // Starts the self-rescheduling clock: message 5 is handled after 1000 ms, and each
        // handling posts the next one.
        handler.sendEmptyMessageDelayed(5, 1000);
    }

    /**
     * 创建activity后，注册定时刷新相关内容
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The TimerTask runs on the Timer's own thread, so its body only posts to the handler, and
        // all view updates happen on the handler's looper.
        timer = new Timer();
        timerTask = new TimerTask() {//订单
            @Override
            public void run() {
                handler.post(() -> {
                    if (timerState) {
                        try {
                            refreshLiveInfo();
                            // Both refreshes share one try block. An exception thrown while
                            // refreshLiveInfo runs skips refreshLatestPurchase for that tick, and
                            // the next tick tries again.
                            refreshLatestPurchase();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
            }
        };
        //5s刷新一次接口
        timer.schedule(timerTask, 5000, 5000);
        //观看人数变化回调
        FStreamManager.getInstance().bindStream(new RoomBusiness.ViewerNumberChangeCallback() {
            @Override
            public void bsViewerNumberChanged(int number) {
                // The count is shown with the 人 suffix, so 12 becomes "12人".
                tv_online.setText(number + "人");
            }

            @Override
            public Object getTagForStream(Class<? extends FStream> streamType) {
                return ((LivePushActivity) getActivity()).getStreamTag();
            }

        }, getActivity());
        //视频质量信息回调
        FStreamManager.getInstance().bindStream(new RoomBusiness.GetLiveQualityDataCallback() {
            @Override
            public LiveQualityData bsGetLiveQualityData() {
                // The cast assumes that the push SDK's quality object is a TCPushQuality.
                TCPushQuality tcPushQuality = (TCPushQuality) TCPushSDK.getInstance().getPushQuality();
                LiveQualityData liveQualityData = LiveQualityData.from(tcPushQuality);
                //网络断开链接状态下
                if (!TSDKNetworkUtils.isConnected()) {
                    iv_live_quality.setBackgroundResource(R.drawable.live_quality_bad);
                    tv_quality.setText("网络状况：差");
                } else {
                    //  推流丢包率
                    if (liveQualityData.getSendLossRateQuality() == 0) {
                        iv_live_quality.setBackgroundResource(R.drawable.live_quality);
                        tv_quality.setText("网络状况：好");
                    } else {
                        iv_live_quality.setBackgroundResource(R.drawable.live_quality_bad);
                        tv_quality.setText("网络状况：差");
                    }
                }
                return liveQualityData;
            }

            @Override
            public Object getTagForStream(Class<? extends FStream> streamType) {
                return ((LivePushActivity) getActivity()).getStreamTag();
            }
        }, getActivity());
        //直播userjoin回调
        FIMManager.getInstance().addMsgCallback(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The sheet is rebuilt rather than reused so the goods request is queued again. Products
        // added in TxLiveAddProductActivity, which the sheet dismisses itself to open, therefore
        // appear on return.
        if (productDialog != null) {
            productDialog.dismiss();
            initProductBottomSheet();
        }
        // Re-enables the timer refreshes that onPause suspended.
        timerState = true;
    }

    /**
     * 刷新直播间基本信息
     */
    final void refreshLiveInfo() {
        //拉取最新订单数

        new getLiveStudioInfoParams(LiveApp.getInstance().getUserInfo().getActivityCode(), LiveApp.getInstance().getUserInfo().getChannelId(), LiveApp.getInstance().getUserInfo().getShopId())
                .queue(getContext(), new ReqCallback<LiveInfo>() {
                    @Override
                    public void onSuccess(LiveInfo response) {
                        // The order count is shown with the 人 suffix; an error leaves the previous
                        // text unchanged.
                        tv_order_count.setText(response.getOrderCount() + "人");
                    }

                    @Override
                    public void onError(com.lorvelia.supreme.sdk.net.Error error) {

                    }
                });
        //拉取进入直播间用户名
        if (!queue.isEmpty()) {
            String userName = queue.poll();
            tv_join_live.setText(userName + "进入了直播间");
            ll_join_live.setVisibility(View.VISIBLE);
        } else {
            ll_join_live.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 更新最新成交
     */
    final void refreshLatestPurchase() {
        GetLatestPurchaseParams getLatestPurchase = new GetLatestPurchaseParams(LiveApp.getInstance().getUserInfo().getActivityCode(), LiveApp.getInstance().getUserInfo().getChannelId(), LiveApp.getInstance().getUserInfo().getShopId());
        // The purchase banner is hidden before each request and shown again only if the response
        // names a goods item, so any display lasts at most until the next tick.
        if (ll_pay_success.getVisibility() == View.VISIBLE) {
            ll_pay_success.setVisibility(View.INVISIBLE);
        }
        getLatestPurchase.queue(getContext(), new ReqCallback<LatestPurchase>() {
            @Override
            public void onSuccess(LatestPurchase response) {
                // A null response or an empty goods name keeps the banner hidden; otherwise the
                // goods name is displayed.
                if (response == null || StringUtils.isEmpty(response.getGoodsName())) {
                    ll_pay_success.setVisibility(View.INVISIBLE);

                } else {
                    ll_pay_success.setVisibility(View.VISIBLE);
                    tv_pay_success.setText(response.getGoodsName());

                }
            }

            @Override
            public void onError(com.lorvelia.supreme.sdk.net.Error error) {
                // A failed request leaves the banner hidden.
                ll_pay_success.setVisibility(View.INVISIBLE);
            }
        });

    }

    @Override
    public void onPause() {
        super.onPause();
        //切换到其他页面时停止重绘内容
        timerState = false;
    }

    private void initView(View view) {
        ivShopCart = view.findViewById(R.id.iv_shop_cart);
        //分享
        ivShare = view.findViewById(R.id.iv_share);
        //麦克风
        tvMicro = view.findViewById(R.id.tv_micro);
        //直播id
        tvLiveId = view.findViewById(R.id.tv_id_live);
        //直播时长
        tvLiveTime = view.findViewById(R.id.tv_live_time);
        //直播订单数量
        tv_order_count = view.findViewById(R.id.tv_order_count);
        //直播推流在线人数
        tv_online = view.findViewById(R.id.tv_online);
        //网络状况质量
        tv_quality = view.findViewById(R.id.tv_quality);
        //网络状况质量绿色图标
        iv_live_quality = view.findViewById(R.id.iv_live_quality);
        //用户进入直播间
        tv_join_live = view.findViewById(R.id.tv_join_live);
        //购买成功商品名称
        tv_pay_success = view.findViewById(R.id.tv_pay_success);
        //用户加入直播间-容器
        ll_join_live = view.findViewById(R.id.ll_join_live);
        //支付成功-容器
        ll_pay_success = view.findViewById(R.id.ll_pay_success);
        ivShopCart.setOnClickListener(this);
        ivShare.setOnClickListener(this);

        // Adds the share fragment in hidden state under the tag "shareFragment" inside fl_share.
        shareFragment = new ShareLiveFragment();
        getChildFragmentManager().beginTransaction().add(R.id.fl_share, shareFragment, "shareFragment").hide(shareFragment).commit();


        // Built here so productDialog exists before the first shop-cart tap and before onResume
        // checks it.
        initProductBottomSheet();
        view.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showExitDialog();
            }
        });
        // The live activity id is read once, when the view is built.
        tvLiveId.setText("ID: " + LiveApp.getInstance().getUserInfo().getLiveActivityId());
        view.findViewById(R.id.iv_change_camera).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TCPushSDK.getInstance().getPushCamera().switchCamera();
            }
        });
        view.findViewById(R.id.iv_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // iv_more toggles the settings panel between GONE and VISIBLE, while a tap on
                // rl_parent below only hides it.
                if (view.findViewById(R.id.cv_setting).getVisibility() == View.GONE) {
                    view.findViewById(R.id.cv_setting).setVisibility(View.VISIBLE);
                } else {
                    view.findViewById(R.id.cv_setting).setVisibility(View.GONE);
                }
            }
        });
        //麦克风按钮文案
        if (TCPushSDK.getInstance().getPushConfig().isMicEnable()) {
            tvMicro.setText("关闭麦克风");
        } else {
            tvMicro.setText("开启麦克风");
        }
        tvMicro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the push config's mic flag, then reads it back so the label follows the
                // config's actual state.
                TCPushSDK.getInstance().getPushConfig().setMicEnable(!TCPushSDK.getInstance().getPushConfig().isMicEnable());
                if (TCPushSDK.getInstance().getPushConfig().isMicEnable()) {
                    tvMicro.setText("关闭麦克风");
                } else {
                    tvMicro.setText("开启麦克风");
                }
            }
        });
        // The room message view is created lazily, placed into fl_live_msg and attached.
        getRoomMsgView()
                .setContainer(view.findViewById(R.id.fl_live_msg))
                .attach(true);
        view.findViewById(R.id.rl_parent).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (view.findViewById(R.id.cv_setting).getVisibility() == View.VISIBLE) {
                    view.findViewById(R.id.cv_setting).setVisibility(View.GONE);
                }
            }
        });
    }


    public RoomMsgView getRoomMsgView() {
        // Created at most once per fragment instance; later calls return the same view.
        if (mRoomMsgView == null) {
            mRoomMsgView = new RoomMsgView(getActivity(), null);
        }
        return mRoomMsgView;
    }

    //结束直播
    private void showExitDialog() {
        DialogConfirmView confirm = new FDialogConfirmView(getActivity());
        confirm.setTextContent("确定要结束直播吗？")
                .setCallback(new DialogConfirmView.Callback() {
                    @Override
                    public void onClickConfirm(View v, DialogConfirmView dialog) {
                        super.onClickConfirm(v, dialog);
                        // The activity is captured before the asynchronous call so both callbacks
                        // end the same host.
                        final LivePushActivity act = ((LivePushActivity) getActivity());
                        LoadingProgressDialog loadingProgressDialog = new LoadingProgressDialog(getActivity());
                        loadingProgressDialog.show();
                        FLogger.get(CreatorLogger.class).info("quitRoom" + " click " + "activity_live_to8to_create_room_icon_close");
                        // Success and error both dismiss the loading dialog and show the closed
                        // dialog, so the room is ended on the device whatever the end-video
                        // request returns.
                        BusinessProviderImpl.endVideoCombine(act.getmRoomId(), LiveApp.getInstance().getUserInfo().getShopId(), LiveApp.getInstance().getUserInfo().getActivityCode(), com.raltedex.module_live.common.LiveInfo.get().getPushRmtp(), new ReqCallback<Video_end_videoResponse>() {
                            @Override
                            public void onSuccess(Video_end_videoResponse response) {
                                loadingProgressDialog.dismiss();
                                showCloseDialog(act);
                            }

                            @Override
                            public void onError(com.lorvelia.supreme.sdk.net.Error error) {
                                loadingProgressDialog.dismiss();
                                showCloseDialog(act);
                            }
                        });
                    }
                });
        confirm.getDialoger().show();
    }

    /**
     * 展示关闭直播弹窗
     */
    void showCloseDialog(LivePushActivity act) {
        // Ends the room before building the dialog. The duration text below is copied from
        // tvLiveTime at this moment.
        act.endLiveRoom(false);
        final Dialog closedDialog = new Dialog(getContext(), R.style.Dialog);
        closedDialog.setContentView(R.layout.dialog_close_live);
        closedDialog.findViewById(R.id.btn_to_live_list).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closedDialog.dismiss();
                // Before finishing, calls "gotoMyLive" on the main method channel with no
                // arguments.
                TBMainMethodChannel.invokeMethod("gotoMyLive", null);
                act.finish();
            }
        });
        closedDialog.findViewById(R.id.btn_finish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closedDialog.dismiss();
                act.finish();
            }
        });
        ((TextView) closedDialog.findViewById(R.id.tv_live_time)).setText("直播时长 ： " + tvLiveTime.getText().toString());
        closedDialog.show();

    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        // A shop-cart tap reports a widget click with the user and live ids, then shows the
        // product sheet only while the fragment has an activity.
        if (i == R.id.iv_shop_cart) {
            AppWidgetClickEvent.build().setPageUid(PolyvMainFragment.class)
                    .setWidgetUid("purchase_bag_btn")
                    .putString("page_refer_uid", "StartLiveFragment")
                    .putString("cmp_id", LiveApp.getInstance().getUserInfo().getUid()).putString("live_id", LiveApp.getInstance().getUserInfo().getChannelId()).putString("live_title", LiveApp.getInstance().getUserInfo().getLiveTitle())
                    .report();
            if (getActivity() != null) productDialog.show();
        } else if (i == R.id.iv_share) {
            // The share dialog disables cancel and outside touch, so only its own controls close
            // it.
            ShareLiveDialog shareLiveDialog = new ShareLiveDialog(getContext(), R.style.BottomSheetDialog);
            shareLiveDialog.setCancelable(false);
            shareLiveDialog.setCanceledOnTouchOutside(false);
            shareLiveDialog.show();
        }
    }

    /**
     * 初始化直播商品弹窗
     */
    public void initProductBottomSheet() {
        // Each call creates a new sheet and replaces the field, so a caller holding an old sheet
        // should dismiss it first, as onResume does.
        productDialog = new BottomSheetDialog(getContext(), R.style.BottomSheetDialog);
        productDialog.setContentView(R.layout.dialog_products);
        // With cancel and outside touch disabled, only the close icon or an add action dismisses
        // the sheet.
        productDialog.setCancelable(false);
        productDialog.setCanceledOnTouchOutside(false);

        productDialog.findViewById(R.id.tv_add_product).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppWidgetClickEvent.build().setPageUid(PolyvMainFragment.class)
                        .setWidgetUid("add_goods_btn")
                        .putString("page_refer_uid", "StartLiveFragment")
                        .putString("cmp_id", LiveApp.getInstance().getUserInfo().getUid()).putString("live_id", LiveApp.getInstance().getUserInfo().getChannelId()).putString("live_title", LiveApp.getInstance().getUserInfo().getLiveTitle())
                        .report();
                productDialog.dismiss();
                startActivity(new Intent(getContext(), TxLiveAddProductActivity.class));
            }
        });
        productDialog.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                productDialog.dismiss();
            }
        });
        RecyclerView rvProducts = productDialog.findViewById(R.id.rv_products);
        LiveProductAdapter liveProductAdapter = new LiveProductAdapter(R.layout.item_product, new ArrayList<>());
        // The shop id here comes from TBUserStatusManager's current user, while the other requests
        // in this class take it from LiveApp's user info.
        listLiveStudioGoodsParams = new listLiveStudioGoodsParams(LiveApp.getInstance().getUserInfo().getActivityCode(), LiveApp.getInstance().getUserInfo().getChannelId(), TBUserStatusManager.getInstance().getCurrentUser().getShopId());
        rvProducts.setLayoutManager(new LinearLayoutManager(getContext()));
        rvProducts.setAdapter(liveProductAdapter);
        // The empty view carries its own create-product button, which is wired below to the same
        // action as the top add button.
        liveProductAdapter.setEmptyView(R.layout.view_empty_add_product, rvProducts);
        liveProductAdapter.getEmptyView().findViewById(R.id.cv_create_product).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                productDialog.dismiss();
                startActivity(new Intent(getContext(), TxLiveAddProductActivity.class));
            }
        });
        listLiveStudioGoodsParams.queue(getContext(), new ReqCallback<List<Product>>() {
            @Override
            public void onSuccess(List<Product> response) {
                liveProductAdapter.setNewData(response);
                // When the list is empty, the top add button is hidden so only the empty view
                // offers adding; it reappears once products exist.
                if (response.isEmpty()) {
                    productDialog.findViewById(R.id.tv_add_product).setVisibility(View.GONE);

                } else {
                    productDialog.findViewById(R.id.tv_add_product).setVisibility(View.VISIBLE);

                }
            }

            @Override
            public void onError(com.lorvelia.supreme.sdk.net.Error error) {

            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 2001 opens the exit confirmation regardless of resultCode or data.
        if (requestCode == 2001) {
            showExitDialog();
        }

    }

    @Override
    public void onDestroyView() {
        // Removing the pending message 5 breaks the clock's self-rescheduling loop. Without it,
        // the handler would keep writing to tvLiveTime after the view is destroyed.
        handler.removeMessages(5);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the IM registration made in onActivityCreated.
        FIMManager.getInstance().removeMsgCallback(this);
        if (timer != null) {
            // Cancelling stops further runs, but a runnable that was already posted to the handler
            // may still execute.
            timer.cancel();
            timer = null;
        }
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
    }

    /***
     * 记录直播时长
     */
    Handler handler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(Message msg) {
            int what = msg.what;
            if (what == 5) {
                // Elapsed milliseconds since startTime. For example, 65 000 ms after onViewCreated
                // this passes 65000 to getVideoDisplayTime.
                long nowTime = System.currentTimeMillis() - startTime;
                tvLiveTime.setText(PolyvDisplayUtils.getVideoDisplayTime(nowTime));
                // Re-posts itself every second until onDestroyView removes message 5.
                handler.sendEmptyMessageDelayed(5, 1000);
            }
        }
    };


    @Override
    public void onReceiveMsg(FIMMsg msg) {
        // Only data type 5 is treated as a viewer join; the cast relies on that type carrying a
        // CustomMsgViewerJoin.
        if (msg.getDataType() == 5) {
            CustomMsgViewerJoin customMsgViewerJoin = (CustomMsgViewerJoin) msg.getData();
            // A join without a sender is skipped; otherwise only the nickname is queued.
            if (customMsgViewerJoin.getSender() != null) {
                // 队列已满时丢弃该昵称
                queue.offer(customMsgViewerJoin.getSender().getNick_name());
            }
        }
    }


    /**
     * @return true拦截，false不拦截
     */
    @Override
    public boolean ignoreMsg(FIMMsg msg) {
        // Returns false for every message, so none is filtered out before onReceiveMsg.
        return false;
    }
}
