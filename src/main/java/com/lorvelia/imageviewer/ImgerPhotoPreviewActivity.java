/*
 * Full-screen image preview. Callers pass an ImagePreview config as a serializable intent extra,
 * and onCreate reads it and builds a ViewPager over its ImageInfo list. currentPosition and
 * originUrl follow the shown page through onPageChanged, which also updates the indicator and the
 * download button. The download button asks for storage write permission when needed and then
 * saves originUrl through ImageSaver. The PreviewCallback methods are the points a subclass can
 * override.
 */
package com.lorvelia.imageviewer;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.lorvelia.imageviewer.bean.ImageInfo;
import com.lorvelia.imageviewer.download.ImageSaver;
import com.lorvelia.imageviewer.view.GlideScaleImageView;
import com.lorvelia.gallery.widget.TViewPagerFixed;
import com.lorvelia.imageviewer.view.ImagePreview;
import com.lorvelia.imageviewer.view.PhotoPagerAdapter;

import java.util.ArrayList;

/**
 * 图片预览
 */

public class ImgerPhotoPreviewActivity extends AppCompatActivity implements View.OnClickListener, PreviewCallback {
    public static final String TAG = "ImgerPhotoPreviewActivity";
    /**
     * 图片预览配置信息, @see {@link ImagePreview}
     */
    public static final String EXTRA_IMAGE_CONFIG = "image_config";

    private final static int REQUEST_PERMISSION = 1000;

    private ArrayList<ImageInfo> imageInfos;
    private PhotoPagerAdapter adapter;
    private ImagePreview previewConfig;
    /**
     * Index of the page on screen. It starts at the config's index and follows page changes.
     */
    private int currentPosition;
    /**
     * Original URL of the page on screen. The download button saves it, and updateDownloadButton
     * compares against it.
     */
    private String originUrl = "";
    private TextView indicatorView;
    private TextView downloadView;

