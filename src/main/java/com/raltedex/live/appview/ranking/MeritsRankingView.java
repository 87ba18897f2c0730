package com.raltedex.live.appview.ranking;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The merits ranking (who got most) of all time.
 */
public class MeritsRankingView extends RankingItemView
{
    public MeritsRankingView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setRankName("all");
        requestData(false);
    }

    @Override
    protected String getRankKind()
    {
        return "merits";
    }
}
