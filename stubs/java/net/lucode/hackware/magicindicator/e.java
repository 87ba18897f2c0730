package net.lucode.hackware.magicindicator;

import androidx.viewpager.widget.ViewPager;

/**
 * Stand-in for MagicIndicator's ViewPagerHelper: a(indicator, pager) makes the indicator follow the
 * pager's selected page.
 */
public class e {

    public static void a(final MagicIndicator indicator, ViewPager viewPager) {
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                indicator.a(position);
            }
        });
        indicator.a(viewPager.getCurrentItem());
    }
}
