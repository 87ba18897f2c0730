/*
 * Looks up status views, and widgets inside them, by status type. The default helpers fetch the
 * tip text, sub-tip text and tip image by the ids PageStatusLayout fills. They return null when
 * the status view is absent or lacks that id. The casts assume those ids sit on a TextView or
 * ImageView in any layout that uses them.
 */
package com.obtenor.tmui.common.pagestatus;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;

import com.obtenor.tmui.common.R;

public interface PageViewFinder {
    /** 获取状态视图 */
    @Nullable
    View getStatusView(int statusType);
    /** 获取内部某个控件 */
    @Nullable
    View findViewInPage(int statusType, @IdRes int resId);

    @Nullable
    default TextView getTipView(int statusType) {
        return (TextView) findViewInPage(statusType, R.id.tv_tip);
    }

    @Nullable default TextView getSubTipView(int statusType) {
        return (TextView) findViewInPage(statusType, R.id.tv_sub_tip);
    }

    @Nullable
    default ImageView getTipImageView(int statusType) {
        return (ImageView) findViewInPage(statusType, R.id.iv_tip);
    }
}
