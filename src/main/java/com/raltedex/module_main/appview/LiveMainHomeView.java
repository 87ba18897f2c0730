/*
 * Builds a home screen with a title bar holding a tab indicator above a view pager, where each tab
 * gets its own list page. The constructor's order matters: `initViews` inflates the layout and
 * finds the views, `loadTabs` fills `tabList`, `initIndicator` links the indicator to the pager,
 * and `bindPager` hands `tabList` to the adapter and opens page 1. Pages are built by
 * `pagerAdapter` and kept in `pageViews` by position, which is how a scroll-to-top event finds the
 * visible page. A refresh event rebuilds the tabs and selects the tab recorded by the page-change
 * listener again, falling back to page 1.
 */
package com.raltedex.module_main.appview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.raltedex.live.R;
import com.raltedex.live.appview.tab.HomeTabView;
import com.raltedex.live.event.ScrollToTopEvent;
import com.raltedex.live.helper.LiveModuleHelper;
import com.raltedex.live.model.HomeTabTitleModel;
import com.raltedex.live.module.common.event.RefreshEvent;
import com.raltedex.module_common.b.LegacyView;
import com.sd.lib.eventbus.FEventObserver;
import com.sd.lib.adapter.FPagerAdapter;
import com.sd.lib.indicator.a.FIndicatorAdapter;
import com.sd.lib.indicator.b.FIndicatorItem;
import com.sd.lib.utils.FCollectionUtil;
import com.sd.lib.utils.FViewUtil;
import com.sd.lib.viewpager.FViewPager;
import com.sd.lib.viewpager.pullcondition.SimpleIgnoredPullCondition;

import java.util.ArrayList;
import java.util.List;

public class LiveMainHomeView extends LegacyView {

    private LiveMainHomeTitleView titleView;
    private FViewPager viewPager;

    /**
     * Feeds both the indicator and the pager, so an item's index here is also its page position.
     */
    private List<HomeTabTitleModel> tabList = new ArrayList<>();
    /**
     * Filled by `pagerAdapter` as pages are built and read by the scroll-to-top observer.
     */
    private SparseArray<LiveBaseTabView> pageViews = new SparseArray<>();

