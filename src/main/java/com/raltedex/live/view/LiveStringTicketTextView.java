/*
 * A FReplaceStringTextView whose replacement string comes from getReplaceString, here
 * LiveModuleHelper.getTicketName(). All three constructors forward to the base class unchanged, so
 * the view can be created in code or inflated from XML.
 */
package com.raltedex.live.view;

import android.content.Context;
import android.util.AttributeSet;

import com.raltedex.live.helper.LiveModuleHelper;
import com.sd.lib.views.FReplaceStringTextView;

public class LiveStringTicketTextView extends FReplaceStringTextView
{
    public LiveStringTicketTextView(Context context)
    {
        super(context);
    }

    public LiveStringTicketTextView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public LiveStringTicketTextView(Context context, AttributeSet attrs,
                                    int defStyle)
    {
        super(context, attrs, defStyle);
    }

    @Override
    protected String getReplaceString()
    {
        return LiveModuleHelper.getTicketName();
    }
}
