/*
 * Shows a shared video link as a card: setInfo stores the video id and sharer id, then fetches the
 * video details to fill the author line and cover image, and looks up the sharer's nickname.
 * Tapping the cover or the go button opens the player with a one-item list and detaches this view.
 * The close icon only detaches, and the share-from label opens the sharer's home page. mVideoInfo
 * stays null until the video request succeeds, so playback taps before then do nothing. A failed
 * video response shows its error and detaches the view.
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
import com.raltedex.live.common.AppRuntimeWorker;
import com.raltedex.live.common.CommonInterface;
import com.raltedex.live.model.App_userinfoActModel;
import com.raltedex.live.module.common.cache.UserModelCache;
import com.raltedex.live.module.common.model.UserModel;
import com.raltedex.live.module.http.common.AppRequestCallback;
import com.raltedex.module_small_video.activity.SMVVideoPlayActivity;
import com.raltedex.live.module.http.request.EncryptedResponseCallback;
import com.raltedex.module_small_video.api.SmallVideoApi;
import com.raltedex.module_small_video.model.SMVideoInfoDetailModel;
import com.raltedex.module_small_video.model.SMVideoInfoModel;
import com.sd.lib.context.FContext;
import com.sd.libcore.utils.LogUtil;
import com.sd.libcore.view.FViewGroup;
import com.obtenor.tmui.common.toast.InteractionToast;

import java.util.ArrayList;

public class SMVVideoUrlShareInfoView extends FViewGroup
{
    /**
     * initView must run before initListener, because the listeners are set on the fields that
     * initView assigns.
     */
    public SMVVideoUrlShareInfoView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setContentView(R.layout.smv_view_video_url_share);
        initView();
        initListener();
    }

    private ImageView iv_cover_image;
    private ImageView iv_close;
    private TextView tv_author;
    private Button btn_goto;
    private TextView tv_share_from;// 视频来自于某个用户的分享

    private void initView()
    {
        iv_cover_image = (ImageView) findViewById(R.id.iv_cover_image);
        iv_close = (ImageView) findViewById(R.id.iv_close);
        tv_author = (TextView) findViewById(R.id.tv_author);
        btn_goto = (Button) findViewById(R.id.btn_goto);
        tv_share_from = (TextView) findViewById(R.id.tv_share_from);
    }

    private void initListener()
    {
        iv_cover_image.setOnClickListener(this);
        iv_close.setOnClickListener(this);
        btn_goto.setOnClickListener(this);
        tv_share_from.setOnClickListener(this);
    }

    @Override
    public void onClick(View v)
    {
        int id = v.getId();
        if (id == R.id.iv_cover_image || id == R.id.btn_goto)
        {
            // mVideoInfo is only assigned by a successful requestVideoInfo response, so taps that
            // arrive earlier are ignored.
            if (mVideoInfo == null)
            {
                return;
            }
            ArrayList<SMVideoInfoModel> items = new ArrayList<>();
            items.add(mVideoInfo);
            // The player gets a single-item list starting at index 0, and this view is detached
            // right after so it does not stay around once playback opens.
            SMVVideoPlayActivity.start(getActivity(), 0, items);
            detach();
        } else if (id == R.id.iv_close)
        {
            detach();
        } else if (id == R.id.tv_share_from)
        {
            // An empty sharer id also means getShareUserInfo hid this label, so this guard only
            // covers a click that still reaches it.
            if (TextUtils.isEmpty(mUserId))
            {
                return;
            }
            AppRuntimeWorker.openUserHomeActivity(getActivity(), mUserId);
        }
    }


    private SMVideoInfoModel mVideoInfo;
    private String mVideoId;
    private String mUserId;

    /**
     * Both ids must be stored before the two requests start, because each request reads the fields
     * rather than taking parameters.
     */
    public void setInfo(String videoId, String userId)
    {
        mVideoId = videoId;
        mUserId = userId;
        requestVideoInfo();
        getShareUserInfo();
    }

    private void requestVideoInfo()
    {
        SmallVideoApi.getVideoInfo(mVideoId, new EncryptedResponseCallback<SMVideoInfoModel>()
        {
            @Override
            public void onSuccess()
            {
                // A non-ok response shows the server error and detaches, so the card never stays
                // up with an empty author or cover.
                if (getActModel().isOk())
                {
                    mVideoInfo = getActModel();
                    SMVideoInfoDetailModel smVideoInfoDetailModel = mVideoInfo.getInfo();
                    // The author line comes from a format resource filled with the uploader's
                    // nickname from the detail model.
                    String author = getResources().getString(R.string.smv_video_share_author, smVideoInfoDetailModel.getNick_name());
                    tv_author.setText(author);
                    LogUtil.i("videoDetailInfo.getPhoto_image() = " + smVideoInfoDetailModel.getPhoto_image());
                    Glide.with(FContext.get()).asBitmap().load(smVideoInfoDetailModel.getPhoto_image()).into(iv_cover_image);
                } else
                {
                    InteractionToast.show(getActModel().getError());
                    detach();
                }
            }
        });
    }

    /**
     * Fills the share-from label from UserModelCache when the user is cached, and only falls back
     * to a network request on a cache miss.
     */
    private void getShareUserInfo()
    {
        // With no sharer id there is nothing to show, so the label is hidden and no lookup
        // happens.
        if (TextUtils.isEmpty(mUserId))
        {
            tv_share_from.setVisibility(View.GONE);
            return;
        }
        tv_share_from.setVisibility(View.VISIBLE);
        UserModel userModel = UserModelCache.getInstance().get(mUserId);
        if (userModel != null)
        {
            tv_share_from.setText(getResources().getString(R.string.smv_video_share_from, userModel.getNick_name()));
        } else
        {
            CommonInterface.requestUserInfo(mUserId, new AppRequestCallback<App_userinfoActModel>()
            {
                @Override
                public void onSuccess()
                {
                    // On a non-ok user response the label stays visible with whatever text it
                    // already had.
                    if (getActModel().isOk())
                    {
                        UserModel userModel = getActModel().getUser();
                        tv_share_from.setText(getResources().getString(R.string.smv_video_share_from, userModel.getNick_name()));
                    }
                }
            });
        }
    }
}
