/*
 * Builds the "me" tab: a zooming header with user info above a grid of menu entries. User info is
 * requested on creation, whenever this view itself becomes visible and on activity resume; a
 * successful, OK response is kept in userInfoModel, shown in the header and stored in UserCache.
 * The menu list is built only in the UserModelChangedEvent observer, from the event's user, with
 * entries added according to module flags and user fields. Item clicks are dispatched by entry
 * type to activities or web pages, and several actions do nothing until userInfoModel has been
 * loaded.
 */
package com.raltedex.module_main.appview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.raltedex.live.R;
import com.raltedex.live.activity.LiveMeShopActivity;
import com.raltedex.live.activity.LiveMySelfContActivity;
import com.raltedex.live.activity.LiveRechargeVipActivity;
import com.raltedex.live.activity.LiveSearchUserActivity;
import com.raltedex.live.activity.LiveUserAccountActivity;
import com.raltedex.live.activity.LiveUserCenterAuthentActivity;
import com.raltedex.live.activity.LiveUserProfitActivity;
import com.raltedex.live.activity.LiveUserSettingActivity;
import com.raltedex.live.activity.LiveWebViewActivity;
import com.raltedex.live.adapter.UserMenuAdapter;
import com.raltedex.live.appview.LiveUserInfoCommonView;
import com.raltedex.live.appview.LiveUserInfoTabCommonView;
import com.raltedex.live.event.UserModelChangedEvent;
import com.raltedex.live.helper.CityListApi;
import com.raltedex.live.helper.LiveModuleHelper;
import com.raltedex.live.model.App_InitH5Model;
import com.raltedex.live.model.App_userinfoActModel;
import com.raltedex.live.model.UserMenuModel;
import com.raltedex.live.module.common.model.UserModel;
import com.raltedex.live.module.http.request.EncryptedResponseCallback;
import com.raltedex.live.view.ZoomInScrollView;
import com.raltedex.module_common.e.UserCache;
import com.sd.lib.dialoger.FDialogerControl;
import com.sd.lib.utils.FViewUtil;
import com.sd.lib.views.FRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Menu item clicks arrive through onItemClick; taps on the search and settings areas arrive
 * through onClick.
 */
public class LiveMeTabView extends com.sd.libcore.view.FAppView implements com.sd.lib.adapter.callback.ItemClickCallback<UserMenuModel> {
    private FRecyclerView menuRecyclerView;
    //moudle内容
    private UserMenuAdapter menuAdapter;
    private App_userinfoActModel userInfoModel;

    /**
     * Set by buildMenuList only when a user is present; showSendDiamondsDialog shows nothing while
     * it is empty.
     */
    private String sendDiamondsText;
    //用户总信息：搜索，设置模块
    private LinearLayout searchLayout;
    private RelativeLayout settingLayout;

    private LiveUserInfoCommonView userInfoView;

    private ZoomInScrollView zoomScrollView;

    private LiveUserInfoTabCommonView userInfoTabView;

    public LiveMeTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    protected void initView() {
        setContentView(R.layout.flag_live_tab_me_three);

        bindViews();

        bindListeners();

        refreshUserInfo();
    }

    private void bindViews() {
        zoomScrollView = (ZoomInScrollView) findViewById(R.id.view_zoom);
        // The head image is set as the zoom target and the top background as the foreground of the
        // scroll view.
        zoomScrollView.setZoomView(findViewById(R.id.iv_head));
        zoomScrollView.setForegroundView(findViewById(R.id.iv_top_bg));

        // Pads the content down by the status bar height so it does not sit under the status bar.
        FViewUtil.setPaddingTop(findViewById(R.id.ll_zoom_content), com.sd.lib.utils.context.FResUtil.getStatusBarHeight());

        searchLayout = (LinearLayout) findViewById(R.id.ll_search);
        settingLayout = (RelativeLayout) findViewById(R.id.ll_setting);
        userInfoView = (LiveUserInfoCommonView) findViewById(R.id.view_live_user_info);
        userInfoTabView = (LiveUserInfoTabCommonView) findViewById(R.id.view_live_user_info_tab);
        menuRecyclerView = (FRecyclerView) findViewById(R.id.rv_content);
        menuAdapter = new UserMenuAdapter(getActivity());
        menuAdapter.setItemClickCallback(this);
        menuRecyclerView.k(1, 4);
        // Builds a transparent drawable sized 15dp and passes it to the recycler view.
        menuRecyclerView.a(new com.sd.lib.utils.extend.FDrawable().size(com.sd.lib.utils.context.FResUtil.dp2px(15.0F))
                .color(com.sd.lib.utils.context.FResUtil.getResources().getColor(R.color.transparent)));
        menuRecyclerView.setAdapter(menuAdapter);
    }

