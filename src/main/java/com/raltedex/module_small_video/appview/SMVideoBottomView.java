/*
 * Bottom overlay for one video. It shows the uploader's avatar and nickname, an optional creation
 * time, a title whose links respond to taps, and the audio name. Clicks on the avatar or nickname
 * go to a ClickCallback, and a no-op callback is created on demand so onClick needs no null check.
 * The creation time follows showCreateTime as it is when bindUser runs.
 */
package com.raltedex.module_small_video.appview;

import android.content.Context;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.raltedex.live.R;
import com.raltedex.live.module.common.image.ImageLoader;
import com.raltedex.module_common.b.LegacyView;
import com.raltedex.module_small_video.model.SMVideoAudioModel;
import com.sd.lib.utils.FViewBinder;
import com.sd.lib.utils.FViewUtil;
import com.sd.libcore.view.CircleImageView;

public class SMVideoBottomView extends LegacyView {

    private CircleImageView userIcon;
    private TextView nickText;
    private TextView createTimeText;
    private TextView titleText;

    private SMVScrollTextView audioInfoView;

    public SMVideoBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initContent();
    }

    private void initContent() {
        setContentView(R.layout.smv_bottom_view);
        bindViews();
        bindListeners();
    }

    private void bindViews() {
        userIcon = (CircleImageView) findViewById(R.id.smv_iv_user_icon);
        nickText = (TextView) findViewById(R.id.smv_tv_user_nick);
        createTimeText = (TextView) findViewById(R.id.smv_tv_create_time);
        titleText = (TextView) findViewById(R.id.smv_tv_video_title);
        audioInfoView = (SMVScrollTextView) findViewById(R.id.smv_tv_audio_info);
    }

    private void bindListeners() {
        userIcon.setOnClickListener(this);
        nickText.setOnClickListener(this);
    }

    /**
     * A null model hides the audio row but keeps its space (INVISIBLE). Otherwise the row is made
     * visible, and then FViewBinder.setTextViewVisibleOrGone applies the name.
     */
    public void setAudioInfo(SMVideoAudioModel model) {
        if (model == null) {
            audioInfoView.setVisibility(View.INVISIBLE);
            return;
        }
        audioInfoView.setVisibility(View.VISIBLE);
        String name = model.getAudio_name();
        FViewBinder.setTextViewVisibleOrGone(audioInfoView, name);
    }

    /**
     * A null or empty icon URL hides the avatar completely (GONE) and skips loading. The nickname
     * and time use the default passed to FViewBinder when missing. A later setShowCreateTime call
     * has no effect until bindUser runs again.
     */
    public void bindUser(String iconUrl, String nickname, String createTime) {
        boolean showUserInfo = !TextUtils.isEmpty(iconUrl);
        if (showUserInfo) {
            ImageLoader.loadImage(iconUrl).into(userIcon);
            userIcon.setVisibility(View.VISIBLE);
        } else {
            userIcon.setVisibility(View.GONE);
        }
        FViewBinder.setTextView(nickText, (CharSequence) nickname, (CharSequence) "");
        FViewBinder.setTextView(createTimeText, (CharSequence) createTime, (CharSequence) "");
        FViewUtil.setVisibility(createTimeText, showCreateTime ? View.VISIBLE : View.GONE);
    }

    public void setVideoTitle(CharSequence title) {
        FViewBinder.setTextView(titleText, title, (CharSequence) "");
        // LinkMovementMethod lets clickable spans in the title respond to taps.
        titleText.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.smv_iv_user_icon
                || id == R.id.smv_tv_user_nick) {
            getCallback().onUserClick();
        }
    }

    private ClickCallback callback;

    public void setCallback(ClickCallback callback) {
        this.callback = callback;
    }

    public ClickCallback getCallback() {
        if (callback == null) {
            callback = new ClickCallback() {
                @Override
                public void onUserClick() {
                }
            };
        }
        return callback;
    }

    /**
     * Only bindUser reads this flag, so set it before binding.
     */
    private boolean showCreateTime = false;

    public void setShowCreateTime(boolean showCreateTime) {
        this.showCreateTime = showCreateTime;
    }

    public interface ClickCallback {
        void onUserClick();
    }
}
