/*
 * Bottom bar with a close button, a done button and a center title, used by the edit panels. Each
 * button's tap is passed straight to a CloseBarCallback, and setTextCenter sets the title.
 */
package com.raltedex.live.module.smv.record.appview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.raltedex.live.module.smv.record.R;
import com.sd.libcore.view.BaseView;

public class SMVBottomCloseBar extends BaseView
{
    private View closeView;
    private View doneView;
    private TextView centerText;

    private CloseBarCallback callback;

    public SMVBottomCloseBar(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setContentView(R.layout.smv_view_bottom_close_bar);

        closeView = findViewById(R.id.iv_select_close);
        doneView = findViewById(R.id.iv_select_done);
        centerText = findViewById(R.id.tv_center);

        closeView.setOnClickListener(this);
        doneView.setOnClickListener(this);
    }

    public void setCallback(CloseBarCallback callback)
    {
        this.callback = callback;
    }

    public void setTextCenter(String labelText)
    {
        centerText.setText(labelText);
    }

    @Override
    public void onClick(View v)
    {
        super.onClick(v);
        // Taps are matched by view reference. The callback is called without a null check, so it
        // must be set before either button can be tapped.
        if (v == closeView)
        {
            callback.onCloseClick();
        } else if (v == doneView)
        {
            callback.onDoneClick();
        }
    }

    /**
     * Implemented by each panel to map close to cancel or restore and done to confirm.
     */
    public interface CloseBarCallback
    {
        void onCloseClick();

        void onDoneClick();
    }
}
