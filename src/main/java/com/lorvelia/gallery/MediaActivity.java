package com.lorvelia.gallery;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.lorvelia.gallery.adapter.MediaAdapter;
import com.lorvelia.gallery.loader.glide.GlideImageLoader;
import com.lorvelia.supreme.sdk.video.record.model.RecordResult;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.Arrays;
import java.util.List;

/**
 * The picker's host: the album grid, the camera and the video recorder as pages under tabs.
 * GalleryBuilder, GalleryHelper and TGalleryHelper start it; the grid hands the picked items to
 * the selection handler that GalleryBuilder set.
 */
public class MediaActivity extends AppCompatActivity {

    /** The tabs in page order. The last one is the video recorder, which shows the same tabs. */
    public static final List<TabTitle> tabTitles = Arrays.asList(new TabTitle("相册"), new TabTitle("拍照"), new TabTitle("拍视频"));

    private GalleryFragment galleryFragment;
    private ViewPager viewPager;
    private LinearLayout tabBar;

    /** Opens the picker that GalleryBuilder set up. */
    public static void start(Activity activity, int requestCode) {
        // the album loaders read which media to list from MediaDataHelper
        MediaDataHelper.getInstance().isOnlyShowImage = GalleryConfig2.getInstance().firstLaunch;
        MediaDataHelper.getInstance().isOnlyShowVideo = GalleryConfig2.getInstance().originalSize;
        startActivity(activity, requestCode);
    }

    /** Opens the picker that GalleryHelper or TGalleryHelper set up. */
    public static void startActivity(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, MediaActivity.class), requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gallery_activity_media);
        GalleryConfig2.getInstance().setContext(this);
        MediaDataHelper.getInstance().setContext(this);
        if (GalleryConfig2.getInstance().imageEngine == null) {
            GalleryConfig2.getInstance().imageEngine = new GlideImageLoader();
        }
        galleryFragment = GalleryFragment.newInstance(0);
        List<Fragment> pages = Arrays.<Fragment>asList(galleryFragment, new CameraFragment(), new FakerFragment());
        viewPager = findViewById(R.id.view_pager);
        viewPager.setAdapter(new MediaAdapter(getSupportFragmentManager(), pages));
        tabBar = findViewById(R.id.tab_bar);
        for (int i = 0; i < tabTitles.size(); i++) {
            final int index = i;
            TextView tab = new TextView(this);
            tab.setText(tabTitles.get(i).getText());
            tab.setGravity(Gravity.CENTER);
            tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem(index);
                }
            });
            tabBar.addView(tab, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                markTab(position);
            }
        });
        markTab(0);
        EventBus.getDefault().register(this);
    }

    /**
     * The video recorder, opened from the last tab, shows the same tabs: leaving it through
     * another tab (262 with that tab's index) shows that page here; leaving it with -1 leaves the
     * picker.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecordEvent(RecordResult event) {
        if (event.getType() == 262) {
            if (event.getStatus() < 0) {
                finish();
            } else {
                viewPager.setCurrentItem(event.getStatus());
            }
        }
    }

    private void markTab(int position) {
        for (int i = 0; i < tabBar.getChildCount(); i++) {
            ((TextView) tabBar.getChildAt(i)).setTextColor(i == position ? Color.WHITE : Color.GRAY);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == GalleryKey.Request.REQUEST_PREVIEW) {
            // the preview either handed the selection on, or changed it
            if (resultCode == RESULT_OK) {
                finish();
            } else {
                galleryFragment.refreshMedia();
            }
        } else if (GalleryConfig2.getInstance().getSelectionHandler() != null) {
            GalleryConfig2.getInstance().getSelectionHandler().onActivityResult(this, requestCode, resultCode, data,
                    GalleryConfig2.getInstance().getSelector().getItems());
        }
    }

    @Override
    public void onBackPressed() {
        if (viewPager.getCurrentItem() == 0) {
            galleryFragment.handleBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        GalleryConfig2.getInstance().releaseSelector();
    }

    /** A tab's title. */
    public static class TabTitle {

        private final String text;

        TabTitle(String text) {
            this.text = text;
        }

        public String getText() {
            return text;
        }
    }
}
