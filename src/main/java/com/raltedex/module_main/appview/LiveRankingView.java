/*
 * Ranking screen with two pages in a pager, a merits ranking and a second ranking page, each tied
 * to an underline tab. A select manager links tabs and pages: selecting a tab moves the pager to
 * its page, and swiping the pager selects the tab at the same index, whose callback sets the pager
 * to the page already shown. Search and chat entries have click handlers that open their
 * activities but start hidden. Tabs keep one text size and colour in both states and mark the
 * selected one with a bold title and a white underline.
 */
package com.raltedex.module_main.appview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import com.raltedex.live.R;
import com.raltedex.live.activity.LiveChatC2CActivity;
import com.raltedex.live.activity.LiveSearchUserActivity;
import com.raltedex.live.appview.ranking.MeritsRankingView;
import com.raltedex.live.appview.ranking.RankingPageView;
import com.raltedex.live.module.common.view.ComTabUnderline;
import com.raltedex.module_common.b.LegacyView;
import com.sd.lib.adapter.DataPagerAdapter;
import com.sd.lib.selection.selector.SelectionListener;
import com.sd.lib.selection.selector.Selectors;
import com.sd.lib.selection.properties.SelectionState;
import com.sd.lib.selection.properties.TextState;
import com.sd.lib.selectmanager.SelectManager;
import com.sd.lib.selectmanager.SimpleSelectManager;
import com.sd.lib.utils.ViewUtils;
import com.sd.lib.utils.res.DensityUtils;
import com.sd.lib.viewpager.FViewPager;

import java.util.ArrayList;
import java.util.List;

public class LiveRankingView extends LegacyView {

    private View contentView;
    private LinearLayout searchLayout;
    private ComTabUnderline meritsTab;
    private ComTabUnderline contributionTab;
    private FViewPager viewPager;
    private RelativeLayout chatLayout;

    public LiveRankingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * Initialized during construction before the constructor body calls initView, so it already
     * exists when initViewPager and initTabs use it.
     */
    private SimpleSelectManager<ComTabUnderline> tabSelectManager = new SimpleSelectManager<>();

    private void initView() {
        setContentView(R.layout.view_live_main_ranking);
        contentView = findViewById(R.id.ll_content);
        searchLayout = (LinearLayout) findViewById(R.id.ll_search);
        chatLayout = (RelativeLayout) findViewById(R.id.ll_chat);
        meritsTab = (ComTabUnderline) findViewById(R.id.tab_rank_merits);
        contributionTab = (ComTabUnderline) findViewById(R.id.tab_rank_contribution);
        viewPager = (FViewPager) findViewById(R.id.vpg_content);

        // Pads the content by the status bar height so it starts below the status bar.
        ViewUtils.setPaddingTop(contentView, DensityUtils.getStatusBarHeight());
        // Both entries start hidden, so their click handlers only run if something shows them
        // again.
        chatLayout.setVisibility(GONE);
        searchLayout.setVisibility(GONE);
        setListeners();
        // The pager gets its adapter before initTabs selects the first tab, so that selection has
        // pages to move to.
        initViewPager();
        initTabs();
    }

