package com.sd.libcore.c;

import com.sd.libcore.business.FBusiness;

/**
 * Business logic of one screen under a shrunk name (see {@link FBusiness}): {@code p()} is the
 * tag, {@code a(class)} a stream proxy with it, {@code q()} the progress of its screen,
 * {@code d()} destroys.
 */
public class a_2 extends FBusiness
{
    public a_2(String tag)
    {
        super(tag);
    }

    public final String p()
    {
        return getTag();
    }

    public <T> T a(Class<T> clazz)
    {
        return getStream(clazz);
    }

    /** The progress shown on the screen with this tag: {@code c(msg)} shows, {@code s()} hides. */
    public com.sd.libcore.c.a.a q()
    {
        final com.sd.libcore.business.stream.BSProgress progress = getProgress();
        return new com.sd.libcore.c.a.a()
        {
            @Override
            public void c(String msg)
            {
                progress.bsShowProgress(msg);
            }

            @Override
            public void s()
            {
                progress.bsHideProgress();
            }
        };
    }

    public void d()
    {
        onDestroy();
    }
}
