/*
 * The main home page. It fills the list with every menu group from MenuManager and titles the top
 * bar RadarAPM.
 */
package com.lorvelia.radar.ui.home;

import android.content.Context;

import com.lorvelia.radar.ui.menu.MenuManager;

public class ApmHomeView extends HomeView {

    public ApmHomeView(Context context) {
        super(context);
    }

    @Override
    protected ItemAdapter getItemAdapter() {
        return new ItemAdapter(getContext(), MenuManager.getInstance().getAllMenus());
    }

    @Override
    protected String getTitle() {
        return "RadarAPM";
    }
}