    private void bindListeners() {
        // Both areas use this view as the listener, so onClick tells them apart by view id.
        searchLayout.setOnClickListener(this);
        settingLayout.setOnClickListener(this);
    }


    public void refreshUserInfo() {
        requestUserInfo();
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Only a change on this view itself counts, so visibility changes of ancestors do not
        // trigger a request.
        if (this == changedView && visibility == View.VISIBLE) {
            refreshWhenShown();
        }
    }

    /**
     * 当前模块显示时刷新
     */
    public void refreshWhenShown() {
        requestUserInfo();
    }

    /**
     * 根据用户信息构建菜单
     */
    private void buildMenuList(UserModel user) {
        // The list is rebuilt from scratch each time. For example, with VIP, game, distribution,
        // game distribution and society all off and a null user, it holds recharge (0), profit
        // (1), level (6), auth (7) and ranking (8), five entries; a non-null user adds any auction
        // entries its flags allow, then mount (22).
        List<UserMenuModel> list = new ArrayList<>();
        list.add(new UserMenuModel(0, "充值", R.drawable.ic_me_menu_recharge));
        list.add(new UserMenuModel(1, "收益", R.drawable.ic_me_menu_profit));
        if (LiveModuleHelper.isVipOpen()) {
            list.add(new UserMenuModel(2, "VIP会员", R.drawable.ic_me_menu_vip));
        }
        if (LiveModuleHelper.isGameModuleOpen()) {
            list.add(new UserMenuModel(3, "兑换游戏币", R.drawable.ic_me_menu_game));
        }
        list.add(new UserMenuModel(6, "等级", R.drawable.ic_me_menu_level));
        list.add(new UserMenuModel(7, "认证", R.drawable.ic_me_menu_auth));

        list.add(new UserMenuModel(8, "贡献榜", R.drawable.ic_me_menu_ranking));
        if (LiveModuleHelper.getDistribution() == 1) {
            list.add(new UserMenuModel(9, "分享收益", R.drawable.ic_me_menu_share));
        }
        if (LiveModuleHelper.getGameDistribution() == 1) {
            list.add(new UserMenuModel(10, "游戏分享收益", R.drawable.ic_me_menu_income_game));
        }

        if (user != null) {
            if (userInfoTabView != null) {
                userInfoTabView.setData(user);
            }
            // For example, 120 used diamonds and a diamond name of "钻石" give "送出120钻石".
            sendDiamondsText = "送出" + user.getUse_diamonds() + LiveModuleHelper.getDiamondName();
            if (user.getShow_user_pai() == 1) {
                list.add(new UserMenuModel(15, "我的竞拍", R.drawable.ic_me_menu_auction));
            }
            if (user.getShow_podcast_pai() == 1) {
                list.add(new UserMenuModel(16, "竞拍管理", R.drawable.ic_me_menu_auction_manager));
            }
        }
        if (LiveModuleHelper.getOpenSocietyModule() == 1) {
            list.add(new UserMenuModel(19, "我的公会", R.drawable.ic_me_menu_sociaty));
        }
        if (user != null) {
            list.add(new UserMenuModel(22, "坐骑", R.drawable.ic_me_menu_mount));
        }
        // Replaces the adapter's data with the new list.
        menuAdapter.getDataHolder().a(list);
    }

