/*
 * Dialog with three share tiles on a grey background with rounded corners. Two tiles copy the
 * password to the clipboard, show a separate hint dialog whose confirm opens another app by
 * package name, and close this dialog. The third tile passes the click to an optional listener and
 * closes.
 */
package com.raltedex.live.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

import com.raltedex.live.R;

public class ShareDialog extends com.sd.lib.dialoger.b.FLifecycleDialoger
{
    private View weixinView;
    private View qqView;
    private View friendsView;

    /**
     * Copied to the clipboard as is by both app-share tiles.
     */
    private String                 password;
    private OnShareViewClickListener listener;

    public ShareDialog(Activity activity, String password)
    {
        super(activity);
        this.password = password;

        initView();

        // 内容区域背景
        com.sd.lib.utils.extend.FDrawable drawable = new com.sd.lib.utils.extend.FDrawable()
                .color(Color.parseColor("#e5e5e5"))
                .cornerTop(com.sd.lib.utils.context.FResUtil.dp2px(10.0F))
                .cornerBottom(com.sd.lib.utils.context.FResUtil.dp2px(10.0F));
        // Set after initView because the content view only exists once setContentView has run
        // there.
        com.sd.lib.utils.FViewUtil.setBackground(getContentView(), drawable);
    }

    private void initView()
    {
        setCanceledOnTouchOutside(true);
        setContentView(R.layout.dialog_live_add_viewer);
        setPadding(0, 0, 0, 0);

        weixinView = findView(R.id.view_share_weixin);
        qqView = findView(R.id.view_share_qq);
        friendsView = findView(R.id.view_share_friends);

        weixinView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                shareToWeixin();
            }
        });
        qqView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                shareToQq();
            }
        });
        friendsView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Unlike the other tiles, this one only notifies the listener. With a null
                // listener, the click still reaches closeDialog().
                if (listener != null)
                {
                    listener.onShareViewClick(v);
                }
                closeDialog();
            }
        });
    }

    public void setListener(OnShareViewClickListener listener)
    {
        this.listener = listener;
    }

    protected void shareToQq()
    {
        // The password is copied before the hint dialog appears, so it is already on the clipboard
        // whichever button the user presses.
        com.sd.lib.utils.a.FClipboardUtil.copyText(password);
        com.sd.lib.dialogview.FConfirmDialogView dialog = createPasswordDialog();
        dialog.setCallback(new com.sd.lib.dialogview.FConfirmDialogView.Callback()
        {
            @Override
            public void onClickConfirm(View v, com.sd.lib.dialogview.FConfirmDialogView dialog)
            {
                super.onClickConfirm(v, dialog);
                com.sd.lib.utils.context.FPackageUtil.openApp("com.tencent.mobileqq");
            }
        });
        // The hint dialog is a separate dialog built on getActivity(), and it is shown before closeDialog() runs on
        // this one.
        dialog.getDialoger().showDialog();

        closeDialog();
    }

    protected void shareToWeixin()
    {
        // Same steps as shareToQq; only the package name passed to openApp differs. Both are
        // protected, so subclasses can replace either one.
        com.sd.lib.utils.a.FClipboardUtil.copyText(password);
        com.sd.lib.dialogview.FConfirmDialogView dialog = createPasswordDialog();
        dialog.setCallback(new com.sd.lib.dialogview.FConfirmDialogView.Callback()
        {
            @Override
            public void onClickConfirm(View v, com.sd.lib.dialogview.FConfirmDialogView dialog)
            {
                super.onClickConfirm(v, dialog);
                com.sd.lib.utils.context.FPackageUtil.openApp("com.tencent.mm");
            }
        });
        dialog.getDialoger().showDialog();

        closeDialog();
    }

    /**
     * Each call builds a new confirm view on the host activity with fixed title, content and
     * confirm texts. Callers add the callback.
     */
    private com.sd.lib.dialogview.impl.FDialogConfirmView createPasswordDialog()
    {
        com.sd.lib.dialogview.impl.FDialogConfirmView dialog = new com.sd.lib.dialogview.impl.FDialogConfirmView(getActivity());
        dialog.setTextTitle("密令");
        dialog.setTextContent("密令复制好啦！快去分享给小伙伴吧！");
        dialog.setTextConfirm("去粘帖");
        return dialog;
    }

    public interface OnShareViewClickListener
    {
        void onShareViewClick(View view);
    }
}
