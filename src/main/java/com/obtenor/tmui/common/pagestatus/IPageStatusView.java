/*
 * Reads the standard title, subtitle and image of a status view by fixed resource ids, using the
 * two lookups an implementer supplies.
 */
package com.obtenor.tmui.common.pagestatus;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;

import com.obtenor.tmui.common.R;

/**
 * 页面状态下的默认 UI
 */
public interface IPageStatusView {
    @Nullable
    View getStatusView(int status);

    @Nullable
    View findViewByStatusAndId(int status, @IdRes int viewId);

    /**
     * A null lookup gives null, but a found view of another type makes the cast throw
     * ClassCastException; the subtitle and image getters behave the same way.
     */
    @Nullable
    default TextView getTitleViewByStatus(int status) {
        View view = findViewByStatusAndId(status, R.id.tv_tip);
        return view != null ? ((TextView) view) : null;
    }

    @Nullable
    default TextView getSubTitleViewByStatus(int status) {
        View view = findViewByStatusAndId(status, R.id.tv_sub_tip);
        return view != null ? ((TextView) view) : null;
    }

    @Nullable
    default ImageView getImageViewByStatus(int status) {
        View view = findViewByStatusAndId(status, R.id.iv_tip);
        return view != null ? ((ImageView) view) : null;
    }
}
