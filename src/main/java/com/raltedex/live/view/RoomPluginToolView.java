/*
 * Inflates view_room_plugin_tool and exposes its image and name text as public fields; setTextName
 * is a shortcut for nameText.setText.
 */
package com.raltedex.live.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.raltedex.live.R;

public class RoomPluginToolView extends FrameLayout
{
    public ImageView icon;
    public TextView nameText;

    public RoomPluginToolView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initView();
    }

    public RoomPluginToolView(Context context)
    {
        super(context);
        initView();
    }

    /**
     * Called from both constructors, so a subclass override runs before that subclass's own field
     * initializers.
     */
    protected void initView()
    {
        LayoutInflater.from(getContext()).inflate(R.layout.view_room_plugin_tool, this, true);
        icon = (ImageView) findViewById(R.id.iv_image);
        nameText = (TextView) findViewById(R.id.tv_name);
    }

    public void setTextName(String text)
    {
        nameText.setText(text);
    }
}
