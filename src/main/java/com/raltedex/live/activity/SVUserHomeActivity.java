/*
 * User profile screen for the id passed in EXTRA_USER_ID: a collapsing header with profile info,
 * three list pages in a pager with tabs, and a title bar whose name, follow button and chat button
 * fade in as the header collapses. onCreate wires the views, decides whether the profile belongs
 * to the signed-in user, builds tabs and pages, then fetches the profile. Each fetch result
 * rewrites the follow, block and tab-count state. Follow, block and report actions each call a
 * CityListApi request, and on success either refetch the whole profile or patch the affected views
 * directly.
 */
package com.raltedex.live.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.raltedex.live.R;
import com.raltedex.live.appview.SVUserHomeInfoView;
import com.raltedex.live.appview.userhome.ReviewListBaseView;
import com.raltedex.live.dialog.MoreMenuDialog;
import com.raltedex.live.helper.CityListApi;
import com.raltedex.live.model.App_followActModel;
import com.raltedex.live.model.App_tipoff_typeActModel;
import com.raltedex.live.model.App_tipoff_typeModel;
import com.raltedex.live.model.App_user_homeActModel;
import com.raltedex.live.model.User_set_blackActModel;
import com.raltedex.live.module.chat.activity.PrivateChatActivity;
import com.raltedex.live.module.common.activity.CommonActivity;
import com.raltedex.live.module.common.model.UserModel;
import com.raltedex.live.module.http.model.BaseResponse;
import com.raltedex.live.module.http.request.EncryptedResponseCallback;
import com.raltedex.module_live.api.CurrentUserManager;
import com.raltedex.module_common.e.UserCache;
import com.raltedex.module_small_video.appview.BaseVideoListView2;
import com.raltedex.module_small_video.appview.UserLikeListView;
import com.raltedex.module_small_video.appview.UserWorkListView;
import com.raltedex.module_small_video.state.PlaceholderState;
import com.gavin.view.flexible.FlexibleLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.sd.lib.adapter.FPagerAdapter;
import com.sd.lib.dialoger.TargetDialoger;
import com.sd.lib.http.HttpTask;
import com.sd.lib.selection.c.FTextState;
import com.sd.lib.selection.c.FViewState;
import com.sd.lib.selection.views.FTabUnderline;
import com.sd.lib.selectmanager.SelectManager;
import com.sd.lib.selectmanager.SimpleSelectManager;
import com.sd.lib.utils.context.FResUtil;
import com.sd.lib.utils.FViewUtil;
import com.sd.lib.viewpager.FViewPager;
import com.obtenor.tmui.common.toast.InteractionToast;

import java.util.ArrayList;
import java.util.List;

public class SVUserHomeActivity extends CommonActivity {

    /**
     * Intent key for the profile owner's id. It is read once in onCreate and used by the requests
     * and pages that concern this user.
     */
    public static final String EXTRA_USER_ID = "extra_user_id";
    /**
     * Tab selection manager. The callback registered on it in initTabs moves the pager when a tab
     * becomes selected.
     */
    private SimpleSelectManager<FTabUnderline> tabSelectManager = new SimpleSelectManager<>();

    private AppBarLayout appBarLayout;

    private FViewPager viewPager;
    private View tabLayout;
    private FTabUnderline tabWorks;
    private FTabUnderline tabLive;
    private FTabUnderline tabLikes;
    private TextView titleName;
    private TextView titleFocus;
    private LinearLayout closeLayout;
    private LinearLayout chatLayout;
    private LinearLayout moreLayout;
    private SVUserHomeInfoView infoView;
    private FlexibleLayout contentLayout;

    private String userId;
    /**
     * Handle of the profile fetch in progress, kept so a new fetch or onDestroy can cancel it.
     */
    private HttpTask userHomeRequest;
    private UserWorkListView worksPage;
    private UserLikeListView livePage;
    private ReviewListBaseView userHomeTabView;
    private com.sd.lib.dialogview.impl.TipoffDialog tipoffDialog;
    private MoreMenuDialog moreDialog;
    /**
     * 1 when the viewer follows this user, as reported by the server. It drives the chat button's
     * visibility and whether the app-bar listener fades the chat button.
     */
    private int hasFocus;
    /**
     * Block flag from the server, 0 when not blocked. onBlackClick asks for confirmation only when
     * it is 0.
     */
    private int hasBlack;
    /**
     * True when the cached signed-in user's id equals userId. Set only in updateOwnership, it
     * keeps the follow button invisible after each fetch.
     */
    private boolean isSelf = false;
    private UserHomePagerAdapter pagerAdapter;


