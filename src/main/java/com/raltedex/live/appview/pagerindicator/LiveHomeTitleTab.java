package com.raltedex.live.appview.pagerindicator;

import android.content.Context;
import android.widget.ImageView;

import com.raltedex.live.R;
import com.raltedex.live.model.HomeTabTitleModel;

/**
 * A tab of the live home's title: the tab's title, and for the location tab an arrow that opens
 * its menu.
 */
public class LiveHomeTitleTab extends TabTextIndicator
{
    private final ImageView menuView;

    public LiveHomeTitleTab(Context context)
    {
        super(context);
        menuView = new ImageView(context);
        menuView.setImageResource(R.drawable.home_tab_location_down);
        addView(menuView);
        showLocationMenu(false);
    }

    public void setData(HomeTabTitleModel model)
    {
        getTabUnderline().tv_text.setText(model != null ? model.getTitle() : "");
    }

    public void showLocationMenu(boolean show)
    {
        menuView.setVisibility(show ? VISIBLE : GONE);
    }
}
