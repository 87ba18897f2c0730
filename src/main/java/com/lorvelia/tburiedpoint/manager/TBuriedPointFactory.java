package com.lorvelia.tburiedpoint.manager;

import android.view.View;

import com.lorvelia.tburiedpoint.util.LogUtils;
import com.lorvelia.tburiedpoint.util.PathUtil;

/**
 * Takes what the buried-point hooks see (clicks, fragments shown and hidden) and logs it with the
 * clicked view's path; it tells the hooks whether the picker is on.
 */
public class TBuriedPointFactory {

    private static final TBuriedPointFactory INSTANCE = new TBuriedPointFactory();

    public static TBuriedPointFactory getInstance() {
        return INSTANCE;
    }

    public boolean isSelected() {
        return TWindowManager.isShowing();
    }

    public void onClick(View view) {
        if (view != null) {
            LogUtils.log("onClick " + PathUtil.getViewPath(view));
        }
    }

    public void onFragmentShow(Object fragment) {
        LogUtils.log("onFragmentShow " + fragment.getClass().getName());
    }

    public void onFragmentHide(Object fragment) {
        LogUtils.log("onFragmentHide " + fragment.getClass().getName());
    }
}
