package com.lorvelia.tubusiness;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.easefun.polyvrtmp.WechatShare;
import com.easefun.polyvrtmp.model.LiveShareInfo;
import com.easefun.polyvrtmp.model.ShareListener;
import com.easefun.polyvrtmp.net.live.LiveShareInfoRequest;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.lorvelia.supreme.sdk.imageloader.ImageLoader;
import com.lorvelia.supreme.sdk.imageloader.target.BitmapTarget;
import com.lorvelia.supreme.sdk.net.ResultStatus;
import com.lorvelia.supreme.sdk.net.callback.ObjectCallback;
import com.lorvelia.supreme.sdk.utils.ToastUtils;

import java.io.ByteArrayOutputStream;

/**
 * Sharing the live: to a WeChat chat as the live's mini-program card, whose data the gateway gives
 * (getLiveShareInfo) and whose picture is the live's cover.
 */
public class ShareDialog extends BottomSheetDialog {

    public ShareDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_share_live);
        findViewById(R.id.tv_share_wechat).setOnClickListener(v -> shareToWechat());
        findViewById(R.id.tv_share_cancel).setOnClickListener(v -> dismiss());
    }

    private void shareToWechat() {
        ShareListener live = WechatShare.getInstance().getLiveInfo();
        new LiveShareInfoRequest(live.getStudioId(), live.getUid(), live.getLiveId()).execute(getContext(), new ObjectCallback<LiveShareInfo>() {
            @Override
            public void onSuccess(LiveShareInfo info) {
                ImageLoader.with(getContext()).load(info.getCoverUrl()).into(new BitmapTarget() {
                    @Override
                    public void onResourceReady(Bitmap cover) {
                        ByteArrayOutputStream thumb = new ByteArrayOutputStream();
                        Bitmap.createScaledBitmap(cover, 400, 320, true).compress(Bitmap.CompressFormat.JPEG, 90, thumb);
                        WechatShare.getInstance().shareMiniProgram(info.getWebPageUrl(), info.getUserName(), info.getPath(),
                                info.getLiveTitle(), live.getLiveTitle(), thumb.toByteArray(), info.getMiniProgramType());
                        dismiss();
                    }
                });
            }

            @Override
            public void onError(ResultStatus status) {
                ToastUtils.show(status.getMessage());
            }
        });
    }
}
