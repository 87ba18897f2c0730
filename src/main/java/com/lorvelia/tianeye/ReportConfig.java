package com.lorvelia.tianeye;

/**
 * Batch size must be positive; the scheduler divides event counts by it.
 */
public interface ReportConfig {
    /**
     * report interval, unit ms
     * @return reportInterval
     */
    long getReportInterval();

    /**
     *    batch size.
     * @return batchSize
     */
    int getBatchSize();
}
