/*
 * Turns a stats Bundle into numeric fields that the QualityMonitor getters return.
 * updateFromBundle is the only writer, so the getters show 0 until it is first called and
 * afterwards keep the values from the last parse. CPU_USAGE text is split into two numbers,
 * NET_SPEED is converted from bits to bytes, and a loss percentage compares AUDIO_BITRATE plus
 * VIDEO_BITRATE against NET_SPEED.
 */
package com.raltedex.live.module.livesdk.tencent.quality;

import android.os.Bundle;

import com.raltedex.live.module.livesdk.quality.BaseQualityMonitor;
import com.raltedex.live.module.livesdk.quality.QualityMonitor;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class QualityStats extends BaseQualityMonitor implements QualityMonitor {
    private double cpuUsed; //bundle.getString("CPU_USAGE")
    private double cpuTotal;
    private int videoFps;   //bundle.getInt("VIDEO_FPS")
    private double netSpeed; // bundle.getInt("NET_SPEED")
    private double bitrateLoss;

    public Bundle bundle;

    @Override
    public double getBitrate() {
        return cpuUsed;
    }

    @Override
    public double getFrameRate() {
        return cpuTotal;
    }

    @Override
    public int getDroppedFrames() {
        return videoFps;
    }

    @Override
    public double getDelay() {
        return netSpeed;
    }

    @Override
    public double getLossRate() {
        return bitrateLoss;
    }

    public void updateFromBundle(Bundle bundle) {
        if (bundle == null) {
            return;
        }

        // Passing the same Bundle object again skips parsing, so a Bundle that was changed in
        // place and passed again is not re-read.
        if (this.bundle == bundle) {
            return;
        }
        this.bundle = bundle;

        try {
            //CPU_USAGE
            String cpuUsage = bundle.getString("CPU_USAGE");
            if (cpuUsage != null) {
                // For example, "12%/35%" becomes "12/35", which gives cpuUsed 12 and cpuTotal 35.
                // Text without a slash, or with more parts than two, leaves both fields at their
                // previous values. A decimal such as "12.5" throws and is caught.
                if (cpuUsage.contains("%")) {
                    cpuUsage = cpuUsage.replace("%", "");
                }
                if (cpuUsage.contains("/")) {
                    String[] split = cpuUsage.split("/");
                    if (split != null) {
                        if (split.length == 2) {
                            cpuUsed = Integer.valueOf(split[0]);
                            cpuTotal = Integer.valueOf(split[1]);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // VIDEO_FPS
        videoFps = bundle.getInt("VIDEO_FPS");

        //NET_SPEED
        int net_speed = bundle.getInt("NET_SPEED");
        // Bundle.getInt returns 0 when NET_SPEED is missing, and bitsToBytes turns 0 into 0.
        double speed = net_speed;
        try {
            netSpeed = bitsToBytes(speed);

        } catch (Exception e) {
            e.printStackTrace();
        }


        //音频码率 + 视频码率
        try {
            // The loss is the share of the combined bitrate that exceeds the raw NET_SPEED, as a
            // percentage. For example, 64 + 900 = 964 against 800 gives 16400/964 = 17.0. It stays
            // 0 unless the total is positive and exceeds NET_SPEED, which also prevents a division
            // by zero.
            int totalBitrate = bundle.getInt("AUDIO_BITRATE") + bundle.getInt("VIDEO_BITRATE");
            bitrateLoss = 0;
            if (totalBitrate > 0) {
                if (totalBitrate > net_speed) {
                    int diff = totalBitrate - net_speed; //丢了多少
                    diff = diff * 100;
                    bitrateLoss = divideRounded(diff, totalBitrate, 1);
                }

            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * b转为B
     */
    private static double bitsToBytes(double val) {
        // Non-positive input returns 0; otherwise the value is divided by 8 to one decimal, so
        // 1003 becomes 125.4.
        if (val <= 0) {
            return 0;
        }

        return divideRounded(val, 8, 1);
    }

    /**
     * String.valueOf gives BigDecimal the short decimal text rather than the exact binary
     * expansion of the double; the quotient is rounded HALF_UP to accuracy places.
     */
    private static double divideRounded(double numerator, double denominator, int accuracy) {
        // 先变为字符串，否则结果会不准确
        BigDecimal numeratorBigDecimal = new BigDecimal(String.valueOf(numerator));
        BigDecimal denominatorBigDecimal = new BigDecimal(String.valueOf(denominator));
        return numeratorBigDecimal.divide(denominatorBigDecimal, accuracy, RoundingMode.HALF_UP).doubleValue();
    }

    public Bundle getBundle() {
        return bundle;
    }
}
