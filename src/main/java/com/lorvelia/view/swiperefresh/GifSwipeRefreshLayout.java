/*
 * Builds a pull-to-refresh header from styled attributes and drives it through
 * BaseSwipeRefreshLayout hooks: the loadRes image scaled by pull fraction, the GIF once release is
 * allowed, and an optional finish banner. When showOver is set, the banner's height is reported, a
 * 200 ms scale animation reveals it, and the animation's end schedules a message that hides it
 * 1700 ms later and calls resumeAnimation.
 */
package com.lorvelia.view.swiperefresh;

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

public class GifSwipeRefreshLayout extends BaseSwipeRefreshLayout implements Animation.AnimationListener {

    //完成时是否要显示一个自定义的view
    private boolean showOver;
    //显示刷新的文字
    private GifImageView gifImageView;
    private TextView tvHint, tvOver;
    private ScaleAnimation visibleAnim;

    //动态图片的id
    private int loadGifRes, loadRes;
    private View ivFinish, llLoading;

    //刷新头部背景色
    private int headerColor;

    public GifSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    protected View getHeaderView(Context context, AttributeSet attrs) {
        // Every attribute is read before recycle(), since the TypedArray cannot be used
        // afterwards.
        TypedArray t1 = context.obtainStyledAttributes(attrs, R.styleable.GifSwipeRefreshLayout);
        loadRes = t1.getResourceId(R.styleable.GifSwipeRefreshLayout_img, 0);
        loadGifRes = t1.getResourceId(R.styleable.GifSwipeRefreshLayout_gif, 0);
        showOver = t1.getBoolean(R.styleable.GifSwipeRefreshLayout_showOver, false);
        String text = t1.getString(R.styleable.GifSwipeRefreshLayout_text);
        String textOver = t1.getString(R.styleable.GifSwipeRefreshLayout_overText);
        int toverBa = t1.getColor(R.styleable.GifSwipeRefreshLayout_overBackgroud, Color.parseColor("#33ffffff"));
        int headerBack = t1.getColor(R.styleable.GifSwipeRefreshLayout_headerColor, Color.parseColor("#00000000"));
        int textColor = t1.getColor(R.styleable.GifSwipeRefreshLayout_textColor, Color.parseColor("#FF222222"));
        t1.recycle();
        // A missing or empty text attribute falls back to the built-in hint.
        text = TextUtils.isEmpty(text) ? "嘿，热爱生活的梦想家" : text;
        View header = LayoutInflater.from(context).inflate(R.layout.widget_view_refresh_header, null);
        // 设置一个缩放动画
        visibleAnim = new ScaleAnimation(0, 1, 1, 1, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 1.0f);

        gifImageView = (GifImageView) header.findViewById(R.id.giv_loading);
        tvHint = (TextView) header.findViewById(R.id.tv_load_txt);
        tvOver = (TextView) header.findViewById(R.id.tv_finish_txt);
        ivFinish = header.findViewById(R.id.iv_finish);
        llLoading = header.findViewById(R.id.ll_loading);
        header.setBackgroundColor(headerBack);
        gifImageView.setImageResource(loadGifRes);
        // The animation scales X from 0 to 1 with Y fixed, pivoting on the horizontal centre and
        // bottom edge, so the banner widens from its middle.
        visibleAnim.setDuration(200);
        visibleAnim.setAnimationListener(this);
        tvHint.setText(text);
        tvHint.setTextColor(textColor);
        tvOver.setText(textOver);
        ivFinish.setBackgroundColor(toverBa);
        return header;
    }

    /**
     * This value is only stored. It appears the next time
     * allowedToReleaseBeforePulledDownSetting() or freshingCompletedPulledDownSetting() sets the
     * image.
     */
    public void setLoadRes(int res) {
        this.loadRes = res;
    }

    public void setLoadGifRes(int res) {
        this.loadGifRes = res;
    }

