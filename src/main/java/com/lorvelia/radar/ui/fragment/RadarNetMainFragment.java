/*
 * Hosts the network inspector as three tabbed pages: a summary, a request list and an image list,
 * each a ListPage shown in a ViewPager linked to a TabLayout. initData builds the page list and
 * title list in matching order, wires the pager and adds an export button to the top bar. The
 * inner adapter records whichever page is primary, and the export action turns that page's
 * getData() result into JSON in a file named by the time. The selected tab index is kept in a
 * static field so a new instance reopens the last tab, and clear() lets a page empty every tab's
 * adapter.
 */
package com.lorvelia.radar.ui.fragment;

import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.mirovo.tmui.widget.TMUIToast;
import com.lorvelia.radar.R;
import com.lorvelia.radar.utils.FileUtils2;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class RadarNetMainFragment extends BaseRadarFragment {


    /**
     * Pages by tab position; fragmentTitle must hold the title for each index, since the adapter
     * reads both lists with the same position.
     */
    private List<ListPage> fragments = new ArrayList<>();

    private List<String> fragmentTitle = new ArrayList<>();

    PagerAdapter pagerAdapter;

    /**
     * Static, so it outlives this fragment instance; it is updated on every page selection and
     * applied at the end of initData to reopen the tab last viewed.
     */
    public static int currentPosition;

    @Override
    public void initData() {

        // Insertion order sets tab order: summary at 0, requests at 1, images at 2.
        fragments.add(new RadarNetSituationTabFragment());
        fragmentTitle.add("概况");

        fragments.add(new RadarNetListTabFragment());
        fragmentTitle.add("接口");

        fragments.add(new RadarNetImageTabFragment());
        fragmentTitle.add("图片");

        mTopBar.addRightTextButton("导出", R.id.topbar_right_dump_button).setOnClickListener(
                v -> dumpData());


        TabLayout tabLayout = rootView.findViewById(R.id.console_tablayout);
        ViewPager viewPager = rootView.findViewById(R.id.console_view_pager);
        // Uses the child fragment manager because the pages are nested inside this fragment.
        pagerAdapter = new PagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // Tab labels come from PagerAdapter.getPageTitle, so they follow fragmentTitle.
        tabLayout.setupWithViewPager(viewPager);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        //设置选取的子页
        viewPager.setCurrentItem(currentPosition);
    }


    /**
     * 导出当前页面数据
     */
    private void dumpData() {
        StringBuilder sb = new StringBuilder();
        // mCurrentFragment stays null until the pager first calls setPrimaryItem, and the summary
        // tab's getData() always returns null, so exporting from that tab only shows the no-data
        // toast.
        if (pagerAdapter.getCurrentFragment() == null || pagerAdapter.getCurrentFragment().getData() == null) {
            TMUIToast.makeText(getContext(), "没有数据", Toast.LENGTH_SHORT).show();
            return;
        }
        String jsonData = new Gson().toJson(pagerAdapter.getCurrentFragment().getData());
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd-HH:mm:ss");
        Date curDate = new Date(System.currentTimeMillis());
        String date = formatter.format(curDate);
        // The file goes to a fixed folder under external storage, named by the current time in the
        // yyyy-MM-dd-HH:mm:ss pattern plus a .log suffix.
        String fileNames = Environment.getExternalStorageDirectory() + "/to8to/" + date + ".log";
        FileUtils2.writeFile(fileNames, jsonData);
        TMUIToast.makeText(getContext(), "导出成功 " + fileNames, Toast.LENGTH_SHORT).show();
    }

    @Override
    public String getTitle() {
        return "网络";
    }

    @Override
    public int getLayoutViewId() {
        return R.layout.radar_fragment_net_main;
    }

    @Override
    protected void initView(View view) {
    }

    class PagerAdapter extends FragmentPagerAdapter {
        private ListPage mCurrentFragment;

        PagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Left empty so the base class never detaches a page that is scrolled away; all three
         * pages keep their fragments attached.
         */
        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            // Tracks the page the pager is showing for dumpData; the cast holds because every
            // object here comes from getItem, which returns entries of fragments.
            mCurrentFragment = (ListPage) object;
            super.setPrimaryItem(container, position, object);
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return fragmentTitle.get(position);
        }

        public ListPage getCurrentFragment() {
            return mCurrentFragment;
        }
    }

    /**
     * Empties every tab's adapter; the summary tab calls this after it clears the network cache.
     */
    public void clear() {
        for (ListPage consoleFragment : fragments) {
            consoleFragment.clearAdapter();
        }
    }
}
