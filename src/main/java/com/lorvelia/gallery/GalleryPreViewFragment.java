/*
 * Shows a full-screen pager over the media of one album so the user can page through items, toggle
 * their selection and confirm. onViewCreated reads the start index and album from the hosting
 * activity's intent, wires the views, and asks a LoaderManager to load the album; its callback
 * fills mList, refreshes the adapter and jumps to the start index. Paging updates
 * mCurrentMediaData and the check view from the SelectedItemCollection held by MediaDataHelper,
 * and clicks on the check view add to or remove from that same collection. Taps on a page slide
 * the top and bottom bars out or back, and the done button hands the selection to the registered
 * gallery listener, in one branch after a video check, before finishing the activity.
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
import com.lorvelia.gallery.data.IncapableCause;
import com.lorvelia.gallery.data.MediaData;
import com.lorvelia.gallery.event.GalleryEvent;
import com.lorvelia.gallery.scan.MediaUtil;
import com.lorvelia.gallery.scan.SelectedItemCollection;
import com.lorvelia.gallery.scan.loader.AlbumMediaCollection;
import com.lorvelia.gallery.scan.loader.LoaderManager;
import com.lorvelia.gallery.widget.CheckView;
import com.lorvelia.gallery.widget.TViewPagerFixed;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 图片选择预览
 */
