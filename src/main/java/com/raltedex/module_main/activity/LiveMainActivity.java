package com.raltedex.module_main.activity;

import android.os.Bundle;
import android.view.View;

import com.raltedex.live.binding.ActLiveMainBinding;
import com.raltedex.live.dialog.CreateLiveDialog;
import com.raltedex.live.model.AppNavigationTabModel;
import com.raltedex.live.module.common.activity.CommonActivity;
import com.raltedex.module_main.appview.LiveMainBottomNavigationView;
import com.raltedex.module_main.appview.LiveMainHomeView2;
import com.raltedex.module_main.appview.LiveMeTabView;
import com.raltedex.module_main.appview.LiveRankingView;

import java.util.HashMap;
import java.util.Map;

/**
 * The live home: the page of the bottom tab that is selected (home lists, rankings, me) above the
 * bottom navigation, whose middle button creates a live.
 */
public class LiveMainActivity extends CommonActivity
{
    private ActLiveMainBinding binding;
    /**
     * Each tab's page, made when it is first selected and kept.
     */
    private final Map<AppNavigationTabModel.TabId, View> tabViews = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        binding = ActLiveMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.viewBottomNavigation.setCallback(new LiveMainBottomNavigationView.Callback()
        {
            @Override
            public void onTabSelected(int position)
            {
                showTab(binding.viewBottomNavigation.getSelectTabModel());
            }

            @Override
            public void onCreateLiveClick(View v)
            {
                new CreateLiveDialog(LiveMainActivity.this).v_();
            }

            @Override
            public void onTabReselected(int position)
            {
            }
        });
        binding.viewBottomNavigation.selectIndex(LiveMainBottomNavigationView.INDEX_FIRST);
    }

    private void showTab(AppNavigationTabModel model)
    {
        final AppNavigationTabModel.TabId tabId = model != null ? model.getTabId() : null;
        View view = tabViews.get(tabId);
        if (view == null)
        {
            view = createTabView(tabId);
            if (view == null)
            {
                return;
            }
            tabViews.put(tabId, view);
        }
        binding.flMainContent.removeAllViews();
        binding.flMainContent.addView(view);
        if (view instanceof LiveMeTabView)
        {
            ((LiveMeTabView) view).refreshWhenShown();
        }
    }

    private View createTabView(AppNavigationTabModel.TabId tabId)
    {
        if (tabId == null)
        {
            return null;
        }
        switch (tabId)
        {
            case HOME:
                return new LiveMainHomeView2(this, null);
            case RANK:
                return new LiveRankingView(this, null);
            case ME:
                return new LiveMeTabView(this, null);
            default:
                return null;
        }
    }
}