    private void setListeners() {
        // This view is the listener for both entries; onClick tells them apart by id.
        searchLayout.setOnClickListener(this);
        chatLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.ll_search) {
            startSearchActivity();
        } else if (id == R.id.ll_chat) {
            startChatActivity();
        }

    }

    /**
     * 点击搜索
     */
    private void startSearchActivity() {
        Intent intent = new Intent(getActivity(), LiveSearchUserActivity.class);
        getActivity().startActivity(intent);
    }

    /**
     * 点击消息
     */
    private void startChatActivity() {
        Intent intent = new Intent(getActivity(), LiveChatC2CActivity.class);
        getActivity().startActivity(intent);
    }

    private void initViewPager() {
        // A limit of 2 covers both pages, so each stays alive instead of being rebuilt when
        // switching.
        viewPager.setOffscreenPageLimit(2);

        // These strings are only the adapter's data; getView never reads them and picks the page
        // by position, so two entries mean two pages.
        List<String> listTitle = new ArrayList<>();
        listTitle.add("");
        listTitle.add("");

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Page index maps straight to tab index, which relies on setItems listing the
                // merits tab before the contribution tab; swiping to page 1 selects
                // contributionTab, whose callback calls setCurrentItem(1) on the page already
                // shown.
                tabSelectManager.setSelected(position, true);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }
        });
        RankingPagerAdapter adapter = new RankingPagerAdapter(getActivity());
        adapter.getDataHolder().setData(listTitle);
        viewPager.setAdapter(adapter);
    }

    private class RankingPagerAdapter extends DataPagerAdapter<String> {

        public RankingPagerAdapter(Activity activity) {
            super(activity);
        }

        @Override
        public View getView(ViewGroup parent, int position) {
            View view = null;
            // Position 0 builds the merits ranking and 1 the other ranking page; any other
            // position yields null, which the two data entries never ask for. Each call creates a
            // fresh view.
            switch (position) {
                case 0: {
                    view = new MeritsRankingView(LiveRankingView.this.getActivity(), null);
                    break;
                }
                case 1: {
                    view = new RankingPageView(LiveRankingView.this.getActivity(), null);
                    break;
                }
            }
            return view;
        }
    }

    /**
     * Sets the title at 18sp in white, then configures selectors whose normal and selected states
     * differ only in typeface and underline colour, and starts the tab unselected.
     */
    private void setupTab(final ComTabUnderline tab, String title) {
        tab.getTextViewTitle().setText(title);
        tab.getTextViewTitle().setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        tab.getTextViewTitle().setTextColor(getContext().getResources().getColor(R.color.white));

        // Created once per tab and captured by the selection listener instead of being rebuilt on
        // each state change.
        final Typeface typefaceNormal = Typeface.create(Typeface.DEFAULT, Typeface.NORMAL);
        final Typeface typefaceBold = Typeface.create(Typeface.DEFAULT, Typeface.BOLD);
        Selectors.textSelector(tab.getTextViewTitle())
                .setConfig(new SelectionListener<TextState>() {
                    @Override
                    public void onSelectionChanged(TextState normal, TextState selected) {
                        normal.setTextSize(DensityUtils.spToPx(18));
                        selected.setTextSize(DensityUtils.spToPx(18));

                        // 修改文字颜色
                        normal.setTextColor(getContext().getResources().getColor(R.color.white));
                        selected.setTextColor(getContext().getResources().getColor(R.color.white));

                        // 修改状态下的字体样式
                        normal.setTypeface(typefaceNormal);
                        selected.setTypeface(typefaceBold);
                    }
                }).setSelected(false);

        Selectors.viewSelector(tab.getViewUnderline())
                .setConfig(new SelectionListener<SelectionState>() {
                    @Override
                    public void onSelectionChanged(SelectionState normal, SelectionState selected) {

                        normal.setWidth(DensityUtils.dpToPx(18));
                        selected.setWidth(DensityUtils.dpToPx(18));

                        normal.setBackgroundColor(getContext().getResources().getColor(R.color.transparent));
                        // A transparent underline when normal and a white one when selected, both
                        // 18dp wide, so only the selected tab shows a line.
                        selected.setBackgroundColor(getContext().getResources().getColor(R.color.white));
                    }
                }).setSelected(false);

    }

    private void initTabs() {
        setupTab(meritsTab, getResources().getString(R.string.live_ranking_tab_merits_text));
        setupTab(contributionTab, getResources().getString(R.string.live_ranking_tab_contribution_text));

        // Reacts only when a tab becomes selected; the other tab being deselected does nothing.
        tabSelectManager.addCallback(new SelectManager.Callback<ComTabUnderline>() {
            @Override
            public void onSelectedChanged(boolean isSelected, ComTabUnderline item) {
                if (isSelected) {
                    if (item == meritsTab) {
                        showMeritsPage();
                    } else if (item == contributionTab) {
                        showContributionPage();
                    }
                }
            }
        });
        // The order here must match the pager positions 0 and 1 used by the page listener.
        tabSelectManager.setItems(meritsTab, contributionTab);
        // The callback is registered first, so this initial selection already moves the pager to
        // page 0.
        tabSelectManager.setSelected(meritsTab, true);
    }

    protected void showMeritsPage() {
        viewPager.setCurrentItem(0);
    }

    protected void showContributionPage() {
        viewPager.setCurrentItem(1);
    }
}
