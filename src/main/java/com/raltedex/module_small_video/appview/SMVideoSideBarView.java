/*
 * Right-hand action column for one video: avatar, follow button, live marker, like, comment and
 * share counters, and an audio view. onClick drops every click while canClick is false. Otherwise
 * it routes by view id to an ActionCallback, and a default callback is created if none is set. The
 * like icon is toggled here before the callback hears the new state. likeAnimation watches the
 * icon's selected flag to play the tap animation, and setHasDigg detaches the watcher while it
 * applies state from data.
 */
package com.raltedex.module_small_video.appview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltedex.live.R;
import com.raltedex.live.module.common.image.ImageLoader;
import com.raltedex.module_common.b.LegacyView;
import com.sd.lib.utils.FMathUtil;
import com.sd.lib.utils.FNumberUtil;
import com.sd.lib.utils.FViewBinder;
import com.sd.lib.utils.FViewUtil;
import com.sd.libcore.view.CircleImageView;
import com.obtenor.tmui.common.toast.InteractionToast;

public class SMVideoSideBarView extends LegacyView {

    private CircleImageView userIcon;
    private ImageView focusIcon;//关注按钮

    private ImageView likeIcon;
    private TextView likeText;

    private ImageView liveStateIcon;//直播标识

    private SMVSideBarAudioView audioView;

    private LinearLayout likeLayout;
    private LinearLayout commentLayout;
    private LinearLayout shareLayout;

    private TextView commentText;
    private TextView shareText;

