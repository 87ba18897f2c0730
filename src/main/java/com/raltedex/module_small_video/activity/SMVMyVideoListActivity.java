/*
 * Shows the current user's own short videos in two swipeable pages, works and liked, under a tab
 * row whose two tabs later get counts from the server. onCreate reads the user id first, because
 * both list views answer getUserId from that field. It then wires the title bar, views, tabs and
 * pager before the profile request goes out. Tab taps move the pager through the select-manager
 * callback, and page swipes report their index back to the same manager. The title bar sits one
 * status-bar height below the top, and its height follows a background view through a height
 * watcher.
 */
package com.raltedex.module_small_video.activity;

import android.app.Activity;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.raltedex.live.R;
import com.raltedex.live.helper.CityListApi;
import com.raltedex.live.model.App_user_homeActModel;
import com.raltedex.live.module.common.activity.CommonActivity;
import com.raltedex.live.module.common.model.UserModel;
import com.raltedex.live.module.http.request.EncryptedResponseCallback;
import com.raltedex.module_common.e.UserCache;
import com.raltedex.module_small_video.appview.BaseVideoListView2;
import com.raltedex.module_small_video.appview.UserLikeListView;
import com.raltedex.module_small_video.appview.UserWorkListView;
import com.sd.lib.adapter.FPagerAdapter;
import com.sd.lib.selection.selector.SelectionListener;
import com.sd.lib.selection.c.FTextState;
import com.sd.lib.selection.c.FViewState;
import com.sd.lib.selection.views.FTabUnderline;
import com.sd.lib.selectmanager.SelectManager;
import com.sd.lib.selectmanager.SimpleSelectManager;
import com.sd.lib.title.FTitle;
import com.sd.lib.utils.FViewUtil;
import com.sd.lib.viewpager.FViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的小视频
 */
public class SMVMyVideoListActivity extends CommonActivity {

    private FTitle titleBar;

    private FViewPager viewPager;

    private UserWorkListView worksView;
    private UserLikeListView likesView;

    private FTabUnderline worksTab;
    private FTabUnderline likesTab;

    /**
     * Shared by both directions of syncing: the item callback registered in initTabs and the
     * page-change listener in initViewPager both go through this one manager.
     */
    private SimpleSelectManager<FTabUnderline> tabSelectManager = new SimpleSelectManager<>();

    /**
     * Read once in onCreate and returned by the getUserId overrides of both list views, so it must
     * be set before getWorksView and getLikesView build them.
     */
    private String userId;

    /**
     * Pager adapter whose items are the two list views themselves, handed in as one list in
     * initViewPager.
     */
    private class MyVideoPagerAdapter extends FPagerAdapter<BaseVideoListView2> {
        private MyVideoPagerAdapter(Activity activity) {
            super(activity);
        }

        @Override
        public View getView(ViewGroup parent, int position) {
            return d().c(position);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_v2_my_small_video);

        userId = UserCache.getUserId();

        initTitleBar();
        findViews();

        initTabs();
        initViewPager();

        loadUserInfo();
    }

    @Override
    protected void onContentViewSet(View contentView) {
        super.onContentViewSet(contentView);
        // Turns off fitsSystemWindows so the layout can run under the status bar, which the
        // transparent status bar set in findViews and the manual title-bar offsets rely on.
        contentView.setFitsSystemWindows(false);
    }

    private void loadUserInfo() {
        CityListApi.requestUserHome(userId, new EncryptedResponseCallback<App_user_homeActModel>() {
            @Override
            public void onSuccess() {
                // Counts are written only when the response reports success and carries a user;
                // otherwise the tab texts keep the 作品 and 喜欢 labels set in initTabs.
                if (getActModel().isOk()) {
                    UserModel user = getActModel().getUser();
                    if (user != null) {
                        worksTab.a.setText(user.getWorks_count());
                        likesTab.a.setText(user.getLike_svideo_count());
                    }
                }
            }
        });
    }

    private void initViewPager() {
        // A limit of 2 covers both pages, so neither list view is torn down while the other is
        // shown.
        viewPager.setOffscreenPageLimit(2);
        List<BaseVideoListView2> views = new ArrayList<>();
        views.add(getWorksView());
        views.add(getLikesView());

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Position 0 is the works page and 1 the likes page, the same order the views were
                // added in and the same indices the tab callback uses.
                tabSelectManager.a(position, true);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        MyVideoPagerAdapter adapter = new MyVideoPagerAdapter(getActivity());
        adapter.getDataHolder().a(views);
        viewPager.setAdapter(adapter);
    }

