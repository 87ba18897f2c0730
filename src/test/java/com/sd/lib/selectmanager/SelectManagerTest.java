package com.sd.lib.selectmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.sd.lib.adapter.RecyclerAdapter;
import com.sd.lib.adapter.d.FAdapterDataSelectManager;
import com.sd.lib.adapter.viewholder.RecyclerViewHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** Single and multiple selection, over plain items, item views and an adapter's data. */
@RunWith(RobolectricTestRunner.class)
public class SelectManagerTest
{
    private static List<String> record(SelectManager<String> manager)
    {
        final List<String> events = new ArrayList<>();
        manager.a(new SelectManager.a<String>()
        {
            @Override
            public void a(boolean selected, String item)
            {
                events.add((selected ? "+" : "-") + item);
            }
        });
        return events;
    }

    @Test
    public void singleModesMoveTheSelectionAndOnlyPlainSingleLetsItGo()
    {
        SimpleSelectManager<String> manager = new SimpleSelectManager<>();
        manager.a(new String[]{"a", "b", "c"});
        List<String> events = record(manager);

        // the default mode keeps one item selected
        manager.b("a");
        manager.b("b");
        manager.b("b");
        manager.a("b", false);
        assertEquals(List.of("+a", "-a", "+b"), events);
        assertEquals("b", manager.d());
        assertEquals(1, manager.b());

        manager.a(SelectManager.Mode.SINGLE);
        events.clear();
        manager.a(2);
        manager.a(2);
        assertEquals(List.of("+c", "-c"), events);
        assertNull(manager.d());
        assertEquals(-1, manager.b());

        // items that are not the manager's are ignored
        manager.a("z", true);
        assertFalse(manager.a("z"));
    }

    @Test
    public void multiModesSelectIndependentlyAndMustOneKeepsTheLast()
    {
        SimpleSelectManager<String> manager = new SimpleSelectManager<>();
        manager.a(SelectManager.Mode.MULTI);
        manager.b(List.of("a", "b", "c"));
        manager.b("c");
        manager.b("a");
        assertEquals(List.of("a", "c"), manager.e());
        manager.b("c");
        assertEquals(List.of("a"), manager.e());
        manager.b("a");
        assertTrue(manager.e().isEmpty());

        manager.a(SelectManager.Mode.MULTI_MUST_ONE_SELECTED);
        manager.a(0, true);
        manager.a(1, true);
        manager.a(0, false);
        manager.a(1, false);
        assertEquals(List.of("b"), manager.e());
        manager.g();
        assertTrue(manager.e().isEmpty());
    }

    @Test
    public void aClickOnAnItemViewSelectsItAndMarksTheView()
    {
        View first = new View(RuntimeEnvironment.getApplication());
        View second = new View(RuntimeEnvironment.getApplication());
        SimpleSelectManager<View> manager = new SimpleSelectManager<>();
        manager.setItems(first, second);

        second.performClick();
        assertTrue(second.isSelected());
        first.performClick();
        assertTrue(first.isSelected());
        assertFalse(second.isSelected());
        assertEquals(0, manager.getSelectedIndex());
    }

    @Test
    public void anAdapterSelectionFollowsTheAdapterData()
    {
        RecyclerAdapter<String> adapter = new RecyclerAdapter<String>()
        {
            @Override
            public RecyclerViewHolder<String> onCreateHolder(android.view.ViewGroup parent, int viewType)
            {
                return new RecyclerViewHolder<>(new View(parent.getContext()));
            }
        };
        final List<String> joined = new ArrayList<>();
        FAdapterDataSelectManager<String> manager = new FAdapterDataSelectManager<>(adapter);
        manager.a(new SelectManager.b<String>()
        {
            @Override
            public void a(String item)
            {
                joined.add(item);
            }
        });
        adapter.getDataHolder().setData(List.of("x", "y"));
        manager.a(SelectManager.Mode.MULTI);
        manager.a(0, true);
        manager.a(1, true);

        adapter.getDataHolder().removeData("x");
        assertEquals(List.of("y"), manager.e());
        assertEquals(0, manager.b());
        assertEquals(List.of("x", "y", "y"), joined);
    }
}
