/*
 * Tab view with a left image and a title whose colors follow the selection state. Both
 * constructors call initView, which inflates the layout, finds the two public views and registers
 * an FSelector listener for each. Callers then only set the title and let selection drive the
 * colors.
 */
package com.raltedex.live.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.raltedex.live.R;

public class TabLeftImageView extends FrameLayout {
    /**
     * Public fields assigned in initView; they stay null until it has run.
     */
    public TextView tvTitle;
    public ImageView ivLeft;

    public TabLeftImageView(Context context) {
        super(context);
        initView();
    }

    public TabLeftImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * Protected, so a subclass may override it; it runs from the superclass constructors, before
     * any subclass field initializers.
     */
    protected void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_tab_left_image, this, true);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        ivLeft = (ImageView) findViewById(R.id.iv_left);

        // 选中时标题切换为主色
        com.sd.lib.selection.selector.FSelector.of(tvTitle).setup(new com.sd.lib.selection.selector.SelectionListener<com.sd.lib.selection.c.FTextState>() {
            @Override
            public void onSelectionChanged(com.sd.lib.selection.c.FTextState state, com.sd.lib.selection.c.FTextState stateSelect) {
                // The title receives the gray text color for the normal state and the main color
                // for the selected state, both read from resources.
                state.a(getResources().getColor(R.color.res_text_gray_s));
                stateSelect.a(getResources().getColor(R.color.res_main_color));
            }
        });

        com.sd.lib.selection.selector.FSelector.of(ivLeft).setup(new com.sd.lib.selection.selector.SelectionListener<com.sd.lib.selection.c.FImageState>() {
            @Override
            public void onSelectionChanged(com.sd.lib.selection.c.FImageState state, com.sd.lib.selection.c.FImageState stateSelect) {
                // The image's normal state is given 0 and its selected state the main color.
                state.a(0);
                stateSelect.a(getResources().getColor(R.color.res_main_color));
            }
        });
    }

    /**
     * Relies on tvTitle being set, which initView guarantees from both constructors.
     */
    public void setTextTitle(String textTitle) {
        tvTitle.setText(textTitle);
    }
}
