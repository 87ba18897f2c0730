package com.sd.libcore.business;

import android.app.Activity;

import com.sd.lib.stream.FStream;
import com.sd.libcore.activity.FStreamActivity;
import com.sd.libcore.business.stream.BSProgress;
import com.sd.libcore.utils.FActivityStack;

/**
 * Business logic of one screen, named by the screen's stream tag: it reaches the screen's
 * views through stream proxies with that tag ({@link #getStream}) and shows progress on the
 * activity of that tag ({@link #getProgress}).
 */
public class FBusiness
{
    private final String mTag;
    private boolean mIsDestroyed;

    public FBusiness(String tag)
    {
        mTag = tag;
    }

    public final String getTag()
    {
        return mTag;
    }

    /** A proxy of the stream interface that reaches the implementations with this tag. */
    public <T> T getStream(Class<T> clazz)
    {
        return new FStream.ProxyBuilder().setTag(mTag).build(clazz);
    }

    /** Progress shown by the activity with this stream tag (nothing when there is none). */
    public BSProgress getProgress()
    {
        return new BSProgress()
        {
            @Override
            public void bsShowProgress(String msg)
            {
                final Activity activity = findActivity();
                if (activity instanceof BSProgress)
                    ((BSProgress) activity).bsShowProgress(msg);
                else if (activity instanceof FStreamActivity)
                    ((FStreamActivity) activity).showProgressDialog(msg);
            }

            @Override
            public void bsHideProgress()
            {
                final Activity activity = findActivity();
                if (activity instanceof BSProgress)
                    ((BSProgress) activity).bsHideProgress();
                else if (activity instanceof FStreamActivity)
                    ((FStreamActivity) activity).dismissProgressDialog();
            }
        };
    }

    /** The activity whose stream tag is this business's tag, or null. */
    protected final Activity findActivity()
    {
        for (Activity item : FActivityStack.getInstance().getActivities())
        {
            if (item instanceof FStreamActivity && ((FStreamActivity) item).getStreamTag().equals(mTag))
                return item;
        }
        return null;
    }

    public void onDestroy()
    {
        mIsDestroyed = true;
    }

    public final boolean isDestroyed()
    {
        return mIsDestroyed;
    }
}