    public LiveMainHomeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
        loadTabs();
        initIndicator();
        bindPager();
    }

    private void initViews() {
        setContentView(R.layout.view_live_main_home);

        titleView = (LiveMainHomeTitleView) findViewById(R.id.view_title);
        viewPager = (FViewPager) findViewById(R.id.vpg_content);

        // `pageChangeListener` is already set at this point, because field initializers run after
        // `super()` and before the constructor body.
        viewPager.addOnPageChangeListener(pageChangeListener);
        titleView.getViewSearch().setVisibility(View.GONE);
        titleView.getViewMsg().setVisibility(GONE);
        // Pushes the pager down by the title view's height as read at this moment, so the title
        // does not cover the first rows.
        FViewUtil.setMarginTop(viewPager, FViewUtil.getHeight(titleView));

    }

    /**
     * Clears and rebuilds the list with fresh model objects: "new" at 0, "follow" at 1, and a
     * society tab at 2 only when the module flag equals 1. That tab uses the configured name, or a
     * string resource when the name is empty.
     */
    private void loadTabs() {
        tabList.clear();
        HomeTabTitleModel model0 = new HomeTabTitleModel();
        model0.setTitle(getResources().getString(R.string.live_tab_new_text));
        tabList.add(model0);

        HomeTabTitleModel model1 = new HomeTabTitleModel();
        model1.setTitle(getResources().getString(R.string.live_tab_follow_text));
        tabList.add(model1);

        if (LiveModuleHelper.getOpenSocietyModule()==1){
            HomeTabTitleModel model2 = new HomeTabTitleModel();
            String moduleName = LiveModuleHelper.getSocietyListName();
            model2.setTitle(TextUtils.isEmpty(moduleName)?getResources().getString(R.string.live_tab_society):moduleName);
            tabList.add(model2);
        }
    }

    private void initIndicator() {
        FIndicatorAdapter indicatorAdapter = new FIndicatorAdapter() {
            @Override
            protected FIndicatorItem onCreateIndicatorItem(int position, ViewGroup parent) {
                HomeTabView view = new HomeTabView(getActivity());
                // Takes the model at the same index as the indicator item, so the indicator labels
                // follow `tabList` order.
                view.setData(FCollectionUtil.get(tabList, position));
                view.a(false);
                return view;
            }
        };

        titleView.setViewPager(viewPager);
        titleView.setAdapter(indicatorAdapter);
    }

    private void bindPager() {
        pagerAdapter.getDataHolder().a(tabList);
        // With at most three tabs, a limit of two pages on each side keeps every page alive, so
        // the views in `pageViews` stay attached.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(pagerAdapter);
        // Opens on the follow tab at index 1, not the first tab.
        viewPager.setCurrentItem(1);
    }

    private FPagerAdapter<HomeTabTitleModel> pagerAdapter = new FPagerAdapter<HomeTabTitleModel>(getActivity()) {
        @Override
        public View getView(ViewGroup parent, int position) {
            LiveBaseTabView view = null;
            switch (position) {
                case 0:
                    view = new LiveTabNearbyView(LiveMainHomeView.this.getActivity(), null);
                    break;
                case 1:
                    view = new LiveFollowTabView(LiveMainHomeView.this.getActivity(), null);
                    break;
                case 2:
                    // With the society module on and a name set, a category view is built for
                    // this page.
                    if (LiveModuleHelper.getOpenSocietyModule()==1&&!TextUtils.isEmpty(LiveModuleHelper.getSocietyListName())){
                        view = new LiveCategoryTabView(LiveMainHomeView.this.getActivity(), null);
                        ((LiveCategoryTabView) view).setTabTitleModel(tabList.get(position));
                    }else {
                        view = new LiveCategoryTabView(LiveMainHomeView.this.getActivity(), null);
                        ((LiveCategoryTabView) view).setTabTitleModel(tabList.get(position));
                    }
                    break;
                default:
                    view = new LiveCategoryTabView(LiveMainHomeView.this.getActivity(), null);
                    ((LiveCategoryTabView) view).setTabTitleModel(tabList.get(position));
                    break;
            }

            // A page built again at the same position replaces the earlier entry.
            pageViews.put(position, view);
            if (view instanceof LiveBaseTabView) {
                View viewPagerIgnorePullView = ((LiveBaseTabView) view).getViewPagerIgnorePullView();
                if (viewPagerIgnorePullView != null) {
                    // Hands the pager a `SimpleIgnoredPullCondition` built from the page's own
                    // view whenever the page supplies one.
                    viewPager.a(new SimpleIgnoredPullCondition(viewPagerIgnorePullView));
                }
            }
            return view;
        }
    };

    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            // The position indexes `tabList` directly, because the adapter was given that same
            // list.
            HomeTabTitleModel item = tabList.get(position);
            selectedTab = item;
        }
    };
    private HomeTabTitleModel selectedTab;

    private FEventObserver<ScrollToTopEvent> OnScrollTopListner = new FEventObserver<ScrollToTopEvent>() {
        @Override
        public void onEvent(ScrollToTopEvent event) {
            // Events of any other type are ignored.
            if (event.type == 0) {
                try {
                    int currentItem = viewPager.getCurrentItem();
                    // Views are looked up by page position. A null view is caught and only logged.
                    LiveBaseTabView childAt = pageViews.get(currentItem);
                    childAt.scrollToTop();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }.setLifecycle(this);
    private FEventObserver<RefreshEvent> onRefreshListener = new FEventObserver<RefreshEvent>() {
        @Override
        public void onEvent(RefreshEvent event) {
            // The society tab may appear or disappear here, depending on the module flag at
            // refresh time.
            loadTabs();
            pagerAdapter.notifyDataSetChanged();
            selectTab();
        }
    }.setLifecycle(this);

    /**
     * `indexOf` matches by `equals`. When `selectedTab` is null or not found among the rebuilt
     * models, the index is -1 and page 1 is selected.
     */
    private void selectTab() {
        int index = tabList.indexOf(selectedTab);
        if (index < 0) {
            index = 1;
        }
        viewPager.setCurrentItem(index);
    }
}
