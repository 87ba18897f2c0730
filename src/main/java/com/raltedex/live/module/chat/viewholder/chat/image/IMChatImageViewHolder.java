/*
 * Shared binding for private-chat image messages. On bind it unwraps the model's FIMMsg source
 * into a CustomMsgPrivateImage, sizes the image view to the message's view width and height, and
 * loads its available URI. Taps are forwarded to the Callback held in mCallbackHolder. The left
 * and right subclasses differ only in their layout.
 */
package com.raltedex.live.module.chat.viewholder.chat.image;

import android.view.View;
import android.widget.ImageView;

import com.raltedex.live.module.chat.R;
import com.raltedex.live.module.chat.msg.CustomMsgPrivateImage;
import com.raltedex.live.module.chat.viewholder.chat.IMChatViewHolder;
import com.raltedex.live.module.common.stream.ComStreamImageLoader;
import com.sd.lib.holder.proxy.FProxyHolder;
import com.sd.lib.im.msg.FIMMsg;
import com.sd.lib.utils.FViewUtil;

public abstract class IMChatImageViewHolder<T extends IMChatViewHolder.Model> extends IMChatViewHolder<T>
{
    private ImageView iv_image;

    public final FProxyHolder<IMChatImageViewHolder.Callback> mCallbackHolder = new FProxyHolder<>(Callback.class);

    public IMChatImageViewHolder(View itemView)
    {
        super(itemView);
    }

    @Override
    public void onCreate()
    {
        super.onCreate();
        iv_image = findViewById(R.id.iv_image);
    }

    @Override
    public void onBindData(int index, final T model)
    {
        super.onBindData(index, model);

        // The cast assumes every model bound here wraps an FIMMsg whose data is a
        // CustomMsgPrivateImage; any other message type throws ClassCastException.
        final CustomMsgPrivateImage msgImage = (CustomMsgPrivateImage) ((FIMMsg) model.getSource()).getData();

        FViewUtil.setSize(iv_image, msgImage.getViewWidth(), msgImage.getViewHeight());

        String strUrl = msgImage.getAvailableUri();
        ComStreamImageLoader.DEFAULT.comLoadImageDefault(getAdapter().getContext(), strUrl, iv_image);

        // The listener is replaced on each bind and reads model.getSource() at click time, so a
        // recycled holder reports the message it currently shows.
        iv_image.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                mCallbackHolder.get().onClickImage((FIMMsg) model.getSource(), v);
            }
        });
    }

    public interface Callback
    {
        void onClickImage(FIMMsg msg, View v);
    }
}
