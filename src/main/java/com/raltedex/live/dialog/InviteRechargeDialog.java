/*
 * Dialog with a title, a QR-code image, content text and a share button, padded 30 dp on every
 * side. Callers set the texts, pass an image URL to loadQrCode and may set a share listener. A tap
 * on share calls that listener and then closes the dialog.
 */
package com.raltedex.live.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.raltedex.live.R;
import com.raltedex.live.module.common.image.ImageLoadOption;

/**
 * 邀请充值
 */
public class InviteRechargeDialog extends com.sd.lib.dialoger.b.FLifecycleDialoger implements View.OnClickListener
{
    protected TextView  titleView;
    protected ImageView qrCodeView;
    protected TextView  contentView;
    protected TextView  shareView;

    /**
     * Null until setShareListener is called.
     */
    private OnShareClickListener shareListener = null;

    public InviteRechargeDialog(Activity context)
    {
        super(context);

        initView();
    }

    private void initView()
    {
        setCanceledOnTouchOutside(true);
        setContentView(R.layout.dialog_invite_recharge);
        {
            int padding = com.sd.lib.utils.context.FResUtil.dp2px(30.0F);
            setPadding(padding, padding, padding, padding);
        }

        titleView = (TextView) findView(R.id.tv_title);
        qrCodeView = (ImageView) findView(R.id.iv_qr_code);
        contentView = (TextView) findView(R.id.tv_content);
        shareView = (TextView) findView(R.id.tv_share);
        bindListeners();
    }

    public void loadQrCode(String url)
    {
        // Glide is given the application-wide context from FContext rather than this dialog's
        // activity, so the load is not tied to that activity's lifecycle.
        Glide.with(com.sd.lib.context.FContext.get())
                .load(url)
                .apply(new ImageLoadOption())
                .into(qrCodeView);
    }

    public void setTitle(String title)
    {
        titleView.setText(title);
    }

    public void setContent(String content)
    {
        contentView.setText(content);
    }

    private void bindListeners()
    {
        shareView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v)
    {
        // The share listener runs first, and closeDialog() follows whether or not a listener was set.
        if (v.getId() == R.id.tv_share)
        {
            if (shareListener != null)
            {
                shareListener.onShare();
            }
            closeDialog();
        }
    }

    /**
     * Read at click time, so it may be set or replaced after construction. With null, a click only
     * reaches closeDialog().
     */
    public void setShareListener(OnShareClickListener listener)
    {
        shareListener = listener;
    }

    public interface OnShareClickListener
    {
        void onShare();
    }
}
