/*
 * Base for IM screens that wraps each page in a shared shell. The shell is a toolbar with back
 * button, title, label, subtitle, divider and menu area, above a ViewFlipper that holds the page
 * content as child 0 and a hint view as child 1. onCreate installs the shell, injects ARouter
 * fields, binds the views, sets a white light status bar unless a subclass opts out, and applies
 * getPageTitle(). Subclasses call setContentView after super.onCreate, and the override places
 * their view in the flipper. Two lazily created loading dialogs are dismissed on finish and on
 * destroy.
 */
package com.lorvelia.im.base;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.mirovo.tmui.widget.dialog.TMUITipDialog;
import com.lorvelia.im.R;
import com.lorvelia.im.utils.TIMDialogHelper;
import com.lorvelia.supreme.sdk.utils.ActivityUtils;
import com.lorvelia.supreme.sdk.utils.helper.ActivityHelper;

public abstract class TIMBaseActivity extends AppCompatActivity {
  protected LinearLayout mBaseRootView;

  protected LinearLayout mToolbarLayout;
  protected LinearLayout mToolbarExpand;
  private ImageView mToolbarBack;
  private View mToolbarDivider;
  private TextView mToolbarTitle;
  private TextView mToolbarLabel;
  private TextView mToolbarSubTitle;

  /**
   * showHintView and hideHintView flip between the content at index 0 and the hint layout at index
   * 1.
   */
  private ViewFlipper mLayoutContainer;
  private View mHintLayout;

  private ImageView mImBaseHintImage;
  private TextView    mImBaseHintText;

  protected String getPageTitle() {
    return null;
  }


  /**
   * Needs mLayoutContainer, so it works only after onCreate; the hint views are created here, so
   * showHintView works only once a content view has been set.
   */
  @Override
  public void setContentView(View view) {
    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
      ViewGroup.LayoutParams.MATCH_PARENT,
      ViewGroup.LayoutParams.MATCH_PARENT, 1);
    mLayoutContainer.addView(view, params);

