/*
 * Drives the picture preview screen. One of the initData methods pulls the widgets from the view,
 * builds the pager over PhotoBookFactory's current list, and wires up the clicks. Settled page
 * scrolls then update the current picture, the title and the visible controls. The status toggle
 * adds the current picture to, or removes it from, the factory's selected list within its maximum,
 * and the send button either opens cropping or hands the result back to the activity. Tapping an
 * image slides the top and bottom bars out or back in.
 */
package com.lorvelia.view.media.preview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import com.lorvelia.supreme.sdk.imageloader.TSDKImageLoader;
import com.lorvelia.view.R;
import com.lorvelia.view.media.crop.TCropActivity;
import com.lorvelia.view.media.data.PhotoBookFactory;
import com.lorvelia.view.media.data.TPicFile;

import java.io.Serializable;
import java.util.List;

public class PreViewPresenter implements PreViewContract.Presenter, ViewPager.OnPageChangeListener, View.OnClickListener {
    private List<TPicFile> mList;
    private PreViewAdapter mAdapter;
    private Context mContext;
    private int mTotal;
    private ViewPager viewPager;
    private ImageView mStatusImg;
    private LinearLayout mStatusLayout;
    private TextView mTitleView;
    private LinearLayout mBarLayout;
    private RelativeLayout mBottomLayout;
    private Button mSendButton;
    private TextView mNoSendView;
    private CheckBox mCbOriginal;
    private PreViewContract.View mView;
    /**
     * Index of the page shown first, which is also used for the initial title.
     */
    private int mIndex;
    /**
     * Limit shown in the send button text. It comes from the factory and is forced to 1 by the
     * path-based initData, while onClick reads the factory's maximum directly.
     */
    private int mMax;
    private TPicFile mCurrentPhotoFile;
    /**
     * Pixel distances the top and bottom bars slide when hidden, converted from 69dp and 48dp. At
     * density 2.0, for example, these are 138 and 96 px.
     */
    private int mBarMoveSize;
    private int mBottomMoveSize;
    /**
     * True while the bars are on screen. mAnimIng blocks a second toggle until the running
     * animation ends.
     */
    private boolean mPlateViewStatus;
    private boolean mAnimIng;
    private PreViewActivity mActivity;
    private View mWindowsView;

