package com.raltedex.live.model;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import com.raltedex.live.activity.LiveWebViewActivity;

/**
 * One banner (or start-up advertisement): an image that opens a page or a live room.
 */
public class LiveBannerModel
{
    private int type;
    private String image;
    private String url;
    private String title;
    private int room_id;
    private String user_id;
    private int ad_time;

    public int getType()
    {
        return type;
    }

    public String getImage()
    {
        return image;
    }

    public String getUrl()
    {
        return url;
    }

    public String getTitle()
    {
        return title;
    }

    public int getRoom_id()
    {
        return room_id;
    }

    public String getUser_id()
    {
        return user_id;
    }

    public int getAd_time()
    {
        return ad_time;
    }

    /**
     * The page that the banner opens: its url in the web view, or nothing (null) when it has none.
     */
    public Intent parseType(Activity activity)
    {
        if (TextUtils.isEmpty(url))
        {
            return null;
        }
        return new Intent(activity, LiveWebViewActivity.class).putExtra("url", url).putExtra("title", title);
    }
}
