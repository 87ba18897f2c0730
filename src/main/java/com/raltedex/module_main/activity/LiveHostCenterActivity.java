/*
 * Drives the live-host center screen: it shows cumulative statistics with their changes, a menu of
 * host actions and entry points for starting a live stream or a preview notice. On each resume,
 * loadStatistics requests the statistics summary and the user info at the same time. When the
 * user-info request finishes, refreshMenu builds the menu and sets menuBuilt, after which further
 * loads and UserEvents are ignored until the next resume. Start-live and preview clicks pass
 * through the same checks: login, the init config's authentication switch, the user's
 * authentication status and agreement flag. Most menu and button clicks also report a widget-click
 * analytics event carrying an author_status flag.
 */
package com.raltedex.module_main.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.raltedex.live.R;
import com.raltedex.live.activity.LiveCreaterAgreementActivity;
import com.raltedex.live.activity.LiveUserCenterAuthentActivity;
import com.raltedex.live.activity.LiveUserProfitActivity;
import com.raltedex.live.activity.LiveWebViewActivity;
import com.raltedex.live.adapter.HostCenterMenuAdapter;
import com.raltedex.live.event.UserEvent;
import com.raltedex.live.helper.CommonApi;
import com.raltedex.live.helper.LiveModuleHelper;
import com.raltedex.live.model.App_InitH5Model;
import com.raltedex.live.model.App_userinfoActModel;
import com.raltedex.live.model.UserMenuModel;
import com.raltedex.live.module.common.activity.CommonActivity;
import com.raltedex.live.module.common.model.UserModel;
import com.raltedex.live.module.common.permission.CameraAudioPermission;
import com.raltedex.live.module.http.request.ActModelCallback;
import com.raltedex.module_common.e.InitActStorage;
import com.raltedex.module_init.model.InitActModel;
import com.raltedex.module_live.beauty.DataTipsDialog;
import com.raltedex.module_live.model.LiveStatisticsSummary;
import com.raltedex.api.LiveRoomNavigator;
import com.raltedex.api.LiveStatisticsApi;
import com.raltedex.api.LiveStatisticsApi.StatisticsCallback;
import com.sd.lib.views.FRecyclerView;
import com.lorvelia.supreme.sdk.utils.helper.ActivityHelper;
import com.lorvelia.tianeye.event.AppWidgetClickEvent;
import com.lorvelia.tianeye.event.AppWidgetEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The ARouter path lets other modules open this screen by path, while start() opens it directly by
 * class from any Context.
 */
@Route(path = "/flive/hostCenterActivity")
public class LiveHostCenterActivity extends CommonActivity {
    /**
     * The first three views show the cumulative click, order and fan totals. The next three show
     * the change in each and are hidden when that change is zero.
     */
    private TextView tvTotalClicks;
    private TextView tvOrderCount;
    private TextView tvFansCount;
    private TextView tvClicksChange;
    private TextView tvOrderChange;
    private TextView tvFansChange;
    /**
     * taskView is shown or hidden only by refreshMenu. Its click branch in onClick does nothing.
     */
    private View taskView;

    private HostCenterMenuAdapter menuAdapter;
    /**
     * userInfo is set only from a user-info response whose isOk() is true, so it stays null after
     * a failed request. While it is null, the authentication, order and address actions do
     * nothing, and the menu keeps only its first three items.
     */
    private App_userinfoActModel userInfo;
    /**
     * user comes either from userInfo or from a UserEvent. The fans, start-live and preview
     * actions return early while it is null.
     */
    private UserModel user;


    /**
     * Once true, later statistics loads and user events are ignored, so the page stops refreshing
     * its data. It is set by refreshMenu and cleared on each resume.
     */
    private boolean menuBuilt;

