package com.raltedex.module_live.appview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * The countdown before a live starts: the seconds left, in large figures, over the container that
 * it is attached to; at zero it tells its listener.
 */
public class CountDownView extends FrameLayout
{
    private final TextView numberText;
    private ViewGroup container;
    private CountDownListener listener;
    private int secondsLeft;

    private final Runnable tick = new Runnable()
    {
        @Override
        public void run()
        {
            secondsLeft--;
            if (secondsLeft <= 0)
            {
                numberText.setText("");
                if (listener != null)
                {
                    listener.onFinish();
                }
            } else
            {
                numberText.setText(String.valueOf(secondsLeft));
                postDelayed(this, 1000);
            }
        }
    };

    public CountDownView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        numberText = new TextView(context);
        numberText.setTextColor(0xFFFFFFFF);
        numberText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 80);
        addView(numberText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void setContainer(View container)
    {
        this.container = (ViewGroup) container;
    }

    /**
     * Shows this view in its container; with removeOthers, alone.
     */
    public void attach(boolean removeOthers)
    {
        if (container == null || getParent() == container)
        {
            return;
        }
        if (removeOthers)
        {
            container.removeAllViews();
        }
        container.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void detach()
    {
        removeCallbacks(tick);
        if (getParent() instanceof ViewGroup)
        {
            ((ViewGroup) getParent()).removeView(this);
        }
    }

    public void startCountDown(int seconds, CountDownListener listener)
    {
        this.listener = listener;
        secondsLeft = seconds;
        removeCallbacks(tick);
        numberText.setText(String.valueOf(seconds));
        postDelayed(tick, 1000);
    }

    public interface CountDownListener
    {
        void onFinish();
    }
}
