package com.sd.lib.indicator.view;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The indicator's selected item follows the pager's page, a tap on an item shows its page, and a page count change rebuilds the items. */
@RunWith(RobolectricTestRunner.class)
public class PagerIndicatorTest
{
    private static class Item extends View implements com.sd.lib.indicator.b.FIndicatorItem
    {
        boolean selected;

        Item(Activity activity)
        {
            super(activity);
        }

        @Override
        public void b(boolean selected)
        {
            this.selected = selected;
        }

        @Override
        public void a(float percent, boolean leftToRight, boolean isEnter)
        {
        }

        @Override
        public com.sd.lib.indicator.c.ItemBounds getPositionData()
        {
            return null;
        }
    }

    private int pages = 3;

    private String selection(PagerIndicator indicator)
    {
        final StringBuilder sb = new StringBuilder();
        for (int i = 0; i < indicator.getItemCount(); i++)
            sb.append(((Item) indicator.a(i)).selected ? 'x' : '-');
        return sb.toString();
    }

    @Test
    public void theSelectedItemFollowsThePager()
    {
        final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final ViewPager pager = new ViewPager(activity);
        final PagerAdapter pagerAdapter = new PagerAdapter()
        {
            @Override
            public int getCount()
            {
                return pages;
            }

            @Override
            public boolean isViewFromObject(View view, Object object)
            {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position)
            {
                final View view = new View(container.getContext());
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object)
            {
                container.removeView((View) object);
            }
        };
        pager.setAdapter(pagerAdapter);
        final PagerIndicator indicator = new PagerIndicator(activity);
        indicator.setAdapter(new com.sd.lib.indicator.a.FIndicatorAdapter()
        {
            @Override
            protected com.sd.lib.indicator.b.FIndicatorItem onCreateIndicatorItem(int position, ViewGroup parent)
            {
                return new Item(activity);
            }
        });
        indicator.setViewPager(pager);
        assertEquals("x--", selection(indicator));

        pager.setCurrentItem(2);
        assertEquals("--x", selection(indicator));

        ((View) indicator.a(1)).performClick();
        assertEquals(1, pager.getCurrentItem());
        assertEquals("-x-", selection(indicator));

        pages = 4;
        pagerAdapter.notifyDataSetChanged();
        assertEquals("-x--", selection(indicator));
    }
}
