package com.sd.lib.stream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/** A call on a stream proxy reaches the implementations registered for its interface and tag. */
@RunWith(RobolectricTestRunner.class)
public class FStreamDispatchTest
{
    interface Greeter extends FStream
    {
        String greet(String name);

        boolean isReady();
    }

    /** The same kind of interface under the shrunk marker, as the app's stream interfaces use. */
    interface Counter extends com.sd.lib.stream.FStream
    {
        int count();
    }

    static class GreeterImpl implements Greeter, Counter
    {
        final String prefix;
        final Object tag;
        final List<String> calls = new ArrayList<>();

        GreeterImpl(String prefix, Object tag)
        {
            this.prefix = prefix;
            this.tag = tag;
        }

        @Override
        public String greet(String name)
        {
            calls.add(name);
            return prefix == null ? null : prefix + name;
        }

        @Override
        public boolean isReady()
        {
            return true;
        }

        @Override
        public int count()
        {
            return calls.size();
        }

        /** One raw-typed method serves both marker interfaces. */
        @Override
        public Object getTagForStream(Class clazz)
        {
            return tag;
        }
    }

    private final List<Object> registered = new ArrayList<>();

    private GreeterImpl register(String prefix, Object tag)
    {
        GreeterImpl impl = new GreeterImpl(prefix, tag);
        FStreamManager.getInstance().register(impl);
        registered.add(impl);
        return impl;
    }

    @After
    public void tearDown()
    {
        for (Object item : registered)
            FStreamManager.getInstance().unbindStream(item);
    }

    @Test
    public void withNothingRegisteredTheProxyAnswersDefaults()
    {
        Greeter greeter = new FStream.ProxyBuilder().build(Greeter.class);
        assertNull(greeter.greet("a"));
        assertFalse(greeter.isReady());
        assertEquals(0, new com.sd.lib.stream.FStream.ProxyBuilder().build(Counter.class).count());
    }

    @Test
    public void everyImplementationIsCalledInOrderAndTheLastNonNullResultWins()
    {
        GreeterImpl first = register("1:", null);
        GreeterImpl second = register("2:", null);
        GreeterImpl third = register(null, null);

        assertEquals("2:x", new FStream.ProxyBuilder().build(Greeter.class).greet("x"));
        assertEquals(List.of("x"), first.calls);
        assertEquals(List.of("x"), second.calls);
        assertEquals(List.of("x"), third.calls);
        assertTrue(new FStream.ProxyBuilder().build(Greeter.class).isReady());

        FStreamManager.getInstance().unregister(second);
        assertEquals("1:y", new FStream.ProxyBuilder().build(Greeter.class).greet("y"));
        assertEquals(List.of("x"), second.calls);
    }

    @Test
    public void aTaggedProxyReachesOnlyTheImplementationsWithThatTag()
    {
        GreeterImpl untagged = register("u:", null);
        GreeterImpl room = register("r:", "room");

        assertEquals("r:x", new FStream.ProxyBuilder().setTag("room").build(Greeter.class).greet("x"));
        assertEquals("u:y", new com.sd.lib.stream.FStream.ProxyBuilder().build(Greeter.class).greet("y"));
        assertEquals(List.of("y"), untagged.calls);
        assertEquals(List.of("x"), room.calls);
        // the shrunk-name proxy and registry reach the same registrations
        assertEquals(1, new com.sd.lib.stream.FStream.ProxyBuilder().setTag("room").build(Counter.class).count());
    }

    @Test
    public void aStreamBoundToAnActivityIsDroppedWhenItIsDestroyed()
    {
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        GreeterImpl impl = new GreeterImpl("a:", null);
        registered.add(impl);
        com.sd.lib.e.FStreamRegistry.getInstance().bindStream(impl, controller.get());

        assertEquals("a:x", new FStream.ProxyBuilder().build(Greeter.class).greet("x"));
        controller.destroy();
        assertNull(new FStream.ProxyBuilder().build(Greeter.class).greet("y"));
    }
}