    private void initTabs() {

        // Shared by both tabs' text parts: the previous tab's state gets the gray color value, the
        // newly chosen one the main color value, and both get an 8dp bottom padding.
        SelectionListener textSelectionListener = new SelectionListener<FTextState>() {
            @Override
            public void onSelectionChanged(FTextState unselect, FTextState selected) {
                unselect.a(getResources().getColor(R.color.res_text_gray_l));
                selected.a(getResources().getColor(R.color.res_main_color));
                unselect.setPaddingBottom(com.sd.lib.utils.context.FResUtil.dp2px(8.0F));
                selected.setPaddingBottom(com.sd.lib.utils.context.FResUtil.dp2px(8.0F));
            }
        };
        // For the underline parts, the old state is given a 13dp width and the value 0, and the
        // new one the main color value.
        SelectionListener viewSelectionListener = new SelectionListener<FViewState>() {
            @Override
            public void onSelectionChanged(FViewState unselect, FViewState selected) {
                unselect.setWidth(com.sd.lib.utils.context.FResUtil.dp2px(13.0F));
                unselect.a(0);
                selected.a(getResources().getColor(R.color.res_main_color));
            }
        };

        worksTab.a.setText("作品");
        com.sd.lib.selection.selector.FSelector.of(worksTab.a)
                .setup(textSelectionListener)
                .select(false);
        com.sd.lib.selection.selector.FSelector.of(worksTab.b)
                .setup(viewSelectionListener)
                .select(false);

        likesTab.a.setText("喜欢");
        com.sd.lib.selection.selector.FSelector.of(likesTab.a)
                .setup(textSelectionListener)
                .select(false);
        com.sd.lib.selection.selector.FSelector.of(likesTab.b)
                .setup(viewSelectionListener)
                .select(false);

        tabSelectManager.a(new SelectManager.a<FTabUnderline>() {
            @Override
            public void a(boolean selected, FTabUnderline item) {
                // Deselect events are ignored; only the newly chosen tab drives the pager, works
                // to page 0 and likes to page 1.
                if (!selected) {
                    return;
                }

                if (item == worksTab) {
                    viewPager.setCurrentItem(0);
                } else if (item == likesTab) {
                    viewPager.setCurrentItem(1);
                }
            }
        });

        tabSelectManager.a(new FTabUnderline[]{worksTab, likesTab});
        tabSelectManager.b(worksTab);
    }

    private void findViews() {
        viewPager = (FViewPager) findViewById(R.id.vpg_content);
        worksTab = (FTabUnderline) findViewById(R.id.tab_works);
        likesTab = (FTabUnderline) findViewById(R.id.tab_likes);
        // The status bar is made transparent here, and the background view is handed to the height
        // watcher so that its value changes resize the title bar.
        com.sd.lib.statusbar.FStatusBarUtils.setTransparent(getWindow(), false);
        statusBarListener.setView(findViewById(R.id.iv_title_bg));
    }

    private void initTitleBar() {
        titleBar = (FTitle) findViewById(R.id.title);
        titleBar.getItemLeft().c().a(R.drawable.com_ic_arrow_left_white);
        titleBar.getItemMiddle().a().a("小视频");
        titleBar.getItemMiddle().a().a(getResources().getColor(R.color.white));
        titleBar.getItemMiddle().a().a(TypedValue.COMPLEX_UNIT_SP, 20.0F);
        // Pushes the title bar below the status bar, since the content view no longer fits system
        // windows.
        FViewUtil.setMarginTop(titleBar, com.sd.lib.statusbar.FStatusBarUtils.getStatusBarHeight(getActivity()));
    }

    private UserWorkListView getWorksView() {
        // Built once and reused; the anonymous subclass supplies the user id from the activity
        // field rather than any value of its own.
        if (worksView == null) {
            worksView = new UserWorkListView(this, null) {
                @Override
                public String getUserId() {
                    return userId;
                }
            };
        }
        return worksView;
    }

    private UserLikeListView getLikesView() {
        if (likesView == null) {
            likesView = new UserLikeListView(this, null) {
                @Override
                public String getUserId() {
                    return userId;
                }
            };
        }
        return likesView;
    }


    private com.sd.lib.g.a.c.FViewHeightWatcher<View> statusBarListener = new com.sd.lib.g.a.c.FViewHeightWatcher<View>() {
        @Override
        protected void onValueChanged(View view, Integer oldStatusBarHeight, Integer statusBarHeight) {
            // Title bar height is the new value minus the status bar height. For example, a 300px
            // background and a 72px status bar give 228px, filling the background below the title
            // bar's top margin.
            FViewUtil.setHeight(titleBar, statusBarHeight.intValue() - com.sd.lib.statusbar.FStatusBarUtils.getStatusBarHeight(SMVMyVideoListActivity.this.getActivity()));
        }
    };
}
