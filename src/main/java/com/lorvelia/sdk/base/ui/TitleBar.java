/*
 * Builds a title bar in code as a RelativeLayout, styled from the configuration returned by
 * UiConfigHolder.getInstance. The bar holds a background color, a title text or a configured
 * custom view, a back button on the left and an optional bottom shadow line. The constructor reads
 * the configuration first and then adds the children in a fixed order, so later children draw over
 * earlier ones. A back-button tap goes to the listener set through setOnUiBarClickListener, and
 * extra views can be added on the right afterwards.
 */
package com.lorvelia.sdk.base.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * 标题栏
 */
public class TitleBar extends RelativeLayout implements View.OnTouchListener {

    /**
     * 点击返回键
     */
    private OnBarClickListener listener;

    /**
     * 标题栏中的标题
     */
    private TextView titleView;

    /**
     * 配置文件
     */
    private UiConfigHolder config;


    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public TitleBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Every init method below reads config, so it must be set before them.
        config = UiConfigHolder.getInstance();

        initBackground();

        initTitle(context);

        // The back button is added after the title, so where the two overlap the button draws on
        // top and receives touches first.
        initBackButton(context);

        initShadowLine(context);
    }

    /**
     * 在默认的基础上, 在右侧添加自定义的View
     */
    public void addRightView(View view, RelativeLayout.LayoutParams params) {
        if (view != null) {
            // A null params gets a default: wrap content, vertically centred, right-aligned with
            // the menu right margin from resources.
            if (params == null) {
                params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.addRule(RelativeLayout.CENTER_VERTICAL);
                params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                params.rightMargin = (int) getResources().getDimension(R.dimen.base_ui_bar_menu_margin_right);
            }
            addView(view, params);
        }
    }

    /**
     * 设置背景颜色
     */
    private void initBackground() {
        setClickable(true); // 防止后面控件的点击事件发生
        // A zero value from getVerticalOffset selects the base_ui_bar_bg color; any other value is
        // used directly as the background color.
        int backgroundColor = config.getConfig().getVerticalOffset() == 0 ? getResources().getColor(R.color.base_ui_bar_bg) : config.getConfig().getVerticalOffset();
        setBackgroundColor(backgroundColor);
    }

    /**
     * 返回按钮
     */
    private void initBackButton(Context context) {
        // The button is a 44 dp square, inset 8 dp from the left edge and vertically centred.
        int size = DensityUtils.dp2px(context, 44.0F);
        LayoutParams params = new LayoutParams(size, size);
        ImageView view = new ImageView(context);
        setIconBackgroundResource(view);
        view.setOnTouchListener(this);
        params.leftMargin = DensityUtils.dp2px(context, 8.0F);
        params.addRule(RelativeLayout.CENTER_VERTICAL);
        addView(view, params);
        // 返回按钮回调
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is read at click time, so it may be set or replaced after
                // construction; with none set, a tap does nothing.
                if (listener != null) {
                    listener.onBarClick();
                }
            }
        });
    }

    /**
     * 加载返回键图标
     */
    private void setIconBackgroundResource(ImageView view) {
        // A nonzero icon resource wins; otherwise type 1 picks the arrow drawable and any other
        // type picks the close drawable.
        if (config.getConfig().getIconRes() == 0) {
            if (1 == config.getConfig().getType()) {
                view.setBackgroundResource(R.drawable.base_ui_bar_back_up_arrow);
            } else {
                view.setBackgroundResource(R.drawable.base_ui_bar_back_up_close);
            }
        } else {
            view.setBackgroundResource(config.getConfig().getIconRes());
        }
    }

    public int getSize() {
        // Returns the bar height dimen in pixels, with the fraction dropped by the int cast.
        return (int) getResources().getDimension(R.dimen.base_ui_bar_height);
    }

    /**
     * 设置标题
     */
    private void initTitle(Context context) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // When isDismissOnTouch is true the title is centred in the whole bar; otherwise it is
        // vertically centred and pushed right by the base_ui_bar_navigation_layout_size dimen.
        if (config.getConfig().isDismissOnTouch()) {
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
        } else {
            params.addRule(RelativeLayout.CENTER_VERTICAL);
            params.leftMargin = (int) getResources().getDimension(R.dimen.base_ui_bar_navigation_layout_size);
        }
        // With a custom view, titleView stays null, so setTitle does nothing and getTitleView
        // returns null.
        if (config.getConfig().getCustomView() == null) {
            titleView = new TextView(context);
            // A nonzero text color is used as is; zero means base_ui_bar_title.
            int color = config.getConfig().getTextColor() == 0 ? getResources().getColor(R.color.base_ui_bar_title) : config.getConfig().getTextColor();
            titleView.setTextColor(color);
            titleView.setTypeface(Typeface.DEFAULT_BOLD);
            // A positive text size is taken in dp; otherwise the dimen size is applied in pixels.
            if (config.getConfig().getTextSize() > 0) {
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, config.getConfig().getTextSize());
            } else {
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.base_ui_bar_title_font_size));
            }
            if (config.getConfig().getTypeface() != null) {
                // A configured typeface replaces the bold default set above.
                titleView.setTypeface(config.getConfig().getTypeface());
            }
            addView(titleView, params);
        } else {
            View customView = config.getConfig().getCustomView();
            // A view may have only one parent, so the custom view is detached from any earlier
            // parent before being added; addView would otherwise throw.
            if (customView.getParent() instanceof ViewGroup) {
                ((ViewGroup) customView.getParent()).removeView(customView);
            }
            addView(customView, params);
        }
    }

    /**
     * 标题栏 下方的 灰色阴影线条
     */
    private void initShadowLine(Context context) {
        // The shadow line depends on isCancelable; when added it is the last child, bottom-aligned
        // and 1 pixel high.
        if (config.getConfig().isCancelable()) {
            View view = new View(context);
            view.setBackgroundColor(getResources().getColor(R.color.base_ui_bar_shadow_line));
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams
                    .WRAP_CONTENT, 1);
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            view.setLayoutParams(params);
            addView(view);
        }
    }

    public void setTitle(CharSequence title) {
        // Null or empty titles are ignored, so the title cannot be cleared through this method.
        if (titleView != null && !TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }
    }

    /**
     * 获取标题栏中的标题View
     */
    public TextView getTitleView() {
        return titleView;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Dims the back button while it is touched and restores full opacity on ACTION_UP or ACTION_CANCEL.
        // Returning false leaves the event to the view's own handling, so the click listener still
        // fires.
        if (event.getAction() != MotionEvent.ACTION_UP && event.getAction() != MotionEvent.ACTION_CANCEL) {
            v.setAlpha(0.5f);
        } else {
            v.setAlpha(1.0f);
        }
        return false;
    }

    /**
     * 设置 返回点击监听
     */
    public void setOnUiBarClickListener(OnBarClickListener l) {
        // Replaces any earlier listener; passing null turns the back-button callback off.
        this.listener = l;
    }

    /**
     * 监听返回按钮
     */
    public interface OnBarClickListener {
        void onBarClick();
    }

}
