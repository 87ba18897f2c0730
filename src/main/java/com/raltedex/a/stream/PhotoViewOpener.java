/*
 * Opens PhotoViewActivity to browse a list of image URLs, starting at a given position.
 */
package com.raltedex.a.stream;

import android.app.Activity;
import android.content.Intent;

import com.raltedex.live.activity.PhotoViewActivity;
import com.raltedex.live.module.common.stream.PhotoViewer;

import java.util.ArrayList;

/**
 * 查看多张图片页面打开器实现
 */
public class PhotoViewOpener implements PhotoViewer
{
    @Override
    public void showImages(Activity activity, ArrayList<String> imageList, int position)
    {
        Intent intent = new Intent(activity, PhotoViewActivity.class);
        // The list goes under "extra_image_urls" and the index under "extra_position"; a position
        // of 2, for example, names the third entry of imageList.
        intent.putExtra("extra_image_urls", imageList);
        intent.putExtra("extra_position", position);
        activity.startActivity(intent);
    }

    @Override
    public Object getTagForStream(Class<? extends com.sd.lib.stream.FStream> clazz)
    {
        return null;
    }
}
