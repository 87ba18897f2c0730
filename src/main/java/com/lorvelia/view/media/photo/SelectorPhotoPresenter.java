/*
 * Drives a photo-picking screen. It wires a three-column photo grid and a folder list from the
 * view, records picks in the shared PicFileManager singleton, and either returns the picks to the
 * calling activity or opens cropping. Start-up order matters: loadFolders binds the views and
 * builds the lists, then checkPermissionAndLoad checks storage and creates a PicFolderLoader that
 * is handed uiHandler. UiHandler turns message codes into presenter calls, so loader results,
 * delayed popup closing and the scroll-driven date label all run on the handler's thread. Shared
 * state includes the popVisible/popAnimating flags that guard the popup animation, and
 * currentTime, which GridScrollListener writes and the date refresh reads.
 */
package com.lorvelia.view.media.photo;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvelia.supreme.sdk.imageloader.ImageLoader;
import com.lorvelia.view.R;
import com.lorvelia.view.media.crop.TCropActivity;
import com.lorvelia.view.media.data.PicFileManager;
import com.lorvelia.view.media.data.PicFolder;
import com.lorvelia.view.media.data.PicFolderLoader;
import com.lorvelia.view.media.data.TPicFile;
import com.lorvelia.view.media.preview.PreViewActivity;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SelectorPhotoPresenter implements View.OnClickListener, PhotoAdapter.PhotoListener, SelectorContract.SelectorPresenter, FolderAdapter.FolderListener {

    public static final int REQUEST_STORAGE_PERMISSION = 101;
    /**
     * Message codes read by UiHandler. The values run consecutively from 0xC9 to 0xD0.
     */
    public static final int MSG_REFRESH_SELECTION = 0xC9;
    public static final int MSG_RESERVED_202 = 0xCA;
    public static final int MSG_REFRESH_PHOTOS = 0xCB;
    public static final int MSG_SHOW_MESSAGE = 0xCC;
    /**
     * 隐藏
     */
    public static final int MSG_HIDE_POP = 0xCD;

    public static final int MSG_SHOW_DATE = 0xCE;
    public static final int MSG_HIDE_DATE = 0xCF;
    public static final int MSG_UPDATE_DATE = 0xD0;
    /**
     * Height of the folder popup in dp. It is converted to pixels once in the constructor and used
     * as the slide distance.
     */
    public static final int PANEL_HEIGHT_DP = 522;

    private TextView previewButton, sendButton;
    private PhotoAdapter photoAdapter;
    private FolderAdapter albumAdapter;
    private List<TPicFile> photos;
    private List<PicFolder> albums;
    private SelectorContract.SelectorView view;
    private int maxCount;   //最多选择数量
    private int panelHeight;
    private TextView titleText, dateText;
    private RelativeLayout albumPanel;
    private View popBackground;
    /**
     * popVisible and popAnimating together keep at most one popup animation running and decide
     * whether a title tap opens or closes the popup. dateVisible stops the date fade from
     * restarting while the label is already shown or hidden.
     */
    private boolean popVisible, popAnimating, dateVisible;
    private CheckBox originalCheckBox;
    private SelectorPhotoActivity activity;
    private PicFolderLoader fileLoader;
    private UiHandler uiHandler;
    /**
     * Time of the first visible photo. GridScrollListener.onScrolled writes it, and release
     * formats it when MSG_UPDATE_DATE arrives.
     */
    private long currentTime;

    /**
     * Registers itself with the view and converts PANEL_HEIGHT_DP to pixels. applyDimension
     * returns a float that the cast truncates: 522 dp at density 2.75 gives 1435.5, so 1435 px.
     */
    public SelectorPhotoPresenter(final SelectorPhotoActivity activity, SelectorContract.SelectorView view, int maxCount) {
        this.maxCount = maxCount;
        this.view = view;
        this.activity = activity;
        this.view.setPresenter(this);
        uiHandler = new UiHandler(activity);
        panelHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, PANEL_HEIGHT_DP, activity.getResources().getDisplayMetrics());
    }

    @Override
    public void destroy() {

        if (fileLoader != null) {
            fileLoader.clearFolders();
        }
        fileLoader = null;
        view = null;
        uiHandler = null;
        // Runs before activity is set to null because clearMemory needs the activity.
        ImageLoader.getLoader().clearMemory(activity);
        activity = null;
        photos = null;
        photoAdapter = null;
        albumAdapter = null;
        albums = null;
    }


    @Override
    public SelectorContract.SelectorView getView() {
        return view;
    }


    @Override
    public void onBackPressed() {

        // Runs on MSG_REFRESH_PHOTOS. It refills the grid from the first folder the loader reports
        // and the folder list from all of its folders, and leaves both untouched when the loader
        // has no folders. photos and the adapters are created in loadFolders, so loadFolders must
        // have run first.
        List<PicFolder> picFolders = fileLoader.getFolders();

        if (picFolders != null && picFolders.size() > 0) {
            photos.clear();
            PicFolder allFolder = fileLoader.getFolders().get(0);
            if (allFolder != null && allFolder.getFiles() != null) {
                photos.addAll(allFolder.getFiles());
                photoAdapter.notifyDataSetChanged();
            }
            albums.clear();
            albums.addAll(fileLoader.getFolders());
            albumAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void release() {
        // Shows the month of currentTime as yyyy/MM in the date label. It is called through
        // MSG_UPDATE_DATE whenever the first visible grid item changes, and the formatter uses the
        // default locale and time zone.
        Date date = new Date(currentTime);
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM");
        String format = dateFormat.format(date);
        dateText.setText(format);
    }

    /**
     * 预览当前列表中的图片
     *
     * @param position 要预览的图片 position
     */
    @Override
    public void selectFolder(int position) {
        // Copies the whole current grid list into the shared preview list, so the preview can page
        // through every shown photo starting at position.
        PicFileManager.getInstance().getSelectedPics().clear();
        PicFileManager.getInstance().getSelectedPics().addAll(photos);
        PreViewActivity.startWithIndex(activity, position, originalCheckBox.isChecked(), 1);

    }

    @Override
    public void openFolderPopup() {
        // Previews only the picked photos, starting from the first, by putting the current picks
        // into the shared preview list. onClick calls this only when at least one photo is picked.
        PicFileManager.getInstance().getSelectedPics().clear();
        PicFileManager.getInstance().getSelectedPics().addAll(PicFileManager.getInstance().getAllPics());
        PreViewActivity.startWithIndex(activity, 0, originalCheckBox.isChecked(), 1);
    }


    /**
     * 初始化界面控件和列表
     */
    @Override
    public void loadFolders() {
        // Caches the view's widgets in fields that the other methods read, so this must run before
        // any of them. The grid and folder adapters are built over the photos and albums lists,
        // which are later refilled in place and followed by notifyDataSetChanged.
        albumPanel = view.getPopLayout();
        dateText = view.getTimeView();
        previewButton = view.getPreTitleView();
        sendButton = view.getSendButton();
        originalCheckBox = view.getOriginalCheckBox();
        titleText = view.getPopTitleView();
        popBackground = view.getPopBackground();
        RecyclerView picRecyclerView = view.getRecyclerView();
        RecyclerView albumRecyclerView = view.getPopRecyclerView();
        picRecyclerView.setLayoutManager(new GridLayoutManager(activity, 3));
        photos = new ArrayList<>();
        photoAdapter = new PhotoAdapter(activity, photos, maxCount);
        picRecyclerView.setAdapter(photoAdapter);
        photoAdapter.setListener(this);
        picRecyclerView.addOnScrollListener(new GridScrollListener());

        albumRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        albums = new ArrayList<>();
        albumAdapter = new FolderAdapter(activity, albums);
        albumRecyclerView.setAdapter(albumAdapter);
        albumAdapter.setListener(this);
        // The date label and popup backdrop start fully transparent; sendPhotos and clearSelection
        // fade them in.
        dateText.setAlpha(0);
        titleText.setText("所有图片");
        //点击标题展开或收起文件夹列表
        titleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A title tap toggles the folder popup: it closes when shown and opens otherwise.
                // Both paths ignore taps while an animation runs.
                if (popVisible) {
                    toggleOriginal();
                } else {
                    clearSelection();
                }
            }
        });
        previewButton.setOnClickListener(this);
        sendButton.setOnClickListener(this);
        popBackground.setOnClickListener(this);
        popBackground.setAlpha(0);
        view.getBackLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                view.closeView();
            }
        });
    }

    /**
     * 检测外部存储、加载图片文件
     */
    @Override
    public void confirmSelection() {
        // Without mounted external storage the screen closes with a message. Otherwise a
        // PicFolderLoader is created with uiHandler, and the messages it sends later fill the
        // lists.
        String state = Environment.getExternalStorageState();
        //没有sdcard
        if (!state.equals(Environment.MEDIA_MOUNTED)) {
            view.showToast("检测不到外部存储");
            view.closeView();
        } else {
            fileLoader = new PicFolderLoader(activity, uiHandler);
        }
    }


    @Override
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        // RESULT_OK passes the returned data straight to the caller and closes the screen. Code 2
        // copies the original-size flag back and posts MSG_REFRESH_SELECTION, so the buttons and
        // grid reflect picks changed elsewhere. Code 3 sends the picks at once with the returned
        // flag. Other codes are ignored.
        if (resultCode == Activity.RESULT_OK) {
            activity.setResult(Activity.RESULT_OK, data);
            view.closeView();
        } else if (resultCode == 2) {
            originalCheckBox.setChecked(data.getBooleanExtra("isOriginal", false));
            if (uiHandler != null) {
                uiHandler.sendEmptyMessage(MSG_REFRESH_SELECTION);
            }
        } else if (resultCode == 3) {
            boolean isOriginal = data.getBooleanExtra("isOriginal", false);
            sendSelected(isOriginal);
        }
    }

    @Override
    public void handlePermissionResult(int requestCode, String[] permissions, int[] grantResults) {
        // grantResults is not inspected. Once the storage request returns, loading proceeds
        // through confirmSelection either way.
        if (requestCode == REQUEST_STORAGE_PERMISSION) {
            confirmSelection();
        }
    }

    @Override
    public void checkPermissionAndLoad() {
        // Below API 23 the storage permission is granted at install time, so loading starts
        // directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (activity.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                activity.requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_STORAGE_PERMISSION);
            } else {
                confirmSelection();
            }
        } else {
            confirmSelection();
        }
    }

    /**
     * 文件夹选中的回调
     *
     * @param folder 选中的文件夹
     */
    @Override
    public void onFolderSelected(PicFolder folder) {
        // Refreshes the folder list, replaces the grid contents with the chosen folder's files
        // (empty when it has none) and shows the folder's name as the title.
        albumAdapter.notifyDataSetChanged();
        photos.clear();
        if (folder.getFiles() != null) {
            photos.addAll(folder.getFiles());
        }
        photoAdapter.notifyDataSetChanged();
        titleText.setText(folder.getName());
        //关闭弹层
        Message message = new Message();
        message.what = MSG_HIDE_POP;
        if (uiHandler != null) {
            uiHandler.sendMessageDelayed(message, 200);
        }
    }

    /**
     * 选中
     *
     * @param file     选中的PicFile
     * @param selected true-选中，false-取消选中
     */
    @Override
    public boolean onSelectChange(TPicFile file, boolean selected) {
        // Returns false when a pick is refused, after telling the user the GIF is too large.
        // Otherwise it updates the shared pick list and redraws both buttons from its new size: 3
        // picks with maxCount 9 show 预览(3) and 确认(3/9).
        if (selected) {
            if (!file.isAbleToSend()) {
                new AlertDialog.Builder(activity)
                        .setMessage("该GIF图尺寸过大，无法选择")
                        .setPositiveButton("我知道了", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .show();
                return false;
            }
            PicFileManager.getInstance().getAllPics().add(file);
        } else {
            PicFileManager.getInstance().removeFromAll(file);
        }
        int selectCount = PicFileManager.getInstance().getAllPics().size();
        // With no picks left, both buttons return to their plain text and the send button is
        // disabled.
        if (selectCount == 0) {
            updateTimeText();
            toggleFolderPopup();
        } else {
            toggleSelection(selectCount);
            previewPhoto(selectCount);
        }
        return true;
    }

    @Override
    public void toggleFolderPopup() {
        // Puts the send button into its disabled state with plain text; this is used whenever the
        // pick count is zero.
        sendButton.setEnabled(false);
        sendButton.setText("确认");
        sendButton.setTextColor(Color.parseColor("#bababa"));
    }

    @Override
    public void previewPhoto(int selectCount) {
        // Enables the send button and shows the picks against the limit, so 2 picks with maxCount
        // 9 give 确认(2/9). A count of zero falls back to toggleFolderPopup.
        if (selectCount == 0) {
            toggleFolderPopup();
        } else {
            sendButton.setEnabled(true);
            sendButton.setText("确认" + "(" + selectCount + "/" + maxCount + ")");
            sendButton.setTextColor(Color.parseColor("#ffffff"));
        }
    }

    @Override
    public void updateTimeText() {
        //预览按钮
        previewButton.setTextColor(0xFF757678);
        previewButton.setText("预览");
    }

    @Override
    public void toggleSelection(int selectCount) {
        // Shows the pick count on the preview button, so 4 picks give 预览(4). A count of zero
        // resets the button through updateTimeText.
        if (selectCount == 0) {
            updateTimeText();
        } else {
            previewButton.setTextColor(0xFFFFFFFF);
            previewButton.setText("预览" + "(" + selectCount + ")");
        }
    }

    @Override
    public void updateSendButton() {
        // Rebuilds both buttons from the shared pick count and redraws the grid, so check marks
        // match picks changed in the preview. It runs on MSG_REFRESH_SELECTION.
        int selectCount = PicFileManager.getInstance().getAllPics().size();
        toggleSelection(selectCount);
        previewPhoto(selectCount);
        photoAdapter.notifyDataSetChanged();
    }

    /**
     * 控制达到选择上限
     */
    @Override
    public void onLimitReached() {
        view.showToast("你最多只能选" + maxCount + "张图片");
    }

    /**
     * 点击图片，进入预览
     *
     * @param position 图片位置
     */
    @Override
    public void onItemClick(int position) {
        selectFolder(position);
    }


    @Override
    public void clearSelection() {
        //弹层未显示且没有动画进行时才展开
        if (!popVisible && !popAnimating) {
            // Opens the popup by fading the backdrop in and sliding the panel up by panelHeight
            // over 250 ms. The backdrop becomes visible at the start, but popVisible turns true
            // only at the end, so taps during the run are ignored.
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.playTogether(ObjectAnimator.ofFloat(popBackground, "alpha", 1),
                    ObjectAnimator.ofFloat(albumPanel, "translationY", -panelHeight)
            );
            animatorSet.setDuration(250);
            animatorSet.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    popAnimating = false;
                    popVisible = true;
                }

                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    popBackground.setVisibility(View.VISIBLE);
                    popAnimating = true;
                }
            });
            animatorSet.start();
        }
    }


    @Override
    public void toggleOriginal() {
        //弹层已显示且没有动画进行时才收起
        if (popVisible && !popAnimating) {
            // Closes the popup by reversing both animations. The backdrop becomes invisible only
            // after the fade ends, and from then on it stops taking taps.
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.playTogether(ObjectAnimator.ofFloat(popBackground, "alpha", 0),
                    ObjectAnimator.ofFloat(albumPanel, "translationY", 0)
            );
            animatorSet.setDuration(250);
            animatorSet.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    popAnimating = false;
                    popVisible = false;
                    popBackground.setVisibility(View.INVISIBLE);
                }

                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    popAnimating = true;
                }
            });
            animatorSet.start();
        }
    }

    @Override
    public void sendPhotos() {
        // Fades the date label in over 250 ms. dateVisible is set before the animation starts, so
        // repeated MSG_SHOW_DATE messages during one scroll start no new animation.
        if (!dateVisible) {
            dateVisible = true;
            ObjectAnimator alpha = ObjectAnimator.ofFloat(dateText, "alpha", 1);
            alpha.setDuration(250);
            alpha.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                }
            });
            alpha.start();
        }
    }

    @Override
    public void closeFolderPopup() {
        // Fades the date label out. It runs on MSG_HIDE_DATE one second after scrolling stops and
        // does nothing when the label is already hidden.
        if (dateVisible) {
            dateVisible = false;
            ObjectAnimator alpha = ObjectAnimator.ofFloat(dateText, "alpha", 0);
            alpha.setDuration(250);
            alpha.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                }
            });
            alpha.start();
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches this shared listener by view id. Preview opens only with at least one pick, a
        // backdrop tap closes the popup, and send uses the current state of the original-size
        // checkbox.
        int id = v.getId();
        if (id == R.id.txt_pre_title) {
            if (PicFileManager.getInstance().getAllPics().size() > 0) {
                openFolderPopup();
            }
        } else if (id == R.id.view_pop_bg) {
            toggleOriginal();
        } else if (id == R.id.btn_send) {
            sendSelected(originalCheckBox.isChecked());
        }
    }

    private void sendSelected(boolean isOriginal) {
        // Does nothing when there are no picks. In single-choice mode only the first pick goes to
        // cropping; otherwise the picks and the original-size flag return to the caller as
        // RESULT_OK and the screen closes. The cast to Serializable succeeds only if the list
        // object implements it.
        List<TPicFile> files = PicFileManager.getInstance().getAllPics();
        if (files.size() > 0) {
            if (PicFileManager.getInstance().isSingleChoice()) {
                TCropActivity.start(activity, files.get(0).getPath());
            } else {
                Intent data = new Intent();
                data.putExtra("photo_data", (Serializable) files);
                data.putExtra("isOriginal", isOriginal);
                activity.setResult(Activity.RESULT_OK, data);
                view.closeView();
            }
        }
    }

    /**
     * Holds the activity weakly, so queued messages do not keep it alive, and looks up the
     * presenter when each message is delivered. A collected activity or a null presenter drops the
     * message. Because it uses the no-argument Handler constructor, it runs on the looper of the
     * thread that created it.
     */
    public static class UiHandler extends Handler {
        private WeakReference<SelectorPhotoActivity> activityRef;

        public UiHandler(SelectorPhotoActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            SelectorPhotoActivity activity = activityRef.get();
            if (activity != null) {

                SelectorContract.SelectorPresenter mPresenter = activity.getPresenter();
                if (mPresenter == null) {
                    return;
                }
                switch (msg.what) {
                    case MSG_REFRESH_SELECTION:
                        mPresenter.updateSendButton();
                        break;

                    case MSG_REFRESH_PHOTOS:
                        mPresenter.onBackPressed();
                        break;
                    case MSG_SHOW_MESSAGE:
                        // MSG_SHOW_MESSAGE expects its text under the key message in the message's
                        // data bundle; empty text shows nothing.
                        if (null != msg.getData()) {
                            final String message = msg.getData().getString("message");
                            if (!TextUtils.isEmpty(message)) {
                                mPresenter.getView().showToast(message);
                            }
                        }
                        break;

                    case MSG_HIDE_POP:
                        mPresenter.toggleOriginal();
                        break;
                    case MSG_SHOW_DATE:
                        mPresenter.sendPhotos();
                        break;
                    case MSG_HIDE_DATE:
                        mPresenter.closeFolderPopup();
                        break;

                    case MSG_UPDATE_DATE:
                        mPresenter.release();
                        break;

                    default:
                        break;
                }
            }

        }
    }

    /**
     * As an inner class, it reads uiHandler and writes currentTime on the enclosing presenter.
     * Scroll state drives the date label: any motion cancels a pending hide and shows the label,
     * and going idle schedules a hide 1000 ms later.
     */
    public class GridScrollListener extends RecyclerView.OnScrollListener {
        private int lastPosition = -1;

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            if (uiHandler != null) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    uiHandler.sendEmptyMessageDelayed(SelectorPhotoPresenter.MSG_HIDE_DATE, 1000);
                } else {
                    // Removing the pending hide first stops a hide queued by an earlier idle state
                    // from fading the label out mid-scroll.
                    uiHandler.removeMessages(SelectorPhotoPresenter.MSG_HIDE_DATE);
                    uiHandler.sendEmptyMessage(SelectorPhotoPresenter.MSG_SHOW_DATE);
                }
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            GridLayoutManager manager = (GridLayoutManager) recyclerView.getLayoutManager();
            int firstVisiblePosition = manager.findFirstVisibleItemPosition();
            // Only a change of the first visible position posts MSG_UPDATE_DATE, so scrolling that
            // keeps the same first visible item sends nothing. lastPosition starts at -1, so the
            // first scroll that shows an item triggers an update.
            if (lastPosition != firstVisiblePosition) {
                PhotoAdapter adapter = (PhotoAdapter) recyclerView.getAdapter();
                if (adapter != null) {
                    TPicFile PicFile = adapter.getPicture(firstVisiblePosition);
                    currentTime = PicFile.getTime();
                    if (uiHandler != null) {
                        uiHandler.sendEmptyMessage(SelectorPhotoPresenter.MSG_UPDATE_DATE);
                    }
                    lastPosition = firstVisiblePosition;
                }
            }
        }
    }

}
