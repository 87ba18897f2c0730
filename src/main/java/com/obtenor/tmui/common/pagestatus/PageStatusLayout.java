/*
 * A FrameLayout that stacks one content view with status views inflated on demand, and shows one
 * of them by bringing it to the front and hiding the rest. Types 1 to 5 take their layout, texts
 * and icon from the config given to setPageStatusConfig, which must be set before any status other
 * than 6 is shown; other types use the config's custom layouts. Status views are cached by type
 * and refilled from the config each time they are shown. Other status views fade out, while the
 * content view is hidden or shown at once.
 */
package com.obtenor.tmui.common.pagestatus;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obtenor.tmui.common.R;

/**
 * 在内容视图与各状态视图之间切换的布局
 */
public class PageStatusLayout extends FrameLayout implements PageViewFinder {

    private LayoutInflater inflater;
    private PageStatusConfig config;
    /**
     * Cache of status views by type; a view is stored only once it has actually been shown.
     */
    private SparseArray<View> statusViews;
    /**
     * The view last given to setContentView, which showStatus(6) shows again, so status 6 needs a
     * content view set beforehand.
     */
    private View contentView;

    public PageStatusLayout(@NonNull Context context) {
        this(context, null);
    }

    public PageStatusLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public PageStatusLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.inflater = LayoutInflater.from(context);
        this.statusViews = new SparseArray<>();
    }

    public void setPageStatusConfig(PageStatusConfig config) {
        this.config = config;
    }

    // 6 显示内容视图，其余值显示对应的状态视图
    public void showStatus(int newStatus) {
        if (newStatus == 6) {
            setContentView(contentView);
        } else {
            setStatusView(newStatus);
        }
    }

    /**
     * An existing child is brought to the front; a detached view is added with its layout params
     * converted for this FrameLayout.
     */
    public void setContentView(View contentView) {
        if (contentView != this.contentView) {
            this.contentView = contentView;
        }
        int childCount = getChildCount();
        // Already the top child: the method returns before the visibility and hide steps below.
        if (childCount > 0 && getChildAt(childCount - 1) == contentView) {
            return;
        }
        if (contentView.getParent() != null) {
            bringChildToFront(contentView);
        } else {
            ViewGroup.LayoutParams params = null;
            ViewGroup.LayoutParams originLayoutParams = contentView.getLayoutParams();
            if (originLayoutParams != null) {
                params = generateLayoutParams(originLayoutParams);
                // Copied margins are dropped, since this frame already takes them in its parent,
                // so the content fills this frame.
                if (params instanceof MarginLayoutParams) {
                    ((MarginLayoutParams) params).setMargins(0, 0, 0, 0);
                }
                // A view sized by weight in a LinearLayout usually has 0 for that dimension, which
                // would collapse it here. Example: weight 1 with height 0 becomes match_parent
                // height; only when the height is not 0 is a zero width turned into match_parent.
                if (originLayoutParams instanceof LinearLayout.LayoutParams) {
                    LinearLayout.LayoutParams innerParams = (LinearLayout.LayoutParams) originLayoutParams;
                    if (innerParams.weight > 0 && params.height == 0) {
                        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
                    } else if (innerParams.weight > 0 && params.width == 0) {
                        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    }
                }
            }
            if (params != null) {
                addView(contentView, params);
            } else {
                addView(contentView);
            }
        }
        contentView.setVisibility(VISIBLE);
        // The false flag keeps the content view visible while every cached status view fades out.
        hideOtherViews(contentView, false);
    }

    /**
     * Types 1 to 5 map to the fixed layout fields; any other type is looked up in the custom map.
     * Example: after putCustomLayout(7, id), type 7 gives id and type 8 gives -1, which
     * setStatusView treats as nothing to show.
     */
    private @LayoutRes
    int getStatusLayoutId(int statusType) {
        switch (statusType) {
            case 1:
                return config.getEmptyLayoutId();
            case 2:
                return config.getRetryLayoutId();
            case 3:
                return config.getLoadingLayoutId();
            case 4:
                return config.getErrorLayoutId();
            case 5:
                return config.getNetworkLayoutId();
        }
        SparseIntArray customLayout = config.getCustomLayouts();
        return customLayout != null ? customLayout.get(statusType, -1) : -1;
    }

    /**
     * Types 1 and 2 take their title from the empty subtitle field, the same text
     * getStatusSubtitle returns for them; unknown types get null, which hides the tip text.
     */
    private String getStatusTitle(int statusType) {
        switch (statusType) {
            case 1:
            case 2:
                return config.getEmptySubtitle();
            case 3:
                return config.getLoadingMessage();
            case 4:
                return config.getErrorMessage();
            case 5:
                return config.getNetworkTitle();
        }
        return null;
    }

    private String getStatusSubtitle(int statusType) {
        switch (statusType) {
            case 1:
            case 2:
                return config.getEmptySubtitle();
            case 3:
                return config.getLoadingSubtitle();
            case 4:
                return config.getErrorSubtitle();
            case 5:
                return config.getNetworkSubtitle();
        }
        return null;
    }

    /**
     * Only types 3 to 5 have icons; -1 for every other type hides the icon view.
     */
    private int getStatusIconId(int statusType) {
        switch (statusType) {
            case 3:
                return config.getLoadingIconId();
            case 4:
                return config.getErrorIconId();
            case 5:
                return config.getNetworkIconId();
        }
        return -1;
    }

    /**
     * Reuses the cached view or inflates one without attaching it, then fills whichever of tv_tip,
     * tv_sub_tip and iv_tip the layout contains. Texts and icon are reapplied on every show, so
     * config changes reach a view that is already cached.
     */
    private void setStatusView(int newStatus) {
        View statusView = statusViews.get(newStatus);
        if (statusView == null) {
            @LayoutRes int layoutId = getStatusLayoutId(newStatus);
            if (layoutId != -1) {
                statusView = inflater.inflate(layoutId, this, false);
            }
        }
        if (statusView == null) {
            return;
        }
        TextView tvt = statusView.findViewById(R.id.tv_tip);
        if (tvt != null) {
            // A zero colour leaves the layout's own text colour in place.
            if (config.getTextColor() != 0) {
                tvt.setTextColor(config.getTextColor());
            }
            if (!TextUtils.isEmpty(getStatusTitle(newStatus))) {
                tvt.setVisibility(VISIBLE);
                tvt.setText(getStatusTitle(newStatus));
            } else {
                tvt.setVisibility(GONE);
            }
        }
        TextView sub = statusView.findViewById(R.id.tv_sub_tip);
        if (sub != null) {
            if (!TextUtils.isEmpty(getStatusSubtitle(newStatus))) {
                sub.setVisibility(VISIBLE);
                sub.setText(getStatusSubtitle(newStatus));
            } else {
                sub.setVisibility(GONE);
            }
        }
        ImageView icon = statusView.findViewById(R.id.iv_tip);
        if (icon != null) {
            if (getStatusIconId(newStatus) != -1) {
                icon.setVisibility(VISIBLE);
                icon.setImageResource(getStatusIconId(newStatus));
            } else {
                icon.setVisibility(GONE);
            }
        }
        // Types 1 and 2 get no click handling, and a view that already has a listener keeps it;
        // every other type forwards clicks to the config's click listener.
        if (newStatus != 1 && newStatus != 2
                && !statusView.hasOnClickListeners()) {
            statusView.setOnClickListener(v -> onStatusClick(newStatus, v));
        }
        int childCount = getChildCount();
        if (childCount > 0 && getChildAt(childCount - 1) == statusView) {
            return;
        }
        if (statusView.getParent() != null) {
            bringChildToFront(statusView);
        } else {
            addView(statusView);
        }
        // Stops any fade-out left from an earlier switch before the view is made visible, so its
        // end listener cannot hide the view again afterwards.
        statusView.animate().cancel();
        statusView.setVisibility(VISIBLE);
        statusViews.put(newStatus, statusView);
        // Type 2 keeps the content view visible, so its status view sits over the content; every
        // other type hides the content.
        hideOtherViews(statusView, newStatus != 2);
    }

    private void onStatusClick(int newStatus, View source) {
        if (config.getClickListener() != null) {
            config.getClickListener().onPageClick(newStatus, source);
        }
    }

    /**
     * Every cached status view except the given one fades to alpha 0 over 500 ms, is then set
     * INVISIBLE, and has its alpha reset to 1 so it appears opaque when shown again. The flag only
     * decides the content view: true hides it at once, false keeps it visible.
     */
    private void hideOtherViews(View statusView, boolean animate) {
        if (statusViews != null) {
            int size = statusViews.size();
            for (int i = 0; i < size; i++) {
                final View view = statusViews.valueAt(i);
                if (view != statusView) {
                    final View finalView = view;
                    view.animate()
                            .setListener(new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    super.onAnimationEnd(animation);
                                    finalView.setAlpha(1f);
                                    finalView.setVisibility(INVISIBLE);
                                }
                            })
                            .alpha(0)
                            .setDuration(500)
                            .start();
                }
            }
        }

        if (contentView != null) {
            if (animate) {
                contentView.setVisibility(INVISIBLE);
            } else {
                contentView.setVisibility(VISIBLE);
            }
        }
    }


    /**
     * Null for a type that has never been shown, since the cache is filled on show.
     */
    @Nullable
    @Override
    public View getStatusView(int statusType) {
        if (statusViews != null) {
            return statusViews.get(statusType);
        }
        return null;
    }

    @Nullable
    @Override
    public View findViewInPage(int statusType, int resId) {
        View statusView = getStatusView(statusType);
        return (statusView != null) ? statusView.findViewById(resId) : null;
    }
}
