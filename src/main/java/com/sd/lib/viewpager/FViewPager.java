package com.sd.lib.viewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import com.sd.lib.viewpager.pullcondition.SimpleIgnoredPullCondition;

import java.util.ArrayList;
import java.util.List;

/**
 * A view pager that leaves alone the drags its pull conditions refuse (such as drags starting on
 * a view that scrolls sideways itself). {@code a(condition)} adds one.
 */
public class FViewPager extends ViewPager
{
    private final List<SimpleIgnoredPullCondition> mPullConditions = new ArrayList<>();
    private boolean mIsRefused;

    public FViewPager(Context context)
    {
        super(context);
    }

    public FViewPager(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public void addPullCondition(SimpleIgnoredPullCondition condition)
    {
        if (condition != null && !mPullConditions.contains(condition))
            mPullConditions.add(condition);
    }

    public void a(SimpleIgnoredPullCondition condition)
    {
        addPullCondition(condition);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event)
    {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN)
        {
            mIsRefused = false;
            for (SimpleIgnoredPullCondition item : mPullConditions)
            {
                if (!item.canPull(event))
                {
                    mIsRefused = true;
                    break;
                }
            }
        }
        return !mIsRefused && super.onInterceptTouchEvent(event);
    }
}
