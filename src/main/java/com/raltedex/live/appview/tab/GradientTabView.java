/*
 * Wraps one FTabUnderline built in code and styles it through two selection listeners: titleStyle,
 * set on tabUnderline.a, moves from gray 12sp text to main-color 14sp text, and underlineStyle,
 * set on tabUnderline.b, gives the selected state a 30 by 3 dp gradient drawable and the normal
 * state a transparent color. b passes the selected flag on to the wrapped view, and every
 * constructor runs init, which attaches both styles in the unselected state before the view is
 * added.
 */
package com.raltedex.live.appview.tab;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.LinearLayout;

import com.raltedex.live.R;
import com.sd.lib.indicator.b.FIndicatorItem;
import com.sd.lib.selection.selector.SelectionListener;
import com.sd.lib.selection.c.FTextState;
import com.sd.lib.selection.c.FViewState;
import com.sd.lib.selection.views.FTabUnderline;

public class GradientTabView extends LinearLayout implements FIndicatorItem
{
    private FTabUnderline tabUnderline;

    public GradientTabView(Context context)
    {
        super(context);
        init();
    }

    public GradientTabView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init();
    }

    public GradientTabView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        init();
    }

    private void init()
    {

        tabUnderline = new FTabUnderline(getContext(), null);

        // Starting size only; titleStyle sets 12sp for the normal state and 14sp for the selected
        // one.
        tabUnderline.a.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

        // titleStyle and underlineStyle are field initializers, which Java runs after super()
        // returns and before init, so they are not null here.
        com.sd.lib.selection.selector.FSelector.of(tabUnderline.a)
                .setup(titleStyle)
                .select(false);

        com.sd.lib.selection.selector.FSelector.of(tabUnderline.b)
                .setup(underlineStyle)
                .select(false);

        addView(tabUnderline);

        // Clears the selected flag on the wrapped view after it is attached, in line with the
        // select(false) calls above.
        b(false);
    }

    public FTabUnderline getTabUnderline()
    {
        return tabUnderline;
    }

    @Override
    public void b(boolean selected)
    {
        getTabUnderline().setSelected(selected);
    }

    /**
     * Scroll progress is ignored; appearance changes only through b.
     */
    @Override
    public void a(float enterPercent, boolean leftToRight, boolean isEnter)
    {

    }

    @Override
    public com.sd.lib.indicator.c.ItemBounds getPositionData()
    {
        return null;
    }

    final SelectionListener<FTextState> titleStyle = new SelectionListener<FTextState>()
    {
        @Override
        public void onSelectionChanged(FTextState stateNormal, FTextState stateSelected)
        {
            stateNormal.a(getContext().getResources().getColor(R.color.res_text_gray_s));// 未选中状态
            stateSelected.a(getContext().getResources().getColor(R.color.res_main_color));// 选中状态

            // Selected text loses its top padding and gains 5dp at the bottom; the normal top
            // padding is passed as 5 without dp2px.
            stateNormal.setPaddingTop(5);
            stateSelected.setPaddingBottom(com.sd.lib.utils.context.FResUtil.dp2px(5));
            stateSelected.setPaddingTop(0);

            stateNormal.setPaddingLeft(com.sd.lib.utils.context.FResUtil.dp2px(15)); // 未选中的时候，字体左间距
            stateSelected.setPaddingLeft(com.sd.lib.utils.context.FResUtil.dp2px(15));// 字体左间距

            stateNormal.setPaddingRight(com.sd.lib.utils.context.FResUtil.dp2px(15)); // 未选中的时候，字体右间距
            stateSelected.setPaddingRight(com.sd.lib.utils.context.FResUtil.dp2px(15));// 字体右间距

            stateNormal.setTextSize(com.sd.lib.utils.context.FResUtil.sp2px(12));
            stateSelected.setTextSize(com.sd.lib.utils.context.FResUtil.sp2px(14));

        }
    };

    final SelectionListener<FViewState> underlineStyle = new SelectionListener<FViewState>()
    {
        @Override
        public void onSelectionChanged(FViewState stateNormal, FViewState stateSelected)
        {
            stateNormal.a(Color.TRANSPARENT);
            stateSelected.setBackground(getContext().getResources().getDrawable(R.drawable.res_layer_main_color_gradient_0_corner_l))
                    .setWidth(com.sd.lib.utils.context.FResUtil.dp2px(30))// 宽度
                    .setHeight(com.sd.lib.utils.context.FResUtil.dp2px(3));// 高度
        }
    };
}
