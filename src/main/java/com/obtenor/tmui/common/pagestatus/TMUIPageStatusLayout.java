/*
 * Wraps a page's content view in a FrameLayout and switches between it and overlay views for each
 * status, driven by changeStatus. Status 6 brings the content view to the front. Any other status
 * inflates the layout PageStatusConfig gives for it, caches it in mStatusViewMap, fills its
 * tv_tip, tv_sub_tip and iv_tip children from the same config and brings it to the front.
 * Whichever view comes forward, hideOtherView fades the other cached status views out and sets the
 * content view's visibility. setContentView and setPageStatusConfig must both run before the
 * matching statuses are shown, since those paths dereference the content view and the config.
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
 * 状态切换页
 */
public class TMUIPageStatusLayout extends FrameLayout implements IPageStatusView {

    private LayoutInflater mInflater;
    /**
     * Status views keyed by status number; a view enters only once it has been shown, and stays
     * cached so later switches reuse it instead of inflating it again.
     */
    private SparseArray<View> mStatusViewMap;
    /**
     * Read on every switch and at click time, so replacing it changes texts, icons and the click
     * callback for later switches; views already filled keep their texts until they are shown
     * again.
     */
    private PageStatusConfig mPageStatusConfig;
    /**
     * The page view this layout wraps; it is kept out of mStatusViewMap, so the fade loop never
     * touches it and its visibility is set directly instead.
     */
    private View mContentView;

    public TMUIPageStatusLayout(@NonNull Context context) {
        this(context, null);
    }

