package com.raltedex.module_main.appview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import com.raltedex.live.R;
import com.sd.lib.indicator.view.PagerIndicator;

/**
 * The top bar of the live home: the tabs of its pages (a pager indicator), and the search, menu and
 * chat buttons.
 */
public class LiveMainHomeTitleView extends FrameLayout implements View.OnClickListener
{
    private final PagerIndicator indicator;
    private final View viewSearch;
    private final View viewMenu;
    private final View viewMsg;
    private Callback callback;

    public LiveMainHomeTitleView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_live_main_home_title, this, true);
        indicator = findViewById(R.id.view_pager_indicator);
        viewSearch = findViewById(R.id.iv_search);
        viewMenu = findViewById(R.id.iv_menu);
        viewMsg = findViewById(R.id.iv_msg);
        viewSearch.setOnClickListener(this);
        viewMenu.setOnClickListener(this);
        viewMsg.setOnClickListener(this);
    }

    public void setCallback(Callback callback)
    {
        this.callback = callback;
    }

    public View getViewSearch()
    {
        return viewSearch;
    }

    public View getViewMsg()
    {
        return viewMsg;
    }

    public void setViewPager(ViewPager viewPager)
    {
        indicator.setViewPager(viewPager);
    }

    public void setAdapter(com.sd.lib.indicator.a.FIndicatorAdapter adapter)
    {
        indicator.setAdapter(adapter);
    }

    /**
     * The tab at the position, or null before the tabs are made.
     */
    public com.sd.lib.indicator.b.FIndicatorItem a(int position)
    {
        return indicator.a(position);
    }

    @Override
    public void onClick(View v)
    {
        if (callback == null)
        {
            return;
        }
        if (v == viewSearch)
        {
            callback.onClickSearch(v);
        } else if (v == viewMenu)
        {
            callback.onClickMenu(v);
        } else if (v == viewMsg)
        {
            callback.onClickChat(v);
        }
    }

    public interface Callback
    {
        void onClickSearch(View v);

        void onClickMenu(View v);

        void onClickChat(View v);
    }
}
