/*
 * Shows a card for a shared short video. setShareData stores the video id and the sharer id, then
 * starts two independent loads: one fetches the video to fill the author text and cover, the other
 * fills the "shared from" line from the user cache or, on a cache miss, from a user-info request.
 * Clicking the cover or the go button opens the player with that one video, the close icon
 * detaches the view, and the sharer line opens the sharer's home page. Until the video fetch
 * succeeds, videoInfo is null and clicks on the cover or go button do nothing.
 */
package com.raltedex.module_small_video.appview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.raltedex.live.R;
import com.raltedex.live.helper.CityListApi;
import com.raltedex.live.helper.LiveModuleHelper;
import com.raltedex.live.model.App_userinfoActModel;
import com.raltedex.live.module.common.cache.UserModelCache;
import com.raltedex.live.module.common.model.UserModel;
import com.raltedex.live.module.http.request.EncryptedResponseCallback;
import com.raltedex.module_small_video.activity.SMVVideoPlayActivity;
import com.raltedex.module_small_video.api.SmallVideoApi;
import com.raltedex.module_small_video.model.SMVideoInfoDetailModel;
import com.raltedex.module_small_video.model.SMVideoInfoModel;
import com.sd.lib.context.FContext;
import com.sd.libcore.utils.LogUtil;
import com.sd.libcore.view.FControlView;
import com.obtenor.tmui.common.toast.InteractionToast;

import java.util.ArrayList;

public class SmallVideoShareView extends FControlView
{

    private ImageView coverImage;
    private ImageView closeButton;
    private TextView authorText;
    private Button gotoButton;
    private TextView shareFromText;
    private String videoId;
    private String shareUserId;
    /**
     * Stays null until loadVideoInfo gets an ok response.
     */
    private SMVideoInfoModel videoInfo;

    public SmallVideoShareView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setContentView(R.layout.smv_view_video_url_share);

        initViews();

        bindClicks();
    }

    private void initViews()
    {
        coverImage = (ImageView) findViewById(R.id.iv_cover_image);
        closeButton = (ImageView) findViewById(R.id.iv_close);
        authorText = (TextView) findViewById(R.id.tv_author);
        gotoButton = (Button) findViewById(R.id.btn_goto);
        shareFromText = (TextView) findViewById(R.id.tv_share_from);
    }

    private void bindClicks()
    {
        coverImage.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        gotoButton.setOnClickListener(this);
        shareFromText.setOnClickListener(this);
    }

    @Override
    public void onClick(View v)
    {
        int id = v.getId();
        if (id == R.id.iv_cover_image || id == R.id.btn_goto)
        {
            if (videoInfo == null)
            {
                return;
            }
            ArrayList<SMVideoInfoModel> list = new ArrayList<>();
            list.add(videoInfo);
            // The player receives a one-item list and starts at index 0, and then this card is
            // removed.
            SMVVideoPlayActivity.start(getActivity(), 0, list);
            detach();
        } else if (id == R.id.iv_close)
        {
            detach();
        } else if (id == R.id.tv_share_from)
        {
            // With no sharer id this does nothing, and getShareUserInfo has already hidden the
            // line in that case.
            if (TextUtils.isEmpty(shareUserId))
            {
                return;
            }
            LiveModuleHelper.openHomePage(getActivity(), shareUserId);
        }

    }

    public void setShareData(String videoId, String shareUserId)
    {
        this.videoId = videoId;
        this.shareUserId = shareUserId;
        // The two loads do not depend on each other, and their responses can arrive in either
        // order.
        loadVideoInfo();
        getShareUserInfo();
    }

    private void loadVideoInfo()
    {
        SmallVideoApi.getShareVideoInfo(videoId, new EncryptedResponseCallback<SMVideoInfoModel>()
        {
            @Override
            public void onSuccess()
            {
                // A failed response shows the server's error and removes the whole card, since
                // there is no video to open.
                if (!getActModel().isOk())
                {
                    InteractionToast.showMessage(getActModel().getError());
                    SmallVideoShareView.this.detach();
                    return;
                }
                videoInfo = getActModel();

                SMVideoInfoDetailModel videoDetailInfo = videoInfo.getInfo();

                // The smv_video_share_author format string receives the author's nick name.
                String authorNickNameStr = getResources().getString(R.string.smv_video_share_author, videoDetailInfo.getNick_name());
                authorText.setText(authorNickNameStr);

                LogUtil.i("videoDetailInfo.getPhoto_image() = " + videoDetailInfo.getPhoto_image());
                // Loads the cover as a bitmap through Glide using the context from FContext, not
                // the view's own context.
                Glide.with(FContext.get()).asBitmap().load(videoDetailInfo.getPhoto_image()).into(coverImage);
            }
        });
    }

    private void getShareUserInfo()
    {
        // Without a sharer id, the line is hidden and no lookup is made.
        if (TextUtils.isEmpty(shareUserId))
        {
            shareFromText.setVisibility(GONE);
            return;
        }

        shareFromText.setVisibility(VISIBLE);

        // A cached user fills the text at once, with no network request.
        UserModel userModel = UserModelCache.getInstance().get(shareUserId);
        if (userModel != null)
        {
            shareFromText.setText(getResources().getString(R.string.smv_video_share_from, userModel.getNick_name()));
            return;
        }

        CityListApi.requestUserInfo(shareUserId, new EncryptedResponseCallback<App_userinfoActModel>()
        {
            @Override
            public void onSuccess()
            {
                // If the response is not ok, the line stays visible and keeps its previous text.
                if (!getActModel().isOk())
                {
                    return;
                }
                UserModel userModel = getActModel().getUser();
                shareFromText.setText(getResources().getString(R.string.smv_video_share_from, userModel.getNick_name()));
            }
        });
    }
}
