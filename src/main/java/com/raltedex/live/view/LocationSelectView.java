/*
 * A location chip built from the view_live_select_sex layout and its iv_sex and tv_sex views,
 * starting with the ic_auto_locate icon. The displayed text and the stored location are kept
 * separately: setText changes only the label, and setLocation changes only the stored value. The
 * constructors do not call bindSelectors, so the selected-state resources are registered only when
 * a caller invokes it.
 */
package com.raltedex.live.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.raltedex.live.R;
import com.sd.lib.selection.c.FViewState;

public class LocationSelectView extends FrameLayout
{
    private ImageView iconView;
    private TextView textView;
    private String location;

    public LocationSelectView(Context context)
    {
        super(context);
        initView();
    }

    public LocationSelectView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initView();
    }

    public LocationSelectView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView()
    {
        LayoutInflater.from(getContext()).inflate(R.layout.view_live_select_sex, this, true);
        iconView = (ImageView) findViewById(R.id.iv_sex);
        textView = (TextView) findViewById(R.id.tv_sex);
        iconView.setImageResource(R.drawable.ic_auto_locate);
    }

    public void bindSelectors()
    {
        // Registers three listeners, on the icon, the label and this view. Each pairs a normal
        // resource with a selected one: the two locate drawables, gray_6 and white for the text,
        // and the two video_category shapes for the background.
        com.sd.lib.selection.selector.FSelector.of(getIconView())
                .setup(new com.sd.lib.selection.selector.SelectionListener<com.sd.lib.selection.c.FImageState>()
                {
                    @Override
                    public void onSelectionChanged(com.sd.lib.selection.c.FImageState normal, com.sd.lib.selection.c.FImageState selected)
                    {
                        normal.a(R.drawable.ic_auto_locate);
                        selected.a(R.drawable.ic_auto_locate_selected);
                    }
                });

        com.sd.lib.selection.selector.FSelector.of(getTextView())
                .setup(new com.sd.lib.selection.selector.SelectionListener<com.sd.lib.selection.c.FTextState>()
                {
                    @Override
                    public void onSelectionChanged(com.sd.lib.selection.c.FTextState normal, com.sd.lib.selection.c.FTextState selected)
                    {
                        normal.a(getResources().getColor(R.color.gray_6));
                        selected.a(getResources().getColor(R.color.white));
                    }
                });

        com.sd.lib.selection.selector.FSelector.of(this)
                .setup(new com.sd.lib.selection.selector.SelectionListener<FViewState>()
                {
                    @Override
                    public void onSelectionChanged(FViewState normal, FViewState selected)
                    {
                        normal.setBackground(getResources().getDrawable(R.drawable.video_category_shape));
                        selected.setBackground(getResources().getDrawable(R.drawable.video_category_selected_shape));
                    }
                });
    }

    public ImageView getIconView()
    {
        return iconView;
    }

    public TextView getTextView()
    {
        return textView;
    }

    public void setText(CharSequence text)
    {
        getTextView().setText(text);
    }

    public String getText()
    {
        CharSequence text = getTextView().getText();
        // A null or empty label yields "", never null.
        if (TextUtils.isEmpty(text))
        {
            text = "";
        }
        return text.toString();
    }

    public void setLocation(String location)
    {
        // Removes only one trailing 省 or 市, so 广东省 becomes 广东; null, empty and other values are
        // stored unchanged.
        if (!TextUtils.isEmpty(location) && (location.endsWith("省") || location.endsWith("市")))
        {
            location = location.substring(0, location.length() - 1);
        }
        this.location = location;
    }

    public String getLocation()
    {
        // Returns the value as stored by setLocation, or null if setLocation was never called.
        return location;
    }
}
