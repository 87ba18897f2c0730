/*
 * Shows day, month and total rankings as three pager pages, each a RankingItemView that starts
 * loading as soon as the adapter builds it. Tabs and pager are kept in step through selectManager
 * in both directions: picking a tab moves the pager through selectDay, selectMonth or selectTotal,
 * and a page change calls onPageSelected, which selects the tab at the same index. init must run
 * setupPager before setupTabs, since setupTabs selects dayTab at once and that moves the pager to
 * page 0. Both sides rely on the tab order day, month, total matching page indices 0, 1, 2.
 */
package com.raltedex.live.appview.ranking;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.raltedex.live.R;
import com.raltedex.live.module.common.view.ComTabUnderline;
import com.sd.lib.adapter.FPagerAdapter;
import com.sd.lib.selectmanager.SelectManager;
import com.sd.lib.selection.selector.SelectionListener;
import com.sd.lib.selection.c.FTextState;
import com.sd.lib.selection.c.FViewState;
import com.sd.lib.viewpager.FViewPager;

import java.util.ArrayList;
import java.util.List;

public class RankingPageView extends RankingBaseView
{
    private ComTabUnderline dayTab;
    private ComTabUnderline monthTab;
    private ComTabUnderline totalTab;

    private FViewPager viewPager;

    private com.sd.lib.selectmanager.SimpleSelectManager<ComTabUnderline> selectManager = new com.sd.lib.selectmanager.SimpleSelectManager<>();

    public RankingPageView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init();
    }

    private void init()
    {
        setContentView(R.layout.frag_live_ranking);
        dayTab = (ComTabUnderline) findViewById(R.id.tab_rank_day);
        monthTab = (ComTabUnderline) findViewById(R.id.tab_rank_month);
        totalTab = (ComTabUnderline) findViewById(R.id.tab_rank_total);
        viewPager = (FViewPager) findViewById(R.id.vpg_content);

        setupPager();
        setupTabs();

        selectRankingTab();
    }

    /**
     * Only "contribution_total" changes anything, jumping to page 2; a null type or any other
     * string leaves the pager on the page setupTabs chose.
     */
    private void selectRankingTab()
    {
        String rankingType = getRankingType();
        if (rankingType != null)
        {
            switch (rankingType)
            {
                case "contribution_total":
                    viewPager.setCurrentItem(2);
                    break;
                default:
                    break;
            }
        }
    }

    private void setupPager()
    {
        // With three pages a limit of 2 keeps every page alive from any position, so swiping does
        // not rebuild a RankingItemView and send its request again.
        viewPager.setOffscreenPageLimit(2);

        // Only the count matters: three placeholder entries give three pages, and getView picks
        // content by position, not by these strings.
        List<String> mDataList = new ArrayList<>();
        mDataList.add("");
        mDataList.add("");
        mDataList.add("");

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener()
        {

            @Override
            public void onPageSelected(int position)
            {
                // Selects by index, so this assumes the array order given in setupTabs matches the
                // pages.
                selectManager.a(position, true);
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

        final RankingPagerAdapter adapter = new RankingPagerAdapter(getActivity());
        adapter.getDataHolder().a(mDataList);
        viewPager.setAdapter(adapter);
    }

    /**
     * The title keeps 13sp white text in both states and only turns bold when selected; the
     * underline stays 18dp wide and changes from transparent to white, so the selected tab is
     * marked by bold text over a white bar.
     */
    private void styleTab(ComTabUnderline tab, String title)
    {
        tab.getTextViewTitle().setText(title);
        tab.getTextViewTitle().setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        tab.getTextViewTitle().setTextColor(getContext().getResources().getColor(R.color.white));

        // Built once per tab outside the listener and captured by it.
        final Typeface typeface_normal = Typeface.create(Typeface.DEFAULT, Typeface.NORMAL);
        final Typeface typeface_bold = Typeface.create(Typeface.DEFAULT, Typeface.BOLD);

        com.sd.lib.selection.selector.FSelector.of(tab.getTextViewTitle())
                .setup(new SelectionListener<FTextState>()
                {
                    @Override
                    public void onSelectionChanged(FTextState stateNormal, FTextState stateSelected)
                    {
                        stateNormal.setTextSize(com.sd.lib.utils.context.FResUtil.sp2px(13));// 未选中状态
                        stateSelected.setTextSize(com.sd.lib.utils.context.FResUtil.sp2px(13));// 选中状态

                        stateNormal.a(getContext().getResources().getColor(R.color.white));// 未选中状态
                        stateSelected.a(getContext().getResources().getColor(R.color.white));// 选中状态

                        stateNormal.setTypeface(typeface_normal);
                        stateSelected.setTypeface(typeface_bold);

                    }
                });

        com.sd.lib.selection.selector.FSelector.of(tab.getViewUnderline())
                .setup(new SelectionListener<FViewState>()
                {
                    @Override
                    public void onSelectionChanged(FViewState stateNormal, FViewState stateSelected)
                    {
                        stateNormal.setWidth(com.sd.lib.utils.context.FResUtil.dp2px(18));// 宽度
                        stateSelected.setWidth(com.sd.lib.utils.context.FResUtil.dp2px(18));// 宽度

                        stateNormal.a(getContext().getResources().getColor(R.color.transparent));// 未选中状态
                        stateSelected.a(getContext().getResources().getColor(R.color.white));// 选中状态
                    }
                });
    }

    private void setupTabs()
    {
        styleTab(dayTab, "日榜");
        styleTab(monthTab, "月榜");
        styleTab(totalTab, "总榜");

        // Deselection events are ignored; only the newly selected tab moves the pager, matched by
        // identity against the three tab fields.
        selectManager.a(new SelectManager.a<ComTabUnderline>()
        {
            @Override
            public void a(boolean isSelected, ComTabUnderline item)
            {
                if (isSelected)
                {
                    if (item == dayTab)
                    {
                        selectDay();
                    } else if (item == monthTab)
                    {
                        selectMonth();
                    } else if (item == totalTab)
                    {
                        selectTotal();
                    }
                }
            }
        });
        // Array order sets the indices that onPageSelected uses: day 0, month 1, total 2.
        selectManager.a(new ComTabUnderline[]{dayTab, monthTab, totalTab});
        // This initial selection runs the callback above, which calls selectDay and puts the pager
        // on page 0.
        selectManager.a(dayTab, true);
    }

    /**
     * 选择日榜
     */
    protected void selectDay()
    {
        viewPager.setCurrentItem(0);
    }

    /**
     * 选择月榜
     */
    protected void selectMonth()
    {
        viewPager.setCurrentItem(1);
    }

    /**
     * 选择总榜
     */
    private void selectTotal()
    {
        viewPager.setCurrentItem(2);
    }

    /**
     * Builds a new RankingItemView on each getView call and requests its data at once without
     * refresh; positions 0, 1 and 2 get the rank names day, month and all, and any other position
     * returns a view with no name and no request.
     */
    private class RankingPagerAdapter extends FPagerAdapter<String>
    {

        public RankingPagerAdapter(Activity activity)
        {
            super(activity);
        }

        @Override
        public View getView(ViewGroup parent, int position)
        {
            RankingItemView itemView = new RankingItemView(RankingPageView.this.getActivity(), null);
            switch (position)
            {
                case 0:
                    itemView.setRankName("day");
                    itemView.requestData(false);
                    break;
                case 1:
                    itemView.setRankName("month");
                    itemView.requestData(false);
                    break;
                case 2:
                    itemView.setRankName("all");
                    itemView.requestData(false);
                    break;
                default:
                    break;
            }
            return itemView;
        }
    }
}
