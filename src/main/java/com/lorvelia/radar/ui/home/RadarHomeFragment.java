/*
 * Builds the radar home screen as a ViewPager of RadarHomeController views with a tab bar, HOME
 * always at index 0 and a LAB page at index 1 only when its controller can be created. Both
 * controllers open tool fragments through this fragment, which passes them to the
 * RadarMainActivity host. Only the HOME controller reports scrolls, which slide the tab bar 60 dp
 * away or back. After setup, the fragment reopens the tool last opened from a grid tile if
 * RadarFloatActionView still holds its position.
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
import com.lorvelia.radar.ui.radarkit.GroupItemKit;
import com.lorvelia.radar.utils.BitmapUtils;
import com.lorvelia.radar.view.RadarFloatActionView;

public class RadarHomeFragment extends Fragment {
    private static final String TAG = "RadarHomeFragment";
    TMUIViewPager mViewPager;
    TMUITabSegment mTabSegment;

    /**
     * Page index to controller view; it stays null until initPagers, so the pager adapter must not
     * be attached before then.
     */
    private SparseArray<RadarHomeController> mPages;
    /**
     * These paired flags make each direction animate only once per change of direction.
     */
    private boolean hasup = true;
    private boolean hasdown = true;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.radar_fragment_home, null);

        mViewPager = (TMUIViewPager) view.findViewById(R.id.pager);
        mTabSegment = (TMUITabSegment) view.findViewById(R.id.tabs);

        initTabs();
        initPagers();
        return view;
    }

    private void initTabs() {
        TMUITabSegment.Tab tab = new TMUITabSegment.Tab(ContextCompat.getDrawable(getContext(), R.mipmap.radar_png_resource_home_n),
                ContextCompat.getDrawable(getContext(), R.mipmap.radar_png_resource_home_p), "HOME", true);
        tab.setTextColor(Integer.MIN_VALUE, getResources().getColor(R.color.rd_text_dark_color));
        tab.setIndicatorColor(getResources().getColor(R.color.rd_text_dark_color));


        TMUITabSegment.Tab tab1 = new TMUITabSegment.Tab(ContextCompat.getDrawable(getContext(), R.mipmap.radar_png_resource_own_n),
                ContextCompat.getDrawable(getContext(), R.mipmap.radar_png_resource_own_p), "LAB", true);
        tab1.setTextColor(Integer.MIN_VALUE, getResources().getColor(R.color.rd_text_dark_color));
        tab1.setIndicatorColor(getResources().getColor(R.color.rd_text_dark_color));

        // Tab order matches the page keys 0 and 1 in mPages.
        mTabSegment.addTab(tab).addTab(tab1);

    }

    /**
     * Pages are plain views rather than fragments, and each page view is also its own key object.
     */
    private PagerAdapter mPagerAdapter = new PagerAdapter() {
        @Override
        public int getCount() {
            return mPages.size();
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            RadarHomeController view = mPages.get(position);
            // Adds the already-built controller filling the pager, since -1 is MATCH_PARENT in
            // both dimensions.
            container.addView(view, new ViewGroup.LayoutParams(-1, -1));
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View)object);
        }

        private int mChildCount = 0;
        @Override
        public int getItemPosition(@NonNull Object object) {
            // Until notifyDataSetChanged has recorded a non-zero page count, every page is
            // reported as changed, so the pager rebuilds it; after that the default position
            // handling applies.
            if (mChildCount == 0) {
                return POSITION_NONE;
            }
            return super.getItemPosition(object);
        }

        @Override
        public void notifyDataSetChanged() {
            mChildCount = getCount();
            super.notifyDataSetChanged();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }
    };

    private void initPagers() {
        RadarHomeController.HomeControlListener homeControlListener = new RadarHomeController.HomeControlListener() {
            @Override
            public void startFragment(Fragment fragment) {
                RadarHomeFragment.this.startFragment(fragment);
            }
        };
        RadarHomeController.RecyclerViewScrollListener recyclerViewScrollListener = new RadarHomeController.RecyclerViewScrollListener() {
            @Override
            public void onScrolled(boolean isUp) {

                if (isUp) {
                    hasdown = true;
                    if (hasup) {
                        // Example: two upward reports in a row animate only on the first, which
                        // clears hasup; a later downward report sets hasup again and, because
                        // hasdown was set, animates the bar back to 0.
                        ObjectAnimator animator = ObjectAnimator.ofFloat(mTabSegment, View.TRANSLATION_Y, mTabSegment.getTranslationY(), TMUIDisplayHelper.dp2px(getContext(), 60));
                        animator.setDuration(400).start();
                        hasup = false;
                    }
                } else {
                    hasup = true;
                    if (hasdown) {
                        ObjectAnimator animator = ObjectAnimator.ofFloat(mTabSegment, View.TRANSLATION_Y, mTabSegment.getTranslationY(), 0);
                        animator.setDuration(400).start();
                        hasdown = false;

                    }
                }
            }
        };

        mPages = new SparseArray<>();
        RadarHomeController controller1 = new RadarHomeComponentsController(getActivity());
        controller1.setHomeControlListener(homeControlListener);
        // Only this page gets the scroll listener, so scrolling the LAB page never moves the tab
        // bar.
        controller1.setRecyclerViewScrollListener(recyclerViewScrollListener);
        mPages.put(0, controller1);

        // The LAB controller is looked up by class name; when that yields null there is only one
        // page, and the tab bar is hidden.
        RadarHomeController controller = BitmapUtils.createController("com.lorvelia.radar.ui.home.RadarHomeLabController", getActivity());
        if (controller != null) {
            controller.setHomeControlListener(homeControlListener);
            mPages.put(1, controller);
        } else {
            mTabSegment.setVisibility(View.GONE);
        }

        mViewPager.setAdapter(mPagerAdapter);

        mTabSegment.setupWithViewPager(mViewPager, false);

        // getItemAdapter returns a new adapter over the same group list, used here only to look up
        // the recorded item.
        jumpTargetPage(controller1.getItemAdapter());


    }


    private void jumpTargetPage(RadarHomeController.GroupItemAdapter itemAdapter) {
        Fragment fragment = null;
        // The recorded pair is {{groupIndex, itemIndex}}; for example {{1, 2}} reopens the third
        // item of the second group. It is not cleared here, so each rebuild of this fragment
        // reopens the same tool until a kit action clears it.
        if (RadarFloatActionView.get().currentPostion != null && RadarFloatActionView.get().currentPostion.length > 0) {
            GroupItemKit groupItemKit = itemAdapter.getItem(RadarFloatActionView.get().currentPostion[0][0]);
            try {
                 fragment = (Fragment) groupItemKit.list.get(RadarFloatActionView.get().currentPostion[0][1]).getDemoClass().newInstance();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (java.lang.InstantiationException e) {
                e.printStackTrace();
            }
            startFragment(fragment);
        }
    }

    protected void startFragment(Fragment fragment) {

        // Assumes the host is a RadarMainActivity; once the fragment is detached, getActivity is
        // null and nothing is added.
        RadarMainActivity activity = (RadarMainActivity) getActivity();
        if (activity != null) {
            activity.addFragment(fragment);
        }
    }


}
