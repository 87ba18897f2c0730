/*
 * Wraps one FTabUnderline built in code and styles only tabUnderline.a through titleStyle;
 * tabUnderline.b gets no style here. The text stays 16sp with 16dp side padding in both states and
 * turns from gray to white when selected. Each constructor runs init, which sets up the unselected
 * state, adds the view and clears its selected flag through b.
 */
package com.raltedex.live.appview.tab;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.LinearLayout;

import com.raltedex.live.R;
import com.sd.lib.indicator.b.FIndicatorItem;
import com.sd.lib.selection.selector.SelectionListener;
import com.sd.lib.selection.c.FTextState;
import com.sd.lib.selection.views.FTabUnderline;

/**
 * 朴素tab样式
 */
public class PlainTabView extends LinearLayout implements FIndicatorItem
{
    private FTabUnderline tabUnderline;

    public PlainTabView(Context context)
    {
        super(context);
        init();
    }

    public PlainTabView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init();
    }

    public PlainTabView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        init();
    }

    private void init()
    {
        tabUnderline = new FTabUnderline(getContext(), null);

        // Starting size; titleStyle also uses 16sp for both states, so selection does not change
        // the size.
        tabUnderline.a.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);

        // titleStyle is a field initializer, already assigned when init runs in the constructor
        // body.
        com.sd.lib.selection.selector.FSelector.of(tabUnderline.a)
                .setup(titleStyle)
                .select(false);

        this.addView(tabUnderline);

        this.b(false);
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
     * Scroll progress is ignored here.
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
            stateSelected.a(getContext().getResources().getColor(R.color.white));// 选中状态

            // Only the vertical padding differs: selected text loses its top padding and gains 5dp
            // at the bottom, while the normal top padding is 5 without dp2px.
            stateNormal.setPaddingTop(5);
            stateSelected.setPaddingBottom(com.sd.lib.utils.context.FResUtil.dp2px(5));
            stateSelected.setPaddingTop(0);

            stateNormal.setPaddingLeft(com.sd.lib.utils.context.FResUtil.dp2px(16)); // 未选中的时候，字体左间距
            stateSelected.setPaddingLeft(com.sd.lib.utils.context.FResUtil.dp2px(16));// 字体左间距

            stateNormal.setPaddingRight(com.sd.lib.utils.context.FResUtil.dp2px(16)); // 未选中的时候，字体右间距
            stateSelected.setPaddingRight(com.sd.lib.utils.context.FResUtil.dp2px(16));// 字体右间距
            stateNormal.setTextSize(com.sd.lib.utils.context.FResUtil.sp2px(16));
            stateSelected.setTextSize(com.sd.lib.utils.context.FResUtil.sp2px(16));


        }
    };
}
