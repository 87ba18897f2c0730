/*
 * Callback through which modules hand collected RadarData to a consumer.
 */
package com.lorvelia.radar.module;

public interface IModuleListener {
    void onReportData(RadarData data);
}