public class GalleryPreViewFragment extends Fragment implements ViewPager.OnPageChangeListener, View.OnClickListener {
    private GalleryPreViewAdapter mAdapter;
    private List<MediaData> mList;
    private ImageView mBarImgBack;
    private ConstraintLayout mBarLayout, mBottomLayout;
    /**
     * True while both bars sit at their resting position; it changes only when a show or hide
     * animation ends.
     */
    private boolean isShow = true;
    /**
     * Pixel distances, set in onViewCreated from 56dp and 64dp, that the top bar moves up and the
     * bottom bar moves down when hidden.
     */
    private int mBarMoveSize;
    private int mBottomMoveSize;
    /**
     * Set while a bar animation runs, so a tap during the 150 ms slide is ignored instead of
     * starting an overlapping animation.
     */
    private boolean mAnimIng;
    private TextView mOkView;
    /**
     * mLastPos, mVideoView, mPlayView and mLastMediaData hold what the adapter last reported
     * through onVideoPlaying; onPageSelected uses them to pause that video when the user leaves
     * its page.
     */
    private int mLastPos;
    private CheckView mCheckView;
    /**
     * mCurrentMediaData is the item on the settled page and is what the check view toggles; it
     * stays null until onPageScrolled first runs with a zero offset.
     */
    private MediaData mLastMediaData, mCurrentMediaData;
    private VideoView mVideoView;
    private ImageView mPlayView;
    private LoaderManager mLoaderManager;
    private LoadingDialog mLoadingDialog;
    /**
     * 是否需要更新列表
     */
    private boolean isGalleryRefresh;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.gallery_fragment_preview, null);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroy, so onEvent receives close requests while
        // the fragment lives.
        EventBus.getDefault().register(this);
        // Page to open on, 0 when the intent lacks it; it is applied only after the media load has
        // filled the list.
        final int index = getActivity().getIntent().getIntExtra("index", 0);
        final Album album = (Album) getActivity().getIntent().getParcelableExtra("extra_album");
        mList = new ArrayList<>();
        final TViewPagerFixed viewPager = view.findViewById(R.id.view_pager);
        mBarImgBack = view.findViewById(R.id.img_bar_back);
        mCheckView = view.findViewById(R.id.cv_number);
        mCheckView.setOnClickListener(this);
        mBarImgBack.setBackgroundResource(R.drawable.gallery_bar_back);
        view.findViewById(R.id.id_back).setOnClickListener(this);
        mOkView = view.findViewById(R.id.txt_ok);
        mOkView.setOnClickListener(this);
        // The done button starts enabled only if something is already selected, and each selection
        // change re-evaluates the same rule.
        mOkView.setEnabled(MediaDataHelper.getInstance().getSelectedItemCollection().count() > 0);
        mAdapter = new GalleryPreViewAdapter(getActivity(), mList);
        viewPager.setAdapter(mAdapter);
        // Keeps three pages on each side of the current one attached, so nearby pages stay built
        // while swiping.
        viewPager.setOffscreenPageLimit(3);
        viewPager.addOnPageChangeListener(this);
        mBarLayout = view.findViewById(R.id.cl_bar);
        mBottomLayout = view.findViewById(R.id.cl_bottom);
        // Converted from dp with the display density and truncated to int; at density 3.0, 56dp
        // gives 168 px and 64dp gives 192 px.
        mBarMoveSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                56, getContext().getResources().getDisplayMetrics());
        mBottomMoveSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                64,
                getContext().getResources().getDisplayMetrics());
        // The adapter reports taps, which toggle the bars, and reports which video a page started
        // playing.
        mAdapter.setOnClickItemListener(new GalleryPreViewAdapter.OnClickItemListener() {
            @Override
            public void onClickItem() {
                actionAnim();
            }

            @Override
            public void onVideoPlaying(VideoView videoView, ImageView playView, int pos, MediaData data) {
                mVideoView = videoView;
                mLastPos = pos;
                mPlayView = playView;
                mLastMediaData = data;
            }
        });
        mLoadingDialog = new LoadingDialog(getActivity());
        mLoaderManager = new LoaderManager();
        // Results come back through this callback; each cursor row becomes one MediaData appended
        // to mList.
        mLoaderManager.loadMedia(getActivity(), new AlbumMediaCollection.AlbumMediaCallbacks() {
            @Override
            public void onAlbumMediaLoad(Cursor cursor, Album album) {
                try {
                    while (cursor.moveToNext()) {
                        mList.add(MediaData.valueOf(cursor));
                    }
                    // An empty album leaves the pager empty and skips the jump to the start index.
                    if (mList.isEmpty()) {
                        return;
                    }
                    mAdapter.notifyDataSetChanged();
                    // Passing false jumps straight to the requested page without a scroll
                    // animation.
                    viewPager.setCurrentItem(index, false);
                } catch (Exception e) {
                }
            }

            @Override
            public void onAlbumMediaReset() {
            }
        }, album);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Acts only when the pager rests exactly on a page, so the check view is refreshed for a
        // settled item rather than on each frame of a swipe; the size check ignores positions past
        // the loaded list.
        if (positionOffsetPixels == 0) {
            if (mList != null && position < mList.size()) {
                mCurrentMediaData = mList.get(position);
                SelectedItemCollection selectedItemCollection = MediaDataHelper.getInstance().getSelectedItemCollection();
                boolean isSelected = selectedItemCollection.isSelected(mCurrentMediaData);
                if (isSelected) {
                    // A selected item passes the number checkedNumOf returns; an unselected one
                    // passes Integer.MIN_VALUE, which checkStatus forwards to setCheckedNum in
                    // countable mode.
                    int count = selectedItemCollection.checkedNumOf(mCurrentMediaData);
                    checkStatus(true, count);
                } else {
                    checkStatus(false, Integer.MIN_VALUE);
                }
                mOkView.setEnabled(selectedItemCollection.count() > 0);
            }
        }
    }

    @Override
    public void onPageSelected(int position) {
        // Pauses only when the new page differs from the one that reported playing, and shows its
        // play button again so the user can restart it.
        if (mVideoView != null) {
            if (position != mLastPos && mPlayView != null && mLastMediaData != null) {
                mVideoView.pause();
                mPlayView.setVisibility(View.VISIBLE);
            }
        }
        // Any page change brings hidden bars back; when they are already shown this call does
        // nothing.
        showPlateView();
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Posts a refresh first only if an item was added in this preview, then announces the close
     * and finishes the activity; with no activity attached only the refresh can be posted.
     */
    public void backUp() {
        if (isGalleryRefresh) {
            EventBus.getDefault().post(new GalleryEvent(GalleryEvent.REFRESH_GALLERY));
        }
        if (getActivity() != null) {
            EventBus.getDefault().post(new GalleryEvent(GalleryEvent.CLOSE_PREVIEW));
            getActivity().finish();
        }
    }

    private void showToast(String msg) {
        MediaUtil.showToast(getContext(), msg);
    }

    private void actionAnim() {
        if (isShow) {
            hidePlateView();
        } else {
            showPlateView();
        }
    }

    private void showPlateView() {
        // Both bars return to translationY 0 together over 150 ms; the top bar is made visible at
        // the start because hiding leaves it GONE.
        if (!isShow && !mAnimIng) {
            AnimatorSet set = new AnimatorSet();
            set.playTogether(ObjectAnimator.ofFloat(mBarLayout, "translationY", 0),
                    ObjectAnimator.ofFloat(mBottomLayout, "translationY", 0));
            set.setDuration(150);
            set.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    mAnimIng = false;
                    isShow = true;
                }

                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    mBarLayout.setVisibility(View.VISIBLE);
                    mAnimIng = true;
                }
            });
            set.start();
        }
    }

    private void hidePlateView() {
        // The top bar slides up by mBarMoveSize and the bottom bar down by mBottomMoveSize; only
        // the top bar is set GONE afterwards, the bottom one stays visible but translated.
        if (isShow && !mAnimIng) {
            AnimatorSet set = new AnimatorSet();
            set.playTogether(ObjectAnimator.ofFloat(mBarLayout, "translationY", -mBarMoveSize),
                    ObjectAnimator.ofFloat(mBottomLayout, "translationY", mBottomMoveSize));
            set.setDuration(150);
            set.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    mAnimIng = false;
                    isShow = false;
                    mBarLayout.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    mAnimIng = true;
                }
            });
            set.start();
        }
    }

    /**
     * Update item's state(selected or unselected).
     */
    private void updateSelectedItem() {
        // Toggles mCurrentMediaData: a selected item is removed, while an unselected one is added
        // only if the collection accepts it.
        SelectedItemCollection selectedItemCollection = MediaDataHelper.getInstance().getSelectedItemCollection();
        boolean isSelected = selectedItemCollection.isSelected(mCurrentMediaData);
        if (isSelected) {
            selectedItemCollection.remove(mCurrentMediaData);
            checkStatus(false, Integer.MIN_VALUE);
        } else {
            if (assertAddSelection(mCurrentMediaData)) {
                // Tells backUp to post a refresh; only additions set this flag, removals leave it
                // unchanged.
                isGalleryRefresh = true;
                selectedItemCollection.add(mCurrentMediaData);
                int count = selectedItemCollection.checkedNumOf(mCurrentMediaData);
                checkStatus(true, count);
            }
        }
        mOkView.setEnabled(selectedItemCollection.count() > 0);
    }

    private boolean assertAddSelection(MediaData item) {
        // handleCause gets the cause before the result is returned so it can report why an item is
        // refused; a null cause means the item may be added.
        IncapableCause cause = MediaDataHelper.getInstance().getSelectedItemCollection().isAcceptable(item);
        IncapableCause.handleCause(getContext(), cause);
        return cause == null;
    }

    public void checkStatus(boolean isChecked, int checkedNum) {
        // With a single selectable slot the view acts as a plain on/off check; otherwise it shows
        // the given number.
        if (MediaDataHelper.getInstance().getSelectedItemCollection().currentMaxSelectable() == 1) {
            mCheckView.setCountable(false);
            mCheckView.setChecked(isChecked);
        } else {
            mCheckView.setCountable(true);
            mCheckView.setCheckedNum(checkedNum);
        }
        mCheckView.setEnabled(true);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.cv_number) {
            updateSelectedItem();
        } else if (id == R.id.id_back) {
            backUp();
        } else if (id == R.id.txt_ok) {
            // The dialog covers the work; when mediaTypeExclusive is set, MediaUtil.checkVideo
            // runs on the selection first and the listener is called only from its success
            // callback.
            showLoading("正在处理");
            // The selection is captured once, so the asynchronous callback hands on exactly this
            // list.
            final List<MediaData> list = MediaDataHelper.getInstance().getSelectedItemCollection().asList();
            if (MediaDataHelper.getInstance().mediaTypeExclusive) {
                MediaUtil.checkVideo(getContext(), list, new OnGalleryLoadingListener() {
                    @Override
                    public void onLoadingStart() {

                    }

                    @Override
                    public void onLoadingFail() {
                        dismissLoading();
                    }

                    @Override
                    public void onLoadingSucceed() {
                        // When no listener is set, a successful check only dismisses the dialog after the delay.
                        if (MediaDataHelper.getInstance().getOnGalleryListenerImp() != null) {
                            MediaDataHelper.getInstance().getOnGalleryListenerImp().onClickDonePreView(getActivity(), list);
                            // Unless IS_KEEP_ON_LIVE is set, the activity returns RESULT_OK and
                            // finishes after the listener has received the selection.
                            if (!MediaDataHelper.IS_KEEP_ON_LIVE) {
                                if (getActivity() != null) {
                                    getActivity().setResult(Activity.RESULT_OK);
                                }
                                finish();
                            }
                        }
                        // The dialog is dismissed 3000 ms later whether or not a listener ran or
                        // the activity was finished.
                        delayedDismissLoading(3000);
                    }
                });
            } else if (MediaDataHelper.getInstance().getOnGalleryListenerImp() != null) {
                MediaDataHelper.getInstance().getOnGalleryListenerImp().onClickDonePreView(getActivity(), list);
                if (!MediaDataHelper.IS_KEEP_ON_LIVE) {
                    if (getActivity() != null) {
                        getActivity().setResult(Activity.RESULT_OK);
                    }
                    finish();
                }
            }
        }
    }

    private void finish() {
        // Skips the call when there is no activity or it is already finishing, so repeated close
        // requests do nothing extra.
        if (getActivity() != null && !getActivity().isFinishing()) {
            getActivity().finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Any loading dialog still showing when the fragment resumes is dismissed.
        dismissLoading();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        dismissLoading();
        // Checking first lets onDestroy run without error even if registration never happened.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GalleryEvent event) {
        // Only CALL_CLOSE_PREVIEW is acted on; other GalleryEvent types delivered here are
        // ignored.
        if (GalleryEvent.CALL_CLOSE_PREVIEW == event.type) {
            finish();
        }
    }

    public void showLoading(String msg) {
        if (mLoadingDialog != null) {
            // A null or empty message keeps the dialog's current title.
            if (!TextUtils.isEmpty(msg)) {
                mLoadingDialog.setTitle(msg);
            }
            mLoadingDialog.show();
        }
    }

    public void dismissLoading() {
        // Exceptions from dismissing are caught so that cleanup in onResume, onDestroy and the
        // delayed runnable cannot throw.
        try {
            if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                mLoadingDialog.dismiss();
            }
        } catch (Exception e) {
        }
    }

    public void delayedDismissLoading(int delay) {
        // Runs dismissLoading after delay milliseconds through a Handler bound to the calling
        // thread's looper.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissLoading();
            }
        }, delay);
    }
}