    public void setLoadTxt(String txt) {
        tvHint.setText(txt);
    }

    /**
     * pauseDownHeightSetting() reads this value, so it controls whether the banner takes space at
     * the next completion.
     */
    public void setShowOver(boolean over) {
        this.showOver = over;
    }

    public void setLoadTxtColor(int color) {
        tvHint.setTextColor(color);
    }

    public void setOverTxt(String txt) {
        tvOver.setText(txt);
    }

    public void setOverBackgroud(int color) {
        ivFinish.setBackgroundColor(color);
    }

    @Override
    protected void allowedToReleaseBeforePulledDownSetting() {
        gifImageView.setImageResource(loadRes);
        ivFinish.setVisibility(View.GONE);
        tvOver.setVisibility(View.GONE);
        llLoading.setVisibility(View.VISIBLE);
    }

    @Override
    protected void notEnoughPullReadyToReleasePulledDownSetting() {
    }

    @Override
    protected void allowedToReleaseBeforePulledDownSetting(float fraction) {
        // Below 0.7 the image stays at half size. Above it, the scale grows linearly from the
        // bottom centre: 0.85 gives 0.5 + 0.15/0.6 = 0.75, and 1.0 gives 1.0.
        if (fraction > 0.7f) {
            gifImageView.setPivotX((gifImageView.getMeasuredWidth()) * 0.5f);
            gifImageView.setPivotY((gifImageView.getMeasuredHeight()));
            gifImageView.setScaleX(0.5f + (fraction - 0.7f) / 0.6f);
            gifImageView.setScaleY(0.5f + (fraction - 0.7f) / 0.6f);
        } else {
            gifImageView.setScaleX(0.5f);
            gifImageView.setScaleY(0.5f);
        }
    }

    @Override
    protected void readyToReleasePulledDownSetting() {
        gifImageView.setImageResource(loadGifRes);
    }

    @Override
    protected void freshingPulledDownSetting() {
    }

    @Override
    protected int pauseDownHeightSetting() {
        // Returns 0 when showOver is off. Otherwise it returns the banner's measured height plus
        // its RelativeLayout bottom margin, for example 40 + 8 = 48 px.
        ViewGroup.LayoutParams layoutParams = ivFinish.getLayoutParams();
        int height = 0;
        if (!showOver)
            return height;
        int bottom = 0;
        if (layoutParams instanceof RelativeLayout.LayoutParams) {
            bottom = ((RelativeLayout.LayoutParams) layoutParams).bottomMargin;
        }
        return ivFinish.getMeasuredHeight() + bottom;
    }

    @Override
    protected void pauseDownCompletedSetting() {
        ivFinish.setVisibility(View.VISIBLE);
        tvOver.setVisibility(View.VISIBLE);
        ivFinish.startAnimation(visibleAnim);
        llLoading.setVisibility(View.GONE);
    }

    @Override
    protected void freshingCompletedPulledDownSetting() {
        gifImageView.setImageResource(loadRes);
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    /**
     * The handler is bound to the constructing thread's looper. Each message hides the banner and
     * passes the same height, computed without the showOver check, to resumeAnimation().
     */
    Handler handler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(Message msg) {
            ivFinish.setVisibility(GONE);
            ViewGroup.LayoutParams layoutParams = ivFinish.getLayoutParams();
            int bottom = 0;
            if (layoutParams instanceof RelativeLayout.LayoutParams) {
                bottom = ((RelativeLayout.LayoutParams) layoutParams).bottomMargin;
            }
            int height = ivFinish.getMeasuredHeight() + bottom;
            resumeAnimation(height);
        }
    };

    @Override
    public void onAnimationEnd(Animation animation) {
        // The banner stays visible 1700 ms after the reveal ends.
        handler.sendEmptyMessageDelayed(0, 1700);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops the pending message so it cannot call resumeAnimation() after detaching.
        handler.removeCallbacksAndMessages(null);
    }
}
