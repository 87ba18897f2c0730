package com.raltedex.live.appview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The live room chat dialog's other name for ChatContactsView.
 */
public class LiveChatContactsView extends ChatContactsView
{
    public LiveChatContactsView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }
}
