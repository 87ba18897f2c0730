/*
 * Shows a full-screen dialog that previews one local image and uploads it when the right title
 * item is tapped. The constructor checks the path, inflates the layout and wires the title items,
 * and onStart loads the preview into the image view. The uploader is built on the first upload,
 * reused after that, and picks an OSS or a normal upload from a stream flag. A non-cancelable
 * progress dialog goes up before each upload and is dismissed in both uploader callbacks before
 * the result is passed to the Callback given to setCallback.
 */
package com.raltedex.live.module.uploadimg.dialog;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.raltedex.live.module.common.dialog.LoadingProgressDialog;
import com.raltedex.live.module.common.model.UploadImageResult;
import com.raltedex.live.module.common.stream.ComStreamImageLoader;
import com.raltedex.live.module.uploadimg.R;
import com.raltedex.live.module.uploadimg.stream.UploadImageStreamInfo;
import com.raltedex.live.module.uploadimg.uploader.AliyunOssUploader;
import com.raltedex.live.module.uploadimg.uploader.BaseFileUploader;
import com.raltedex.live.module.uploadimg.uploader.NormalUploader;
import com.sd.lib.dialoger.animator.SlideTopBottomCreator;
import com.sd.lib.dialoger.impl.FDialoger;
import com.sd.lib.title.FTitle;

import java.util.List;

public class LiveUploadImageDialog extends FDialoger
{
    /**
     * Path of the image to preview and upload; set once in the constructor and never null or
     * empty.
     */
    private final String mLocalImagePath;

    private Callback mCallback;

    private FTitle mTitle;
    private ImageView iv_image;

    /**
     * Null until the first tap on "完成"; kept afterwards, so later taps reuse the same uploader and
     * its callback.
     */
    private BaseFileUploader mFileUploader;

    private LoadingProgressDialog loadingDialog;

    public LiveUploadImageDialog(Activity activity, String localImagePath)
    {
        super(activity, R.style.lib_dialoger_default);

        // Rejects a null or empty path before any view setup, so a bad path fails at construction,
        // not at upload.
        if (TextUtils.isEmpty(localImagePath))
        {
            throw new IllegalArgumentException("localImagePath is null or empty");
        }
        mLocalImagePath = localImagePath;

        setContentView(R.layout.dialog_live_upload_image);
        // The content has no inset; show() sets this again after the window exists.
        setPadding(0, 0, 0, 0);
        setAnimatorCreator(new SlideTopBottomCreator());

        mTitle = (FTitle) findViewById(R.id.title);
        iv_image = (ImageView) findViewById(R.id.iv_image);

        initTitle();
    }

    public void setCallback(Callback callback)
    {
        mCallback = callback;
    }

    private void initTitle()
    {
        mTitle.getItemLeft().setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                dismiss();
            }
        });

        mTitle.getItemMiddle().textTop().setText("上传图片");

        // Each tap shows the blocking progress dialog and starts a new upload of the same path;
        // nothing stops a second tap while an upload is running.
        mTitle.getItemRight().textBottom().setText("完成").item().setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                showProgress("");
                getFileUploader().uploadFile(mLocalImagePath);
            }
        });
    }

    /**
     * The uploader type is decided once: if upiOpenOSS() is true it is AliyunOssUploader,
     * otherwise NormalUploader, both bound to the owner activity. A later change to that flag does
     * not affect an uploader that already exists.
     */
    private BaseFileUploader getFileUploader()
    {
        if (mFileUploader == null)
        {
            mFileUploader = UploadImageStreamInfo.DEFAULT.upiOpenOSS() ? new AliyunOssUploader(getOwnerActivity()) : new NormalUploader(getOwnerActivity());
            mFileUploader.setCallback(new BaseFileUploader.Callback()
            {
                @Override
                public void onSuccess(List<UploadImageResult> list)
                {
                    dismissProgress();

                    // Only the first entry of the result list is forwarded, because this dialog
                    // uploads a single path.
                    mCallback.onUploadSuccess(list.get(0));
                }

                @Override
                public void onError(String error)
                {
                    dismissProgress();

                    mCallback.onUploadError(error);
                }
            });
        }
        return mFileUploader;
    }

    @Override
    protected void onStart()
    {
        super.onStart();
        // Runs on every start, so showing the dialog again reloads the preview.
        ComStreamImageLoader.DEFAULT.comLoadImageDefault(getContext(), mLocalImagePath, iv_image);
    }

    @Override
    public void show()
    {
        super.show();

        // Padding and MATCH_PARENT width and height are applied after super.show(), so they act on
        // the window that is now showing and the dialog fills the screen.
        setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(params);
    }

    /**
     * Builds one LoadingProgressDialog on first use and reuses it. It is made non-cancelable on
     * each call, so neither back nor an outside touch can hide it while the upload runs.
     */
    protected final void showProgress(String message)
    {
        // message is not shown by the loading dialog

        if (loadingDialog == null)
        {
            loadingDialog = new LoadingProgressDialog(getOwnerActivity());
        }
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);

        loadingDialog.show();
    }

    /**
     * Does nothing if progress was never shown.
     */
    protected final void dismissProgress()
    {
        if (loadingDialog != null)
        {
            loadingDialog.dismiss();
        }
    }

    /**
     * Called from the uploader callbacks after the progress dialog is dismissed; a success carries
     * only the first upload result.
     */
    public interface Callback
    {
        void onUploadSuccess(UploadImageResult result);

        void onUploadError(String error);
    }
}
