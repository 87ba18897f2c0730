/*
 * Hosts the network console: a tabbed ViewPager with an overview page, an API request page and an
 * image request page, plus an export button in the top bar. initContent builds the pages, wires
 * TabLayout to the pager and restores the last tab from the static currentTab. The pager adapter
 * tracks the primary page through setPrimaryItem. exportLogs serializes that page's data with Gson
 * and writes it to a time-stamped file on external storage.
 */
package com.lorvelia.radar.ui.fragment;

import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.mirovo.tmui.widget.NotificationToast;
import com.lorvelia.radar.R;
import com.lorvelia.radar.utils.FileUtils2;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ConsoleFragment extends TopBarFragment {

    private List<ListPage> pages = new ArrayList<>();
    private List<String> pageTitles = new ArrayList<>();

    @Override
    public void initContent() {
        // Each call appends three pages, so pages and pageTitles stay index-aligned and the
        // adapter reads both by position.
        pages.add(new NetSituationFragment());
        pageTitles.add("概况");

        pages.add(new NetNetworkFragment());
        pageTitles.add("接口");

        pages.add(new NetImageFragment());
        pageTitles.add("图片");

        // The listener reads pagerAdapter only when tapped, after it is assigned below.
        topBar.addTextButton("导出", R.id.topbar_right_dump_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exportLogs();
            }
        });

        TabLayout tabLayout = contentView.findViewById(R.id.console_tablayout);
        ViewPager viewPager = contentView.findViewById(R.id.console_view_pager);
        pagerAdapter = new ConsolePagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentTab = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
        });
        // Restores the tab that was selected last. Because currentTab is static, it survives
        // across instances of this fragment in the same process.
        viewPager.setCurrentItem(currentTab);
    }

    private void exportLogs() {
        StringBuilder builder = new StringBuilder();
        // currentPage stays null until the pager has chosen a primary item, and getData returns
        // null before a page has loaded. Either case shows the "no data" toast.
        if (pagerAdapter.getCurrentPage() != null &&
                pagerAdapter.getCurrentPage().getData() != null) {
            String text = new Gson().toJson(pagerAdapter.getCurrentPage().getData());
            // The stamp includes the time down to seconds, so two exports in the same second use
            // the same file name.
            DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd-HH:mm:ss");
            String time = dateFormat.format(new Date());

            // The file goes into a fixed subfolder of external storage, named by the time stamp
            // with a ".log" extension; writing depends on FileUtils2 and storage access.
            String path = Environment.getExternalStorageDirectory() + "/examplecorp/" + time + ".log";

            FileUtils2.writeFile(path, text);
            NotificationToast.makeNotificationToast(getContext(), "导出成功 " + path, Toast.LENGTH_SHORT).show();
        } else {
            NotificationToast.makeNotificationToast(getContext(), "没有数据", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.radar_fragment_net_main;
    }

    /**
     * Only hides the rows. Each adapter keeps allItems, so getData and exports still return the
     * full data afterwards.
     */
    public void clearPages() {
        for (ListPage page : pages) {
            page.clearAdapter();
        }
    }

    @Override
    public String getTitle() {
        return "网络";
    }

    @Override
    protected void onContentCreated(View contentView) {

    }
    /**
     * Static, so the selected tab is shared by every ConsoleFragment instance.
     */
    public static int currentTab;
    ConsolePagerAdapter pagerAdapter;
    /**
     * Serves the same fragment instances from pages instead of making new ones.
     */
    class ConsolePagerAdapter extends FragmentPagerAdapter {

        private ListPage currentPage;

        ConsolePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return pages.get(position);
        }

        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            // The pager calls this with the visible page, and that page is the one exportLogs
            // uses.
            currentPage = (ListPage) object;
            super.setPrimaryItem(container, position, object);
        }

        // pages are kept alive instead of being destroyed
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {

        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return pageTitles.get(position);
        }

        public ListPage getCurrentPage() {
            return currentPage;
        }
    }
}
