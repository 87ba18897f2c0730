/*
 * Shows the first start-diagram banner image from the stored init data with a once-per-second
 * countdown, then hands over to the home screen. onCreate loads the image and sets adTime.
 * onResume posts countdownTask, which updates the skip label and reposts itself until adTime
 * reaches zero, then calls skipAd. Tapping the image opens the banner's target when parseType
 * yields an intent, and tapping the skip label cancels the countdown and goes home at once.
 * onPause and onDestroy remove pending ticks, so the countdown advances only while the activity is
 * in the foreground.
 */
package com.raltedex.module_init.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.raltedex.live.R;
import com.raltedex.live.model.LiveBannerModel;
import com.raltedex.live.module.common.activity.CommonActivity;
import com.raltedex.live.module.common.image.ImageOptions;
import com.raltedex.module_init.business.InitBusiness;
import com.raltedex.module_init.model.InitActModel;
import com.raltedex.module_common.e.InitActStorage;
import com.sd.lib.utils.FCollectionUtil;

/**
 * 倒计时广告Activity
 */
public class AdImgActivity extends CommonActivity implements View.OnClickListener {
    /**
     * Set by loadAd only when the stored init data has a first start-diagram entry; the image
     * click handler reads it.
     */
    private LiveBannerModel banner;


    private ImageView adImageView;
    private TextView skipText;
    /**
     * Seconds left to show; it stays 0 when loadAd returns early, so the first tick goes straight
     * to skipAd.
     */
    private int adTime;
    private Handler handler = new Handler();
    /**
     * For example, adTime 3 shows "3 …", "2 …" and "1 …" one second apart, and on the fourth run,
     * at 0, shows the bare label and goes home, about three seconds after resume.
     */
    private Runnable countdownTask = new Runnable() {
        @Override
        public void run() {
            if (adTime <= 0) {
                String text = getBaseContext().getString(R.string.ad_img_text_1);
                skipText.setText(text);
                skipAd();
            } else {
                String text = adTime + " " + getBaseContext().getString(R.string.ad_img_text_1);
                skipText.setText(text);
                adTime--;
                handler.postDelayed(this, 1000);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_ad_img);
        setFullScreen(true);
        bindViews();
        bindListeners();
        loadAd();
    }

    private void bindViews() {
        adImageView = (ImageView) findViewById(R.id.iv_ad_img);
        skipText = (TextView) findViewById(R.id.tv_skip);
    }

    private void bindListeners() {
        adImageView.setOnClickListener(this);
        skipText.setOnClickListener(this);
    }

    /**
     * Each guard returns without touching adTime, leaving an empty image and an immediate
     * hand-over on the first tick.
     */
    private void loadAd() {
        InitActModel initModel = InitActStorage.queryInitAct();
        if (initModel == null) {
            return;
        }

        if (FCollectionUtil.isEmpty(initModel.getStart_diagram())) {
            return;
        }

        banner = initModel.getStart_diagram().get(0);
        if (banner == null) {
            return;
        }

        String adImage = banner.getImage();
        if (TextUtils.isEmpty(adImage)) {
            return;
        }

        com.bumptech.glide.Glide.with(com.sd.lib.context.FContext.get()).load(adImage).apply(new ImageOptions()).into(adImageView);

        adTime = banner.getAd_time();
    }

    @Override
    public void onClick(View v) {
        if (v == adImageView) {
            // A null intent leaves the countdown running; otherwise the countdown is cancelled,
            // but this activity is not finished, so coming back triggers onResume and the
            // countdown resumes from the remaining adTime.
            Intent intent = banner.parseType(this);
            if (intent != null) {
                handler.removeCallbacks(countdownTask);
                startActivity(intent);
            }
        } else if (v == skipText) {
            handler.removeCallbacks(countdownTask);
            skipAd();
        }
    }

    private void skipAd() {
        // Clears the image listener so a tap during the hand-over cannot open the banner target.
        adImageView.setOnClickListener(null);
        InitBusiness.startHome(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // adTime is not reset here, so a pause and resume continues the count instead of
        // restarting it.
        handler.post(countdownTask);
    }

    @Override
    protected void onPause() {
        super.onPause();
        handler.removeCallbacks(countdownTask);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacks(countdownTask);
    }

}