    public SMVideoSideBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        setContentView(R.layout.smv_view_side_bar);
        findViews();
        bindListeners();
    }

    private void findViews() {
        userIcon = (CircleImageView) findViewById(R.id.smv_iv_user_icon);
        liveStateIcon = (ImageView) findViewById(R.id.smv_iv_live_state);
        focusIcon = (ImageView) findViewById(R.id.smv_tv_focus);
        likeLayout = (LinearLayout) findViewById(R.id.smv_ll_like);
        likeIcon = (ImageView) findViewById(R.id.smv_iv_like);
        likeText = (TextView) findViewById(R.id.smv_tv_like);
        commentLayout = (LinearLayout) findViewById(R.id.smv_ll_comment);
        commentText = (TextView) findViewById(R.id.smv_tv_comment);
        shareLayout = (LinearLayout) findViewById(R.id.smv_ll_share);
        shareText = (TextView) findViewById(R.id.smv_tv_share);

        audioView = (SMVSideBarAudioView) findViewById(R.id.smv_audio_view);

        // All counters show zero until data arrives.
        setLikeCount(0);
        setCommentCount(0);
        setShareCount(0);
    }

    private void bindListeners() {
        userIcon.setOnClickListener(this);
        focusIcon.setOnClickListener(this);

        likeLayout.setOnClickListener(this);
        commentLayout.setOnClickListener(this);
        shareLayout.setOnClickListener(this);
        // Runs after the listeners are set, which attaches the watcher to likeIcon and applies its
        // current value once.
        initLikeAnimation();
    }

    /**
     * Reacts to changes in likeIcon's selected flag. Turning it on swaps in the tap animation
     * drawable and starts it; turning it off restores the plain icon.
     */
    private com.sd.lib.g.a.a.FViewSelectedWatcher<ImageView> likeAnimation = new com.sd.lib.g.a.a.FViewSelectedWatcher<ImageView>() {
        @Override
        protected void onValueChanged(ImageView target, Boolean oldValue, Boolean newValue) {
            if (newValue) {
                likeIcon.setImageResource(R.drawable.smv_anim_like_btn_click);
                FViewUtil.startAnimation(likeIcon.getDrawable());
            } else {
                likeIcon.setImageResource(R.drawable.smv_like);
            }
        }
    };

    /**
     * 设置点赞动画
     */
    private void initLikeAnimation() {
        likeAnimation.setView(likeIcon);
        likeAnimation.notifyCurrentValue();
    }

    @Override
    public void onClick(View v) {
        // canClick starts false, so nothing responds until setCanClick(true) is called.
        if (!canClick) return;

        ActionCallback callback = getCallback();
        int id = v.getId();
        if (id == R.id.smv_iv_user_icon) {
            callback.onUserIconClick();
        } else if (id == R.id.smv_tv_focus) {
            callback.onFocusClick();
        } else if (id == R.id.smv_ll_like) {
            // The selected flag is flipped first and then reported, so onLikeClick receives the
            // state after the tap. While the watcher is attached, the flip also plays or clears
            // the animation.
            likeIcon.setSelected(!likeIcon.isSelected());
            callback.onLikeClick(likeIcon.isSelected());
        } else if (id == R.id.smv_ll_comment) {
            callback.onCommentClick();
        } else if (id == R.id.smv_ll_share) {
            callback.onShareClick();
        } else if (id == R.id.smv_ll_play_watch) {
            callback.onPlayWatchClick();
        }
    }

    private boolean canClick;

    public void setCanClick(boolean canClick) {
        this.canClick = canClick;
    }

    private ActionCallback callback;

    public void setCallback(ActionCallback callback) {
        this.callback = callback;
    }

    /**
     * The default callback ignores every action except like, which shows an InteractionToast.
     */
    public ActionCallback getCallback() {
        if (callback == null) {
            callback = new ActionCallback() {
                @Override
                public void onUserIconClick() {

                }

                @Override
                public void onFocusClick() {

                }

                @Override
                public void onLikeClick(boolean likedSent) {
                    InteractionToast.showMessage("");
                }

                @Override
                public void onCommentClick() {

                }

                @Override
                public void onShareClick() {

                }

                @Override
                public void onPlayWatchClick() {

                }
            };
        }
        return callback;
    }

    public static interface ActionCallback {
        /**
         * 用户头像点击回调
         */
        void onUserIconClick();

        /**
         * 关注按钮点击回调
         */
        void onFocusClick();

        /**
         * 点赞按钮点击回调
         *
         * @param likedSent 点击后是否为已点赞状态
         */
        void onLikeClick(boolean likedSent);

        /**
         * 评论按钮点击回调
         */
        void onCommentClick();

        /**
         * 分享按钮点击回调
         */
        void onShareClick();

        /**
         * 主播播放观看
         */
        void onPlayWatchClick();
    }

    /**
     * The URL goes to ImageLoader without a check for null or empty.
     */
    public void setUserIcon(String iconUrl) {
        ImageLoader.loadImage(iconUrl).into(userIcon);
    }

    /**
     * 设置是否已关注
     *
     * @param isFocused
     */
    public void setHasFocused(boolean isFocused) {
        // The follow button is visible when isFocused is true, and invisible but still taking its
        // space otherwise.
        FViewUtil.setVisibleOrInvisible(focusIcon,isFocused);
    }

    /**
     * 控制直播状态是否显示
     *
     * @param isLiveState
     */
    public void setLiveState(boolean isLiveState) {
        FViewUtil.setVisibleOrInvisible(liveStateIcon,isLiveState);
    }

    /**
     * 设置是否已点赞
     *
     * @param isHasDigg
     */
    public void setHasDigg(boolean isHasDigg) {
        // The watcher is detached first, so state from data does not play the tap animation. The
        // static drawable is set directly, and the watcher is attached again afterwards.
        likeAnimation.setView(null);

        likeIcon.setSelected(isHasDigg);
        if (isHasDigg) {
            likeIcon.setImageResource(R.drawable.smv_like_selected);
        } else {
            likeIcon.setImageResource(R.drawable.smv_like);
        }
        likeAnimation.setView(likeIcon);
    }

    public void setLikeCount(int likeCount) {
        setLikeCount(String.valueOf(likeCount));
    }

    /**
     * The text is parsed with FNumberUtil.getLong. At 10000 or more the value is divided by 10000
     * to one decimal place, so 123456 gives 12.3, while 9999 is shown as is. The comment and share
     * counts follow the same rule.
     */
    public void setLikeCount(String likeCount) {
        StringBuilder builder = new StringBuilder();

        long likeNum = FNumberUtil.getLong(likeCount);
        if (likeNum >= 10000) {
            builder.append(FMathUtil.divide(likeNum, 10000.0, 1)).append("");
        } else {
            builder.append(likeNum);
        }

        FViewBinder.setTextView(likeText, (CharSequence) builder, (CharSequence) "0");
    }

    public void setCommentCount(int commentCount) {
        setCommentCount(String.valueOf(commentCount));
    }

    public void setCommentCount(String commentCount) {
        StringBuilder builder = new StringBuilder();

        long commentNum = FNumberUtil.getLong(commentCount);
        if (commentNum >= 10000) {
            builder.append(FMathUtil.divide(commentNum, 10000.0, 1));
            builder.append("");
        } else {
            builder.append(commentNum);
        }

        FViewBinder.setTextView(commentText, (CharSequence) builder, (CharSequence) "0");
    }

    public void setShareCount(int shareCount) {
        setShareCount(String.valueOf(shareCount));
    }

    public void setShareCount(String shareCount) {
        StringBuilder builder = new StringBuilder();

        long shareNum = FNumberUtil.getLong(shareCount);
        if (shareNum >= 10000) {
            builder.append(FMathUtil.divide(shareNum, 10000.0, 1));
            builder.append("");
        } else {
            builder.append(shareNum);
        }

        FViewBinder.setTextView(shareText, (CharSequence) builder, (CharSequence) "0");
    }

    /**
     * 播放背景音乐
     *
     * @param isAudioPlaying
     */
    public void setAudioPlaying(boolean isAudioPlaying) {
        // Starts or stops the audio view to match the flag.
        if (isAudioPlaying) {
            audioView.start();
        } else {
            audioView.stop();
        }
    }

    /**
     * Goes through performClick, so the tap takes the same onClick path, including the canClick
     * check and the toggle.
     */
    public void clickLike() {
        likeLayout.performClick();
    }
}
