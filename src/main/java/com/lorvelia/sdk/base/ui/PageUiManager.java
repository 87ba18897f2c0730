/*
 * Decorates an activity's content frame with an optional top bar and a status overlay. The bar, a
 * TitleBar or a view from a ViewProvider, is added to the content FrameLayout. The activity's own
 * layout, its first child, is pushed down by setting that child's top margin to the bar height. A
 * LoadingView overlay is created on the first showLoading, showTransparentLoading or showTip, and
 * is sized from the title bar or the configured offsets at that moment. Overlay taps and title bar
 * taps go to OnActionListener. After release the show, offset and bar methods do nothing.
 */
package com.lorvelia.sdk.base.ui;

import android.app.Activity;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class PageUiManager implements TitleBar.OnBarClickListener {
    private FrameLayout contentFrame;

    private com.lorvelia.sdk.base.ui.TitleBar titleBar;

    private com.lorvelia.sdk.base.ui.LoadingView statusView;

    private Activity activity;

    /**
     * Pixel margins for the overlay, used only without a title bar and only when the overlay is
     * first created.
     */
    private int topOffset = 0;

    private int bottomOffset = 0;

    private PageUiManager.OnActionListener actionListener;

    public PageUiManager(Activity activity) {
        this.activity = activity;
        if (this.activity != null) {
            this.findContentFrame();
        }

    }

    @Deprecated
    public PageUiManager(Activity activity, boolean useTitleBar) {
        this.activity = activity;
        if (this.activity != null) {
            this.findContentFrame();
            if (useTitleBar) {
                this.createTitleBar();
            }
        }

    }

    public void addBarView(ViewProvider viewProvider) {
        if (viewProvider != null && this.contentFrame != null) {
            // Child 0 of the content frame is the activity's own layout. Its
            // FrameLayout.LayoutParams are edited in place to make room for the bar.
            ViewGroup contentView = (ViewGroup)this.contentFrame.getChildAt(0);
            View view = viewProvider.getView();
            // A provider without a view, such as NullViewProvider, adds no bar.
            if (contentView != null && view != null) {
                int barHeight;
                // A reported height of 0 means use the base_ui_bar_height dimension.
                if (viewProvider.getBarHeight() == 0) {
                    barHeight = this.getDefaultBarHeight();
                } else {
                    barHeight = viewProvider.getBarHeight();
                }

                ((FrameLayout.LayoutParams)contentView.getLayoutParams()).topMargin = barHeight;
                if (this.contentFrame != null) {
                    // Full width (-1 is MATCH_PARENT) at the bar height. Added after the content,
                    // it is drawn over it at the frame's top.
                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, barHeight);
                    view.setLayoutParams(layoutParams);
                    this.contentFrame.addView(view);
                }
            }

        }
    }

    private int getDefaultBarHeight() {
        return this.activity != null ? (int)this.activity.getResources().getDimension(R.dimen.base_ui_bar_height) : 0;
    }

    private void findContentFrame() {
        try {
            // A cast or lookup failure is printed and leaves contentFrame null.
            this.contentFrame = (FrameLayout)this.activity.findViewById(android.R.id.content);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void createTitleBar() {
        if (this.activity != null) {
            this.titleBar = new com.lorvelia.sdk.base.ui.TitleBar(this.activity);
            int barHeight = this.titleBar.getSize();
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, barHeight);
            this.titleBar.setLayoutParams(layoutParams);
            CharSequence title = this.activity.getTitle();
            if (!TextUtils.isEmpty(title)) {
                this.titleBar.setTitle(title);
            }

            // With no content child the bar is not added, though its click listener is still set
            // below.
            ViewGroup contentView = (ViewGroup)this.contentFrame.getChildAt(0);
            if (contentView != null) {
                ((FrameLayout.LayoutParams)contentView.getLayoutParams()).topMargin = barHeight;
                if (this.contentFrame != null) {
                    this.contentFrame.addView(this.titleBar);
                }
            }

            this.titleBar.setOnUiBarClickListener(this);
        }
    }

    private void ensureStatusView() {
        if (this.statusView == null) {
            this.statusView = new LoadingView(this.activity);
            // Created once, and the margins are fixed here: later offset or title bar visibility
            // changes do not move an existing overlay. Example: with no title bar, topOffset 144
            // and bottomOffset 0 give a full-size overlay starting 144 px down.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -1);
            if (this.titleBar != null) {
                if (this.titleBar.getVisibility() == View.VISIBLE) {
                    layoutParams.topMargin = this.titleBar.getSize();
                } else {
                    layoutParams.topMargin = 0;
                }
            } else {
                if (this.topOffset > 0) {
                    layoutParams.topMargin = this.topOffset;
                }

                if (this.bottomOffset > 0) {
                    layoutParams.bottomMargin = this.bottomOffset;
                }
            }

            this.statusView.setLayoutParams(layoutParams);
            if (this.contentFrame != null) {
                // Added last, so it covers the content. Without a content frame the overlay exists
                // but never enters the layout.
                this.contentFrame.addView(this.statusView);
            }
        }

    }

    public void setTopOffsetDp(float dp) {
        // Unit 1 is TypedValue.COMPLEX_UNIT_DIP; e.g. 48 dp at density 3.0 gives 144 px.
        this.setTopOffset(1, dp);
    }

    public void setTopOffset(int unit, float offset) {
        if (this.activity != null) {
            DisplayMetrics dm = this.activity.getResources().getDisplayMetrics();
            // Truncated toward zero. It only takes effect if set before the overlay is first
            // shown.
            this.topOffset = (int)TypedValue.applyDimension(unit, offset, dm);
        }

    }

    public void setBottomOffsetDp(float dp) {
        this.setBottomOffset(1, dp);
    }

    public void setBottomOffset(int unit, float offset) {
        if (this.activity != null) {
            DisplayMetrics dm = this.activity.getResources().getDisplayMetrics();
            this.bottomOffset = (int)TypedValue.applyDimension(unit, offset, dm);
        }

    }

    public void setTitle(CharSequence title) {
        if (this.titleBar != null && !TextUtils.isEmpty(title)) {
            this.titleBar.setTitle(title);
        }

    }

    public com.lorvelia.sdk.base.ui.TitleBar getTitleBar() {
        return this.titleBar;
    }

    public void showTitleBar(boolean show) {
        if (this.titleBar != null) {
            if (show) {
                // Both branches act only on a real visibility change, keeping the content's top
                // margin in step with the bar.
                if (this.titleBar.getVisibility() == View.GONE) {
                    this.titleBar.setVisibility(View.VISIBLE);
                    ViewGroup contentView = (ViewGroup)this.contentFrame.getChildAt(0);
                    if (contentView != null) {
                        ((FrameLayout.LayoutParams)contentView.getLayoutParams()).topMargin = this.titleBar.getSize();
                    }
                }
            } else if (this.titleBar.getVisibility() == View.VISIBLE) {
                this.titleBar.setVisibility(View.GONE);
                ViewGroup contentView = (ViewGroup)this.contentFrame.getChildAt(0);
                if (contentView != null) {
                    ((FrameLayout.LayoutParams)contentView.getLayoutParams()).topMargin = 0;
                }
            }
        }

    }

    @Override
    public void onBarClick() {
        if (this.actionListener != null) {
            // A title bar click is reported as onRetryClick.
            this.actionListener.onRetryClick();
        }

    }

    public void showLoading() {
        if (this.activity != null) {
            this.ensureStatusView();
            this.statusView.showLoading();
            // Clearing the listener keeps taps during loading from reaching the action listener;
            // the overlay still consumes them.
            this.statusView.setOnClickListener(null);
        }

    }

    public void showTransparentLoading() {
        if (this.activity != null) {
            this.ensureStatusView();
            this.statusView.showTransparentLoading();
            this.statusView.setOnClickListener(null);
        }

    }

    public void fadeOutLoading() {
        if (this.statusView != null) {
            this.statusView.fadeOut();
        }

    }

    public void showTip(String text, Bitmap bitmap) {
        if (this.activity != null) {
            this.ensureStatusView();
            this.statusView.showTip(text, bitmap);
            // Tapping the tip overlay reports onActionClick.
            this.statusView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (PageUiManager.this.actionListener != null) {
                        PageUiManager.this.actionListener.onActionClick();
                    }

                }
            });
        }

    }

    public void hideStatusView() {
        if (this.statusView != null) {
            // Hides only a tip; a loading overlay stays until fadeOutLoading.
            this.statusView.hideTip();
        }

    }

    @Deprecated
    public void clearReferences() {
        // Identical to release.
        this.titleBar = null;
        this.statusView = null;
        this.actionListener = null;
        this.contentFrame = null;
        this.activity = null;
    }

    public void release() {
        // Drops references only; views already added stay in the content frame.
        this.titleBar = null;
        this.statusView = null;
        this.actionListener = null;
        this.contentFrame = null;
        this.activity = null;
    }

    public void setActionListener(PageUiManager.OnActionListener listener) {
        this.actionListener = listener;
    }

    public interface OnActionListener {
        void onRetryClick();

        void onActionClick();
    }
}
