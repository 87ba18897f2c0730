package com.raltedex.live.module.chat.appview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.raltedex.live.module.chat.R;

/**
 * The private chat page as a voice recording gesture area: while a recording runs, its time shows
 * in tv_record_time, and releasing the finger on that text cancels the recording.
 */
public class ChatRecordView extends ChatRecordGestureView
{
    private TextView recordTimeText;

    public ChatRecordView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate()
    {
        super.onFinishInflate();
        recordTimeText = (TextView) findViewById(R.id.tv_record_time);
        setCancelView(recordTimeText);
    }

    /**
     * Shows the time recorded so far; "0" ends the recording display.
     */
    public void setTextRecordTime(String time)
    {
        recordTimeText.setText(time);
        recordTimeText.setVisibility("0".equals(time) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void reset()
    {
        super.reset();
    }
}