    /**
     * Starts the activity with no config extra, so onCreate finds previewConfig null and closes.
     * context must be an Activity because of the cast.
     */
    public static void start(Context context) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(context, ImgerPhotoPreviewActivity.class);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.imger_preview_fade_in, R.anim.imger_preview_fade_out);
    }

    /**
     * 图片预览的入口
     * {@link #startPreviewActivity(Context, ImagePreview, Class)}
     */
    public static void startWithPreview(@NonNull Context context, @NonNull ImagePreview imagePreview) {
        startPreviewActivity(context, imagePreview, ImgerPhotoPreviewActivity.class);
    }


    /**
     * 图片预览的入口
     *
     * @param activityClass Activity class which 'extends ImgerPhotoPreviewActivity'
     */
    public static void startPreviewActivity(@NonNull Context context, @NonNull ImagePreview imagePreview,
                                            @NonNull Class<?> activityClass) {

        if (context == null) {
            return;
        }
        // activityClass must be this class or a subclass; otherwise an IllegalArgumentException is
        // thrown before anything starts.
        if (!ImgerPhotoPreviewActivity.class.isAssignableFrom(activityClass)) {
            throw new IllegalArgumentException("Do you forget to call 'extends ImgerPhotoPreviewActivity' ?");
        }

        Intent intent = new Intent();
        intent.setClass(context, activityClass);
        // The config travels as a Serializable extra under EXTRA_IMAGE_CONFIG, which loadConfig
        // reads back.
        intent.putExtra(EXTRA_IMAGE_CONFIG, imagePreview);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.imger_preview_fade_in, R.anim.imger_preview_fade_out);
    }

    /**
     * 初始化UI
     */
    @Override
    public void onCreateView(View contentView) {
        // getContainer returns null in this class, so the layout becomes the content view. A
        // subclass that returns a ViewGroup gets the layout added there.
        if (getContainer() != null) {
            getContainer().addView(contentView);
        } else {
            setContentView(contentView);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadConfig();
        // With no config, the activity finishes without inflating anything.
        if (previewConfig == null) {
            onBackPressed();
            return;
        }
        View contentView = getLayoutInflater().inflate(R.layout.imger_activity_preview, null);
        setupStatusBar();
        initViews(contentView);
        onCreateView(contentView);
    }

    private void loadConfig() {
        Intent intent = getIntent();
        if (intent != null) {
            previewConfig = (ImagePreview) intent.getSerializableExtra(EXTRA_IMAGE_CONFIG);
        }
    }

    private void initViews(View view) {
        this.imageInfos = previewConfig.getImageInfoList();
        // An empty or missing image list finishes the activity before any view lookup.
        if (imageInfos == null || imageInfos.size() == 0) {
            onBackPressed();
            return;
        }

        // The config's index must lie within the list, since get throws otherwise.
        currentPosition = previewConfig.getIndex();
        originUrl = imageInfos.get(currentPosition).getOriginUrl();

        TViewPagerFixed viewPager = (TViewPagerFixed) view.findViewById(R.id.viewPager);
        // 序号
        indicatorView = (TextView) view.findViewById(R.id.tv_indicator);
        // 下载
        downloadView = (TextView) view.findViewById(R.id.img_download);
        downloadView.setOnClickListener(this);

        indicatorView.setVisibility(imageInfos.size() > 1 ? View.VISIBLE : View.GONE);
        // This call overrides the one above, so the indicator shows only when the config enables
        // it and there are at least two images.
        indicatorView.setVisibility(previewConfig.isShowIndicator() && imageInfos.size() > 1 ? View.VISIBLE : View.GONE);
        // The index is shown 1-based, so index 2 of 5 images formats with "3" and "5".
        indicatorView.setText(String.format(getString(R.string.imger_preview_indicator_txt),
                currentPosition + 1 + "", imageInfos.size() + ""));
        adapter = new PhotoPagerAdapter(this, imageInfos);
        viewPager.setAdapter(adapter);

        viewPager.setCurrentItem(currentPosition);
        // Routes every page switch, with its item and the adapter's current view, through
        // onPageChanged, so subclasses see it.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                ImageInfo imageInfo = imageInfos.get(position);
                GlideScaleImageView glideScaleImageView = adapter.getCurrentView();
                onPageChanged(glideScaleImageView, position, imageInfo);
            }
        });
    }

    // 沉浸式
    private void setupStatusBar() {
        // On Lollipop and later, the layout extends under a transparent status bar. KitKat only
        // gets a translucent one, and older versions are left alone.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(0);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    public void updateDownloadButton(ImageInfo imageInfo) {
        // Only acts when the config shows the button and the info belongs to the page on screen.
        // The button then shows only when isSuceessFul is true.
        if (previewConfig.isShowDownButton()
                && null != imageInfo && TextUtils.equals(originUrl, imageInfo.getOriginUrl())) {
            downloadView.setVisibility(imageInfo.isSuceessFul ? View.VISIBLE : View.GONE);
        }
    }

    private void downloadCurrentImage() {
        saveImage(originUrl);
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void finish() {
        super.finish();
        // The fade transition is applied on every finish, including those triggered from onCreate.
        ImgerPhotoPreviewActivity.this.overridePendingTransition(R.anim.imger_preview_fade_in, R.anim.imger_preview_fade_out);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.img_download) {
            // Without write permission, a toast shows when a rationale is due; otherwise the
            // permission is requested. With permission, the image is saved right away.
            if (androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                if (androidx.core.app.ActivityCompat.shouldShowRequestPermissionRationale(this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    Toast.makeText(this, getResources().getString(R.string.imger_preview_disallow_txt), Toast.LENGTH_SHORT).show();
                } else {
                    androidx.core.app.ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_PERMISSION);
                }
            } else {
                downloadCurrentImage();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == REQUEST_PERMISSION) {
            // Each returned permission is checked separately; with the single permission requested
            // here, that gives one save or one toast.
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    downloadCurrentImage();
                } else {
                    Toast.makeText(this, getResources().getString(R.string.imger_preview_disallow_txt), Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // adapter stays null when onCreate returned early.
        if (adapter != null) {
            adapter.recycleViews();
        }
    }

    @Override
    public ViewGroup getContainer() {
        return null;
    }

    @Override
    public void onPageChanged(View view, int position, Object item) {
        // currentPosition changes for any item, but originUrl, the indicator and the button change
        // only for ImageInfo items.
        currentPosition = position;
        if (item instanceof ImageInfo) {
            ImageInfo imageInfo = (ImageInfo) item;
            int size = imageInfos.size();
            originUrl = imageInfo.getOriginUrl();

            indicatorView.setText(String.format(getString(R.string.imger_preview_indicator_txt),
                    currentPosition + 1 + "", size + ""));
            updateDownloadButton(imageInfo);
        }
    }

    @Override
    public void saveImage(String url) {
        // An empty URL falls back to the current originUrl.
        if (TextUtils.isEmpty(url)) {
            ImageSaver.saveImage(this, originUrl);
        } else {
            ImageSaver.saveImage(this, url);
        }
    }

    public PhotoPagerAdapter getAdapter() {
        return adapter;
    }

    public ImagePreview getPreviewConfig() {
        return previewConfig;
    }
}
