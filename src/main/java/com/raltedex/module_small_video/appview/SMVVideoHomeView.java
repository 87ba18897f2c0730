/*
 * Home screen with two pages in a ViewPager: the follow feed at index 0 and the recommend feed at
 * index 1, with a tab indicator above them. Both page views are created once and returned by the
 * pager adapter by position. Selecting a page marks only that page's list as active, and the pager
 * opens on the recommend tab. Event observers hide the indicator while a swipe menu is open to the
 * right, and remove a deleted video from the current page, reloading that page when deleteData
 * returns 0.
 */
package com.raltedex.module_small_video.appview;

import android.app.LocalActivityManager;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.raltedex.live.R;
import com.raltedex.live.appview.pagerindicator.LiveSmvHomeTitleTab;
import com.raltedex.live.model.HomeTabTitleModel;
import com.raltedex.module_small_video.event.SMVDeleteInfoEvent;
import com.raltedex.module_small_video.event.SMVSwipeMoveEvent;
import com.sd.lib.adapter.FPagerAdapter;
import com.sd.lib.eventbus.FEventObserver;
import com.sd.lib.indicator.adapter.PagerIndicatorAdapter;
import com.sd.lib.indicator.item.PagerIndicatorItem;
import com.sd.lib.indicator.view.PagerIndicator;
import com.sd.lib.swipemenu.SwipeMenu;
import com.sd.lib.utils.FCollectionUtil;
import com.sd.lib.utils.FViewUtil;
import com.sd.lib.utils.context.FResUtil;
import com.sd.lib.viewpager.FViewPager;
import com.sd.libcore.view.FViewGroup;

import java.util.ArrayList;
import java.util.List;

public class SMVVideoHomeView extends FViewGroup{

    /**
     * These indexes must match the order in which titles are added to mListModel and the positions
     * checked in onPageSelected.
     */
    private static final int INDEX_FOLLOW = 0;
    private static final int INDEX_RECOMMAND = 1;

    private FViewPager vpg_content;
    private PagerIndicator view_pager_indicator;

    private SMVVideoFollowView mFollowView;
    private SMVVideoRecommandView mRecommandView;

    private List<HomeTabTitleModel> mListModel = new ArrayList<>();

    private FPagerAdapter<HomeTabTitleModel> mPagerAdapter = new FPagerAdapter<HomeTabTitleModel>() {
        @Override
        public View getView(ViewGroup container, int position) {
            // Every position other than 0 maps to the recommend view, and the adapter holds
            // exactly the two title models.
            if (position == INDEX_FOLLOW)
            {
                return mFollowView;
            }else
            {
                return mRecommandView;
            }
        }
    };


    /**
     * This observer's lifecycle is tied to the activity, while the delete observer below is tied
     * to this view.
     */
    private final FEventObserver<SMVSwipeMoveEvent> mSwipeMoveObserver = new FEventObserver<SMVSwipeMoveEvent>()
    {
        @Override
        public void onEvent(SMVSwipeMoveEvent event)
        {
            // The indicator is hidden (GONE) only in the OpenRight state and shown for every other
            // state.
            boolean isOpenRight = (event.state == SwipeMenu.State.OpenRight);
            FViewUtil.setVisibleOrGone(view_pager_indicator,!isOpenRight);
        }
    }.setLifecycle(getActivity());

    private FEventObserver<SMVDeleteInfoEvent> mDeleteInfoEventFEventObserver = new FEventObserver<SMVDeleteInfoEvent>()
    {
        @Override
        public void onEvent(SMVDeleteInfoEvent event)
        {
            // 只处理当前页面发出的删除事件
            if (!getActivity().getClass().getSimpleName().equals(event.activity))
            {
                return;
            }

            // The deletion goes to whichever page is visible. Any other index is ignored.
            int currentItem = vpg_content.getCurrentItem();
            SMVVideoListView listView;
            if (currentItem == INDEX_RECOMMAND)
            {
                listView = mRecommandView;
            } else if (currentItem == INDEX_FOLLOW)
            {
                listView = mFollowView;
            } else
            {
                return;
            }

            // When deleteData returns 0, that page reloads its first page.
            if (listView.mVideoControlView.deleteData(event.videoInfo) == 0)
            {
                listView.requestData(false);
            }
        }
    }.setLifecycle(this);

    public SMVVideoHomeView(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        // initView must run before initViewPager, because the adapter and page listener use the
        // two page views it creates.
        setContentView(R.layout.smv_view_home);

        initView();
        initViewPager();
    }

    private void initView()
    {
        vpg_content = (FViewPager) findViewById(R.id.vpg_content);
        view_pager_indicator = (PagerIndicator) findViewById(R.id.view_pager_indicator);

        // The top margin equals the status bar height, which pushes the indicator below the status
        // bar.
        FViewUtil.setMarginTop(view_pager_indicator, FResUtil.getStatusBarHeight());

        mFollowView = new SMVVideoFollowView(getActivity(),null);
        mRecommandView = new SMVVideoRecommandView(getActivity(),null);
    }

    private void initViewPager()
    {
        // 关注
        HomeTabTitleModel followModel = new HomeTabTitleModel();
        followModel.setTitle("关注");
        mListModel.add(followModel);

        // 推荐
        final HomeTabTitleModel recommandModel = new HomeTabTitleModel();
        recommandModel.setTitle("推荐");
        mListModel.add(recommandModel);

        final PagerIndicatorAdapter indicatorAdapter = new PagerIndicatorAdapter() {
            @Override
            protected PagerIndicatorItem onCreatePagerIndicatorItem(int position, ViewGroup parent)
            {
                LiveSmvHomeTitleTab tab = new LiveSmvHomeTitleTab(getActivity());
                // Each tab takes the title model at the same position as its page.
                tab.setData(FCollectionUtil.get(mListModel,position));
                tab.showLocationMenu(false);
                return tab;
            }
        };

        vpg_content.addOnPageChangeListener(new ViewPager.OnPageChangeListener()
        {
            @Override
            public void onPageSelected(int position)
            {
                // Only the selected page's control view is active and the other is made inactive.
                mFollowView.setActive(position == 0);
                mRecommandView.setActive(position == 1);
            }

            @Override
            public void onPageScrollStateChanged(int state)
            {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
            {

            }

        });

        // The indicator is linked to the pager and the pager adapter gets its two models before
        // setAdapter, so both tabs exist when the pager is attached.
        view_pager_indicator.setViewPager(vpg_content);
        view_pager_indicator.setAdapter(indicatorAdapter);

        mPagerAdapter.getDataHolder().setData(mListModel);

        vpg_content.setAdapter(mPagerAdapter);

        // Starts on the recommend page (index 1) instead of follow.
        vpg_content.setCurrentItem(1);
    }


    public void setLocalActivityManager(LocalActivityManager localActivityManager)
    {
        // Only the recommend page receives the manager, and the follow view is never given one
        // here.
        mRecommandView.setLocalActivityManager(localActivityManager);
    }


}