    private void requestUserInfo() {
        // Only a response whose model reports OK updates the stored model, the header view and the
        // cached user; other responses leave the previous state in place.
        CityListApi.requestUserInfo(new EncryptedResponseCallback<App_userinfoActModel>() {
            @Override
            public void onSuccess() {
                if (getActModel().isOk()) {
                    userInfoModel = getActModel();
                    userInfoView.setData(userInfoModel);
                    UserCache.setUser(getActModel().getUser());
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    @Override
    public void onClick(View v) {
        // The base class handles the click first, then the view id decides between search and
        // settings.
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.ll_search) {
            openSearch();
        } else if (id == R.id.ll_setting) {
            openSetting();
        }
    }


    private void openSearch() {
        Intent intent = new Intent(getActivity(), LiveSearchUserActivity.class);
        getActivity().startActivity(intent);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Together with the constructor and onVisibilityChanged, this can issue several user-info
        // requests in a row.
        refreshWhenShown();
    }

    @Override
    public void onItemClick(int position, UserMenuModel model, View view) {
        // Dispatch is by the entry's type, not its list position; type 0 opens the account page,
        // types 21 and 22 both open the shop, and any other type does nothing.
        switch (model.getType()) {
            case 1:
                openProfit();
                break;
            case 5:
                showSendDiamondsDialog();
                break;
            case 0:
                openAccount();
                break;
            case 2:
                openRechargeVip();
                break;
            case 6:
                openLevel();
                break;
            case 7:
                openAuth();
                break;
            case 8:
                openMySelf();
                break;
            case 15:
                openUserPai();
                break;
            case 16:
                openPodcastPai();
                break;
            case 19:
                checkUserModel();
                break;
            case 20:
                openSetting();
                break;
            case 21:
                openShop();
                break;
            case 22:
                openShop();
                break;
            default:
                break;
        }
    }

    private void openShop() {
        // Does nothing until userInfoModel has been set by a successful requestUserInfo.
        if (userInfoModel == null) {
            return;
        }
        LiveMeShopActivity.start(getActivity(), userInfoModel.getUser(), userInfoModel.getH5_url());
    }

    private void showSendDiamondsDialog() {
        // Shows a confirm dialog with the sent-diamond text and a null cancel text, which can be
        // dismissed with back or by touching outside.
        if (!TextUtils.isEmpty(sendDiamondsText)) {
            com.sd.lib.dialogview.impl.FDialogConfirmView dialog = new com.sd.lib.dialogview.impl.FDialogConfirmView(getActivity());
            dialog.setTextContent(sendDiamondsText);
            dialog.setTextCancel(null);
            FDialogerControl dialoger = dialog.getDialoger();
            dialoger.setCancelable(true);
            dialoger.setCanceledOnTouchOutside(true);
            dialoger.showDialog();
        }
    }

    private void openAccount() {
        Intent intent = new Intent(getActivity(), LiveUserAccountActivity.class);
        getActivity().startActivity(intent);
    }

    private void openProfit() {
        Intent intent = new Intent(getActivity(), LiveUserProfitActivity.class);
        getActivity().startActivity(intent);
    }

    private void openRechargeVip() {
        Intent intent = new Intent(getActivity(), LiveRechargeVipActivity.class);
        getActivity().startActivity(intent);
    }

    private void openLevel() {
        // Opens the grades web page from the module helper under the title "我的等级".
        LiveWebViewActivity.start(getActivity(), LiveModuleHelper.getMyGradesUrl(),
                true, false, "我的等级");
    }

    private void openAuth() {
        // Opening authentication needs a loaded userInfoModel, although the activity is started
        // without any data from it.
        if (userInfoModel == null) {
            return;
        }
        Intent intent = new Intent(getActivity(), LiveUserCenterAuthentActivity.class);
        getActivity().startActivity(intent);
    }

    private void openMySelf() {
        Intent intent = new Intent(getActivity(), LiveMySelfContActivity.class);
        getActivity().startActivity(intent);
    }

    private void openUserPai() {
        // Needs both the loaded model and its H5 link model; the web page opens the user auction
        // link.
        if (userInfoModel == null) {
            return;
        }
        App_InitH5Model h5_url = userInfoModel.getH5_url();
        if (h5_url == null) {
            return;
        }
        LiveWebViewActivity.start(getActivity(), h5_url.getUrl_user_pai(), true, true, null);
    }

    private void openPodcastPai() {
        // Same guards as openUserPai, but opens the podcast auction link.
        if (userInfoModel == null) {
            return;
        }
        App_InitH5Model h5_url = userInfoModel.getH5_url();
        if (h5_url == null) {
            return;
        }
        LiveWebViewActivity.start(getActivity(), h5_url.getUrl_podcast_pai(), true, true, null);
    }

    private void checkUserModel() {
        UserModel user = UserCache.getUser();
        if (user == null) {
            return;
        }
    }

    private void openSetting() {
        Intent intent = new Intent(getActivity(), LiveUserSettingActivity.class);
        getActivity().startActivity(intent);
    }

    /**
     * This observer is the only caller of buildMenuList, so the menu stays empty until a user
     * change event arrives.
     */
    private com.sd.lib.eventbus.FEventObserver<UserModelChangedEvent> userUpdateListener = new com.sd.lib.eventbus.FEventObserver<UserModelChangedEvent>() {
        @Override
        public void onEvent(UserModelChangedEvent event) {
            UserModel user = event.user;
            buildMenuList(user);
        }
    }.setLifecycle(this);


}
