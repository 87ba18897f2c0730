/*
 * Builds a tab made of a title TextView and an underline view, both driven by FSelector selection
 * states. Once selected, the title takes the main color and the underline shows. When not
 * selected, the title is gray and the underline is hidden. Both start unselected through
 * select(false). The getters expose the two views so callers can set the title text and change the
 * selection.
 */
package com.raltedex.live.module.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.raltedex.live.module.common.R;
import com.sd.lib.selection.selector.FSelector;
import com.sd.lib.selection.selector.SelectionListener;
import com.sd.lib.selection.c.FTextState;
import com.sd.lib.selection.c.FViewState;

public class ComTabUnderline extends FrameLayout
{
    private TextView textViewTitle;
    private View viewUnderline;

    public ComTabUnderline(Context context)
    {
        super(context);
        initView();
    }

    public ComTabUnderline(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initView();
    }

    private void initView()
    {
        LayoutInflater.from(getContext()).inflate(R.layout.com_view_tab_underline, this, true);

        textViewTitle = (TextView) findViewById(R.id.tv_title);
        viewUnderline = findViewById(R.id.iv_underline);

        // The gray and main color resources are passed to the normal and selected text states;
        // select(false) puts the title into the normal state at once.
        FSelector.of(getTextViewTitle())
                .setup(new SelectionListener<FTextState>()
                {
                    @Override
                    public void onSelectionChanged(FTextState normalState, FTextState selectedState)
                    {
                        normalState.a(getResources().getColor(R.color.res_text_gray_s));
                        selectedState.a(getResources().getColor(R.color.res_main_color));
                    }
                })
                .select(false);

        FSelector.of(getViewUnderline())
                .setup(new SelectionListener<FViewState>()
                {
                    @Override
                    public void onSelectionChanged(FViewState normalState, FViewState selectedState)
                    {
                        // INVISIBLE rather than GONE keeps the underline's space in the layout, so
                        // the title does not shift when the selection changes.
                        normalState.setVisibility(View.INVISIBLE);
                        selectedState.setVisibility(View.VISIBLE);
                    }
                })
                .select(false);
    }

    public TextView getTextViewTitle()
    {
        return textViewTitle;
    }

    public View getViewUnderline()
    {
        return viewUnderline;
    }
}
