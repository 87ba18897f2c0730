package com.raltedex.module_live.appview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.raltedex.live.appview.ranking.ContActBaseView;
import com.raltedex.live.appview.ranking.ContActFirstView;
import com.raltedex.live.appview.ranking.ContActSecondView;

/**
 * A contribution ranking: of who gave the user most, or, in a room (roomId above 0), of who gave
 * most in the user's room.
 */
public class RoomContributionView extends FrameLayout
{
    public RoomContributionView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public void setUserInfo(String userId, int roomId)
    {
        removeAllViews();
        final ContActBaseView list = roomId > 0 ? new ContActSecondView(getContext(), null) : new ContActFirstView(getContext(), null);
        addView(list, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        list.setUser_id(userId);
    }
}
