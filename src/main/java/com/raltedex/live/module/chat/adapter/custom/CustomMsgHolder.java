/*
 * Binds a link card message: the data is cast to CustomMsgPrivateUrl and its ChatUrlMsgModel fills
 * an image, title and description. Taps and long presses on the whole card go to the shared
 * actionListener. The class is generic over the item type, so left and right subclasses reuse it
 * with their own layouts.
 */
package com.raltedex.live.module.chat.adapter.custom;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.raltedex.live.module.chat.R;
import com.raltedex.live.module.chat.adapter.base.ChatMsgHolder;
import com.raltedex.live.module.chat.model.ChatUrlMsgModel;
import com.raltedex.live.module.chat.msg.CustomMsgPrivateUrl;
import com.raltedex.live.module.common.image.ImageLoader;

public class CustomMsgHolder<T extends ChatMsgHolder.MsgItem> extends ChatMsgHolder<T>
{
    private ImageView imageView;
    private TextView titleView;
    private TextView descView;

    private RelativeLayout contentLayout;

    public CustomMsgHolder(View itemView)
    {
        super(itemView);
    }

    @Override
    public void onCreated()
    {
        // Must run first so the base avatar and send-state views are found before this class adds
        // its own.
        super.onCreated();
        contentLayout = (RelativeLayout) findViewById(R.id.rl_content);

        imageView = (ImageView) findViewById(R.id.iv_image);
        titleView = (TextView) findViewById(R.id.tv_title);
        descView = (TextView) findViewById(R.id.tv_desc);
    }

    @Override
    public void onBindItem(int position, final T item)
    {
        // The base bind runs first so avatar and send state are set before the card content.
        super.onBindItem(position, item);
        com.sd.lib.im.msg.FIMMsg message = item.getMsg();
        // The data is cast to CustomMsgPrivateUrl; any other payload type throws here.
        CustomMsgPrivateUrl msgPrivateUrl = (CustomMsgPrivateUrl) message.getData();
        ChatUrlMsgModel model = msgPrivateUrl.getCustomMsg();
        ImageLoader.loadImage(model.getImage()).into(imageView);
        titleView.setText(model.getTitle());
        // The description view shows the model's seen_num value rather than a separate text field.
        descView.setText(model.getSeen_num());

        contentLayout.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                actionListener.get().onContentClick(item.getMsg(), v);
            }
        });
        contentLayout.setOnLongClickListener(new View.OnLongClickListener()
        {
            @Override
            public boolean onLongClick(View v)
            {
                actionListener.get().onContentLongClick(item.getMsg(), v);
                // Returning true consumes the long press, so a plain click does not also fire on
                // release.
                return true;
            }
        });
    }
}
