/*
 * Base for the ranking views that only stores and returns the rankingType string; nothing here
 * acts on it.
 */
package com.raltedex.live.appview.ranking;

import android.content.Context;
import android.util.AttributeSet;

import com.raltedex.module_common.b.LegacyView;

public class RankingBaseView extends LegacyView
{

    /**
     * Null until setRankingType is called.
     */
    protected String rankingType;

    public RankingBaseView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public String getRankingType()
    {
        return rankingType;
    }

    public void setRankingType(String type)
    {
        rankingType = type;
    }
}
