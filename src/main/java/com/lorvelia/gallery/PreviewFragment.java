/*
 * Shows album media one page at a time in a pager, with a top bar, a bottom bar, a check control
 * and a confirm button. onViewCreated reads the start index and album from the activity's intent.
 * It loads the album through LoaderManager into a list shared with the pager adapter, then jumps
 * to that index. Selection lives in the shared GalleryConfig2 selector, so toggles here change the
 * same set that other screens use. Confirm passes the selection to the configured handler's
 * previewList, going through MediaUtil.openVideoEditor first in multiMode, and finishes with
 * RESULT_OK unless keepOpen is set. The fragment also listens on EventBus for GalleryOptions and
 * finishes on RESULT_ERROR.
 */
package com.lorvelia.gallery;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.lorvelia.gallery.data.Album;
import com.lorvelia.gallery.data.MediaData;
import com.lorvelia.gallery.data.ToastMessage;
import com.lorvelia.gallery.options.GalleryOptions;
import com.lorvelia.gallery.util.MediaUtil;
import com.lorvelia.gallery.util.SelectedItemCollection;
import com.lorvelia.gallery.scan.loader.AlbumMediaCollection;
import com.lorvelia.gallery.scan.loader.LoaderManager;
import com.lorvelia.gallery.widget.CheckView;
import com.lorvelia.gallery.widget.TViewPagerFixed;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PreviewFragment extends Fragment implements View.OnClickListener,
        ViewPager.OnPageChangeListener {

    private List<MediaData> mediaList;
    private ImageView backButton;
    private CheckView checkView;
    private TextView okButton;

    private PreviewPagerAdapter adapter;
    private LoaderManager mediaLoader;
    private LoadingDialog loadingDialog;
    private ConstraintLayout topBar;
    private ConstraintLayout bottomBar;
    /**
     * True while a bar animation runs. showBars and hideBars both refuse to start meanwhile, so
     * taps during the 150 ms are dropped.
     */
    private boolean animating;
    private boolean barVisible = true;
    private int barHeight;
    private int bottomBarHeight;
    /**
     * Set when an item is added here and never by a removal. exitPreview then posts
     * REQUEST_CAPTURE.
     */
    private boolean changed;
    /**
     * These four are filled by the adapter's onVideoPlay with the position, view, cover and item
     * of the last started video, so onPageSelected can pause it.
     */
    private int videoIndex;
    private VideoView videoView;
    private ImageView videoCover;
    private MediaData videoMedia;
    /**
     * Item on the page at rest, set in onPageScrolled. It is null until the pager first settles.
     */
    private MediaData currentMedia;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.gallery_fragment_preview, null);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Registration is skipped when already registered, as the view can be recreated; onDestroy
        // unregisters only when still registered, which avoids a double-unregister error.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // Start page from the intent, 0 when absent. It is applied only after the album has
        // loaded.
        int index = getActivity().getIntent().getIntExtra("index", 0);
        Album album = getActivity().getIntent().getParcelableExtra("extra_album");
        // The adapter holds this same list, so rows added by the loader appear after
        // notifyDataSetChanged.
        mediaList = new ArrayList<>();
        backButton = view.findViewById(R.id.img_bar_back);
        checkView = view.findViewById(R.id.cv_number);
        checkView.setOnClickListener(this);
        backButton.setBackgroundResource(R.drawable.gallery_bar_back);
        view.findViewById(R.id.id_back).setOnClickListener(this);
        okButton = view.findViewById(R.id.txt_ok);
        okButton.setOnClickListener(this);
        GalleryConfig2 galleryConfig = GalleryConfig2.getInstance();
        // getSelector needs GalleryConfig2.setContext to have run. The button starts enabled only
        // if something is already selected.
        okButton.setEnabled(galleryConfig.getSelector().count() > 0);
        TViewPagerFixed viewPager = view.findViewById(R.id.view_pager);
        adapter = new PreviewPagerAdapter(getActivity(), mediaList);
        viewPager.setAdapter(adapter);
        // Keeps three pages on each side of the current one alive.
        viewPager.setOffscreenPageLimit(3);
        viewPager.addOnPageChangeListener(this);
        topBar = view.findViewById(R.id.cl_bar);
        bottomBar = view.findViewById(R.id.cl_bottom);
        // 56 dp and 64 dp converted to pixels and used as the hide distances. At density 3 these
        // are 168 and 192 px.
        barHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 56,
                getContext().getResources().getDisplayMetrics());
        bottomBarHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 64,
                getContext().getResources().getDisplayMetrics());
        adapter.setListener(
                new PreviewPagerAdapter.PreviewListener() {
                    @Override
                    public void onPageTapped() {
                        toggleBars();
                    }

                    @Override
                    public void onVideoPlay(VideoView view, ImageView cover, int position, MediaData mediaData) {
                        PreviewFragment.this.videoView = view;
                        videoIndex = position;
                        videoCover = cover;
                        videoMedia = mediaData;
                    }
                });
        loadingDialog = new LoadingDialog(getActivity());
        mediaLoader = new LoaderManager();
        mediaLoader.loadMedia(getActivity(), new AlbumMediaCollection.AlbumMediaCallbacks() {
            @Override
            public void onAlbumMediaReset() {
            }

            @Override
            public void onAlbumMediaLoad(Cursor data, Album album) {
                try {
                    while (data.moveToNext()) {
                        mediaList.add(MediaData.valueOf(data));
                    }
                    // When no rows arrive, the adapter is not notified and the pager stays empty.
                    if (mediaList.isEmpty()) return;
                    adapter.notifyDataSetChanged();
                    // Set after notifying so that the page at index exists. false skips the scroll
                    // animation.
                    viewPager.setCurrentItem(index, false);
                } catch (Exception e) {
                }
            }
        }, album);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // A zero pixel offset means the pager rests on position. Only then are currentMedia, the
        // check view and the confirm button refreshed.
        if (positionOffsetPixels == 0) {
            if (mediaList != null && position < mediaList.size()) {
                currentMedia = mediaList.get(position);
                SelectedItemCollection selector = GalleryConfig2.getInstance().getSelector();
                boolean seleted = selector.contains(currentMedia);
                if (seleted) {
                    // Selected items show their place taken from the selector.
                    updateCheckState(true, selector.getPosition(currentMedia));
                } else {
                    updateCheckState(false, Integer.MIN_VALUE);
                }
                okButton.setEnabled(selector.count() > 0 ? true : false);
            }
        }
    }

    @Override
    public void onPageSelected(int position) {
        if (videoView != null) {
            // Only leaving the page whose video was last started pauses it and brings its cover
            // back. The bars are shown again whatever the page.
            if (position != videoIndex && videoCover != null && videoMedia != null) {
                videoView.pause();
                videoCover.setVisibility(View.VISIBLE);
            }
        }
        showBars();
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    private void toggleBars() {
        if (barVisible) {
            hideBars();
        } else {
            showBars();
        }
    }

    /**
     * Both bars return to translation 0 over 150 ms. The top bar is made visible at the start
     * because hideBars leaves it GONE, while the bottom bar was only moved.
     */
    private void showBars() {
        if (!barVisible && !animating) {
            AnimatorSet set = new AnimatorSet();
            Animator topShow = ObjectAnimator.ofFloat(topBar, "translationY", 0f);
            Animator bottomShow = ObjectAnimator.ofFloat(bottomBar, "translationY", 0f);
            set.playTogether(topShow, bottomShow);
            set.setDuration(150);
            set.addListener(
                    new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            animating = false;
                            barVisible = true;
                        }

                        @Override
                        public void onAnimationStart(Animator animation) {
                            super.onAnimationStart(animation);
                            topBar.setVisibility(View.VISIBLE);
                            animating = true;
                        }
                    });
            set.start();
        }
    }

    private void hideBars() {
        if (barVisible && !animating) {
            AnimatorSet set = new AnimatorSet();
            // The top bar moves up by barHeight and the bottom bar down by bottomBarHeight. At
            // density 3 that is -168 and 192 px.
            Animator topShow = ObjectAnimator.ofFloat(topBar, "translationY", -barHeight);
            Animator bottomShow = ObjectAnimator.ofFloat(bottomBar, "translationY", bottomBarHeight);
            set.playTogether(topShow, bottomShow);
            set.setDuration(150);
            set.addListener(
                    new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            animating = false;
                            barVisible = false;
                            // Set to GONE after the slide, so the top bar no longer receives
                            // touches.
                            topBar.setVisibility(View.GONE);
                        }

                        @Override
                        public void onAnimationStart(Animator animation) {
                            super.onAnimationStart(animation);
                            animating = true;
                        }
                    });
            set.start();
        }
    }

    /**
     * Works on currentMedia. Removing always goes through. Adding runs canSelect first, and a
     * refused item leaves the selection and the check view unchanged.
     */
    private void toggleCheck() {
        SelectedItemCollection selector = GalleryConfig2.getInstance().getSelector();
        boolean selected = selector.contains(currentMedia);
        if (selected) {
            selector.remove(currentMedia);
            updateCheckState(false, Integer.MIN_VALUE);
        } else {
            if (canSelect(currentMedia)) {
                changed = true;
                selector.add(currentMedia);
                updateCheckState(true, selector.getPosition(currentMedia));
            }
        }
        okButton.setEnabled(selector.count() > 0);
    }

    public void updateCheckState(boolean checked, int num) {
        // With a limit of 1 the check view shows a plain mark; otherwise it shows num.
        if (GalleryConfig2.getInstance().getSelector().getMaxSelectable() == 1) {
            checkView.setCountable(false);
            checkView.setChecked(checked);
        } else {
            checkView.setCountable(true);
            checkView.setCheckedNum(num);
        }
        checkView.setEnabled(true);
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.cv_number) {
            toggleCheck();
        } else if (i == R.id.id_back) {
            exitPreview();
        } else if (i == R.id.txt_ok) {
            // The dialog is shown before either path. On the non-multiMode path it stays up until
            // onResume or onDestroy hides it. In multiMode, onCancel also leaves it up.
            showLoading("正在处理");
            List<MediaData> items = GalleryConfig2.getInstance().getSelector().getItems();
            if (GalleryConfig2.getInstance().multiMode) {
                // The editor runs first. previewList is called only from onSuccess, and only when
                // a handler is set.
                MediaUtil.openVideoEditor(getContext(), items, new ResultCallback() {
                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onSuccess() {
                        if (GalleryConfig2.getInstance().getSelectionHandler() != null) {
                            GalleryConfig2.getInstance().getSelectionHandler().previewList(getActivity(), items);
                            if (!GalleryConfig2.keepOpen) {
                                if (getActivity() != null) {
                                    getActivity().setResult(Activity.RESULT_OK);
                                }
                                finishActivity();
                            }
                        }
                        // This is dismissed after 3 seconds; a failure dismisses it at once.
                        hideLoadingDelayed(3000);
                    }

                    @Override
                    public void onFailure() {
                        hideLoading();
                    }
                });
            } else {
                if (GalleryConfig2.getInstance().getSelectionHandler() != null) {
                    GalleryConfig2.getInstance().getSelectionHandler().previewList(getActivity(), items);
                    // Unless keepOpen is set, RESULT_OK is set and the activity finishes. With no
                    // handler, nothing is handed on and the activity stays open.
                    if (!GalleryConfig2.keepOpen) {
                        if (getActivity() != null) {
                            getActivity().setResult(Activity.RESULT_OK);
                        }
                        finishActivity();
                    }
                }
            }
        }
    }


    public void exitPreview() {
        // REQUEST_CAPTURE goes out first when items were added here. RESULT_CANCELED and finish
        // follow only while the fragment still has an activity.
        if (changed) {
            EventBus.getDefault().post(new GalleryOptions(GalleryOptions.REQUEST_CAPTURE));
        }
        if (getActivity() != null) {
            EventBus.getDefault().post(new GalleryOptions(GalleryOptions.RESULT_CANCELED));
            getActivity().finish();
        }
    }

    private void showToast(String message) {
        MediaUtil.showMessage(getContext(), message);
    }

    private void finishActivity() {
        // Skips when detached or already finishing, so onSuccess and an error event can both call
        // it.
        if (getActivity() != null && !getActivity().isFinishing()) {
            getActivity().finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Hides a dialog still showing when the screen comes back, for example after returning
        // from another activity.
        hideLoading();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // hideLoading catches any dismiss error, so it is called here without checks.
        hideLoading();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGalleryEvent(GalleryOptions event) {
        // Delivered on the main thread; every other request code is ignored.
        if (GalleryOptions.RESULT_ERROR == event.requestCode) {
            finishActivity();
        }
    }

    public void showLoading(String message) {
        if (loadingDialog != null) {
            // An empty or null message keeps the text already set.
            if (!TextUtils.isEmpty(message)) {
                loadingDialog.setMessage(message);
            }
            loadingDialog.show();
        }
    }

    public void hideLoading() {
        // Any exception from isShowing or dismiss is caught and ignored.
        try {
            if (loadingDialog != null) {
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            }
        } catch (Exception e) {
        }
    }

    public void hideLoadingDelayed(int delay) {
        // new Handler() uses the calling thread's looper and throws if that thread has none. The
        // delay is in milliseconds.
        new Handler().postDelayed(
                new Runnable() {
                    @Override
                    public void run() {
                        hideLoading();
                    }
                }, delay);
    }

    private boolean canSelect(MediaData mediaData) {
        // A non-null filter result means the item is refused. The result is passed to
        // ToastMessage.show2 either way, and only null lets the item be added.
        ToastMessage message = GalleryConfig2.getInstance().getSelector().getFilterResult(mediaData);
        ToastMessage.show2(getContext(), message);
        return message == null;
    }
}
