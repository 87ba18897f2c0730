package com.sd.libcore.business;

/**
 * Business logic of one screen under another name (see {@link FBusiness}): getCallback is
 * getStream, getProgressView the screen's progress.
 */
public class BaseBusiness extends FBusiness
{
    public interface ProgressView
    {
        void showProgress(String msg);

        void hideProgress();
    }

    public BaseBusiness(String tag)
    {
        super(tag);
    }

    public final String getStreamTag()
    {
        return getTag();
    }

    public <T> T getCallback(Class<T> clazz)
    {
        return getStream(clazz);
    }

    public ProgressView getProgressView()
    {
        return new ProgressView()
        {
            @Override
            public void showProgress(String msg)
            {
                getProgress().bsShowProgress(msg);
            }

            @Override
            public void hideProgress()
            {
                getProgress().bsHideProgress();
            }
        };
    }
}
