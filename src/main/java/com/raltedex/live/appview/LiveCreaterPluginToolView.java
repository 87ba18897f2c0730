/*
 * Shows the streamer's four camera tools (mic, camera switch, flash and mirror) as
 * RoomPluginToolView buttons. It sets each button's icon states and starting selection, and sends
 * taps to one PluginClickListener. The mic starts selected and camera switch unselected, while
 * flash and mirror start from the saved CameraSettings. The code here does not change selection on
 * click; the owner pushes flash state back with setFlashLightSelected. updateModeVisibility shows
 * either flash or mirror depending on the mode.
 */
package com.raltedex.live.appview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.raltedex.live.R;
import com.raltedex.live.model.settings.CameraSettings;
import com.raltedex.live.view.RoomPluginToolView;
import com.raltedex.module_common.b.LegacyView;
import com.sd.lib.selection.selector.SelectionListener;
import com.sd.lib.selection.selector.Selectors;
import com.sd.lib.selection.state.ImageState;
import com.sd.lib.utils.ViewUtils;

public class LiveCreaterPluginToolView extends LegacyView
{
    public LiveCreaterPluginToolView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        // The tool views are found and configured in the constructor, so setters and onClick can
        // use them right after construction.
        initView();
    }


    public interface PluginClickListener
    {
        void onMicClick(RoomPluginToolView view);

        void onSwitchCameraClick(RoomPluginToolView view);

        void onFlashLightClick(RoomPluginToolView view);

        void onMirrorClick(RoomPluginToolView view);
    }

    private RoomPluginToolView micView;
    private RoomPluginToolView switchCameraView;
    private RoomPluginToolView flashLightView;
    private RoomPluginToolView mirrorView;

    /**
     * While this is null, taps are still received but not forwarded.
     */
    private PluginClickListener clickListener;

    public void setClickListener(PluginClickListener listener)
    {
        this.clickListener = listener;
    }

    protected void initView()
    {
        setContentView(R.layout.view_live_creater_plugin_tool);

        micView = (RoomPluginToolView) findViewById(R.id.view_mic);
        switchCameraView = (RoomPluginToolView) findViewById(R.id.view_switch_camera);
        flashLightView = (RoomPluginToolView) findViewById(R.id.view_flash_light);
        mirrorView = (RoomPluginToolView) findViewById(R.id.view_push_mirror);

        initPlugins();
    }

    private void initPlugins()
    {
        //<editor-fold desc="麦克风">

        {
            micView.setTextName("麦克风");
            // The image selector registers the normal and selected icons. Its selected state and
            // the tool view's own selected flag are set separately, and both start true for the
            // mic.
            Selectors.imageSelector(micView.icon).config(new SelectionListener<ImageState>()
            {
                @Override
                public void onSelectionChanged(ImageState normalState, ImageState selectedState)
                {
                    normalState.setImageResource(R.drawable.ic_plugin_tool_mic_normal);
                    selectedState.setImageResource(R.drawable.ic_plugin_tool_mic_selected);
                }
            }).setSelected(true);
            micView.setSelected(true);
        }
        //</editor-fold>

        //<editor-fold desc="切换镜头">
        {
            switchCameraView.setTextName("切换镜头");
            // Only a normal image is given, and it is itself a selector drawable, so this icon's
            // look comes from that drawable's own states.
            Selectors.imageSelector(switchCameraView.icon).config(new SelectionListener<ImageState>()
            {
                @Override
                public void onSelectionChanged(ImageState normalState, ImageState selectedState)
                {
                    normalState.setImageResource(R.drawable.selector_plugin_tool_switch_camera);
                }
            }).setSelected(false);
            switchCameraView.setSelected(false);
        }
        //</editor-fold>

        CameraSettings cameraSettings = CameraSettings.get();

        //<editor-fold desc="闪光灯">
        {
            flashLightView.setTextName("闪光灯");
            Selectors.imageSelector(flashLightView.icon).config(new SelectionListener<ImageState>()
            {
                @Override
                public void onSelectionChanged(ImageState normalState, ImageState selectedState)
                {
                    normalState.setImageResource(R.drawable.ic_plugin_tool_flashlight_normal);
                    selectedState.setImageResource(R.drawable.ic_plugin_tool_flashlight_selected);
                }
            }).setSelected(false);
            // The image selector starts unselected, while the tool view's selected flag takes the
            // saved flash setting.
            flashLightView.setSelected(cameraSettings.isFlashEnable());
        }
        //</editor-fold>

        //<editor-fold desc="镜像">
        {
            mirrorView.setTextName("镜像");
            Selectors.imageSelector(mirrorView.icon).config(new SelectionListener<ImageState>()
            {
                @Override
                public void onSelectionChanged(ImageState normalState, ImageState selectedState)
                {
                    normalState.setImageResource(R.drawable.ic_plugin_tool_push_mirror_normal);
                    selectedState.setImageResource(R.drawable.ic_plugin_tool_push_mirror_selected);
                }
            }).setSelected(false);
            // The mirror button follows the same split: the selector starts false, and the view
            // flag takes the saved mirror setting.
            mirrorView.setSelected(cameraSettings.isMirror());
        }
        //</editor-fold>

        micView.setOnClickListener(this);
        switchCameraView.setOnClickListener(this);
        flashLightView.setOnClickListener(this);
        mirrorView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v)
    {
        // The inherited click handling runs first, and only then is the tap forwarded.
        super.onClick(v);

        if (clickListener != null)
        {
            // Each callback receives the tapped tool view itself, so the listener can read or
            // change its selected state.
            if (v == micView)
            {
                clickListener.onMicClick(micView);
            } else if (v == switchCameraView)
            {
                clickListener.onSwitchCameraClick(switchCameraView);
            } else if (v == flashLightView)
            {
                clickListener.onFlashLightClick(flashLightView);
            } else if (v == mirrorView)
            {
                clickListener.onMirrorClick(mirrorView);
            }
        }
    }

    public void setFlashLightSelected(boolean selected)
    {
        flashLightView.setSelected(selected);
    }

    /**
     * With true, flash is shown and mirror hidden. With false, flash is hidden and also
     * deselected, and mirror is shown.
     */
    public void updateModeVisibility(boolean isMegavideo)
    {
        if (isMegavideo)
        {
            ViewUtils.setVisibility(flashLightView, View.VISIBLE);
            ViewUtils.setVisibility(mirrorView, View.GONE);
        } else
        {
            ViewUtils.setVisibility(flashLightView, View.GONE);
            ViewUtils.setVisibility(mirrorView, View.VISIBLE);
            setFlashLightSelected(false);
        }
    }
}