    public static void start(Context context) {
        Intent intent = new Intent(context, LiveHostCenterActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_live_center);

        tvTotalClicks = (TextView) findViewById(R.id.tv_num1);
        tvOrderCount = (TextView) findViewById(R.id.tv_num2);
        tvFansCount = (TextView) findViewById(R.id.tv_num3);

        tvClicksChange = (TextView) findViewById(R.id.tv_increase_num1);
        tvOrderChange = (TextView) findViewById(R.id.tv_increase_num2);
        tvFansChange = (TextView) findViewById(R.id.tv_increase_num3);

        // Every menu click goes through onMenuItemClick, which dispatches on the item's type code.
        FRecyclerView recyclerView = (FRecyclerView) findViewById(R.id.recyclerView);
        menuAdapter = new HostCenterMenuAdapter(this);
        recyclerView.setAdapter(menuAdapter);
        menuAdapter.setItemClickCallback(new com.sd.lib.adapter.callback.ItemClickCallback<UserMenuModel>() {
            @Override
            public void onItemClick(int position, UserMenuModel data, View view) {
                onMenuItemClick(data);
            }
        });

        // While the menu is not yet built, a UserEvent supplies the user. User info is requested
        // only if none has arrived yet, so an already loaded userInfo is not fetched again.
        new com.sd.lib.eventbus.FEventObserver<UserEvent>() {
            @Override
            public void onEvent(UserEvent event) {
                if (menuBuilt) {
                    return;
                }
                user = event.user;
                if (userInfo == null) {
                    loadUserInfo();
                }
            }
        }.register(this);


        findViewById(R.id.bt_start_live).setOnClickListener(this);
        findViewById(R.id.live_center_start_forcast).setOnClickListener(this);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.tv_more).setOnClickListener(this);
        findViewById(R.id.iv_question).setOnClickListener(this);
        taskView = findViewById(R.id.tv_task);
        taskView.setOnClickListener(this);