    // Inflated without a parent, so the layout's own root layout params are dropped and the shared
    // match-parent params apply instead.
    mHintLayout = getLayoutInflater().inflate(R.layout.im_activity_base_hint_layout, null);
    mLayoutContainer.addView(mHintLayout, params);
    mImBaseHintImage = mHintLayout.findViewById(R.id.im_base_hint_image);
    mImBaseHintText = mHintLayout.findViewById(R.id.im_base_hint_text);
  }

  @Override
  public void setContentView(int layoutResID) {
    View view = getLayoutInflater().inflate(layoutResID, null);
    setContentView(view);
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Calls the superclass directly, because this class's override would add the shell into a
    // flipper that does not exist yet.
    super.setContentView(R.layout.im_activity_base);
    // Injection comes before the title is set, so getPageTitle can build its text from injected
    // fields.
    ARouter.getInstance().inject(this);

    mBaseRootView = findViewById(R.id.im_base_root_view);
    mToolbarLayout = findViewById(R.id.toolbar_layout);
    mToolbarBack = findViewById(R.id.toolbar_back);
    mToolbarTitle = findViewById(R.id.toolbar_title);
    mToolbarLabel = findViewById(R.id.toolbar_label);
    mToolbarSubTitle = findViewById(R.id.toolbar_sub_title);
    mToolbarExpand = findViewById(R.id.toolbar_expand);
    mToolbarDivider = findViewById(R.id.toolbar_divider);

    mLayoutContainer = findViewById(R.id.layout_container);

    mToolbarBack.setOnClickListener(v -> onBackIconClick());
    // Overriding useBaseStatusBarSetting to return false leaves the status bar untouched here.
    initStatusBar();

    setPageTitle(getPageTitle());
  }

  protected void onBackIconClick() {
    finish();
  }

  protected boolean useBaseStatusBarSetting() {
    return true;
  }

  private void initStatusBar() {
    if (useBaseStatusBarSetting()) {
      // white status bar
      ActivityHelper.setStatusBarColor(this, R.color.im_white);
      ActivityHelper.setStatusBarLightMode(this, true);
    }
  }


  protected void showToolbarDivider(boolean visible){
    mToolbarDivider.setVisibility(visible ? View.VISIBLE : View.GONE);
  }

  protected void addMenu(View view) {
    if (view != null) {
      mToolbarExpand.addView(view);
    }
  }

  /**
   * Unlike addMenu, replaces any existing menu views; a null view just clears them.
   */
  protected void setMenu(View view) {
    mToolbarExpand.removeAllViews();
    if (view != null) {
      mToolbarExpand.addView(view);
    }
  }

  protected void setPageTitle(String title){
    mToolbarTitle.setText(title);
  }

  /**
   * The second text goes to the label view; setPageSubTitle drives the separate subtitle view.
   */
  protected void setPageTitle(String title, String subTitle){
    mToolbarTitle.setText(title);
    mToolbarLabel.setText(subTitle);
  }

  protected void setPageTitleBold() {
    mToolbarTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
  }

  protected void setPageSubTitle(@Nullable String subTitle) {
    mToolbarSubTitle.setVisibility(TextUtils.isEmpty(subTitle) ? View.GONE : View.VISIBLE);
    mToolbarSubTitle.setText(subTitle);
  }

  private TMUITipDialog mOperationLoading;

  protected void showOperationLoading(){
    showOperationLoading("请稍等", true);
  }

  protected void hideOperationLoading(){
    if (mOperationLoading != null) {
      if (mOperationLoading.isShowing()) mOperationLoading.dismiss();
    }
  }

  /**
   * The dialog is built once, so message matters only on the first call; later calls just update
   * whether it can be cancelled and show it if hidden.
   */
  protected void showOperationLoading(String message, boolean canCancel) {
    if (mOperationLoading == null) {
      mOperationLoading = TIMDialogHelper.createOperatingLoading(this, message);
    }
    mOperationLoading.setCancelable(canCancel);
    if (!mOperationLoading.isShowing()) {
      mOperationLoading.show();
    }
  }

  private TMUITipDialog mLoading;

  protected void showLoading(){
    showLoading("加载中", true);
  }

  public void hideLoading(){
    if (mLoading != null) {
      if (mLoading.isShowing()) mLoading.dismiss();
    }
  }

  protected void showLoading(String message, boolean canCancel){
    if (mLoading == null) {
      mLoading = TIMDialogHelper.createLoading(this, message);
    }
    mLoading.setCancelable(canCancel);
    // Unlike the operation dialog, this one is not shown while the activity is finishing.
    if (!mLoading.isShowing() && !isFinishing()) {
      mLoading.show();
    }
  }

  /**
   * Dismisses both dialogs and the keyboard whenever the page is finished, not only on destroy.
   */
  @Override
  public void finish() {
    super.finish();
    hideLoading();
    hideOperationLoading();
    hideSoftKeyboard();
  }

  @Override
  protected void onDestroy() {
    // Dialogs are dismissed before super.onDestroy, so none is left showing on the departing
    // window.
    hideLoading();
    hideOperationLoading();
    super.onDestroy();
  }

  // 开启键盘
  public void showSoftKeyboard(View view) {
    if (view != null) {
      ActivityUtils.showSoftInput(view);
    }
  }

  // 关闭键盘
  public void hideSoftKeyboard() {
    ActivityUtils.hideSoftInput(this);
  }

  public void showHintView() {
    showHintView(0, "数据加载失败，请稍后再试");
  }

  public void onRetry() {

  }

  public void showHintView(@DrawableRes int drawableRes, String text) {
    showHintView(drawableRes, text, false);
  }

  /**
   * Acts only while the content is shown, so repeated calls do not move past the hint; without
   * retry, the click listener is cleared.
   */
  public void showHintView(@DrawableRes int drawableRes, String text, boolean retry) {
    if (mLayoutContainer.getDisplayedChild() == 0) {
      mHintLayout.setOnClickListener(retry ? v -> onRetry() : null);
      mImBaseHintImage.setImageResource(drawableRes);
      mImBaseHintText.setText(text);
      mLayoutContainer.showNext();
    }
  }

  public void hideHintView() {
    // Reverses only when the hint is showing, and removes any retry click listener.
    if (mLayoutContainer.getDisplayedChild() == 1) {
      mHintLayout.setOnClickListener(null);
      mLayoutContainer.showPrevious();
    }
  }
}