    public TMUIPageStatusLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public TMUIPageStatusLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mInflater = LayoutInflater.from(context);
        this.mStatusViewMap = new SparseArray<View>();
    }

    /**
     * 设置状态页配置
     */
    public void setPageStatusConfig(PageStatusConfig pageStatusConfig) {
        this.mPageStatusConfig = pageStatusConfig;
    }

    /**
     * 改变状态，6 表示显示内容布局
     */
    public void changeStatus(int status) {
        // 6 is the content status; every other number, including 0 and custom statuses, goes to
        // the status-view path, where a number with no layout leaves the screen unchanged.
        if (status == 6) {
            setContentView(mContentView);
        } else {
            setStatusView(status);
        }
    }

    /**
     * 设置内容布局
     */
    public void setContentView(View contentView) {
        if (contentView != mContentView) {
            mContentView = contentView;
        }
        int childCount = getChildCount();
        // The topmost child is the last one; if the content is already there nothing else runs, so
        // visibility and the other views are left as they are.
        if (childCount > 0 && getChildAt(childCount - 1) == mContentView) {
            return;
        }
        // A content view that already has a parent is only reordered with bringChildToFront; one
        // with no parent is added with converted params. A null content view throws here.
        if (mContentView.getParent() != null) {
            bringChildToFront(mContentView);
        } else {
            ViewGroup.LayoutParams lparams = mContentView.getLayoutParams();
            ViewGroup.LayoutParams params = null;
            if (lparams != null) {
                // Converts the old parent's params into this FrameLayout's type, keeping width and
                // height. The margins are dropped, since this layout already takes them in its parent.
                params = generateLayoutParams(lparams);
                if (params instanceof ViewGroup.MarginLayoutParams) {
                    ((ViewGroup.MarginLayoutParams) params).setMargins(0, 0, 0, 0);
                }
                // A LinearLayout child sized by weight usually has 0 as its width or height; for
                // example, height 0 with weight 1 would give a zero-height child in this
                // FrameLayout, so that dimension becomes MATCH_PARENT. Only the height changes
                // when both are 0.
                if (lparams instanceof LinearLayout.LayoutParams) {
                    if (((LinearLayout.LayoutParams) lparams).weight > 0 && params.height == 0) {
                        params.height = LayoutParams.MATCH_PARENT;
                    } else if (((LinearLayout.LayoutParams) lparams).weight > 0 && params.width == 0) {
                        params.width = LayoutParams.MATCH_PARENT;
                    }
                }
            }
            if (params != null) {
                addView(mContentView, params);
            } else {
                addView(mContentView);
            }
        }
        mContentView.setVisibility(View.VISIBLE);
        // false keeps the content visible while the cached status views fade out.
        hideOtherView(mContentView, false);
    }

    /**
     * 获取对应状态的布局
     */
    @LayoutRes
    private int getLayoutId(int status) {
        // 1 to 5 map to the config's built-in layouts; a returned -1 tells setStatusView to do
        // nothing.
        switch (status) {
            case 1:
                return mPageStatusConfig.getEmptyLayoutId();
            case 2:
                return mPageStatusConfig.getRetryLayoutId();
            case 3:
                return mPageStatusConfig.getLoadingLayoutId();
            case 4:
                return mPageStatusConfig.getErrorLayoutId();
            case 5:
                return mPageStatusConfig.getNetworkLayoutId();
            default:
                // Any other status, such as a custom 7, is looked up in the config's custom layout
                // map; -1 means it has no layout.
                SparseIntArray customStatusLayoutMap = mPageStatusConfig.getCustomLayouts();
                return customStatusLayoutMap != null ? customStatusLayoutMap.get(
                        status, -1) : -1;
        }
    }

    /**
     * 获取显示的提示文字
     */
    @Nullable
    private String getTextTip(int status) {
        // Custom statuses get null here, so setStatusView hides tv_tip for them.
        switch (status) {
            case 1:
            case 2:
                return mPageStatusConfig.getEmptySubtitle();
            case 3:
                return mPageStatusConfig.getLoadingMessage();
            case 4:
                return mPageStatusConfig.getErrorMessage();
            case 5:
                return mPageStatusConfig.getNetworkTitle();
            default:
                return null;
        }
    }

    /**
     * Same status mapping as getTextTip but for tv_sub_tip; a null or empty result hides that
     * view.
     */
    @Nullable
    private String getTextSubTip(int status) {
        switch (status) {
            case 1:
            case 2:
                return mPageStatusConfig.getEmptySubtitle();
            case 3:
                return mPageStatusConfig.getLoadingSubtitle();
            case 4:
                return mPageStatusConfig.getErrorSubtitle();
            case 5:
                return mPageStatusConfig.getNetworkSubtitle();
            default:
                return null;
        }
    }

    /**
     * 获取图片提示
     */
    private int getImageTip(int status) {
        // Only 3, 4 and 5 have icons; -1 for the rest makes setStatusView hide iv_tip.
        switch (status) {
            case 3:
                return mPageStatusConfig.getLoadingIconId();
            case 4:
                return mPageStatusConfig.getErrorIconId();
            case 5:
                return mPageStatusConfig.getNetworkIconId();
            default:
                return -1;
        }
    }

    /**
     * 设置状态布局
     */
    private void setStatusView(final int status) {
        // Inflated with this as parent but not attached, so the layout's own params are resolved
        // against this FrameLayout before addView.
        View view = mStatusViewMap.get(status);
        if (view == null) {
            int layoutId = getLayoutId(status);
            if (layoutId != -1) {
                view = mInflater.inflate(layoutId, this, false);
            }
        }
        // No cached view and no layout for this status: the current screen stays as it is.
        if (view == null) {
            return;
        }
        TextView tvTip = view.findViewById(R.id.tv_tip);
        if (tvTip != null) {
            // A text colour of 0 counts as unset, so the layout's own colour stays.
            if (mPageStatusConfig.getTextColor() != 0) {
                tvTip.setTextColor(mPageStatusConfig.getTextColor());
            }
            if (!TextUtils.isEmpty(getTextTip(status))) {
                tvTip.setVisibility(View.VISIBLE);
                tvTip.setText(getTextTip(status));
            } else {
                tvTip.setVisibility(View.GONE);
            }
        }
        TextView tvSubTip = view.findViewById(R.id.tv_sub_tip);
        if (tvSubTip != null) {
            if (!TextUtils.isEmpty(getTextSubTip(status))) {
                tvSubTip.setVisibility(View.VISIBLE);
                tvSubTip.setText(getTextSubTip(status));
            } else {
                tvSubTip.setVisibility(View.GONE);
            }
        }
        ImageView ivTip = view.findViewById(R.id.iv_tip);
        if (ivTip != null) {
            if (getImageTip(status) != -1) {
                ivTip.setVisibility(View.VISIBLE);
                ivTip.setImageResource(getImageTip(status));
            } else {
                ivTip.setVisibility(View.GONE);
            }

        }
        // 加载中的状态页不响应点击
        if (status != 1 && status != 2 &&
                !view.hasOnClickListeners()) {
            // A listener already on the view is kept, so this is attached once per cached view;
            // the lambda reads the config when clicked, so a later setPageStatusConfig changes
            // which callback runs.
            view.setOnClickListener(v -> {
                if (TMUIPageStatusLayout.this.mPageStatusConfig.getClickListener() != null) {
                    TMUIPageStatusLayout.this.mPageStatusConfig.getClickListener().onPageClick(status, v);
                }
            });
        }
        int childCount = getChildCount();
        // Already the topmost child: the visibility reset and hiding below are skipped, and the
        // view is already cached, since a freshly inflated view has no parent and cannot be here.
        if (childCount > 0 && getChildAt(childCount - 1) == view) {
            return;
        }
        if (view.getParent() != null) {
            bringChildToFront(view);
        } else {
            addView(view);
        }
        // Cancel first, so a fade still running from an earlier switch ends, and its end callback
        // that sets INVISIBLE runs before the view is made visible again.
        view.animate().cancel();
        view.setVisibility(View.VISIBLE);
        mStatusViewMap.put(status, view);
        // Status 2 leaves the content visible under its view; every other status hides it.
        hideOtherView(view, status != 2);
    }

    /**
     * 除当前正在操作的视图，其余的都隐藏掉
     */
    private void hideOtherView(View curShowView, boolean hideContent) {
        if (mStatusViewMap != null) {
            for (int i = 0, size = mStatusViewMap.size(); i < size; i++) {
                View value = mStatusViewMap.valueAt(i);
                if (value != curShowView) {
                    // Fades over 500 ms, then restores alpha to 1 and sets INVISIBLE, so a later
                    // switch can show the view again just by making it visible.
                    value.animate()
                            .setListener(new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    super.onAnimationEnd(animation);
                                    value.setAlpha(1);
                                    value.setVisibility(INVISIBLE);
                                }
                            }).alpha(0).setDuration(500).start();

                }
            }
        }

        // The content view is hidden or shown at once, not faded.
        if (mContentView != null) {
            if (hideContent) {
                mContentView.setVisibility(View.INVISIBLE);
            } else {
                mContentView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Nullable
    @Override
    public View getStatusView(int status) {
        // Only statuses already shown are found here; any other status returns null.
        return mStatusViewMap != null ? mStatusViewMap.get(status) : null;
    }

    @Nullable
    @Override
    public View findViewByStatusAndId(int status, int viewId) {
        View view = getStatusView(status);
        return view != null ? view.findViewById(viewId) : null;
    }
}
