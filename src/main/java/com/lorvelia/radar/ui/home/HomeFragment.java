/*
 * Hosts the two-page home screen: a tabbed pager whose page 0 is an ApmHomeView and whose page 1
 * is an optional lab controller loaded by class name. Both pages report grid clicks through one
 * FragmentListener, which pushes the chosen fragment into RadarMainActivity's container. Page 0
 * also reports scroll direction, so the tab bar slides out of view and back. Once the pages are
 * built, a position left in FloatingManager.cache reopens that entry's fragment at once.
 */
package com.lorvelia.radar.ui.home;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;

import com.mirovo.tmui.util.TMUIDisplayHelper;
import com.mirovo.tmui.widget.TMUITabSegment;
import com.mirovo.tmui.widget.TMUIViewPager;
import com.lorvelia.radar.R;
import com.lorvelia.radar.ui.group.GroupItem;
import com.lorvelia.radar.utils.BitmapUtils;
import com.lorvelia.radar.view.FloatingManager;

public class HomeFragment extends Fragment {
    private static final String TAG = "c";
    TMUIViewPager viewPager;
    TMUITabSegment tabSegment;
    private SparseArray<HomeView> pageControllers;
    private boolean canHideTabs = true;
    private boolean canShowTabs = true;

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
       View view=  LayoutInflater.from(getActivity()).inflate(R.layout.radar_fragment_home,null);
        viewPager=view.findViewById(R.id.pager);
        tabSegment=view.findViewById(R.id.tabs);
        initTabs();
        initPages();
        return view;
    }

    private void initTabs() {
        TMUITabSegment.h tab = new TMUITabSegment.h(
                ContextCompat.getDrawable(getContext(), R.mipmap.radar_png_resource_home_n),
                ContextCompat.getDrawable(getContext(), R.mipmap.radar_png_resource_home_p),
                "HOME", true);
        tab.a(Integer.MIN_VALUE, getResources().getColor(R.color.rd_text_dark_color));
        tab.b(getResources().getColor(R.color.rd_text_dark_color));
        TMUITabSegment.h tab2 = new TMUITabSegment.h(
                ContextCompat.getDrawable(getContext(), R.mipmap.radar_png_resource_own_n),
                ContextCompat.getDrawable(getContext(), R.mipmap.radar_png_resource_own_p),
                "LAB", true);
        tab2.a(Integer.MIN_VALUE, getResources().getColor(R.color.rd_text_dark_color));
        tab2.b(getResources().getColor(R.color.rd_text_dark_color));
        tabSegment.a(tab).a(tab2);
    }

    private void initPages() {
        // Shared by both pages, so a click on either grid ends in showFragment.
        HomeView.FragmentListener listener = new HomeView.FragmentListener() {
            @Override
            public void onFragmentSelected(Fragment fragment) {
                showFragment(fragment);
            }
        };

        // canHideTabs and canShowTabs act as one-shot latches. A downward scroll re-arms showing
        // and hides once; an upward scroll re-arms hiding and shows once. A run of same-direction
        // onScrolled events therefore starts only one 400 ms animation instead of restarting it on
        // every event.
        HomeView.ScrollListener scrollListener = new HomeView.ScrollListener() {
            @Override
            public void onScrollDirectionChanged(boolean directionIsDown) {
                if (directionIsDown) {
                    canShowTabs = true;
                    if (canHideTabs) {
                        // Starts from the current translationY, so an animation that is still
                        // running is picked up where it is. It ends 60 dp below the resting place,
                        // pushing the bar off the bottom.
                        ObjectAnimator.ofFloat(tabSegment, View.TRANSLATION_Y, tabSegment.getTranslationY(), TMUIDisplayHelper.dp2px(getContext(), 60)).setDuration(400).start();
                        canHideTabs = false;
                    }
                } else {
                    canHideTabs = true;
                    if (canShowTabs) {
                        ObjectAnimator.ofFloat(tabSegment, View.TRANSLATION_Y, tabSegment.getTranslationY(), 0).setDuration(400).start();
                        canShowTabs = false;
                    }
                }
            }
        };


        pageControllers = new SparseArray<>();
        HomeView homeController = new ApmHomeView(getActivity());
        homeController.setHomeControlListener(listener);
        // Only the home page gets the scroll listener, so scrolling the lab page never moves the
        // tab bar.
        homeController.setRecyclerViewScrollListener(scrollListener);
        pageControllers.put(0, homeController);


        // When this yields null, only page 0 exists and getCount returns 1, so the tab bar is
        // hidden rather than showing a tab with no page.
        HomeView labController = BitmapUtils.createController("com.lorvelia.radar.ui.home.RadarHomeLabController", getActivity());
        if (labController != null) {
            labController.setHomeControlListener(listener);
            pageControllers.put(1, labController);
        } else {
            tabSegment.setVisibility(View.GONE);
        }
        // Set only after pageControllers is filled, because getCount reads its size.
        viewPager.setAdapter(pagerAdapter);
        tabSegment.a(viewPager, false);
        // Cache positions are resolved against the groups of a fresh home-page adapter.
        showRequestedFragment(homeController.getItemAdapter());
    }

    private void showRequestedFragment(HomeView.ItemAdapter apmItemAdapter) {
        // cache holds {{groupPosition, itemIndex}}. A grid click in HomeView writes it, and so
        // does RadarMainActivity from the fragment_index extra, as {{0, index}}. Example: cache
        // {{1, 2}} takes group 1, creates a new instance of the class of that group's third item
        // and shows it. A null or empty cache shows nothing.
        if (FloatingManager.getInstance().cache != null && FloatingManager.getInstance().cache.length > 0) {
            GroupItem groupItem = apmItemAdapter.getItem(FloatingManager.getInstance().cache[0][0]);
            Fragment fragment = null;
            try {
                fragment = (Fragment) groupItem.items.get(FloatingManager.getInstance().cache[0][1]).getDemoClass().newInstance();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (java.lang.InstantiationException e) {
                e.printStackTrace();
            }
            showFragment(fragment);
        }
    }

    /**
     * Assumes the host is RadarMainActivity. When the fragment is detached, getActivity is null
     * and nothing is pushed.
     */
    protected void showFragment(Fragment fragment) {
        RadarMainActivity activity = (RadarMainActivity) getActivity();
        if (activity != null)
            activity.addFragment(fragment);
    }


    /**
     * Pages are the HomeView controllers themselves. instantiateItem adds the view at full size
     * (-1 is MATCH_PARENT) and returns it as the page key, and isViewFromObject compares that key
     * by identity.
     */
    private PagerAdapter pagerAdapter = new PagerAdapter() {
        private int lastCount = 0;

        @Override
        public int getCount() {
            return pageControllers.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            HomeView controller = pageControllers.get(position);
            container.addView(controller, new ViewGroup.LayoutParams(-1, -1));
            return controller;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        // Until notifyDataSetChanged records a nonzero count, every page reports POSITION_NONE, so
        // a refresh drops and re-creates existing pages. After that, the default
        // POSITION_UNCHANGED keeps them.
        @Override
        public int getItemPosition(Object object) {
            if (lastCount == 0)
                return POSITION_NONE;
            else
                return super.getItemPosition(object);
        }

        @Override
        public void notifyDataSetChanged() {
            lastCount = getCount();
            super.notifyDataSetChanged();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    };

}
