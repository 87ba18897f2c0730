package com.raltedex.module_live.model;

import java.util.List;

/**
 * The figures of the live that just ended: its times (in seconds), how it ranks, and the named figures.
 */
public class LiveStatisticsDetail
{
    private long beginTime;
    private long endTime;
    private long liveTime;
    private int belowWatchPercent;
    private List<DataVOListBean> dataVOList;

    public long getBeginTime()
    {
        return beginTime;
    }

    public long getEndTime()
    {
        return endTime;
    }

    public long getLiveTime()
    {
        return liveTime;
    }

    public int getBelowWatchPercent()
    {
        return belowWatchPercent;
    }

    public List<DataVOListBean> getDataVOList()
    {
        return dataVOList;
    }

    /**
     * One named figure, as the summary shows it.
     */
    public static class DataVOListBean
    {
        private String dataName;
        private String dataValue;

        public String getDataName()
        {
            return dataName;
        }

        public String getDataValue()
        {
            return dataValue;
        }
    }
}