    public static void start(Activity activity, String userId) {
        Intent intent = new Intent(activity, SVUserHomeActivity.class);
        intent.putExtra(EXTRA_USER_ID, userId);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sv_act_user_home);
        userId = getIntent().getStringExtra(EXTRA_USER_ID);
        // Order matters. updateOwnership touches views found by initViews, and the fetch result
        // pushes block state through pagerAdapter, which only initViewPager sets.
        initViews();
        updateOwnership();
        initTabs();
        initViewPager();
        loadUserHome();
    }

    private void initViews() {
        viewPager = (FViewPager) findViewById(R.id.vpg_content);
        tabLayout = findViewById(R.id.ll_tab);
        tabWorks = (FTabUnderline) findViewById(R.id.tab_works);
        tabLive = (FTabUnderline) findViewById(R.id.tab_live);
        tabLikes = (FTabUnderline) findViewById(R.id.tab_likes);
        titleName = (TextView) findViewById(R.id.tv_title_name);
        titleFocus = (TextView) findViewById(R.id.tv_title_focus);
        closeLayout = (LinearLayout) findViewById(R.id.ll_title_close);
        chatLayout = (LinearLayout) findViewById(R.id.ll_title_chat);
        moreLayout = (LinearLayout) findViewById(R.id.ll_title_more);
        appBarLayout = (AppBarLayout) findViewById(R.id.appbar);
        // Fades the title items as the header collapses; see AppBarOffsetListener.
        appBarLayout.addOnOffsetChangedListener(new AppBarOffsetListener());
        ImageView backgroundView = (ImageView) findViewById(R.id.iv_background);
        contentLayout = (FlexibleLayout) findViewById(R.id.layout_content);
        // The ready check returns true only while the app bar's top is at 0, that is, before the
        // header has scrolled up at all.
        contentLayout.a(backgroundView).a(new com.gavin.view.flexible.callback.OnReadyPullListener() {
            @Override
            public boolean isReady() {
                return appBarLayout.getTop() == 0;
            }
        });
        infoView = (SVUserHomeInfoView) findViewById(R.id.view_info);
        // Following from the info view refetches the whole profile so every flag and count is
        // refreshed. Unfollowing only patches local state without a request: it shows the follow
        // button and hides chat.
        infoView.setCallback(new SVUserHomeInfoView.Callback() {
            @Override
            public void onFollow() {
                loadUserHome();
            }

            @Override
            public void onUnfollow() {
                hasFocus = 0;
                titleFocus.setVisibility(View.VISIBLE);
                chatLayout.setVisibility(View.GONE);
            }
        });

        // All four title buttons share onClick below, which tells them apart by identity.
        closeLayout.setOnClickListener(this);
        chatLayout.setOnClickListener(this);
        moreLayout.setOnClickListener(this);
        titleFocus.setOnClickListener(this);

        // The window draws under a transparent status bar, so the toolbar is pushed down by the
        // status bar height to keep its buttons clear of it. onInitContentView turns off
        // fitsSystemWindows for the same layout.
        com.sd.lib.statusbar.FStatusBarUtils.setTransparent(getWindow(), false);
        FViewUtil.setMarginTop(findViewById(R.id.toolbar), FResUtil.getStatusBarHeight());
    }

    @Override
    protected void onInitContentView(View contentView) {
        super.onInitContentView(contentView);
        // With fitsSystemWindows on, the content would be padded for the system bars, and the
        // header could not extend under the transparent status bar.
        contentView.setFitsSystemWindows(false);
    }

    private void updateOwnership() {
        // If no user is cached, neither branch runs and the title buttons keep their layout
        // defaults. For the owner, the more, follow and chat buttons become INVISIBLE so the title
        // bar keeps its spacing. For other users, chat is left to the profile fetch, which shows
        // it only when followed.
        UserModel localModel = UserCache.getUserModel();
        if (localModel != null) {
            if (localModel.getUser_id().equals(userId)) {
                isSelf = true;
                moreLayout.setVisibility(View.INVISIBLE);
                titleFocus.setVisibility(View.INVISIBLE);
                chatLayout.setVisibility(View.INVISIBLE);
            } else {
                moreLayout.setVisibility(View.VISIBLE);
                titleFocus.setVisibility(View.VISIBLE);
            }
        }
    }

    private void initTabs() {
        com.sd.lib.selection.selector.SelectionListener<FTextState> listenerText = new com.sd.lib.selection.selector.SelectionListener<FTextState>() {
            @Override
            public void onSelectionChanged(FTextState normal, FTextState selected) {
                normal.a(getResources().getColor(R.color.res_text_gray_l));
                selected.a(getResources().getColor(R.color.res_main_color));
                normal.setPaddingBottom(FResUtil.dp2px(8.0F));
                selected.setPaddingBottom(FResUtil.dp2px(8.0F));
            }
        };

        com.sd.lib.selection.selector.SelectionListener<FViewState> listenerView = new com.sd.lib.selection.selector.SelectionListener<FViewState>() {
            @Override
            public void onSelectionChanged(FViewState normal, FViewState selected) {
                // The underline's normal state is set to 13dp wide, and the selected state gets
                // the main color.
                normal.setWidth(FResUtil.dp2px(13.0F));
                normal.a(0);
                selected.a(getResources().getColor(R.color.res_main_color));
            }
        };

        // These labels are placeholders until loadUserHome replaces each with the count string
        // from the server.
        tabWorks.a.setText(getString(R.string.smv_search_text_1));
        com.sd.lib.selection.selector.FSelector.of(tabWorks.a).setup(listenerText).select(false);
        com.sd.lib.selection.selector.FSelector.of(tabWorks.b).setup(listenerView).select(false);

        tabLive.a.setText(getString(R.string.live_tab_live));
        com.sd.lib.selection.selector.FSelector.of(tabLive.a).setup(listenerText).select(false);
        com.sd.lib.selection.selector.FSelector.of(tabLive.b).setup(listenerView).select(false);

        tabLikes.a.setText("喜欢");
        com.sd.lib.selection.selector.FSelector.of(tabLikes.a).setup(listenerText).select(false);
        com.sd.lib.selection.selector.FSelector.of(tabLikes.b).setup(listenerView).select(false);

        tabSelectManager.a(new SelectManager.a<FTabUnderline>() {
            @Override
            public void a(boolean selected, FTabUnderline object) {
                // Only selection, not deselection, moves the pager. The tab order works, live,
                // likes maps to pager positions 0, 1, 2.
                if (selected) {
                    if (object == tabWorks) {
                        viewPager.setCurrentItem(0);
                    } else if (object == tabLive) {
                        viewPager.setCurrentItem(1);
                    } else if (object == tabLikes) {
                        viewPager.setCurrentItem(2);
                    }
                }
            }
        });
        tabSelectManager.a(new FTabUnderline[]{tabWorks, tabLive, tabLikes});
        tabSelectManager.b(tabWorks);
    }

    private void initViewPager() {
        // A limit of 2 on a three-page pager keeps every page attached, so switching tabs never
        // detaches a page.
        viewPager.setOffscreenPageLimit(2);

        // Pages are built eagerly here, and the lazy getters return these same instances
        // afterwards. syncBlackState finds them by their position in this list.
        List<View> listPage = new ArrayList<>();
        listPage.add(getWorksPage());
        listPage.add(getLikesPage());
        listPage.add(getLivePage());

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                tabSelectManager.a(position, true);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
        });

        pagerAdapter = new UserHomePagerAdapter(getActivity());
        pagerAdapter.getDataHolder().a(listPage);
        viewPager.setAdapter(pagerAdapter);
    }

    private void requestFollow() {
        // On an ok response, hasFocus takes the server value. A value of 1 refetches the whole
        // profile so counts and buttons refresh; any other value only shows the follow button and
        // hides chat. A response that is not ok changes nothing.
        CityListApi.requestFollow(userId, 0, new EncryptedResponseCallback<App_followActModel>() {
            @Override
            public void onSuccess() {
                if (getActModel().isOk()) {
                    hasFocus = getActModel().getHas_focus();
                    if (getActModel().getHas_focus() == 1) {
                        loadUserHome();
                    } else {
                        titleFocus.setVisibility(View.VISIBLE);
                        chatLayout.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    private void requestBlack() {
        // On an ok response, the more dialog gets the new block flag before anything else. A value
        // of 1 refetches the profile, whose result also calls syncBlackState. Any other value
        // pushes the new state and the server message straight to the pages.
        CityListApi.requestSetBlack(userId, new EncryptedResponseCallback<User_set_blackActModel>() {
            @Override
            public void onSuccess() {
                if (getActModel().isOk()) {
                    hasBlack = getActModel().getHas_black();
                    getMoreDialog().setBlackState(hasBlack);
                    if (getActModel().getHas_black() == 1) {
                        loadUserHome();
                    } else {
                        syncBlackState(hasBlack, getActModel().getHas_black_msg());
                    }
                }
            }
        });
    }

    private void loadUserHome() {
        // Any fetch still held in userHomeRequest is cancelled before the new one is stored, so
        // the field only refers to the latest request.
        cancelUserHomeRequest();
        userHomeRequest = CityListApi.requestUserHome(userId, new EncryptedResponseCallback<App_user_homeActModel>() {
            @Override
            public void onSuccess() {
                if (getActModel().isOk()) {
                    // A result that arrives while the activity is finishing is dropped, so no
                    // views are updated on a closing screen.
                    if (isFinishing()) {
                        return;
                    }
                    App_user_homeActModel model = getActModel();
                    hasFocus = model.getHas_focus();
                    hasBlack = model.getHas_black();
                    getMoreDialog().setBlackState(hasBlack);
                    syncBlackState(hasBlack, model.getHas_black_msg());
                    // When following (1), the follow button is GONE and chat is shown. Otherwise
                    // chat is GONE and the follow button is VISIBLE, or INVISIBLE for the owner so
                    // the title bar does not shift.
                    if (hasFocus == 1) {
                        titleFocus.setVisibility(View.GONE);
                        chatLayout.setVisibility(View.VISIBLE);
                    } else {
                        if (isSelf) {
                            titleFocus.setVisibility(View.INVISIBLE);
                        } else {
                            titleFocus.setVisibility(View.VISIBLE);
                        }
                        chatLayout.setVisibility(View.GONE);
                    }
                    UserModel user = model.getUser();
                    if (user != null) {
                        titleName.setText(user.getNick_name());
                        // Each tab is hidden when its count string is null or empty, and otherwise
                        // shows the count as its label (works_count "12" makes the works tab read
                        // "12"). tabLayout is made visible as soon as any count is present. A tab
                        // hidden once is not shown again by a later fetch.
                        if (TextUtils.isEmpty(user.getWorks_count())) {
                            tabWorks.setVisibility(View.GONE);
                        } else {
                            tabLayout.setVisibility(View.VISIBLE);
                            tabWorks.a.setText(user.getWorks_count());
                        }
                        if (TextUtils.isEmpty(user.getZhibo_count())) {
                            tabLive.setVisibility(View.GONE);
                        } else {
                            tabLayout.setVisibility(View.VISIBLE);
                            tabLive.a.setText(user.getZhibo_count());
                        }
                        if (TextUtils.isEmpty(user.getLike_svideo_count())) {
                            tabLikes.setVisibility(View.GONE);
                        } else {
                            tabLayout.setVisibility(View.VISIBLE);
                            tabLikes.a.setText(user.getLike_svideo_count());
                        }
                    }
                    infoView.bindModel(model, isSelf);
                }
            }
        });
    }

    /**
     * Pushes block state into pager positions 0 and 2 only; position 1 is not updated. The adapter
     * null check guards calls made before initViewPager has run.
     */
    private void syncBlackState(int hasBlack, String msg) {
        if (pagerAdapter != null) {
            BaseVideoListView2 p1 = (BaseVideoListView2) pagerAdapter.getDataHolder().c(0);
            BaseVideoListView2 p3 = (BaseVideoListView2) pagerAdapter.getDataHolder().c(2);
            if (p1 != null) {
                p1.updateBlackState(hasBlack, msg);
            }
            if (p3 != null) {
                p3.updateBlackState(hasBlack, msg);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // super.onClick runs first, then the clicked view is matched by identity.
        super.onClick(v);
        if (v == closeLayout) {
            goBack();
        } else if (v == chatLayout) {
            openPrivateChat();
        } else if (v == moreLayout) {
            // The lazily created more dialog is anchored to moreLayout at the BottomOutsideRight
            // position before it is shown.
            getMoreDialog().target().a(-20).a(moreLayout, TargetDialoger.Position.BottomOutsideRight);
            getMoreDialog().showDialog();
        } else if (v == titleFocus) {
            requestFollow();
        }
    }

    private void goBack() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // When this activity runs inside a parent activity, back does not finish it. A
        // PlaceholderState event is posted on the event bus instead, leaving the parent to react.
        if (getParent() == null) {
            super.onBackPressed();
        } else {
            com.sd.lib.eventbus.FEventBus.getDefault().post(new PlaceholderState());
        }
    }

    private MoreMenuDialog getMoreDialog() {
        if (moreDialog == null) {
            // Created with the hasBlack value known at that moment. Later changes reach it through
            // setBlackState in the request callbacks.
            moreDialog = new MoreMenuDialog(this, hasBlack);
            moreDialog.setListener(new MoreMenuDialog.MoreMenuListener() {
                @Override
                public void onChatClick() {
                    openPrivateChat();
                }

                @Override
                public void onBlackClick() {
                    SVUserHomeActivity.this.onBlackClick();
                }

                @Override
                public void onReportClick() {
                    requestTipoffTypes();
                }
            });
        }
        return moreDialog;
    }

    private void openPrivateChat() {
        Intent intent = new Intent(getActivity(), PrivateChatActivity.class);
        // The extra key is a literal with the same value as EXTRA_USER_ID, not a reference to that
        // constant.
        intent.putExtra("extra_user_id", userId);
        startActivity(intent);
    }

    private void onBlackClick() {
        // Blocking (hasBlack 0) goes through a confirmation dialog whose confirm button sends the
        // request. For any other value, unblocking sends the request at once.
        if (hasBlack == 0) {
            com.sd.lib.dialogview.impl.FDialogConfirmView dialog = new com.sd.lib.dialogview.impl.FDialogConfirmView(this);
            dialog.setTextTitle(null);
            dialog.setTextContent("TA将无法看到你发布的内容，确认要拉黑吗？");
            dialog.tv_cancel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            dialog.tv_cancel.setTextColor(getResources().getColor(R.color.res_text_gray_l));
            dialog.setCallback(new com.sd.lib.dialogview.FConfirmDialogView.Callback() {
                @Override
                public void onClickConfirm(View v, com.sd.lib.dialogview.FConfirmDialogView dialog) {
                    super.onClickConfirm(v, dialog);
                    requestBlack();
                }
            });
            dialog.getDialoger().showDialog();
        } else {
            requestBlack();
        }
    }

    private void requestTipoffTypes() {
        CityListApi.requestTipoffTypes(new EncryptedResponseCallback<App_tipoff_typeActModel>() {
            @Override
            public void onSuccess() {
                // On status 1, the menu items and the click callback use the same list, so a
                // tapped position maps straight to that type's id. Any other status only shows a
                // toast.
                if (getActModel().getStatus() == 1) {
                    final List<App_tipoff_typeModel> tipoffTypes = getActModel().getList();
                    getTipoffDialog().setCallback(new com.sd.lib.dialogview.FDialogMenuView.Callback() {

                        @Override
                        public void onClickItem(View v, int position, com.sd.lib.dialogview.FDialogMenuView dialog) {
                            super.onClickItem(v, position, dialog);
                            reportUser(tipoffTypes.get(position).getId());
                        }

                        @Override
                        public void onClickCancel(View v, com.sd.lib.dialogview.FDialogMenuView dialog) {
                            super.onClickCancel(v, dialog);
                        }
                    });
                    getTipoffDialog().setItems(tipoffTypes.toArray());
                    getTipoffDialog().getDialoger().showDialog();
                } else {
                    InteractionToast.showMessage("举报列表为空");
                }
            }
        });
    }

    private void reportUser(long tipoffType) {
        // Sends the signed-in user's id from CurrentUserManager together with this profile's
        // userId and the chosen type. The menu is dismissed only on status 1, so a failed report
        // leaves it open.
        CityListApi.requestTipoff(CurrentUserManager.getInstance().getUserId(), userId, tipoffType, new EncryptedResponseCallback<BaseResponse>() {
            @Override
            public void onSuccess() {
                if (getActModel().getStatus() == 1) {
                    InteractionToast.showMessage("已收到举报消息,我们将尽快落实处理");
                    getTipoffDialog().dismiss();
                }
            }
        });
    }

    private com.sd.lib.dialogview.impl.TipoffDialog getTipoffDialog() {
        // Created once and reused; requestTipoffTypes replaces its callback and items on every
        // open.
        if (tipoffDialog == null) {
            tipoffDialog = new com.sd.lib.dialogview.impl.TipoffDialog(this);
        }
        return tipoffDialog;
    }

    /**
     * Each page getter builds its view once and overrides getUserId to read the userId field at
     * call time, so the page lists load this profile's content.
     */
    private UserWorkListView getWorksPage() {
        if (worksPage == null) {
            worksPage = new UserWorkListView(this, null) {
                @Override
                public String getUserId() {
                    return userId;
                }
            };
        }
        return worksPage;
    }

    private UserLikeListView getLivePage() {
        if (livePage == null) {
            livePage = new UserLikeListView(this, null) {
                @Override
                public String getUserId() {
                    return userId;
                }
            };
        }
        return livePage;
    }

    private ReviewListBaseView getLikesPage() {
        if (userHomeTabView == null) {
            userHomeTabView = new ReviewListBaseView(this, null) {
                @Override
                public String getUserId() {
                    return userId;
                }
            };
        }
        return userHomeTabView;
    }

    private void cancelUserHomeRequest() {
        // Clearing the field after cancel makes a second call, such as from onDestroy after an
        // earlier cancel, do nothing.
        if (userHomeRequest != null) {
            userHomeRequest.cancel();
            userHomeRequest = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels a pending profile fetch so it is not left running after the screen is gone.
        cancelUserHomeRequest();
    }

    /**
     * Serves the page views handed to it in initViewPager. getView does no inflation of its own.
     */
    private class UserHomePagerAdapter extends FPagerAdapter<View> {
        private UserHomePagerAdapter(Activity activity) {
            super(activity);
        }

        @Override
        public View getView(ViewGroup parent, int position) {
            return d().c(position);
        }
    }

    private class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {
        @Override
        public void onOffsetChanged(AppBarLayout layout, int verticalOffset) {
            // verticalOffset is 0 when the header is fully expanded and grows negative as it
            // collapses, so its absolute value is how far the header has scrolled.
            int absVerticalOffset = Math.abs(verticalOffset);
            int totalScrollRange = layout.getTotalScrollRange();
            // When fully expanded, the title name, the follow button and (when following) the chat
            // button are fully transparent, so only the header shows.
            if (absVerticalOffset == 0) {
                titleFocus.setAlpha(absVerticalOffset);
                titleName.setAlpha(absVerticalOffset);
                if (hasFocus == 1) {
                    chatLayout.setAlpha(absVerticalOffset);
                }
            } else {
                // Title items fade in over the last 100px of collapse. Example: with a range of
                // 300 and an offset of -250, 50 remains and alpha is (100-50)/100 = 0.5; fully
                // collapsed leaves 0 and alpha 1. At exactly 100 remaining the alpha would be 0
                // and is raised to 0.1. Values above 1 are clamped.
                int remaining = totalScrollRange - absVerticalOffset;
                if (remaining <= 100) {
                    float alpha = (100 - remaining) / 100f;
                    if (alpha == 0) {
                        alpha = 0.1f;
                    }
                    titleFocus.setAlpha(alpha > 1 ? 1f : alpha);
                    titleName.setAlpha(alpha > 1 ? 1f : alpha);
                    // The chat button's alpha is changed only when following, since otherwise it
                    // is GONE.
                    if (hasFocus == 1) {
                        chatLayout.setAlpha(alpha > 1 ? 1f : alpha);
                    }
                } else {
                    // More than 100px from collapsed, the title items stay fully transparent.
                    titleFocus.setAlpha(0);
                    titleName.setAlpha(0);
                    if (hasFocus == 1) {
                        chatLayout.setAlpha(0);
                    }
                }
            }
        }
    }
}
