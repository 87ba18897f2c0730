/*
 * Builds a pull-to-refresh header from a layout and styled attributes, showing a loader that grows
 * as the user pulls, then an optional finish banner. createView reads the attributes and wires the
 * views. The overridden hooks then drive the header: onPullProgress scales the loader,
 * showGifLoading, showImageLoading and showRefreshing swap its image, and showFinish reveals the
 * banner with a horizontal expand animation. When that animation ends, delayHandler waits 1700 ms,
 * hides the banner and calls hideHeader with the banner's height plus bottom margin, the same
 * amount getHeaderHeight reports when showOver is set.
 */
package com.lorvelia.view.refresh;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorvelia.view.R;

import pl.droidsonroids.gif.GifImageView;

public class GifRefreshHeader extends BaseRefreshLayout implements Animation.AnimationListener {

    private GifImageView gifLoadingView;
    private ScaleAnimation finishAnimation;
    private TextView loadTextView;
    private TextView finishTextView;
    private View finishImageView;

    private int loadImageRes;
    private int loadGifRes;

    private View loadingLayout;

    private boolean showOver;

    public GifRefreshHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected View createView(Context context, AttributeSet attrs) {
        // All attributes are copied into fields and locals before the typed array is recycled,
        // since it cannot be read afterwards.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.GifSwipeRefreshLayout);
        loadImageRes = ta.getResourceId(R.styleable.GifSwipeRefreshLayout_img, 0);
        loadGifRes = ta.getResourceId(R.styleable.GifSwipeRefreshLayout_gif, 0);
        showOver = ta.getBoolean(R.styleable.GifSwipeRefreshLayout_showOver, false);
        String text = ta.getString(R.styleable.GifSwipeRefreshLayout_text);
        String overText = ta.getString(R.styleable.GifSwipeRefreshLayout_overText);
        int backgroud = ta.getColor(R.styleable.GifSwipeRefreshLayout_overBackgroud, Color.parseColor("#33ffffff"));
        int headerColor = ta.getColor(R.styleable.GifSwipeRefreshLayout_headerColor, Color.parseColor("#00000000"));
        int textColor = ta.getColor(R.styleable.GifSwipeRefreshLayout_textColor, Color.parseColor("#FF222222"));
        ta.recycle();
        // A missing or empty text attribute falls back to a built-in caption; overText has no
        // fallback and may be null.
        if (TextUtils.isEmpty(text)) text = "嘿，热爱生活的梦想家";
        View rootView = LayoutInflater.from(context).inflate(R.layout.widget_view_refresh_header, null);
        // Scales X from 0 to 1 while Y stays at 1, pivoting at the horizontal center and bottom
        // edge, so the banner widens outward from its middle.
        finishAnimation = new ScaleAnimation(0, 1, 1, 1, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 1f);
        gifLoadingView = rootView.findViewById(R.id.giv_loading);
        loadTextView = rootView.findViewById(R.id.tv_load_txt);
        finishTextView = rootView.findViewById(R.id.tv_finish_txt);
        finishImageView = rootView.findViewById(R.id.iv_finish);
        loadingLayout = rootView.findViewById(R.id.ll_loading);
        rootView.setBackgroundColor(headerColor);

        // The loader starts on the GIF; showRefreshing and showImageLoading later switch it to the
        // static image.
        gifLoadingView.setImageResource(loadGifRes);
        finishAnimation.setDuration(200);
        finishAnimation.setAnimationListener(this);

        loadTextView.setText(text);
        loadTextView.setTextColor(textColor);
        finishTextView.setText(overText);

        finishImageView.setBackgroundColor(backgroud);

        return rootView;
    }

    /**
     * Only stores the id; the change shows up the next time showRefreshing or showImageLoading
     * sets the loader image.
     */
    public void setLoadRes(int loadRes) {
        loadImageRes = loadRes;
    }

    /**
     * Stored only; it is applied by the next showGifLoading call.
     */
    public void setLoadGifRes(int loadGifRes) {
        this.loadGifRes = loadGifRes;
    }

