/*
 * Builds a discovery screen: a title tab strip above a swipeable pager with a "new" tab, a
 * "follow" tab and, only when the society module flag equals 1, a third society tab. The
 * constructor fills mListModel, then hands that same list to both the tab indicator and the pager
 * adapter, so a tab index and a page index always match. Each page view is stored by position in
 * mPageViews, which lets a reselect on the bottom bar scroll the visible page back to its top. A
 * retry-success event rebuilds the list and returns to the page last recorded by the page change
 * listener.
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
import com.raltedex.live.appview.pagerindicator.LiveHomeTitleTab;
import com.raltedex.live.common.AppRuntimeWorker;
import com.raltedex.live.event.EReSelectTabLiveBottom;
import com.raltedex.live.model.HomeTabTitleModel;
import com.raltedex.live.module.common.event.ERetryInitSuccess;
import com.raltedex.module_common.appview.BaseAppView;
import com.sd.lib.adapter.FPagerAdapter;
import com.sd.lib.eventbus.FEventObserver;
import com.sd.lib.indicator.adapter.PagerIndicatorAdapter;
import com.sd.lib.indicator.item.PagerIndicatorItem;
import com.sd.lib.utils.FCollectionUtil;
import com.sd.lib.utils.FViewUtil;
import com.sd.lib.viewpager.FViewPager;
import com.sd.lib.viewpager.pullcondition.SimpleIgnoredPullCondition;

import java.util.ArrayList;
import java.util.List;

public class LiveMainDiscoveryView extends BaseAppView
{
    private LiveMainHomeTitleView mViewTitle;
    private FViewPager mVpgContent;

    /**
     * Its entry order sets the page positions: 0 new, 1 follow, and 2 society if that tab exists.
     */
    private List<HomeTabTitleModel> mListModel = new ArrayList<>();

    /**
     * Set on every page selection and read by dealLastSelected to restore that page after the tab
     * list is rebuilt.
     */
    private HomeTabTitleModel mSelectTitleModel;

    public LiveMainDiscoveryView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        // Order matters, because the indicator and the adapter both read mListModel, so it must be
        // filled first. Field initializers such as mPagerAdapter have already run at this point,
        // since Java runs them after super() and before the rest of the constructor.
        init();
        initTabsData();
        initViewPagerIndicator();
        initViewPager();
    }

    private void init()
    {
        setContentView(R.layout.view_live_main_home);

        mViewTitle = findViewById(R.id.view_title);
        mVpgContent = findViewById(R.id.vpg_content);
        mVpgContent.addOnPageChangeListener(mOnPageChangeListener);

        // Search and message entries of the title view are hidden on this screen.
        mViewTitle.getViewSearch().setVisibility(View.GONE);
        mViewTitle.getViewMsg().setVisibility(View.GONE);

        // Pushes the pager down by the title view's height as FViewUtil reports it, so the pages
        // sit below the tab strip.
        FViewUtil.setMarginTop(mVpgContent, FViewUtil.getHeight(mViewTitle));
    }

    /**
     * 初始化页面标题数据
     */
    private void initTabsData()
    {
        // Clearing first lets the retry observer call this again without adding duplicate tabs.
        mListModel.clear();
        // 最新
        HomeTabTitleModel recommendTitleModel = new HomeTabTitleModel();
        recommendTitleModel.setTitle(getResources().getString(R.string.live_tab_new_text));
        mListModel.add(recommendTitleModel);
        // 关注
        HomeTabTitleModel followTitleModel = new HomeTabTitleModel();
        followTitleModel.setTitle(getResources().getString(R.string.live_tab_follow_text));
        mListModel.add(followTitleModel);
        // 家族
        if (AppRuntimeWorker.getOpen_sociaty_module() != 1)
        {
            // 没有开启家族
            return;
        }
        // Reached only when the module flag is 1, otherwise the list keeps two entries and the
        // pager has two pages.
        HomeTabTitleModel familyTitleModel = new HomeTabTitleModel();
        String sociatyName = AppRuntimeWorker.getSociatyNmae();
        // An empty society name falls back to the generic society label.
        familyTitleModel.setTitle(TextUtils.isEmpty(sociatyName) ? getResources().getString(R.string.live_tab_society) : sociatyName);
        mListModel.add(familyTitleModel);
    }

    /**
     * 初始化标题指示器
     */
    private void initViewPagerIndicator()
    {
        final PagerIndicatorAdapter navigatorAdapter = new PagerIndicatorAdapter()
        {
            @Override
            protected PagerIndicatorItem onCreatePagerIndicatorItem(int index, ViewGroup parent)
            {
                LiveHomeTitleTab item = new LiveHomeTitleTab(getActivity());
                // The indicator item at each index shows the model at that same index of
                // mListModel.
                item.setData(FCollectionUtil.get(mListModel, index));
                item.showLocationMenu(false);
                return item;
            }
        };
        mViewTitle.setViewPager(mVpgContent);
        mViewTitle.setAdapter(navigatorAdapter);
    }

    /**
     * 绑定适配器
     */
    private void initViewPager()
    {
        // The adapter shares mListModel, so a later rebuild of the list only needs
        // notifyDataSetChanged.
        mPagerAdapter.getDataHolder().setData(mListModel);
        // 显示当前页左右两侧缓存页的数量
        mVpgContent.setOffscreenPageLimit(2);
        // 绑定适配器
        mVpgContent.setAdapter(mPagerAdapter);
        // Opens on the follow tab at index 1, the same default that dealLastSelected uses.
        mVpgContent.setCurrentItem(1);
    }

    /**
     * Maps each page position to the view built for it, and a later getView for the same position
     * replaces the entry.
     */
    private SparseArray<View> mPageViews = new SparseArray<>();

    private FPagerAdapter<HomeTabTitleModel> mPagerAdapter = new FPagerAdapter<HomeTabTitleModel>(getActivity())
    {
        @Override
        public View getView(ViewGroup container, int position)
        {
            LiveTabBaseView tabView = null;

            // Position 0 builds the nearby view and 1 builds the follow view. Position 2 and above
            // build a category view bound to the model at that position, which exists only when
            // the society tab was added.
            switch (position)
            {
                case 0:
                    // 最新tab
                    tabView = new LiveTabNearbyView(getActivity(), null);
                    break;
                case 1:
                    // 关注tab
                    tabView = new LiveTabFollowView(getActivity(), null);
                    break;
                case 2:
                    // 公会tab
                    if (AppRuntimeWorker.getOpen_sociaty_module() == 1 && !TextUtils.isEmpty(AppRuntimeWorker.getSociatyNmae())
                    )
                    {
                        // 开启公会模块+已加入公会
                        tabView = new LiveTabCategoryView(getActivity(), null);
                        ((LiveTabCategoryView) tabView).setTabTitleModel(mListModel.get(position));
                    } else
                    {
                        tabView = new LiveTabCategoryView(getActivity(), null);
                        ((LiveTabCategoryView) tabView).setTabTitleModel(mListModel.get(position));
                    }
                    break;
                default:
                    tabView = new LiveTabCategoryView(getActivity(), null);
                    ((LiveTabCategoryView) tabView).setTabTitleModel(mListModel.get(position));
                    break;
            }
            if (tabView instanceof LiveTabBaseView)
            {
                // Registers the page's own pull-ignore view with the pager, so touches on that
                // view can be kept from paging.
                View ignoreView = tabView.getViewPagerIgnorePullView();
                if (ignoreView != null)
                {
                    mVpgContent.addPullCondition(new SimpleIgnoredPullCondition(ignoreView));
                }
            }
            mPageViews.put(position, tabView);
            return tabView;
        }
    };

    private FEventObserver<ERetryInitSuccess> mERetryInitSuccessFEventObserver = new FEventObserver<ERetryInitSuccess>()
    {
        @Override
        public void onEvent(ERetryInitSuccess event)
        {
            // 更新页面标题数据
            initTabsData();
            // Refreshes the page count after the rebuild, for example from 2 to 3 pages if the
            // society flag is now 1.
            mPagerAdapter.notifyDataSetChanged();
            // 选中最后一次选中的页面，如果没有则默认关注页
            dealLastSelected();
        }
    }.setLifecycle(this);

    /**
     * 再次点击首页底部栏，当前页面内容自动滚动回第一条
     */
    private FEventObserver<EReSelectTabLiveBottom> mEReSelectTabLiveBottomFEventObserver = new FEventObserver<EReSelectTabLiveBottom>()
    {
        @Override
        public void onEvent(EReSelectTabLiveBottom event)
        {
            // 首页：index=0
            if (event.index == 0)
            {
                try
                {
                    // The current pager index looks up the stored page. If that entry is missing
                    // or is not a tab view, the exception is caught and only printed.
                    int index = mVpgContent.getCurrentItem();
                    View v = mPageViews.get(index);
                    ((LiveTabBaseView) v).scrollToTop();
                } catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        }
    }.setLifecycle(this);


    /**
     * 选中最后一次选中的页面，如果没有则默认关注页
     */
    private void dealLastSelected()
    {
        // indexOf matches using the model's equals. If there is no match, such as a null
        // selection, the result is -1 and the position falls back to 1, the follow tab.
        int position = mListModel.indexOf(mSelectTitleModel);
        if (position < 0)
        {
            position = 1;
        }
        mVpgContent.setCurrentItem(position);
    }

    private ViewPager.OnPageChangeListener mOnPageChangeListener = new ViewPager.SimpleOnPageChangeListener()
    {
        @Override
        public void onPageSelected(int position)
        {
            // Remembers the model rather than the index, so that after a rebuild the same tab can
            // be located again even if positions have moved.
            mSelectTitleModel = mListModel.get(position);
        }
    };

}
