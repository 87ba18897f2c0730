/*
 * Base popup that keeps the host activity and a layout inflater for subclasses. Setting content,
 * directly or through initContentView, makes the popup focusable and resets the background to the
 * default blur colour; initContentView also fixes full width, wrapped height and the default
 * animation.
 */
package com.raltedex.module_common.f;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.raltedex.live.R;

/**
 * 所有popuwindow的基类
 */
public class BasePopupWindow extends PopupWindow
{

    protected Activity activity;
    protected LayoutInflater inflater;

    public BasePopupWindow(Activity activity)
    {
        super(activity);
        this.activity = activity;
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public void setContentView(View contentView)
    {
        super.setContentView(contentView);
        // Because of this, a background set before the content is replaced by the default; call
        // setBackground afterwards to keep a custom one.
        initPopup();
    }

    private void initPopup()
    {
        setFocusable(true);

        setBackground(null);
    }

    public void setAnimStyle(int animStyle)
    {
        // Zero or any negative value selects the default enter and exit animation style.
        if (animStyle <= 0)
        {
            setAnimationStyle(R.style.path_popwindow_anim_enterorout_window);
        } else
        {
            setAnimationStyle(animStyle);
        }
    }

    public void setBackground(Drawable drawable)
    {
        if (drawable == null)
        {
            // A null drawable means the app's blur colour, wrapped in a ColorDrawable.
            setBackgroundDrawable(new ColorDrawable(activity.getResources().getColor(R.color.res_blur)));
        } else
        {
            setBackgroundDrawable(drawable);
        }
    }

    public void initContentView(View contentView)
    {
        this.setContentView(contentView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        setAnimStyle(0);
        initPopup();
    }
}
