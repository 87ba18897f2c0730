/*
 * Shows one local image full screen and uploads it when the right title item is tapped, reporting
 * the first result to an UploadCallback. The constructor rejects an empty path, inflates the
 * layout and wires the title clicks, and onStarted loads the preview. The uploader is built lazily
 * on the first tap and picks OSS or plain HTTP from UploadConfig. A non-cancelable loading dialog
 * covers the upload until the uploader's listener hides it.
 */
package com.raltedex.live.module.uploadimg.dialog;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.raltedex.live.module.common.dialog.LoadingDialog;
import com.raltedex.live.module.common.model.UploadImageResult;
import com.raltedex.live.module.common.stream.AvatarLoader;
import com.raltedex.live.module.uploadimg.R;
import com.raltedex.live.module.uploadimg.config.UploadConfig;
import com.raltedex.live.module.uploadimg.uploader.HttpImageUploader;
import com.raltedex.live.module.uploadimg.uploader.ImageUploader;
import com.raltedex.live.module.uploadimg.uploader.OssUploader;
import com.sd.lib.dialoger.animator.SlideTopBottomCreator;
import com.sd.lib.title.FTitle;

import java.util.List;

public class UploadImageDialog extends com.sd.lib.dialoger.b.FLifecycleDialoger
{
    /**
     * Checked as non-empty in the constructor; both the preview and the upload use it.
     */
    private final String localImagePath;

    /**
     * Not null-checked when the uploader reports back, so setCallback must be called before an
     * upload completes.
     */
    private UploadCallback callback;
    private FTitle titleBar;
    private ImageView imageView;

    /**
     * Created on the first tap and reused afterwards, so its listener and any cached state, such
     * as OSS credentials, carry over to later taps.
     */
    private ImageUploader uploader;
    private LoadingDialog loadingDialog;

    public UploadImageDialog(Activity activity, String localImagePath)
    {
        super(activity, R.style.lib_dialoger_default);

        if (TextUtils.isEmpty(localImagePath))
        {
            throw new IllegalArgumentException("localImagePath is null or empty");
        }
        this.localImagePath = localImagePath;

        setContentView(R.layout.dialog_live_upload_image);
        setPadding(0, 0, 0, 0);
        setAnimatorCreator(new SlideTopBottomCreator());

        titleBar = (FTitle) findView(R.id.title);
        imageView = (ImageView) findView(R.id.iv_image);

        bindEvents();
    }

    public void setCallback(UploadCallback callback)
    {
        this.callback = callback;
    }

    private void bindEvents()
    {
        titleBar.getItemLeft().setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                closeDialog();
            }
        });

        titleBar.getItemMiddle().a().a("上传图片");

        titleBar.getItemRight().b().a("完成").a().setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The loading dialog blocks input before the upload starts. uploadPaths checks the
                // path synchronously and throws IllegalArgumentException out of this handler if
                // the file no longer exists.
                showLoading("");
                getUploader().uploadPaths(localImagePath);
            }
        });
    }

    private ImageUploader getUploader()
    {
        if (uploader == null)
        {
            // The OSS flag is read only when the uploader is created, so a later config change
            // does not affect a dialog that has already uploaded.
            uploader = UploadConfig.instance.isOssEnabled() ? new OssUploader(getActivity()) : new HttpImageUploader(getActivity());
            uploader.setListener(new ImageUploader.UploadListener()
            {
                @Override
                public void onSuccess(List<UploadImageResult> totalResult)
                {
                    hideLoading();
                    // Only one path is ever queued, so the success list holds exactly that file's
                    // result.
                    callback.onSuccess(totalResult.get(0));
                }

                @Override
                public void onError(String error)
                {
                    hideLoading();
                    callback.onError(error);
                }
            });
        }
        return uploader;
    }

    @Override
    protected void onStarted()
    {
        super.onStarted();
        // Reloads the preview each time the dialog's lifecycle starts.
        AvatarLoader.DEFAULT.load(getActivity(), localImagePath, imageView);
    }

    @Override
    public void showDialog()
    {
        super.showDialog();
        // These values are set after super.showDialog(), so they override anything it set. The window then
        // fills the screen in both directions.
        setPadding(0, 0, 0, 0);

        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(params);
    }

    protected final void showLoading(String text)
    {
        if (loadingDialog == null)
        {
            loadingDialog = new LoadingDialog(getActivity());
        }
        // Reapplied on every call so the user can't dismiss the loading dialog while an upload
        // runs; only hideLoading closes it.
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.showDialog();
    }

    protected final void hideLoading()
    {
        if (loadingDialog != null)
        {
            loadingDialog.closeDialog();
        }
    }

    public interface UploadCallback
    {
        void onSuccess(UploadImageResult data);

        void onError(String error);
    }
}
