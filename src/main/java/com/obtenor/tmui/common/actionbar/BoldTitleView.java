/*
 * A colour-transition pager title that also swaps typefaces: onSelected applies the selected
 * typeface and onDeselected the default one, each after the parent's own handling, and a null
 * typeface leaves that transition untouched.
 */
package com.obtenor.tmui.common.actionbar;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;

public class BoldTitleView extends net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView {
    private Typeface defaultTypeface;
    private Typeface selectedTypeface;
    public BoldTitleView(Context context) {
        super(context);
    }

    @Override
    public void onSelected(int i, int i1) {
        super.onSelected(i, i1);
        if(selectedTypeface!=null) {
            TextPaint paint = getPaint();
            if(paint!=null) {
                // Fake bold mirrors isBold(), so switching back to a non-bold typeface also clears
                // synthetic bolding set on an earlier selection.
                paint.setFakeBoldText(selectedTypeface.isBold());
            }
            setTypeface(selectedTypeface);
        }
    }

    @Override
    public void onDeselected(int i, int i1) {
        super.onDeselected(i, i1);
        if(defaultTypeface!=null) {
            TextPaint paint = getPaint();
            if(paint!=null) {
                paint.setFakeBoldText(defaultTypeface.isBold());
            }
            setTypeface(defaultTypeface);
        }
    }

    public void setSelectedTypeFace(Typeface typeface)
    {
        this.selectedTypeface=typeface;
    }
    public void setDefaultTypeFace(Typeface typeface)
    {
        this.defaultTypeface=typeface;
    }
}
