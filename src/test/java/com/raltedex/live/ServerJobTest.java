package com.raltedex.live;

import com.raltedex.live.module.LiveServer;
import com.raltedex.live.module.http.HttpInitializer;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

/** The set-up that the live-core jobs which call the server share: the server played here. */
public abstract class ServerJobTest
{
    protected LiveServer live;

    @Before
    public void setUp() throws Exception
    {
        live = new LiveServer().install();
        HttpInitializer.init(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() throws Exception
    {
        live.shutdown();
    }
}
