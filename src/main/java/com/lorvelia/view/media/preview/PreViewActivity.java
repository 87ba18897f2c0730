package com.lorvelia.view.media.preview;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.lorvelia.view.R;
import com.lorvelia.view.media.BasePresenter;
import com.lorvelia.view.media.data.PhotoBookFactory;
import com.lorvelia.view.media.data.PicFileManager;

/**
 * Shows pictures one page each, through PreViewPresenter: the picker's pictures from a given
 * index, or a single file. The picker's choice is handed to the presenter's book on the way in
 * and taken back on the way out.
 */
public class PreViewActivity extends AppCompatActivity implements PreViewContract.View {

    private static final String EXTRA_INDEX = "index";
    private static final String EXTRA_PATH = "path";

    private PreViewContract.Presenter presenter;

    /** Previews the picker's pictures (PicFileManager's), starting at index. */
    public static void startWithIndex(Activity activity, int index, boolean isOriginal, int requestCode) {
        Intent intent = new Intent(activity, PreViewActivity.class);
        intent.putExtra(EXTRA_INDEX, index);
        intent.putExtra("isOriginal", isOriginal);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void startActivity(Activity activity, int index, boolean isOriginal, int requestCode) {
        startWithIndex(activity, index, isOriginal, requestCode);
    }

    /** Previews one file. */
    public static void startWithPath(Activity activity, String path, int requestCode) {
        Intent intent = new Intent(activity, PreViewActivity.class);
        intent.putExtra(EXTRA_PATH, path);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pre_view);
        String path = getIntent().getStringExtra(EXTRA_PATH);
        if (path == null) {
            PhotoBookFactory book = PhotoBookFactory.getInstance();
            book.init();
            book.setMax(PicFileManager.getInstance().getIndex());
            book.getCurrentPhotoList().addAll(PicFileManager.getInstance().getSelectedPics());
            book.getSelectedPhotoList().addAll(PicFileManager.getInstance().getAllPics());
        }
        presenter = new PreViewPresenter(this, this, this, getWindow().getDecorView(),
                getIntent().getIntExtra(EXTRA_INDEX, 0));
        if (path != null) {
            presenter.initData(path);
        } else {
            presenter.initData(getIntent().getBooleanExtra("isOriginal", false));
        }
    }

    @Override
    public void finish() {
        if (getIntent().getStringExtra(EXTRA_PATH) == null) {
            PicFileManager.getInstance().getAllPics().clear();
            PicFileManager.getInstance().getAllPics().addAll(PhotoBookFactory.getInstance().getSelectedPhotoList());
        }
        super.finish();
    }

    @Override
    public void setPresenter(BasePresenter presenter) {
    }

    @Override
    public RelativeLayout getBackView() {
        return findViewById(R.id.layout_back);
    }

    @Override
    public ImageView getStatusImageView() {
        return findViewById(R.id.img_status);
    }

    @Override
    public LinearLayout getStatusLayout() {
        return findViewById(R.id.layout_status);
    }

    @Override
    public TextView getTitleView() {
        return findViewById(R.id.txt_title);
    }

    @Override
    public LinearLayout getBarLayout() {
        return findViewById(R.id.layout_bar);
    }

    @Override
    public RelativeLayout getBottomLayout() {
        return findViewById(R.id.layout_bottom);
    }

    @Override
    public Button getSendButton() {
        return findViewById(R.id.btn_send);
    }

    @Override
    public TextView getNoSendView() {
        return findViewById(R.id.txt_no_send);
    }

    @Override
    public CheckBox getOriginalCheckBox() {
        return findViewById(R.id.check_original);
    }

    @Override
    public ViewPager getViewPager() {
        return findViewById(R.id.view_pager);
    }

    @Override
    public void activityFinish() {
        finish();
    }
}
