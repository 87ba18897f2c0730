/*
 * Throttles repeated clicks with one static timestamp shared by both overloads. A call returns
 * true and records the current time only when more than the gap (500 ms by default) has passed
 * since the last accepted call. The timestamp starts at 0, so the first call is accepted.
 */
package com.raltedex.live.utils;

/**
 * 双击 拦截辅助类
 */
public class TDoubleClickHelper {

    private static final int CLICK_DELAY = 500;
    private static long mLastClickTime;


    public static boolean clickIntercept() {

        long curTime = System.currentTimeMillis();
        // Math.abs also accepts a click after the clock moves back by more than the gap.
        boolean isClickIntercept = (CLICK_DELAY < Math.abs(curTime - mLastClickTime));
        if (isClickIntercept) {
            mLastClickTime = curTime;
        }

        return isClickIntercept;

    }


    public static boolean clickIntercept(int delay) {

        long curTime = System.currentTimeMillis();
        boolean isClickIntercept = (delay < Math.abs(curTime - mLastClickTime));

        if (isClickIntercept)
            mLastClickTime = curTime;
        else
            return false;

        return true;
    }
}
