/*
 * Edit-screen menu bar that inflates four entries (filter, cover, music and clip) and forwards
 * each tap to one listener set by the host. The bar itself listens for clicks on all four entries,
 * and onClick matches the tapped view by reference to pick the listener method.
 */
package com.raltedex.live.module.smv.record.appview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.raltedex.live.module.smv.record.R;
import com.sd.libcore.view.BaseView;

public class EditMenuBar extends BaseView
{
    private View filterView;
    private View coverView;
    private View musicView;
    private View clipView;

    private MenuClickListener callback;

    public EditMenuBar(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setContentView(R.layout.smv_view_edit_menu_bar);

        filterView = findViewById(R.id.ll_menu_filter);
        coverView = findViewById(R.id.ll_menu_cover);
        musicView = findViewById(R.id.ll_menu_music);
        clipView = findViewById(R.id.ll_menu_clip);

        // Each entry is registered with the bar as its click listener, so all four taps arrive in
        // the same onClick.
        filterView.setOnClickListener(this);
        coverView.setOnClickListener(this);
        musicView.setOnClickListener(this);
        clipView.setOnClickListener(this);
    }

    public void setCallback(MenuClickListener callback)
    {
        this.callback = callback;
    }

    @Override
    public void onClick(View v)
    {
        super.onClick(v);

        // With no callback set, taps are dropped silently. A view that is not one of the four
        // entries also matches no branch and is ignored.
        if (callback != null)
        {
            if (v == filterView)
            {
                callback.onFilterClick();
            } else if (v == coverView)
            {
                callback.onCoverClick();
            } else if (v == musicView)
            {
                callback.onMusicClick();
            } else if (v == clipView)
            {
                callback.onClipClick();
            }
        }
    }

    /**
     * Implemented by the host screen. Exactly one method runs per tap on a menu entry.
     */
    public interface MenuClickListener
    {
        void onFilterClick();

        void onCoverClick();

        void onMusicClick();

        void onClipClick();
    }
}
