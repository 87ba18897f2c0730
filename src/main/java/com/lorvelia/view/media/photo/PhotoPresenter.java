/*
 * Drives a photo-picker screen: it takes its widgets from a view contract, fills a three-column
 * grid of photos and a pop-up folder list, and keeps the selection in the shared PhotoBookFactory
 * singleton. Loading begins in start(), which asks for storage read permission when needed and
 * then builds a PhotoData that is given the SuperHandler. The handler routes each message id to a
 * presenter method, found through the activity's getPresenter(). The folder panel and the scroll
 * date label fade or slide in and out, with boolean flags tracking their state. Sending either
 * opens cropping for the first selected photo or returns the selected list as the activity result.
 */
package com.lorvelia.view.media.photo;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvelia.supreme.sdk.imageloader.TSDKImageLoader;
import com.lorvelia.view.R;
import com.lorvelia.view.media.crop.TCropActivity;
import com.lorvelia.view.media.data.PhotoBookFactory;
import com.lorvelia.view.media.data.PhotoData;
import com.lorvelia.view.media.data.PhotoFolderBean;
import com.lorvelia.view.media.data.TPicFile;
import com.lorvelia.view.media.preview.PreViewActivity;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Acts as the presenter for the view contract, as the listener for folder and photo selection, and
 * as the click handler for the preview, send and panel background views.
 */
public class PhotoPresenter implements PhotoContract.Presenter, PhotoPopAdapter.OnSelectedListener, PhotoAdapter.OnSelectedPhotoListener, View.OnClickListener {


    /**
     * Request code passed to requestPermissions; requestPermissionsResult only reacts to this
     * value.
     */
    public static final int PERMISSIONS_CODE = 101;

    /**
     * Distance in dp the folder panel slides up; the constructor converts it to pixels once into
     * mMoveSize.
     */
    public final static int SIZE = 522;

    /**
     * Message ids for SuperHandler, each one greater than the previous so all stay distinct.
     */
    public final static int MSG_CALL_REFRESH = 0xC9;

    public final static int MSG_START = MSG_CALL_REFRESH + 1;

    public final static int MSG_COMPLETE = MSG_START + 1;

    public final static int MSG_SHOW_TOAST = MSG_COMPLETE + 1;

    public final static int MSG_POP_HIDE = MSG_SHOW_TOAST + 1;

    public final static int MSG_SHOW_TAG_TIME = MSG_POP_HIDE + 1;

    public final static int MSG_HIDE_TAG_TIME = MSG_SHOW_TAG_TIME + 1;

    public final static int MSG_CHANGED_TIME = MSG_HIDE_TAG_TIME + 1;

    private PhotoContract.View mPhotoView;
    private SelectorPhotoActivity mContext;
    /**
     * Files currently shown in the grid; shared with PhotoAdapter, so it is cleared and refilled
     * in place rather than replaced.
     */
    private List<TPicFile> mList;
    private PhotoAdapter mAdapter;
    private PhotoPopAdapter mPopAdapter;
    /**
     * Folder list shared in place with PhotoPopAdapter.
     */
    private List<PhotoFolderBean> mPopList;
    private RelativeLayout mPopLayout;
    private TextView mPopTxtView;
    private TextView mTimeView;
    private TextView mPreTxtView;
    private TextView mSendButton;
    private PhotoData mPhotoData;
    private CheckBox mCbOriginal;
    private View mPopBackground;
    private SuperHandler mSuperHandler;
    /**
     * Maximum number of photos the user may select, shown in the send button as the denominator.
     */
    private int mMax;
    private int mMoveSize;
    /**
     * True from the start to the end of a panel animation; showPop and hidePop return early while
     * it is set.
     */
    private boolean mPopAnimIng;
    /**
     * True once the folder panel has fully slid in and until a hide animation ends.
     */
    private boolean mPopStatus;
    /**
     * Whether the date label is shown or fading in; flipped before its animation starts.
     */
    private boolean mTimeViewStatus;
    /**
     * Time of the first visible photo, written by OnScrollListener.onScrolled and formatted by
     * onMsgChangeTime.
     */
    private long mTime;


