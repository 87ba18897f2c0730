/*
 * Builds the home screen: a title bar holding tab indicators above a swipeable pager of tab pages.
 * loadTabs fills tabTitles with a city tab, a live tab and a follow tab, initIndicator creates one
 * indicator item per title, and initViewPager hands the same list to the pager adapter and opens
 * page 1. Pages built by the adapter are cached in pageViews under their position string, and the
 * selected page (unless it is a small-video list) is attached to RefreshManager, which runs only
 * between activity resume and pause. Two event observers rename the first indicator when the city
 * changes and reload the current page on request.
 */
package com.raltedex.module_main.appview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import com.amap.api.location.AMapLocation;
import com.raltedex.live.R;
import com.raltedex.live.activity.LiveChatC2CActivity;
import com.raltedex.live.activity.LocationSelectActivity;
import com.raltedex.live.appview.tab.HomeTabView;
import com.raltedex.live.dialog.LiveHomeDropDownDialog;
import com.raltedex.live.event.LiveFilterChangedEvent;
import com.raltedex.live.event.TabRefreshEvent;
import com.raltedex.live.helper.LiveModuleHelper;
import com.raltedex.live.model.HomeTabTitleModel;
import com.raltedex.live.model.LiveFilterModel;
import com.raltedex.live.module.common.location.CityLocator;
import com.raltedex.live.module.common.location.LocationCallback;
import com.raltedex.module_main.callback.PageCallback;
import com.raltedex.module_main.refresh.RefreshManager;
import com.raltedex.module_small_video.activity.SMVSearchActivity;
import com.raltedex.module_small_video.appview.SmallVideoListView;
import com.sd.lib.adapter.FPagerAdapter;
import com.sd.lib.dialoger.TargetDialoger;
import com.sd.lib.dialoger.animator.SlideTopBottomCreator;
import com.sd.lib.indicator.b.FIndicatorItem;
import com.sd.lib.utils.FCollectionUtil;
import com.sd.lib.utils.FViewUtil;
import com.sd.lib.viewpager.FViewPager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 主页
 */
public class LiveMainHomeView2 extends com.sd.libcore.view.FAppView {

    /**
     * 顶部栏
     */
    private LiveMainHomeTitleView titleView;

    /**
     * Written only in onPageSelected, so it stays null until that callback first runs.
     */
    private HomeTabTitleModel selectedTitleModel;

    public HomeTabTitleModel getSelectTitleModel() {
        return selectedTitleModel;
    }

    private FViewPager contentPager;
    /**
     * 标题
     */
    private List<HomeTabTitleModel> tabTitles = new ArrayList<>();
    /**
     * 页面缓存,key-pagePosition
     */
    private Map<String, View> pageViews = new HashMap<>();
    /**
     * 当前位置
     */
    private int currentPage = DEFAULT_PAGE_INDEX;
    /**
     * Index of the page shown first, the live tab (second title); currentPage starts at the same
     * value.
     */
    private static final int DEFAULT_PAGE_INDEX = 1;

