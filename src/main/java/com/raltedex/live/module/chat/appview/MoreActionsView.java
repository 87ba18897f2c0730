package com.raltedex.live.module.chat.appview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The "more" panel of the private chat: send a gift (when coins or diamonds may be sent), a
 * picture from the album, or a photo (when taking photos is allowed).
 */
public class MoreActionsView extends LinearLayout implements View.OnClickListener
{
    private final TextView giftView;
    private final TextView albumView;
    private final TextView cameraView;
    private boolean sendCoinsEnable;
    private boolean sendDiamondsEnable;
    private MoreActionsCallback callback;

    public MoreActionsView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        giftView = addAction("礼物");
        albumView = addAction("相册");
        cameraView = addAction("拍照");
        updateGiftView();
    }

    private TextView addAction(String text)
    {
        final TextView view = new TextView(getContext());
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        final int padding = (int) (16 * getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        view.setOnClickListener(this);
        addView(view, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return view;
    }

    public void setCallback(MoreActionsCallback callback)
    {
        this.callback = callback;
    }

    public void setTakePhotoEnable(boolean enable)
    {
        cameraView.setVisibility(enable ? View.VISIBLE : View.GONE);
    }

    public void setSendCoinsEnable(boolean enable)
    {
        sendCoinsEnable = enable;
        updateGiftView();
    }

    public void setSendDiamondsEnable(boolean enable)
    {
        sendDiamondsEnable = enable;
        updateGiftView();
    }

    private void updateGiftView()
    {
        giftView.setVisibility(sendCoinsEnable || sendDiamondsEnable ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v)
    {
        if (callback == null)
        {
            return;
        }
        if (v == giftView)
        {
            callback.onShowGift();
        } else if (v == albumView)
        {
            callback.onAlbumClick();
        } else if (v == cameraView)
        {
            callback.onCameraClick();
        }
    }

    public interface MoreActionsCallback
    {
        void onShowGift();

        void onAlbumClick();

        void onCameraClick();

        void onChatPageClick();

        void onChatDialogClick();
    }
}
