/*
 * Pairs the preview screen's presenter with its view. The presenter loads the pictures, keeps the
 * page title and the send button up to date, and releases resources. The view exposes the widgets
 * the presenter binds to and a way to close the screen.
 */
package com.lorvelia.view.media.preview;

import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.lorvelia.view.media.BasePresenter;
import com.lorvelia.view.media.BaseView;

public interface PreViewContract {
    interface Presenter extends BasePresenter {

        // 设置导航
        void setTitleNumber(int current);

        /**
         * The path-based variant resets the shared picture store to a one-picture,
         * single-selection mode.
         */
        void initData(String imgPath);

        void initData(boolean isOriginal);

        /**
         * Should be the last call, because it nulls the state that the other methods use.
         */
        void recycler();

        //设置发送按钮状态
        void setReadyStatusSendButton();
    }

    interface View extends BaseView<BasePresenter> {
        RelativeLayout getBackView();

        ImageView getStatusImageView();

        LinearLayout getStatusLayout();

        TextView getTitleView();

        LinearLayout getBarLayout();

        RelativeLayout getBottomLayout();

        Button getSendButton();

        TextView getNoSendView();

        CheckBox getOriginalCheckBox();

        ViewPager getViewPager();

        //关闭activity
        void activityFinish();
    }

}
