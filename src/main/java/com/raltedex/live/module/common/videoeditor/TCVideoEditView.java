/*
 * Builds a video trimming bar: a horizontal RecyclerView of frame thumbnails under a RangeSlider.
 * Scrolling the list moves a time window across the media, held in scrollTime, and the slider's
 * percent positions pick a part of that window. Both are added into segmentFrom and segmentTo, in
 * milliseconds, and reported through CutEvents.CutListener. setMediaFileInfo sets maxDuration,
 * which scales every slider percent, and setCount sets totalWidth, which scales every scroll
 * offset, so both feed every segment value.
 */
package com.raltedex.live.module.common.videoeditor;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raltedex.live.module.common.R;

import java.util.List;

public class TCVideoEditView extends RelativeLayout implements RangeSlider.RangeChangeListener {

    private String tag = TCVideoEditView.class.getSimpleName();
    private Context context;
    private RangeSlider rangeSlider;

    /**
     * Media time in milliseconds at the left edge of the scrolled strip; it is added to both
     * slider offsets to get the segment.
     */
    private long scrollTime = 0;
    /**
     * Sum of every dx scrolled so far, in pixels; it is never reset, so it tracks the absolute
     * position of the strip.
     */
    private float scrollX;

    private int totalWidth;

    private RecyclerView recyclerView;
    private BitmapAdapter adapter;

    private long mediaDuration;//视频时长
    private long maxDuration;//在视频时长和最大可编辑时长之间选一个最小的

    private int itemWidth;//布局中单个bitmap的宽度
    /**
     * Slider positions converted to milliseconds within maxDuration; segmentFrom and segmentTo are
     * those plus scrollTime.
     */
    private int rangeFrom;
    private int rangeLength;
    private long segmentFrom;
    private long segmentTo;

    private CutEvents.CutListener cutListener;

    public TCVideoEditView(Context context) {
        super(context);
        initView(context);
    }

    public TCVideoEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public TCVideoEditView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        LayoutInflater layoutInflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layoutInflater.inflate(R.layout.item_edit_view, this, true);
        rangeSlider = (RangeSlider) findViewById(R.id.range_slider);
        rangeSlider.setRangeChangeListener(this);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this.context);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addOnScrollListener(scrollListener);
        adapter = new BitmapAdapter();
        recyclerView.setAdapter(adapter);

        // setCount multiplies this pixel width by the frame count to get the strip width, which
        // assumes each thumbnail item is this wide.
        itemWidth = com.sd.lib.utils.context.FResUtil.dp2px(35.0F);

    }

    /**
     * Needs layout params already set, since it edits getLayoutParams. Example with itemWidth
     * 105px and 12 frames: totalWidth 1260, on a 1080px screen the width becomes 1080 plus the
     * 10dp margins on each side.
     */
    public void setCount(int count) {
        ViewGroup.LayoutParams params = getLayoutParams();
        totalWidth = count * itemWidth;
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        int paddingMargin = com.sd.lib.utils.context.FResUtil.dp2px(10.0F) * 2; //加上左右两侧空出的宽度
        params.width = paddingMargin + (totalWidth > screenWidth ? screenWidth : totalWidth);
        setLayoutParams(params);
    }

    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            switch (newState) {
                case RecyclerView.SCROLL_STATE_IDLE:
                    updateSegment();
                    break;
                case RecyclerView.SCROLL_STATE_DRAGGING:
                    if (cutListener != null) cutListener.onScrollDragging();
                    break;
            }
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            //累加滑动的距离
            scrollX += dx;
            //滑动的距离  除去  总的距离    =  百分比    * 媒体长度(0到总时长)  = 滑动的时间
            float percent = scrollX / totalWidth;

            // Once the right edge of the strip is reached, scrollTime is pinned to mediaDuration
            // minus maxDuration so the window ends exactly at the end of the media.
            if (scrollX + TCVideoEditView.this.recyclerView.getWidth() >= totalWidth) {
                scrollTime = mediaDuration - maxDuration;
            } else {
                // Example: scrollX 500 of totalWidth 2000 with mediaDuration 60000 gives 0.25 ×
                // 60000 = 15000 ms.
                scrollTime = (int) (percent * mediaDuration);
            }
        }
    };

    public void setCutChangeListener(CutEvents.CutListener listener) {
        cutListener = listener;
    }

    public void setMediaFileInfo(long mediaDuration) {
        this.mediaDuration = mediaDuration;
        // getDuration is in seconds, so multiplying by 1000 makes it comparable with mediaDuration
        // in milliseconds.
        long videoDuration = MediaInfo.INFO.getDuration() * 1000; //转成毫秒
        maxDuration = Math.min(this.mediaDuration, videoDuration); //在视频时长和最大可编辑时长之间选一个最小的
        rangeSlider.setMaxDuration(maxDuration);
        // The slider starts out covering the whole window, so the segment is reset to
        // 0..maxDuration.
        rangeFrom = 0;
        rangeLength = (int) this.maxDuration;
        segmentFrom = 0;
        segmentTo = this.maxDuration;

        if ((segmentTo) > EditLimit.LIMIT.getMaxDuration()) { //当前选中时长大于最大可编辑时长
            segmentTo = EditLimit.LIMIT.getMaxDuration(); //当前选中时长  重置成  最大可编辑时长
            // The slider reset is posted so it runs on the UI thread after the current pass rather
            // than inside this call.
            rangeSlider.post(new Runnable() {
                @Override
                public void run() {
                    rangeSlider.resetRangePos();
                }
            });
        }
    }

    public void addBitmaps(List<Bitmap> list) {
        adapter.getDataHolder().a(list);
    }

    public void addBitmap(Bitmap bitmap) {
        adapter.getDataHolder().a(bitmap);
    }

    @Override
    public void onDragStart(int thumbIndex) {
        // A slider drag is reported the same way as a list drag, so listeners get one signal for
        // both.
        if (cutListener != null) cutListener.onScrollDragging();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Clears the thumbnail list held by the adapter's data holder once the view leaves the
        // window.
        List<Bitmap> list = adapter.getDataHolder().b();
        if (list != null && list.size() > 0) list.clear();
    }

    @Override
    public void onRangeChanging(int thumbIndex, int from, int length) {
        // from and length are percentages of maxDuration. Example: maxDuration 30000, from 20,
        // length 50 gives rangeFrom 6000 and rangeLength 15000; with scrollTime 15000 the segment
        // is 21000..30000.
        rangeFrom = (int) (maxDuration * from / 100);
        rangeLength = (int) (maxDuration * length / 100);
        updateSegment();
    }

    @Override
    public void onRangeChanged(int thumbIndex, int from, int length) {
        // Same conversion as onRangeChanging, but this result is reported as the final change
        // through onSegmentChanged.
        rangeFrom = (int) (maxDuration * from / 100);
        rangeLength = (int) (maxDuration * length / 100);
        segmentFrom = scrollTime + rangeFrom;
        segmentTo = scrollTime + rangeLength;

        if (cutListener != null)
            cutListener.onSegmentChanged((int) segmentFrom, (int) segmentTo, 0);
    }

    /**
     * Called both while the slider moves and when scrolling stops; it reports through
     * onSegmentScrolled, not onSegmentChanged.
     */
    private void updateSegment() {
        segmentFrom = scrollTime + rangeFrom;
        segmentTo = scrollTime + rangeLength;
        if (cutListener != null)
            cutListener.onSegmentScrolled((int) segmentFrom, (int) segmentTo, 0);
    }

    public int getSegmentFrom() {
        return (int) segmentFrom;
    }

    public int getSegmentTo() {
        return (int) segmentTo;
    }
}
