/*
 * Screen for picking media for a short video: a two-tab indicator over a pager holding a video
 * list and a select view, plus close and finish buttons. Selections arrive as PublishSelectEvent
 * lists. A list of at least MIN_COUNT files is stored and shows the finish button with a count
 * label, while a shorter or null list hides the button and clears the stored list. Changing page
 * checks the button again against the stored list. Finish hands that list to SmvPicCutterActivity,
 * and close finishes the host activity.
 */
package com.raltedex.live.module.smv.publish.appview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.raltedex.live.module.smv.R;
import com.raltedex.live.module.smv.publish.act.SmvPicCutterActivity;
import com.raltedex.live.module.smv.publish.event.PublishSelectEvent;
import com.raltedex.live.module.smv.publish.model.SmvVideoFileInfoModel;
import com.raltedex.live.module.smv.publish.widget.MusicClassifiedItemView;
import com.sd.lib.adapter.FPagerAdapter;
import com.sd.lib.indicator.b.FIndicatorItem;
import com.sd.lib.indicator.view.PagerIndicator;
import com.sd.lib.utils.FCollectionUtil;
import com.sd.lib.viewpager.FViewPager;

import java.util.ArrayList;
import java.util.List;

public class SmvSelectUpAppView extends com.sd.libcore.view.FAppView {

    /**
     * 最小选择图片数量
     */
    public static final int MIN_COUNT = 3;

    private View closeView;
    private View finishView;
    private TextView selectUpTextView;

    private SmvVideoSelectView picAppView;
    private SmvVideoListView videoAppView;
    private SelectUpGifAppView gifAppView;

    private PagerIndicator pagerIndicator;
    private FViewPager viewPager;

    /**
     * Either null or the last list of at least MIN_COUNT files; read when the page changes and
     * handed to the cutter on finish.
     */
    private List<SmvVideoFileInfoModel> selectedVideos;

    public SmvSelectUpAppView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setContentView(R.layout.smv_appview_select_up_content);

