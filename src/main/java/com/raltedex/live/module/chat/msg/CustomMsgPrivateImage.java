package com.raltedex.live.module.chat.msg;

import android.graphics.BitmapFactory;

import com.raltedex.live.module.im.msg.CustomMsg;
import com.sd.lib.utils.context.FResUtil;

import java.io.File;

/**
 * 私聊图片消息. It carries the picture's file path and its size in pixels, read from the file when
 * the path is set; the bubble is that size scaled to fit a square of 150dp.
 */
@com.sd.lib.im.annotation.MsgType(type = 22)
public class CustomMsgPrivateImage extends CustomMsg implements ConversationDescribable
{
    private static final float MAX_SIZE_DP = 150f;

    private String path;
    private int width;
    private int height;

    public String getPath()
    {
        return path;
    }

    /**
     * Sets the picture and reads its size; a file that is missing or no picture leaves the size 0.
     */
    public void setPath(String path)
    {
        this.path = path;
        width = 0;
        height = 0;
        if (path != null && new File(path).isFile())
        {
            final BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            width = Math.max(options.outWidth, 0);
            height = Math.max(options.outHeight, 0);
        }
    }

    public int getWidth()
    {
        return width;
    }

    public int getHeight()
    {
        return height;
    }

    /**
     * What an image view loads: the file path.
     */
    public String getAvailableUri()
    {
        return path;
    }

    public int getViewWidth()
    {
        return scaled()[0];
    }

    public int getViewHeight()
    {
        return scaled()[1];
    }

    /**
     * The size in the bubble: the longer side becomes the bound and the other keeps the ratio; an
     * unknown size gives the square.
     */
    private int[] scaled()
    {
        final int max = FResUtil.dp2px(MAX_SIZE_DP);
        if (width <= 0 || height <= 0)
        {
            return new int[]{max, max};
        }
        if (width >= height)
        {
            return new int[]{max, Math.max(1, (int) ((long) max * height / width))};
        }
        return new int[]{Math.max(1, (int) ((long) max * width / height)), max};
    }

    @Override
    public String getConversationDesc()
    {
        return getConversationDescription();
    }

    @Override
    public String getConversationDescription()
    {
        return "[图片]";
    }
}