    public PreViewPresenter(PreViewActivity activity, Context context, PreViewContract.View view, View windowsView, int index) {
        this.mContext = context;
        this.mActivity = activity;
        this.mView = view;
        this.mIndex = index;
        this.mWindowsView = windowsView;
        this.mBarMoveSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 69, mContext.getResources().getDisplayMetrics());
        this.mBottomMoveSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, mContext.getResources().getDisplayMetrics());
        this.mPlateViewStatus = true;
        this.mAnimIng = false;
        mMax = PhotoBookFactory.getInstance().getMax();
    }

    @Override
    public void start() {

    }

    /**
     * Must run before any widget field is used, and both initData variants call it first.
     */
    private void setData() {
        mStatusImg = mView.getStatusImageView();
        mStatusLayout = mView.getStatusLayout();
        mTitleView = mView.getTitleView();
        mBarLayout = mView.getBarLayout();
        mBottomLayout = mView.getBottomLayout();
        mSendButton = mView.getSendButton();
        mNoSendView = mView.getNoSendView();
        mCbOriginal = mView.getOriginalCheckBox();
        viewPager = mView.getViewPager();
    }

    @Override
    public void initData(boolean isOriginal) {
        setData();
        mCbOriginal.setChecked(isOriginal);
        mList = PhotoBookFactory.getInstance().getCurrentPhotoList();
        mAdapter = new PreViewAdapter(mContext, mList);
        viewPager.setAdapter(mAdapter);
        viewPager.setOffscreenPageLimit(1);
        viewPager.addOnPageChangeListener(this);
        // The pager already starts on page 0, so only other indexes need a jump.
        if (mIndex != 0) {
            viewPager.setCurrentItem(mIndex);
        }

        mView.getBackView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mView.activityFinish();
            }
        });

        mTotal = mList.size();
        // Depends on mTotal being set on the line above. For example, index 2 of 5 pictures reads
        // 3/5.
        setTitleNumber(mIndex);

        mAdapter.setOnClickItemListener(new PreViewAdapter.OnClickItemListener() {
            @Override
            public void onClickItem() {
                actionAnim();
            }
        });
        setReadyStatusSendButton();
        mStatusLayout.setOnClickListener(this);
        mSendButton.setOnClickListener(this);
    }

    @Override
    public void initData(String path) {
        setData();
        // Re-initialises the shared factory and gives it just this picture before its current list
        // is read.
        mMax = 1;
        TPicFile tPicFile = new TPicFile(path);
        PhotoBookFactory.getInstance().init();
        PhotoBookFactory.getInstance().setSingle(true);
        PhotoBookFactory.getInstance().setMax(1);
        PhotoBookFactory.getInstance().addPhoto(tPicFile);
        // Set here because no scroll callback may have run before the toggle click simulated
        // below.
        mCurrentPhotoFile = tPicFile;
        mList = PhotoBookFactory.getInstance().getCurrentPhotoList();
        mAdapter = new PreViewAdapter(mContext, mList);
        viewPager.setAdapter(mAdapter);
        viewPager.setOffscreenPageLimit(1);
        viewPager.addOnPageChangeListener(this);
        if (mIndex != 0) {
            viewPager.setCurrentItem(mIndex);
        }

        mView.getBackView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mView.activityFinish();
            }
        });

        mTotal = mList.size();
        setTitleNumber(mIndex);

        mAdapter.setOnClickItemListener(new PreViewAdapter.OnClickItemListener() {
            @Override
            public void onClickItem() {
                actionAnim();
            }
        });
        setReadyStatusSendButton();
        mStatusLayout.setOnClickListener(this);
        mSendButton.setOnClickListener(this);
        // Runs onClick's selection branch right away for this one picture, so it is selected
        // without a user tap when the limit allows.
        mStatusLayout.callOnClick();
    }


    @Override
    public void setTitleNumber(int current) {
        // Shown one-based: position 0 of 4 pictures reads 1/4.
        mTitleView.setText((current + 1) + "/" + mTotal);
    }

    @Override
    public void setReadyStatusSendButton() {
        // With 2 selected and a limit of 9, the label gets (2/9) appended. With none selected, the
        // button is disabled and its text greyed.
        int count = PhotoBookFactory.getInstance().getSelectedPhotoList().size();
        if (count == 0) {
            mSendButton.setText("确认");
            mSendButton.setEnabled(false);
            mSendButton.setTextColor(Color.parseColor("#bababa"));
        } else {
            mSendButton.setText("确认" + "(" + count + "/" + mMax + ")");
            mSendButton.setEnabled(true);
            mSendButton.setTextColor(Color.parseColor("#ffffff"));
        }
    }

    @Override
    public void recycler() {
        // Clears the list obtained from the factory and then drops all references. Any later
        // callback that uses these fields would meet null.
        mList.clear();
        mAdapter.notifyDataSetChanged();
        viewPager = null;
        mView = null;
        mAdapter = null;
        mList = null;
        TSDKImageLoader.get().clearMemory(mContext);//清理内存缓存
        mContext = null;
        System.gc();//通知jvm垃圾回收
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // A zero pixel offset means the pager has settled on this position. The size check skips
        // positions beyond the list, for example after it was emptied.
        if (positionOffsetPixels == 0 && mList.size() > position) {
            mCurrentPhotoFile = mList.get(position);
            if (mCurrentPhotoFile.isGif()) {
                // The original-quality checkbox is hidden for GIFs.
                mCbOriginal.setVisibility(View.GONE);
            } else {
                mCbOriginal.setVisibility(View.VISIBLE);
            }
            // A picture that cannot be sent shows the notice in place of the selection toggle.
            if (!mCurrentPhotoFile.isAbleToSend()) {
                mNoSendView.setVisibility(View.VISIBLE);
                mStatusLayout.setVisibility(View.GONE);
            } else {
                mNoSendView.setVisibility(View.GONE);
                mStatusLayout.setVisibility(View.VISIBLE);
            }
            if (mCurrentPhotoFile.isSelected()) {
                mStatusImg.setSelected(true);
            } else {
                mStatusImg.setSelected(false);
            }
            setTitleNumber(position);
        }
    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Hides the notice as soon as a drag begins. onPageScrolled shows it again once the next
        // page settles, if that picture cannot be sent.
        if (state == ViewPager.SCROLL_STATE_DRAGGING) {
            mNoSendView.setVisibility(View.GONE);
        }
    }

    /**
     * 执行动画
     */
    private void actionAnim() {
        if (mPlateViewStatus) {
            hidePlateView();
        } else {
            showPlateView();
        }
    }

    /**
     * 显示PlateView
     */
    private void showPlateView() {
        if (!mPlateViewStatus && !mAnimIng) {
            mWindowsView.setSystemUiVisibility(View.VISIBLE);
            AnimatorSet animatorSet = new AnimatorSet();
            // Animating translationY back to 0 returns both bars to their layout positions.
            ObjectAnimator barAnim = ObjectAnimator.ofFloat(mBarLayout, "translationY", 0);
            ObjectAnimator bottomAnim = ObjectAnimator.ofFloat(mBottomLayout, "translationY", 0);

            animatorSet.playTogether(barAnim, bottomAnim);
            animatorSet.setDuration(250);
            animatorSet.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    // The status flips only when the animation ends, so taps during the 250 ms run
                    // are ignored by both guards.
                    mAnimIng = false;
                    mPlateViewStatus = true;
                }

                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    mAnimIng = true;
                }
            });
            animatorSet.start();
        }
    }

    /**
     * 隐藏PlateView
     */
    private void hidePlateView() {
        if (mPlateViewStatus && !mAnimIng) {
            //隐藏顶部状态栏
            mWindowsView.setSystemUiVisibility(View.INVISIBLE);
            AnimatorSet animatorSet = new AnimatorSet();
            // Slides the top bar up and the bottom bar down, off their edges.
            ObjectAnimator barAnim = ObjectAnimator.ofFloat(mBarLayout, "translationY", -mBarMoveSize);
            ObjectAnimator bottomAnim = ObjectAnimator.ofFloat(mBottomLayout, "translationY", mBottomMoveSize);
            animatorSet.playTogether(barAnim, bottomAnim);
            animatorSet.setDuration(250);
            animatorSet.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    mAnimIng = false;
                    mPlateViewStatus = false;
                }

                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    mAnimIng = true;
                }
            });
            animatorSet.start();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.layout_status) {
            // A picture marked as unable to send only shows a dialog and leaves the selection
            // unchanged.
            if (!mCurrentPhotoFile.isAbleToSend()) {
                new AlertDialog.Builder(mContext).setMessage("该GIF图尺寸过大，无法选择")
                        .setPositiveButton("我知道了", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).show();
                return;
            }
            if (mCurrentPhotoFile.isSelected()) {
                mCurrentPhotoFile.setSelected(false);
                mStatusImg.setSelected(false);
                PhotoBookFactory.getInstance().removeItem(mCurrentPhotoFile);
            } else {
                int max = PhotoBookFactory.getInstance().getMax();
                // For example, with a limit of 9 and 9 already selected, a toast naming the limit
                // appears instead of selecting.
                if (PhotoBookFactory.getInstance().getSelectedPhotoList().size() < max) {
                    mCurrentPhotoFile.setSelected(true);
                    mStatusImg.setSelected(true);
                    PhotoBookFactory.getInstance().getSelectedPhotoList().add(mCurrentPhotoFile);
                } else {
                    Toast.makeText(mContext, "你最多只能选" + max + "张图片", Toast.LENGTH_SHORT).show();
                }
            }
            if (PhotoBookFactory.getInstance().getSelectedPhotoList().size() == 0) {
                mView.getSendButton().setEnabled(false);
            } else {
                mView.getSendButton().setEnabled(true);
            }
            setReadyStatusSendButton();
            // getItemPosition is not overridden, so the pager keeps its existing pages as they
            // are.
            mAdapter.notifyDataSetChanged();
        } else if (v.getId() == R.id.btn_send) {
            int count;
            Intent intent = new Intent();
            count = PhotoBookFactory.getInstance().getSelectedPhotoList().size();
            // Crop mode opens the cropper on the first selected picture, or on the current picture
            // if none is selected. The other modes end the activity with a result.
            if (PhotoBookFactory.getInstance().isCrop()) {
                // If no current picture has been recorded yet, the send button does nothing in
                // crop mode.
                if (mCurrentPhotoFile != null) {
                    if (count == 0) {
                        TCropActivity.start(mActivity, mCurrentPhotoFile.getPath());
                    } else {
                        TCropActivity.start(mActivity, PhotoBookFactory.getInstance().getSelectedPhotoList().get(0).getPath());
                    }
                }
            } else if (!PhotoBookFactory.getInstance().isSingle()) {
                // Multi-selection mode returns only the checkbox state with result code 3. The
                // selection itself stays in the factory.
                intent.putExtra("isOriginal", mCbOriginal.isChecked());
                ((PreViewActivity) mContext).setResult(3, intent);
                ((PreViewActivity) mContext).finish();
            } else {
                List<TPicFile> photoList = PhotoBookFactory.getInstance().getSelectedPhotoList();
                // In single mode with nothing selected, the tap does nothing and the screen stays
                // open.
                if (photoList.size() > 0) {
                    // The selected list is passed through the Serializable overload of putExtra,
                    // together with the checkbox state.
                    intent.putExtra("photo_data", (Serializable) photoList);
                    intent.putExtra("isOriginal", mCbOriginal.isChecked());
                    ((PreViewActivity) mContext).setResult(Activity.RESULT_OK, intent);
                    ((PreViewActivity) mContext).finish();
                }
            }
        }
    }
}
