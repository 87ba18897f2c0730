/*
 * Declares the view-presenter contract for the picture selector. SelectorView exposes the screen's
 * widgets and simple UI actions. SelectorPresenter declares what the screen forwards to it:
 * loading folders, folder popup handling, selection and sending, and the lifecycle, permission and
 * result callbacks. The presenter's BasePresenter start defaults to checkPermissionAndLoad.
 */
package com.lorvelia.view.media.photo;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvelia.view.media.BasePresenter;
import com.lorvelia.view.media.BaseView;

public interface SelectorContract {
    interface SelectorView extends BaseView<BasePresenter> {

        void showToast(String msg);

        void closeView();

        void showEmpty();

        void hideEmpty();

        void showNotice(String msg);

        void refreshList();

        void showError(String message);

        /**
         * The widget getters hand the presenter the screen's views, so it can attach adapters and
         * listeners to them itself.
         */
        RecyclerView getRecyclerView();

        RecyclerView getPopRecyclerView();

        RelativeLayout getPopLayout();

        Button getSendButton();

        TextView getPreTitleView();

        TextView getPopTitleView();

        TextView getTimeView();

        CheckBox getOriginalCheckBox();

        RelativeLayout getBackLayout();

        View getPopBackground();

        /**
         * Returns the presenter typed as SelectorPresenter.
         */
        SelectorPresenter getPresenter();
    }

    interface SelectorPresenter extends BasePresenter {

        /** Starting the selector is loading its pictures once the storage permission is there. */
        @Override
        default void start() {
            checkPermissionAndLoad();
        }

        void checkPermissionAndLoad();

        void loadFolders();

        void updateTimeText();


        /**
         * Receives the activity's permission callback arguments as they arrived.
         */
        void handlePermissionResult(int requestCode, String[] permissions, int[] grantResults);

        void openFolderPopup();

        void previewPhoto(int folderIndex);

        void selectFolder(int index);

        void confirmSelection();

        void updateSendButton();

        void clearSelection();

        void toggleSelection(int index);

        void sendPhotos();

        void toggleOriginal();

        void closeFolderPopup();

        void toggleFolderPopup();

        void onBackPressed();

        /**
         * Receives the activity's result callback arguments as they arrived.
         */
        void handleActivityResult(int requestCode, int resultCode, Intent data);

        void release();

        void destroy();

        SelectorView getView();
    }
}
