/*
 * Shows a lucky-gift win popup: the winning number is drawn as up to three digit images over a
 * rotating background, and the whole view plays a scale animation. bindData splits the number into
 * digits, shows only the digit views it needs, and then starts the animations. getPoper lazily
 * wraps this view in an FPoper, which is used to display it. Both animations are created on first
 * use and reused by later binds, and both are cleared when the view is detached.
 */
package com.raltedex.module_live.appview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import com.raltedex.live.R;
import com.raltedex.module_live.model.AwardModel;
import com.sd.lib.poper.FPoper;

/**
 * 幸运礼物弹窗
 */
public class RoomGiftLuckyView extends RoomView
{
	public RoomGiftLuckyView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		init();
	}

	public RoomGiftLuckyView(Context context)
	{
		super(context, null);
		init();
	}

	/**
	 * Created by the first getPoper call and returned by every later call.
	 */
	private FPoper mPoper;
	
	private ImageView iv_gift_winning_bg;
	private ImageView iv_gift_lucky_1;
	private ImageView iv_gift_lucky_2;
	private ImageView iv_gift_lucky_3;
	private Animation mRotateAnimation, mSmallAnimation;

	private void init()
	{
		setContentView(R.layout.view_room_gift_lucky);
		initView();
	}

	private void initView()
	{
		iv_gift_winning_bg = (ImageView) findViewById(R.id.iv_gift_winning_bg);
		iv_gift_lucky_1 = (ImageView) findViewById(R.id.iv_gift_lucky_1);
		iv_gift_lucky_2 = (ImageView) findViewById(R.id.iv_gift_lucky_2);
		iv_gift_lucky_3 = (ImageView) findViewById(R.id.iv_gift_lucky_3);
	}

	public FPoper getPoper()
	{
		if (mPoper == null)
		{
			mPoper = new FPoper(getActivity());
			mPoper.setPopView(this);
		}
		return mPoper;
	}

	/**
	 * A null model returns early, leaving the previous digits and animations as they were.
	 */
	public void bindData(AwardModel model){
		if(model == null){
			return;
		}
		// All three digit views are hidden first, so a shorter number bound after a longer one
		// does not keep stale digits.
		iv_gift_lucky_1.setVisibility(GONE);
		iv_gift_lucky_2.setVisibility(GONE);
		iv_gift_lucky_3.setVisibility(GONE);

		int winningNum = model.getWinning_num();
		// For example, 305 gives hundreds 3, decade 0 and units 5; the first branch shows all
		// three views, including the middle zero. 7 shows only the third view, and 0 shows none.
		// hundreds is not capped, so 1234 passes 12 to getWinningRes.
		int hundreds = winningNum/100;
		int decade = (winningNum%100)/10;
		int units = ((winningNum%100)%10);
		if (hundreds>0){
			iv_gift_lucky_1.setVisibility(VISIBLE);
			iv_gift_lucky_1.setImageResource(model.getWinningRes(hundreds));
			iv_gift_lucky_2.setVisibility(VISIBLE);
			iv_gift_lucky_2.setImageResource(model.getWinningRes(decade));
			iv_gift_lucky_3.setVisibility(VISIBLE);
			iv_gift_lucky_3.setImageResource(model.getWinningRes(units));
		}else if (decade>0){
			iv_gift_lucky_2.setVisibility(VISIBLE);
			iv_gift_lucky_2.setImageResource(model.getWinningRes(decade));
			iv_gift_lucky_3.setVisibility(VISIBLE);
			iv_gift_lucky_3.setImageResource(model.getWinningRes(units));
		}else if (units>0){
			iv_gift_lucky_3.setVisibility(VISIBLE);
			iv_gift_lucky_3.setImageResource(model.getWinningRes(units));
		}
		loadLuckyAnimation();
	}

	/**
	 * True from the scale animation's start to its end, so a bind during that run does not restart
	 * it.
	 */
	private boolean mIsStarting;
	private void loadLuckyAnimation(){
		// The rotation is created only on the first bind. Later binds start it again only when the
		// background is not rotating.
		if(mRotateAnimation == null){
			mRotateAnimation = AnimationUtils.loadAnimation(getActivity(),R.anim.anim_img_rotate);
			mRotateAnimation.setAnimationListener(new Animation.AnimationListener() {
				@Override
				public void onAnimationStart(Animation animation) {

				}

				@Override
				public void onAnimationRepeat(Animation animation) {

				}

				@Override
				public void onAnimationEnd(Animation animation) {

				}
			});
			LinearInterpolator lin = new LinearInterpolator();
			mRotateAnimation.setInterpolator(lin);
		}
		if (iv_gift_winning_bg.getAnimation() == null){
			iv_gift_winning_bg.startAnimation(mRotateAnimation);
		}
		if(mSmallAnimation == null){
			mSmallAnimation = AnimationUtils.loadAnimation(getActivity(),R.anim.anim_img_small);
			mSmallAnimation.setAnimationListener(new Animation.AnimationListener() {
				@Override
				public void onAnimationStart(Animation animation) {
					mIsStarting = true;
				}

				@Override
				public void onAnimationRepeat(Animation animation) {

				}

				@Override
				public void onAnimationEnd(Animation animation) {
					mIsStarting = false;
				}
			});
		}
		// Binds that arrive while the scale animation is running skip it; the next bind after it
		// ends plays it again.
		if(!mIsStarting){
			startAnimation(mSmallAnimation);
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// Clearing both animations on detach stops the view's scale and the background rotation;
		// the next bind after reattaching starts the rotation again because the background's
		// animation is null.
		clearAnimation();
		iv_gift_winning_bg.clearAnimation();
	}
}
