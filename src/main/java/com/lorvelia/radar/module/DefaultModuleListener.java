/*
 * No-op listener that drops every reported RadarData.
 */
package com.lorvelia.radar.module;

public class DefaultModuleListener implements IModuleListener {
    @Override
    public void onReportData(RadarData data) {

    }
}
