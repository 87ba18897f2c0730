package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.a.d;

/**
 * Stand-in for MagicIndicator's SimplePagerTitleView: a text title in its normal or selected
 * colour.
 */
public class e extends AppCompatTextView implements d {

    private int normalColor;
    private int selectedColor;

    public e(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setSingleLine();
        int padding = net.lucode.hackware.magicindicator.buildins.b.a(context, 10);
        setPadding(padding, 0, padding, 0);
    }

    public void setNormalColor(int normalColor) {
        this.normalColor = normalColor;
    }

    public void setSelectedColor(int selectedColor) {
        this.selectedColor = selectedColor;
    }

    @Override
    public void a(int index, int totalCount) {
        setTextColor(selectedColor);
    }

    @Override
    public void b(int index, int totalCount) {
        setTextColor(normalColor);
    }
}
