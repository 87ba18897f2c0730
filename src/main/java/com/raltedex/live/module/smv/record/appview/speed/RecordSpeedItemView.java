/*
 * Draws one speed option as a label over a round card, and carries the VideoSpeedModel it stands
 * for. When selected it shows a white card with gray text, and when unselected a transparent card
 * with white text.
 */
package com.raltedex.live.module.smv.record.appview.speed;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.raltedex.live.module.smv.record.R;
import com.raltedex.live.module.smv.record.model.VideoSpeedModel;

public class RecordSpeedItemView extends com.sd.libcore.view.FViewGroup
{
    private final TextView speedText;
    private CardView circleCard;

    private VideoSpeedModel data;

    public RecordSpeedItemView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setContentView(R.layout.smv_view_record_speed_item);

        speedText = (TextView) findViewById(R.id.tv_speed_item);
        circleCard = (CardView) findViewById(R.id.view_circle_white);

        // This runs after both child views are found, because setSelected reads them; a new item
        // therefore starts in the unselected look.
        setSelected(false);
    }

    public VideoSpeedModel getData()
    {
        return data;
    }

    public void setData(VideoSpeedModel data)
    {
        // data must not be null, because its name is read at once for the label.
        this.data = data;
        this.speedText.setText(data.getName());
    }

    @Override
    public void setSelected(boolean selected)
    {
        super.setSelected(selected);
        if (selected)
        {
            circleCard.setCardBackgroundColor(Color.WHITE);
            speedText.setTextColor(getResources().getColor(R.color.res_text_gray_l));
        } else
        {
            circleCard.setCardBackgroundColor(Color.TRANSPARENT);
            speedText.setTextColor(getResources().getColor(R.color.white));
        }
    }
}
