/*
 * Hosts the picture selector screen and serves as its SelectorView, leaving the logic to
 * SelectorPhotoPresenter. Callers launch it for a result either with a maximum count, or through
 * startCrop with a limit of one and the crop flag. onCreate resets the shared PicFileManager
 * singleton and configures it from the intent before creating the presenter, and onDestroy resets
 * it again. Permission and activity results go to the presenter while it exists, and each widget
 * getter looks its view up by id on every call.
 */
package com.lorvelia.view.media.photo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvelia.view.R;
import com.lorvelia.view.media.BasePresenter;
import com.lorvelia.view.media.data.PicFileManager;

public class SelectorPhotoActivity extends AppCompatActivity implements SelectorContract.SelectorView {

    /**
     * Used when the intent carries no "max" extra.
     */
    public static final int DEFAULT_MAX = 9;
    private SelectorPhotoPresenter presenter;

    public static void start(Activity context, int max, int requestCode) {
        Intent intent = new Intent(context, SelectorPhotoActivity.class);
        intent.putExtra("max", max);
        context.startActivityForResult(intent,requestCode);
    }

    /**
     * Crop mode allows one picture, and its isCrop flag switches PicFileManager to single choice
     * in onCreate.
     */
    public static void startCrop(Activity context, int requestCode) {
        Intent intent = new Intent(context, SelectorPhotoActivity.class);
        intent.putExtra("max", 1);
        intent.putExtra("isCrop", true);
        context.startActivityForResult(intent,requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_pic);

        int max = getIntent().getIntExtra("max", DEFAULT_MAX);
        // Reset comes first so that state from an earlier selector session does not carry over;
        // max is then passed to setIndex.
        PicFileManager.getInstance().reset();
        PicFileManager.getInstance().setIndex(max);
        PicFileManager.getInstance().setSingleChoice(getIntent().getBooleanExtra("isCrop", false));
        presenter = new SelectorPhotoPresenter(this, this,  max);
        // loadFolders runs before checkPermissionAndLoad. start is not called, and
        // checkPermissionAndLoad is what the contract's default start would run.
        presenter.loadFolders();
        presenter.checkPermissionAndLoad();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
    }

    @Override
    public void closeView() {
        finish();
    }

    @Override
    public RecyclerView getRecyclerView() {
        // Looked up on each call, so callers get the view from the current content layout.
        return findViewById(R.id.recycler);
    }

    @Override
    public RecyclerView getPopRecyclerView() {
        return findViewById(R.id.recycler_pop);
    }

    @Override
    public RelativeLayout getPopLayout() {
        return findViewById(R.id.layout_pop);
    }

    @Override
    public Button getSendButton() {
        return findViewById(R.id.btn_send);
    }

    @Override
    public TextView getPreTitleView() {
        return findViewById(R.id.txt_pre_title);
    }

    @Override
    public TextView getPopTitleView() {
        return findViewById(R.id.txt_pop_title);
    }

    @Override
    public TextView getTimeView() {
        return findViewById(R.id.txt_time);
    }

    @Override
    public CheckBox getOriginalCheckBox() {
        return findViewById(R.id.check_original);
    }

    @Override
    public RelativeLayout getBackLayout() {
        return findViewById(R.id.layout_back);
    }

    @Override
    public View getPopBackground() {
        return findViewById(R.id.view_pop_bg);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The null check covers callbacks that arrive after onDestroy has cleared presenter.
        if (presenter != null) {
            presenter.handlePermissionResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(presenter != null){
            presenter.handleActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        // The presenter is torn down before the reference is cleared and the singleton is reset,
        // so the selection does not outlive the screen. System.gc only requests a collection.
        presenter.destroy();
        presenter = null;
        PicFileManager.getInstance().reset();
        System.gc();
        super.onDestroy();
    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void hideEmpty() {
    }

    @Override
    public void showNotice(String msg) {

    }

    @Override
    public void refreshList() {

    }

    @Override
    public void showError(String message) {

    }

    @Override
    public void setPresenter(BasePresenter presenter) {

    }

    @Override
    public SelectorContract.SelectorPresenter getPresenter(){
        return presenter;
    }
}
