/*
 * 图片选择 screen contract pairing a Presenter, which handles user actions and drives state, with a
 * View, which exposes its widgets and simple UI actions. Each side reaches the other through
 * getView and getPresenter, so the two hold a two-way link. The presenter reacts to time changes,
 * completion, showing and hiding the folder pop and time view, and the preview and send buttons.
 * The view offers back, preview and send buttons, the pop layout and list, the main list, the
 * title, the time view and the 原图 CheckBox, along with toasts, a loading view and closing the
 * activity. The presenter sets button states with a selected count, and the view's title setters
 * let the shown text follow that count. Permission and activity results come in through methods
 * that mirror the Activity callbacks, so the host activity must forward them to the presenter.
 * View is typed against BaseView<BasePresenter>, while getPresenter returns the narrower Presenter
 * type.
 */
package com.lorvelia.view.media.photo;

import android.content.Intent;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvelia.view.media.BasePresenter;
import com.lorvelia.view.media.BaseView;

/**
 * 图片选择的契约类
 */

public interface PhotoContract {


    /**
     * ------------------------------------------------------------------------------------------
     * |                                                                                        |
     * |                                      Presenter                                         |
     * |                                                                                        |
     * |----------------------------------------------------------------------------------------|
     */
    interface Presenter extends BasePresenter {

        /**
         * 获得視圖
         * @return
         */
        PhotoContract.View getView();

        /**
         * Takes no arguments and returns nothing, so anything it prepares must be kept in the
         * implementing presenter's own state.
         */
        void initData();

        /**
         * Like initData it has no parameters or result, and any loaded data reaches the screen
         * only through the view's widgets, such as the main and pop RecyclerViews.
         */
        void loadData();

        /**
         * 处理更改时间
         */
        void onMsgChangeTime();

        /**
         * 处理点击了完成的
         */
        void onMsgCompleted();


        /**
         * 刷新数据
         */
        void refreshData();

        /**
         * 屏幕翻转了，并数据会被清除
         */
        void recyclerData();


        /**
         * 回调请求权限的回调
         * @param requestCode
         * @param permissions
         * @param grantResults
         */
        void requestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);

        /**
         * 显示文件夹
         */
        void showPop();

        /**
         * 隐藏文件夹
         */
        void hidePop();

        /***
         * 展示时间view
         */
        void showTimeView();

        /**
         * 隐藏时间view
         */
        void hideTimeView();

        /**
         * 点击预览buttion的回调
         */
        void startPreview();

        /**
         * 点击跳转到预览的回掉
         */
        void startPreview(int type);

        /**
         * 设置预览btn为正常状态
         */
        void setNormalStatusPreButton();

        /**
         * 设置预览按钮为准备状态
         * @param size
         */
        void setReadyStatusPreButton(int size);

        /**
         * 设置发送按钮为不可点状态
         */
        void setNormalStatusSendButton();

        /**
         * 设置发送按钮为可以点击的状态
         * @param size
         */
        void setReadyStatusSendButton(int size);


        /**
         * activity通信回调
         *
         * @param requestCode
         * @param resultCode
         * @param data
         */
        void activityResult(int requestCode, int resultCode, Intent data);
    }

    /**
     * ------------------------------------------------------------------------------------------
     * |                                                                                        |
     * |                                       View                                             |
     * |                                                                                        |
     * |----------------------------------------------------------------------------------------|
     */
    interface View extends BaseView<BasePresenter> {

        /**
         * 初始化view
         */
        void initView();

        /**
         * 获得返回按钮
         *
         * @return
         */
        RelativeLayout getBackView();


        /**
         * 获取预览按钮
         *
         * @return
         */
        TextView getPreButton();


        /**
         * 获得发送按钮
         *
         * @return
         */
        Button getSendButton();

        /**
         * 获得弹框
         *
         * @return
         */
        RelativeLayout getPopLayout();


        /**
         * 获得pop存放列表
         *
         * @return
         */
        RecyclerView getPopRecyclerView();

        /**
         * 获取流式布局的recyclerview
         *
         */
        RecyclerView getMainRecyclerView();

        /**
         * 获取tilebar文字
         * @return
         */
        TextView getPopTitle();


        /**
         * 获得popview的背景阴影
         *
         * @return
         */
        android.view.View getPopBackground();

        /**
         * 获得时间view
         *
         * @return
         */
        TextView getTimeView();

        /**
         * 获得原图CheckBox
         * @return
         */
        CheckBox getOriginalCheckBox();

        /**
         * 获得Presenter
         * @return
         */
        Presenter getPresenter();


        /***
         * 设置预览button的title
         *
         * @param str
         */
        void setPreviewButtonTitle(String str);

        /**
         * 设置发送button的title
         * @param str
         */
        void setSendButtonTitle(String str);

        /**
         * 显示吐司
         * @param str
         */
        public void showToast(String str);

        /**
         * 显示等待loadingview
         */
        void showLoadingView();

        /**
         * 关闭loadingview
         */
        void hiedLoadingView();

        /**
         * 关闭activity
         */
        void activityFinish();
    }
}
