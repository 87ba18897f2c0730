/*
 * Gives fixed report settings: batches of 20 events and a report interval of 20000.
 */
package com.lorvelia.tianeye;

class DefaultRetryPolicy implements ReportConfig {

    @Override
    public int getBatchSize() {
        return 20;
    }

    @Override
    public long getReportInterval() {
        return 20000;
    }
}
