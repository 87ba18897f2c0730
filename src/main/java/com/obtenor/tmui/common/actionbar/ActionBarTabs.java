/*
 * Configures a MagicIndicator tab strip through a fluent builder. The setters store styling, the
 * callback and the views, and apply() assembles a CommonNavigator from them. The navigator's
 * adapter asks the TabCallback for the page count and builds one BoldTitleView per index, styled
 * from the builder fields. It lets the callback finish each title and routes title clicks back to
 * onTabSelected. A LinePagerIndicator and a spacer divider come from the same fields, and the
 * indicator is bound to the ViewPager last. Adjust mode, divider mode, activity, indicator and
 * pager are read once inside apply(), while the adapter reads the other fields each time it builds
 * a view.
 */
package com.obtenor.tmui.common.actionbar;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.viewpager.widget.ViewPager;

import com.obtenor.tmui.common.R;

import java.lang.ref.WeakReference;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class ActionBarTabs {
    /**
     * Supplies the tab count, receives tab clicks by index, and gets each title after the builder
     * styling is applied, so anything bindTitle sets overrides the builder defaults.
     */
    public interface TabCallback {
        int getPageCount();
        void onTabSelected(int position);
        void bindTitle(SimplePagerTitleView title,int position);
    }

    /**
     * Defaults are set in the constructor. Text size, line width, line height and divider width
     * are in dp, normalColor and selectedColor are colour ints, and lineColorRes is a colour
     * resource id.
     */
    public static class Builder {
        private boolean adjustMode;
        private int normalColor;
        private int selectedColor;
        private int indicatorMode;
        private int lineColorRes;
        private int lineWidth;
        private int lineHeight;
        private int dividerWidth;
        private int dividerMode;
        private Typeface defaultTypeface;
        private Typeface selectedTypeface;
        private int textSize;
        private TabCallback callback;
        /**
         * Held through a WeakReference so the builder does not keep the activity reachable; when
         * get() returns null the indicator colour is skipped and the divider width falls back to
         * 72.
         */
        private WeakReference<Activity> activity;
        private MagicIndicator indicator;
        private ViewPager viewPager;
        public Builder()
        {
            adjustMode=true;
            normalColor=0xff878b99;
            selectedColor=0xff111111;
            defaultTypeface=Typeface.defaultFromStyle(Typeface.NORMAL);
            // A null selected typeface makes BoldTitleView leave the typeface alone on selection,
            // so a selected tab keeps whatever typeface its last deselection applied.
            selectedTypeface =null;
            textSize=14;
            indicatorMode=2;
            lineColorRes=R.color.filter_normal_text_color;
            lineWidth =16;
            lineHeight =3;
            dividerMode=LinearLayout.SHOW_DIVIDER_MIDDLE;
            dividerWidth =24;
        }
        public Builder setActivity(Activity activity)
        {
            this.activity=new WeakReference<>(activity);
            return this;
        }
        public Builder setIndicator(MagicIndicator indicator)
        {
            this.indicator=indicator;
            return this;
        }
        public Builder setViewPager(ViewPager pager)
        {
            this.viewPager=pager;
            return this;
        }
        public Builder setAdjustMode(boolean adjustMode)
        {
            this.adjustMode=adjustMode;
            return this;
        }
        public Builder setNormalColor(@ColorInt int normalColor)
        {
            this.normalColor=normalColor;
            return this;
        }
        public Builder setSelectedColor(@ColorInt int selectedColor)
        {
            this.selectedColor=selectedColor;
            return this;
        }
        public Builder setSelectedTypeface(Typeface selectedTypeface)
        {
            this.selectedTypeface=selectedTypeface;
            return this;
        }
        public Builder setDefaultTypeface(Typeface typeface)
        {
            this.defaultTypeface=typeface;
            return this;
        }
        public Builder setTextSize(int textSize)
        {
            this.textSize=textSize;
            return this;
        }
        public Builder setIndicatorMode(int indicatorMode)
        {
            this.indicatorMode=indicatorMode;
            return this;
        }
        /**
         * Takes a resource id, not a colour int; it is resolved through the activity's resources
         * each time the indicator is built.
         */
        public Builder setLineColor(@ColorRes int lineColorRes)
        {
            this.lineColorRes=lineColorRes;
            return this;
        }
        public Builder setLineWidth(int lineWidth)
        {
            this.lineWidth =lineWidth;
            return this;
        }
        public Builder setLineHeight(int lineHeight)
        {
            this.lineHeight =lineHeight;
            return this;
        }
        public Builder setCallback(TabCallback callback)
        {
            this.callback=callback;return this;
        }
        public Builder setDividerMode(int mode)
        {
            this.dividerMode=mode;return this;
        }
        public Builder setDividerWidth(int width)
        {
            this.dividerWidth =width;return this;
        }
        /**
         * Does nothing unless an activity reference and an indicator were set and the activity is
         * not finishing.
         */
        public void apply()
        {
            if (this.activity != null && !this.activity.get().isFinishing() && this.indicator != null) {
                final CommonNavigator navigator = new CommonNavigator(this.activity.get());
                navigator.setAdjustMode(adjustMode);
                navigator.setAdapter(new net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter() {
                    @Override
                    public int getCount() {
                        // With no callback the adapter reports zero tabs, so the strip has no
                        // titles.
                        return (Builder.this.callback!=null)?Builder.this.callback.getPageCount():0;
                    }

                    @Override
                    public IPagerTitleView getTitleView(Context context, int index) {
                        // A fresh title per index; the builder styling goes on first so bindTitle
                        // can override any of it.
                        BoldTitleView bt = new BoldTitleView(context);
                        // An exception from the styling or from bindTitle is printed, and the
                        // partly set up title is still returned, so the remaining tabs are still
                        // built.
                        try {


                            bt.setNormalColor(Builder.this.normalColor);
                            bt.setSelectedColor(selectedColor);
                            bt.setTextSize(TypedValue.COMPLEX_UNIT_DIP, Builder.this.textSize);
                            bt.setDefaultTypeFace(Builder.this.defaultTypeface);
                            bt.setSelectedTypeFace(Builder.this.selectedTypeface);
                            if (Builder.this.callback != null) {
                                Builder.this.callback.bindTitle(bt, index);
                            }
                            int position= index;
                            bt.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (Builder.this.callback != null) {
                                        Builder.this.callback.onTabSelected(position);
                                    }
                                }
                            });
                        }
                        catch (Exception ex){ex.printStackTrace();}
                        return bt;
                    }

                    @Override
                    public IPagerIndicator getIndicator(Context context) {
                        net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator bl = new net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator(context);
                        bl.setMode(Builder.this.indicatorMode);//缺省2
                        if (Builder.this.activity.get() != null) {
                            // Without a live activity setColors is not called at all.
                            bl.setColors(Builder.this.activity.get().getResources().getColor(Builder.this.lineColorRes));
                        }
                        // Line width and height are stored in dp and converted to pixels with
                        // dip2px for this context.
                        bl.setLineWidth(net.lucode.hackware.magicindicator.buildins.UIUtil.dip2px(context, Builder.this.lineWidth));
                        bl.setLineHeight(net.lucode.hackware.magicindicator.buildins.UIUtil.dip2px(context, Builder.this.lineHeight));//3
                        bl.setStartInterpolator(new AccelerateInterpolator());
                        bl.setEndInterpolator(new DecelerateInterpolator(2.0f));
                        return bl;
                    }
                });
                this.indicator.setNavigator(navigator);
                LinearLayout ll = navigator.getTitleContainer();
                ll.setShowDividers(this.dividerMode);//缺省LinearLayout.SHOW_DIVIDER_MIDDLE 2
                // A ColorDrawable with no colour given acts only as a spacer: LinearLayout takes
                // the divider width from getIntrinsicWidth when the drawable is set, so
                // dividerWidth in dp becomes the gap between titles. Example: dividerWidth 24
                // gives 24 dp of space between neighbouring titles.
                ll.setDividerDrawable(new ColorDrawable() {
                    @Override
                    public int getIntrinsicWidth() {
                        if (Builder.this.activity.get() != null) {
                            return net.lucode.hackware.magicindicator.buildins.UIUtil.dip2px(Builder.this.activity.get(), Builder.this.dividerWidth);
                        }
                        return 72;
                    }
                });
                // Binding forwards pager scrolling to the indicator; the click listener above
                // calls only onTabSelected, so moving the pager when a tab is tapped is left to
                // the callback.
                net.lucode.hackware.magicindicator.ViewPagerHelper.bind(this.indicator, this.viewPager);
            }
        }
    }
}
