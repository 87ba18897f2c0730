/*
 * Guide pager built from the image references passed in EXTRA_ARRAY: one full-size ImageView page
 * per entry, plus a matching row of indicator dots. The selected page's dot is the disabled one;
 * page swipes, via onPageSelected, and dot taps, via onClick, both go through selectIndicator to
 * keep currentIndex and that dot in sync. A touch listener on the pager starts home when the user
 * drags left more than 100 px while on the last page, at most once per gesture. Nothing is built
 * when the extra is missing or empty.
 */
package com.raltedex.module_init.activity;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.raltedex.live.R;
import com.raltedex.live.module.common.activity.CommonActivity;
import com.raltedex.live.module.common.image.ImageOptions;
import com.raltedex.module_init.adapter.AdvPagerAdapter;
import com.raltedex.module_init.business.InitBusiness;

import java.util.ArrayList;

/**
 * 引导页
 */
public class InitAdvListActivity extends CommonActivity implements
        ViewPager.OnPageChangeListener, View.OnClickListener, View.OnTouchListener {
    /**
     * Each string is loaded as a URL if it contains "http", otherwise looked up as a drawable
     * resource name.
     */
    public static final String EXTRA_ARRAY = "extra_array";

    private ViewPager viewPager;
    private LinearLayout indicatorLayout;

    private AdvPagerAdapter adapter;
    /**
     * Pages are added after this list is handed to AdvPagerAdapter but before the adapter is set
     * on the pager.
     */
    private ArrayList<View> views;

    /**
     * Index of the selected page; the dot at this index is the disabled one.
     */
    private int currentIndex;
    private ImageView[] indicators;

    /**
     * X position at ACTION_DOWN, used to measure how far a drag has gone left.
     */
    private int downX;
    /**
     * Reset on each ACTION_DOWN so that the many ACTION_MOVE events of one drag call gotoMain only
     * once.
     */
    private boolean homeStartedInGesture;

    private ArrayList<String> imageUrls;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setFullScreen(true);
        setContentView(R.layout.act_init_adv_list);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        indicatorLayout = (LinearLayout) findViewById(R.id.ll);
        init();
    }

    private void init() {
        com.sd.lib.cache.FCache.disk()
                .cacheBoolean()
                .a("is_first_open_app", false);
        loadExtras();
        initAdapter();
        addPages();
    }

    /**
     * 读取extra的内容到成员变量
     */
    private void loadExtras() {
        imageUrls = getIntent().getStringArrayListExtra(EXTRA_ARRAY);
    }

    private void initAdapter() {
        views = new ArrayList<>();
        adapter = new AdvPagerAdapter(views);
    }

    private void addPages() {
        // With a null or empty list the pager gets no adapter, listeners or dots.
        if (imageUrls != null && imageUrls.size() > 0) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT);
            for (int i = 0; i < imageUrls.size(); i++) {
                ImageView iv = new ImageView(InitAdvListActivity.this);
                iv.setScaleType(ImageView.ScaleType.FIT_XY);
                iv.setLayoutParams(layoutParams);

                String imgUrl = imageUrls.get(i);

                if (imgUrl.contains("http")) {
                    com.bumptech.glide.Glide.with(com.sd.lib.context.FContext.get())
                            .load(imgUrl)
                            .apply(new ImageOptions())
                            .into(iv);
                } else {
                    int resUrl = com.sd.lib.utils.context.FResUtil.getIdentifierForDrawable(imgUrl);
                    com.bumptech.glide.Glide.with(com.sd.lib.context.FContext.get())
                            .load(resUrl)
                            .apply(new ImageOptions())
                            .into(iv);
                }
                views.add(iv);
            }

            // The adapter is set only after every page has been added to views.
            viewPager.setAdapter(adapter);
            viewPager.setOnPageChangeListener(this);
            viewPager.setOnTouchListener(this);

            addIndicators();
        }
    }


    /**
     * 添加指示器
     */
    private void addIndicators() {
        // Sized from imageUrls, which addPages has already checked is non-empty, so index 0 exists
        // below.
        indicators = new ImageView[imageUrls.size()];
        ImageView tagView;
        for (int i = 0; i < imageUrls.size(); i++) {
            tagView = (ImageView) getLayoutInflater().inflate(
                    R.layout.item_iv_act_init_adv_list, null);
            indicators[i] = tagView;
            indicators[i].setEnabled(true);
            indicators[i].setOnClickListener(this);
            // The tag holds the dot's index and is read back in onClick.
            indicators[i].setTag(i);
            indicatorLayout.addView(indicators[i]);
        }
        currentIndex = 0;
        // Disabling dot 0 marks the first page as selected before any page event arrives.
        indicators[currentIndex].setEnabled(false);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset,
                               int positionOffsetPixels) {
        //ignore
    }

    @Override
    public void onPageSelected(int position) {
        selectIndicator(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        //ignore
    }

    @Override
    public void onClick(View v) {
        // Only the dots register this listener, so the tag is always the Integer set in
        // addIndicators.
        int position = (Integer) v.getTag();
        setPage(position);
        // If the pager has already reported the change through onPageSelected, this call finds the
        // index unchanged and returns.
        selectIndicator(position);
    }

    /**
     * 使ViewPager滑到对应位置
     */
    private void setPage(int position) {
        if (position < 0 || position >= imageUrls.size()) {
            return;
        }
        viewPager.setCurrentItem(position);
    }

    /**
     * 选择对应的指示器
     */
    private void selectIndicator(int currentIndex) {
        // Ignores indices outside the page range, for example 5 when there are 3 images.
        if (currentIndex < 0 || currentIndex > imageUrls.size() - 1) {
            return;
        }
        // Without this return, an unchanged index would disable and then re-enable the same dot,
        // leaving no dot marked.
        if (this.currentIndex == currentIndex) {
            return;
        }
        // The new dot is disabled before the old one is enabled, and only then is currentIndex
        // updated, because the old index is still needed on the next line.
        indicators[currentIndex].setEnabled(false);
        indicators[this.currentIndex].setEnabled(true);
        this.currentIndex = currentIndex;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = (int) event.getX();
                homeStartedInGesture = false;
                break;
            case MotionEvent.ACTION_UP:
                break;
            case MotionEvent.ACTION_MOVE:
                // Example: down at x 600 and a move to x 480 gives 120 > 100, so home starts if
                // the last page is showing.
                if (!homeStartedInGesture && downX - event.getX() > 100 && currentIndex == views.size() - 1) {
                    homeStartedInGesture = true;
                    gotoMain();
                }
        }
        // Returning false lets the ViewPager still handle the touch and scroll normally.
        return false;
    }

    private void gotoMain() {
        InitBusiness.startHome(this);
    }
}
