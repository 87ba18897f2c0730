/*
 * Shows a row of three recording-mode labels (gif, video, album) and reports which one is picked.
 * The constructor inflates the layout and labels each item from string resources. It then hands
 * the three items to a lazily created SimpleSelectManager and attaches a listener. When that
 * listener is called with selected true, it passes the item to the track layout and maps the item
 * to a Mode for the ModeCallback. setSelectedMode drives selection by index, setModeVisible shows
 * or hides single items, and setLightUI recolours the labels and the indicator together.
 */
package com.raltedex.live.module.smv.record.appview.mode;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

import com.raltedex.live.module.smv.record.R;
import com.sd.lib.sclayout.FScrollCenterLayout;
import com.sd.lib.selectmanager.SelectManager;
import com.sd.lib.selectmanager.SimpleSelectManager;

public class RecordModeView extends com.sd.libcore.view.FViewGroup
{
    public enum Mode
    {
        Gif,
        Video,
        Album
    }

    private RecordModeItemView gifItem;
    private RecordModeItemView videoItem;
    private RecordModeItemView albumItem;
    private View indicatorView;
    private FScrollCenterLayout trackLayout;

    /**
     * Created on first use by getSelectManager; every access goes through that getter, so the
     * field is never read while null.
     */
    private SelectManager<RecordModeItemView> selectManager;

    private ModeCallback callback;

    public RecordModeView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setContentView(R.layout.smv_view_record_mode);

        trackLayout = (FScrollCenterLayout) findViewById(R.id.view_track);

        gifItem = (RecordModeItemView) findViewById(R.id.view_mode_gif);
        videoItem = (RecordModeItemView) findViewById(R.id.view_mode_record);
        albumItem = (RecordModeItemView) findViewById(R.id.view_mode_album);

        indicatorView = findViewById(R.id.view_indicator);

        gifItem.setTextContent(getResources().getString(R.string.smv_record_mode_gif));
        videoItem.setTextContent(getResources().getString(R.string.smv_record_mode_record));
        albumItem.setTextContent(getResources().getString(R.string.smv_record_mode_album));

        // The array order gif, video, album matches the indexes 0, 1 and 2 that setSelectedMode
        // passes, so reordering this array means changing those indexes too.
        getSelectManager().a(new RecordModeItemView[]{gifItem, videoItem, albumItem});
        getSelectManager().a(new SelectManager.a<RecordModeItemView>()
        {
            @Override
            public void a(boolean selected, RecordModeItemView item)
            {
                // A call with selected false does nothing. The identity checks map the item to its
                // Mode, so an item other than these three reports nothing.
                if (selected)
                {
                    trackLayout.a(item);
                    if (item == gifItem)
                    {
                        callback.onModeSelected(Mode.Gif);
                    } else if (item == videoItem)
                    {
                        callback.onModeSelected(Mode.Video);
                    } else if (item == albumItem)
                    {
                        callback.onModeSelected(Mode.Album);
                    }
                }
            }
        });
        // Gif mode starts hidden; an owner that wants it calls setModeVisible(Mode.Gif,
        // View.VISIBLE).
        setModeVisible(Mode.Gif, View.GONE);
    }

    /**
     * visibility goes straight to setVisibility, so it expects View.VISIBLE, View.INVISIBLE or
     * View.GONE, and it affects only the one item for mode.
     */
    public void setModeVisible(Mode mode, int visibility)
    {
        switch (mode)
        {
            case Gif:
                gifItem.setVisibility(visibility);
                break;
            case Video:
                videoItem.setVisibility(visibility);
                break;
            case Album:
                albumItem.setVisibility(visibility);
                break;
        }
    }

    public void setCallback(ModeCallback callback)
    {
        this.callback = callback;
    }

    /**
     * 设置浅色调UI
     */
    public void setLightUI(boolean lightUI)
    {
        // All three items and the indicator switch together, so the whole control follows one
        // theme: gray res_text_gray_l when light, white otherwise.
        gifItem.setLightUI(lightUI);
        videoItem.setLightUI(lightUI);
        albumItem.setLightUI(lightUI);
        if(lightUI){
            indicatorView.setBackgroundColor(getResources().getColor(R.color.res_text_gray_l));
        }else {
            indicatorView.setBackgroundColor(Color.WHITE);
        }

    }

    public void setSelectedMode(Mode mode)
    {
        switch (mode)
        {
            case Gif:
                getSelectManager().a(0, true);
                break;
            case Video:
                getSelectManager().a(1, true);
                break;
            case Album:
                getSelectManager().a(2, true);
                break;
        }
    }

    private SelectManager<RecordModeItemView> getSelectManager()
    {
        if (selectManager == null)
        {
            selectManager = new SimpleSelectManager<>();
        }
        return selectManager;
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility)
    {
        super.onVisibilityChanged(changedView, visibility);

        // Only a change of this view itself to VISIBLE requests a new layout pass; changes
        // reported for other views are ignored.
        if (changedView == this && visibility == View.VISIBLE)
        {
            requestLayout();
        }
    }

    public interface ModeCallback
    {
        void onModeSelected(Mode mode);
    }
}
