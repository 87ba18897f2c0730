/*
 * Binds an image message: the data is cast to CustomMsgPrivateImage, the image view is sized from
 * the message, and the image is loaded from getAvailableUri(). Image taps go to a separate
 * imageListener instead of actionListener, so whoever handles image taps must register on
 * imageListener. Avatar and send state still come from the base bind that runs first.
 */
package com.raltedex.live.module.chat.adapter.image;

import android.view.View;
import android.widget.ImageView;

import com.raltedex.live.module.chat.R;
import com.raltedex.live.module.chat.adapter.base.ChatMsgHolder;
import com.raltedex.live.module.chat.msg.CustomMsgPrivateImage;
import com.raltedex.live.module.common.stream.AvatarLoader;
import com.sd.lib.utils.FViewUtil;

public abstract class ImageMsgHolder<T extends ChatMsgHolder.MsgItem> extends ChatMsgHolder<T>
{
    public interface ImageActionListener
    {
        void onImageClick(com.sd.lib.im.msg.FIMMsg msg, View view);
    }

    private ImageView imageView;

    /**
     * Separate from the base actionListener; only the image tap below goes through it.
     */
    public final com.sd.lib.holder.proxy.FProxyHolder<ImageActionListener> imageListener = new com.sd.lib.holder.proxy.FProxyHolder<>(ImageActionListener.class);

    public ImageMsgHolder(View itemView)
    {
        super(itemView);
    }

    @Override
    public void onCreated()
    {
        super.onCreated();
        imageView = (ImageView) findViewById(R.id.iv_image);
    }

    @Override
    public void onBindItem(int position, final T item)
    {
        super.onBindItem(position, item);
        com.sd.lib.im.msg.FIMMsg message = item.getMsg();
        CustomMsgPrivateImage msgPrivateImage = (CustomMsgPrivateImage) message.getData();

        // 按消息中的尺寸设置图片控件大小
        FViewUtil.setSize(imageView, msgPrivateImage.getViewWidth(), msgPrivateImage.getViewHeight());
        // Sizing happens before the load, so the view already has the message's dimensions when
        // the image arrives.
        String uri = msgPrivateImage.getAvailableUri();
        AvatarLoader.DEFAULT.load(getItemAdapter().getContext(), uri, imageView);

        imageView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Reads the message from item when tapped rather than the local variable captured
                // at bind time.
                imageListener.get().onImageClick(item.getMsg(), view);
            }
        });
    }

}