        findViews();
        bindListeners();
        // Runs after bindListeners, so the page listener is attached before the adapter is set.
        setupPages();
    }

    private void findViews() {
        closeView = findViewById(R.id.ll_select_up_close);
        finishView = findViewById(R.id.ll_select_up_finish);
        selectUpTextView = (TextView) findViewById(R.id.tv_select_up_text);

        pagerIndicator = (PagerIndicator) findViewById(R.id.view_pager_indicator);
        viewPager = (FViewPager) findViewById(R.id.vpg_content);

        // Hidden at start. Only a large enough selection shows it.
        finishView.setVisibility(GONE);
    }

    private void bindListeners() {
        closeView.setOnClickListener(this);
        finishView.setOnClickListener(this);
        // pageChangeListener and tabClickListener are field initializers, which run before the
        // constructor body, so both are non-null here.
        viewPager.addOnPageChangeListener(pageChangeListener);
    }

    private void setupPages() {
        final List<String> titles = new ArrayList<>();
        titles.add(getContext().getString(R.string.sm_select_up_content_text_3));
        titles.add(getContext().getString(R.string.sm_select_up_content_text_4));

        com.sd.lib.indicator.a.FIndicatorAdapter adapter = new com.sd.lib.indicator.a.FIndicatorAdapter() {
            @Override
            protected FIndicatorItem onCreateIndicatorItem(int index, ViewGroup parent) {
                MusicClassifiedItemView itemView = new MusicClassifiedItemView(SmvSelectUpAppView.this.getActivity());
                // The width from FResUtil.getScreenWidth() is split evenly among the titles, so with two titles each
                // tab gets half.
                itemView.setLayoutParamsWidth(com.sd.lib.utils.context.FResUtil.getScreenWidth() / titles.size());
                itemView.setData(FCollectionUtil.get(titles, index));
                // The index goes into the tag so that the shared tabClickListener can read back
                // which page to show.
                itemView.setTag(index);
                itemView.setOnClickListener(tabClickListener);
                return itemView;
            }
        };
        pagerIndicator.setViewPager(viewPager);
        pagerIndicator.setAdapter(adapter);

        pagerAdapter.getDataHolder().a(titles);
        // A limit equal to the page count, 2 here, means neither page is destroyed while the other
        // is shown.
        viewPager.setOffscreenPageLimit(titles.size());
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(0);
    }

    private OnClickListener tabClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // Reads back the index stored as the tag when the tab was created; only tabs from the
            // indicator adapter use this listener.
            int index = (int) v.getTag();
            viewPager.setCurrentItem(index);
        }
    };

    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Visibility here depends on the page and the stored selection. The next selection
            // event can change it again.
            if (position == 0) {
                finishView.setVisibility(GONE);
            } else if (position == 1) {
                // The stored list is either null or at least MIN_COUNT long, because shorter lists
                // are never kept. In practice this check separates 'no selection' from a valid
                // one, such as 3 files.
                finishView.setVisibility(selectedVideos != null && selectedVideos.size() >= MIN_COUNT
                        ? VISIBLE : GONE);
            } else {
                finishView.setVisibility(GONE);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    private FPagerAdapter<String> pagerAdapter = new FPagerAdapter<String>(getActivity()) {
        @Override
        public View getView(ViewGroup parent, int position) {
            // Position 0 maps to the video list, 1 to the select view and any other position to
            // the GIF view. The getters build each view once and return that same instance on
            // later calls.
            if (position == 0) {
                return getSmvSelectUpVideoAppView();
            } else if (position == 1) {
                return getSmvSelectUpPicAppView();
            }
            return getSmvSelectUpGifAppView();
        }
    };

    /**
     * 视频列表
     */
    private SmvVideoListView getSmvSelectUpVideoAppView() {
        if (videoAppView == null) {
            videoAppView = new SmvVideoListView(getContext(), null);
        }
        return videoAppView;
    }

    /**
     * 图片列表
     */
    private SmvVideoSelectView getSmvSelectUpPicAppView() {
        if (picAppView == null) {
            picAppView = new SmvVideoSelectView(getContext(), null);
        }
        return picAppView;
    }

    /**
     * GIF列表
     */
    private SelectUpGifAppView getSmvSelectUpGifAppView() {
        if (gifAppView == null) {
            gifAppView = new SelectUpGifAppView(getContext(), null);
        }
        return gifAppView;
    }

    private com.sd.lib.eventbus.FEventObserver<PublishSelectEvent> uploadListener
            = new com.sd.lib.eventbus.FEventObserver<PublishSelectEvent>() {
        @Override
        public void onEvent(PublishSelectEvent actModel) {
            this.updateSelectedVideos(actModel.files);
        }

        /**
         * 监听是否开放下一步的按钮
         */
        private void updateSelectedVideos(List<SmvVideoFileInfoModel> selected) {
            // With null or fewer than MIN_COUNT (3) files, the button is hidden and the previously
            // stored selection is cleared.
            if (selected == null || selected.size() < MIN_COUNT) {
                finishView.setVisibility(GONE);
                selectedVideos = null;
                return;
            }
            finishView.setVisibility(VISIBLE);
            if (selected.size() == 1) {
                selectUpTextView.setText(getContext().getString(R.string.sm_select_up_content_text_6));
            } else {
                // For 5 files the label is the text_2 string followed by "(5)".
                StringBuilder sb = new StringBuilder();
                sb.append(getContext().getString(R.string.sm_select_up_content_text_2)).append("(")
                        .append(selected.size()).append(")");
                String showString = sb.toString();
                selectUpTextView.setText(showString);
            }
            // Keeps the event's own list object, not a copy.
            selectedVideos = selected;
        }
    }.setLifecycle(this);

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v == closeView) {
            onClose();
        } else if (v == finishView) {
            onFinished();
        }
    }

    private void onFinished() {
        // Whenever the button is visible, the stored list holds at least MIN_COUNT files, because
        // both the page check and the event handler show it only in that case.
        SmvPicCutterActivity.start(getActivity(), selectedVideos);
    }

    private void onClose() {
        // Closes the whole host activity, not just this view.
        getActivity().finish();
    }


}