    public LiveMainHomeView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }


    /**
     * The order matters: loadTabs must fill tabTitles before initIndicator and initViewPager read
     * it, and the page listener is added before setCurrentItem so the first selection reaches it.
     */
    protected void initView() {
        setContentView(R.layout.view_live_main_home);

        titleView = (LiveMainHomeTitleView) findViewById(R.id.view_title);
        contentPager = findViewById(R.id.vpg_content);
        contentPager.addOnPageChangeListener(pageChangeListener);
        initTitleCallback();
        loadTabs();
        initIndicator();
        initViewPager();
    }

    /**
     * 顶栏点击回调
     */
    private void initTitleCallback() {
        titleView.setCallback(new LiveMainHomeTitleView.Callback() {
            @Override
            public void onClickSearch(View v) {
                openSearch();
            }

            @Override
            public void onClickMenu(View v) {
                LiveHomeDropDownDialog dialog = new LiveHomeDropDownDialog(getActivity());
                dialog.setAnimatorCreator(new SlideTopBottomCreator());
                dialog.target().a(titleView, TargetDialoger.Position.BottomOutside);
            }

            @Override
            public void onClickChat(View v) {
                openChat();
            }
        });
    }

    /**
     * 加载标题
     */
    private void loadTabs() {
        // Clearing first keeps the list at exactly three titles if this runs again.
        tabTitles.clear();
        boolean needLocate = false;
        String cityName;
        // With no saved city, the locator's province is used, or "热门" when that is empty too;
        // saving it at once means later runs take the else branch and never locate again.
        if (TextUtils.isEmpty(LiveFilterModel.get().getCity())) {
            needLocate = true;
            cityName = CityLocator.getInstance().getProvince();
            if (TextUtils.isEmpty(cityName)) {
                cityName = "热门";
            }
            LiveFilterModel.get().setCity(cityName).save();
        } else {
            cityName = LiveFilterModel.get().getCity();
        }

        HomeTabTitleModel model = new HomeTabTitleModel();
        model.setTitle(cityName);
        model.setClassified_id(-5);
        tabTitles.add(model);

        model = new HomeTabTitleModel();
        model.setTitle(getResources().getString(R.string.live_tab_live));
        model.setClassified_id(-6);
        tabTitles.add(model);

        model = new HomeTabTitleModel();
        model.setTitle(getResources().getString(R.string.live_tab_follow_text));
        // The third (follow) title has no classified id set.
        tabTitles.add(model);
        // A live location request is made only when neither a saved city nor a located province
        // existed.
        if (cityName.equals("热门") && needLocate) {
            CityLocator.getInstance().requestLocation(new LocationCallback() {
                @Override
                public void onLocated(AMapLocation aMapLocation, boolean success) {
                    if (!success || aMapLocation == null || TextUtils.isEmpty(aMapLocation.getProvince())) {
                        return;
                    }
                    // The same model object is put back at index 0 with the located province as
                    // its title, then the whole list is pushed to the pager adapter and the
                    // province is saved as the city.
                    HomeTabTitleModel model = tabTitles.remove(0);
                    model.setTitle(aMapLocation.getProvince());
                    tabTitles.add(0, model);
                    pagerAdapter.getDataHolder().a(tabTitles);
                    LiveFilterModel.get().setCity(aMapLocation.getProvince()).save();
                }
            });
        }

    }


    //主页指示器
    private void initIndicator() {
        // Each indicator item wraps the title at its position; only position 0 starts selected,
        // and the position is stored as the view tag that indicatorClickListener reads.
        com.sd.lib.indicator.a.FIndicatorAdapter adapter = new com.sd.lib.indicator.a.FIndicatorAdapter() {
            @Override
            protected FIndicatorItem onCreateIndicatorItem(int position, ViewGroup parent) {
                HomeTabView view = new HomeTabView(getActivity());
                view.setData(FCollectionUtil.get(tabTitles, position));
                boolean isSelect = position == 0;
                view.b(isSelect);
                view.setTag(position);
                view.setOnClickListener(indicatorClickListener);
                return view;
            }
        };
        titleView.setViewPager(contentPager);
        titleView.setAdapter(adapter);
    }


    private void openChat() {
        Intent intent = new Intent(getActivity(), LiveChatC2CActivity.class);
        getActivity().startActivity(intent);
    }

    private void openSearch() {
        SMVSearchActivity.start(getActivity());
    }

    @Override
    public void onActivityResumed(Activity activity) {
        resumeModule();
    }

    @Override
    public void onActivityPaused(Activity activity) {
        pauseModule();
    }

    /**
     * Paired with pauseModule: periodic refresh runs only while the hosting activity is resumed.
     */
    public void resumeModule() {
        RefreshManager.getInstance().startRenovate();
    }

    public void pauseModule() {
        RefreshManager.getInstance().stopRenovate();
    }

    //页面选中监听
    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // Pages already built are attached here; a page not yet built is attached in getView
            // instead, but only for the default page.
            currentPage = position;
            if (pageViews.containsKey(String.valueOf(position))) {
                View currentView = pageViews.get(String.valueOf(position));
                if (currentView instanceof LiveBaseTabView) {
                    //除了小视频其他的都绑定下
                    if (!(currentView instanceof SmallVideoListView)) {
                        RefreshManager.getInstance().attach((LiveBaseTabView) currentView);
                    }
                }
            }
            // Throws if the pager reports a position past the end of tabTitles.
            selectedTitleModel = tabTitles.get(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };

    private void initViewPager() {
        pagerAdapter.getDataHolder().a(tabTitles);
        // With three titles and a limit of 2, every page stays within range of any selected page,
        // so pageViews entries keep pointing at live pages.
        contentPager.setOffscreenPageLimit(2);
        contentPager.setAdapter(pagerAdapter);
        contentPager.setCurrentItem(DEFAULT_PAGE_INDEX);
        com.sd.libcore.utils.LogUtil.i("initViewPager:" + DEFAULT_PAGE_INDEX);
    }

    //页面适配器
    private FPagerAdapter<HomeTabTitleModel> pagerAdapter = new FPagerAdapter<HomeTabTitleModel>(getActivity()) {

        @Override
        public View getView(ViewGroup container, int position) {
            // Positions map to page types: 0 live list, 1 main live tab, 2 follow list, 3 null
            // when the society module is on and has a list name, otherwise (and from 4 on) a
            // category page built from that position's title.
            LiveBaseTabView view;
            LiveCategoryTabView categoryTabView;
            switch (position) {
                case 0:
                    view = new LiveTabLiveView(getActivity(), null);
                    break;
                case 1:
                    view = new LiveTabView(getActivity(), null);
                    break;
                case 2:
                    view = new LiveFollowTabView(getActivity(), null);
                    break;
                case 3:
                    if (LiveModuleHelper.getOpenSocietyModule() == 1 && !TextUtils.isEmpty(LiveModuleHelper.getSocietyListName())) {
                        view = null;
                        break;
                    }
                    //否则按分类页处理
                default:
                    categoryTabView = new LiveCategoryTabView(getActivity(), null);
                    view = categoryTabView;
                    categoryTabView.setTabTitleModel(tabTitles.get(position));
                    break;
            }
            // Attach on creation only for the default page while it is the current page; for
            // example, at start-up page 1 is built with currentPage 1 and gets attached.
            if (DEFAULT_PAGE_INDEX == position) {
                if (view instanceof LiveBaseTabView) {
                    if (position == currentPage) {
                        RefreshManager.getInstance().attach((PageCallback) view);
                    }
                }
            }
            // Cached by position string; rebuilding a page overwrites its entry.
            pageViews.put(String.valueOf(position), view);

            // A page that exposes a view to ignore for pulling has it added to the pager as an
            // ignored pull condition.
            if (view instanceof LiveBaseTabView) {
                View pagerView = view.getViewPagerIgnorePullView();
                if (pagerView != null) {
                    contentPager.a(new com.sd.lib.viewpager.pullcondition.SimpleIgnoredPullCondition(pagerView));
                }
            }
            // Each page is wrapped in a FrameLayout padded at the top by the title bar's height,
            // so the page content sits below the title bar.
            FrameLayout frameLayout = new FrameLayout(getActivity());
            FViewUtil.setPaddingTop(frameLayout, FViewUtil.getHeight(titleView));
            frameLayout.addView(view);
            return frameLayout;
        }
    };


    private View.OnClickListener indicatorClickListener = new View.OnClickListener() {
        @Override
        public void onClick(final View v) {
            // Tapping the city tab (index 0) while it is already showing opens city selection; any
            // other tap only switches page.
            int targetIndex = (int) v.getTag();
            int cindex = contentPager.getCurrentItem();
            if (cindex == targetIndex && targetIndex == 0) {
                Activity activity = getActivity();
                Intent intent = new Intent(activity, LocationSelectActivity.class);
                activity.startActivity(intent);
            } else {
                contentPager.setCurrentItem(targetIndex);
            }
        }
    };

    //城市变化时更新第一个标题
    private com.sd.lib.eventbus.FEventObserver<LiveFilterChangedEvent> filterChangedListener = new com.sd.lib.eventbus.FEventObserver<LiveFilterChangedEvent>() {
        @Override
        public void onEvent(LiveFilterChangedEvent event) {
            // Updates the first indicator item in place by changing its model's title and setting
            // it again; nothing happens if item 0 does not exist.
            String city = event.model.getCity();
            FIndicatorItem item = titleView.a(0);
            if (item != null) {
                HomeTabView tabView = (HomeTabView) item;
                HomeTabTitleModel data = tabView.getData();
                data.setTitle(city);
                tabView.setData(data);
            }
        }
    }.setLifecycle(this);

    //刷新当前页面
    private com.sd.lib.eventbus.FEventObserver<TabRefreshEvent> tabRefreshListener = new com.sd.lib.eventbus.FEventObserver<TabRefreshEvent>() {
        @Override
        public void onEvent(TabRefreshEvent event) {
            // Only type 0 reloads, and only the cached page at the current position; a missing
            // page or one that is not a LiveBaseTabView throws, and the exception is caught and
            // printed.
            if (event.type == 0) {
                try {
                    int currentItem = contentPager.getCurrentItem();
                    ((LiveBaseTabView) pageViews.get(String.valueOf(currentItem))).loadData();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }.setLifecycle(this);
}
