/*
 * Supplies the HOME page of the radar home screen, filling its grouped grid from
 * RadarDataManager's component group kits under the top-bar title "RadarAPM".
 */
package com.lorvelia.radar.ui.home;

import android.content.Context;

import com.lorvelia.radar.ui.manager.RadarDataManager;

public class RadarHomeComponentsController extends RadarHomeController {
    public RadarHomeComponentsController(Context context) {
        super(context);
    }

    @Override
    protected GroupItemAdapter getItemAdapter() {
        return new GroupItemAdapter(getContext(),RadarDataManager.getInstance().getComponentGroupKits());
    }

    @Override
    protected String getTitle() {
        return "RadarAPM";
    }
}