        // The back button is pushed down by the status-bar height, because onInitContentView turns
        // off fitsSystemWindows and the content starts under the status bar.
        com.sd.lib.utils.FViewUtil.setMarginTop(findViewById(R.id.iv_back), com.sd.lib.statusbar.FStatusBarUtils.getStatusBarHeight(this));
    }

    @Override
    protected void onInitContentView(View view) {
        super.onInitContentView(view);
        // With fitsSystemWindows off, the system adds no inset padding, so the margin set in
        // onCreate has to stand in for it.
        view.setFitsSystemWindows(false);
        ActivityHelper.setupWindow(this);
    }

    @Override
    protected void onResume() {
        super.onResume();


        // Clearing the flag before loadStatistics is what lets each return to the screen refetch
        // the statistics and the user info and rebuild the menu. Without it, loadStatistics would
        // return at once after the first build.
        menuBuilt = false;
        loadStatistics();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.tv_more) {
            ARouter.getInstance()
                    .build("/live/dataList")
                    .navigation(getActivity());
        } else if (id == R.id.tv_num3 || id == R.id.tv_tip_num3) {
            openFans();
        } else if (id == R.id.bt_start_live) {
            startLive();
        } else if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.live_center_start_forcast) {
            //预告 直播
            if (user == null) {
                return;
            }

            if (!LiveModuleHelper.checkLoginOrPrompt(this)) {
                return;
            }
            //是否开启 ta认证
            InitActModel initActModel = InitActStorage.queryInitAct();
            boolean isAuth = false;
            if (initActModel != null) {
                isAuth = initActModel.getIs_authentication() == 1 ;
            }

            // The user may go ahead either when authentication is not required or when the user's
            // status is 2. Users who have agreed open the notice-creation route, and the rest
            // first see the agreement page with TYPE_KEY 2. checkAuthAndStart passes 1 instead.
            if (!isAuth || user.getIs_authentication() == 2) {

                if (user.getIs_agree() == 1) {
                    ARouter.getInstance()
                            .build("/live/createLiveNotice")
                            .navigation(getActivity());
                } else {
                    Intent intent = new Intent(this, LiveCreaterAgreementActivity.class);
                    intent.putExtra("TYPE_KEY", 2);
                    startActivity(intent);
                }

            } else {
                // Statuses 1 and 3 go straight to the authentication page. Any other status, such
                // as 0, first shows a confirm dialog whose confirm button opens that same page.
                if (user.getIs_authentication() == 1 || user.getIs_authentication() == 3) {
                    Intent intent = new Intent(this, LiveUserCenterAuthentActivity.class);
                    intent.putExtra("key_page_prefer_uid", BTN_START_LIVE);
                    startActivity(intent);
                } else {
                    com.sd.lib.dialogview.impl.FDialogConfirmView confirmDialog = new com.sd.lib.dialogview.impl.FDialogConfirmView(LiveHostCenterActivity.this);
                    confirmDialog.setTextTitle("温馨提示")
                            .setTextContent("申请认证后就可以开始直播啦")
                            .setTextCancel("取消")
                            .setTextConfirm("前往认证")
                            .setCallback(new com.sd.lib.dialogview.FConfirmDialogView.Callback() {
                                @Override
                                public void onClickConfirm(View v, com.sd.lib.dialogview.FConfirmDialogView dialogView) {
                                    super.onClickConfirm(v, dialogView);
                                    Intent intent = new Intent(LiveHostCenterActivity.this, LiveUserCenterAuthentActivity.class);
                                    intent.putExtra("key_page_prefer_uid", BTN_START_LIVE);
                                    LiveHostCenterActivity.this.startActivity(intent);
                                }
                            });
                    com.sd.lib.dialoger.FDialogerControl dialoger = confirmDialog.getDialoger();
                    dialoger.setCancelable(true);
                    dialoger.setCanceledOnTouchOutside(true);
                    dialoger.showDialog();
                }


            }
        } else if (id == R.id.iv_question) {
            Map<String, Map<String, String>> map = new HashMap<>();
            // A LinkedHashMap keeps the three tip entries in the order they are put, while the
            // outer map only holds one heading key mapped to those entries.
            Map<String, String> item1 = new LinkedHashMap<>();
            item1.put("商品卡点击数：", "在直播间中的商品入口点击数，是直播间购物车、推送商品购物袋、推送出来的商品卡的点击数总和");
            item1.put("订单数：", "成交的平台商品的订单数，包含预约数");
            item1.put("粉丝数：", "示例平台里的累计粉丝");
            map.put("统计累计直播产生的数据，每天中午12点更新昨日数据", item1);
            DataTipsDialog.showTips(this, map);

        } else if (id == R.id.tv_task) {
        }
    }

    public void loadStatistics() {
        // Once the menu has been built, later calls do nothing until onResume clears the flag.
        if (menuBuilt) {
            return;
        }

        // The user-info request and the statistics request run independently. The menu is built
        // from the user-info result, and the summary only fills the number views.
        loadUserInfo();
        LiveStatisticsApi.api.loadStatisticsSummary(this, new StatisticsCallback<LiveStatisticsSummary>() {
            @Override
            public void onSuccess(LiveStatisticsSummary result) {
                tvTotalClicks.setText(String.valueOf(result.getTotal_pchcard_click_times()));
                tvOrderCount.setText(String.valueOf(result.getOrder_num()));
                tvFansCount.setText(String.valueOf(result.getFans_num()));

                // A positive change gets a leading "+" and one color. Zero or a negative change is
                // shown as it is in the other color; for example 5 shows "+5" and -3 shows "-3".
                if (result.getPchcard_click_times_change() > 0) {
                    tvClicksChange.setTextColor(Color.parseColor("#FE3D77"));
                    tvClicksChange.setText("+" + result.getPchcard_click_times_change());
                } else {
                    tvClicksChange.setTextColor(Color.parseColor("#24C77E"));
                    tvClicksChange.setText(String.valueOf(result.getPchcard_click_times_change()));
                }

                if (result.getOrder_num_change() > 0) {
                    tvOrderChange.setTextColor(Color.parseColor("#FE3D77"));
                    tvOrderChange.setText("+" + result.getOrder_num_change());
                } else {
                    tvOrderChange.setTextColor(Color.parseColor("#24C77E"));
                    tvOrderChange.setText(String.valueOf(result.getOrder_num_change()));
                }

                if (result.getFans_num_change() > 0) {
                    tvFansChange.setTextColor(Color.parseColor("#FE3D77"));
                    tvFansChange.setText("+" + result.getFans_num_change());
                } else {
                    tvFansChange.setTextColor(Color.parseColor("#24C77E"));
                    tvFansChange.setText(String.valueOf(result.getFans_num_change()));
                }

                // A change of exactly 0 hides its view, so the text and color set for zero above
                // are never seen.
                tvClicksChange.setVisibility(result.getPchcard_click_times_change() == 0 ? View.GONE : View.VISIBLE);
                tvOrderChange.setVisibility(result.getOrder_num_change() == 0 ? View.GONE : View.VISIBLE);
                tvFansChange.setVisibility(result.getFans_num_change() == 0 ? View.GONE : View.VISIBLE);

            }

            // On failure the number views keep whatever they showed before, which is the layout's
            // text on a first load.
            @Override
            public void onFailure() {

            }
        });
    }


    private void loadUserInfo() {
        CommonApi.requestUserInfo(new ActModelCallback<App_userinfoActModel>() {
            @Override
            public void onSuccess() {
                // A response that is not ok leaves both userInfo and the user untouched, so a user
                // taken earlier from a UserEvent stays in place.
                if (getActModel().isOk()) {
                    userInfo = getActModel();
                    user = userInfo.getUser();

                }
            }

            @Override
            public void onFinish() {
                // onFinish is where refreshMenu runs, so the menu is built even after a failed
                // request, just with fewer items.
                super.onFinish();
                // the menu is built once the user info has answered; the appointment record needs
                // the extra user object
                refreshMenu(userInfo != null && userInfo.getTo8toUser() != null);
            }
        });


    }


    private void refreshMenu(boolean hasUserInfo) {
        // Setting the flag here is what stops later statistics loads and UserEvents until the next
        // resume.
        menuBuilt = true;
        List<UserMenuModel> models = new ArrayList<>();
        // The list-of-lives, authentication and profit items (types 25, 7 and 1) are always
        // present. Order, address and help (types 12, 23 and 24) need both a user and userInfo,
        // and the appointment record also needs hasUserInfo.
        models.add(new UserMenuModel(25, "直播列表", R.drawable.ic_me_menu_live_list));
        models.add(new UserMenuModel(7, "直播认证", R.drawable.ic_me_menu_auth));
        models.add(new UserMenuModel(1, "我的收益", R.drawable.ic_me_menu_profit));
        if (user != null) {
            if (userInfo != null) {
                if (hasUserInfo) {
                    models.add(new UserMenuModel(26, "预约记录", R.drawable.ic_me_menu_live_record));
                }
                models.add(new UserMenuModel(12, getResources().getString(R.string.shop_my_order_2), R.drawable.ic_me_menu_my_list));
                models.add(new UserMenuModel(23, getResources().getString(R.string.shop_address), R.drawable.ic_me_menu_my_address));
                models.add(new UserMenuModel(24, getResources().getString(R.string.live_center_menu_help), R.drawable.ic_me_menu_my_help));
            }
        }
        menuAdapter.getDataHolder().setData(models);

        boolean showTaskView = false;
        // The task entry needs a user, a logged-in state and a stored init config. When the config
        // requires authentication, the user's status must also be 2, so with no config the entry
        // stays hidden.
        if (user != null) {
            if (LiveModuleHelper.checkLoginOrPrompt(this)) {
                InitActModel initActModel = InitActStorage.queryInitAct();
                if (initActModel != null) {
                    showTaskView = true;
                    if (initActModel.getIs_authentication() == 1) {
                        showTaskView = user != null && user.getIs_authentication() == 2;
                    }
                }
            }
        }
        taskView.setVisibility(showTaskView ? View.VISIBLE : View.GONE);
    }

    /**
     * menu点击事件
     */
    public void onMenuItemClick(UserMenuModel data) {
        // btn becomes the analytics widget uid reported after the switch. Type 26 and any unknown
        // type leave it null, and the event is still reported for them.
        String btn = null;
        switch (data.getType()) {
            case 25://直播列表
                // Type 25 returns early because openPlaybackList reports its own click event with
                // the playback widget uid.
                openPlaybackList();
                return;
            case 1://我的收益
                btn = BTN_LIVE_INCOME;
                openProfit();
                break;
            case 24://帮助中心
                btn = BTN_LIVE_HELP_CENTER;
                openHelpCenter();
                break;
            case 7://我的认证
                btn = BTN_AUTH;
                openAuth();
                break;
            case 23://  收货地址
                btn = BTN_ADDRESS_MGT;
                openShippingAddress();
                break;
            case 12://我的订单
                btn = BTN_MY_ORDER;
                openOrderWeb();
                break;
            case 26://预约记录
                // This repeats the check refreshMenu used to show the item, so a stale item does
                // nothing instead of reading a missing object.
                if (user != null && userInfo != null && userInfo.getTo8toUser() != null) {
                    ARouter.getInstance()
                            .build("/company/appoint/list")
                            .withString("type", userInfo.getTo8toUser().getIdentificationType())
                            .navigation(getActivity());
                } else {
                    return;
                }

                break;
        }

        AppWidgetEvent event = AppWidgetClickEvent.build()
                .setWidgetUid(btn)
                .setPageUid(getClass());
        // author_status is "1" only for a user whose authentication status is 2. A null user or
        // any other status reports "0".
        event.putString("author_status", user != null && user.getIs_authentication() == 2 ? "1" : "0").report();
    }

    private void openProfit() {
        startActivity(new Intent(this, LiveUserProfitActivity.class));
    }


    private void openAuth() {
        // Without userInfo, the authentication item does nothing and opens no page.
        if (userInfo != null) {
            Intent intent = new Intent(this, LiveUserCenterAuthentActivity.class);
            intent.putExtra("key_page_prefer_uid", BTN_AUTH);
            startActivity(intent);
        }

    }

    private void openOrderWeb() {
        // Both the order and address pages read their URL from userInfo's H5 model and do nothing
        // if either userInfo or that model is missing.
        if (userInfo == null) {
            return;
        }
        App_InitH5Model h5Model = userInfo.getH5_url();
        if (h5Model == null) {
            return;
        }
        Intent intent = new Intent(this, LiveWebViewActivity.class);
        intent.putExtra("url", h5Model.getUrl_user_order());
        startActivity(intent);
    }

    private void openHelpCenter() {
        // The help page's URL comes from LiveModuleHelper rather than from userInfo, so it opens
        // even before user info has loaded.
        Intent intent = new Intent(this, LiveWebViewActivity.class);
        intent.putExtra("url", LiveModuleHelper.getHelpFeedbackUrl());
        startActivity(intent);
    }

    /**
     * 收货地址
     */
    private void openShippingAddress() {
        if (userInfo == null) {
            return;
        }
        App_InitH5Model h5Model = userInfo.getH5_url();
        if (h5Model == null) {
            return;
        }
        Intent intent = new Intent(this, LiveWebViewActivity.class);
        intent.putExtra("url", h5Model.getUrl_shopping_address());
        startActivity(intent);
    }

    /**
     * 直播列表
     */
    private void openPlaybackList() {
        AppWidgetEvent event = AppWidgetClickEvent.build()
                .setWidgetUid(BTN_LIVE_CENTER_PLAYBACK)
                .setPageUid(getClass());
        event.putString("author_status", user != null && user.getIs_authentication() == 2 ? "1" : "0").report();

        // The two string lists are paired by index: the first route gets the first title and the
        // second route the second.
        ARouter.getInstance()
                .build("/base/commonTab")
                .withString("title", "直播列表")
                .withStringArrayList("fragmentRoutes", new ArrayList<String>() {{
                    add("/live/LiveReplayFragment");
                    add("/ucenter/user/liveNoticeList");
                }})
                .withStringArrayList("fragmentTitles", new ArrayList<String>() {{
                    add("回播");
                    add("预告");
                }})
                .navigation();
    }

    /**
     * 粉丝列表
     */
    protected void openFans() {
        if (user == null) {
            return;
        }
        AppWidgetEvent event = AppWidgetClickEvent.build()
                .setWidgetUid(BTN_LIVE_CENTER_FOLLOW)
                .setPageUid(getClass());
        event.putString("author_status", user != null && user.getIs_authentication() == 2 ? "1" : "0").report();

        // The fans page is opened for the current user's own id, passed as target_uid.
        String uid = user.getUser_id();
        ARouter.getInstance()
                .build("/ucenter/home/fans")
                .withString("target_uid", uid)
                .navigation(getActivity());
    }

    private void startLive() {
        if (user == null) {
            return;
        }
        AppWidgetEvent event = AppWidgetClickEvent.build()
                .setWidgetUid(BTN_START_LIVE)
                .setPageUid(getClass());
        event.putString("author_status", user != null && user.getIs_authentication() == 2 ? "1" : "0").report();

        // The authentication checks run only after the camera and audio permissions are granted.
        // If they are refused, no further step is taken here.
        new CameraAudioPermission(this) {
            @Override
            protected void onPermissionsGranted(List<String> permissions) {
                checkAuthAndStart();
            }
        }.checkPermissions();
    }

    private void checkAuthAndStart() {

        // Login is checked again here because permission granting happens between the click and
        // this call.
        if (!LiveModuleHelper.checkLoginOrPrompt(this)) {
            return;
        }

        InitActModel initActModel = InitActStorage.queryInitAct();
        boolean isAuth = false;
        if (initActModel != null) {
            isAuth = initActModel.getIs_authentication() == 1 ;
        }


        // This uses the same decision as the preview branch in onClick. An agreed, permitted user
        // goes to the live-room page through LiveRoomNavigator, and any exception that navigation
        // throws is printed rather than passed on.
        if (!isAuth || user.getIs_authentication() == 2) {
            if (user.getIs_agree() == 1) {
                try {
                    LiveRoomNavigator.api.openPage(this, BTN_START_LIVE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                Intent intent = new Intent(this, LiveCreaterAgreementActivity.class);
                // TYPE_KEY 1 marks the agreement page as opened for starting a live stream, as
                // opposed to 2 for a preview notice.
                intent.putExtra("TYPE_KEY", 1);
                startActivity(intent);
            }
        } else {
            if (user.getIs_authentication() == 1 || user.getIs_authentication() == 3) {
                Intent intent = new Intent(this, LiveUserCenterAuthentActivity.class);
                intent.putExtra("key_page_prefer_uid", BTN_START_LIVE);
                startActivity(intent);
            } else {
                com.sd.lib.dialogview.impl.FDialogConfirmView confirmDialog = new com.sd.lib.dialogview.impl.FDialogConfirmView(LiveHostCenterActivity.this);
                confirmDialog.setTextTitle("温馨提示")
                        .setTextContent("申请认证后就可以开始直播啦")
                        .setTextCancel("取消")
                        .setTextConfirm("前往认证")
                        .setCallback(new com.sd.lib.dialogview.FConfirmDialogView.Callback() {
                            @Override
                            public void onClickConfirm(View v, com.sd.lib.dialogview.FConfirmDialogView dialogView) {
                                super.onClickConfirm(v, dialogView);
                                Intent intent = new Intent(LiveHostCenterActivity.this, LiveUserCenterAuthentActivity.class);
                                intent.putExtra("key_page_prefer_uid", BTN_START_LIVE);
                                LiveHostCenterActivity.this.startActivity(intent);
                            }
                        });
                com.sd.lib.dialoger.FDialogerControl dialoger = confirmDialog.getDialoger();
                dialoger.setCancelable(true);
                dialoger.setCanceledOnTouchOutside(true);
                dialoger.showDialog();
            }


        }
    }

    /**
     * These strings serve as analytics widget uids, and BTN_START_LIVE and BTN_AUTH are also
     * passed to the authentication page as key_page_prefer_uid.
     */
    public static final String BTN_START_LIVE = "start_live_btn";
    public static final String BTN_AUTH = "aut_btn";
    public static final String BTN_LIVE_INCOME = "live_income_btn";
    public static final String BTN_MY_STORE = "my_store_btn";
    public static final String BTN_MY_ORDER = "my_order_btn";
    public static final String BTN_ADDRESS_MGT = "address_mgt_btn";
    public static final String BTN_LIVE_HELP_CENTER = "live_help_center_btn";

    public static final String BTN_LIVE_CENTER_PLAYBACK = "live_center_playback_btn";
    public static final String BTN_LIVE_CENTER_FOLLOW = "live_center_follow_btn";

}
