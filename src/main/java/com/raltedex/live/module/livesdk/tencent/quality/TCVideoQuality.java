package com.raltedex.live.module.livesdk.tencent.quality;

import android.os.Bundle;

import com.raltedex.live.module.livesdk.quality.BaseVideoQuality;
import com.raltedex.live.module.livesdk.quality.VideoQuality;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class TCVideoQuality extends BaseVideoQuality implements VideoQuality
{
    private double mAppCPURate;
    private double mSystemCPURate;
    private int mFps;
    private double mNetSpeed;
    private double mLossRate;

    public Bundle mBundle;

    @Override
    public double getAppCPURate()
    {
        return mAppCPURate;
    }

    @Override
    public double getSystemCPURate()
    {
        return mSystemCPURate;
    }

    @Override
    public int getFps()
    {
        return mFps;
    }

    @Override
    public double getNetSpeedKBps()
    {
        return mNetSpeed;
    }

    @Override
    public double getLossRate()
    {
        return mLossRate;
    }

    public void parse(Bundle params)
    {
        if (params == null)
        {
            return;
        }

        if (mBundle == params)
        {
            return;
        }
        mBundle = params;

        try
        {
            String cpuUsage = params.getString("CPU_USAGE");
            if (cpuUsage != null)
            {
                if (cpuUsage.contains("%"))
                {
                    cpuUsage = cpuUsage.replace("%", "");
                }
                if (cpuUsage.contains("/"))
                {
                    String[] array = cpuUsage.split("/");
                    if (array != null && array.length == 2)
                    {
                        mAppCPURate = Integer.valueOf(array[0]);
                        mSystemCPURate = Integer.valueOf(array[1]);
                    }
                }
            }
        } catch (Exception e)
        {
            e.printStackTrace();
        }

        mFps = params.getInt("VIDEO_FPS");

        int netSpeed = params.getInt("NET_SPEED");
        double netSpeedKbps = netSpeed;
        try
        {
            mNetSpeed = formatKbpsToKBps(netSpeedKbps);
        } catch (Exception e)
        {
            e.printStackTrace();
        }

        try
        {
            int audioBitrate = params.getInt("AUDIO_BITRATE");
            int videoBitrate = params.getInt("VIDEO_BITRATE");

            int sendSpeed = audioBitrate + videoBitrate;
            if (sendSpeed > 0)
            {
                if (sendSpeed > netSpeed)
                {
                    mLossRate = divide((sendSpeed - netSpeed) * 100, sendSpeed, 1);
                } else
                {
                    mLossRate = 0;
                }
            }
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    private static double formatKbpsToKBps(double value)
    {
        if (value <= 0)
        {
            return 0;
        } else
        {
            return divide(value, 8, 1);
        }
    }

    private static double divide(double num1, double num2, int scale)
    {
        return new BigDecimal(String.valueOf(num1)).divide(new BigDecimal(String.valueOf(num2)), scale, RoundingMode.HALF_UP).doubleValue();
    }

    public Bundle getmBundle()
    {
        return mBundle;
    }
}
