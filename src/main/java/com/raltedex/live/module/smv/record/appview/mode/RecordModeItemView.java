/*
 * Shows one recording-mode label inside its own inflated layout. The owner sets the text, the
 * colour follows a light or dark theme, and the selected state shows as full or half opacity.
 */
package com.raltedex.live.module.smv.record.appview.mode;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.TextView;

import com.raltedex.live.module.smv.record.R;

public class RecordModeItemView extends com.sd.libcore.view.FViewGroup
{
    private TextView nameText;
    private boolean lightUI = false;

    public RecordModeItemView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setContentView(R.layout.smv_view_record_mode_item);
        nameText = (TextView) findViewById(R.id.tv_name);
    }

    public void setLightUI(boolean lightUI)
    {
        // lightUI true uses the res_text_gray_l colour resource and false uses plain white, so the
        // label stays readable on light or dark backgrounds.
        this.lightUI = lightUI;
        if (this.lightUI)
        {
            nameText.setTextColor(getResources().getColor(R.color.res_text_gray_l));
        } else
        {
            nameText.setTextColor(Color.WHITE);
        }
    }

    public void setTextContent(String name)
    {
        nameText.setText(name);
    }

    @Override
    public void setSelected(boolean selected)
    {
        super.setSelected(selected);
        // super.setSelected runs first so the view's own selected state stays in step; selected
        // labels are fully opaque and unselected ones drop to alpha 0.5.
        if(selected)
        {
            nameText.setAlpha(1.0f);
        }else {
            nameText.setAlpha(0.5f);
        }
    }
}