    public PhotoPresenter(SelectorPhotoActivity context, PhotoContract.View view, int max) {
        mMax = max;
        mPhotoView = view;
        mContext = context;
        // Registers itself with the view so the view can call back into the presenter.
        mPhotoView.setPresenter(this);
        // The handler holds the activity only weakly and looks up the presenter on each message.
        mSuperHandler = new SuperHandler(context);
        // Converts SIZE from dp to pixels with the screen density; at a density of 2.0 this gives
        // 1044 pixels.
        mMoveSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, SIZE, context.getResources().getDisplayMetrics());
    }

    @Override
    public void recyclerData() {
        // Releases loaded data and drops every reference the presenter holds; clearMemory runs
        // before mContext is nulled because it is passed the context.
        if (null != mPhotoData) {
            mPhotoData.clear();
        }
        mPhotoData = null;
        mPhotoView = null;
        mSuperHandler = null;
        TSDKImageLoader.get().clearMemory(mContext);
        mContext = null;
        mList = null;
        mAdapter = null;
        mPopAdapter = null;
        mPopList = null;

    }

    @Override
    public PhotoContract.View getView() {
        return mPhotoView;
    }

    @Override
    public void onMsgCompleted() {
        // Called through MSG_COMPLETE; shows the files of the first folder in the grid and
        // replaces the folder list with every folder, and does nothing when no folders were found.
        List<PhotoFolderBean> photoFolderBeanList = mPhotoData.getPhotoFolderList();
        if (null != photoFolderBeanList && photoFolderBeanList.size() > 0) {
            mList.clear();
            PhotoFolderBean photoFolderBean = mPhotoData.getPhotoFolderList().get(0);
            if (null != photoFolderBean && null != photoFolderBean.getFiles()) {
                mList.addAll(photoFolderBean.getFiles());
                mAdapter.notifyDataSetChanged();
            }
            mPopList.clear();
            mPopList.addAll(mPhotoData.getPhotoFolderList());
            mPopAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onMsgChangeTime() {
        // Formats mTime as a four-digit year, a slash and a two-digit month for the date label.
        Date mDate = new Date(mTime);
        SimpleDateFormat mFormat = new SimpleDateFormat("yyyy/MM");
        String strCurDate = mFormat.format(mDate);
        mTimeView.setText(strCurDate);
    }

    @Override
    public void startPreview(int position) {
        // Copies the whole grid list into the shared current list, so position indexes the same
        // order the grid shows.
        PhotoBookFactory.getInstance().getCurrentPhotoList().clear();
        PhotoBookFactory.getInstance().getCurrentPhotoList().addAll(mList);

        PreViewActivity.startActivity(mContext, position, mCbOriginal.isChecked(), 1);
    }

    @Override
    public void startPreview() {
        // Previews only the selected photos, opening at the first of them.
        PhotoBookFactory.getInstance().getCurrentPhotoList().clear();
        PhotoBookFactory.getInstance().getCurrentPhotoList().addAll(PhotoBookFactory.getInstance().getSelectedPhotoList());

        PreViewActivity.startActivity(mContext, 0, mCbOriginal.isChecked(), 1);
    }

    @Override
    public void initData() {
        // Must run before any method that uses the widgets, lists or adapters, since they are all
        // created here.
        mPopLayout = mPhotoView.getPopLayout();
        mTimeView = mPhotoView.getTimeView();
        mPreTxtView = mPhotoView.getPreButton();
        mSendButton = mPhotoView.getSendButton();
        mCbOriginal = mPhotoView.getOriginalCheckBox();
        mPopTxtView = mPhotoView.getPopTitle();
        mPopBackground = mPhotoView.getPopBackground();
        RecyclerView recyclerView = mPhotoView.getMainRecyclerView();
        RecyclerView popRecyclerView = mPhotoView.getPopRecyclerView();

        // Three columns; OnScrollListener casts the layout manager back to GridLayoutManager.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        mList = new ArrayList<>();
        mAdapter = new PhotoAdapter(mContext, mList, mMax);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnSelectedPhotoListener(this);

        recyclerView.addOnScrollListener(new OnScrollListener());

        popRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mPopList = new ArrayList<>();
        mPopAdapter = new PhotoPopAdapter(mContext, mPopList);
        popRecyclerView.setAdapter(mPopAdapter);
        mPopAdapter.setOnSelectedListener(this);

        // The date label and panel background start fully transparent so the first fade-in
        // animates from zero.
        mTimeView.setAlpha(0f);
        mPopTxtView.setText("所有图片");
        // The folder title toggles the panel; showPop and hidePop also ignore taps while an
        // animation runs.
        mPopTxtView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPopStatus) {
                    hidePop();
                } else {
                    showPop();
                }
            }
        });

        mPreTxtView.setOnClickListener(this);
        mSendButton.setOnClickListener(this);
        mPopBackground.setOnClickListener(this);
        mPopBackground.setAlpha(0f);
        mPhotoView.getBackView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPhotoView.activityFinish();
            }
        });
    }

    @Override
    public void loadData() {
        // Data is only loaded with mounted external storage; otherwise the screen shows a toast
        // and closes.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            // PhotoData receives the handler, whose MSG_COMPLETE case calls onMsgCompleted.
            mPhotoData = new PhotoData(mContext, mSuperHandler);
        } else {
            mPhotoView.showToast("检测不到外部存储");
            mPhotoView.activityFinish();
        }
    }

    @Override
    public void activityResult(int requestCode, int resultCode, Intent data) {
        // Result -1 is Activity.RESULT_OK; its data is passed on as this activity's result and the
        // screen closes.
        if (resultCode == -1) {
            mContext.setResult(-1, data);
            mPhotoView.activityFinish();
        } else if (resultCode == 2) {
            mCbOriginal.setChecked(data.getBooleanExtra("isOriginal", false));
            if (null != mSuperHandler) {
                mSuperHandler.sendEmptyMessage(MSG_CALL_REFRESH);
            }

        } else if (resultCode == 3) {
            boolean isOriginal = data.getBooleanExtra("isOriginal", false);
            postSendAction(isOriginal);
        }
    }

    @Override
    public void requestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Calls loadData whatever grantResults holds.
        if (requestCode == PERMISSIONS_CODE) {
            loadData();
        }
    }

    @Override
    public void start() {
        // Runtime permission checks apply only from API 23; older versions load directly.
        if (Build.VERSION.SDK_INT >= 23 && mContext.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            mContext.requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, PERMISSIONS_CODE);
        } else {
            loadData();
        }
    }

    @Override
    public void onSelected(PhotoFolderBean photoFolderBean) {
        // Redraws the folder list, then replaces the grid contents with the chosen folder's files,
        // leaving it empty when the folder has none.
        mPopAdapter.notifyDataSetChanged();
        mList.clear();
        if (null != photoFolderBean.getFiles()) {
            mList.addAll(photoFolderBean.getFiles());
        }
        mAdapter.notifyDataSetChanged();
        mPopTxtView.setText(photoFolderBean.getFolderName());

        // The panel hides 200 ms later through MSG_POP_HIDE on the handler.
        Message message = new Message();
        message.what = MSG_POP_HIDE;
        if (null != mSuperHandler) {
            mSuperHandler.sendMessageDelayed(message, 200L);
        }
    }

    @Override
    public boolean onSelectedPhoto(TPicFile photo, boolean isCheck) {

        // Returns false to refuse a check when the photo cannot be sent, after showing a dialog;
        // otherwise it updates the shared selection and returns true.
        if (isCheck) {
            if (photo.isAbleToSend()) {
                PhotoBookFactory.getInstance().getSelectedPhotoList().add(photo);
            } else {
                new AlertDialog.Builder(mContext).setMessage("该GIF图尺寸过大，无法选择")
                        .setPositiveButton("我知道了", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).show();

                return false;
            }
        } else {
            PhotoBookFactory.getInstance().removeItem(photo);
        }

        // Buttons follow the shared selection count; with mMax 9 and three photos selected, send
        // reads "确认(3/9)" and preview "预览(3)".
        int size = PhotoBookFactory.getInstance().getSelectedPhotoList().size();
        if (size == 0) {
            setNormalStatusPreButton();
            setNormalStatusSendButton();
        } else {
            setReadyStatusPreButton(size);
            setReadyStatusSendButton(size);
        }

        return true;
    }

    /**
     * Disabled grey button with no count, used when nothing is selected.
     */
    @Override
    public void setNormalStatusSendButton() {
        mSendButton.setEnabled(false);
        mSendButton.setText("确认");
        mSendButton.setTextColor(Color.parseColor("#bababa"));
    }

    @Override
    public void setReadyStatusSendButton(int size) {
        // A size of 0 falls back to the normal state, so callers may pass any count.
        if (size == 0) {
            setNormalStatusSendButton();
        } else {
            mSendButton.setEnabled(true);
            mSendButton.setText("确认(" + size + "/" + mMax + ")");
            mSendButton.setTextColor(Color.parseColor("#ffffff"));
        }
    }

    @Override
    public void setNormalStatusPreButton() {
        mPreTxtView.setTextColor(0xff757678);
        mPreTxtView.setText("预览");
    }

    @Override
    public void setReadyStatusPreButton(int size) {
        // Like the send button, a size of 0 restores the normal state.
        if (size == 0) {
            setNormalStatusPreButton();
        } else {
            mPreTxtView.setTextColor(0xffffffff);
            mPreTxtView.setText("预览(" + size + ")");
        }
    }

    @Override
    public void refreshData() {
        // Re-reads the selection size from PhotoBookFactory, since another screen may have changed
        // it, and redraws the grid so check marks match.
        int size = PhotoBookFactory.getInstance().getSelectedPhotoList().size();
        setReadyStatusPreButton(size);
        setReadyStatusSendButton(size);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onSelectedShowMaxToast() {
        // Called when a check would exceed mMax.
        mPhotoView.showToast("你最多只能选" + mMax + "张图片");
    }

    @Override
    public void onClickPhotoPreView(int position) {
        startPreview(position);
    }

    @Override
    public void showPop() {
        // Ignored when the panel is already shown or any panel animation is running.
        if (mPopStatus || mPopAnimIng) {
            return;
        }
        AnimatorSet animatorSet = new AnimatorSet();
        // Fades the background in while sliding the panel up by mMoveSize pixels, both over 250
        // ms.
        ObjectAnimator bgObjectAnimator = ObjectAnimator.ofFloat(mPopBackground, "alpha", 1f);
        ObjectAnimator popObjectAnimator = ObjectAnimator.ofFloat(mPopLayout, "translationY", -mMoveSize);
        animatorSet.playTogether(bgObjectAnimator, popObjectAnimator);
        animatorSet.setDuration(250);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                // The background becomes visible at the start so it can take the tap that closes
                // the panel.
                mPopBackground.setVisibility(View.VISIBLE);
                mPopAnimIng = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                mPopAnimIng = false;
                mPopStatus = true;
            }
        });
        animatorSet.start();
    }

    @Override
    public void hidePop() {
        // Ignored when the panel is hidden or an animation is running.
        if (!mPopStatus || mPopAnimIng) {
            return;
        }
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator bgObjectAnimator = ObjectAnimator.ofFloat(mPopBackground, "alpha", 0f);
        // Returns the panel to a translation of 0, its resting position.
        ObjectAnimator popObjectAnimator = ObjectAnimator.ofFloat(mPopLayout, "translationY", 0);
        animatorSet.playTogether(bgObjectAnimator, popObjectAnimator);
        animatorSet.setDuration(250);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                mPopAnimIng = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                mPopAnimIng = false;
                mPopStatus = false;
                // The background is made invisible only after the fade ends, so it stops taking
                // taps once hidden.
                mPopBackground.setVisibility(View.INVISIBLE);
            }
        });
        animatorSet.start();
    }

    @Override
    public void showTimeView() {
        // Returns early when already shown, so repeated scroll events do not restart the fade.
        if (mTimeViewStatus) {
            return;
        }
        mTimeViewStatus = true;
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(mTimeView, "alpha", 1f);
        objectAnimator.setDuration(250);
        objectAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
            }
        });
        objectAnimator.start();
    }

    @Override
    public void hideTimeView() {
        // Returns early when already hidden.
        if (!mTimeViewStatus) {
            return;
        }
        mTimeViewStatus = false;
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(mTimeView, "alpha", 0f);
        objectAnimator.setDuration(250);
        objectAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
            }
        });
        objectAnimator.start();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.txt_pre_title) {
            // Preview does nothing with an empty selection.
            if (PhotoBookFactory.getInstance().getSelectedPhotoList().size() <= 0) {
                return;
            }
            startPreview();
        } else if (v.getId() == R.id.view_pop_bg) {
            hidePop();
        } else if (v.getId() == R.id.btn_send) {

            // Uses the current checkbox state as the original-size flag.
            boolean isOriginal = mCbOriginal.isChecked();

            postSendAction(isOriginal);
        }
    }

    private void postSendAction(boolean isOriginal) {
        // Does nothing with an empty selection.
        List<TPicFile> list = PhotoBookFactory.getInstance().getSelectedPhotoList();
        if (list.size() <= 0) {
            return;
        }
        // In crop mode only the first selected photo's path goes to the crop screen, and this
        // screen stays open.
        if (PhotoBookFactory.getInstance().isCrop()) {
            //进入裁剪页面
            TCropActivity.startActivity(mContext, list.get(0).getPath());
            return;
        }

        Intent mBackIntent = new Intent();
        // The cast requires the list from PhotoBookFactory to be Serializable, or it throws
        // ClassCastException.
        mBackIntent.putExtra("photo_data", (Serializable) list);
        mBackIntent.putExtra("isOriginal", isOriginal);
        mContext.setResult(-1, mBackIntent);

        mPhotoView.activityFinish();
    }


    /**
     * Shows the date label while the grid scrolls, hides it a second after scrolling stops, and
     * keeps its text at the first visible photo's date.
     */
    public class OnScrollListener extends RecyclerView.OnScrollListener {

        /**
         * Last first-visible position seen; -1 makes the first scroll always update the date.
         */
        private int mPos = -1;

        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            if (null != mSuperHandler) {
                // Idle schedules a hide after 1000 ms; any other state cancels a pending hide and
                // shows the label, so scrolling again within the second keeps it visible.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    mSuperHandler.sendEmptyMessageDelayed(MSG_HIDE_TAG_TIME, 1000L);
                } else {
                    mSuperHandler.removeMessages(MSG_HIDE_TAG_TIME);
                    mSuperHandler.sendEmptyMessage(MSG_SHOW_TAG_TIME);
                }
            }
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            GridLayoutManager mLayoutManager = ((GridLayoutManager) recyclerView.getLayoutManager());
            // The date only updates when the first visible position changes, not on every scrolled
            // pixel.
            int mPosition = mLayoutManager.findFirstVisibleItemPosition();

            if (mPos != mPosition) {
                PhotoAdapter photoAdapter = ((PhotoAdapter) recyclerView.getAdapter());
                if (photoAdapter != null) {
                    TPicFile mFile = photoAdapter.getItemInfo(mPosition);
                    mTime = mFile.getTime();
                    if (null != mSuperHandler) {
                        mSuperHandler.sendEmptyMessage(MSG_CHANGED_TIME);
                    }
                    mPos = mPosition;
                }
            }
        }
    }

    /**
     * Static with a weak activity reference so queued messages do not keep the activity alive; it
     * is built with the no-argument Handler constructor, so it uses the looper of the thread that
     * creates it.
     */
    public static class SuperHandler extends Handler {

        private WeakReference<SelectorPhotoActivity> activityWeakReference;

        public SuperHandler(SelectorPhotoActivity activity) {
            activityWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            SelectorPhotoActivity mActivity = activityWeakReference.get();
            if (null != mActivity) {
                // The presenter is fetched on every message; messages arriving when the activity
                // or presenter is gone are dropped.
                PhotoContract.Presenter mPresenter = mActivity.getPresenter();
                if (null == mPresenter) {
                    return;
                }
                switch (msg.what) {
                    case MSG_CALL_REFRESH:
                        mPresenter.refreshData();
                        break;
                    case MSG_COMPLETE:
                        mPresenter.onMsgCompleted();
                        break;
                    case MSG_SHOW_TOAST:
                        // Toast text comes from the "message" string in the message bundle; a null
                        // or empty value shows nothing.
                        Bundle bundle = msg.getData();
                        if (null != bundle) {
                            String message = bundle.getString("message");
                            if (!TextUtils.isEmpty(message)) {
                                mPresenter.getView().showToast(message);
                            }
                        }
                        break;
                    case MSG_POP_HIDE:
                        mPresenter.hidePop();
                        break;
                    case MSG_SHOW_TAG_TIME:
                        mPresenter.showTimeView();
                        break;
                    case MSG_HIDE_TAG_TIME:
                        mPresenter.hideTimeView();
                        break;
                    case MSG_CHANGED_TIME:
                        mPresenter.onMsgChangeTime();
                        break;
                    default:
                }
            }
        }
    }
}