    /**
     * These setters write straight to views assigned in createView, so that method must have run
     * first.
     */
    public void setLoadTxt(String loadTxt) {
        loadTextView.setText(loadTxt);
    }


    /**
     * Controls whether getHeaderHeight reserves room for the finish banner or returns 0.
     */
    public void setShowOver(boolean showOver) {
        this.showOver = showOver;
    }

    public void setLoadTxtColor(int color) {
        loadTextView.setTextColor(color);
    }

    public void setOverTxt(String overTxt) {
        finishTextView.setText(overTxt);
    }


    public void setOverBackgroud(int backgroud) {
        finishImageView.setBackgroundColor(backgroud);
    }


    @Override
    protected void showRefreshing() {
        // Refreshing swaps the loader to the static image and restores the loading layout that
        // showFinish hid.
        gifLoadingView.setImageResource(loadImageRes);
        finishImageView.setVisibility(GONE);
        finishTextView.setVisibility(GONE);
        loadingLayout.setVisibility(VISIBLE);
    }


    @Override
    protected void onReset() {

    }

    @Override

    protected void onPullProgress(float percent) {
        // Below 70% pull the loader stays at half size; above it the scale rises linearly about
        // the bottom-center pivot: 0.7 gives 0.5, 1.0 gives 1.0, 1.3 gives 1.5.
        if (percent > 0.7f) {
            gifLoadingView.setPivotX(gifLoadingView.getMeasuredWidth() * 0.5F);
            gifLoadingView.setPivotY(gifLoadingView.getMeasuredHeight() * 1F);
            float scale = (percent - 0.7f) / 0.6f + 0.5f;
            gifLoadingView.setScaleX(scale);
            gifLoadingView.setScaleY(scale);
        } else {
            gifLoadingView.setScaleX(0.5F);
            gifLoadingView.setScaleY(0.5F);
        }
    }


    @Override
    protected void showGifLoading() {
        gifLoadingView.setImageResource(loadGifRes);
    }

    @Override
    protected int getHeaderHeight() {
        // Gives the banner's measured height plus its bottom margin, e.g. 40 px + 8 px = 48; the
        // margin counts only under RelativeLayout params.
        ViewGroup.LayoutParams layoutParams = finishImageView.getLayoutParams();
        if (!showOver) return 0;
        int margin = 0;
        if (layoutParams instanceof RelativeLayout.LayoutParams) {
            margin = ((RelativeLayout.LayoutParams) layoutParams).bottomMargin;
        }
        return finishImageView.getMeasuredHeight() + margin;
    }

    @Override
    protected void showFinish() {
        // Banner and text appear while the loading layout goes away; the 200 ms expand animation
        // then triggers onAnimationEnd.
        finishImageView.setVisibility(VISIBLE);
        finishTextView.setVisibility(VISIBLE);
        finishImageView.startAnimation(finishAnimation);
        loadingLayout.setVisibility(GONE);
    }

    @Override
    protected void showImageLoading() {
        gifLoadingView.setImageResource(loadImageRes);
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Keeps the finished banner on screen for 1700 ms before handleMessage hides it.
        delayHandler.sendEmptyMessageDelayed(0, 1700);
    }

    /**
     * Bound to the looper of the thread constructing the view; every message, whatever its what
     * value, hides the banner and collapses the header by the banner height plus bottom margin.
     */
    Handler delayHandler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(Message msg) {
            finishImageView.setVisibility(GONE);
            ViewGroup.LayoutParams layoutParams = finishImageView.getLayoutParams();
            int margin = 0;
            if (layoutParams instanceof RelativeLayout.LayoutParams) {
                margin = ((RelativeLayout.LayoutParams) layoutParams).bottomMargin;
            }
            int hideHeight = finishImageView.getMeasuredHeight() + margin;
            hideHeader(hideHeight);
        }
    };

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops a pending hide message so it does not run against a detached view.
        delayHandler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onRelease() {

    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
